package com.ixneren.mine.mvp.contract;

import com.iwanvi.common.base.BaseView;

public interface VerifyCodeContract {

    interface VerifyCodeCallback extends BaseView {
        void showCodeSent();

        void showError(String msg);

        void onBindSuccess();

        void showTip(String tip);

        void onVerifyCodeValid();

        void showFailure(String error);
    }
}
