/*
 * Binds MineJobActivity's annotated fields to views looked up by id in the given source and routes
 * the submit button's clicks to onViewClicked. bind must run before any field is read, and unbind
 * clears the same fields afterwards.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class MineJobActivity$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.MineJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // text names the field in that error, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.spinnerJi, "field 'spinnerJi'");
    target.spinnerJi = finder.castView(view, R.id.spinnerJi, "field 'spinnerJi'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etAge, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.etAge, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etYear, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.etYear, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.etIt, "field 'etIt'");
    target.etIt = finder.castView(view, R.id.etIt, "field 'etIt'");
    // This id backs both a field and a click handler, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debouncing listener keeps several rapid taps from each starting a separate submission.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etEducation, "field 'etEducation'");
    target.etEducation = finder.castView(view, R.id.etEducation, "field 'etEducation'");
  }

  /**
   * Nulls exactly the fields assigned in bind; the click listener is left set on the button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.spinnerJi = null;
    target.etPrice = null;
    target.etAge = null;
    target.etPhone = null;
    target.etYear = null;
    target.etIt = null;
    target.button = null;
    target.etEducation = null;
  }
}
