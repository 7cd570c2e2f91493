/*
 * Fills one goods row's holder with its image and four text views, found in the row view passed as
 * source and cast to their widget types. unbind clears all five fields. The holder's constructor
 * reaches bind through ButterKnife.bind(this, view) with the freshly inflated row.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class ShopGoodsListActivity$ShopAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsListActivity.ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here must exist in the row layout and match the cast type. A missing or mismatched
    // view stops binding, and the error quotes the field name.
    view = finder.findRequiredView(source, R.id.im_pic, "field 'imPic'");
    target.imPic = (ImageView) finder.castView(view, R.id.im_pic, "field 'imPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
