/*
 * Lists the book's chapters for which isRead() is true and asks the presenter to download each
 * one, with a running count in the title. initData shows the loading overlay and requests the
 * chapter list. showChapters keeps the matching chapters, starts one download per kept chapter and
 * reveals the list. Each showChapter callback counts one finished download.
 */
package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixneren.bookdetail.adapter.ChapterAdapter;
import com.ixneren.reader.ui.mvp.contract.ChapterContract;
import com.ixneren.reader.ui.mvp.presenter.ChapterPresenter;
import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.List;

/**
 * Downloads the book's free and bought chapters into the app's files, showing how many are done.
 */
public class BatchDownloadActivity extends BaseActivity implements ChapterContract.ChapterView {

    private CommonLoadingLayout loadingLayout;
    private TextView tvCount;
    private ChapterAdapter adapter;
    /**
     * Counts showChapter callbacks; it is shown against the adapter's row count.
     */
    private int done;

    public static Intent createIntent(Context context, String bookId, String pft) {
        Intent intent = new Intent(context, BatchDownloadActivity.class);
        intent.putExtra("action_to_download_book_id", bookId);
        intent.putExtra("action_to_download_pft", pft);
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
        tvCount = (TextView) findViewById(R.id.tv_chapter_list_title);
        adapter = new ChapterAdapter(this);
        initList(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.showLoading();
        ((ChapterPresenter) mPresenter).loadChapters(getIntent().getStringExtra("action_to_download_book_id"));
    }

    @Override
    public void showChapters(List<Chapter> chapters) {
        for (Chapter chapter : chapters) {
            if (chapter.isRead()) {
                // Each kept chapter is added to the list, and its download is requested right away
                // with the book id from the intent.
                adapter.getDataList().add(chapter);
                ((ChapterPresenter) mPresenter).downloadChapter(getIntent().getStringExtra("action_to_download_book_id"), chapter.getId());
            }
        }
        adapter.notifyDataSetChanged();
        loadingLayout.showContent();
        showCount();
    }

    @Override
    public void showChapter(Chapter chapter) {
        done++;
        showCount();
    }

    private void showCount() {
        // Three finished out of 12 listed reads 3/12; the total is the adapter's row count at the
        // time of the call.
        tvCount.setText("已下载 " + done + "/" + adapter.getItemCount() + " 章");
    }

    @Override
    public void showChapterError(String msg) {
        // With no rows yet, the error replaces the whole screen through the overlay; once rows
        // exist it is only toasted, so the list stays usable.
        if (adapter.getItemCount() == 0) {
            loadingLayout.showError(R.drawable.common_state_no_net, msg);
        } else {
            ToastUtil.show(msg);
        }
    }
}
