/*
 * Loads the two parts of the free page, the wash book and the free book lists, each with its own
 * asynchronous request. The two requests are independent, so their callbacks may reach the view in
 * either order. Each success carries a return code; only "0000" passes the result on, and any
 * other code sends the server's message down the same error path as a network failure.
 */
package com.ixneren.free.mvp.presenter;

import com.ixneren.free.entity.BaseFreeBookListInfo;
import com.ixneren.free.entity.BaseWashBookInfo;
import com.ixneren.free.mvp.contract.model.FreeModel;
import com.ixneren.free.mvp.contract.view.FreeView;
import com.ixneren.free.mvp.model.FreeModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class FreePresenter extends BasePresenter<FreeView, FreeModel> {

    /**
     * Binds the presenter to this view and to a FreeModelImpl.
     */
    public FreePresenter(FreeView view) {
        this.view = view;
        model = new FreeModelImpl();
    }

    public void loadData() {
        model.getWashBook().enqueue(new HttpCallback<BaseWashBookInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                // The view is checked before every callback, so a presenter whose view field is
                // null drops the answer without a word.
                if (view != null) {
                    view.onRequestFailed(errorInfo);
                }
            }

            @Override
            protected void onSuccess(BaseWashBookInfo baseWashBookInfo) {
                if (view != null) {
                    switch (baseWashBookInfo.getRetCode()) {
                        case "0000":
                            view.showWashBook(baseWashBookInfo.getResult());
                            break;
                        default:
                            // A non-"0000" code reports retInfo, so the view gets the same call
                            // for a server refusal as for a network failure.
                            view.onRequestFailed(baseWashBookInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseWashBookInfo> getResponseClass() {
                return BaseWashBookInfo.class;
            }
        });
    }

    public void loadFreeBookList() {
        model.getFreeBookList().enqueue(new HttpCallback<BaseFreeBookListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    // Failures of the list load go to showNetError, not onRequestFailed, so the
                    // screen can treat the errors of the two loads differently.
                    view.showNetError(errorInfo);
                }
            }

            @Override
            protected void onSuccess(BaseFreeBookListInfo baseFreeBookListInfo) {
                if (view != null) {
                    switch (baseFreeBookListInfo.getRetCode()) {
                        case "0000":
                            view.showFreeBookList(baseFreeBookListInfo.getResult());
                            break;
                        default:
                            view.showNetError(baseFreeBookListInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseFreeBookListInfo> getResponseClass() {
                return BaseFreeBookListInfo.class;
            }
        });
    }
}
