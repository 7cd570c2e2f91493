/*
 * Connects CancelOnlineActivity's title field to its layout view: bind looks the view up and casts
 * it, and unbind sets the field back to null.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class CancelOnlineActivity$$ViewBinder<T extends CancelOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
