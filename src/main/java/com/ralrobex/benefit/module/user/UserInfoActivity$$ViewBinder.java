/*
 * Connects the seventeen views of the registration screen in UserInfoActivity to its fields,
 * attaches the submit handler, and releases everything on unbind. Each entry looks a view up by id
 * in source, fails if it is missing, and casts it to the declared field type, so an id or
 * widget-type change in the layout must be matched by the activity field. The submit button is the
 * only view given a listener here; the spinners and the code button get their listeners inside the
 * activity itself. unbind nulls every field that bind assigned.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.dbSex, "field 'dbSex'");
    target.dbSex = finder.castView(view, R.id.dbSex, "field 'dbSex'");
    view = finder.findRequiredView(source, R.id.dbNation, "field 'dbNation'");
    target.dbNation = finder.castView(view, R.id.dbNation, "field 'dbNation'");
    view = finder.findRequiredView(source, R.id.imPersonpic, "field 'imPersonpic'");
    target.imPersonpic = finder.castView(view, R.id.imPersonpic, "field 'imPersonpic'");
    view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    view = finder.findRequiredView(source, R.id.etEducation, "field 'etEducation'");
    target.etEducation = finder.castView(view, R.id.etEducation, "field 'etEducation'");
    view = finder.findRequiredView(source, R.id.etProfession, "field 'etProfession'");
    target.etProfession = finder.castView(view, R.id.etProfession, "field 'etProfession'");
    view = finder.findRequiredView(source, R.id.etCarCode, "field 'etCarCode'");
    target.etCarCode = finder.castView(view, R.id.etCarCode, "field 'etCarCode'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.timebutton, "field 'timebutton'");
    target.timebutton = finder.castView(view, R.id.timebutton, "field 'timebutton'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished dispatching, so a fast double tap starts one submission rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    // etNewPassword and etNewpassword are two distinct ids that differ only in case; the activity
    // compares their texts as password and confirmation.
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.etNewpassword, "field 'etNewpassword'");
    target.etNewpassword = finder.castView(view, R.id.etNewpassword, "field 'etNewpassword'");
  }

  /**
   * After this runs, any code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvAccount = null;
    target.etName = null;
    target.dbSex = null;
    target.dbNation = null;
    target.imPersonpic = null;
    target.etPeopleIdcard = null;
    target.etEducation = null;
    target.etProfession = null;
    target.etCarCode = null;
    target.etAddress = null;
    target.etPhone = null;
    target.timebutton = null;
    target.etCode = null;
    target.buttonSubmit = null;
    target.etNewPassword = null;
    target.etNewpassword = null;
  }
}
