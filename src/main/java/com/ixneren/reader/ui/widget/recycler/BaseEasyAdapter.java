/*
 * Drives a RecyclerView whose position space runs header, data rows, then footer. getItemViewType
 * picks the kind of row, and onBindViewHolder hands it to convertEnd, convert or bindFooter. The
 * footer is a TextView built in code. footerState chooses its text and decides whether a tap on it
 * reaches the FooterClickListener.
 */
package com.ixneren.reader.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one layout built up page by page, an optional header row at position 0 (bound by
 * convertEnd) and a footer row that shows the load-more state; the rows keep their own copy of
 * the pages.
 */
public abstract class BaseEasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface FooterClickListener {
        void onLoadMoreEndClick(View v, int errorCode);

        void onLoadMoreErrorClick(View v, int state);
    }

    /**
     * The four states index the footer texts in bindFooter, so their values 0 to 3 must stay in
     * this order.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_END = 2;
    static final int STATE_ERROR = 3;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context context;
    private final List<T> data = new ArrayList<>();
    private int headerLayoutId;
    /**
     * Package-visible, so other classes in this package can set it; within this class only
     * resetLoadMore changes it.
     */
    int footerState = STATE_NORMAL;
    private FooterClickListener footerClickListener;

    public BaseEasyAdapter(Context context, List<T> data) {
        this.context = context;
        if (data != null) {
            // The given list is copied, so later changes to it do not reach the rows; null starts
            // the adapter empty.
            this.data.addAll(data);
        }
    }

    protected abstract int getItemLayoutId();

    /**
     * position is the adapter position, which counts the header row when one is set.
     */
    protected abstract void convert(ViewHolder holder, int position);

    protected void convertEnd(ViewHolder holder, int position) {
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * A header row of this layout goes before the rows; 0 shows none.
     */
    public void setHeaderLayoutId(int layoutId) {
        headerLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public void setFooterClickListener(FooterClickListener listener) {
        footerClickListener = listener;
    }

    /**
     * Replaces the rows (isRefresh) or adds a page after them; null changes nothing.
     */
    public void setData(List<T> list, boolean isRefresh) {
        if (list == null) {
            return;
        }
        if (isRefresh) {
            data.clear();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isLoadingMore() {
        return footerState == STATE_LOADING;
    }

    /**
     * Leaves the error state: the footer shows loading again for the retry.
     */
    public void resetLoadMore() {
        footerState = STATE_LOADING;
    }

    int getDataCount() {
        return data.size();
    }

    private int headerCount() {
        return headerLayoutId == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The footer appears only when there is data. A header with 3 items gives 5 rows; with no
        // items, only the header row remains.
        return headerCount() + data.size() + (data.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // With a header and 3 items, the footer sits at 1 + 3 = 4.
        return position == headerCount() + data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            // Built in code, so the footer needs no layout id.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(footer);
        }
        int layoutId = viewType == TYPE_HEADER ? headerLayoutId : getItemLayoutId();
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            convertEnd(holder, position);
        } else if (type == TYPE_ITEM) {
            convert(holder, position);
        } else {
            bindFooter((TextView) holder.itemView);
        }
    }

    private void bindFooter(TextView footer) {
        String[] texts = {"上拉加载更多", "正在加载…", "没有更多了", "加载失败，点击重试"};
        footer.setText(texts[footerState]);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the end and error states report taps; taps in the normal and loading states
                // do nothing. Each callback receives the current state, 2 or 3.
                if (footerClickListener == null) {
                    return;
                }
                if (footerState == STATE_END) {
                    footerClickListener.onLoadMoreEndClick(v, footerState);
                } else if (footerState == STATE_ERROR) {
                    footerClickListener.onLoadMoreErrorClick(v, footerState);
                }
            }
        });
    }
}
