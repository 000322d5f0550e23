package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.mvp.contract.VerifyCodeContract;
import com.iwanvi.common.base.BasePresenter;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.VerifyCodeCallback, Object> {

    public VerifyCodePresenter(VerifyCodeContract.VerifyCodeCallback view) {
        this.view = view;
    }

    public void sendVerifyCode(String phone, int type) {
    }

    public void checkVerifyCode(String phone, int type, String code) {
    }

    public void bindPhone(String phone, String code) {
    }
}
