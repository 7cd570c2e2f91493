/*
 * Connects each of the fifteen view fields of CardOnlineActivity to its view in the inflated
 * layout. bind runs one find-and-cast pair per field, in field order, and unbind sets every one of
 * those fields back to null. The pairs are independent of each other. Adding a field therefore
 * means adding one pair here and one null assignment in unbind. Leaving out the second step keeps
 * that view referenced after unbind.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cc.ibooker.zedittextlib.ClearEditText;

import com.ralrobex.benefit.R;
import com.ralrobex.benefit.widget.DropdownButton;
import com.ralrobex.benefit.widget.MyTitleLayout;

public class CardOnlineActivity$$ViewBinder<T extends CardOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, with the quoted field text in its message.
    // castView then casts to the field's declared type and throws on a mismatch, so a layout
    // change that swaps a widget class fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.dbSex, "field 'dbSex'");
    target.dbSex = finder.castView(view, R.id.dbSex, "field 'dbSex'");
    view = finder.findRequiredView(source, R.id.dbNation, "field 'dbNation'");
    target.dbNation = finder.castView(view, R.id.dbNation, "field 'dbNation'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.imPersonpic, "field 'imPersonpic'");
    target.imPersonpic = finder.castView(view, R.id.imPersonpic, "field 'imPersonpic'");
    // The layout id has an underscore but the field name does not; the message text names the
    // field, so an error points to etPeopleIdcard.
    view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    view = finder.findRequiredView(source, R.id.dbBankName, "field 'dbBankName'");
    target.dbBankName = finder.castView(view, R.id.dbBankName, "field 'dbBankName'");
    view = finder.findRequiredView(source, R.id.dbServicSite, "field 'dbServicSite'");
    target.dbServicSite = finder.castView(view, R.id.dbServicSite, "field 'dbServicSite'");
    view = finder.findRequiredView(source, R.id.dbFristGrade, "field 'dbFristGrade'");
    target.dbFristGrade = finder.castView(view, R.id.dbFristGrade, "field 'dbFristGrade'");
    view = finder.findRequiredView(source, R.id.dbSecondGrade, "field 'dbSecondGrade'");
    target.dbSecondGrade = finder.castView(view, R.id.dbSecondGrade, "field 'dbSecondGrade'");
    view = finder.findRequiredView(source, R.id.dbThirdGrade, "field 'dbThirdGrade'");
    target.dbThirdGrade = finder.castView(view, R.id.dbThirdGrade, "field 'dbThirdGrade'");
    view = finder.findRequiredView(source, R.id.cboxExpress, "field 'cboxExpress'");
    target.cboxExpress = finder.castView(view, R.id.cboxExpress, "field 'cboxExpress'");
    view = finder.findRequiredView(source, R.id.cboxSelf, "field 'cboxSelf'");
    target.cboxSelf = finder.castView(view, R.id.cboxSelf, "field 'cboxSelf'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'");
  }

  /**
   * Clears every reference so the activity no longer holds the views; any use of these fields
   * after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.dbSex = null;
    target.dbNation = null;
    target.etName = null;
    target.imPersonpic = null;
    target.etPeopleIdcard = null;
    target.dbBankName = null;
    target.dbServicSite = null;
    target.dbFristGrade = null;
    target.dbSecondGrade = null;
    target.dbThirdGrade = null;
    target.cboxExpress = null;
    target.cboxSelf = null;
    target.etAddress = null;
    target.buttonSubmit = null;
  }
}
