/*
 * Attaches the five views of a weekly summary row to the holder's fields and detaches them again.
 * bind looks each view up by resource id in the source and casts it to the field's type. unbind
 * sets every one of those fields back to null.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class WeekPointCheckAdapter$ViewHolder$$ViewBinder<T extends WeekPointCheckAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when the id is absent from the source, so all five ids must exist in
   * the row layout the adapter inflates. The quoted field text names the field in that failure
   * message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_SpotCheckName, "field 'mTvSpotCheckName'");
    target.mTvSpotCheckName = finder.castView(view, R.id.tv_SpotCheckName, "field 'mTvSpotCheckName'");
    view = finder.findRequiredView(source, R.id.tv_ShopCount, "field 'mTvShopCount'");
    target.mTvShopCount = finder.castView(view, R.id.tv_ShopCount, "field 'mTvShopCount'");
    view = finder.findRequiredView(source, R.id.tv_ShopFinishRate, "field 'mTvShopFinishRate'");
    target.mTvShopFinishRate = finder.castView(view, R.id.tv_ShopFinishRate, "field 'mTvShopFinishRate'");
    view = finder.findRequiredView(source, R.id.tv_ShopSuccessRate, "field 'mTvShopSuccessRate'");
    target.mTvShopSuccessRate = finder.castView(view, R.id.tv_ShopSuccessRate, "field 'mTvShopSuccessRate'");
    view = finder.findRequiredView(source, R.id.ll_check_detail, "field 'mLlCheckDetail'");
    target.mLlCheckDetail = finder.castView(view, R.id.ll_check_detail, "field 'mLlCheckDetail'");
  }

  /**
   * Clears exactly the five fields set in bind, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvSpotCheckName = null;
    target.mTvShopCount = null;
    target.mTvShopFinishRate = null;
    target.mTvShopSuccessRate = null;
    target.mLlCheckDetail = null;
  }
}
