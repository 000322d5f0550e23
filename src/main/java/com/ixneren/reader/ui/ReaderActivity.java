/*
 * Shows one chapter of a book together with the book's header, pay type and buy state, and lets
 * the user switch auto-subscribe. initData starts the requests: the header through its own
 * BookHeaderPresenterImpl, the header and buy state through detailPresenter, and the chapter
 * through the ChapterPresenter that onCreatePresenter returns. The auto-subscribe checkbox is the
 * shared state. User taps on it send subscribe requests, while chapter loads and failed subscribes
 * set it through setAutoSub without sending one.
 */
package com.ixneren.reader.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.reader.ui.mvp.contract.BookDetailContract;
import com.ixneren.reader.ui.mvp.contract.BookHeaderContract;
import com.ixneren.reader.ui.mvp.contract.ChapterContract;
import com.ixneren.reader.ui.mvp.presenter.BookDetailPresenterImpl;
import com.ixneren.reader.ui.mvp.presenter.BookHeaderPresenterImpl;
import com.ixneren.reader.ui.mvp.presenter.ChapterPresenter;
import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.xinmiao.mfqbxs.R;

import java.util.List;

/**
 * The reader: a chapter of a book, with the book's header, pay type, buy state and auto-subscribe
 * switch.
 */
public class ReaderActivity extends BaseActivity implements BookHeaderContract.BookHeaderView,
        BookDetailContract.BookDetailView, ChapterContract.ChapterView, CompoundButton.OnCheckedChangeListener {

    private String bookId;
    /**
     * The chapter shown last; it is null until the first showChapter.
     */
    private Chapter chapter;
    /**
     * Kept in a field because checkbox taps call subscribe on it after initData.
     */
    private BookDetailPresenterImpl detailPresenter;
    private CheckBox cbAutoSub;

    /**
     * Builds the Intent that initData reads, so the three extra keys must match on both sides.
     */
    public static Intent createIntent(Context context, String bookId, String bookName, String chapterId) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("action_to_reader_book_id", bookId);
        intent.putExtra("action_to_reader_book_name", bookName);
        intent.putExtra("action_to_reader_chapter_id", chapterId);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new ChapterPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_reader_layout;
    }

    @Override
    public void initData() {
        bookId = getIntent().getStringExtra("action_to_reader_book_id");
        cbAutoSub = (CheckBox) findViewById(R.id.cb_reader_auto_sub);
        cbAutoSub.setText("自动订阅");
        cbAutoSub.setOnCheckedChangeListener(this);
        // The name from the Intent shows at once; showBookHeader later replaces it with the
        // server's.
        show(R.id.tv_reader_book_name, getIntent().getStringExtra("action_to_reader_book_name"));

        new BookHeaderPresenterImpl(this).loadBookHeader(bookId);
        detailPresenter = new BookDetailPresenterImpl(this);
        detailPresenter.loadBookHeader(bookId);
        detailPresenter.loadBuyState(bookId);
        ((ChapterPresenter) mPresenter).loadChapter(bookId, getIntent().getStringExtra("action_to_reader_chapter_id"));
    }

    @Override
    public void showBookHeader(BookHeaderInfo headerInfo) {
        show(R.id.tv_reader_book_name, headerInfo.getBookName());
        show(R.id.tv_reader_author, headerInfo.getAuthor() + " 著");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showPayType(int paytype) {
        // Only pay type 1 shows the auto-subscribe checkbox; any other value hides it and shows
        // the second label.
        show(R.id.tv_reader_pay_type, paytype == 1 ? "按章付费" : "全本付费");
        cbAutoSub.setVisibility(paytype == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBuyState(int state) {
        // States 1 and 2 have their own labels; 0 or any other state falls through to the last
        // one.
        show(R.id.tv_reader_buy_state, state == 1 ? "已购买" : state == 2 ? "VIP免费读" : "未购买");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked sends 1 and unchecked sends 0; this runs only for changes that setAutoSub did
        // not make.
        detailPresenter.subscribe(bookId, isChecked ? 1 : 0);
    }

    @Override
    public void showSubscribeSuccess() {
        ToastUtil.show(cbAutoSub.isChecked() ? "已开启自动订阅" : "已关闭自动订阅");
        // with auto-subscribe now on, asking again for a paid chapter buys it
        if (cbAutoSub.isChecked() && chapter != null && !chapter.isRead()) {
            ((ChapterPresenter) mPresenter).loadChapter(bookId, chapter.getId());
        }
    }

    @Override
    public void showSubscribeFailure(String msg) {
        ToastUtil.show(msg);
        // Puts the box back where it was before the tap, without sending a new request.
        setAutoSub(!cbAutoSub.isChecked());
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Sets the box without calling onCheckedChanged, so showing a state never sends a subscribe
     * request; the listener is put back afterwards.
     */
    private void setAutoSub(boolean on) {
        cbAutoSub.setOnCheckedChangeListener(null);
        cbAutoSub.setChecked(on);
        cbAutoSub.setOnCheckedChangeListener(this);
    }

    @Override
    public void showChapter(Chapter chapter) {
        this.chapter = chapter;
        show(R.id.tv_reader_chapter_name, chapter.getName());
        // A chapter not yet read shows only a paid notice. The price is added only when it is
        // above 0: a price of 20 adds it in brackets, and a price of 0 adds nothing.
        if (chapter.isRead()) {
            show(R.id.tv_reader_text, chapter.getText());
        } else {
            show(R.id.tv_reader_text, "本章为付费章节，购买后才能阅读" + (chapter.getPrice() > 0 ? "（" + chapter.getPrice() + "铜币）" : ""));
        }
        // A server autoSub of 1 checks the box; any other value clears it.
        setAutoSub(chapter.getAutoSub() == 1);
    }

    @Override
    public void showChapterError(String msg) {
        // The error takes the place of the chapter text.
        show(R.id.tv_reader_text, msg);
    }

    @Override
    public void showChapters(List<Chapter> chapters) {
    }
}
