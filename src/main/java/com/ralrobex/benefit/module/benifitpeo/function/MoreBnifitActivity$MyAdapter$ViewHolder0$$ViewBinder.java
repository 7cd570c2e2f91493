/*
 * Binds one row's views for the adapter's ViewHolder0. bind takes the row view inflated in getView
 * as source, finds the five ids, casts each to ImageView or TextView and assigns it to the holder,
 * and unbind nulls them again. ViewHolder0's constructor reaches this through
 * ButterKnife.bind(this, view).
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class MoreBnifitActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends MoreBnifitActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here is required, so the row layout must supply all five views, or binding
        // throws before the holder is tagged on the row.
        view = finder.findRequiredView(source, R.id.im_pic, "field 'imPic'");
        target.imPic = finder.<ImageView>castView(view, R.id.im_pic, "field 'imPic'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.<TextView>castView(view, R.id.tvShopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.<TextView>castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.<TextView>castView(view, R.id.tvNumber, "field 'tvNumber'");
    }

    @Override
    public void unbind(T target) {
        target.imPic = null;
        target.tvTitle = null;
        target.tvShopName = null;
        target.tvPrice = null;
        target.tvNumber = null;
    }
}
