/*
 * Fills the time, year and title TextViews of a notice row's holder from the inflated row, and
 * clears them on unbind. The ViewHolder constructor calls bind, so these fields are set before
 * getView writes text into them.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class MoreNoteActivity$ShopAdapter$ViewHolder$$ViewBinder<T extends MoreNoteActivity.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvYear = null;
    target.tvTitle = null;
  }
}
