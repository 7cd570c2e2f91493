/*
 * Binds a ViewHolder0 to one inflated notice row. bind finds the title text, picture and content
 * text by id in the row passed as source and casts each to its field type, with a required lookup
 * that fails when an id is absent. unbind sets all three fields back to null.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class BenifitShopActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends BenifitShopActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.imShowPic, "field 'imShowPic'");
    target.imShowPic = (ImageView) finder.castView(view, R.id.imShowPic, "field 'imShowPic'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.imShowPic = null;
    target.tvContent = null;
  }
}
