/*
 * Wires ShopCarActivity's annotated view fields to the views with the same ids in its layout and
 * attaches their click handlers. bind looks up each required view, casts it to the field's type
 * and stores it on the activity. buttonSubmit is routed to the no-argument onViewClicked, while
 * tvShopCar and tvDrugCar both go to onViewClicked(View), which tells them apart by id. unbind
 * clears the same eight fields so the activity no longer holds its views.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    // The description names both the field and the method, so if this id is missing from the
    // layout the error reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
    // DebouncingOnClickListener ignores a rapid second click, so a double tap on submit does not
    // start the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tvShopCar, "field 'tvShopCar' and method 'onViewClicked'");
    target.tvShopCar = finder.castView(view, R.id.tvShopCar, "field 'tvShopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; the activity switches on its id to pick the tab.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDrugCar, "field 'tvDrugCar' and method 'onViewClicked'");
    target.tvDrugCar = finder.castView(view, R.id.tvDrugCar, "field 'tvDrugCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopCarLine, "field 'tvShopCarLine'");
    target.tvShopCarLine = finder.castView(view, R.id.tvShopCarLine, "field 'tvShopCarLine'");
    view = finder.findRequiredView(source, R.id.tvDrugCarLine, "field 'tvDrugCarLine'");
    target.tvDrugCarLine = finder.castView(view, R.id.tvDrugCarLine, "field 'tvDrugCarLine'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvPrice = null;
    target.buttonSubmit = null;
    target.list = null;
    target.tvShopCar = null;
    target.tvDrugCar = null;
    target.tvShopCarLine = null;
    target.tvDrugCarLine = null;
  }
}
