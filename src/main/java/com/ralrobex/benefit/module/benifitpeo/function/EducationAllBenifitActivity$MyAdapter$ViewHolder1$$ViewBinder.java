/*
 * Fills the picture and text fields of the second row type from its inflated view, and clears them
 * on unbind. Both views are required, so a layout lacking imShowPic or tvContent fails in
 * findRequiredView with the quoted field description.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class EducationAllBenifitActivity$MyAdapter$ViewHolder1$$ViewBinder<T extends EducationAllBenifitActivity.MyAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imShowPic, "field 'imShowPic'");
    target.imShowPic = finder.castView(view, R.id.imShowPic, "field 'imShowPic'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.imShowPic = null;
    target.tvContent = null;
  }
}
