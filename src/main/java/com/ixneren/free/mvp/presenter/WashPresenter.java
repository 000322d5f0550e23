package com.ixneren.free.mvp.presenter;

import com.ixneren.free.entity.BaseWashListInfo;
import com.ixneren.free.mvp.contract.model.FreeModel;
import com.ixneren.free.mvp.contract.view.WashView;
import com.ixneren.free.mvp.model.FreeModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class WashPresenter extends BasePresenter<WashView, FreeModel> {

    public WashPresenter(WashView view) {
        this.view = view;
        model = new FreeModelImpl();
    }

    public void loadWashList(int period) {
        model.getWashBookList(period).enqueue(new HttpCallback<BaseWashListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    view.showError(errorInfo);
                }
            }

            @Override
            protected void onSuccess(BaseWashListInfo baseWashListInfo) {
                if (view != null) {
                    switch (baseWashListInfo.getRetCode()) {
                        case "0000":
                            view.showWashList(baseWashListInfo.getResult());
                            break;
                        default:
                            view.showError(baseWashListInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseWashListInfo> getResponseClass() {
                return BaseWashListInfo.class;
            }
        });
    }

    /**
     * The server answers the wish list with the wish counted in.
     */
    public void wishBook(String bookId, int period) {
        model.wishBook(bookId, period).enqueue(new HttpCallback<BaseWashListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    view.showWishFailure(errorInfo);
                }
            }

            @Override
            protected void onSuccess(BaseWashListInfo baseWashListInfo) {
                if (view != null) {
                    switch (baseWashListInfo.getRetCode()) {
                        case "0000":
                            view.showWashList(baseWashListInfo.getResult());
                            break;
                        default:
                            view.showWishFailure(baseWashListInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseWashListInfo> getResponseClass() {
                return BaseWashListInfo.class;
            }
        });
    }
}
