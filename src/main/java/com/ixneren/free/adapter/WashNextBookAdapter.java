/*
 * Binds each WashNextBookInfo to an item row showing its cover, name and wish count, plus a praise
 * button whose look and behavior depend on mode. The setters change fields that are read during
 * convert or at tap time, so rows already on screen show new values only after they are bound
 * again. In mode 1, a tap on the praise area plays the praise animation and passes the book id and
 * the current period to the OnItemActionListener. A cover tap passes the book id in any mode.
 */
package com.ixneren.free.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.free.entity.WashNextBookInfo;
import com.ixneren.reader.ui.view.GradientTextView;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.network.ViewClickListener;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class WashNextBookAdapter extends CommonAdapter<WashNextBookInfo> {
    /**
     * This is read when the praise area is tapped, not at bind time, so setPeriod also affects
     * rows already on screen.
     */
    private int period = 0;

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    private OnItemActionListener itemActionListener;

    /**
     * A value of 0 draws a fixed praise state that ignores taps. Any other value draws the
     * resettable animation, but only 1 accepts taps.
     */
    private int mode = 0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPraisedBookId(String praisedBookId) {
        this.praisedBookId = praisedBookId;
    }

    /**
     * In mode 0, the row whose book id matches this value gets the highlighted praise frame. A
     * null value matches no row.
     */
    private String praisedBookId;


    /**
     * These are callbacks for the two tap targets, and both receive the book id of the tapped row.
     */
    public interface OnItemActionListener {
        void onPraise(String bookId, int period);

        void onCoverClick(String bookId);
    }

    public WashNextBookAdapter(Context context, List<WashNextBookInfo> dataSet) {
        super(context, dataSet);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_washing_well;
    }

    @Override
    public void convert(final ViewHolder holder, final WashNextBookInfo item, int position) {
        ImageView cover = (ImageView) holder.getView(R.id.iv_item_washing_well_cover);
        TextView bookname = (TextView) holder.getView(R.id.tv_item_washing_well_name);
        LinearLayout praiseViewLayout = (LinearLayout) holder.getView(R.id.rl_item_washing_well_praise);
        final ImageView praiseBtn = (ImageView) holder.getView(R.id.iv_item_washing_well_praise);
        final TextView animTextView = (TextView) holder.getView(R.id.tv_item_washing_well_anim);
        final GradientTextView praiseTxt = (GradientTextView) holder.getView(R.id.tv_item_washing_well_praise);
        GlideManager.getInstance().displayImage(context, item.getBookCover(), cover, R.drawable.ic_default_cover, R.drawable.ic_default_cover);
        bookname.setText(item.getBookName());
        praiseTxt.setText(String.valueOf(item.getWishNum()));
        // Example: with mode 0 and praisedBookId equal to this item's id, the row shows the
        // praise_anim_20 frame in pink, and every other row shows the checked icon in the plain
        // color.
        if (mode == 0) {
            if (praisedBookId != null && praisedBookId.equals(item.getBookId())) {
                praiseViewLayout.setBackgroundDrawable(null);
                praiseBtn.setImageResource(R.drawable.praise_anim_20);
                praiseTxt.setTextColor(context.getResources().getColor(R.color.pink_F631C8));
            } else {
                praiseViewLayout.setBackgroundDrawable(null);
                praiseBtn.setImageResource(R.drawable.ic_praise_has_checked);
                praiseTxt.setTextColor(context.getResources().getColor(R.color.rv3_shelf_item_desc_color));
            }
        } else {
            praiseViewLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_bg_wash_btn));
            praiseBtn.setImageResource(R.drawable.praise_anim);
            // The cast relies on praise_anim being an AnimationDrawable. Resetting to frame 0 and
            // stopping keeps a recycled row from showing a half-played animation left from the
            // item it held before.
            AnimationDrawable praiseDrawable = (AnimationDrawable) praiseBtn.getDrawable();
            praiseDrawable.selectDrawable(0);
            praiseDrawable.stop();
            praiseTxt.setTextColor(context.getResources().getColor(R.color.user_info_bind_num));
        }

        // The listeners are replaced on each bind, so the item captured here is the row's current
        // data.
        praiseViewLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // While mode is unchanged since bind, this check also means playPraiseAnimation
                // finds the AnimationDrawable set in the mode-1 branch, not a static icon.
                if (itemActionListener == null || mode != 1) {
                    return;
                }
                playPraiseAnimation(praiseBtn, praiseTxt, animTextView);
                itemActionListener.onPraise(item.getBookId(), period);
            }
        });
        cover.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onCoverClick(item.getBookId());
                }
            }
        });

    }

    /**
     * Starts the icon's frame animation and, at the same time, fades the hint text from alpha 1 to
     * 0 while moving it 40 pixels up over 1000 ms. The hint stays VISIBLE at alpha 0 afterwards,
     * and because both animators get explicit start values, a repeat tap replays it from full
     * opacity at rest.
     */
    private void playPraiseAnimation(ImageView praiseBtn, GradientTextView praiseTxt, final TextView animTextView) {
        //wish表情的动画展示
        AnimationDrawable praiseDrawable = (AnimationDrawable) praiseBtn.getDrawable();
        praiseDrawable.start();
        //提示文字的动画展示
        animTextView.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animTextView, "alpha", 1f, 0f);
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(animTextView, "translationY", 0f, -40f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnimator).with(transAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }
}
