/*
 * Connects the history dialog's list and cancel button to the views in its layout by resource id,
 * and nulls both fields again on unbind.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_RecordFragmentHistoryDialog$$ViewBinder<T extends ZDY_DuiTouChenLie_RecordFragmentHistoryDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and castView converts each view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBtnCancel = null;
  }
}
