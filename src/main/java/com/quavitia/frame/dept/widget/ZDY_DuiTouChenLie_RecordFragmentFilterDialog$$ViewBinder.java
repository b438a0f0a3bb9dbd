/*
 * Connects the filter dialog's seven view fields to the views in its layout, and clears them
 * again. The bind method looks up each view by its resource id and stores it in the matching field
 * of the target. The unbind method sets those same fields back to null.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_RecordFragmentFilterDialog$$ViewBinder<T extends ZDY_DuiTouChenLie_RecordFragmentFilterDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so ButterKnife throws if the id is missing from the
   * inflated layout. The quoted field name only appears in that error message. castView then
   * converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckResult, "field 'mCheckResult'");
    target.mCheckResult = finder.castView(view, R.id.CheckResult, "field 'mCheckResult'");
    view = finder.findRequiredView(source, R.id.DTname, "field 'mDTname'");
    target.mDTname = finder.castView(view, R.id.DTname, "field 'mDTname'");
    view = finder.findRequiredView(source, R.id.QiHao, "field 'mQiHao'");
    target.mQiHao = finder.castView(view, R.id.QiHao, "field 'mQiHao'");
    view = finder.findRequiredView(source, R.id.BeginUpTime, "field 'mBeginUpTime'");
    target.mBeginUpTime = finder.castView(view, R.id.BeginUpTime, "field 'mBeginUpTime'");
    view = finder.findRequiredView(source, R.id.EndUpTime, "field 'mEndUpTime'");
    target.mEndUpTime = finder.castView(view, R.id.EndUpTime, "field 'mEndUpTime'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
  }

  /**
   * Nulls every field set in bind, so the target no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mCheckResult = null;
    target.mDTname = null;
    target.mQiHao = null;
    target.mBeginUpTime = null;
    target.mEndUpTime = null;
    target.mCancel = null;
    target.mConfirm = null;
  }
}
