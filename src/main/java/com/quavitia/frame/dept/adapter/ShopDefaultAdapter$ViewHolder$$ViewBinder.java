/*
 * Copies the row's child views into a ShopDefaultAdapter.ViewHolder's fields by resource id, and
 * clears them again afterwards. bind looks up each id in source through the Finder and casts the
 * view to the field's type; the quoted field description is used in error messages. unbind sets
 * every one of the same eighteen fields back to null. Both methods must cover the same fields, so
 * a new holder field needs a matching lookup pair in bind and a null assignment in unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopDefaultAdapter$ViewHolder$$ViewBinder<T extends ShopDefaultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair resolves one id. ButterKnife's Finder throws instead of
   * returning null when a required view is absent or has the wrong type. A layout missing any of
   * these ids therefore fails here, when the holder is created, not later in the adapter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_add, "field 'tvNoAdd'");
    target.tvNoAdd = finder.castView(view, R.id.tv_no_add, "field 'tvNoAdd'");
    view = finder.findRequiredView(source, R.id.cb_peixun, "field 'cbPeixun'");
    target.cbPeixun = finder.castView(view, R.id.cb_peixun, "field 'cbPeixun'");
    // The checkbox image with id cb_jinggao is stored in cbZhengGai, which matches the holder's
    // @Bind annotation. The adapter switches this icon together with LinearLayout_zhenggai.
    view = finder.findRequiredView(source, R.id.cb_jinggao, "field 'cbZhengGai'");
    target.cbZhengGai = finder.castView(view, R.id.cb_jinggao, "field 'cbZhengGai'");
    view = finder.findRequiredView(source, R.id.cb_weiyue, "field 'cbWeiyue'");
    target.cbWeiyue = finder.castView(view, R.id.cb_weiyue, "field 'cbWeiyue'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_hint, "field 'tvPriceHint'");
    target.tvPriceHint = finder.castView(view, R.id.tv_price_hint, "field 'tvPriceHint'");
    view = finder.findRequiredView(source, R.id.ll_chufa, "field 'llChufa'");
    target.llChufa = finder.castView(view, R.id.ll_chufa, "field 'llChufa'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_jiantou, "field 'mIvJiantou'");
    target.mIvJiantou = finder.castView(view, R.id.iv_jiantou, "field 'mIvJiantou'");
    view = finder.findRequiredView(source, R.id.tv_select_reason, "field 'mTvSelectReason'");
    target.mTvSelectReason = finder.castView(view, R.id.tv_select_reason, "field 'mTvSelectReason'");
    view = finder.findRequiredView(source, R.id.btn_select_image, "field 'mBtnSelectImage'");
    target.mBtnSelectImage = finder.castView(view, R.id.btn_select_image, "field 'mBtnSelectImage'");
    view = finder.findRequiredView(source, R.id.tv_image_num, "field 'mTvImageNum'");
    target.mTvImageNum = finder.castView(view, R.id.tv_image_num, "field 'mTvImageNum'");
    view = finder.findRequiredView(source, R.id.rlv_image, "field 'mRlvImage'");
    target.mRlvImage = finder.castView(view, R.id.rlv_image, "field 'mRlvImage'");
    // The three LinearLayout_* containers are the clickable areas the adapter uses to toggle each
    // punishment type. Their checkbox images are bound separately above.
    view = finder.findRequiredView(source, R.id.LinearLayout_zhenggai, "field 'LinearLayout_zhenggai'");
    target.LinearLayout_zhenggai = finder.castView(view, R.id.LinearLayout_zhenggai, "field 'LinearLayout_zhenggai'");
    view = finder.findRequiredView(source, R.id.LinearLayout_peixun, "field 'LinearLayout_peixun'");
    target.LinearLayout_peixun = finder.castView(view, R.id.LinearLayout_peixun, "field 'LinearLayout_peixun'");
    view = finder.findRequiredView(source, R.id.LinearLayout_weiyue, "field 'LinearLayout_weiyue'");
    target.LinearLayout_weiyue = finder.castView(view, R.id.LinearLayout_weiyue, "field 'LinearLayout_weiyue'");
    view = finder.findRequiredView(source, R.id.ll_select_date, "field 'mLlSelectDate'");
    target.mLlSelectDate = finder.castView(view, R.id.ll_select_date, "field 'mLlSelectDate'");
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'mTvSelectDate'");
    target.mTvSelectDate = finder.castView(view, R.id.tv_select_date, "field 'mTvSelectDate'");
  }

  /**
   * Releases the view references in the same set of fields that bind filled, so the holder no
   * longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.tvNoAdd = null;
    target.cbPeixun = null;
    target.cbZhengGai = null;
    target.cbWeiyue = null;
    target.etPrice = null;
    target.tvPriceHint = null;
    target.llChufa = null;
    target.mTvName = null;
    target.mIvJiantou = null;
    target.mTvSelectReason = null;
    target.mBtnSelectImage = null;
    target.mTvImageNum = null;
    target.mRlvImage = null;
    target.LinearLayout_zhenggai = null;
    target.LinearLayout_peixun = null;
    target.LinearLayout_weiyue = null;
    target.mLlSelectDate = null;
    target.mTvSelectDate = null;
  }
}
