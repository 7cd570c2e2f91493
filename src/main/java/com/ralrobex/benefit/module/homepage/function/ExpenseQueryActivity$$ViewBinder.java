/*
 * Wires ExpenseQueryActivity's view fields to its layout: bind looks up each required view by
 * resource id in the given source and casts it to the field's declared type, and unbind nulls the
 * same five fields. bind needs the content view to be set already, because every lookup is
 * required. In ExpenseQueryActivity, ButterKnife.bind(this) in onCreate reaches it right after
 * setContentView.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class ExpenseQueryActivity$$ViewBinder<T extends ExpenseQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from source,
    // so a layout missing any of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    view = finder.findRequiredView(source, R.id.et_peopleName, "field 'etPeopleName'");
    target.etPeopleName = finder.castView(view, R.id.et_peopleName, "field 'etPeopleName'");
    view = finder.findRequiredView(source, R.id.et_peopleSocial, "field 'etPeopleSocial'");
    target.etPeopleSocial = finder.castView(view, R.id.et_peopleSocial, "field 'etPeopleSocial'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.etPeopleIdcard = null;
    target.etPeopleName = null;
    target.etPeopleSocial = null;
    target.pullRefreshList = null;
  }
}
