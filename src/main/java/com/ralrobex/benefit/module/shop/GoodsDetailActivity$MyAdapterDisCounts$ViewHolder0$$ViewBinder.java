/*
 * Binds the coupon text and claim button of one coupon row to a MyAdapterDisCounts.ViewHolder0,
 * and unbind sets both fields back to null.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class GoodsDetailActivity$MyAdapterDisCounts$ViewHolder0$$ViewBinder<T extends GoodsDetailActivity.MyAdapterDisCounts.ViewHolder0> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookup fails when the id is absent, so the holder never carries a null view.
        view = finder.findRequiredView(source, R.id.tvDiscontsContent, "field 'tvDiscontsContent'");
        target.tvDiscontsContent = finder.castView(view, R.id.tvDiscontsContent, "field 'tvDiscontsContent'");
        view = finder.findRequiredView(source, R.id.butSubmit, "field 'butSubmit'");
        target.butSubmit = finder.castView(view, R.id.butSubmit, "field 'butSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are cleared, matching the two assignments made in bind.
        target.tvDiscontsContent = null;
        target.butSubmit = null;
    }
}
