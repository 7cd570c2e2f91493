/*
 * Binds the five views of one goods row into a ShopAdapter ViewHolder; the holder's constructor
 * triggers bind once for each newly inflated row, and unbind nulls the same fields.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class ShopFragemt$ShopAdapter$ViewHolder$$ViewBinder<T extends ShopFragemt.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up inside the row view passed as source, so the row layout must contain
    // all five or binding throws, naming the field.
    View view;
    view = finder.findRequiredView(source, R.id.im_pic, "field 'imPic'");
    target.imPic = finder.castView(view, R.id.im_pic, "field 'imPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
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
