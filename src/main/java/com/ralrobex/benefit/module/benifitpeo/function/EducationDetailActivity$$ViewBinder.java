/*
 * Binds the title bar and rich-text view of EducationDetailActivity to its fields and clears them
 * on unbind. A missing or mistyped view fails at bind time.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class EducationDetailActivity$$ViewBinder<T extends EducationDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tvRich, "field 'tvRich'");
        target.tvRich = (TextView) finder.castView(view, R.id.tvRich, "field 'tvRich'");
    }

    /**
     * After this call the fields are null, so code using them must run only while bound.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.tvRich = null;
    }
}
