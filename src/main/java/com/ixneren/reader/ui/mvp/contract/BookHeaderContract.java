/*
 * Declares the book-header view callbacks and a model that returns a Call for one book's header by
 * id; the presenter class declares nothing.
 */
package com.ixneren.reader.ui.mvp.contract;

import com.ixneren.bookdetail.entity.BookHeaderInfo;

import okhttp3.Call;

public interface BookHeaderContract {

    interface BookHeaderView {
        void showBookHeader(BookHeaderInfo headerInfo);

        void showError(String msg);
    }

    interface BookHeaderModel {
        Call getHeaderBook(String bookid);
    }

    abstract class BookHeaderPresenter {
    }
}
