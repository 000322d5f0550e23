/*
 * Drives the book detail view from three network requests. Each public method asks the model for a
 * call and enqueues it with an HttpCallback, so results arrive later in onSuccess or onFailure.
 * Every callback checks view for null before touching it. A response counts as success only when
 * its retCode is "0000". Other codes either reach the view with retInfo or are dropped, depending
 * on the method.
 */
package com.ixneren.reader.ui.mvp.presenter;

import com.ixneren.bookdetail.entity.BaseBookHeaderInfo;
import com.ixneren.mine.entity.BaseSubInfo;
import com.ixneren.readbusiness.entity.BaseBuyStateInfo;
import com.ixneren.reader.ui.mvp.contract.BookDetailContract;
import com.ixneren.reader.ui.mvp.model.BookDetailModelImpl;
import com.iwanvi.common.net.HttpCallback;

public class BookDetailPresenterImpl extends BookDetailContract.BookDetailPresenter {
    /**
     * Set in the constructor and read by the callbacks after the response arrives, which is why
     * each callback checks it for null.
     */
    private BookDetailContract.BookDetailView view;
    private BookDetailContract.BookDetailModel model;


    public BookDetailPresenterImpl(BookDetailContract.BookDetailView view) {
        this.view = view;
        // The model is created here, not passed in, so each presenter builds its own
        // BookDetailModelImpl.
        model = new BookDetailModelImpl();
    }

    /**
     * Fetches the book header but passes on only its pay type. For example, retCode "0000" with
     * payType 2 calls showPayType(2).
     */
    public void loadBookHeader(String bid) {
        model.getHeaderBook(bid).enqueue(new HttpCallback<BaseBookHeaderInfo>() {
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
                            view.showPayType(baseBookHeaderInfo.getResult().getPayType());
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

    /**
     * Reports the buy state only on retCode "0000". Other codes and transport failures leave the
     * view unchanged.
     */
    public void loadBuyState(String bid) {
        model.getBuyState(bid).enqueue(new HttpCallback<BaseBuyStateInfo>() {
            @Override
            protected void onFailure(String errorInfo) {

            }

            @Override
            protected void onSuccess(BaseBuyStateInfo baseBuyStateInfo) {
                if (view != null) {
                    switch (baseBuyStateInfo.getRetCode()) {
                        case "0000":
                            view.showBuyState(baseBuyStateInfo.getResult());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseBuyStateInfo> getResponseClass() {
                return BaseBuyStateInfo.class;
            }
        });
    }

    /**
     * Sends the automatic-subscribe flag for a book. A transport failure calls
     * showSubscribeFailure with an empty string, while a code other than "0000" passes the
     * server's retInfo.
     */
    public void subscribe(String bookid, int flag) {
        model.setAutomaticSubscribe(bookid, flag).enqueue(new HttpCallback<BaseSubInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                if (view != null) {
                    view.showSubscribeFailure("");
                }
            }

            @Override
            protected void onSuccess(BaseSubInfo baseSubInfo) {
                if (view != null) {
                    switch (baseSubInfo.getRetCode()) {
                        case "0000":
                            view.showSubscribeSuccess();
                            break;
                        default:
                            view.showSubscribeFailure(baseSubInfo.getRetInfo());
                            break;
                    }
                }
            }

            @Override
            protected Class<BaseSubInfo> getResponseClass() {
                return BaseSubInfo.class;
            }
        });
    }
}
