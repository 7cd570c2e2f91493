/*
 * Binds the four text views of one order row onto a ViewHolder, and is called from the holder's
 * constructor each time a row view is inflated. unbind nulls all four fields again.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class OrderListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OrderListActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    // The pay-type field is looked up by the id tvNum, not by a pay-type id, so the row layout
    // must keep that id on the view for tvPayType to resolve.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tvNum, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvSatuse, "field 'tvSatuse'");
    target.tvSatuse = finder.castView(view, R.id.tvSatuse, "field 'tvSatuse'");
  }

  @Override
  public void unbind(T target) {
    target.tvOrder = null;
    target.tvPayType = null;
    target.tvTime = null;
    target.tvSatuse = null;
  }
}
