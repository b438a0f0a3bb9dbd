/*
 * Finds the six views that MessagesManageDetailActivity uses, its WebView among them, by id in the
 * source, and assigns each to the matching target field. unbind nulls them again, so the activity
 * no longer holds the views.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class MessagesManageDetailActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.MessagesManageDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name when its id is absent, and castView
   * checks the view against the field's type. A layout without one of these ids therefore stops
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_Name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_Name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_ReleaseTime, "field 'mTvReleaseTime'");
    target.mTvReleaseTime = finder.castView(view, R.id.tv_ReleaseTime, "field 'mTvReleaseTime'");
    view = finder.findRequiredView(source, R.id.tv_EndTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_EndTime, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_RoleName, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_RoleName, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.WebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.WebView, "field 'mWebView'");
  }

  /**
   * Nulls exactly the six fields that bind fills, so a field added to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvName = null;
    target.mTvReleaseTime = null;
    target.mTvEndTime = null;
    target.mTvRoleName = null;
    target.mWebView = null;
  }
}
