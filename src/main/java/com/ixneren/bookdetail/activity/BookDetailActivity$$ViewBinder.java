/*
 * Connects BookDetailActivity to its layout. bind looks up six views by resource id and casts each
 * one into the matching field of the target. It also gives the three bottom buttons click
 * listeners that all forward to the target's onViewClicked. unbind sets the fields back to null,
 * so they hold views only between bind and unbind.
 */
package com.ixneren.bookdetail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.iwanvi.common.view.TitleBarView;
import com.xinmiao.mfqbxs.R;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in the error, so a layout missing this view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rv_book_detail, "field 'rvBookDetail'");
    target.rvBookDetail = finder.castView(view, R.id.rv_book_detail, "field 'rvBookDetail'");
    view = finder.findRequiredView(source, R.id.iv_book_detail_read, "field 'ivRead'");
    target.ivRead = finder.castView(view, R.id.iv_book_detail_read, "field 'ivRead'");
    view = finder.findRequiredView(source, R.id.btn_book_detail_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = finder.castView(view, R.id.btn_book_detail_download, "field 'btnDownload'");
    // DebouncingOnClickListener drops repeated clicks that come in quick succession; the
    // activity's onViewClicked adds its own ClickUtils check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_book_detail_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = finder.castView(view, R.id.btn_book_detail_read, "field 'btnRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_book_detail_shelf, "field 'btnShelf' and method 'onViewClicked'");
    target.btnShelf = finder.castView(view, R.id.btn_book_detail_shelf, "field 'btnShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.titleBar = null;
    target.rvBookDetail = null;
    target.ivRead = null;
    target.btnDownload = null;
    target.btnRead = null;
    target.btnShelf = null;
  }
}
