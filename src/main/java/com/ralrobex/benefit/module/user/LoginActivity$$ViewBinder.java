/*
 * Generated binder for LoginActivity. It looks up the title, both edit texts, the login button and
 * the two text links, and casts each one to its field type. Clicks on the button and both links
 * are routed to onViewClicked. unbind nulls every field but leaves the click listeners on the
 * views.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;
import cc.ibooker.zedittextlib.PasswdEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.clearEditText, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, R.id.clearEditText, "field 'clearEditText'");
    view = finder.findRequiredView(source, R.id.passwdEditText, "field 'passwdEditText'");
    target.passwdEditText = finder.castView(view, R.id.passwdEditText, "field 'passwdEditText'");
    // The description names both the field and the handler method, so a missing-view error says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.btLogin, "field 'btLogin'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap sends one login request. The clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired the same way as the login button; all three clickable views share the one handler.
    view = finder.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tvForget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.clearEditText = null;
    target.passwdEditText = null;
    target.btLogin = null;
    target.tvForget = null;
    target.tvRegister = null;
  }
}
