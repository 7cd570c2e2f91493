/*
 * Fills the like-list row holder's five fields (picture, title, description, price and stock) by
 * looking up each required view in the row layout and casting it to the field's type, and unbind
 * sets them back to null. The holder's constructor runs bind on each newly inflated row.
 */
package com.ralrobex.benefit.module.drugstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class DrugStoreFragment$ShopAdapter$ViewHolder$$ViewBinder<T extends com.ralrobex.benefit.module.drugstore.DrugStoreFragment.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row layout lacks the id, so the layout
    // and this holder have to be changed together.
    view = finder.findRequiredView(source, R.id.im_pic, "field 'imPic'");
    target.imPic = finder.<ImageView>castView(view, R.id.im_pic, "field 'imPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.<TextView>castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  @Override
  public void unbind(T target) {
    target.imPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
