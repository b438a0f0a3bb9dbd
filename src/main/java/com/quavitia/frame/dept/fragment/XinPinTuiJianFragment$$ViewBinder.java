/*
 * Attaches the fragment's views: for each field it finds the view by resource id in the inflated
 * layout, casts it to the field's declared type and stores it on the target. `unbind` clears the
 * same eleven fields. `bind` must run before the fragment uses any of these views. After `unbind`,
 * the target holds no view references.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class XinPinTuiJianFragment$$ViewBinder<T extends XinPinTuiJianFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses the single `view` local for every lookup. Each field is a required find followed by a
   * cast to the field's type. The quoted field name is the text used in the error raised when an
   * id is missing from the layout or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.center_listView, "field 'mCenterListView'");
    target.mCenterListView = finder.castView(view, R.id.center_listView, "field 'mCenterListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.checkAll, "field 'mCheckAll'");
    target.mCheckAll = finder.castView(view, R.id.checkAll, "field 'mCheckAll'");
    view = finder.findRequiredView(source, R.id.reset, "field 'mReset'");
    target.mReset = finder.castView(view, R.id.reset, "field 'mReset'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.submit_baohuo, "field 'mSubmit_baohuo'");
    target.mSubmit_baohuo = finder.castView(view, R.id.submit_baohuo, "field 'mSubmit_baohuo'");
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
  }

  /**
   * Sets to null every field that `bind` assigned, in the same order. After this call, any later
   * use of these fields by the fragment would hit null.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mCenterListView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
    target.mCheckAll = null;
    target.mReset = null;
    target.mSave = null;
    target.mBtnSearch = null;
    target.mEdtContent = null;
    target.mSubmit_baohuo = null;
    target.ivTishi = null;
  }
}
