/*
 * Finds the title bar and the PullToFresh list in the view hierarchy that the finder searches,
 * then casts each to its widget type and assigns it to the activity's fields. unbind nulls both
 * fields again.
 */
package com.ralrobex.benefit.module.shop.addressmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    // The cast here is to PullToFresh, so the pull_refresh_list view in this screen's layout has
    // to be that widget.
    target.pullRefreshList = (PullToFresh) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
