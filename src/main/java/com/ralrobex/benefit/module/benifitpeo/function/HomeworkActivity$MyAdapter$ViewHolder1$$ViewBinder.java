/*
 * Binds the single tvInfo TextView of the second row holder from a row view, and on unbind sets it
 * back to null.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class HomeworkActivity$MyAdapter$ViewHolder1$$ViewBinder<T extends HomeworkActivity.MyAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with an error if the row layout lacks tvInfo.
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
  }

  @Override public void unbind(T target) {
    target.tvInfo = null;
  }
}
