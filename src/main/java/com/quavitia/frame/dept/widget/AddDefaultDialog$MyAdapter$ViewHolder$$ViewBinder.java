/*
 * Fills one list row's CheckBox and name TextView from the inflated item view on bind, throwing if
 * either id is missing. Both fields are nulled again on unbind.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class AddDefaultDialog$MyAdapter$ViewHolder$$ViewBinder<T extends com.quavitia.frame.dept.widget.AddDefaultDialog.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    // castView returns the found view as the field's declared type, here CheckBox.
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.mTvName = null;
  }
}
