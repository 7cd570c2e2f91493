/*
 * Attaches FacePicMenuActivity's title and two buttons to views found by id in the given source,
 * and fails if any of them is missing. Both buttons send clicks through a debouncing listener to
 * the same onViewClicked handler, which tells them apart by view id. bind must run before the
 * fields are read, and unbind clears the three fields so the activity no longer holds the views.
 */
package com.ralrobex.benefit.module.user.facepic;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class FacePicMenuActivity$$ViewBinder<T extends FacePicMenuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.butFaceSelf, "field 'butFaceSelf' and method 'onViewClicked'");
        target.butFaceSelf = finder.castView(view, R.id.butFaceSelf, "field 'butFaceSelf'");
        // The debouncing listener ignores a quick second tap, so a double tap does not open the
        // next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.butFaceOther, "field 'butFaceOther' and method 'onViewClicked'");
        target.butFaceOther = finder.castView(view, R.id.butFaceOther, "field 'butFaceOther'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.butFaceSelf = null;
        target.butFaceOther = null;
    }
}
