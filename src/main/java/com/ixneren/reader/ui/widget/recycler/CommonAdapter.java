package com.ixneren.reader.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows of one layout over the caller's list; a tap on a row reports its data index.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(Object data, View v, int pos);
    }

    protected Context context;
    private final List<T> data;
    private ItemClickListener itemClickListener;

    public CommonAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public CommonAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract int getItemLayoutId();

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Layout params for each row, or null to keep those of the row layout.
     */
    protected RecyclerView.LayoutParams createLayoutParams() {
        return null;
    }

    public List<T> getDataList() {
        return data;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Replaces (isRefresh) or extends the rows; the list may be the one the adapter holds.
     */
    public void setData(List<T> list, boolean isRefresh) {
        if (list != data) {
            if (isRefresh) {
                data.clear();
            }
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        RecyclerView.LayoutParams params = createLayoutParams();
        if (params != null) {
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(data.get(pos), v, pos);
                }
            }
        });
        // last: a listener convert sets on the row wins
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
