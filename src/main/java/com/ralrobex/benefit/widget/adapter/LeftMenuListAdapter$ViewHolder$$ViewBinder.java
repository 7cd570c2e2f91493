/*
 * Connects a LeftMenuListAdapter.ViewHolder to its row views. bind looks up the menu-name text
 * view and the background layout by id, fails if either is absent, and casts them into the
 * holder's fields. unbind clears both fields.
 */
package com.ralrobex.benefit.widget.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class LeftMenuListAdapter$ViewHolder$$ViewBinder<T extends LeftMenuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMenuName, "field 'tvMenuName'");
    target.tvMenuName = finder.castView(view, R.id.tvMenuName, "field 'tvMenuName'");
    view = finder.findRequiredView(source, R.id.lyBackgroud, "field 'lyBackgroud'");
    target.lyBackgroud = finder.castView(view, R.id.lyBackgroud, "field 'lyBackgroud'");
  }

  @Override public void unbind(T target) {
    target.tvMenuName = null;
    target.lyBackgroud = null;
  }
}
