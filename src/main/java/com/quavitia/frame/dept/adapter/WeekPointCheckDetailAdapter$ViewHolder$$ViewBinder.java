/*
 * Attaches the five views of a weekly spot-check detail row to the holder's fields and detaches
 * them again. bind finds each view by id in the source and casts it to the field's type. unbind
 * nulls the same fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class WeekPointCheckDetailAdapter$ViewHolder$$ViewBinder<T extends WeekPointCheckDetailAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so all five ids must be present in the detail row layout or binding
   * fails. The quoted field text names the field in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_Status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    view = finder.findRequiredView(source, R.id.tv_StoreName, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tv_StoreName, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_SpotCheckName, "field 'mTvSpotCheckName'");
    target.mTvSpotCheckName = finder.castView(view, R.id.tv_SpotCheckName, "field 'mTvSpotCheckName'");
    view = finder.findRequiredView(source, R.id.tv_InstructorUserName, "field 'mTvInstructorUserName'");
    target.mTvInstructorUserName = finder.castView(view, R.id.tv_InstructorUserName, "field 'mTvInstructorUserName'");
  }

  /**
   * Releases the same five references that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mTvStoreCode = null;
    target.mTvStoreName = null;
    target.mTvSpotCheckName = null;
    target.mTvInstructorUserName = null;
  }
}
