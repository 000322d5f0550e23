/*
 * Binds AuthorBookInfo records to rows of the shared book-list layout. Each row shows a cover, the
 * title, the introduction, the author in orange, a category tag and a formatted word count. The
 * tag's background and text colour are chosen by the record's channel value. The adapter keeps no
 * state of its own beyond what CommonAdapter holds.
 */
package com.ixneren.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.search.entity.AuthorBookInfo;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.utils.CountFormatUtil;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class AuthorBookAdapter extends CommonAdapter<AuthorBookInfo> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book_list_layout;
    }

    public AuthorBookAdapter(Context context, List<AuthorBookInfo> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolder holder, AuthorBookInfo info, int position) {
        ImageView coverView = (ImageView) holder.getView(R.id.iv_item_book_list_cover);
        TextView nameView = (TextView) holder.getView(R.id.tv_item_book_list_name);
        TextView desView = (TextView) holder.getView(R.id.tv_item_book_list_des);
        TextView authorView = (TextView) holder.getView(R.id.tv_item_book_list_author);
        TextView typeView = (TextView) holder.getView(R.id.tv_item_book_list_type);
        TextView countView = (TextView) holder.getView(R.id.tv_item_book_list_count);
        // The URL is the domain and image path joined as they are, with nothing added between
        // them. The same default cover serves as both placeholder and error image.
        GlideManager.getInstance().displayImage(context,info.getDomainUrl()+info.getImgUrl(), coverView,R.drawable.ic_default_cover,R.drawable.ic_default_cover);
        nameView.setText(info.getBookName());
        // A null introduction shows as empty. Only "\r\n" pairs are removed, so a lone "\n" still
        // breaks the line.
        desView.setText(info.getIntroduction()==null?"":info.getIntroduction().replaceAll("\r\n",""));
        // The colour is set on every bind so that a recycled row always shows the author in
        // orange.
        authorView.setTextColor(context.getResources().getColor(R.color.orange_FF7D4F));
        authorView.setText(info.getAuthorName());
        typeView.setVisibility(View.VISIBLE);
        typeView.setText(info.getSecName());
        countView.setVisibility(View.VISIBLE);
        // The word count arrives as a string. A numeric value such as "35000" is parsed and
        // formatted. A non-numeric or null value makes parseInt throw, and the raw string is shown
        // instead.
        try {
            countView.setText(CountFormatUtil.formatCount(Integer.parseInt(info.getWordCount())));
        } catch (Exception e) {
            e.printStackTrace();
            countView.setText(info.getWordCount());
        }
        // Channel values 1, 2 and 3 each restyle the tag. Any other value leaves the background
        // and colour the recycled view already had.
        switch (info.getPindao()){
            case 1://男频
                typeView.setBackgroundResource(R.drawable.shape_book_state_man);
                typeView.setTextColor(context.getResources().getColor(R.color.light_blue_9CBDFF));
                break;
            case 2://女频
                typeView.setBackgroundResource(R.drawable.shape_book_state_woman);
                typeView.setTextColor(context.getResources().getColor(R.color.pink_FF9AB8));
                break;
            case 3://出版
                typeView.setBackgroundResource(R.drawable.shape_book_state_published);
                typeView.setTextColor(context.getResources().getColor(R.color.light_yellow_FEC981));
                break;
        }
    }

}
