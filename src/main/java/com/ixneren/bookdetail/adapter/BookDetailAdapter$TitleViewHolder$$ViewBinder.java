/*
 * Binds TitleViewHolder's name text and change text from their ids when the holder is built, and
 * construction throws if the title layout lacks either id. unbind sets both fields back to null so
 * the holder drops those views.
 */
package com.ixneren.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

public class BookDetailAdapter$TitleViewHolder$$ViewBinder<T extends BookDetailAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title_type_name, "field 'tvTypeName'");
    target.tvTypeName = finder.castView(view, R.id.tv_item_title_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tv_item_title_type_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_item_title_type_change, "field 'tvChange'");
  }

  @Override public void unbind(T target) {
    target.tvTypeName = null;
    target.tvChange = null;
  }
}
