/*
 * Connects the job publishing screen's layout views to the activity's fields, and clears them
 * again when unbound. bind looks each view up by id, which fails when the view is absent, casts it
 * to the field's type and stores it. The location text view also gets a debounced click listener
 * that calls onCityClicked. unbind nulls the same twelve fields, so the activity no longer holds
 * the views.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class JobPublishActivity$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.JobPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.spinnerJi, "field 'spinnerJi'");
    target.spinnerJi = finder.castView(view, R.id.spinnerJi, "field 'spinnerJi'");
    view = finder.findRequiredView(source, R.id.etPriceD, "field 'etPriceD'");
    target.etPriceD = finder.castView(view, R.id.etPriceD, "field 'etPriceD'");
    view = finder.findRequiredView(source, R.id.etPriceG, "field 'etPriceG'");
    target.etPriceG = finder.castView(view, R.id.etPriceG, "field 'etPriceG'");
    view = finder.findRequiredView(source, R.id.etEducation, "field 'etEducation'");
    target.etEducation = finder.castView(view, R.id.etEducation, "field 'etEducation'");
    view = finder.findRequiredView(source, R.id.etYear, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.etYear, "field 'etYear'");
    // The description names both the field and the method, so a missing view reports that both of
    // them depend on it.
    view = finder.findRequiredView(source, R.id.etIt, "field 'etIt' and method 'onCityClicked'");
    target.etIt = finder.castView(view, R.id.etIt, "field 'etIt'");
    // DebouncingOnClickListener drops clicks that arrive close together, so one tap opens one
    // picker rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.etpeopleNum, "field 'etpeopleNum'");
    target.etpeopleNum = finder.castView(view, R.id.etpeopleNum, "field 'etpeopleNum'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etWork, "field 'etWork'");
    target.etWork = finder.castView(view, R.id.etWork, "field 'etWork'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; after this the activity must not reach the views through
    // these fields.
    target.title = null;
    target.etName = null;
    target.spinnerJi = null;
    target.etPriceD = null;
    target.etPriceG = null;
    target.etEducation = null;
    target.etYear = null;
    target.etIt = null;
    target.button = null;
    target.etpeopleNum = null;
    target.etPhone = null;
    target.etWork = null;
  }
}
