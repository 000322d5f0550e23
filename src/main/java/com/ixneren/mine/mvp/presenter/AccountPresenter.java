package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.mvp.contract.AccountContract;
import com.iwanvi.common.base.BasePresenter;

public class AccountPresenter extends BasePresenter<AccountContract.AccountView, Object> {

    public AccountPresenter(AccountContract.AccountView view) {
        this.view = view;
    }

    public void login(String account, String pwd) {
    }

    public void loginWithThird(String openId, String accessToken, String nickName, String faceUrl, String gender) {
    }

    public void bindWithThird(String openId, String accessToken, String nickName, String faceUrl, String gender, String phone, String verifyCode, String nickname) {
    }
}
