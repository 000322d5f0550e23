/*
 * Looks up ll_item_read_book_group in the hot-read row and stores it in ReadViewHolder's
 * llBookGroup, throwing if the row lacks it; unbind sets the field back to null.
 */
package com.ixneren.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

public class BookDetailAdapter$ReadViewHolder$$ViewBinder<T extends BookDetailAdapter.ReadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_read_book_group, "field 'llBookGroup'");
    target.llBookGroup = finder.castView(view, R.id.ll_item_read_book_group, "field 'llBookGroup'");
  }

  @Override public void unbind(T target) {
    target.llBookGroup = null;
  }
}
