/*
 * Connects ForgetPasswordNewPwActivity to its layout through ButterKnife. bind finds each required
 * view by id, casts it to the declared field type and stores it, and unbind clears those fields
 * again. The two password fields, etNewPassword and etNewpassword, differ only in the case of one
 * letter, so each id must match its own field exactly.
 */
package com.ralrobex.benefit.module.user.forget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class ForgetPasswordNewPwActivity$$ViewBinder<T extends ForgetPasswordNewPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<MyTitleLayout>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.<PasswdEditText>castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.etNewpassword, "field 'etNewpassword'");
    target.etNewpassword = finder.<PasswdEditText>castView(view, R.id.etNewpassword, "field 'etNewpassword'");
    // Here the submit button is both stored in a field and given the debouncing listener that
    // calls onViewClicked, so unbind also clears buttonSubmit.
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.<Button>castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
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
    target.etNewPassword = null;
    target.etNewpassword = null;
    target.buttonSubmit = null;
  }
}
