/*
 * Binds the key and value text views of one specification row to a MyAdapter.ViewHolder0, and
 * unbind clears them again.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class GoodsDetailActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends GoodsDetailActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A row layout without either id fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tvKey, "field 'tvKey'");
        target.tvKey = finder.castView(view, R.id.tvKey, "field 'tvKey'");
        view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the two fields bind assigns.
        target.tvKey = null;
        target.tvValue = null;
    }
}
