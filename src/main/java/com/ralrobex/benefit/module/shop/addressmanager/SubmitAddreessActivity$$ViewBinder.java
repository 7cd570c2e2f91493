/*
 * Copies the activity's views into its fields by resource id and wires the delete label's click to
 * onDeleteClicked. ButterKnife.bind(activity) runs bind once after the layout is set, and unbind
 * clears the same fields.
 */
package com.ralrobex.benefit.module.shop.addressmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class SubmitAddreessActivity$$ViewBinder<T extends SubmitAddreessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks the id up under source and fails with the quoted description if
   * the id is absent, so a layout missing any of these ids stops binding at that line. castView
   * then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etAdress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.etAdress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tvDele, "field 'tvDele' and method 'onDeleteClicked'");
    target.tvDele = finder.castView(view, R.id.tvDele, "field 'tvDele'");
    // The listener is ButterKnife's debouncing type, which drops further clicks until its
    // re-enable step, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  /**
   * Clears every field that bind set, so the target no longer references the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.etPhone = null;
    target.etAdress = null;
    target.button = null;
    target.tvDele = null;
  }
}
