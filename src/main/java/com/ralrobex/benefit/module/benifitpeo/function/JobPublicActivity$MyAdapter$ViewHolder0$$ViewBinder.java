/*
 * Fills the six views of one job list row (a logo image plus title, salary, summary, time and name
 * texts) into a ViewHolder0 from the inflated row view, and clears them again on unbind. The
 * holder constructor in MyAdapter triggers this bind once per newly inflated row, so recycled rows
 * keep their holder without another lookup.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class JobPublicActivity$MyAdapter$ViewHolder0$$ViewBinder<T extends JobPublicActivity.MyAdapter.ViewHolder0> implements ButterKnife.ViewBinder<T> {
  /**
   * The source here is the row view itself, so ids are searched only inside item_job_layout; any
   * id missing from that layout stops binding with an error naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.imLogo, "field 'imLogo'");
    target.imLogo = (ImageView) finder.castView(view, R.id.imLogo, "field 'imLogo'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.imLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
