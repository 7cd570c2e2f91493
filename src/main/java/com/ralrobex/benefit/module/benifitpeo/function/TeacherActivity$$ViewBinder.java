/*
 * Wires the views of the TeacherActivity layout into its fields and routes taps on the submit
 * button to onViewClicked. bind looks up each view by id in the source, requires it to exist,
 * casts it to the field's declared type and assigns it. unbind nulls the same nine fields, so the
 * activity no longer holds any of the views.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class TeacherActivity$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.TeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.spinnerJi, "field 'spinnerJi'");
    target.spinnerJi = finder.castView(view, R.id.spinnerJi, "field 'spinnerJi'");
    view = finder.findRequiredView(source, R.id.etAdress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.etAdress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.etAge, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.etAge, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etYear, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.etYear, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.etPeopleId, "field 'etPeopleId'");
    target.etPeopleId = finder.castView(view, R.id.etPeopleId, "field 'etPeopleId'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Must mirror bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.spinnerJi = null;
    target.etAdress = null;
    target.etAge = null;
    target.etPhone = null;
    target.etYear = null;
    target.etPeopleId = null;
    target.button = null;
  }
}
