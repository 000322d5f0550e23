/*
 * Shows search suggestions. Each row has an icon and an optional tag chosen by the suggestion
 * type, plus its text with the current query highlighted. The query lives in the keyword field.
 * setKeyword stores it and rebinds every row, and convert reads it on each bind to place the
 * orange highlight.
 */
package com.ixneren.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.search.entity.AssociativeWordInfo;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class KeywordAdapter extends CommonAdapter<AssociativeWordInfo>{

    /**
     * A null or empty keyword means no highlight is drawn.
     */
    private String keyword;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_key_word;
    }

    public KeywordAdapter(Context context, List<AssociativeWordInfo> datas) {
        super(context,datas);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
        // A full refresh is needed because the highlight of every visible row depends on this
        // value.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, AssociativeWordInfo info, int position) {
        ImageView typeView = (ImageView) holder.getView(R.id.iv_item_search_key_word);
        TextView keywordView = (TextView) holder.getView(R.id.tv_item_search_key_word);
        TextView keywordTypeView = (TextView) holder.getView(R.id.tv_item_search_key_word_type);
        // Type 1 hides the text tag. Types 2 and 3 show it, reusing the book-state background
        // shapes. Any other type leaves the icon and tag as the recycled view had them.
        switch (info.getType()){
            case 1://书名
                typeView.setImageResource(R.drawable.ic_search_type_book);
                keywordTypeView.setVisibility(View.GONE);
                break;
            case 2://作者
                typeView.setImageResource(R.drawable.ic_search_type_author);
                keywordTypeView.setVisibility(View.VISIBLE);
                keywordTypeView.setBackgroundResource(R.drawable.shape_book_state_man);
                keywordTypeView.setTextColor(context.getResources().getColor(R.color.light_blue_9CBDFF));
                keywordTypeView.setText("作者");
                break;
            case 3://类别
                typeView.setImageResource(R.drawable.ic_search_type_classify);
                keywordTypeView.setVisibility(View.VISIBLE);
                keywordTypeView.setBackgroundResource(R.drawable.shape_book_state_published);
                keywordTypeView.setTextColor(context.getResources().getColor(R.color.light_yellow_FEC981));
                keywordTypeView.setText("分类");
                break;
        }
        SpannableString spannableString = new SpannableString(info.getName());
        if(!TextUtils.isEmpty(keyword)){
            // The match is case-sensitive, and only the first occurrence is found. For a name
            // "abcab" and keyword "ab", only characters 0 to 2 are coloured.
            int index = info.getName().indexOf(keyword);
            if(index>=0){
                // The span covers index up to index plus the keyword length. The
                // exclusive-exclusive flag keeps it from growing if text is inserted at its edges.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange_FF7D4F)),index,index+keyword.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        keywordView.setText(spannableString);
    }

}
