/*
 * Connects the four view fields of MoreBnifitActivity to their layout views through ButterKnife.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target. unbind clears the same fields so the target no longer holds the views.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.youth.banner.Banner;

public class MoreBnifitActivity$$ViewBinder<T extends MoreBnifitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description if the id is absent, so a
        // layout lacking any of these four views stops binding at that step.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.<Banner>castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ivLeftGo, "field 'ivLeftGo'");
        target.ivLeftGo = finder.<ImageView>castView(view, R.id.ivLeftGo, "field 'ivLeftGo'");
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target.pullRefreshList = finder.<ListView>castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
        view = finder.findRequiredView(source, R.id.rightListView, "field 'rightListView'");
        target.rightListView = finder.<ListView>castView(view, R.id.rightListView, "field 'rightListView'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.ivLeftGo = null;
        target.pullRefreshList = null;
        target.rightListView = null;
    }
}
