/*
 * Connects SearchNewActivity's five view fields to their views in the layout, and sends taps on
 * the history icon to onViewClicked. bind looks up each view by id in the source and casts it to
 * the field's type. unbind sets the same five fields back to null, so the activity no longer holds
 * the views.
 */
package com.ixneren.search.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xinmiao.mfqbxs.R;

public class SearchNewActivity$$ViewBinder<T extends SearchNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and the method, so an error about a missing view says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_search_new_history, "field 'ivSearchHistory' and method 'onViewClicked'");
    target.ivSearchHistory = finder.castView(view, R.id.iv_search_new_history, "field 'ivSearchHistory'");
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_search_new_history, "field 'lvSearchHistory'");
    target.lvSearchHistory = finder.castView(view, R.id.lv_search_new_history, "field 'lvSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search_new_history, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.ll_search_new_history, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_search_new_rank, "field 'rvSearchRank'");
    target.rvSearchRank = finder.castView(view, R.id.rv_search_new_rank, "field 'rvSearchRank'");
    view = finder.findRequiredView(source, R.id.rv_search_key_word, "field 'rvSearchKeyWord'");
    target.rvSearchKeyWord = finder.castView(view, R.id.rv_search_key_word, "field 'rvSearchKeyWord'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields, in the same order, that bind assigned.
    target.ivSearchHistory = null;
    target.lvSearchHistory = null;
    target.llSearchHistory = null;
    target.rvSearchRank = null;
    target.rvSearchKeyWord = null;
  }
}
