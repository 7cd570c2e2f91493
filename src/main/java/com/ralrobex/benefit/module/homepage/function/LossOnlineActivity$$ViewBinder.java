/*
 * Looks up the title view in the given source and stores it in LossOnlineActivity's title field,
 * throwing if the id is missing; unbind sets that field back to null.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class LossOnlineActivity$$ViewBinder<T extends LossOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
