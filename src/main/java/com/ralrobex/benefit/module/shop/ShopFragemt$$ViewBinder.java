/*
 * Wires the shop fragment's layout views into its fields and routes clicks on the search row to
 * onViewClicked. bind runs once the layout is inflated, and unbind clears the same six fields.
 */
package com.ralrobex.benefit.module.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.PullToFresh;
import com.viewpagerindicator.CirclePageIndicator;
import com.youth.banner.Banner;

public class ShopFragemt$$ViewBinder<T extends ShopFragemt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws, quoting the given description, if an id is missing from the source
    // view, so every id below must exist in the inflated shop layout; castView then assigns the
    // view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.vpShopMenu, "field 'vpShopMenu'");
    target.vpShopMenu = finder.castView(view, R.id.vpShopMenu, "field 'vpShopMenu'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.laySerch, "field 'laySerch' and method 'onViewClicked'");
    target.laySerch = finder.castView(view, R.id.laySerch, "field 'laySerch'");
    // DebouncingOnClickListener ignores further clicks until the next frame is posted, so a quick
    // double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; nulling the fields lets the old view
    // tree be released while the fragment instance lives on.
    target.banner = null;
    target.pullRefreshList = null;
    target.vpShopMenu = null;
    target.scrollView = null;
    target.indicator = null;
    target.laySerch = null;
  }
}
