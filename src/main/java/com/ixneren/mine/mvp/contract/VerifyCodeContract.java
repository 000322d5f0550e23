/*
 * Declares the verify-code flow: the model sends a code, checks it or binds a phone. The callback
 * gets success through showCodeSent, onVerifyCodeValid or onBindSuccess, and errors through
 * showError, showFailure or showTip.
 */
package com.ixneren.mine.mvp.contract;

import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface VerifyCodeContract {

    interface VerifyCodeCallback extends BaseView {
        void showCodeSent();

        void showError(String msg);

        void onBindSuccess();

        void showTip(String tip);

        void onVerifyCodeValid();

        void showFailure(String error);
    }

    interface VerifyCodeModel extends BaseModel {
        Call sendVerifyCode(String phone, int type);

        Call checkVerifyCode(String phone, int type, String code);

        Call bindPhone(String phone, String code);
    }
}
