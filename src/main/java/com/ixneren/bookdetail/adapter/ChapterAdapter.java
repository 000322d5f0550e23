/*
 * Binds each Chapter in the list to one item_chapter_layout row, showing the chapter name beside a
 * free, unlocked or paid label.
 */
package com.ixneren.bookdetail.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.readerapi.entity.Chapter;
import com.xinmiao.mfqbxs.R;

public class ChapterAdapter extends CommonAdapter<Chapter> {

    public ChapterAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_chapter_layout;
    }

    @Override
    public void convert(ViewHolder holder, Chapter item, int position) {
        ((TextView) holder.getView(R.id.tv_item_chapter_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_item_chapter_state)).setText(item.isFree() ? "免费" : item.isRead() ? "已解锁" : "付费");
    }
}
