/*
 * Attaches the consume-record screen's list, both purchase links and the loading layout to the
 * activity's fields, and sends clicks on the two links to its onViewClicked. unbind clears all
 * four fields but leaves the click listeners on the views.
 */
package com.ixneren.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xinmiao.mfqbxs.R;

public class ConsumeRecordActivity$$ViewBinder<T extends ConsumeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_consume_record, "field 'rvConsumeRecord'");
    target.rvConsumeRecord = finder.castView(view, R.id.rv_consume_record, "field 'rvConsumeRecord'");
    // The copper link is both stored and given a debounced click handler, hence the combined
    // description.
    view = finder.findRequiredView(source, R.id.tv_buy_copper, "field 'tvBuyCopper' and method 'onViewClicked'");
    target.tvBuyCopper = finder.castView(view, R.id.tv_buy_copper, "field 'tvBuyCopper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'onViewClicked'");
    target.tvBuyVip = finder.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loading layout is stored only; its retry click is set by the activity itself, not here.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvConsumeRecord = null;
    target.tvBuyCopper = null;
    target.tvBuyVip = null;
    target.loadingLayout = null;
  }
}
