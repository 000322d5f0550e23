/*
 * Wraps a vertical RecyclerView it builds itself in a SwipeRefreshLayout and sends both the pull
 * gesture and reaching the bottom of the list to one OnRecyclerRefreshListener. The adapter's
 * footerState field is shared with the scroll listener: only STATE_NORMAL lets a new onLoadMore
 * through, and the listener sets STATE_LOADING itself. Before a request the caller picks
 * startRefresh or startLoadMore and sends getPageIndex; when the answer comes it reports it with
 * setPageInfo, setLoadMoreEnd or setLoadMoreError. setAdapter must come first, because every
 * paging method dereferences the adapter.
 */
package com.ixneren.reader.ui.widget.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that pages: pulling it down asks for a refresh, reaching its end asks for the next
 * page. It keeps the page to ask for and the load-more state, which updateFooter shows in the
 * adapter's footer.
 */
public class EasyRecyclerView extends SwipeRefreshLayout {

    public interface OnRecyclerRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private BaseEasyAdapter<?> adapter;
    private OnRecyclerRefreshListener listener;
    private boolean refresh = true;
    private int pageNo = 1;
    /**
     * The page to request next: 1 after startRefresh, otherwise one past the last page given to
     * setPageInfo.
     */
    private int pageIndex = 1;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires at most once per load, because the footer leaves STATE_NORMAL right after.
                // An empty list never triggers it, and canScrollVertically(1) being false means
                // the last row is in view.
                if (adapter != null && listener != null && adapter.getDataCount() > 0
                        && adapter.footerState == BaseEasyAdapter.STATE_NORMAL && !rv.canScrollVertically(1)) {
                    listener.onLoadMore();
                    adapter.footerState = BaseEasyAdapter.STATE_LOADING;
                    updateFooter();
                }
            }
        });
    }

    public void setOnRecyclerRefreshListener(OnRecyclerRefreshListener listener) {
        this.listener = listener;
    }

    public void setAdapter(BaseEasyAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * A page arrived: pageNo is the page it was.
     */
    public void setPageInfo(String total, String pageNo) {
        // Throws NumberFormatException if pageNo is not a decimal integer. Resetting the footer to
        // STATE_NORMAL lets the next scroll to the bottom load more again.
        this.pageNo = Integer.parseInt(pageNo);
        adapter.footerState = BaseEasyAdapter.STATE_NORMAL;
        setRefreshing(false);
    }

    public void setLoadMoreEnd() {
        adapter.footerState = BaseEasyAdapter.STATE_END;
    }

    public void setLoadMoreError() {
        adapter.footerState = BaseEasyAdapter.STATE_ERROR;
        setRefreshing(false);
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void updateFooter() {
        // Posted because RecyclerView rejects notifyDataSetChanged while it is scrolling, and the
        // scroll listener calls this method from onScrolled.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void startRefresh() {
        refresh = true;
        pageIndex = 1;
        adapter.footerState = BaseEasyAdapter.STATE_NORMAL;
    }

    public void startLoadMore() {
        refresh = false;
        // Example: setPageInfo(total, "3") followed by startLoadMore makes getPageIndex return
        // "4".
        pageIndex = pageNo + 1;
    }

    public String getPageIndex() {
        return String.valueOf(pageIndex);
    }
}
