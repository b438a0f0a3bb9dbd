/*
 * Binds the explain dialog's close image and two text views to its fields by resource id. Each
 * view is cast to the field's type, and the field is named in the error when a view is missing.
 * All three fields are nulled on unbind.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupDetailFragmentExplainDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");

    view = finder.findRequiredView(source, R.id.tv_dTzdsm, "field 'mTvDTzdsm'");
    target.mTvDTzdsm = finder.castView(view, R.id.tv_dTzdsm, "field 'mTvDTzdsm'");

    view = finder.findRequiredView(source, R.id.tv_dTcontent, "field 'mTvDTcontent'");
    target.mTvDTcontent = finder.castView(view, R.id.tv_dTcontent, "field 'mTvDTcontent'");
  }

  @Override
  public void unbind(T target) {
    target.mImgClose = null;
    target.mTvDTzdsm = null;
    target.mTvDTcontent = null;
  }
}
