/*
 * Wires OrderAccountActivity's view fields and click handlers to the views of its inflated layout.
 * bind looks up each required view by id in source through the finder, casts it to the field's
 * declared type and stores it on the target. It fails with the quoted field description if a view
 * is missing or has the wrong type. The three pay-way radio buttons, the submit button and the
 * address row also get debounced click listeners that forward to the activity's onViewClicked
 * methods. unbind clears every field so the activity stops holding its views, and it is meant to
 * follow a matching bind.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.MyTitleLayout;
import com.ralrobex.benefit.widget.PullToFresh;

public class OrderAccountActivity$$ViewBinder<T extends com.ralrobex.benefit.module.shop.OrderAccountActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.title = ((MyTitleLayout)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'"));
    target.tvPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'"));
    // The tvAddress field is filled from the view with id R.id.tvNum, the same id its @Bind
    // annotation in the activity names.
    target.tvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvNum, "field 'tvAddress'"), R.id.tvNum, "field 'tvAddress'"));
    target.pullRefreshList = ((PullToFresh)finder.castView((View)finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'"), R.id.pull_refresh_list, "field 'pullRefreshList'"));
    // For a view that is both a field and a click target, one lookup is kept in the local view and
    // serves both the cast and the listener; the description names both uses, so a missing view
    // reports each of them.
    View view = (View)finder.findRequiredView(source, R.id.rbZhi, "field 'rbZhi' and method 'onViewClicked'");
    target.rbZhi = ((RadioButton)finder.castView(view, R.id.rbZhi, "field 'rbZhi'"));
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // The clicked view is passed on so that onViewClicked(View) can tell the buttons apart by
        // their id.
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rbWei, "field 'rbWei' and method 'onViewClicked'");
    target.rbWei = ((RadioButton)finder.castView(view, R.id.rbWei, "field 'rbWei'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rbcard, "field 'rbcard' and method 'onViewClicked'");
    target.rbcard = ((RadioButton)finder.castView(view, R.id.rbcard, "field 'rbcard'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.rgPayWay = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rgPayWay, "field 'rgPayWay'"), R.id.rgPayWay, "field 'rgPayWay'"));
    target.tvPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'"));
    view = (View)finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = ((Button)finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = ((RelativeLayout)finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // The address row calls the no-argument onViewClicked overload, which opens the address
        // picker, instead of the id switch used by the other views.
        target.onViewClicked();
      }
    });
    target.tvMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'"));
    target.clearEditRemark = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.clearEditRemark, "field 'clearEditRemark'"), R.id.clearEditRemark, "field 'clearEditRemark'"));
    target.tvDelivery = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDelivery, "field 'tvDelivery'"), R.id.tvDelivery, "field 'tvDelivery'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views
    // themselves.
    target.title = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.pullRefreshList = null;
    target.rbZhi = null;
    target.rbWei = null;
    target.rbcard = null;
    target.rgPayWay = null;
    target.tvPrice = null;
    target.buttonSubmit = null;
    target.layoutAddress = null;
    target.tvMoney = null;
    target.clearEditRemark = null;
    target.tvDelivery = null;
  }
}
