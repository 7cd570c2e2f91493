/*
 * Binds the three text views of a first-layout row into a ViewHolder0, and sets them back to null
 * on unbind.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class HomemakingBenifitActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends HomemakingBenifitActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tvName field receives the view whose id is tvNum, while the error description still says
    // tvName.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvNum, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvInfo = null;
  }
}
