/*
 * Checks that BookHeaderPresenterImpl reports to its view on the main thread in three cases: a
 * found book, an unknown id and a stopped server. The view records each call as one entry that
 * opens with whether it ran on the main looper. A single final assertion then compares the whole
 * sequence.
 */
package com.ixneren;

import android.os.Looper;

import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.reader.ui.mvp.contract.BookHeaderContract;
import com.ixneren.reader.ui.mvp.presenter.BookHeaderPresenterImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A request goes out with HttpRequester, and HttpCallback hands the parsed answer, or the
 * failure, to the presenter on the main thread.
 */
public class HttpCallbackTest extends ServerTest {

    /**
     * Entries are appended in call order. The settle after each load keeps one answer from landing
     * after the next request.
     */
    private final List<String> shown = new ArrayList<>();

    private final BookHeaderContract.BookHeaderView view = new BookHeaderContract.BookHeaderView() {
        @Override
        public void showBookHeader(BookHeaderInfo headerInfo) {
            shown.add((Looper.myLooper() == Looper.getMainLooper()) + " " + headerInfo.getBookName() + " " + headerInfo.getPayType());
        }

        @Override
        public void showError(String msg) {
            shown.add((Looper.myLooper() == Looper.getMainLooper()) + " error " + msg);
        }
    };

    @Test
    public void parsedAnswerAndFailuresReachTheMainThread() {
        BookHeaderPresenterImpl presenter = new BookHeaderPresenterImpl(view);
        presenter.loadBookHeader("1001");
        settle();
        presenter.loadBookHeader("9999");
        settle();
        // With the server stopped, the third load fails before any answer arrives. The last entry
        // shows the error message it carries is empty.
        server.stop();
        presenter.loadBookHeader("1001");
        settle();
        assertEquals("[true 星河剑主 1, true error 书籍不存在, true error ]", shown.toString());
    }
}
