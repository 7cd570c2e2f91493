/*
 * Wires FacePicCollectActivity's layout views into its annotated fields. bind looks up each id in
 * source, casts the view to the field's declared type and stores it, and gives the submit button a
 * click listener that calls the activity's onViewClicked. unbind clears the same fields, so the
 * activity keeps no view references afterwards.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class FacePicCollectActivity$$ViewBinder<T extends com.ralrobex.benefit.module.user.facepic.FacePicCollectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here with the quoted
   * field name in the message, rather than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.spinnerJi, "field 'spinnerJi'");
    target.spinnerJi = finder.castView(view, R.id.spinnerJi, "field 'spinnerJi'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etIdcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.etIdcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.butSubmit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = finder.castView(view, R.id.butSubmit, "field 'butSubmit'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap should not run the submit checks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.face_detector_demo, "field 'faceDetectorDemo'");
    target.faceDetectorDemo = finder.castView(view, R.id.face_detector_demo, "field 'faceDetectorDemo'");
    view = finder.findRequiredView(source, R.id.spinnerJi2, "field 'spinnerJi2'");
    target.spinnerJi2 = finder.castView(view, R.id.spinnerJi2, "field 'spinnerJi2'");
    view = finder.findRequiredView(source, R.id.etWork, "field 'etWork'");
    target.etWork = finder.castView(view, R.id.etWork, "field 'etWork'");
    view = finder.findRequiredView(source, R.id.tvDivision, "field 'tvDivision'");
    target.tvDivision = finder.castView(view, R.id.tvDivision, "field 'tvDivision'");
    view = finder.findRequiredView(source, R.id.tvStreet, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tvStreet, "field 'tvStreet'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.title = null;
    target.spinnerJi = null;
    target.etName = null;
    target.etIdcard = null;
    target.butSubmit = null;
    target.faceDetectorDemo = null;
    target.spinnerJi2 = null;
    target.etWork = null;
    target.tvDivision = null;
    target.tvStreet = null;
  }
}
