/*
 * Fills the three TextView fields of an interrupt-list row holder from an inflated row view, and
 * clears them on unbind; the holder's constructor calls bind.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class InterruptQueryActivity$MyAdapter$ViewHolder$$ViewBinder<T extends InterruptQueryActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field tvName receives the view with id tvNum, and the error text names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvNum, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvReason = null;
  }
}
