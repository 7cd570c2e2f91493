/*
 * Fills the five view fields of an OrderAccountActivity.MyAdapter.ViewHolder from one inflated
 * list row, each one required and cast to its field type, and sets them back to null in unbind.
 */
package com.ralrobex.benefit.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class OrderAccountActivity$MyAdapter$ViewHolder$$ViewBinder<T extends OrderAccountActivity.MyAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // source is the row view handed to ButterKnife.bind in the ViewHolder constructor, so every
    // lookup searches only that row.
    target.imgPic = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.imgPic, "field 'imgPic'"), R.id.imgPic, "field 'imgPic'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
    target.tvPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'"));
    target.tvNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'"));
    target.tvDisconts = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDisconts, "field 'tvDisconts'"), R.id.tvDisconts, "field 'tvDisconts'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Clearing the fields drops the holder's references to the row's views; the holder needs a new
    // bind before its fields are used again.
    target.imgPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvDisconts = null;
  }
}
