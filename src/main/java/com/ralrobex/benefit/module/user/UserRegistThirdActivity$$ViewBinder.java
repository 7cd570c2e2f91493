/*
 * Connects UserRegistThirdActivity's view fields to the views in its inflated layout and sends
 * submit-button taps to its onViewClicked method. bind finds each required view by id in the
 * source, casts it into the matching field of the target, and attaches a click listener to the
 * submit button. unbind clears the same seven fields. bind can only succeed once the layout has
 * been set, because findRequiredView reports an error, using the quoted description, when an id is
 * missing.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;
import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.TimeButton;

public class UserRegistThirdActivity$$ViewBinder<T extends UserRegistThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.timebutton, "field 'timebutton'");
    target.timebutton = finder.castView(view, R.id.timebutton, "field 'timebutton'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    // etNewpassword, with a lowercase p, is a separate field and id from etNewPassword above; the
    // activity reads the two as a password and its repeat.
    view = finder.findRequiredView(source, R.id.etNewpassword, "field 'etNewpassword'");
    target.etNewpassword = finder.castView(view, R.id.etNewpassword, "field 'etNewpassword'");
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    // DebouncingOnClickListener drops further taps until the current click has been handled, so
    // rapid taps on submit do not start two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to views of a layout that is being
    // torn down.
    target.title = null;
    target.etPhone = null;
    target.timebutton = null;
    target.etCode = null;
    target.etNewPassword = null;
    target.etNewpassword = null;
    target.buttonSubmit = null;
  }
}
