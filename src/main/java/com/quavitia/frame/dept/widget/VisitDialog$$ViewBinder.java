/*
 * Binds VisitDialog's two buttons to its fields by resource id and fails with the field name if
 * either view is missing or cannot be cast; both fields are nulled on unbind.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class VisitDialog$$ViewBinder<T extends VisitDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue'");
    target.mBtnContinue = finder.castView(view, R.id.btn_continue, "field 'mBtnContinue'");

    view = finder.findRequiredView(source, R.id.btn_fresh, "field 'mBtnFresh'");
    target.mBtnFresh = finder.castView(view, R.id.btn_fresh, "field 'mBtnFresh'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnContinue = null;
    target.mBtnFresh = null;
  }
}
