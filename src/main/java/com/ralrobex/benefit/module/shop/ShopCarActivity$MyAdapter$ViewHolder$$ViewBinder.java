/*
 * Connects the eight views of one cart row to the fields of a
 * ShopCarActivity.MyAdapter.ViewHolder. bind finds each required view inside the row passed as
 * source, casts it and stores it on the holder. No listeners are attached here, because the
 * adapter sets them again on every getView call. unbind nulls the same fields.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class ShopCarActivity$MyAdapter$ViewHolder$$ViewBinder<T extends ShopCarActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.imgPic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.imgPic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // This tvPrice is looked up inside the row, so it is the row's own price label, not the
    // activity's total that uses the same id.
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tvDel, "field 'tvDel'");
    view = finder.findRequiredView(source, R.id.tvDisconts, "field 'tvDisconts'");
    target.tvDisconts = finder.castView(view, R.id.tvDisconts, "field 'tvDisconts'");
  }

  @Override public void unbind(T target) {
    target.checkbox = null;
    target.imgPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvAdd = null;
    target.tvNum = null;
    target.tvDel = null;
    target.tvDisconts = null;
  }
}
