/*
 * Fills the sixteen view fields of a book-detail header holder from its inflated row, and clears
 * them again. bind runs when HeaderViewHolder's constructor calls ButterKnife.bind(this,
 * itemView). For each field, bind finds the view by its id in source, casts it to the field's
 * declared type and stores it on target. unbind sets the same sixteen fields back to null. The
 * quoted field names only appear in the error text if a lookup or cast fails.
 */
package com.ixneren.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

public class BookDetailAdapter$HeaderViewHolder$$ViewBinder<T extends BookDetailAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for each lookup and cast pair. A widget whose class does not
    // match the field's declared type fails at the cast step, so changing a field type means
    // changing the layout widget too.
    view = finder.findRequiredView(source, R.id.iv_item_header_book_cover, "field 'ivBookCover'");
    target.ivBookCover = finder.castView(view, R.id.iv_item_header_book_cover, "field 'ivBookCover'");
    view = finder.findRequiredView(source, R.id.iv_item_header_book_tip, "field 'ivBookTip'");
    target.ivBookTip = finder.castView(view, R.id.iv_item_header_book_tip, "field 'ivBookTip'");
    view = finder.findRequiredView(source, R.id.rl_item_header_book_cover, "field 'rlBookCover'");
    target.rlBookCover = finder.castView(view, R.id.rl_item_header_book_cover, "field 'rlBookCover'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_name, "field 'tvBookName'");
    target.tvBookName = finder.castView(view, R.id.tv_item_header_book_name, "field 'tvBookName'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_item_header_book_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_item_header_book_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_item_header_book_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.ll_item_header_book_value, "field 'llBookValue'");
    target.llBookValue = finder.castView(view, R.id.ll_item_header_book_value, "field 'llBookValue'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_price, "field 'tvBookPrice'");
    target.tvBookPrice = finder.castView(view, R.id.tv_item_header_book_price, "field 'tvBookPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_vip, "field 'tvBookVip'");
    target.tvBookVip = finder.castView(view, R.id.tv_item_header_book_vip, "field 'tvBookVip'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_introduce, "field 'tvBookIntroduce'");
    target.tvBookIntroduce = finder.castView(view, R.id.tv_item_header_book_introduce, "field 'tvBookIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_show_more, "field 'tvShowMore'");
    target.tvShowMore = finder.castView(view, R.id.tv_item_header_book_show_more, "field 'tvShowMore'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_update_time, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_item_header_book_update_time, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_new, "field 'tvBookNew'");
    target.tvBookNew = finder.castView(view, R.id.tv_item_header_book_new, "field 'tvBookNew'");
    view = finder.findRequiredView(source, R.id.tv_item_header_book_dir_name, "field 'tvDirName'");
    target.tvDirName = finder.castView(view, R.id.tv_item_header_book_dir_name, "field 'tvDirName'");
    view = finder.findRequiredView(source, R.id.rl_item_header_book_new_dir, "field 'rlNewDir'");
    target.rlNewDir = finder.castView(view, R.id.rl_item_header_book_new_dir, "field 'rlNewDir'");
  }

  /**
   * After this the fields are null, so nothing may touch them until bind runs again; dropping the
   * references lets the views be collected.
   */
  @Override public void unbind(T target) {
    target.ivBookCover = null;
    target.ivBookTip = null;
    target.rlBookCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvCount = null;
    target.tvOldPrice = null;
    target.llBookValue = null;
    target.tvBookPrice = null;
    target.tvBookVip = null;
    target.tvBookIntroduce = null;
    target.tvShowMore = null;
    target.tvUpdateTime = null;
    target.tvBookNew = null;
    target.tvDirName = null;
    target.rlNewDir = null;
  }
}
