package com.ixneren.bookdetail.mvp.presenter;

import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.iwanvi.common.base.BasePresenter;

import java.util.List;

public class BookDetailPresenter extends BasePresenter<BookDetailContract.View2, Object> {

    public BookDetailPresenter(BookDetailContract.View2 view) {
        this.view = view;
    }

    public void loadBookHeader(String bookId) {
    }

    public void loadOtherBooks(String bookId) {
    }

    public void loadReadBooks(String bookId, int count) {
    }

    public void loadVipFlag() {
    }

    public void loadAccountAmount() {
    }

    public void loadDownloadInfo(String bookId) {
    }

    public void buyBook(int type, String bookId, int count, List<SubCashInfo> vouchers) {
    }
}
