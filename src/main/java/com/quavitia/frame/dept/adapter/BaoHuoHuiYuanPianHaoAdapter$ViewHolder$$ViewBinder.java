/*
 * Binds the fifteen views of the order row layout to the matching fields of
 * BaoHuoHuiYuanPianHaoAdapter.ViewHolder, and clears them again; ButterKnife.bind in the holder's
 * constructor reaches this class.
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

public class BaoHuoHuiYuanPianHaoAdapter$ViewHolder$$ViewBinder<T extends BaoHuoHuiYuanPianHaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, then cast to the field's declared type. The quoted text names the
   * field in the error ButterKnife raises when the layout lacks that id, so any field listed here
   * must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_Inventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_RTLPRC, "field 'mTvRTLPRC'");
    target.mTvRTLPRC = finder.castView(view, R.id.tv_RTLPRC, "field 'mTvRTLPRC'");
    view = finder.findRequiredView(source, R.id.tv_totalqty, "field 'mTvTotalqty'");
    target.mTvTotalqty = finder.castView(view, R.id.tv_totalqty, "field 'mTvTotalqty'");
    view = finder.findRequiredView(source, R.id.tv_storeqty, "field 'mTvStoreqty'");
    target.mTvStoreqty = finder.castView(view, R.id.tv_storeqty, "field 'mTvStoreqty'");
    view = finder.findRequiredView(source, R.id.tv_ProposeNum, "field 'mTvProposeNum'");
    target.mTvProposeNum = finder.castView(view, R.id.tv_ProposeNum, "field 'mTvProposeNum'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    target.mBaoHuoNumber = finder.castView(view, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder stops referring to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mImageView = null;
    target.mTvProductName = null;
    target.mTvMonthlySales = null;
    target.mTvWHSPRC = null;
    target.mTvInventory = null;
    target.mTvRTLPRC = null;
    target.mTvTotalqty = null;
    target.mTvStoreqty = null;
    target.mTvProposeNum = null;
    target.mJian = null;
    target.mBaoHuoNumber = null;
    target.mJia = null;
    target.mLinearLayout = null;
    target.mTvBaoHuoNum = null;
  }
}
