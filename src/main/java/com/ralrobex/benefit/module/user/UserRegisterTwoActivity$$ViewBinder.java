/*
 * Wires UserRegisterTwoActivity's title, five display fields and submit button to views found by
 * id in its layout, and makes a debounced submit tap call onViewClicked. unbind nulls each of the
 * same seven fields, so the activity stops holding view references once torn down. The layout must
 * already be set when bind runs, because every lookup here is required and reports an error when
 * its id is absent.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class UserRegisterTwoActivity$$ViewBinder<T extends UserRegisterTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Despite the et prefix, these five fields are cast to TextView, which matches their declared
    // type in the activity.
    view = finder.findRequiredView(source, R.id.et_peopleName, "field 'etPeopleName'");
    target.etPeopleName = finder.castView(view, R.id.et_peopleName, "field 'etPeopleName'");
    view = finder.findRequiredView(source, R.id.et_peopleSocial, "field 'etPeopleSocial'");
    target.etPeopleSocial = finder.castView(view, R.id.et_peopleSocial, "field 'etPeopleSocial'");
    view = finder.findRequiredView(source, R.id.et_Account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_Account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_Bank, "field 'etBank'");
    target.etBank = finder.castView(view, R.id.et_Bank, "field 'etBank'");
    view = finder.findRequiredView(source, R.id.etStatus, "field 'etStatus'");
    target.etStatus = finder.castView(view, R.id.etStatus, "field 'etStatus'");
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    // Debouncing lets only one of several quick taps reach onViewClicked, so the next screen is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, including buttonSubmit, whose listener was attached there.
    target.title = null;
    target.etPeopleName = null;
    target.etPeopleSocial = null;
    target.etAccount = null;
    target.etBank = null;
    target.etStatus = null;
    target.buttonSubmit = null;
  }
}
