/*
 * Declares the account screens' view callbacks and the model calls behind them. AccountView has a
 * success and an error method for each of login, register and bind, and SetPwdView has the same
 * pair for setting a password. Each AccountModel method returns an OkHttp Call that the presenter
 * enqueues.
 */
package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.AccountInfo;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface AccountContract {

    interface AccountView extends BaseView {
        void onLoginSuccess(AccountInfo info);

        void onLoginError(String info);

        void onRegisterSuccess(AccountInfo data);

        void onRegisterError(String msg);

        void onBindSuccess(AccountInfo info);

        void onBindError(String msg);
    }

    interface SetPwdView extends BaseView {
        void onSetPwdSuccess();

        void onSetPwdError(String msg);
    }

    interface AccountModel extends BaseModel {
        Call login(String account, String pwd);

        Call thirdLogin(String openId, String accessToken, String nickName, String faceUrl, String gender);

        Call thirdRegister(String openId, String accessToken, String nickName, String faceUrl, String gender);

        /**
         * The order differs from thirdLogin: nickname comes last, after the phone and verify code.
         */
        Call bindWithThird(String openId, String accessToken, String faceUrl, String gender, String phone, String verifyCode, String nickname);

        /** type 2 sets the password of the logged-in account, 3 resets a forgotten one. */
        Call setPwd(String phone, String verifyCode, String pwd, int type);
    }
}
