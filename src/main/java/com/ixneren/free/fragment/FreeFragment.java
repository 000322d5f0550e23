/*
 * Shows a list that may start with a wash-book entry followed by free book lists, loading its data
 * through FreePresenter and reporting exposures and clicks. setupViews creates the items list,
 * gives it to FreeAdapter, shows the loading state and calls loadData. The presenter callbacks
 * showWashBook and onRequestFailed both clear the adapter and then call loadFreeBookList, and
 * showFreeBookList then chooses between the empty and content states. Taps inside the adapter
 * arrive through the FreeAdapterListener methods, which report an event and then open the reader,
 * the wash screen or book detail.
 */
package com.ixneren.free.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.free.mvp.contract.view.FreeView;
import com.ixneren.free.mvp.presenter.FreePresenter;
import com.ixneren.free.activity.WashActivity;
import com.ixneren.free.adapter.FreeAdapter;
import com.ixneren.free.entity.FreeBookListInfo;
import com.ixneren.free.entity.WashBookInfo;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.util.ReaderLauncher;
import com.ixneren.readerapi.beans.IBookbase;
import com.ixneren.readerapi.beans.ShelfItemBook;
import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BaseFragment;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class FreeFragment extends BaseFragment implements FreeView, FreeAdapter.FreeAdapterListener {

    @Bind(R.id.rv_free)
    RecyclerView rvFree;
    @Bind(R.id.loading_layout)
    CommonLoadingLayout loadingLayout;
    private FreeAdapter adapter;
    /**
     * This is the same list handed to FreeAdapter, and showFreeBookList chooses the empty or
     * content state from its size.
     */
    private List<Object> items;

    @Override
    protected BasePresenter initPresenter() {
        // Returns createPresenter's result, and the casts of presenter to FreePresenter further
        // down expect this type.
        return createPresenter();
    }

    protected FreePresenter createPresenter() {
        return new FreePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // rvFree and loadingLayout stay null until this bind runs against the root view from the
        // base class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. adapter is null if setupViews never ran, which is why
        // it is checked before release.
        ButterKnife.unbind(this);
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_free_layout;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    private void setupViews() {
        items = new ArrayList<>();
        adapter = new FreeAdapter(getActivity(), items);
        adapter.setFreeAdapterListener(this);
        rvFree.setAdapter(adapter);
        rvFree.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tapping the error or empty state shows loading again and restarts the whole load, unlike
        // retryLoad, which leaves the shown state alone.
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingLayout.showLoading();
                ((FreePresenter) presenter).loadData();

            }
        });
        loadingLayout.showLoading();
        ((FreePresenter) presenter).loadData();
    }

    @Override
    public void openBookReader(String bookId, String bookTitle, String author, String cover) {
        //打开阅读器
        reportEvent(ReportEvent.CLICK_READ_BTN, "", "");
        // The shelf book is built only from the passed values. The click is reported before the
        // reader opens, and the launch report goes out after openBook returns.
        ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
        book.setBookId(bookId);
        book.setName(bookTitle);
        book.setAuthorName(author);
        book.setCover(cover);
        Chapter chap = new Chapter();
        chap.setId("0");
        ReaderLauncher.getInstance().openBook(getActivity(), book, chap, false, null);
        //阅读器启动事件上报
        ReportManager.report("3601", "", bookId, "3501");
    }

    @Override
    public void openWashActivity(int period) {
        //打开洗书界面
        reportEvent(ReportEvent.CLICK_ACT_URL, "", "");
        ActivityLauncher.launch(getActivity(), WashActivity.createIntent(getActivity(), period));
    }

    @Override
    public void openBookDetail(String bookId, String bdId) {
        //打开免费书籍的详情
        reportEvent(ReportEvent.CLICK_FREE_BOOK, bookId, bdId);
        // bdId is used only for the report; the detail intent gets the book id and the fixed
        // "3501" string.
        ActivityLauncher.launch(getActivity(), BookDetailActivity.createIntent(getActivity(), bookId, "3501"));
    }

    @Override
    public void retryLoad() {
        ((FreePresenter) presenter).loadData();
    }

    @Override
    public void showWashBook(WashBookInfo washBookInfo) {
        // clear runs before any add, so each load rebuilds the list from its start.
        adapter.clear();
        // Example: bookId "" with nextPeriod 3 reports only EXP_ACT_URL and still adds the entry,
        // while bookId null with nextPeriod 0 adds nothing. The free lists are requested in both
        // cases.
        if (!TextUtils.isEmpty(washBookInfo.getBookId()) ||
                washBookInfo.getNextPeriod() != 0) {
            if (washBookInfo.getBookId() != null
                    && !TextUtils.isEmpty(washBookInfo.getBookId())) {
                //洗书-广告位曝光
                reportEvent(ReportEvent.EXP_FREE_BOOK, "", "");
            }
            if (washBookInfo.getNextPeriod() != 0) {
                //洗书活动提醒广告位曝光
                reportEvent(ReportEvent.EXP_ACT_URL, "", "");
            }
            adapter.addWashBook(washBookInfo);
        }
        ((FreePresenter) presenter).loadFreeBookList();
    }

    @Override
    public void onRequestFailed(String error) {
        // A failed request still goes on to the free book lists, so they can show without a wash
        // entry.
        adapter.clear();
        if (presenter != null) {
            ((FreePresenter) presenter).loadFreeBookList();
        }
    }

    @Override
    public void showFreeBookList(List<FreeBookListInfo> freeBookList) {
        //显示免费书籍,已经拉取到数据，更新adapter 内容

        adapter.addFreeBookList(freeBookList);

        // The count is taken after the add, so it includes a wash entry added earlier by
        // showWashBook.
        if (items.size() == 0) {
            loadingLayout.showEmpty(R.drawable.common_state_no_data, "暂时没有数据哦~");
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showNetError(String error) {
        // The error state's tap listener from setupViews restarts loading, and the toast shows the
        // message passed in by the caller.
        loadingLayout.showError(R.drawable.common_state_no_net, "网络好像不给力啊~");
        ToastUtil.show(error);
    }

    /**
     * 数据上报
     */
    private void reportEvent(ReportEvent reportEvent, String id, String type) {
        // Types 3503 and 3504 are different report types; id and type are sent only for
        // CLICK_FREE_BOOK.
        switch (reportEvent) {
            case EXP_FREE_BOOK://免费广告位曝光
                ReportManager.report("3503", "1-1", "");
                break;
            case CLICK_READ_BTN://立即阅读点击
                ReportManager.report("3503", "2-1", "");
                break;
            case EXP_ACT_URL://洗书活动提醒曝光
                ReportManager.report("3503", "1-2", "");
                break;
            case CLICK_ACT_URL://洗书活动提醒点击
                ReportManager.report("3503", "2-2", "");
                break;
            // openBookDetail passes the book id as id and bdId as type.
            case CLICK_FREE_BOOK:
                ReportManager.report("3504", "", id, type);
                break;
        }
    }

    /**
     * These are the values passed to reportEvent. The switch there has no default, so a new
     * constant reports nothing until it gets its own case.
     */
    enum ReportEvent {
        EXP_FREE_BOOK, CLICK_READ_BTN, EXP_ACT_URL, CLICK_ACT_URL, CLICK_FREE_BOOK
    }
}
