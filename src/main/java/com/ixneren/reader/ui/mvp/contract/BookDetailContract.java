/*
 * Groups the callbacks and requests for the book detail screen: the model builds OkHttp calls for
 * a book id, and a presenter enqueues them and drives the view.
 */
package com.ixneren.reader.ui.mvp.contract;

import okhttp3.Call;

public interface BookDetailContract {

    interface BookDetailView {
        void showPayType(int paytype);

        void showBuyState(int state);

        void showError(String msg);

        void showSubscribeSuccess();

        void showSubscribeFailure(String msg);

    }

    interface BookDetailModel {
        Call getHeaderBook(String bid);

        Call setAutomaticSubscribe(String bid, int flag);

        Call getBuyState(String bid);
    }

    /**
     * Declares no members, so BookDetailPresenterImpl keeps its own view and model fields.
     */
    abstract class BookDetailPresenter {
    }
}
