/*
 * Shows a book's full chapter list and opens the reader at a tapped chapter. createIntent packs
 * the book id, name, author, a flag and the cover URL as extras. initData titles the list with the
 * book name and asks ChapterPresenter for the chapters. The loading overlay stays up until
 * showChapters or showChapterError answers.
 */
package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixneren.bookdetail.adapter.ChapterAdapter;
import com.ixneren.reader.ui.mvp.contract.ChapterContract;
import com.ixneren.reader.ui.mvp.presenter.ChapterPresenter;
import com.ixneren.reader.ui.util.ReaderLauncher;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.readerapi.beans.IBookbase;
import com.ixneren.readerapi.beans.ShelfItemBook;
import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class CheckDirActivity extends BaseActivity implements ChapterContract.ChapterView {

    private CommonLoadingLayout loadingLayout;
    private ChapterAdapter adapter;

    public static Intent createIntent(Context context, String bookId, String bookName, String authorName, int isXM, String coverUrl) {
        Intent intent = new Intent(context, CheckDirActivity.class);
        intent.putExtra("action_to_dir_book_id", bookId);
        intent.putExtra("action_to_dir_book_name", bookName);
        intent.putExtra("action_to_dir_author", authorName);
        intent.putExtra("action_to_dir_is_xm", isXM);
        intent.putExtra("action_to_dir_cover", coverUrl);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new ChapterPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_chapter_list_layout;
    }

    @Override
    public void initData() {
        // Final so the item click listener below can read the remaining extras when a row is
        // tapped.
        final Intent intent = getIntent();
        final String bookId = intent.getStringExtra("action_to_dir_book_id");
        ((TextView) findViewById(R.id.tv_chapter_list_title)).setText(intent.getStringExtra("action_to_dir_book_name"));
        adapter = new ChapterAdapter(this);
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                // A shelf book is built from the extras on each tap, since only the id, name,
                // author and cover are known here. The tapped row's data is passed as the chapter
                // to open.
                ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                book.setBookId(bookId);
                book.setName(intent.getStringExtra("action_to_dir_book_name"));
                book.setAuthorName(intent.getStringExtra("action_to_dir_author"));
                book.setCover(intent.getStringExtra("action_to_dir_cover"));
                ReaderLauncher.getInstance().openBook(CheckDirActivity.this, book, (Chapter) data, false, null);
            }
        });
        initList(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.showLoading();
        ((ChapterPresenter) mPresenter).loadChapters(bookId);
    }

    @Override
    public void showChapters(List<Chapter> chapters) {
        adapter.setData(chapters, true);
        // Reveals the list even when it is empty; this screen has no empty state.
        loadingLayout.showContent();
    }

    /**
     * Only the full list matters here, so per-chapter callbacks are ignored.
     */
    @Override
    public void showChapter(Chapter chapter) {
    }

    @Override
    public void showChapterError(String msg) {
        // The no-network image is used for every chapter-loading error, whatever msg says.
        loadingLayout.showError(R.drawable.common_state_no_net, msg);
    }
}
