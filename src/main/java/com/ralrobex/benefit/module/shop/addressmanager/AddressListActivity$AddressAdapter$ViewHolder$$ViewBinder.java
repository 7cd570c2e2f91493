/*
 * Fills an address row's holder with three text views found in the row view passed as source, and
 * clears them in unbind.
 */
package com.ralrobex.benefit.module.shop.addressmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class AddressListActivity$AddressAdapter$ViewHolder$$ViewBinder<T extends AddressListActivity.AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    // The view with id R.id.tvNum is stored in tvAddress under the label 'tvAddress'. The address
    // text therefore appears in the tvNum view, and any error for that id names tvAddress.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvNum, "field 'tvAddress'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
