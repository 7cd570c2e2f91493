/*
 * Binds NoticeActivity's title bar and pull-to-refresh list from the inflated view tree, and
 * clears both fields on unbind. ButterKnife.bind in onCreate drives bind, and the finder fails at
 * once with the quoted field description if either id is missing or its view has the wrong type.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
