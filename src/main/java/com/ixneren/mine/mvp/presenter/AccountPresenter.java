/*
 * Runs the account actions for an AccountView: each method enqueues a model Call and maps the
 * reply to the view, with retCode "0000" as success and retInfo or the transport error as the
 * failure message. Third-party login can chain into registerWithThird, which reports through the
 * register callbacks instead of the login ones, so the view must handle both pairs. The view is
 * set once in the constructor and used from every callback.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.entity.BaseAccountInfo;
import com.ixneren.mine.mvp.contract.AccountContract;
import com.ixneren.mine.mvp.model.AccountModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class AccountPresenter extends BasePresenter<AccountContract.AccountView, AccountContract.AccountModel> {

    /**
     * Only the view is passed in; the model is always a new AccountModelImpl.
     */
    public AccountPresenter(AccountContract.AccountView view) {
        this.view = view;
        model = new AccountModelImpl();
    }

    public void login(String account, String pwd) {
        // A transport failure and a reply other than "0000" both end in onLoginError, the first
        // with the callback's error text and the second with the server's retInfo.
        model.login(account, pwd).enqueue(new HttpCallback<BaseAccountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onLoginError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseAccountInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onLoginSuccess(body.getResult());
                } else {
                    view.onLoginError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseAccountInfo> getResponseClass() {
                return BaseAccountInfo.class;
            }
        });
    }

    /**
     * A known openId logs in; one the server does not know yet ("1004") is registered.
     */
    public void loginWithThird(final String openId, final String accessToken, final String nickName, final String faceUrl, final String gender) {
        model.thirdLogin(openId, accessToken, nickName, faceUrl, gender).enqueue(new HttpCallback<BaseAccountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onLoginError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseAccountInfo body) {
                // For example, retCode "1004" sends the same five values on to registerWithThird,
                // and no login callback fires for that reply.
                switch (body.getRetCode()) {
                    case "0000":
                        view.onLoginSuccess(body.getResult());
                        break;
                    case "1004":
                        // The parameters are final so that this follow-up request can reuse them
                        // unchanged.
                        registerWithThird(openId, accessToken, nickName, faceUrl, gender);
                        break;
                    default:
                        view.onLoginError(body.getRetInfo());
                        break;
                }
            }

            @Override
            protected Class<BaseAccountInfo> getResponseClass() {
                return BaseAccountInfo.class;
            }
        });
    }

    /**
     * Reached only from loginWithThird; its outcome arrives through onRegisterSuccess or
     * onRegisterError.
     */
    private void registerWithThird(String openId, String accessToken, String nickName, String faceUrl, String gender) {
        model.thirdRegister(openId, accessToken, nickName, faceUrl, gender).enqueue(new HttpCallback<BaseAccountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onRegisterError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseAccountInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onRegisterSuccess(body.getResult());
                } else {
                    view.onRegisterError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseAccountInfo> getResponseClass() {
                return BaseAccountInfo.class;
            }
        });
    }

    /**
     * nickName is the platform's name, nickname the one the account is to have.
     */
    public void bindWithThird(String openId, String accessToken, String nickName, String faceUrl, String gender, String phone, String verifyCode, String nickname) {
        // On success the bound account goes to onBindSuccess; a transport failure or a reply other
        // than "0000" goes to onBindError.
        model.bindWithThird(openId, accessToken, faceUrl, gender, phone, verifyCode, nickname).enqueue(new HttpCallback<BaseAccountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onBindError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseAccountInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onBindSuccess(body.getResult());
                } else {
                    view.onBindError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseAccountInfo> getResponseClass() {
                return BaseAccountInfo.class;
            }
        });
    }
}
