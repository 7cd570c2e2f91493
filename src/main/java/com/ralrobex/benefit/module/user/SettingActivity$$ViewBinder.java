/*
 * Binds SettingActivity's title bar, password row and logout button. Clicks on those two views and
 * on the update row all go to the single onViewClicked handler, which tells them apart by view id.
 * The update row is bound only for its click, so unbind has no field to clear for it.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layAlterPassword, "field 'layAlterPassword' and method 'onViewClicked'");
    target.layAlterPassword = finder.castView(view, R.id.layAlterPassword, "field 'layAlterPassword'");
    // Each view gets its own debouncing listener, and each passes the clicked view on so the
    // handler's switch can pick the branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // findRequiredView is used even without a field, so a missing layupData view still makes
    // binding fail.
    view = finder.findRequiredView(source, R.id.layupData, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.layAlterPassword = null;
    target.buttonSubmit = null;
  }
}
