/*
 * Binds help questions as expandable rows. The title always shows the question, and the item's
 * isShowDetail flag decides whether the answer is visible and whether the arrow points up or down.
 */
package com.ixneren.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.mine.entity.HelpDetailInfo;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.view.AngleTextView;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class HelpDetailAdapter extends CommonAdapter<HelpDetailInfo> {
    public HelpDetailAdapter(Context context, List<HelpDetailInfo> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_help_detail_layout;
    }

    @Override
    public void convert(ViewHolder holder, HelpDetailInfo item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_help_detail);
        TextView textView = (TextView) holder.getView(R.id.tv_item_help_detail_title);
        AngleTextView angleTextView = (AngleTextView) holder.getView(R.id.tv_item_help_detail_content);
        // Both branches set the visibility and the arrow, so a reused row never keeps the state of
        // the item it showed before. The answer text is set even while it is hidden.
        if (item.isShowDetail()) {
            angleTextView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_arrow_up);
        } else {
            imageView.setImageResource(R.drawable.ic_arrow_down);
            angleTextView.setVisibility(View.GONE);
        }
        textView.setText(item.getQuestion());
        angleTextView.setText(item.getAnswer());
    }
}
