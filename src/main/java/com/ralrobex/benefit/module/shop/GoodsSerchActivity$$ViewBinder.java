/*
 * Connects a GoodsSerchActivity to its layout. bind finds the title bar, search button,
 * pull-to-refresh list and name field by id in source and stores each in the activity's field. It
 * also sends debounced clicks on the search button to onViewClicked. unbind clears the same four
 * fields again.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class GoodsSerchActivity$$ViewBinder<T extends GoodsSerchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // findRequiredView throws when the id is not in source, using the description string as
        // the message, so the layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.tvSerch, "field 'tvSerch' and method 'onViewClicked'");
        target.tvSerch = finder.castView(view, R.id.tvSerch, "field 'tvSerch'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the
        // button view.
        target.title = null;
        target.tvSerch = null;
        target.pullRefreshList = null;
        target.etName = null;
    }
}
