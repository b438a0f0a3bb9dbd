/*
 * Fills the five text-view fields of a HistoryListAdapter.ViewHolder from the row view passed as
 * source, looking each one up by its id and casting it to the field's type. ButterKnife calls bind
 * from ButterKnife.bind in the holder's constructor; findRequiredView fails with an exception
 * naming the field when an id is missing from the inflated layout. unbind sets all five fields
 * back to null so the holder keeps no views.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class HistoryListAdapter$ViewHolder$$ViewBinder<T extends HistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast checked against the field's declared type, and the quoted
    // field name is used only in error messages.
    view = finder.findRequiredView(source, R.id.item_historylist_shopcode, "field 'mItemHistorylistShopcode'");
    target.mItemHistorylistShopcode = finder.castView(view, R.id.item_historylist_shopcode, "field 'mItemHistorylistShopcode'");
    view = finder.findRequiredView(source, R.id.item_historylist_person, "field 'mItemHistorylistPerson'");
    target.mItemHistorylistPerson = finder.castView(view, R.id.item_historylist_person, "field 'mItemHistorylistPerson'");
    view = finder.findRequiredView(source, R.id.item_historylist_time, "field 'mItemHistorylistTime'");
    target.mItemHistorylistTime = finder.castView(view, R.id.item_historylist_time, "field 'mItemHistorylistTime'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
  }

  /**
   * After this call the holder's fields are null, so it must be bound again before rows use it.
   */
  @Override public void unbind(T target) {
    target.mItemHistorylistShopcode = null;
    target.mItemHistorylistPerson = null;
    target.mItemHistorylistTime = null;
    target.mTvDuration = null;
    target.mTvEndTime = null;
  }
}
