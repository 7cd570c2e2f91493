/*
 * Copies the activity's carousel, back button and list view out of its content view into the
 * target's fields, and sets them to null again on unbind. Each lookup uses findRequiredView, which
 * fails with the quoted field description if the id is absent. castView then converts the found
 * view to the field's declared type.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.youth.banner.Banner;

public class EducationAllBenifitActivity$$ViewBinder<T extends EducationAllBenifitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivLeftGo, "field 'ivLeftGo'");
    target.ivLeftGo = finder.castView(view, R.id.ivLeftGo, "field 'ivLeftGo'");
    view = finder.findRequiredView(source, R.id.rightListView, "field 'rightListView'");
    target.rightListView = finder.castView(view, R.id.rightListView, "field 'rightListView'");
  }

  /**
   * Only drops the references; the views and any listeners set on them are left as they are.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.ivLeftGo = null;
    target.rightListView = null;
  }
}
