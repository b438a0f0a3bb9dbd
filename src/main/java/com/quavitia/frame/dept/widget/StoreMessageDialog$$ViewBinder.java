/*
 * Connects the six views of StoreMessageDialog's layout to the dialog's fields when ButterKnife
 * binds it, and clears them on unbind. Each lookup finds the view by resource id in the source and
 * casts it to the field's type. The field name is used in the error if a view is absent or has the
 * wrong type. The container is looked up under the id that is literally named LinearLayout.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class StoreMessageDialog$$ViewBinder<T extends StoreMessageDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");

    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");

    view = finder.findRequiredView(source, R.id.btn_check_details, "field 'mBtnCheckDetails'");
    target.mBtnCheckDetails = finder.castView(view, R.id.btn_check_details, "field 'mBtnCheckDetails'");

    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");

    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");

    view = finder.findRequiredView(source, R.id.btn_check_details1, "field 'mBtnCheckDetails1'");
    target.mBtnCheckDetails1 = finder.castView(view, R.id.btn_check_details1, "field 'mBtnCheckDetails1'");
  }

  @Override
  public void unbind(T target) {
    // After this the dialog's view fields are null, so its setters must not be called again
    // without rebinding.
    target.mTvClose = null;
    target.mTvMessage = null;
    target.mBtnCheckDetails = null;
    target.mBtnNext = null;
    target.mLinearLayout = null;
    target.mBtnCheckDetails1 = null;
  }
}
