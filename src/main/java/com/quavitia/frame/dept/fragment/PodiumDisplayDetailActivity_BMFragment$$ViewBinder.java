/*
 * Binds the eight views of the detail fragment's layout to its annotated fields, and releases them
 * again. bind looks up each view by id in source through the ButterKnife Finder, which throws when
 * a required view is missing, and then casts it to the field's declared type. unbind nulls the
 * same fields, so the fragment holds no views once its view is gone. bind must run before any of
 * the fields are read.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class PodiumDisplayDetailActivity_BMFragment$$ViewBinder<T extends PodiumDisplayDetailActivity_BMFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view and then casts it. The quoted field description only appears
   * in the error message when the lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_podium_display_detail_bm, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_podium_display_detail_bm, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.listView_podium_display_detail_bm, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView_podium_display_detail_bm, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_NoUploadDT_podium_display_detail_bm, "field 'mNoUploadDT'");
    target.mNoUploadDT = finder.castView(view, R.id.tv_NoUploadDT_podium_display_detail_bm, "field 'mNoUploadDT'");
    view = finder.findRequiredView(source, R.id.tv_mendian_podium_display_detail_bm, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_podium_display_detail_bm, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_DTname_podium_display_detail_bm, "field 'mTvDTname'");
    target.mTvDTname = finder.castView(view, R.id.tv_DTname_podium_display_detail_bm, "field 'mTvDTname'");
    view = finder.findRequiredView(source, R.id.CLrequirement_podium_display_detail_bm, "field 'mCLrequirement'");
    target.mCLrequirement = finder.castView(view, R.id.CLrequirement_podium_display_detail_bm, "field 'mCLrequirement'");
    view = finder.findRequiredView(source, R.id.CheckStandard_podium_display_detail_bm, "field 'mCheckStandard'");
    target.mCheckStandard = finder.castView(view, R.id.CheckStandard_podium_display_detail_bm, "field 'mCheckStandard'");
    view = finder.findRequiredView(source, R.id.Pic_podium_display_detail_bm, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.Pic_podium_display_detail_bm, "field 'mPic'");
  }

  /**
   * Clears exactly the fields that bind set, so the destroyed view hierarchy can be collected
   * while the fragment itself lives on.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mListView = null;
    target.mNoUploadDT = null;
    target.mTvMendian = null;
    target.mTvDTname = null;
    target.mCLrequirement = null;
    target.mCheckStandard = null;
    target.mPic = null;
  }
}
