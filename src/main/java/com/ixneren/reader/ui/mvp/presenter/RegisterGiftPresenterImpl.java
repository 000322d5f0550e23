/*
 * Connects the registration gift view to four requests. Each load method enqueues one model call.
 * When the response arrives, it calls the matching view method if view is non-null and retCode
 * equals "0000". Handling of other outcomes differs by method. Version info and gift selection
 * ignore other codes, while bind rewards and gift cashing report them. Cashing also turns
 * transport failures into a body, so the view has a single failure method.
 */
package com.ixneren.reader.ui.mvp.presenter;

import com.ixneren.mine.entity.BaseBindRewardInfo;
import com.ixneren.mine.entity.BaseVersionInfo;
import com.ixneren.mine.entity.CashRegisterGiftBody;
import com.ixneren.mine.entity.SelRegisterGiftBody;
import com.ixneren.reader.ui.mvp.contract.RegisterGiftContract;
import com.ixneren.reader.ui.mvp.model.RegisterGiftModelImpl;
import com.iwanvi.common.net.HttpCallback;

public class RegisterGiftPresenterImpl extends RegisterGiftContract.RegisterGiftPresenter {

    /**
     * view and model are not declared here; they are inherited fields, typed through the contract
     * as RegisterGiftView and RegisterGiftModel.
     */
    public RegisterGiftPresenterImpl(RegisterGiftContract.RegisterGiftView view) {
        this.view = view;
        model = new RegisterGiftModelImpl();
    }

    /**
     * Shows version info only on retCode "0000"; any other outcome leaves the view as it is.
     */
    public void loadVersionInfo() {
        model.getVersionInfo().enqueue(new HttpCallback<BaseVersionInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {

                }
            }

            @Override
            protected void onSuccess(BaseVersionInfo baseVersionInfo) {
                if (view != null) {
                    switch (baseVersionInfo.getRetCode()) {
                        case "0000":
                            view.showVersionInfo(baseVersionInfo.getResult());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseVersionInfo> getResponseClass() {
                return BaseVersionInfo.class;
            }
        });
    }

    /**
     * Selection hands no payload to the view; success is signalled only by calling
     * showRegisterGiftSelected.
     */
    public void loadSelRegisterGift() {
        model.getSelRegisterGift().enqueue(new HttpCallback<SelRegisterGiftBody>() {
            @Override
            protected void onFailure(String errorInfo) {

            }

            @Override
            protected void onSuccess(SelRegisterGiftBody selRegisterGiftBody) {
                if (view != null) {
                    switch (selRegisterGiftBody.getRetCode()) {
                        case "0000":
                            view.showRegisterGiftSelected();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            protected Class<SelRegisterGiftBody> getResponseClass() {
                return SelRegisterGiftBody.class;
            }
        });
    }

    /**
     * Every outcome hands the view a CashRegisterGiftBody. It gets the server's body on "0000" or
     * on any other code, and a newly built one on transport failure.
     */
    public void loadCashRegisterGift() {
        model.getCashRegisterGift().enqueue(new HttpCallback<CashRegisterGiftBody>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    // Built locally with an empty retInfo, so showCashRegisterGiftFailure receives
                    // the same type whether the request failed in transport or returned a code
                    // other than "0000".
                    CashRegisterGiftBody cashRegisterGiftBody = new CashRegisterGiftBody();
                    cashRegisterGiftBody.setRetInfo("");
                    view.showCashRegisterGiftFailure(cashRegisterGiftBody);
                }
            }

            @Override
            protected void onSuccess(CashRegisterGiftBody cashRegisterGiftBody) {
                if (view != null) {
                    switch (cashRegisterGiftBody.getRetCode()) {
                        case "0000":
                            view.showCashRegisterGift(cashRegisterGiftBody);
                            break;
                        default:
                            // Passes the full body, not just retInfo, so the view can read
                            // whatever the server sent back with the refusal.
                            view.showCashRegisterGiftFailure(cashRegisterGiftBody);
                            break;
                    }
                }
            }

            @Override
            protected Class<CashRegisterGiftBody> getResponseClass() {
                return CashRegisterGiftBody.class;
            }
        });
    }

    /**
     * Unlike version info, failures here reach the view. Transport errors call showError with an
     * empty string, and codes other than "0000" pass retInfo.
     */
    public void loadBindRewardInfo() {
        model.getBindRewardInfo().enqueue(new HttpCallback<BaseBindRewardInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    view.showError("");
                }
            }

            @Override
            protected void onSuccess(BaseBindRewardInfo baseBindRewardInfo) {
                if (view != null) {
                    switch (baseBindRewardInfo.getRetCode()) {
                        case "0000":
                            view.showBindRewardInfo(baseBindRewardInfo.getResult());
                            break;
                        default:
                            view.showError(baseBindRewardInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseBindRewardInfo> getResponseClass() {
                return BaseBindRewardInfo.class;
            }
        });
    }


}
