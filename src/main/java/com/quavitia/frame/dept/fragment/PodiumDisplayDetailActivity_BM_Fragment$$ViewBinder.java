/*
 * Connects the detail fragment's seven view fields to the views of an inflated layout and later
 * releases them. bind looks up each id in the source view tree, casts the result to the field's
 * declared type and stores it on the target, while unbind nulls the same seven fields. bind has to
 * run after the layout is inflated and before any of these fields is read.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class PodiumDisplayDetailActivity_BM_Fragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.PodiumDisplayDetailActivity_BM_Fragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that failure message; castView likewise fails when the found view is not of the
    // field's declared type.
    view = (View) finder.findRequiredView(source, R.id.find_back_podium_display_detail_bm_, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_podium_display_detail_bm_, "field 'mFindBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_mendian_podium_display_detail_bm_, "field 'mTvMendian'");
    target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_podium_display_detail_bm_, "field 'mTvMendian'");
    view = (View) finder.findRequiredView(source, R.id.tv_DTname_podium_display_detail_bm_, "field 'mTvDTname'");
    target.mTvDTname = (TextView) finder.castView(view, R.id.tv_DTname_podium_display_detail_bm_, "field 'mTvDTname'");
    view = (View) finder.findRequiredView(source, R.id.RecordCount_podium_display_detail_bm_, "field 'mRecordCount'");
    target.mRecordCount = (TextView) finder.castView(view, R.id.RecordCount_podium_display_detail_bm_, "field 'mRecordCount'");
    view = (View) finder.findRequiredView(source, R.id.listView_podium_display_detail_bm_, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView_podium_display_detail_bm_, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout_podium_display_detail_bm_, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_podium_display_detail_bm_, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.error_podium_display_detail_bm_, "field 'mTvError'");
    target.mTvError = (TextView) finder.castView(view, R.id.error_podium_display_detail_bm_, "field 'mTvError'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the view tree be released while the fragment instance itself
    // lives on.
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mTvDTname = null;
    target.mRecordCount = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTvError = null;
  }
}
