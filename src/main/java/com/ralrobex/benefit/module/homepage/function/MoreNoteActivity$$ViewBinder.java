/*
 * Binds the title and the pull-to-refresh list of MoreNoteActivity from the given source. Each
 * view is looked up by id and cast to the field's type, with an error naming the field if it is
 * missing. unbind sets both fields back to null.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class MoreNoteActivity$$ViewBinder<T extends MoreNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
