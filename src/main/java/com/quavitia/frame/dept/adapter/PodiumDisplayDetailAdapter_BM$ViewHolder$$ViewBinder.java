/*
 * Copies the five TextViews of a PodiumDisplayDetailAdapter_BM.ViewHolder out of a row view
 * through ButterKnife's Finder, and clears them again. bind runs a lookup-then-cast pair for each
 * field, and unbind nulls the same fields that bind filled.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavitia.frame.dept.R;

public class PodiumDisplayDetailAdapter_BM$ViewHolder$$ViewBinder<T extends PodiumDisplayDetailAdapter_BM.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when the id is absent from source, so
   * each id must exist in the inflated row layout. castView then converts the found View to the
   * field's TextView type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_NAME_item_podium_display_detail_bm, "field 'mTvNAME'");
    target.mTvNAME = finder.castView(view, R.id.tv_NAME_item_podium_display_detail_bm, "field 'mTvNAME'");
    view = finder.findRequiredView(source, R.id.tv_SPEC_item_podium_display_detail_bm, "field 'mTvSPEC'");
    target.mTvSPEC = finder.castView(view, R.id.tv_SPEC_item_podium_display_detail_bm, "field 'mTvSPEC'");
    view = finder.findRequiredView(source, R.id.tv_Wholesale_item_podium_display_detail_bm, "field 'mTvWholesale'");
    target.mTvWholesale = finder.castView(view, R.id.tv_Wholesale_item_podium_display_detail_bm, "field 'mTvWholesale'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC_item_podium_display_detail_bm, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC_item_podium_display_detail_bm, "field 'mTvWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_RTLPRC_item_podium_display_detail_bm, "field 'mTvRTLPRC'");
    target.mTvRTLPRC = finder.castView(view, R.id.tv_RTLPRC_item_podium_display_detail_bm, "field 'mTvRTLPRC'");
  }

  @Override public void unbind(T target) {
    target.mTvNAME = null;
    target.mTvSPEC = null;
    target.mTvWholesale = null;
    target.mTvWHSPRC = null;
    target.mTvRTLPRC = null;
  }
}
