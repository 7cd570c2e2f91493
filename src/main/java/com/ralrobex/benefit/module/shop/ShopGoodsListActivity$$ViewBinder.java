/*
 * Finds the title bar and the pull-to-refresh list in the view hierarchy that the finder searches,
 * then casts each to its widget type and stores it on the activity. unbind sets both fields back
 * to null.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class ShopGoodsListActivity$$ViewBinder<T extends ShopGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming 'title' when the id is absent, so the
    // field is never left silently null by a layout that lacks it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
