/*
 * Fills the thirteen view fields of a CuXiaoViewHolder from one row layout, and clears them again.
 * ButterKnife.bind(this, view) in the holder's constructor runs bind. For each field, bind looks
 * up the view by its id in source and casts it to the field's type. unbind nulls the same thirteen
 * fields. Compared with the ChangGui binder it adds mCuxiaocls and mBcprice, which show two extra
 * texts on this row kind.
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

public class BaoHuoCenterListViewAdapter$CuXiaoViewHolder$$ViewBinder<T extends BaoHuoCenterListViewAdapter.CuXiaoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes findRequiredView throw, and a view of the wrong
   * class makes castView throw, naming the quoted field. Because fields are assigned in order, a
   * failure leaves the fields before it set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.ProductName, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.ALCQTY, "field 'mALCQTY'");
    target.mALCQTY = finder.castView(view, R.id.ALCQTY, "field 'mALCQTY'");
    view = finder.findRequiredView(source, R.id.WHSPRC, "field 'mWHSPRC'");
    target.mWHSPRC = finder.castView(view, R.id.WHSPRC, "field 'mWHSPRC'");
    // The lower-case bcprice id is used only by this binder. The DuiTou binder looks up the
    // capitalised BcPrice id instead, so the two layouts must keep these spellings apart.
    view = finder.findRequiredView(source, R.id.cuxiaocls, "field 'mCuxiaocls'");
    target.mCuxiaocls = finder.castView(view, R.id.cuxiaocls, "field 'mCuxiaocls'");
    view = finder.findRequiredView(source, R.id.bcprice, "field 'mBcprice'");
    target.mBcprice = finder.castView(view, R.id.bcprice, "field 'mBcprice'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    target.mBaoHuoNumber = finder.castView(view, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
    target.mBaoHuoNum = finder.castView(view, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.Inventory, "field 'mInventory'");
    target.mInventory = finder.castView(view, R.id.Inventory, "field 'mInventory'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Clears all thirteen references set by bind. The holder's mTextWatcher is left as it is.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mImageView = null;
    target.mProductName = null;
    target.mALCQTY = null;
    target.mWHSPRC = null;
    target.mCuxiaocls = null;
    target.mBcprice = null;
    target.mJian = null;
    target.mBaoHuoNumber = null;
    target.mJia = null;
    target.mBaoHuoNum = null;
    target.mInventory = null;
    target.mLinearLayout = null;
  }
}
