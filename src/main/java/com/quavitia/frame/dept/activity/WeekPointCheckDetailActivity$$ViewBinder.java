/*
 * Generated ButterKnife binder that finds the back button, list and refresh layout in the given
 * source and stores them in the activity's fields; unbind clears the same three fields.
 */
package com.quavitia.frame.dept.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class WeekPointCheckDetailActivity$$ViewBinder<T extends WeekPointCheckDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id and then cast to the field's type, and the quoted field
   * name is used in the error if either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
