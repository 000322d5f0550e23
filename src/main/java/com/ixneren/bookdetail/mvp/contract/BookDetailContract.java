package com.ixneren.bookdetail.mvp.contract;

import com.ixneren.bookdetail.entity.BaseBookOtherInfo;
import com.ixneren.bookdetail.entity.BaseBookReadInfo;
import com.ixneren.bookdetail.entity.BookDownloadInfo;
import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.mine.entity.AllAmountInfo;
import com.ixneren.mine.entity.VipFlagInfo;
import com.iwanvi.common.base.BaseView;

public interface BookDetailContract {

    interface View2 extends BaseView {
        void showBookHeader(BookHeaderInfo headerInfo);

        void showOtherBooks(BaseBookOtherInfo otherInfo);

        void showReadInfo(BaseBookReadInfo readInfo);

        void showVipFlag(VipFlagInfo flagInfo);

        void showAmount(AllAmountInfo amountInfo);

        void setDownloadInfo(BookDownloadInfo downloadInfo);

        void showToast(String message);

        void disableDownload();

        void showPaymentError(String message);
    }
}
