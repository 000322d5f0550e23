/*
 * Attaches the checkout-account layout's views to the activity's fields through ButterKnife's
 * Finder and sends clicks from four of those views (button, forget link, QQ and WX icons) to the
 * activity's single onViewClicked, which tells them apart by view id. bind must run once the
 * layout is in place, since each lookup is required; unbind clears the six stored fields.
 */
package com.ixneren.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xinmiao.mfqbxs.R;

public class CheckoutAccountActivity$$ViewBinder<T extends CheckoutAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_checkout_account_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_checkout_account_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_checkout_account_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_checkout_account_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_checkout_account_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_checkout_account_tip, "field 'tvTip'");
    // The description string names both the field and the method, so a missing view reports both
    // uses in its failure message.
    view = finder.findRequiredView(source, R.id.btn_checkout_account, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn_checkout_account, "field 'btn'");
    // A debouncing listener drops clicks that arrive in quick succession before doClick runs, on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_checkout_account_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_checkout_account_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checkout_account_third_login_group, "field 'llThirdLoginGroup'");
    target.llThirdLoginGroup = finder.castView(view, R.id.ll_checkout_account_third_login_group, "field 'llThirdLoginGroup'");
    // The QQ icon has no field, only a click handler, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_checkout_account_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WX icon, like the QQ icon, is looked up only to attach the shared click handler.
    view = finder.findRequiredView(source, R.id.iv_checkout_account_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls only the fields; the click listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.etAccount = null;
    target.etPwd = null;
    target.tvTip = null;
    target.btn = null;
    target.tvForget = null;
    target.llThirdLoginGroup = null;
  }
}
