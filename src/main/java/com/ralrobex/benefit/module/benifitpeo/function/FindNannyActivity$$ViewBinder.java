/*
 * Binds the views of FindNannyActivity's layout to its fields and wires its two click handlers,
 * then releases those field references on unbind. bind looks up each view by id in the given
 * source, casts it to the field's declared type and stores it on the target. For tvTime and button
 * it also attaches a click listener that calls back into the activity. unbind nulls every field
 * that bind set, so bind must run before the fields are used and unbind undoes it.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class FindNannyActivity$$ViewBinder<T extends FindNannyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, in the same order as the fields are declared in the activity; any
   * failed lookup or cast aborts the rest of the binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, using the quoted description
    // in its message, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    // The description names both the field and the method because this one view supplies the
    // tvTime field and is also the click source for onTimeClicked.
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onTimeClicked'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on the date text opens at most one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etRelation, "field 'etRelation'");
    target.etRelation = finder.castView(view, R.id.etRelation, "field 'etRelation'");
    view = finder.findRequiredView(source, R.id.rbRank1, "field 'rbRank1'");
    target.rbRank1 = finder.castView(view, R.id.rbRank1, "field 'rbRank1'");
    view = finder.findRequiredView(source, R.id.rbRank22, "field 'rbRank22'");
    target.rbRank22 = finder.castView(view, R.id.rbRank22, "field 'rbRank22'");
    view = finder.findRequiredView(source, R.id.rbRank33, "field 'rbRank33'");
    target.rbRank33 = finder.castView(view, R.id.rbRank33, "field 'rbRank33'");
    view = finder.findRequiredView(source, R.id.rgChildNum, "field 'rgChildNum'");
    target.rgChildNum = finder.castView(view, R.id.rgChildNum, "field 'rgChildNum'");
    view = finder.findRequiredView(source, R.id.rbFood11, "field 'rbFood11'");
    target.rbFood11 = finder.castView(view, R.id.rbFood11, "field 'rbFood11'");
    view = finder.findRequiredView(source, R.id.rbFood22, "field 'rbFood22'");
    target.rbFood22 = finder.castView(view, R.id.rbFood22, "field 'rbFood22'");
    view = finder.findRequiredView(source, R.id.rgRank, "field 'rgRank'");
    target.rgRank = finder.castView(view, R.id.rgRank, "field 'rgRank'");
    view = finder.findRequiredView(source, R.id.rbTuina11, "field 'rbTuina11'");
    target.rbTuina11 = finder.castView(view, R.id.rbTuina11, "field 'rbTuina11'");
    view = finder.findRequiredView(source, R.id.rbTuina22, "field 'rbTuina22'");
    target.rbTuina22 = finder.castView(view, R.id.rbTuina22, "field 'rbTuina22'");
    view = finder.findRequiredView(source, R.id.rgWorktime, "field 'rgWorktime'");
    target.rgWorktime = finder.castView(view, R.id.rgWorktime, "field 'rgWorktime'");
    // The submit button gets the same debounced listener, which keeps a fast double tap from
    // sending the registration request twice.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textView16, "field 'textView16'");
    target.textView16 = finder.castView(view, R.id.textView16, "field 'textView16'");
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners stay on the views themselves and
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.tvTime = null;
    target.etPhone = null;
    target.etRelation = null;
    target.rbRank1 = null;
    target.rbRank22 = null;
    target.rbRank33 = null;
    target.rgChildNum = null;
    target.rbFood11 = null;
    target.rbFood22 = null;
    target.rgRank = null;
    target.rbTuina11 = null;
    target.rbTuina22 = null;
    target.rgWorktime = null;
    target.button = null;
    target.textView16 = null;
  }
}
