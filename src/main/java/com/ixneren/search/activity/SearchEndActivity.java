/*
 * Searches for the word in "action_to_search_end_word" through BookListPresenter and shows the
 * answer in an EasyRecyclerView. Pull-to-refresh is off, and load-more is closed once results
 * arrive. The first book of the answer goes to the adapter's header and the rest to its rows. An
 * empty answer or an error shows the matching state in the loading layout, and a click on that
 * state searches again. Opening the screen and clicking a book send report events whose ids come
 * from LogEnum.
 */
package com.ixneren.search.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.widget.recycler.EasyRecyclerView;
import com.ixneren.search.adapter.SearchEndAdapter;
import com.ixneren.search.entity.BookInfo;
import com.ixneren.search.mvp.contract.SearchContract;
import com.ixneren.search.mvp.presenter.BookListPresenter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.List;

/**
 * The results of a search: the best match in the header row, the other books below it. Closing
 * the screen returns the word in "result_search_history_word".
 */
public class SearchEndActivity extends BaseActivity implements SearchContract.BookListView<BookInfo>,
        SearchEndAdapter.SearchEndCallback {

    private String searchWord;
    private EasyRecyclerView rvSearchEnd;
    private SearchEndAdapter adapter;
    private CommonLoadingLayout loadingLayout;

    public static Intent createIntent(Context context, String searchWord) {
        Intent intent = new Intent(context, SearchEndActivity.class);
        intent.putExtra("action_to_search_end_word", searchWord);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_search_end_layout;
    }

    @Override
    public void initData() {
        searchWord = getIntent().getStringExtra("action_to_search_end_word");
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleText(searchWord);
        // Starts with no data; showBooks fills it.
        adapter = new SearchEndAdapter(this, null);
        adapter.setListener(this);
        rvSearchEnd = (EasyRecyclerView) findViewById(R.id.rv_search_end);
        // A disabled SwipeRefreshLayout ignores the pull gesture, so this list never refreshes by
        // pulling.
        rvSearchEnd.setEnabled(false);
        rvSearchEnd.setAdapter(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        search();
        // Sent as id "3120", with the word as ext.
        onReportLog(LogEnum.EXP_SEARCH_END, "", searchWord);
    }

    private void search() {
        loadingLayout.showLoading();
        ((BookListPresenter) mPresenter).searchBooks(searchWord);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shelf state of the header row may have changed on another screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBooks(List<BookInfo> books) {
        if (books.isEmpty()) {
            loadingLayout.showEmpty(R.drawable.common_state_no_data, "没有找到相关作品");
            return;
        }
        // Example: five books put book 0 in the header and books 1 to 4 in the rows; a single book
        // leaves the rows empty.
        adapter.setBookInfo(books.get(0));
        adapter.setHeaderLayoutId(R.layout.item_search_end_header);
        adapter.setData(books.subList(1, books.size()), true);
        // STATE_END keeps EasyRecyclerView's scroll listener from ever calling onLoadMore on this
        // screen.
        rvSearchEnd.setLoadMoreEnd();
        loadingLayout.showContent();
    }

    @Override
    public void showError(String message) {
        loadingLayout.showError(R.drawable.common_state_no_net, message);
    }

    /**
     * Reports the event as id 3120 + its place in LogEnum.
     */
    @Override
    public void onReportLog(LogEnum logEnum, String bookId, String ext) {
        // EXP_SEARCH_END gives "3120", CLICK_ADD_SHELF "3121" and CLICK_BOOK "3122".
        ReportManager.report(String.valueOf(3120 + logEnum.ordinal()), "", bookId, ext);
    }

    @Override
    public void onBookClick(String bookId) {
        // The click is reported first; then the detail screen opens with "3120" as its second
        // argument.
        onReportLog(LogEnum.CLICK_BOOK, bookId, "");
        ActivityLauncher.launch(this, BookDetailActivity.createIntent(this, bookId, "3120"));
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive the word. It runs on
        // every exit, the back key included.
        setResult(RESULT_OK, new Intent().putExtra("result_search_history_word", searchWord));
        super.finish();
    }

    /**
     * The order of these constants is part of the report ids, so reordering them or inserting one
     * shifts every id after it.
     */
    public enum LogEnum {
        EXP_SEARCH_END,
        CLICK_ADD_SHELF,
        CLICK_BOOK
    }
}
