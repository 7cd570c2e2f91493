/*
 * Connects the four view fields of HealthBenifitActivity to views in its layout by id, casting
 * each view to the field's type. unbind nulls the same four fields. No click handlers are wired
 * here; the activity sets its own.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

// Generated code from Butter Knife. Do not modify!
public class HealthBenifitActivity$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.HealthBenifitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * pullRefreshList is bound to the id pull_refresh_list, so the field name and the layout id
   * differ. findRequiredView fails if any of the four ids is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftGo, "field 'ivLeftGo'");
    target.ivLeftGo = finder.castView(view, R.id.ivLeftGo, "field 'ivLeftGo'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.fragLayout, "field 'fragLayout'");
    target.fragLayout = finder.castView(view, R.id.fragLayout, "field 'fragLayout'");
  }

  /**
   * Clears the references set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivLeftGo = null;
    target.banner = null;
    target.pullRefreshList = null;
    target.fragLayout = null;
  }
}
