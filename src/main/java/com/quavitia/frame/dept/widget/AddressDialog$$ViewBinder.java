/*
 * Looks up AddressDialog's two buttons in its content view on bind and stores them in mBtnAmend
 * and mBtnGiveUp; a missing id makes bind throw. unbind clears both fields.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class AddressDialog$$ViewBinder<T extends com.quavitia.frame.dept.widget.AddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_amend, "field 'mBtnAmend'");
    target.mBtnAmend = finder.castView(view, R.id.btn_amend, "field 'mBtnAmend'");
    view = finder.findRequiredView(source, R.id.btn_giveUp, "field 'mBtnGiveUp'");
    target.mBtnGiveUp = finder.castView(view, R.id.btn_giveUp, "field 'mBtnGiveUp'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnAmend = null;
    target.mBtnGiveUp = null;
  }
}
