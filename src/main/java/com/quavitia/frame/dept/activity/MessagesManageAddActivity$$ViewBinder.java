/*
 * Finds the four views that MessagesManageAddActivity needs by id in the given source and stores
 * each, cast to its field type, in the target's fields. unbind sets the same fields back to null.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class MessagesManageAddActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.MessagesManageAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and puts the quoted field name in
   * the message, so each field is either set or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_endDate, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tv_endDate, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_select_people, "field 'mTvSelectPeople'");
    target.mTvSelectPeople = finder.castView(view, R.id.tv_select_people, "field 'mTvSelectPeople'");
  }

  /**
   * Nulls exactly the four fields that bind fills, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvEndDate = null;
    target.mTvEndTime = null;
    target.mTvSelectPeople = null;
  }
}
