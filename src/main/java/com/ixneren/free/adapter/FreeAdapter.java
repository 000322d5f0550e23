package com.ixneren.free.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneren.free.entity.FreeBookListInfo;
import com.ixneren.free.entity.WashBookInfo;

import java.util.List;

/**
 * The free page: the wash-book header, then one section for each free book list. It writes into
 * the list it is given.
 */
public class FreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FreeAdapterListener {
        void openBookReader(String bookId, String bookTitle, String author, String cover);

        void openWashActivity(int period);

        void openBookDetail(String bookId, String bdId);

        void retryLoad();
    }

    private final Context context;
    private final List<Object> items;
    private FreeAdapterListener listener;

    public FreeAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void setFreeAdapterListener(FreeAdapterListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addWashBook(WashBookInfo info) {
        items.add(info);
        notifyDataSetChanged();
    }

    public void addFreeBookList(List<FreeBookListInfo> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
