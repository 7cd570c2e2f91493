/*
 * Connects HandlPlanActivity's fields to its layout. The title, the text view called webView, the
 * banner and the two tab labels are looked up by id and cast. tvYang and tvYi also get click
 * listeners that forward to onViewClicked. unbind clears the five fields but leaves the listeners
 * on the views.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.youth.banner.Banner;

public class HandlPlanActivity$$ViewBinder<T extends HandlPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvYang, "field 'tvYang' and method 'onViewClicked'");
    target.tvYang = finder.castView(view, R.id.tvYang, "field 'tvYang'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on a tab triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvYi, "field 'tvYi' and method 'onViewClicked'");
    target.tvYi = finder.castView(view, R.id.tvYi, "field 'tvYi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.webView = null;
    target.banner = null;
    target.tvYang = null;
    target.tvYi = null;
  }
}
