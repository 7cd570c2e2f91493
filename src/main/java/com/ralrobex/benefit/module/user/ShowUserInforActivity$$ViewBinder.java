/*
 * Wires the six display views of ShowUserInforActivity to its fields and clears them again. bind
 * looks up each id in source through finder, which fails when a required view is absent, then
 * casts the view to the field's type. unbind sets the same six fields back to null, so the
 * activity holds no views afterwards. Any binding added to the activity needs a matching line in
 * both methods.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class ShowUserInforActivity$$ViewBinder<T extends ShowUserInforActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.dbSex, "field 'dbSex'");
    target.dbSex = finder.castView(view, R.id.dbSex, "field 'dbSex'");
    view = finder.findRequiredView(source, R.id.dbNation, "field 'dbNation'");
    target.dbNation = finder.castView(view, R.id.dbNation, "field 'dbNation'");
    view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.dbSex = null;
    target.dbNation = null;
    target.etPeopleIdcard = null;
    target.etPhone = null;
  }
}
