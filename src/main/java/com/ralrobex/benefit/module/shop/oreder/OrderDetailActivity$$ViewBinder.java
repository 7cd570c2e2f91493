/*
 * Binds the order-detail activity's title, pull-to-refresh list and three amount labels to its
 * fields by id. ButterKnife.bind(activity) calls bind once after the layout is set, and unbind
 * nulls the same fields.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is not under source, and
    // castView converts the view to the field's type. No click listeners are attached in this
    // binder.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.tvY, "field 'tvY'");
    target.tvY = finder.castView(view, R.id.tvY, "field 'tvY'");
    view = finder.findRequiredView(source, R.id.tvS, "field 'tvS'");
    target.tvS = finder.castView(view, R.id.tvS, "field 'tvS'");
    view = finder.findRequiredView(source, R.id.tvH, "field 'tvH'");
    target.tvH = finder.castView(view, R.id.tvH, "field 'tvH'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
    target.tvY = null;
    target.tvS = null;
    target.tvH = null;
  }
}
