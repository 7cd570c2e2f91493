/*
 * Connects PeopleJobDetailActivity's annotated fields to views in its layout. bind looks up the
 * title bar and eight TextViews by id inside source and assigns them to the target, and unbind
 * clears the same fields. bind has to run after the content view is set, because each id is
 * searched for in source.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class PeopleJobDetailActivity$$ViewBinder<T extends com.ralrobex.benefit.module.benifitpeo.function.PeopleJobDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair finds the view by id and then
    // casts it to the field's type. The quoted description goes into the exception when a required
    // id is absent or the view has the wrong type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = (TextView) finder.castView(view, R.id.etName, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.etpre, "field 'etpre'");
    target.etpre = (TextView) finder.castView(view, R.id.etpre, "field 'etpre'");
    view = (View) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = (TextView) finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = (View) finder.findRequiredView(source, R.id.etAge, "field 'etAge'");
    target.etAge = (TextView) finder.castView(view, R.id.etAge, "field 'etAge'");
    view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (TextView) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.etEducation, "field 'etEducation'");
    target.etEducation = (TextView) finder.castView(view, R.id.etEducation, "field 'etEducation'");
    view = (View) finder.findRequiredView(source, R.id.etYear, "field 'etYear'");
    target.etYear = (TextView) finder.castView(view, R.id.etYear, "field 'etYear'");
    view = (View) finder.findRequiredView(source, R.id.etIt, "field 'etIt'");
    target.etIt = (TextView) finder.castView(view, R.id.etIt, "field 'etIt'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the views be collected after unbind; any later use of these
    // fields in the target sees null.
    target.title = null;
    target.etName = null;
    target.etpre = null;
    target.etPrice = null;
    target.etAge = null;
    target.etPhone = null;
    target.etEducation = null;
    target.etYear = null;
    target.etIt = null;
  }
}
