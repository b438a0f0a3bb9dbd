/*
 * Connects the activity's fifteen view fields to views in its inflated layout, looking each one up
 * by resource id. bind assigns every field, and unbind sets the same fields back to null. The
 * activity's code that touches these fields must therefore run after bind and before unbind.
 * ButterKnife's findRequiredView fails with an error that contains the quoted field description
 * when the id is absent, so a layout that lacks any of these ids cannot be bound.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_ApplyActivity$$ViewBinder<T extends ZDY_DuiTouChenLie_ApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, failing if it is missing, and then casts it to
   * the type of the target field. The description string names the field, so a failed lookup or a
   * wrong view type in the layout points to the field to check.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_NoUploadDT, "field 'mNoUploadDT'");
    target.mNoUploadDT = finder.castView(view, R.id.tv_NoUploadDT, "field 'mNoUploadDT'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_DTname, "field 'mTvDTname'");
    target.mTvDTname = finder.castView(view, R.id.tv_DTname, "field 'mTvDTname'");
    view = finder.findRequiredView(source, R.id.CLrequirement, "field 'mCLrequirement'");
    target.mCLrequirement = finder.castView(view, R.id.CLrequirement, "field 'mCLrequirement'");
    view = finder.findRequiredView(source, R.id.CheckStandard, "field 'mCheckStandard'");
    target.mCheckStandard = finder.castView(view, R.id.CheckStandard, "field 'mCheckStandard'");
    view = finder.findRequiredView(source, R.id.Pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.Pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.Cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.Cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.YB, "field 'mYB'");
    target.mYB = finder.castView(view, R.id.YB, "field 'mYB'");
    view = finder.findRequiredView(source, R.id.Count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.Count, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.Send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.Send, "field 'mSend'");
  }

  /**
   * Nulls exactly the fields that bind set, which lets the views be released while the activity
   * object lives on. Reading any of these fields after this call yields null.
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
    target.mCancel = null;
    target.mYB = null;
    target.mCount = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mSend = null;
  }
}
