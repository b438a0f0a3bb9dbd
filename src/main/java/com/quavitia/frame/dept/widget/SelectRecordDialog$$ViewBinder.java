/*
 * Connects the five views of SelectRecordDialog's layout to the dialog's fields when ButterKnife
 * binds it, and clears them again on unbind. Each view is looked up by resource id in the source
 * and then cast to the field's declared type. The description string names the field in the error
 * raised when a view is missing or has the wrong type.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class SelectRecordDialog$$ViewBinder<T extends SelectRecordDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");
    target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");

    view = finder.findRequiredView(source, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");
    target.mTvTiaojia = finder.castView(view, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");

    view = finder.findRequiredView(source, R.id.ll_00_select_record, "field 'mLl00'");
    target.mLl00 = finder.castView(view, R.id.ll_00_select_record, "field 'mLl00'");

    view = finder.findRequiredView(source, R.id.tv_tzsxx_select_record, "field 'mTvTzsxx'");
    target.mTvTzsxx = finder.castView(view, R.id.tv_tzsxx_select_record, "field 'mTvTzsxx'");

    view = finder.findRequiredView(source, R.id.ll_01_select_record, "field 'mLl01'");
    target.mLl01 = finder.castView(view, R.id.ll_01_select_record, "field 'mLl01'");
  }

  @Override
  public void unbind(T target) {
    // Null each reference so the dialog's fields no longer point at the bound views.
    target.mTvBaohuo = null;
    target.mTvTiaojia = null;
    target.mLl00 = null;
    target.mTvTzsxx = null;
    target.mLl01 = null;
  }
}
