/*
 * Wires the views of a BaoHuoFragment layout into the fragment's fields and clears them again.
 * bind looks up each view by its resource id in the given source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same nineteen fields back to null. The two
 * methods cover the same set of fields, so a field added to one belongs in the other too. bind has
 * to run after the layout is inflated and before any of these fields is read.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavitia.frame.dept.R;

public class BaoHuoFragment$$ViewBinder<T extends BaoHuoFragment> implements ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView throws, with the quoted field description in its
   * message, when the id is absent from source, and castView does the same when the view's type
   * does not match the field. One missing id therefore stops the bind, and the fields after it
   * stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup, and each pair of lines fills one field:
    // first the lookup, then the typed assignment.
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.lift_listView, "field 'mLiftListView'");
    target.mLiftListView = finder.castView(view, R.id.lift_listView, "field 'mLiftListView'");
    view = finder.findRequiredView(source, R.id.center_listView, "field 'mCenterListView'");
    target.mCenterListView = finder.castView(view, R.id.center_listView, "field 'mCenterListView'");
    // Ids and field names are matched only by this code, not by spelling, so here a page-specific
    // id feeds the plainly named mRefreshLayout.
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
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNumSum, "field 'mTvBaoHuoNumSum'");
    target.mTvBaoHuoNumSum = finder.castView(view, R.id.tv_BaoHuoNumSum, "field 'mTvBaoHuoNumSum'");
    view = finder.findRequiredView(source, R.id.tv_BHmoenySum, "field 'mTvBHmoenySum'");
    target.mTvBHmoenySum = finder.castView(view, R.id.tv_BHmoenySum, "field 'mTvBHmoenySum'");
    view = finder.findRequiredView(source, R.id.tv_NewMoenySum, "field 'mTvNewMoenySum'");
    target.mTvNewMoenySum = finder.castView(view, R.id.tv_NewMoenySum, "field 'mTvNewMoenySum'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_HadProductSum, "field 'mTvHadProductSum'");
    target.mTvHadProductSum = finder.castView(view, R.id.tv_HadProductSum, "field 'mTvHadProductSum'");
    view = finder.findRequiredView(source, R.id.tv_HadMoneySum, "field 'mTvHadMoneySum'");
    target.mTvHadMoneySum = finder.castView(view, R.id.tv_HadMoneySum, "field 'mTvHadMoneySum'");
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'mLinearLayout1'");
    target.mLinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'mLinearLayout1'");
  }

  /**
   * Nulling each bound field drops the fragment's references to the view hierarchy, so the target
   * must not use these fields again until the next bind.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mLiftListView = null;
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
    target.mTvBaoHuoNumSum = null;
    target.mTvBHmoenySum = null;
    target.mTvNewMoenySum = null;
    target.mLinearLayout = null;
    target.mTvHadProductSum = null;
    target.mTvHadMoneySum = null;
    target.mLinearLayout1 = null;
  }
}
