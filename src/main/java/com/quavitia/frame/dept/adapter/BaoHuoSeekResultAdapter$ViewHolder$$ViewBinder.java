/*
 * Fills the view fields of BaoHuoSeekResultAdapter.ViewHolder from an inflated row layout, and
 * clears them again. ButterKnife.bind, called in the ViewHolder constructor, reaches this binder,
 * and bind assigns all nineteen fields in one pass. unbind sets the same nineteen fields back to
 * null.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The type bound on T lets bind write straight into the holder's package-private fields; a
 * subclass of ViewHolder is bound the same way.
 */
public class BaoHuoSeekResultAdapter$ViewHolder$$ViewBinder<T extends BaoHuoSeekResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: look the view up in source by resource ID, then cast it to the
   * field's declared type. The string names the field so that a failure message points at it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this ID. A layout edit that drops any
    // of these IDs therefore fails when the row is created, not later when the adapter touches the
    // field.
    view = finder.findRequiredView(source, R.id.tv_ProductName_item_baohuo_seek_result, "field 'mTvProductName'");
    // castView casts to the type of mTvProductName (TextView). If the layout gives this ID a
    // different widget class, binding fails here with the field named.
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName_item_baohuo_seek_result, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_seek_result, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_seek_result, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_shopSalePrice_item_baohuo_seek_result, "field 'mTvShopSalePrice'");
    target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice_item_baohuo_seek_result, "field 'mTvShopSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_Inventory_item_baohuo_seek_result, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory_item_baohuo_seek_result, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_item_baohuo_seek_result, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_item_baohuo_seek_result, "field 'mTvBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.tv_SingleStoreSales_item_baohuo_seek_result, "field 'mTvSingleStoreSales'");
    target.mTvSingleStoreSales = finder.castView(view, R.id.tv_SingleStoreSales_item_baohuo_seek_result, "field 'mTvSingleStoreSales'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales_item_baohuo_seek_result, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales_item_baohuo_seek_result, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_baohuo_seek_result, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_baohuo_seek_result, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.jian_item_baohuo_seek_result, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_baohuo_seek_result, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_baohuo_seek_result, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_baohuo_seek_result, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_baohuo_seek_result, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_baohuo_seek_result, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_item_baohuo_seek_result, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_baohuo_seek_result, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.iv_item_baohuo_seek_result, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_baohuo_seek_result, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.ll_baohuo_seek_result, "field 'mLlBaoHuoSeekResult'");
    target.mLlBaoHuoSeekResult = finder.castView(view, R.id.ll_baohuo_seek_result, "field 'mLlBaoHuoSeekResult'");
    // This is the container the adapter makes clickable to open the full-size thumbnail.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_integral, "field 'mLinearLayoutIntegral'");
    target.mLinearLayoutIntegral = finder.castView(view, R.id.LinearLayout_integral, "field 'mLinearLayoutIntegral'");
    // mIntegralBtn and mLinearLayoutIntegral are bound like every other field, so their IDs must
    // also exist in item_baohuo_seek_result.
    view = finder.findRequiredView(source, R.id.btn_item_integral_baohuo_seek_result, "field 'mIntegralBtn'");
    target.mIntegralBtn = finder.castView(view, R.id.btn_item_integral_baohuo_seek_result, "field 'mIntegralBtn'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'mBtnDetail'");
    target.mBtnDetail = finder.castView(view, R.id.btn_detail, "field 'mBtnDetail'");
  }

  /**
   * Nulls the same nineteen fields that bind assigned, so the holder no longer keeps the row's
   * views reachable. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvProductName = null;
    target.mTvPickingUnits = null;
    target.mTvShopSalePrice = null;
    target.mTvInventory = null;
    target.mTvBaoHuoNum = null;
    target.mTvSingleStoreSales = null;
    target.mTvMonthlySales = null;
    target.mIvIsoperate = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
    target.mLlBaoHuoNum = null;
    target.mIv = null;
    target.mLlBaoHuoSeekResult = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutIntegral = null;
    target.mIntegralBtn = null;
    target.mBtnDetail = null;
  }
}
