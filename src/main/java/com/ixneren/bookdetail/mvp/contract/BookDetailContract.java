/*
 * Divides the book detail feature into two views and one model. Presenters call a Model method,
 * which returns an okhttp Call; the presenter enqueues it and passes the parsed result to
 * BookDetailView or VoucherView.
 */
package com.ixneren.bookdetail.mvp.contract;

import com.ixneren.bookdetail.entity.BaseBookOtherInfo;
import com.ixneren.bookdetail.entity.BaseBookReadInfo;
import com.ixneren.bookdetail.entity.BookDownloadInfo;
import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.mine.entity.AllAmountInfo;
import com.ixneren.mine.entity.VipFlagInfo;
import com.iwanvi.common.base.BaseView;

import java.util.List;

import okhttp3.Call;

public interface BookDetailContract {

    interface BookDetailView extends BaseView {
        void showBookHeader(BookHeaderInfo headerInfo);

        void showOtherBooks(BaseBookOtherInfo otherInfo);

        void showReadInfo(BaseBookReadInfo readInfo);

        void showVipFlag(VipFlagInfo flagInfo);

        void showAmount(AllAmountInfo amountInfo);

        /**
         * Receives the book's download state after a successful download-info request.
         */
        void setDownloadInfo(BookDownloadInfo downloadInfo);

        void showToast(String message);

        /**
         * Called right after a purchase succeeds, together with showAmount.
         */
        void disableDownload();

        /**
         * Called when the purchase request itself fails, with the transport error text.
         */
        void showPaymentError(String message);
    }

    /** ChoiceVouchersActivity: the user's vouchers. */
    interface VoucherView extends BaseView {
        void showVouchers(List<SubCashInfo> vouchers);

        void showError(String msg);
    }

    interface Model {
        Call getOtherBooks(String bookId);

        /**
         * count is the page size and page is a zero-based page index that BookDetailPresenter
         * advances on each call.
         */
        Call getReadBooks(String bookId, int count, int page);

        Call getVipFlag();

        Call getAccountAmount();

        Call getDownloadInfo(String bookId);

        /**
         * The list is iterated to build the id string, so callers pass an empty list rather than
         * null when no voucher is chosen.
         */
        Call buyBook(int type, String bookId, int count, List<SubCashInfo> vouchers);

        Call getVouchers();
    }
}
