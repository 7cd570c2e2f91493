/*
 * Fills the four view fields of JobRegisterActivity from views found by resource id in the given
 * source, and clears them again. bind looks up each view as required and then casts it to the
 * field's type, using the quoted field name in any error. unbind nulls the same four fields. bind
 * has to run before the activity touches title, banner, tvJobGo or pullRefreshList.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.youth.banner.Banner;

public class JobRegisterActivity$$ViewBinder<T extends JobRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvJobGo, "field 'tvJobGo'");
    target.tvJobGo = finder.castView(view, R.id.tvJobGo, "field 'tvJobGo'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.banner = null;
    target.tvJobGo = null;
    target.pullRefreshList = null;
  }
}
