/*
 * Fills the three TextView fields of a MyAdapter ViewHolder0 from one inflated row and clears them
 * on unbind. A missing id or wrong view type fails immediately, naming the field.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class EducationBenifitActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends EducationBenifitActivity.MyAdapter.ViewHolder0>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The tvName field is taken from the view with id tvNum, so the row layout must contain a
        // TextView with that id.
        view = (View) finder.findRequiredView(source, R.id.tvNum, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvNum, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tvLength, "field 'tvLength'");
        target.tvLength = (TextView) finder.castView(view, R.id.tvLength, "field 'tvLength'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvTime = null;
        target.tvLength = null;
    }
}
