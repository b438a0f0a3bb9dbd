/*
 * Binds the row holder's fourteen widget fields to views looked up by id in an inflated row, and
 * clears them again on unbind. bind handles each field in two steps: find the view, then cast it
 * to the field's declared type. unbind sets every field back to null, so the holder no longer
 * points at the row's views.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The type bound lets the same binder serve the adapter's ViewHolder or any subclass of it, since
 * it writes only the fields that class declares.
 */
public class BaoHuoDanPinChaoDiJiaAdapter$ViewHolder$$ViewBinder<T extends BaoHuoDanPinChaoDiJiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root that ViewHolder's constructor passes through ButterKnife.bind. Each
   * findRequiredView fails, with the quoted field name in its message, if the layout lacks that
   * id. castView then converts the plain View to the field's type, such as ImageView, EditText or
   * Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
    target.mTvCurrentStock = finder.castView(view, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    // R.id.LinearLayout is the quantity-entry container that getView shows or hides together with
    // the submit button. Here it is bound the same way as the other ids.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
  }

  /**
   * Releases all fourteen references in the same order they were bound. After this, any access to
   * a holder field sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mIvIsoperate = null;
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvCurrentStock = null;
    target.mTvWHSPRC = null;
    target.mTvOldNumber = null;
    target.mLlBaoHuoNum = null;
    target.mLinearLayout = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
  }
}
