/*
 * Copies the fourteen TextViews of a PodiumDisplayDetailAdapter_BM_.ViewHolder out of a row view
 * through ButterKnife's Finder, and clears them again. bind runs one lookup-then-cast pair per
 * field, in the holder's declaration order, and unbind nulls the same fourteen fields. The generic
 * bound lets this binder accept the holder type or any subclass of it.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavitia.frame.dept.R;

public class PodiumDisplayDetailAdapter_BM_$ViewHolder$$ViewBinder<T extends PodiumDisplayDetailAdapter_BM_.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with its field description when the id is missing from source, so
   * the row layout must contain all fourteen ids. A failure leaves the fields assigned before it
   * already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // A single View local is overwritten by each lookup; only the cast result is kept, in the
    // target field.
    View view;
    // castView converts the looked-up View to the field's declared TextView type and reports the
    // same description if that conversion fails.
    view = finder.findRequiredView(source, R.id.ROWID_item_podium_display_detail_bm_, "field 'mROWID'");
    target.mROWID = finder.castView(view, R.id.ROWID_item_podium_display_detail_bm_, "field 'mROWID'");
    view = finder.findRequiredView(source, R.id.NAME_item_podium_display_detail_bm_, "field 'mNAME'");
    target.mNAME = finder.castView(view, R.id.NAME_item_podium_display_detail_bm_, "field 'mNAME'");
    view = finder.findRequiredView(source, R.id.ProductCode_item_podium_display_detail_bm_, "field 'mProductCode'");
    target.mProductCode = finder.castView(view, R.id.ProductCode_item_podium_display_detail_bm_, "field 'mProductCode'");
    view = finder.findRequiredView(source, R.id.SPEC_item_podium_display_detail_bm_, "field 'mSPEC'");
    target.mSPEC = finder.castView(view, R.id.SPEC_item_podium_display_detail_bm_, "field 'mSPEC'");
    view = finder.findRequiredView(source, R.id.MUNIT_item_podium_display_detail_bm_, "field 'mMUNIT'");
    target.mMUNIT = finder.castView(view, R.id.MUNIT_item_podium_display_detail_bm_, "field 'mMUNIT'");
    view = finder.findRequiredView(source, R.id.ALCQTY_item_podium_display_detail_bm_, "field 'mALCQTY'");
    target.mALCQTY = finder.castView(view, R.id.ALCQTY_item_podium_display_detail_bm_, "field 'mALCQTY'");
    // mWholesale and mWHSPRC are bound to their own ids here; which bean values land in them is
    // decided by the adapter's getView.
    view = finder.findRequiredView(source, R.id.Wholesale_item_podium_display_detail_bm_, "field 'mWholesale'");
    target.mWholesale = finder.castView(view, R.id.Wholesale_item_podium_display_detail_bm_, "field 'mWholesale'");
    view = finder.findRequiredView(source, R.id.WHSPRC_item_podium_display_detail_bm_, "field 'mWHSPRC'");
    target.mWHSPRC = finder.castView(view, R.id.WHSPRC_item_podium_display_detail_bm_, "field 'mWHSPRC'");
    view = finder.findRequiredView(source, R.id.RTLPRC_item_podium_display_detail_bm_, "field 'mRTLPRC'");
    target.mRTLPRC = finder.castView(view, R.id.RTLPRC_item_podium_display_detail_bm_, "field 'mRTLPRC'");
    view = finder.findRequiredView(source, R.id.RecommendCeiling_item_podium_display_detail_bm_, "field 'mRecommendCeiling'");
    target.mRecommendCeiling = finder.castView(view, R.id.RecommendCeiling_item_podium_display_detail_bm_, "field 'mRecommendCeiling'");
    view = finder.findRequiredView(source, R.id.RecommendLimit_item_podium_display_detail_bm_, "field 'mRecommendLimit'");
    target.mRecommendLimit = finder.castView(view, R.id.RecommendLimit_item_podium_display_detail_bm_, "field 'mRecommendLimit'");
    view = finder.findRequiredView(source, R.id.StockNumber_item_podium_display_detail_bm_, "field 'mStockNumber'");
    target.mStockNumber = finder.castView(view, R.id.StockNumber_item_podium_display_detail_bm_, "field 'mStockNumber'");
    view = finder.findRequiredView(source, R.id.DistributionNum_item_podium_display_detail_bm_, "field 'mDistributionNum'");
    target.mDistributionNum = finder.castView(view, R.id.DistributionNum_item_podium_display_detail_bm_, "field 'mDistributionNum'");
    view = finder.findRequiredView(source, R.id.SingleStoreSales_item_podium_display_detail_bm_, "field 'mSingleStoreSales'");
    target.mSingleStoreSales = finder.castView(view, R.id.SingleStoreSales_item_podium_display_detail_bm_, "field 'mSingleStoreSales'");
  }

  /**
   * After nulling, the holder no longer references the row's views, and any access to a field
   * through the holder sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mROWID = null;
    target.mNAME = null;
    target.mProductCode = null;
    target.mSPEC = null;
    target.mMUNIT = null;
    target.mALCQTY = null;
    target.mWholesale = null;
    target.mWHSPRC = null;
    target.mRTLPRC = null;
    target.mRecommendCeiling = null;
    target.mRecommendLimit = null;
    target.mStockNumber = null;
    target.mDistributionNum = null;
    target.mSingleStoreSales = null;
  }
}
