/*
 * Binds ChaoDaLiangBaoHuoDialog's number field and its cancel and submit buttons by id, throwing
 * if any of them is absent from the layout. unbind nulls all three fields.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ChaoDaLiangBaoHuoDialog$$ViewBinder<T extends com.quavitia.frame.dept.widget.ChaoDaLiangBaoHuoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The target field is declared as TextView, so castView returns the found view as that type.
    view = finder.findRequiredView(source, R.id.edt_number, "field 'mEdtNumber'");
    target.mEdtNumber = finder.castView(view, R.id.edt_number, "field 'mEdtNumber'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mEdtNumber = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;
  }
}
