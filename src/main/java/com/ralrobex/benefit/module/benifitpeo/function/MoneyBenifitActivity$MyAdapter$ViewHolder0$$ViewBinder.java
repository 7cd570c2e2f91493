/*
 * Fills the rate, year, title and content text fields of a ViewHolder0 from its row view, and
 * clears all four in unbind.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class MoneyBenifitActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends MoneyBenifitActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout; a missing one makes findRequiredView fail with the
   * quoted field name, and castView checks that the view is a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    target.tvRate = finder.<TextView>castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.<TextView>castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvRate = null;
    target.tvYear = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
