/*
 * Binds one list row's three TextViews to a MyAdapter.ViewHolder. Here source is the row view
 * inflated in getView, not the activity.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class PeopleJobPublicActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.PeopleJobPublicActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids must exist in item_people_job_public; otherwise bind throws and the row is
    // never shown.
    view = (View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the row views held by the holder.
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPhone = null;
  }
}
