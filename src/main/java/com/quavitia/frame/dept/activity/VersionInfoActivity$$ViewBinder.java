/*
 * Wires the views of VersionInfoActivity's layout into its fields and routes two clicks to its
 * handler. bind looks up each id in source through the Finder and casts the result into the
 * matching field of target. The back icon and the check-update text both call
 * target.onViewClicked, which tells them apart by view id. unbind sets the same six fields back to
 * null.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class VersionInfoActivity$$ViewBinder<T extends VersionInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; ButterKnife fails instead, naming
    // the field in its message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.center_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.center_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout_version_info, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_version_info, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate' and method 'onViewClicked'");
    target.tvCheckUpdate = finder.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rl = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
    target.tvCheckUpdate = null;
  }
}
