/*
 * Loads one book's header and shows it. loadBookHeader enqueues the model's call. When the
 * response returns with retCode "0000", the whole result object goes to showBookHeader. Any other
 * code sends retInfo to showError, and a transport failure calls showError with an empty string.
 */
package com.ixneren.reader.ui.mvp.presenter;

import com.ixneren.bookdetail.entity.BaseBookHeaderInfo;
import com.ixneren.reader.ui.mvp.contract.BookHeaderContract;
import com.ixneren.reader.ui.mvp.model.BookHeaderModelImpl;
import com.iwanvi.common.net.HttpCallback;

public class BookHeaderPresenterImpl extends BookHeaderContract.BookHeaderPresenter {
    /**
     * Held here and checked for null in each callback, since the response arrives only after the
     * request is enqueued.
     */
    private BookHeaderContract.BookHeaderView view;
    private BookHeaderContract.BookHeaderModel model;

    public BookHeaderPresenterImpl(BookHeaderContract.BookHeaderView view) {
        this.view = view;
        model = new BookHeaderModelImpl();
    }

    public void loadBookHeader(String bookid) {
        model.getHeaderBook(bookid).enqueue(new HttpCallback<BaseBookHeaderInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    view.showError("");
                }
            }

            @Override
            protected void onSuccess(BaseBookHeaderInfo baseBookHeaderInfo) {
                if (view != null) {
                    switch (baseBookHeaderInfo.getRetCode()) {
                        case "0000":
                            view.showBookHeader(baseBookHeaderInfo.getResult());
                            break;
                        default:
                            view.showError(baseBookHeaderInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseBookHeaderInfo> getResponseClass() {
                return BaseBookHeaderInfo.class;
            }
        });
    }
}
