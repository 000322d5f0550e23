/*
 * Attaches the help screen's two radio buttons, their group and the view pager to the activity's
 * fields; the screen has no click handlers, so bind only looks up and casts, and unbind nulls the
 * four fields.
 */
package com.ixneren.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_help_use, "field 'rbUse'");
    target.rbUse = finder.castView(view, R.id.rb_help_use, "field 'rbUse'");
    view = finder.findRequiredView(source, R.id.rb_help_problem, "field 'rbProblem'");
    target.rbProblem = finder.castView(view, R.id.rb_help_problem, "field 'rbProblem'");
    view = finder.findRequiredView(source, R.id.rg_help, "field 'rgHelp'");
    target.rgHelp = finder.castView(view, R.id.rg_help, "field 'rgHelp'");
    view = finder.findRequiredView(source, R.id.vp_help, "field 'vpHelp'");
    target.vpHelp = finder.castView(view, R.id.vp_help, "field 'vpHelp'");
  }

  /**
   * Clears every field set in bind, as no listeners were attached here.
   */
  @Override
  public void unbind(T target) {
    target.rbUse = null;
    target.rbProblem = null;
    target.rgHelp = null;
    target.vpHelp = null;
  }
}
