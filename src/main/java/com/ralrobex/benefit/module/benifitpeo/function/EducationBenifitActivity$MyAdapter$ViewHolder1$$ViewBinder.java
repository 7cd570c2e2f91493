/*
 * Fills the image and text fields of a MyAdapter ViewHolder1 from an inflated row and clears them
 * on unbind. It fails at bind time if either id is absent or has the wrong view type.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class EducationBenifitActivity$MyAdapter$ViewHolder1$$ViewBinder<T extends EducationBenifitActivity.MyAdapter.ViewHolder1>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imShowPic, "field 'imShowPic'");
        target.imShowPic = (ImageView) finder.castView(view, R.id.imShowPic, "field 'imShowPic'");
        view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    }

    /**
     * After this call the holder's fields are null until the holder is bound again.
     */
    @Override public void unbind(T target) {
        target.imShowPic = null;
        target.tvContent = null;
    }
}
