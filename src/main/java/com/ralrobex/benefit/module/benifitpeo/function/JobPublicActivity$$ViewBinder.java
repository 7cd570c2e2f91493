/*
 * Wires the job hall screen's title bar, image carousel and pull-to-refresh list into the matching
 * fields of a JobPublicActivity, looking each one up by its layout id and casting it to the
 * field's type; unbind clears the same three fields.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.youth.banner.Banner;

public class JobPublicActivity$$ViewBinder<T extends JobPublicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id or a view of the wrong type stops binding with a
   * message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.banner = null;
    target.pullRefreshList = null;
  }
}
