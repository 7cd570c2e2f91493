/*
 * Binds the registration screen's views to the activity's fields. bind looks up each required view
 * by id in source, casts it to the field's declared type and assigns it, and attaches the one
 * click handler to the submit button; unbind later clears the same fields. The binder runs through
 * ButterKnife.bind on the activity, so the content view must already be set, and it writes the
 * fields directly, which is why the activity leaves them non-private.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

/**
 * Generic over NannyRegistActivity and its subclasses, so any subclass is bound the same way,
 * since every field touched here is inherited.
 */
public class NannyRegistActivity$$ViewBinder<T extends NannyRegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views (the activity itself when bound with
   * ButterKnife.bind(this)), and finder decides how that search is done.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, when the layout has no view with
    // this id, so every id below must exist in the inflated layout or binding stops at the first
    // missing one.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the assigned field's type, here MyTitleLayout, so a view of another class
    // under this id fails at bind time rather than later.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etAdress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.etAdress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etAge, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.etAge, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.etYear, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.etYear, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.etPeopleId, "field 'etPeopleId'");
    target.etPeopleId = finder.castView(view, R.id.etPeopleId, "field 'etPeopleId'");
    view = finder.findRequiredView(source, R.id.etOther, "field 'etOther'");
    target.etOther = finder.castView(view, R.id.etOther, "field 'etOther'");
    // The description names both the field and the click method, so an error for a missing button
    // points at both uses.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The spinner is bound empty; its adapter is only set when the province list arrives.
    view = finder.findRequiredView(source, R.id.spinnerJi, "field 'spinnerJi'");
    target.spinnerJi = finder.castView(view, R.id.spinnerJi, "field 'spinnerJi'");
    view = finder.findRequiredView(source, R.id.rbRank11, "field 'rbRank11'");
    target.rbRank11 = finder.castView(view, R.id.rbRank11, "field 'rbRank11'");
    view = finder.findRequiredView(source, R.id.rbRank2, "field 'rbRank2'");
    target.rbRank2 = finder.castView(view, R.id.rbRank2, "field 'rbRank2'");
    view = finder.findRequiredView(source, R.id.rbRank3, "field 'rbRank3'");
    target.rbRank3 = finder.castView(view, R.id.rbRank3, "field 'rbRank3'");
    view = finder.findRequiredView(source, R.id.rbRank4, "field 'rbRank4'");
    target.rbRank4 = finder.castView(view, R.id.rbRank4, "field 'rbRank4'");
    view = finder.findRequiredView(source, R.id.rgNanny, "field 'rgNanny'");
    target.rgNanny = finder.castView(view, R.id.rgNanny, "field 'rgNanny'");
    view = finder.findRequiredView(source, R.id.rbRank1, "field 'rbRank1'");
    target.rbRank1 = finder.castView(view, R.id.rbRank1, "field 'rbRank1'");
    view = finder.findRequiredView(source, R.id.rbRank22, "field 'rbRank22'");
    target.rbRank22 = finder.castView(view, R.id.rbRank22, "field 'rbRank22'");
    view = finder.findRequiredView(source, R.id.rgNutritionist, "field 'rgNutritionist'");
    target.rgNutritionist = finder.castView(view, R.id.rgNutritionist, "field 'rgNutritionist'");
    view = finder.findRequiredView(source, R.id.rbFood11, "field 'rbFood11'");
    target.rbFood11 = finder.castView(view, R.id.rbFood11, "field 'rbFood11'");
    view = finder.findRequiredView(source, R.id.rbFood22, "field 'rbFood22'");
    target.rbFood22 = finder.castView(view, R.id.rbFood22, "field 'rbFood22'");
    view = finder.findRequiredView(source, R.id.rgFood, "field 'rgFood'");
    target.rgFood = finder.castView(view, R.id.rgFood, "field 'rgFood'");
    view = finder.findRequiredView(source, R.id.rbTuina11, "field 'rbTuina11'");
    target.rbTuina11 = finder.castView(view, R.id.rbTuina11, "field 'rbTuina11'");
    view = finder.findRequiredView(source, R.id.rbTuina22, "field 'rbTuina22'");
    target.rbTuina22 = finder.castView(view, R.id.rbTuina22, "field 'rbTuina22'");
    view = finder.findRequiredView(source, R.id.rgTuina, "field 'rgTuina'");
    target.rgTuina = finder.castView(view, R.id.rgTuina, "field 'rgTuina'");
    view = finder.findRequiredView(source, R.id.rbCuiru11, "field 'rbCuiru11'");
    target.rbCuiru11 = finder.castView(view, R.id.rbCuiru11, "field 'rbCuiru11'");
    // rgCuiru22 is a RadioButton despite its prefix, and it is cast as one because the field is
    // declared that way.
    view = finder.findRequiredView(source, R.id.rgCuiru22, "field 'rgCuiru22'");
    target.rgCuiru22 = finder.castView(view, R.id.rgCuiru22, "field 'rgCuiru22'");
    view = finder.findRequiredView(source, R.id.rgCuiru, "field 'rgCuiru'");
    target.rgCuiru = finder.castView(view, R.id.rgCuiru, "field 'rgCuiru'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
  }

  /**
   * Nulls every field bound above so the activity stops referencing its views; the click listener
   * stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.etAdress = null;
    target.etPrice = null;
    target.etAge = null;
    target.etYear = null;
    target.etPeopleId = null;
    target.etOther = null;
    target.button = null;
    target.spinnerJi = null;
    target.rbRank11 = null;
    target.rbRank2 = null;
    target.rbRank3 = null;
    target.rbRank4 = null;
    target.rgNanny = null;
    target.rbRank1 = null;
    target.rbRank22 = null;
    target.rgNutritionist = null;
    target.rbFood11 = null;
    target.rbFood22 = null;
    target.rgFood = null;
    target.rbTuina11 = null;
    target.rbTuina22 = null;
    target.rgTuina = null;
    target.rbCuiru11 = null;
    target.rgCuiru22 = null;
    target.rgCuiru = null;
    target.etPhone = null;
  }
}
