/*
 * Drives the phone verification steps for one VerifyCodeCallback: sending a code, checking it and
 * binding the phone. Each step enqueues a model Call and treats retCode "0000" as success, but
 * each sends errors to a different view method: sending to showError, checking to showFailure and
 * binding to showTip. The type given to sendVerifyCode and checkVerifyCode is passed through
 * unchanged.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.mvp.contract.VerifyCodeContract;
import com.ixneren.mine.mvp.model.VerifyCodeModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.BaseResponse;
import com.iwanvi.common.net.HttpCallback;

/**
 * Code types: 1 bind phone, 2 set password, 3 reset password.
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.VerifyCodeCallback, VerifyCodeContract.VerifyCodeModel> {

    public VerifyCodePresenter(VerifyCodeContract.VerifyCodeCallback view) {
        this.view = view;
        model = new VerifyCodeModelImpl();
    }

    /**
     * Success only confirms the send; showCodeSent gets no data back.
     */
    public void sendVerifyCode(String phone, int type) {
        model.sendVerifyCode(phone, type).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseResponse body) {
                if ("0000".equals(body.getRetCode())) {
                    view.showCodeSent();
                } else {
                    view.showError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
        });
    }

    /**
     * For example, a phone, type 3 and the typed code: a "0000" reply calls onVerifyCodeValid with
     * no data, and anything else shows retInfo through showFailure.
     */
    public void checkVerifyCode(String phone, int type, String code) {
        model.checkVerifyCode(phone, type, code).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showFailure(errorInfo);
            }

            @Override
            protected void onSuccess(BaseResponse body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onVerifyCodeValid();
                } else {
                    view.showFailure(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
        });
    }

    /**
     * Binding sends no type, and its errors go to showTip instead of showError.
     */
    public void bindPhone(String phone, String code) {
        model.bindPhone(phone, code).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showTip(errorInfo);
            }

            @Override
            protected void onSuccess(BaseResponse body) {
                if ("0000".equals(body.getRetCode())) {
                    view.onBindSuccess();
                } else {
                    view.showTip(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
        });
    }
}
