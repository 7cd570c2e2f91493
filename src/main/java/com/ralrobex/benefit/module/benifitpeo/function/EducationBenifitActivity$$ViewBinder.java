/*
 * Looks up the four views EducationBenifitActivity needs (a banner, a back icon and two lists)
 * from the bound source and stores them in its package-visible fields, then clears them on unbind.
 * Each findRequiredView call fails when the id is not in the layout, and castView fails when the
 * view is not the field's type. The quoted field name appears in either error, so a layout change
 * surfaces at bind time rather than later as a null field.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.youth.banner.Banner;

public class EducationBenifitActivity$$ViewBinder<T extends EducationBenifitActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.ivLeftGo, "field 'ivLeftGo'");
        target.ivLeftGo = (ImageView) finder.castView(view, R.id.ivLeftGo, "field 'ivLeftGo'");
        view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target.pullRefreshList = (ListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
        view = (View) finder.findRequiredView(source, R.id.rightListView, "field 'rightListView'");
        target.rightListView = (ListView) finder.castView(view, R.id.rightListView, "field 'rightListView'");
    }

    /**
     * Nulling the fields drops the activity's references to its views, so the fields must not be
     * used again until bind runs once more.
     */
    @Override public void unbind(T target) {
        target.banner = null;
        target.ivLeftGo = null;
        target.pullRefreshList = null;
        target.rightListView = null;
    }
}
