/*
 * Wires the InfoRegisterActivity layout to its fields and click handlers. bind looks up each
 * required view by id in the given source and casts it into the matching field of the target. For
 * the four layout rows it also attaches a debouncing click listener that forwards to the activity.
 * unbind clears the same five fields afterwards.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class InfoRegisterActivity$$ViewBinder<T extends InfoRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layNanny, "field 'layNanny' and method 'onViewClicked'");
    target.layNanny = finder.castView(view, R.id.layNanny, "field 'layNanny'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables, so a fast double tap
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layTeature, "field 'layTeature' and method 'onViewClicked'");
    target.layTeature = finder.castView(view, R.id.layTeature, "field 'layTeature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layForNanny, "field 'layForNanny' and method 'onViewClicked'");
    target.layForNanny = finder.castView(view, R.id.layForNanny, "field 'layForNanny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layFindTeacher, "field 'layFindTeacher' and method 'onViewClicked'");
    target.layFindTeacher = finder.castView(view, R.id.layFindTeacher, "field 'layFindTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three rows, this one calls the no-argument overload, which handles only
        // the find-teacher case.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners attached in bind stay on the views.
    target.title = null;
    target.layNanny = null;
    target.layTeature = null;
    target.layForNanny = null;
    target.layFindTeacher = null;
  }
}
