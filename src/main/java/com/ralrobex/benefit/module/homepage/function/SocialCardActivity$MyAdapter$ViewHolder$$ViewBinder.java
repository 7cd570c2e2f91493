/*
 * Binds the three text views of one list row into a SocialCardActivity.MyAdapter.ViewHolder and
 * releases them on unbind. The holder's constructor runs this bind against the inflated row view.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class SocialCardActivity$MyAdapter$ViewHolder$$ViewBinder<T extends SocialCardActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tvAddress is filled from the view with id tvNum, so the holder's field name and
    // the layout id differ for this row.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvNum, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
