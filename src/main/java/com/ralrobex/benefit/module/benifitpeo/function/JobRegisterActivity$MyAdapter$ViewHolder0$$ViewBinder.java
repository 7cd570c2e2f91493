/*
 * Fills the six view fields of one MyAdapter row holder from the inflated row view, and clears
 * them again. bind first looks up each id as a required view and then casts it to the holder
 * field's type, so a missing id or wrong type fails with that field's name. ViewHolder0's
 * constructor reaches this through ButterKnife.bind. Each convertView is bound once, and later
 * reuses of that row keep the same references. unbind sets every field back to null.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class JobRegisterActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends JobRegisterActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imLogo, "field 'imLogo'");
    target.imLogo = finder.castView(view, R.id.imLogo, "field 'imLogo'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.imLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
