/*
 * Renders a book detail screen in a RecyclerView from one mixed list of model objects: a header,
 * rows of hot-read covers, lists of related books and section titles. The header shows the cover,
 * price, VIP banner and a collapsible introduction. getItemViewType maps each item's class to a
 * view type from 0 to 3, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * casts both the holder and the item back by the same number. Clicks go to the
 * OnItemActionListener given to setItemListener, and the value given to setVipState is passed into
 * the header on every bind. The adapter keeps the caller's list reference rather than a copy, so
 * the caller owns it and must notify changes itself.
 */
package com.ixneren.bookdetail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.bookdetail.entity.BaseBookOtherInfo;
import com.ixneren.bookdetail.entity.BaseBookReadInfo;
import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.bookdetail.entity.BookOtherInfo;
import com.ixneren.bookdetail.entity.BookReadInfo;
import com.ixneren.bookdetail.entity.BookTitleInfo;
import com.ixneren.mine.activity.MyVipActivity;
import com.ixneren.reader.ui.ActivityLauncher;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.utils.CommonUtils;
import com.iwanvi.common.utils.CountFormatUtil;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class BookDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds BookHeaderInfo, BaseBookOtherInfo, BaseBookReadInfo and BookTitleInfo objects in
     * display order. Any other class falls to view type 3 and is cast to BookTitleInfo on bind,
     * which throws.
     */
    private List<Object> items;
    /**
     * Only the value 1 counts as VIP in the header; any other value gets the upgrade banner and
     * the click-through.
     */
    private int vipState = 0;  //0-默认所有人不是vip  1-vip


    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnItemActionListener itemListener;

    public BookDetailAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Rebinds every row, not just the header. The header reads this value only during bindHeader,
     * and its click handler keeps the value it saw then.
     */
    public void setVipState(int vipState) {
        this.vipState = vipState;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must match getItemViewType; any type other than 0, 1 or 2 builds a
        // TitleViewHolder.
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_book_detail_header, parent, false));
        } else if (viewType == 1) {
            return new OtherViewHolder(inflater.inflate(R.layout.item_book_detail_other_group, parent, false));
        } else if (viewType == 2) {
            // Only ReadViewHolder needs the context at creation, to work out its cover spacing
            // from the screen width.
            return new ReadViewHolder(context, inflater.inflate(R.layout.item_book_detail_read_group, parent, false));
        } else {
            return new TitleViewHolder(inflater.inflate(R.layout.item_book_detail_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created for this position's view type, so the casts below match as long
        // as the list has not changed since RecyclerView asked for that type.
        Object item = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                ((HeaderViewHolder) holder).bindHeader(context, itemListener, (BookHeaderInfo) item, vipState);
                break;
            case 1:
                ((OtherViewHolder) holder).bindOtherBooks(context, itemListener, (BaseBookOtherInfo) item);
                break;
            case 2:
                ((ReadViewHolder) holder).bindReadBooks(context, itemListener, (BaseBookReadInfo) item);
                break;
            case 3:
                ((TitleViewHolder) holder).bindTitle(itemListener, (BookTitleInfo) item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Checks run in order and the first match wins; anything unmatched is treated as a title.
        if (item instanceof BookHeaderInfo) {
            return 0;
        } else if (item instanceof BaseBookOtherInfo) {
            return 1;
        } else if (item instanceof BaseBookReadInfo) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Each callback gets the model item captured when the row was bound. Because the listener is
     * also captured then, one set after binding takes effect only once the row is bound again.
     */
    public interface OnItemActionListener {

        /**
         * 最新目录点击
         *
         * @param bean
         */
        void onNewDirClick(BookHeaderInfo bean);

        /**
         * 热读书籍点击
         *
         * @param bean
         */
        void onReadBookClick(BookReadInfo bean);

        /**
         * 相关书籍点击
         *
         * @param bean
         */
        void onOtherBookClick(BookOtherInfo bean);

        /**
         * 阅读头部标题准备切换
         */
        void onTitleChangeClick();
    }


    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_header_book_cover)
        ImageView ivBookCover;
        @Bind(R.id.iv_item_header_book_tip)
        ImageView ivBookTip;
        @Bind(R.id.rl_item_header_book_cover)
        RelativeLayout rlBookCover;
        @Bind(R.id.tv_item_header_book_name)
        TextView tvBookName;
        @Bind(R.id.tv_item_header_book_author)
        TextView tvAuthor;
        @Bind(R.id.tv_item_header_book_count)
        TextView tvCount;
        @Bind(R.id.tv_item_header_book_old_price)
        TextView tvOldPrice;
        @Bind(R.id.ll_item_header_book_value)
        LinearLayout llBookValue;
        @Bind(R.id.tv_item_header_book_price)
        TextView tvBookPrice;
        @Bind(R.id.tv_item_header_book_vip)
        TextView tvBookVip;
        @Bind(R.id.tv_item_header_book_introduce)
        TextView tvBookIntroduce;
        @Bind(R.id.tv_item_header_book_show_more)
        TextView tvShowMore;
        @Bind(R.id.tv_item_header_book_update_time)
        TextView tvUpdateTime;
        @Bind(R.id.tv_item_header_book_new)
        TextView tvBookNew;
        @Bind(R.id.tv_item_header_book_dir_name)
        TextView tvDirName;
        @Bind(R.id.rl_item_header_book_new_dir)
        RelativeLayout rlNewDir;

        /**
         * 判断是否展开简介
         */
        private boolean expanded = false;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Runs BookDetailAdapter$HeaderViewHolder$$ViewBinder.bind, which throws if the header
            // layout lacks any bound id.
            ButterKnife.bind(this, itemView);
        }

        void bindHeader(final Context context, final OnItemActionListener listener, final BookHeaderInfo bean, final int vipState) {
            // A missing bean or book name returns early. The views then keep whatever a previous
            // bind of this holder put there, including its click listeners.
            if (bean == null || bean.getBookName() == null) {
                return;
            }
            // The cover URL is the domain and the image path joined with no separator; the same
            // default cover is passed for both image fallbacks.
            GlideManager.getInstance().displayImage(context, bean.getDomainUrl() + bean.getImgUrl(), ivBookCover, R.drawable.ic_default_cover,
                    R.drawable.ic_default_cover);
            tvBookName.setText(bean.getBookName());
            tvAuthor.setText(bean.getAuthor());
            tvCount.setText(CountFormatUtil.formatCount(bean.getWordsCount()));
            tvBookIntroduce.setText(bean.getIntroduction());
            // Must come after setting the full introduction, because toggleIntroduce may replace
            // it with a shortened text. For a null introduction it returns without touching either
            // view.
            toggleIntroduce(context, bean.getIntroduction(), tvBookIntroduce, tvShowMore);

            tvDirName.setText(bean.getLastUpdateChapterName());
            tvUpdateTime.setText(bean.getUpdateDateText());

            // Both branches set the strike flag explicitly because holders are reused, and a flag
            // left from a discounted book would otherwise carry over. Example: isTJ 1 with prices
            // 30 and 15 strikes through the 30 and shows 15. isTJ 0, or equal prices, shows the
            // plain old price and clears the current price.
            if (bean.getIsTJ() == 0 || bean.getPriceBefore() == bean.getPrice()) {
                // AND with the inverted flag clears only the strike bit, and the OR below sets
                // only that bit; the other paint flags stay as they were.
                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setText(bean.getPriceBefore() + bean.getPriceBeforeText());
                tvBookPrice.setText("");
            } else {
                tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setText(bean.getPriceBefore() + bean.getPriceBeforeText());
                tvBookPrice.setText(bean.getPrice() + bean.getPriceText());
            }

            // A non-zero isXM wins and shows the limit-free badge whatever isTJ is. Otherwise a
            // non-zero isTJ shows the special-offer badge, and zero hides the badge.
            if (bean.getIsXM() == 0) {
                if (bean.getIsTJ() == 0) {
                    ivBookTip.setVisibility(View.GONE);
                } else {
                    ivBookTip.setVisibility(View.VISIBLE);
                    ivBookTip.setImageResource(R.drawable.ic_special_offer);
                }

            } else {
                ivBookTip.setVisibility(View.VISIBLE);
                ivBookTip.setImageResource(R.drawable.ic_limit_free);
            }
            if (vipState == 1) {
                tvBookVip.setText("已开通VIP，本作品免费阅读");
                // Clearing the icons matters when a reused header last showed the non-VIP banner.
                tvBookVip.setCompoundDrawables(null, null, null, null);
            } else {
                tvBookVip.setText("开通VIP，立享全站免费");
                Drawable arrowDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_book_detail);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_vip_book_detail);
                // setCompoundDrawables uses the drawables' bounds, which start empty, so both
                // icons get explicit bounds. The VIP icon takes the arrow's minimum size so the
                // two match.
                drawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
                tvBookVip.setCompoundDrawables(drawable, null, arrowDrawable, null);
            }

            tvBookVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // vipState is the value from this bind. A tap from a VIP user does nothing;
                    // any other tap is reported and opens the VIP screen.
                    if(vipState != 1){
                        ReportManager.report("3002", "2-1", "");
                        ActivityLauncher.launch(context, MyVipActivity.createIntent(context, 0, "3001"));
                    }
                }
            });

            // expanded lives on the holder, not on the bean, so it persists when the same holder
            // is rebound to another header.
            tvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击事件，控制textView的收缩
                    if (expanded) {
                        // Flips the state, then redraws from the bean captured at bind time.
                        expanded = false;
                    } else {
                        expanded = true;
                    }
                    toggleIntroduce(context, bean.getIntroduction(), tvBookIntroduce, tvShowMore);
                }
            });

            rlNewDir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewDirClick(bean);
                    }
                }
            });
        }

        /**
         * 简介显示
         *
         * @param content
         * @param tvContent
         * @param tvShow
         */
        private void toggleIntroduce(Context context, String content, TextView tvContent, TextView tvShow) {
            // Example with the 70-character limit: a 50-character intro is shown whole and the
            // toggle is hidden. A 120-character intro shows its first 70 characters plus an
            // ellipsis with 展开 while collapsed, and all 120 characters with 收起 when expanded.
            if (content == null) {
                return;
            }
            // Exactly 70 characters already goes to the else branch, where substring(0, 70) is the
            // whole text.
            if (content.length() < 70) {
                tvContent.setText(content);
                tvShow.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                if (expanded) {
                    tvContent.setText(content);
                    tvShow.setText("收起");
                    // Each state draws its own arrow at the end of the toggle text, bounded to its
                    // minimum size so setCompoundDrawables shows it.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_show_more_book_detail_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShow.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tvContent.setText(content.substring(0, 70) + "...");
                    tvShow.setText("展开");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_show_more_book_detail);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvShow.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
    }

    static class ReadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item_read_book_group)
        LinearLayout llBookGroup;

        int bookMargin;

        /**
         * The spacing is computed once per holder, so later binds reuse it. Example: with a screen
         * width of 1080 and dip2px giving 48 for 16 and 240 for 80, the margin is (1080 - 96 -
         * 960) / 3 = 8; integer division drops any remainder.
         */
        public ReadViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // space left between four covers after the side paddings, split into three gaps
            bookMargin = (CommonUtils.getScreenSize().first - CommonUtils.dip2px(context, 16) * 2 - CommonUtils.dip2px(context, 80) * 4) / 3;
        }

        void bindReadBooks(final Context context, final OnItemActionListener listener, BaseBookReadInfo resultInfo) {
            // Clears covers from a previous bind first, because the holder is reused and each bind
            // adds a fresh view per book. resultInfo itself must not be null, while a null list
            // leaves the row empty.
            llBookGroup.removeAllViews();
            final List<BookReadInfo> readBooks = resultInfo.getResult();
            if (readBooks != null) {
                for (final BookReadInfo bean : readBooks) {
                    // Inflated without a parent, so the layout's root params are not applied.
                    // Views after the first get wrap-content params with bookMargin on the left,
                    // so gaps fall only between covers: four books get left margins of 0, m, m and
                    // m.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_read, null);
                    if (llBookGroup.getChildCount() >= 1) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(bookMargin, 0, 0, 0);
                        view.setLayoutParams(layoutParams);
                    }
                    ImageView ivBookCover = (ImageView) view.findViewById(R.id.iv_item_read_book_cover);
                    TextView tvBookName = (TextView) view.findViewById(R.id.tv_item_read_book_name);
                    GlideManager.getInstance().displayImage(context, bean.getDomainUrl() + bean.getImgUrl(), ivBookCover, R.drawable.ic_default_cover,
                            R.drawable.ic_default_cover);
                    tvBookName.setText(bean.getBookName());
                    // Each cover's listener captures its own bean, so a tap reports the book that
                    // was tapped.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onReadBookClick(bean);
                            }
                        }
                    });
                    llBookGroup.addView(view);
                }
            }
        }
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item_other_book_group)
        LinearLayout llBookGroup;

        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindOtherBooks(Context context, final OnItemActionListener listener, BaseBookOtherInfo resultInfo) {
            // Same reset as the hot-read row: each bind rebuilds one inflated row per related
            // book, and resultInfo must be non-null.
            llBookGroup.removeAllViews();
            List<BookOtherInfo> otherBooks = resultInfo.getResult();
            if (otherBooks != null) {
                for (final BookOtherInfo bean : otherBooks) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_book_list_layout, null);
                    ImageView ivBookCover = (ImageView) view.findViewById(R.id.iv_item_book_list_cover);
                    TextView tvBookName = (TextView) view.findViewById(R.id.tv_item_book_list_name);
                    TextView tvBookDes = (TextView) view.findViewById(R.id.tv_item_book_list_des);
                    TextView tvAuthor = (TextView) view.findViewById(R.id.tv_item_book_list_author);
                    TextView tvType = (TextView) view.findViewById(R.id.tv_item_book_list_type);
                    GlideManager.getInstance().displayImage(context, bean.getDomainUrl() + bean.getImgUrl(), ivBookCover, R.drawable.ic_default_cover,
                            R.drawable.ic_default_cover);
                    tvBookName.setText(bean.getBookName());
                    // This removes CRLF line breaks so the description stays on one line.
                    tvBookDes.setText(bean.getIntroduction() == null ? "" : bean.getIntroduction().replaceAll("\r\n", ""));
                    tvAuthor.setText(bean.getAuthorName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onOtherBookClick(bean);
                            }
                        }
                    });
                    // Every row is freshly inflated, so a pindao outside 1 to 3 keeps the layout's
                    // default badge style rather than another book's colours.
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(bean.getSecName());
                    switch (bean.getPindao()) {
                        case 1:
                            tvType.setBackgroundResource(R.drawable.shape_book_state_man);
                            tvType.setTextColor(context.getResources().getColor(R.color.light_blue_9CBDFF));
                            break;
                        case 2:
                            tvType.setBackgroundResource(R.drawable.shape_book_state_woman);
                            tvType.setTextColor(context.getResources().getColor(R.color.pink_FF9AB8));
                            break;
                        case 3:
                            tvType.setBackgroundResource(R.drawable.shape_book_state_published);
                            tvType.setTextColor(context.getResources().getColor(R.color.light_yellow_FEC981));
                            break;
                    }

                    llBookGroup.addView(view);
                }
            }
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_item_title_type_name)
        TextView tvTypeName;
        @Bind(R.id.tv_item_title_type_change)
        TextView tvChange;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * titleInfo must not be null.
         */
        void bindTitle(final OnItemActionListener listener, BookTitleInfo titleInfo) {
            tvTypeName.setText(titleInfo.getName());
            // Type 0 hides the change control, and type 1 shows it and wires it to
            // onTitleChangeClick. Any other type leaves tvChange as this holder's last bind left
            // it.
            switch (titleInfo.getType()) {
                case 0:
                    tvChange.setVisibility(View.GONE);
                    break;
                case 1:
                    tvChange.setVisibility(View.VISIBLE);
                    tvChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onTitleChangeClick();
                            }
                        }
                    });
                    break;
            }
        }
    }

}
