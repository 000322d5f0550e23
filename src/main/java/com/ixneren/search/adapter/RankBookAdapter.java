/*
 * Binds BookInfo records to ranking rows. Each row shows a numbered badge picked by adapter
 * position, then the book's cover and title.
 */
package com.ixneren.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.search.entity.BookInfo;
import com.iwanvi.common.image.GlideManager;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class RankBookAdapter extends CommonAdapter<BookInfo>{

    /**
     * The ten badges are indexed by adapter position, so position 0 gets icon_one and position 9
     * gets icon_ten.
     */
    private int[] rankIcons = new int[]{
            R.drawable.icon_one,
            R.drawable.icon_two,
            R.drawable.icon_three,
            R.drawable.icon_four,
            R.drawable.icon_five,
            R.drawable.icon_six,
            R.drawable.icon_seven,
            R.drawable.icon_eight,
            R.drawable.icon_nine,
            R.drawable.icon_ten
    };

    public RankBookAdapter(Context context, List<BookInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rank_book_layout;
    }

    @Override
    public void convert(ViewHolder holder, BookInfo info, int position) {
        ImageView rankView = (ImageView) holder.getView(R.id.iv_item_rank_book_rank);
        ImageView iconView = (ImageView) holder.getView(R.id.iv_item_rank_book_cover);
        TextView nameView = (TextView) holder.getView(R.id.tv_item_rank_book_name);
        // Rows past the tenth show no badge.
        if(position<rankIcons.length){
            rankView.setImageResource(rankIcons[position]);
        }else{
            // Clearing is needed because rows are recycled. Without it, a row past the tenth could
            // keep a badge from an earlier position.
            rankView.setImageDrawable(null);
        }
        // The cover URL is used exactly as the record supplies it.
        GlideManager.getInstance().displayImage(context,info.getCover(), iconView,R.drawable.ic_default_cover,R.drawable.ic_default_cover);
        nameView.setText(info.getBookName());
    }
}
