/*
 * Binds the four TextViews of the adapter's first row holder from a row view and clears them again
 * on unbind, so the holder can be filled for each row it is reused for.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class HomeworkActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends HomeworkActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tvName field is filled from the view with id tvNum; the description string still names
    // the field, so an error message refers to tvName.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvNum, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvInfo = null;
  }
}
