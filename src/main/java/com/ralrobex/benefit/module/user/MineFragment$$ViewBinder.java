/*
 * Connects the views of MineFragment's layout to its fields and click handlers, and later clears
 * those fields. bind looks up each required view by id inside source and casts it into the
 * matching field on target. For the clickable rows it also attaches a DebouncingOnClickListener
 * that calls the matching method on target. unbind nulls the same fields again. ButterKnife.bind
 * in MineFragment.onCreateView drives bind and ButterKnife.unbind in onDestroyView drives unbind,
 * so the fields are non-null only between those two calls.
 */
package com.ralrobex.benefit.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

/**
 * T only has to extend MineFragment, so one binder also fills a subclass instance. It writes the
 * fragment's package-private fields directly, which only works from inside the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target, not view, so
    // reassigning view further down does not change what an earlier listener calls.
    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // both the field and the method, so the error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.imUserPic, "field 'imUserPic' and method 'onUserPicClicked'");
    target.imUserPic = finder.castView(view, R.id.imUserPic, "field 'imUserPic'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // finished with the first one, so a double tap runs onUserPicClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPicClicked();
      }
    });
    // The view with id tvNum is stored in the field tvName. A change to either the layout id or
    // the field name has to keep this pairing.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvNum, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvSocialCard, "field 'tvSocialCard' and method 'onViewClicked'");
    target.tvSocialCard = finder.castView(view, R.id.tvSocialCard, "field 'tvSocialCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvIdCard, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tvIdCard, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onOrderClicked'");
    target.orderLayout = finder.castView(view, R.id.orderLayout, "field 'orderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mineInfoLayout, "field 'mineInfoLayout' and method 'onMineInfoClicked'");
    target.mineInfoLayout = finder.castView(view, R.id.mineInfoLayout, "field 'mineInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineInfoClicked();
      }
    });
    // moneyLayout only gets a field. No listener is attached to it here, so taps on it call
    // nothing through this binder.
    view = finder.findRequiredView(source, R.id.moneyLayout, "field 'moneyLayout'");
    target.moneyLayout = finder.castView(view, R.id.moneyLayout, "field 'moneyLayout'");
    view = finder.findRequiredView(source, R.id.setLayout, "field 'setLayout' and method 'onSettingClicked'");
    target.setLayout = finder.castView(view, R.id.setLayout, "field 'setLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.shopCarLayout, "field 'shopCarLayout' and method 'onShopCarClicked'");
    target.shopCarLayout = finder.castView(view, R.id.shopCarLayout, "field 'shopCarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopCarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.shopAddressLayout, "field 'shopAddressLayout' and method 'onShopAddressClicked'");
    target.shopAddressLayout = finder.castView(view, R.id.shopAddressLayout, "field 'shopAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.picManage, "field 'picManage' and method 'onPicManageClicked'");
    target.picManage = finder.castView(view, R.id.picManage, "field 'picManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicManageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.picShare, "field 'picShare' and method 'onPicShareClicked'");
    target.picShare = finder.castView(view, R.id.picShare, "field 'picShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicShareClicked();
      }
    });
    // The notice view gets a click handler but no field, which is why unbind below has no entry
    // for it.
    view = finder.findRequiredView(source, R.id.notice, "method 'onNoticeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClicked();
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the fragment stops referring to the old view tree after
   * onDestroyView. The listeners stay on the views and go away together with that tree.
   */
  @Override
  public void unbind(T target) {
    target.imUserPic = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSocialCard = null;
    target.tvIdCard = null;
    target.orderLayout = null;
    target.mineInfoLayout = null;
    target.moneyLayout = null;
    target.setLayout = null;
    target.imageView2 = null;
    target.textView8 = null;
    target.imageView3 = null;
    target.shopCarLayout = null;
    target.shopAddressLayout = null;
    target.picManage = null;
    target.picShare = null;
  }
}
