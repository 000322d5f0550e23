/*
 * Loads each part of the book detail page with its own asynchronous request and hands the result
 * to the BookDetailView. The header comes from BookHeaderModelImpl and everything else from
 * DetailModelImpl. Every success handler treats retCode "0000" as success. Only the header load
 * and the purchase tell the user about a failure; the other loads drop errors without showing
 * anything. readPage is the only state kept between calls.
 */
package com.ixneren.bookdetail.mvp.presenter;

import com.ixneren.bookdetail.entity.BaseBookDownloadInfo;
import com.ixneren.bookdetail.entity.BaseBookHeaderInfo;
import com.ixneren.bookdetail.entity.BaseBookOtherInfo;
import com.ixneren.bookdetail.entity.BaseBookReadInfo;
import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.ixneren.bookdetail.mvp.model.DetailModelImpl;
import com.ixneren.mine.entity.BaseAllAmountInfo;
import com.ixneren.mine.entity.BaseVipFlagInfo;
import com.ixneren.reader.ui.mvp.model.BookHeaderModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

import java.util.List;

public class BookDetailPresenter extends BasePresenter<BookDetailContract.BookDetailView, BookDetailContract.Model> {

    /** The page of "also read" books asked next; the server starts again after the last. */
    private int readPage;

    /**
     * Sets the view and model fields inherited from BasePresenter; every load below depends on
     * both.
     */
    public BookDetailPresenter(BookDetailContract.BookDetailView view) {
        this.view = view;
        model = new DetailModelImpl();
    }

    public void loadBookHeader(String bookId) {
        // A new BookHeaderModelImpl is created for each header load, because the Model contract
        // has no header request.
        new BookHeaderModelImpl().getHeaderBook(bookId).enqueue(new HttpCallback<BaseBookHeaderInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showToast(errorInfo);
            }

            @Override
            protected void onSuccess(BaseBookHeaderInfo info) {
                // The constant is the receiver of equals, so a null retCode counts as a failure
                // instead of throwing.
                if ("0000".equals(info.getRetCode())) {
                    view.showBookHeader(info.getResult());
                } else {
                    view.showToast(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseBookHeaderInfo> getResponseClass() {
                return BaseBookHeaderInfo.class;
            }
        });
    }

    public void loadOtherBooks(String bookId) {
        model.getOtherBooks(bookId).enqueue(new HttpCallback<BaseBookOtherInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseBookOtherInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    view.showOtherBooks(info);
                }
            }

            @Override
            protected Class<BaseBookOtherInfo> getResponseClass() {
                return BaseBookOtherInfo.class;
            }
        });
    }

    /**
     * Each call asks the next page of count books ("change" calls it again).
     */
    public void loadReadBooks(String bookId, int count) {
        // Post-increment sends the current page, then moves to the next one before any reply
        // arrives. The first calls ask for pages 0, 1 and 2, and a failed request still uses up
        // its page.
        model.getReadBooks(bookId, count, readPage++).enqueue(new HttpCallback<BaseBookReadInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseBookReadInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    view.showReadInfo(info);
                }
            }

            @Override
            protected Class<BaseBookReadInfo> getResponseClass() {
                return BaseBookReadInfo.class;
            }
        });
    }

    public void loadVipFlag() {
        model.getVipFlag().enqueue(new HttpCallback<BaseVipFlagInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseVipFlagInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // The VIP flag reaches the view only on "0000"; any other code is ignored.
                    view.showVipFlag(info.getResult());
                }
            }

            @Override
            protected Class<BaseVipFlagInfo> getResponseClass() {
                return BaseVipFlagInfo.class;
            }
        });
    }

    public void loadAccountAmount() {
        model.getAccountAmount().enqueue(new HttpCallback<BaseAllAmountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseAllAmountInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    view.showAmount(info.getResult());
                }
            }

            @Override
            protected Class<BaseAllAmountInfo> getResponseClass() {
                return BaseAllAmountInfo.class;
            }
        });
    }

    public void loadDownloadInfo(String bookId) {
        model.getDownloadInfo(bookId).enqueue(new HttpCallback<BaseBookDownloadInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseBookDownloadInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // Only the result is passed on; the download state is not checked here.
                    view.setDownloadInfo(info.getResult());
                }
            }

            @Override
            protected Class<BaseBookDownloadInfo> getResponseClass() {
                return BaseBookDownloadInfo.class;
            }
        });
    }

    /**
     * The server answers the new amount; a refusal (too little balance) is shown as its message,
     * a failed call as the payment error, whose dialog buys again.
     */
    public void buyBook(int type, String bookId, int count, List<SubCashInfo> vouchers) {
        model.buyBook(type, bookId, count, vouchers).enqueue(new HttpCallback<BaseAllAmountInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                // A transport failure goes to showPaymentError and not to a toast.
                view.showPaymentError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseAllAmountInfo info) {
                // On success the server returns the new account amount, which is shown before the
                // download is disabled.
                if ("0000".equals(info.getRetCode())) {
                    view.showAmount(info.getResult());
                    view.disableDownload();
                } else {
                    // A refusal from the server, such as too little balance, is shown as its
                    // retInfo text.
                    view.showToast(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseAllAmountInfo> getResponseClass() {
                return BaseAllAmountInfo.class;
            }
        });
    }
}
