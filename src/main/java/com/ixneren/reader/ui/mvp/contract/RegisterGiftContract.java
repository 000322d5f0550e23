/*
 * Defines the view, model and presenter types for the registration gift feature. The model exposes
 * four requests without arguments, each as an OkHttp call. The presenter base ties the view and
 * model types together through BasePresenter's type parameters, so an implementation works with
 * exactly these two types.
 */
package com.ixneren.reader.ui.mvp.contract;

import com.ixneren.mine.entity.BindRewardInfo;
import com.ixneren.mine.entity.CashRegisterGiftBody;
import com.ixneren.mine.entity.VersionInfo;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface RegisterGiftContract {

    interface RegisterGiftView extends BaseView {
        void showRegisterGiftSelected();

        void showError(String msg);

        void showBindRewardInfo(BindRewardInfo bindRewardInfo);

        void showCashRegisterGift(CashRegisterGiftBody registerGiftBody);

        /**
         * Takes the whole response body rather than a message, so the failure path can read the
         * fields the body carries, such as its retInfo.
         */
        void showCashRegisterGiftFailure(CashRegisterGiftBody registerGiftBody);

        void showVersionInfo(VersionInfo versionInfo);
    }

    interface RegisterGiftModel extends BaseModel {
        Call getVersionInfo();

        Call getSelRegisterGift();

        Call getCashRegisterGift();

        Call getBindRewardInfo();
    }

    abstract class RegisterGiftPresenter extends BasePresenter<RegisterGiftView, RegisterGiftModel> {
    }
}
