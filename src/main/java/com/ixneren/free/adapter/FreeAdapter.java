/*
 * Feeds a RecyclerView from one shared list that mixes WashBookInfo and FreeBookListInfo objects,
 * and picks the layout and binder for each position by the item's runtime class. Callers fill the
 * list through clear, addWashBook and addFreeBookList, and each of these appends and redraws the
 * whole list, so item order is simply call order. Binding builds click handlers that report book
 * opens and wish-page requests to the listener, which is optional and can be dropped with release.
 */
package com.ixneren.free.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.free.entity.FreeBookInfo;
import com.ixneren.free.entity.FreeBookListInfo;
import com.ixneren.free.entity.WashBookInfo;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.network.ViewClickListener;
import com.xinmiao.mfqbxs.R;

import java.util.List;

/**
 * The free page: the wash-book header, then one section for each free book list. It writes into
 * the list it is given.
 */
public class FreeAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Actions the adapter hands back to its host; each call site in this adapter checks the
     * listener for null first.
     */
    public interface FreeAdapterListener {
        void openBookReader(String bookId, String bookTitle, String author, String cover);

        void openWashActivity(int period);

        void openBookDetail(String bookId, String bdId);

        void retryLoad();
    }

    /**
     * View types; any item that is not a WashBookInfo counts as a free list section.
     */
    private static final int TYPE_WASH_BOOK = 0;
    private static final int TYPE_FREE_LIST = 1;

    private final Context context;
    /**
     * Owned by the caller and mutated here; it may hold only WashBookInfo or FreeBookListInfo,
     * since onBindViewHolder casts anything else to FreeBookListInfo and that cast would throw
     * ClassCastException.
     */
    private final List<Object> items;
    private FreeAdapterListener listener;

    public FreeAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void setFreeAdapterListener(FreeAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * After this, taps on views already bound do nothing, because each handler reads the listener
     * field at click time.
     */
    public void release() {
        listener = null;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends, so the header ends up first only if this runs after clear and before any
     * addFreeBookList; notifyDataSetChanged redraws every row.
     */
    public void addWashBook(WashBookInfo info) {
        items.add(info);
        notifyDataSetChanged();
    }

    /**
     * Each list entry becomes its own section row; an empty list adds nothing but still triggers a
     * full redraw.
     */
    public void addFreeBookList(List<FreeBookListInfo> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof WashBookInfo ? TYPE_WASH_BOOK : TYPE_FREE_LIST;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the root its layout params
        // and leaves attaching to RecyclerView.
        int layout = viewType == TYPE_WASH_BOOK ? R.layout.item_free_wash_header : R.layout.item_free_list_section;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_WASH_BOOK) {
            bindWashBook(holder, (WashBookInfo) items.get(position));
        } else {
            bindFreeList(holder, (FreeBookListInfo) items.get(position));
        }
    }

    /**
     * The book part shows only with a book, the reminder only with a next period.
     */
    private void bindWashBook(ViewHolder holder, final WashBookInfo info) {
        holder.getView(R.id.rl_free_wash_book).setVisibility(TextUtils.isEmpty(info.getBookId()) ? View.GONE : View.VISIBLE);
        GlideManager.getInstance().displayImage(context, info.getBookCover(), (ImageView) holder.getView(R.id.iv_free_wash_cover), R.drawable.ic_default_cover, R.drawable.ic_default_cover);
        ((TextView) holder.getView(R.id.tv_free_wash_name)).setText(info.getBookName());
        ((TextView) holder.getView(R.id.tv_free_wash_author)).setText(info.getAuth());
        ((TextView) holder.getView(R.id.tv_free_wash_time)).setText("限免：" + info.getFreeBegin() + " 至 " + info.getFreeEnd());
        ((TextView) holder.getView(R.id.tv_free_wash_intro)).setText(info.getIntroduction());
        // The handler is rebuilt on every bind and captures this bind's info, so a recycled header
        // never opens the book it showed before.
        TextView read = (TextView) holder.getView(R.id.tv_free_wash_read);
        read.setText("立即阅读");
        read.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.openBookReader(info.getBookId(), info.getBookName(), info.getAuth(), info.getBookCover());
                }
            }
        });
        TextView next = (TextView) holder.getView(R.id.tv_free_wash_next);
        // A next period of 0 hides the reminder, though its text and handler are still set; period
        // 3, for example, reads 第3期洗书心愿单进行中，去许愿 >.
        next.setVisibility(info.getNextPeriod() == 0 ? View.GONE : View.VISIBLE);
        next.setText("第" + info.getNextPeriod() + "期洗书心愿单进行中，去许愿 >");
        next.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.openWashActivity(info.getNextPeriod());
                }
            }
        });
    }

    private void bindFreeList(ViewHolder holder, final FreeBookListInfo info) {
        ((TextView) holder.getView(R.id.tv_free_list_name)).setText(info.getBdname());
        ((TextView) holder.getView(R.id.tv_free_list_time)).setText(info.getRemainingTime());
        LinearLayout books = (LinearLayout) holder.getView(R.id.ll_free_list_books);
        // The holder is recycled between sections, so old book rows must be cleared or they would
        // pile up above the new section's books.
        books.removeAllViews();
        // One row per book, inflated fresh on each bind; an empty book list leaves the container
        // empty.
        for (final FreeBookInfo book : info.getBdbookList()) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_book_list_layout, books, false);
            GlideManager.getInstance().displayImage(context, book.getBookCover(), (ImageView) row.findViewById(R.id.iv_item_book_list_cover), R.drawable.ic_default_cover, R.drawable.ic_default_cover);
            ((TextView) row.findViewById(R.id.tv_item_book_list_name)).setText(book.getBookName());
            ((TextView) row.findViewById(R.id.tv_item_book_list_author)).setText(book.getAuthor());
            row.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        // Passes the book's id together with the enclosing section's bdId, both
                        // captured from this bind.
                        listener.openBookDetail(book.getBookId(), info.getBdId());
                    }
                }
            });
            books.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
