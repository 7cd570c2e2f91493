/*
 * Fills one order-item row holder with its name, quantity and price labels. They are looked up
 * inside the row view that the holder's constructor passes as source, and unbind nulls them again.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class OrderDetailActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OrderDetailActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A row layout lacking any of these ids makes binding fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvNum = null;
    target.tvPrice = null;
  }
}
