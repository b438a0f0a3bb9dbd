/*
 * Fills the sixteen view fields of a DuiTouViewHolder from one row layout, and clears them again.
 * ButterKnife.bind(this, view) in the holder's constructor runs bind. For each field, bind looks
 * up the view by its id in source and casts it to the field's type. This row kind has no
 * product-name or inventory views. Instead it binds a name text, a detail text, three date texts
 * and a BcPrice text. unbind nulls the same sixteen fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class BaoHuoCenterListViewAdapter$DuiTouViewHolder$$ViewBinder<T extends BaoHuoCenterListViewAdapter.DuiTouViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and a view of the wrong
   * class makes castView throw. The quoted field text only names the field in that error. Fields
   * are assigned in order, so a failure leaves the earlier ones set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.DTName, "field 'mDTName'");
    target.mDTName = finder.castView(view, R.id.DTName, "field 'mDTName'");
    view = finder.findRequiredView(source, R.id.Detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.Detail, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.ALCQTY, "field 'mALCQTY'");
    target.mALCQTY = finder.castView(view, R.id.ALCQTY, "field 'mALCQTY'");
    view = finder.findRequiredView(source, R.id.WHSPRC, "field 'mWHSPRC'");
    target.mWHSPRC = finder.castView(view, R.id.WHSPRC, "field 'mWHSPRC'");
    view = finder.findRequiredView(source, R.id.cuxiaocls, "field 'mCuxiaocls'");
    target.mCuxiaocls = finder.castView(view, R.id.cuxiaocls, "field 'mCuxiaocls'");
    // The ids clTime, clEnd and CLBegin mix cases, and each must match the row layout exactly as
    // written here.
    view = finder.findRequiredView(source, R.id.clTime, "field 'mClTime'");
    target.mClTime = finder.castView(view, R.id.clTime, "field 'mClTime'");
    view = finder.findRequiredView(source, R.id.clEnd, "field 'mClEnd'");
    target.mClEnd = finder.castView(view, R.id.clEnd, "field 'mClEnd'");
    view = finder.findRequiredView(source, R.id.CLBegin, "field 'mCLBegin'");
    target.mCLBegin = finder.castView(view, R.id.CLBegin, "field 'mCLBegin'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    target.mBaoHuoNumber = finder.castView(view, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
    target.mBaoHuoNum = finder.castView(view, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
    // Uses the capitalised BcPrice id, unlike the lower-case bcprice id in the CuXiao binder.
    view = finder.findRequiredView(source, R.id.BcPrice, "field 'mBcPrice'");
    target.mBcPrice = finder.castView(view, R.id.BcPrice, "field 'mBcPrice'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Nulls every field set by bind, so the holder stops referencing the row's views. mTextWatcher
   * is not cleared.
   */
  @Override public void unbind(T target) {
    target.mDTName = null;
    target.mDetail = null;
    target.mCheckBox = null;
    target.mImageView = null;
    target.mALCQTY = null;
    target.mWHSPRC = null;
    target.mCuxiaocls = null;
    target.mClTime = null;
    target.mClEnd = null;
    target.mCLBegin = null;
    target.mJian = null;
    target.mBaoHuoNumber = null;
    target.mJia = null;
    target.mBaoHuoNum = null;
    target.mBcPrice = null;
    target.mLinearLayout = null;
  }
}
