/*
 * Binds PasswordAlterActivity's title bar and three password fields, and sends clicks on the
 * submit button to submit(). Unbind clears the four fields but leaves the click listener on the
 * button.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class PasswordAlterActivity$$ViewBinder<T extends PasswordAlterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_oldpass, "field 'etOldpass'");
    target.etOldpass = finder.castView(view, R.id.et_oldpass, "field 'etOldpass'");
    view = finder.findRequiredView(source, R.id.et_newpass, "field 'etNewpass'");
    target.etNewpass = finder.castView(view, R.id.et_newpass, "field 'etNewpass'");
    view = finder.findRequiredView(source, R.id.et_vinewpass, "field 'etVinewpass'");
    target.etVinewpass = finder.castView(view, R.id.et_vinewpass, "field 'etVinewpass'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The debouncing listener drops a further click that arrives before the main thread has run
    // another pass, so a fast double tap calls submit only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.etOldpass = null;
    target.etNewpass = null;
    target.etVinewpass = null;
  }
}
