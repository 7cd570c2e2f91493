/*
 * Finds each required view by id in the source and casts it into the matching field of a
 * HomemakingBenifitActivity, then clears those fields on unbind. bind fills nine fields in a fixed
 * order, and unbind sets the same nine fields to null, so the activity stops holding references to
 * its views.
 */
package com.ralrobex.benefit.module.benifitpeo.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;
import com.youth.banner.Banner;

public class HomemakingBenifitActivity$$ViewBinder<T extends HomemakingBenifitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text passed with each id is the field description used in the error raised when a
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at this line.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivLeftGo, "field 'ivLeftGo'");
    target.ivLeftGo = finder.castView(view, R.id.ivLeftGo, "field 'ivLeftGo'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.rightListView, "field 'rightListView'");
    target.rightListView = finder.castView(view, R.id.rightListView, "field 'rightListView'");
    view = finder.findRequiredView(source, R.id.tvRightListviweTitle, "field 'tvRightListviweTitle'");
    target.tvRightListviweTitle = finder.castView(view, R.id.tvRightListviweTitle, "field 'tvRightListviweTitle'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tvNearby, "field 'tvNearby'");
    target.tvNearby = finder.castView(view, R.id.tvNearby, "field 'tvNearby'");
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.lyRightListviewTab, "field 'lyRightListviewTab'");
    target.lyRightListviewTab = finder.castView(view, R.id.lyRightListviewTab, "field 'lyRightListviewTab'");
  }

  /**
   * Takes only the target, so it can run after the layout is gone; it touches no views.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.ivLeftGo = null;
    target.pullRefreshList = null;
    target.rightListView = null;
    target.tvRightListviweTitle = null;
    target.tvRecommend = null;
    target.tvNearby = null;
    target.tvSort = null;
    target.lyRightListviewTab = null;
  }
}
