/*
 * Looks up ll_item_other_book_group in the related-books row and stores it in OtherViewHolder's
 * llBookGroup, throwing if the row lacks it; unbind sets the field back to null.
 */
package com.ixneren.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

public class BookDetailAdapter$OtherViewHolder$$ViewBinder<T extends BookDetailAdapter.OtherViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_other_book_group, "field 'llBookGroup'");
    target.llBookGroup = finder.castView(view, R.id.ll_item_other_book_group, "field 'llBookGroup'");
  }

  @Override public void unbind(T target) {
    target.llBookGroup = null;
  }
}
