/*
 * Drives the wash-book wish list: loading a period's list and wishing for a book both go through
 * one callback that expects a BaseWashListInfo. A flag remembers which request it was, so
 * successes look the same while failures reach different view methods.
 */
package com.ixneren.free.mvp.presenter;

import com.ixneren.free.entity.BaseWashListInfo;
import com.ixneren.free.mvp.contract.model.FreeModel;
import com.ixneren.free.mvp.contract.view.WashView;
import com.ixneren.free.mvp.model.FreeModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

import okhttp3.Call;

public class WashPresenter extends BasePresenter<WashView, FreeModel> {

    public WashPresenter(WashView view) {
        this.view = view;
        model = new FreeModelImpl();
    }

    public void loadWashList(int period) {
        showWashList(model.getWashBookList(period), false);
    }

    /**
     * The server answers the wish list with the wish counted in.
     */
    public void wishBook(String bookId, int period) {
        showWashList(model.wishBook(bookId, period), true);
    }

    /**
     * wish picks only the error method; a successful wish and a plain load both end in
     * showWashList.
     */
    private void showWashList(Call call, final boolean wish) {
        call.enqueue(new HttpCallback<BaseWashListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                showFailure(errorInfo);
            }

            @Override
            protected void onSuccess(BaseWashListInfo baseWashListInfo) {
                // Only "0000" counts as success; any other code goes to showFailure with the
                // server's message, just as a network failure does.
                if ("0000".equals(baseWashListInfo.getRetCode())) {
                    view.showWashList(baseWashListInfo.getResult());
                } else {
                    showFailure(baseWashListInfo.getRetInfo());
                }
            }

            private void showFailure(String error) {
                if (wish) {
                    view.showWishFailure(error);
                } else {
                    view.showError(error);
                }
            }

            @Override
            protected Class<BaseWashListInfo> getResponseClass() {
                return BaseWashListInfo.class;
            }
        });
    }
}
