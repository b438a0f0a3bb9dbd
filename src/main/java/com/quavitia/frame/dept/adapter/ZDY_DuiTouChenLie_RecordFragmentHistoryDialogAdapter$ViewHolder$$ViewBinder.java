/*
 * Fills the five TextView fields of the history dialog adapter's ViewHolder and clears them again.
 * bind looks up each id in source with findRequiredView, which raises an error naming the field
 * when the view is missing, and castView then casts it to the field's type. unbind sets the same
 * five fields to null, so the holder no longer keeps references to the row's views.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter$ViewHolder$$ViewBinder<T extends ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local carries each found view into its cast; the lookups follow the order of the
    // fields.
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_totalMonthDT, "field 'mTvTotalMonthDT'");
    target.mTvTotalMonthDT = finder.castView(view, R.id.tv_totalMonthDT, "field 'mTvTotalMonthDT'");
    view = finder.findRequiredView(source, R.id.tv_totalNoUploadImg, "field 'mTvTotalNoUploadImg'");
    target.mTvTotalNoUploadImg = finder.castView(view, R.id.tv_totalNoUploadImg, "field 'mTvTotalNoUploadImg'");
    view = finder.findRequiredView(source, R.id.tv_totalLoseMoney, "field 'mTvTotalLoseMoney'");
    target.mTvTotalLoseMoney = finder.castView(view, R.id.tv_totalLoseMoney, "field 'mTvTotalLoseMoney'");
    view = finder.findRequiredView(source, R.id.tv_totalGetMoney, "field 'mTvTotalGetMoney'");
    target.mTvTotalGetMoney = finder.castView(view, R.id.tv_totalGetMoney, "field 'mTvTotalGetMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind set.
    target.mTvMonth = null;
    target.mTvTotalMonthDT = null;
    target.mTvTotalNoUploadImg = null;
    target.mTvTotalLoseMoney = null;
    target.mTvTotalGetMoney = null;
  }
}
