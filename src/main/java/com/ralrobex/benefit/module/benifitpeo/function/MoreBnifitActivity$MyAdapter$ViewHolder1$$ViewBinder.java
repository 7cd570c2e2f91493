/*
 * Binds the image and text views of ViewHolder1 from a row inflated from item_benifitp_city_go;
 * the holder's constructor calls ButterKnife.bind with that row as source, and unbind clears both
 * fields.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class MoreBnifitActivity$MyAdapter$ViewHolder1$$ViewBinder<T extends MoreBnifitActivity.MyAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required, so that row layout must contain them.
        view = finder.findRequiredView(source, R.id.imShowPic, "field 'imShowPic'");
        target.imShowPic = finder.<ImageView>castView(view, R.id.imShowPic, "field 'imShowPic'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.imShowPic = null;
        target.tvContent = null;
    }
}
