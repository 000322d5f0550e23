/*
 * Wires VerifyCodeActivity's four view fields to views found in source by id, and routes clicks on
 * the resend label and the submit button to target.onViewClicked. bind must run before the
 * activity touches those fields. findRequiredView fails when an id is absent, and castView fails
 * when the view is not of the field's type. unbind sets the same four fields back to null so the
 * activity stops holding the views.
 */
package com.ixneren.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class VerifyCodeActivity$$ViewBinder<T extends VerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.xinmiao.mfqbxs.R.id.tv_verify_code_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, com.xinmiao.mfqbxs.R.id.tv_verify_code_num, "field 'tvNum'");
    view = finder.findRequiredView(source, com.xinmiao.mfqbxs.R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, com.xinmiao.mfqbxs.R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, com.xinmiao.mfqbxs.R.id.tv_verify_code_send_again, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = finder.castView(view, com.xinmiao.mfqbxs.R.id.tv_verify_code_send_again, "field 'tvSendAgain'");
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach onViewClicked, which then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.xinmiao.mfqbxs.R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onViewClicked'");
    target.btnVerifyCode = finder.castView(view, com.xinmiao.mfqbxs.R.id.btn_verify_code, "field 'btnVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNum = null;
    target.etVerifyCode = null;
    target.tvSendAgain = null;
    target.btnVerifyCode = null;
  }
}
