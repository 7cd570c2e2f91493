/*
 * Attaches FacePicOtherIdcardActivity's title, id-number input and submit button to views found by
 * id, and fails if any of them is missing. Submit clicks go through a debouncing listener to the
 * no-argument onViewClicked. unbind nulls the three fields so the activity stops referencing its
 * views.
 */
package com.ralrobex.benefit.module.user.facepic.otherface;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class FacePicOtherIdcardActivity$$ViewBinder<T extends FacePicOtherIdcardActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
        target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
        view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
        target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
        // Debouncing ignores a quick second tap, which would otherwise start a second server check
        // for the same id number.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.etPeopleIdcard = null;
        target.buttonSubmit = null;
    }
}
