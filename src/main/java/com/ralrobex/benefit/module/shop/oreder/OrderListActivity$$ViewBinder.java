/*
 * Generated ButterKnife binder that fills OrderListActivity's title bar and list view from the
 * inflated layout when ButterKnife.bind runs. On unbind it clears both references, so the activity
 * no longer holds the views.
 */
package com.ralrobex.benefit.module.shop.oreder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without either
    // view fails at bind time rather than later when the field is used.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
