/*
 * Fills the fifteen view fields of the adapter's row holder from an inflated row layout, and
 * clears them again. bind looks up each id in the source view through the finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null, so the holder's views are usable only between the two calls.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class BaoHuoBaoKuanYouHuiQuanAdapter$ViewHolder$$ViewBinder<T extends BaoHuoBaoKuanYouHuiQuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks one of these ids, or the view has the wrong
   * type, the finder raises an error quoting the string argument. Renaming a view id therefore
   * means changing both the layout and the matching holder field. The lookups are independent, so
   * their order has no effect.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_Nowprice, "field 'mTvNowprice'");
    target.mTvNowprice = finder.castView(view, R.id.tv_Nowprice, "field 'mTvNowprice'");
    view = finder.findRequiredView(source, R.id.tv_Srcprice, "field 'mTvSrcprice'");
    target.mTvSrcprice = finder.castView(view, R.id.tv_Srcprice, "field 'mTvSrcprice'");
    view = finder.findRequiredView(source, R.id.tv_Inventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_BcPrice, "field 'mTvBcPrice'");
    target.mTvBcPrice = finder.castView(view, R.id.tv_BcPrice, "field 'mTvBcPrice'");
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
    view = finder.findRequiredView(source, R.id.tv_CLBeginEnd, "field 'mTvCLBeginEnd'");
    target.mTvCLBeginEnd = finder.castView(view, R.id.tv_CLBeginEnd, "field 'mTvCLBeginEnd'");
  }

  /**
   * Drops only the bound view references. The holder's mTextWatcher is not touched here and stays
   * attached to the quantity field.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mImageView = null;
    target.mTvProductName = null;
    target.mTvNowprice = null;
    target.mTvSrcprice = null;
    target.mTvInventory = null;
    target.mTvWHSPRC = null;
    target.mTvBcPrice = null;
    target.mTvProposeNum = null;
    target.mJian = null;
    target.mBaoHuoNumber = null;
    target.mJia = null;
    target.mLinearLayout = null;
    target.mTvBaoHuoNum = null;
    target.mTvCLBeginEnd = null;
  }
}
