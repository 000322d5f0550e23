/*
 * Sets or resets a password through AccountModelImpl.setPwd and reports to a SetPwdView, with
 * retCode "0000" as success and any other reply or transport error sent to onSetPwdError.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.mvp.contract.AccountContract;
import com.ixneren.mine.mvp.model.AccountModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.BaseResponse;
import com.iwanvi.common.net.HttpCallback;

public class SetPwdPresenter extends BasePresenter<AccountContract.SetPwdView, AccountContract.AccountModel> {

    public SetPwdPresenter(AccountContract.SetPwdView view) {
        this.view = view;
        model = new AccountModelImpl();
    }

    /**
     * The type is passed through as given; AccountModel documents 2 and 3.
     */
    public void setPwd(String phone, String verifyCode, String pwd, int type) {
        // The raw BaseResponse is enough here, since only retCode and retInfo are read.
        model.setPwd(phone, verifyCode, pwd, type).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onSetPwdError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseResponse body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onSetPwdSuccess();
                } else {
                    view.onSetPwdError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
        });
    }
}
