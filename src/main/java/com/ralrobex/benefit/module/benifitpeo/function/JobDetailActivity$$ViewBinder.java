/*
 * Connects JobDetailActivity's ten display fields to views in its layout. bind finds each id in
 * the source, casts the view to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null. No listeners are attached, so the screen only shows data.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class JobDetailActivity$$ViewBinder<T extends JobDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error that names the field in
    // the quoted text, and the fields after it are never set.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks against the field's declared type, so a layout view of another class, such
    // as a plain TextView where ClearEditText is declared, fails here rather than later.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvPriceD, "field 'tvPriceD'");
    target.tvPriceD = finder.castView(view, R.id.tvPriceD, "field 'tvPriceD'");
    view = finder.findRequiredView(source, R.id.tvEducation, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.tvEducation, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.tvYearNum, "field 'tvYearNum'");
    target.tvYearNum = finder.castView(view, R.id.tvYearNum, "field 'tvYearNum'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.etpeopleNum, "field 'etpeopleNum'");
    target.etpeopleNum = finder.castView(view, R.id.etpeopleNum, "field 'etpeopleNum'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etWork, "field 'etWork'");
    target.etWork = finder.castView(view, R.id.etWork, "field 'etWork'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field is null, and the activity no longer holds references to the
    // layout's views.
    target.title = null;
    target.tvJobName = null;
    target.tvCompanyName = null;
    target.tvPriceD = null;
    target.tvEducation = null;
    target.tvYearNum = null;
    target.tvAddress = null;
    target.etpeopleNum = null;
    target.etPhone = null;
    target.etWork = null;
  }
}
