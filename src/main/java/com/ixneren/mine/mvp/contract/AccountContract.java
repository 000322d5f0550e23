package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.AccountInfo;
import com.iwanvi.common.base.BaseView;

public interface AccountContract {

    interface AccountView extends BaseView {
        void onLoginSuccess(AccountInfo info);

        void onLoginError(String info);

        void onRegisterSuccess(AccountInfo data);

        void onRegisterError(String msg);

        void onBindSuccess(AccountInfo info);

        void onBindError(String msg);
    }
}
