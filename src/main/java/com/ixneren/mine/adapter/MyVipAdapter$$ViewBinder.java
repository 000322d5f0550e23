/*
 * Fills MyVipAdapter's four TextView fields from views found in source by their ids, failing on a
 * missing id or a wrong view type. No click handlers are attached.
 */
package com.ixneren.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

// Generated code from Butter Knife. Do not modify!
public class MyVipAdapter$$ViewBinder<T extends MyVipAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vip_days, "field 'tvVipDays'");
    target.tvVipDays = finder.castView(view, R.id.tv_vip_days, "field 'tvVipDays'");
    view = finder.findRequiredView(source, R.id.tv_vip_discount, "field 'tvVipDiscount'");
    target.tvVipDiscount = finder.castView(view, R.id.tv_vip_discount, "field 'tvVipDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vip_cost_coin, "field 'tvVipCostCoin'");
    target.tvVipCostCoin = finder.castView(view, R.id.tv_vip_cost_coin, "field 'tvVipCostCoin'");
    view = finder.findRequiredView(source, R.id.tv_vip_costing_coin, "field 'tvVipCostingCoin'");
    target.tvVipCostingCoin = finder.castView(view, R.id.tv_vip_costing_coin, "field 'tvVipCostingCoin'");
  }

  /**
   * Setting the same four fields back to null drops the adapter's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tvVipDays = null;
    target.tvVipDiscount = null;
    target.tvVipCostCoin = null;
    target.tvVipCostingCoin = null;
  }
}
