/*
 * Wires CompanyInfoActivity's views to its fields once its layout is set. bind looks up each
 * required id in source, casts it into the matching target field, and sends clicks on the two
 * image views through a debouncing listener to onViewClicked. unbind nulls the same fields.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than leaving
   * a field null; the quoted descriptions name the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etAdress, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.etAdress, "field 'etAdress'");
    view = finder.findRequiredView(source, R.id.etAge, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.etAge, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.imCompany, "field 'imCompany' and method 'onViewClicked'");
    target.imCompany = finder.castView(view, R.id.imCompany, "field 'imCompany'");
    // Both image views share onViewClicked, which tells them apart by view id; the debouncing
    // wrapper drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imLogo, "field 'imLogo' and method 'onViewClicked'");
    target.imLogo = finder.castView(view, R.id.imLogo, "field 'imLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
  }

  /**
   * Clears every field that bind set, releasing the view references; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etName = null;
    target.etAdress = null;
    target.etAge = null;
    target.imCompany = null;
    target.imLogo = null;
    target.button = null;
    target.etPhone = null;
  }
}
