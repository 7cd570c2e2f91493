/*
 * Attaches PeopleAccontActivty's title and three identity text views to the views found in source,
 * casting each to its field's type, and nulls them in unbind. Unlike the binders for the list
 * screens, it binds no list view.
 */
package com.ralrobex.benefit.module.homepage.function;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrobex.benefit.R;

public class PeopleAccontActivty$$ViewBinder<T extends PeopleAccontActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing required id makes the finder fail here, before any later field is assigned.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    target.etPeopleIdcard = finder.castView(view, R.id.et_peopleIdcard, "field 'etPeopleIdcard'");
    view = finder.findRequiredView(source, R.id.et_peopleName, "field 'etPeopleName'");
    target.etPeopleName = finder.castView(view, R.id.et_peopleName, "field 'etPeopleName'");
    view = finder.findRequiredView(source, R.id.et_peopleSocial, "field 'etPeopleSocial'");
    target.etPeopleSocial = finder.castView(view, R.id.et_peopleSocial, "field 'etPeopleSocial'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.etPeopleIdcard = null;
    target.etPeopleName = null;
    target.etPeopleSocial = null;
  }
}
