/*
 * Fills one list row's holder with its three TextViews, looked up under the row view passed as
 * source, and unbind nulls them again.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class NoticeActivity$AddressAdapter$ViewHolder$$ViewBinder<T extends NoticeActivity.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    // The tvAddress field is read from the tvNum id, and the description string names the field,
    // so a failed lookup reports 'tvAddress' rather than the id.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvNum, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
