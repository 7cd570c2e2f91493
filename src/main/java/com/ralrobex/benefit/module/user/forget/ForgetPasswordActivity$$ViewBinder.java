/*
 * Connects ForgetPasswordActivity to its layout through ButterKnife. bind looks up the title,
 * phone field, countdown button and code field by id, casts each one to its declared type and
 * stores it on the activity, then sends taps on the submit button to onViewClicked. unbind clears
 * the same four fields, so the activity stops holding those views once it is unbound.
 */
package com.ralrobex.benefit.module.user.forget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.TimeButton;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<MyTitleLayout>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.<ClearEditText>castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.timebutton, "field 'timebutton'");
    target.timebutton = finder.<TimeButton>castView(view, R.id.timebutton, "field 'timebutton'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.<ClearEditText>castView(view, R.id.etCode, "field 'etCode'");
    // The submit button only gets a listener and is never stored in a field, which is why unbind
    // has no entry for it.
    view = finder.findRequiredView(source, R.id.buttonSubmit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.etPhone = null;
    target.timebutton = null;
    target.etCode = null;
  }
}
