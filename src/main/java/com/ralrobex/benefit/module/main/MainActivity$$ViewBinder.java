/*
 * Connects MainActivity's view fields to the views in its layout and wires the five tab containers
 * to its click handler. bind looks up each id in source, casts the view to the field's declared
 * type and stores it on the target, so the fields can be used only after bind has run; unbind
 * clears them again. All five containers send their clicks to the same onViewClicked, which tells
 * them apart by view id.
 */
package com.ralrobex.benefit.module.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;

public class MainActivity$$ViewBinder<T extends com.ralrobex.benefit.module.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source and names the missing field with
    // the quoted text. A layout that lacks any of these ids therefore fails here, when bind runs,
    // instead of later through a null field.
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    // castView casts the view to the field's type, ViewPager here. If the view at this id has
    // another type, castView throws instead of assigning it.
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
    view = finder.findRequiredView(source, R.id.mainHomepage, "field 'mainHomepage' and method 'onViewClicked'");
    target.mainHomepage = finder.castView(view, R.id.mainHomepage, "field 'mainHomepage'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it again
    // only on a later main-thread pass. Two quick taps on different tabs within that window
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainDrugShop, "field 'mainDrugShop' and method 'onViewClicked'");
    target.mainDrugShop = finder.castView(view, R.id.mainDrugShop, "field 'mainDrugShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainBenifitP, "field 'mainBenifitP' and method 'onViewClicked'");
    target.mainBenifitP = finder.castView(view, R.id.mainBenifitP, "field 'mainBenifitP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainShop, "field 'mainShop' and method 'onViewClicked'");
    target.mainShop = finder.castView(view, R.id.mainShop, "field 'mainShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainMine, "field 'mainMine' and method 'onViewClicked'");
    target.mainMine = finder.castView(view, R.id.mainMine, "field 'mainMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and label views get no listener. Only onSelected changes them, by swapping images
    // and text colours.
    view = finder.findRequiredView(source, R.id.mainIvHomepage, "field 'mainIvHomepage'");
    target.mainIvHomepage = finder.castView(view, R.id.mainIvHomepage, "field 'mainIvHomepage'");
    view = finder.findRequiredView(source, R.id.mainTvHomepage, "field 'mainTvHomepage'");
    target.mainTvHomepage = finder.castView(view, R.id.mainTvHomepage, "field 'mainTvHomepage'");
    view = finder.findRequiredView(source, R.id.mainIvDrugShop, "field 'mainIvDrugShop'");
    target.mainIvDrugShop = finder.castView(view, R.id.mainIvDrugShop, "field 'mainIvDrugShop'");
    view = finder.findRequiredView(source, R.id.mainTvDrugShop, "field 'mainTvDrugShop'");
    target.mainTvDrugShop = finder.castView(view, R.id.mainTvDrugShop, "field 'mainTvDrugShop'");
    view = finder.findRequiredView(source, R.id.mainIvBenifitP, "field 'mainIvBenifitP'");
    target.mainIvBenifitP = finder.castView(view, R.id.mainIvBenifitP, "field 'mainIvBenifitP'");
    view = finder.findRequiredView(source, R.id.mainTvBenifitP, "field 'mainTvBenifitP'");
    target.mainTvBenifitP = finder.castView(view, R.id.mainTvBenifitP, "field 'mainTvBenifitP'");
    view = finder.findRequiredView(source, R.id.mainIvShop, "field 'mainIvShop'");
    target.mainIvShop = finder.castView(view, R.id.mainIvShop, "field 'mainIvShop'");
    view = finder.findRequiredView(source, R.id.mainTvShop, "field 'mainTvShop'");
    target.mainTvShop = finder.castView(view, R.id.mainTvShop, "field 'mainTvShop'");
    view = finder.findRequiredView(source, R.id.mainIvMine, "field 'mainIvMine'");
    target.mainIvMine = finder.castView(view, R.id.mainIvMine, "field 'mainIvMine'");
    view = finder.findRequiredView(source, R.id.mainTvMine, "field 'mainTvMine'");
    target.mainTvMine = finder.castView(view, R.id.mainTvMine, "field 'mainTvMine'");
  }

  /**
   * Clears every field bound above so the target no longer holds the views. The click listeners
   * set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPage = null;
    target.mainHomepage = null;
    target.mainDrugShop = null;
    target.mainBenifitP = null;
    target.mainShop = null;
    target.mainMine = null;
    target.mainIvHomepage = null;
    target.mainTvHomepage = null;
    target.mainIvDrugShop = null;
    target.mainTvDrugShop = null;
    target.mainIvBenifitP = null;
    target.mainTvBenifitP = null;
    target.mainIvShop = null;
    target.mainTvShop = null;
    target.mainIvMine = null;
    target.mainTvMine = null;
  }
}
