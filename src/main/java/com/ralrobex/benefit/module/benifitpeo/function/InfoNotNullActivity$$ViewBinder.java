/*
 * Binds InfoNotNullActivity's picture, text and title-bar views from its layout, casting each view
 * to its field's type, and sets the three fields back to null on unbind.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class InfoNotNullActivity$$ViewBinder<T extends InfoNotNullActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPictrue, "field 'ivPictrue'");
    target.ivPictrue = (ImageView) finder.castView(view, R.id.ivPictrue, "field 'ivPictrue'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // The title field is a MyTitleLayout, so the view with id title must be that widget or the
    // cast fails with an error naming the field.
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.ivPictrue = null;
    target.content = null;
    target.title = null;
  }
}
