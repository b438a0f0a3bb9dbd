/*
 * Copies view references from an inflated layout into the fields of a BaoHuoDetailFragment, and
 * clears them again. bind looks up each view in the source by its resource ID, casts it to the
 * type of the matching field and assigns it straight to that package-private field. unbind sets
 * every one of those fields back to null. The fragment's onCreateView reaches bind through
 * ButterKnife.bind, and its onDestroyView reaches unbind through ButterKnife.unbind, so the fields
 * hold views only between those two calls. Every lookup is the required kind, so the layout must
 * contain every listed ID.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The type parameter lets one binder serve the fragment and any subclass of it. ButterKnife finds
 * this class by adding the $$ViewBinder suffix to the target's class name, so the class name must
 * keep that exact form.
 */
public class BaoHuoDetailFragment$$ViewBinder<T extends BaoHuoDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are looked up in source; for this fragment, source is the root
   * view it inflated. The single view variable is reused for every lookup, and its cast result is
   * stored right away, so the order of the pairs below does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field description when the ID is
    // missing from the layout. Removing a view from the layout without removing its binding here
    // therefore breaks the screen at bind time, not later with a null.
    view = finder.findRequiredView(source, R.id.find_back_baohuo_detail, "field 'mFindBack'");
    // castView converts the view to the declared field type, here FrameLayout. If the layout gives
    // this ID a different widget class, the cast fails and the error names the same field.
    target.mFindBack = finder.castView(view, R.id.find_back_baohuo_detail, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_detail, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_detail, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_detail, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_detail, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_ProductName_baohuo_detail, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName_baohuo_detail, "field 'mTvProductName'");
    // The fragment loads the product thumbnail into this ImageView with Picasso as soon as the
    // view is filled.
    view = finder.findRequiredView(source, R.id.iv_baohuo_detail, "field 'mIvBaohuoDetail'");
    target.mIvBaohuoDetail = finder.castView(view, R.id.iv_baohuo_detail, "field 'mIvBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_baohuo_detail, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_baohuo_detail, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_shopSalePrice_baohuo_detail, "field 'mTvShopSalePrice'");
    target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice_baohuo_detail, "field 'mTvShopSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_baohuo_detail, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_baohuo_detail, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode_baohuo_detail, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode_baohuo_detail, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_Barcode_baohuo_detail, "field 'mTvBarcode'");
    target.mTvBarcode = finder.castView(view, R.id.tv_Barcode_baohuo_detail, "field 'mTvBarcode'");
    // Unlike its neighbours, this ID has no _baohuo_detail suffix. The fragment fills the view
    // with the distinct abnormal classes returned by a server lookup.
    view = finder.findRequiredView(source, R.id.tv_Abnormal, "field 'mTvAbnormal'");
    target.mTvAbnormal = finder.castView(view, R.id.tv_Abnormal, "field 'mTvAbnormal'");
    view = finder.findRequiredView(source, R.id.tv_MUnit_baohuo_detail, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit_baohuo_detail, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_baohuo_detail, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_baohuo_detail, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_SurroundDailSales_baohuo_detail, "field 'mTvSurroundDailSales'");
    target.mTvSurroundDailSales = finder.castView(view, R.id.tv_SurroundDailSales_baohuo_detail, "field 'mTvSurroundDailSales'");
    view = finder.findRequiredView(source, R.id.tv_downlimit_baohuo_detail, "field 'mTvDownlimit'");
    target.mTvDownlimit = finder.castView(view, R.id.tv_downlimit_baohuo_detail, "field 'mTvDownlimit'");
    view = finder.findRequiredView(source, R.id.tv_uplimit_detail, "field 'mTvUplimitDetail'");
    target.mTvUplimitDetail = finder.castView(view, R.id.tv_uplimit_detail, "field 'mTvUplimitDetail'");
    view = finder.findRequiredView(source, R.id.tv_SingleStoreSales_baohuo_detail, "field 'mTvSingleStoreSales'");
    target.mTvSingleStoreSales = finder.castView(view, R.id.tv_SingleStoreSales_baohuo_detail, "field 'mTvSingleStoreSales'");
    view = finder.findRequiredView(source, R.id.tv_Inventory_baohuo_detail, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory_baohuo_detail, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_SurroundSalePrice_baohuo_detail, "field 'mTvSurroundSalePrice'");
    target.mTvSurroundSalePrice = finder.castView(view, R.id.tv_SurroundSalePrice_baohuo_detail, "field 'mTvSurroundSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales_baohuo_detail, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales_baohuo_detail, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks_baohuo_detail, "field 'mTvFailureRemarks'");
    target.mTvFailureRemarks = finder.castView(view, R.id.tv_FailureRemarks_baohuo_detail, "field 'mTvFailureRemarks'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_baohuo_detail, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_baohuo_detail, "field 'mTvBaoHuoNum'");
    // The next fifteen pairs cover five stepper rows: bhsl, tzxx, tzsx, tzjg and tzkc. Each row
    // has a minus view, an EditText holding the value and a plus view, bound in that order.
    view = finder.findRequiredView(source, R.id.bhsl_jian_baohuo_detail, "field 'mBhslJian'");
    target.mBhslJian = finder.castView(view, R.id.bhsl_jian_baohuo_detail, "field 'mBhslJian'");
    view = finder.findRequiredView(source, R.id.bhsl_value_baohuo_detail, "field 'mBhslValue'");
    target.mBhslValue = finder.castView(view, R.id.bhsl_value_baohuo_detail, "field 'mBhslValue'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_baohuo_detail, "field 'mBhslJia'");
    target.mBhslJia = finder.castView(view, R.id.bhsl_jia_baohuo_detail, "field 'mBhslJia'");
    view = finder.findRequiredView(source, R.id.tzxx_jian_baohuo_detail, "field 'mTzxxJian'");
    target.mTzxxJian = finder.castView(view, R.id.tzxx_jian_baohuo_detail, "field 'mTzxxJian'");
    view = finder.findRequiredView(source, R.id.tzxx_value_baohuo_detail, "field 'mTzxxValue'");
    target.mTzxxValue = finder.castView(view, R.id.tzxx_value_baohuo_detail, "field 'mTzxxValue'");
    view = finder.findRequiredView(source, R.id.tzxx_jia_baohuo_detail, "field 'mTzxxJia'");
    target.mTzxxJia = finder.castView(view, R.id.tzxx_jia_baohuo_detail, "field 'mTzxxJia'");
    view = finder.findRequiredView(source, R.id.tzsx_jian_baohuo_detail, "field 'mTzsxJian'");
    target.mTzsxJian = finder.castView(view, R.id.tzsx_jian_baohuo_detail, "field 'mTzsxJian'");
    view = finder.findRequiredView(source, R.id.tzsx_value_baohuo_detail, "field 'mTzsxValue'");
    target.mTzsxValue = finder.castView(view, R.id.tzsx_value_baohuo_detail, "field 'mTzsxValue'");
    view = finder.findRequiredView(source, R.id.tzsx_jia_baohuo_detail, "field 'mTzsxJia'");
    target.mTzsxJia = finder.castView(view, R.id.tzsx_jia_baohuo_detail, "field 'mTzsxJia'");
    view = finder.findRequiredView(source, R.id.tzjg_jian_baohuo_detail, "field 'mTzjgJian'");
    target.mTzjgJian = finder.castView(view, R.id.tzjg_jian_baohuo_detail, "field 'mTzjgJian'");
    view = finder.findRequiredView(source, R.id.tzjg_value_baohuo_detail, "field 'mTzjgValue'");
    target.mTzjgValue = finder.castView(view, R.id.tzjg_value_baohuo_detail, "field 'mTzjgValue'");
    view = finder.findRequiredView(source, R.id.tzjg_jia_baohuo_detail, "field 'mTzjgJia'");
    target.mTzjgJia = finder.castView(view, R.id.tzjg_jia_baohuo_detail, "field 'mTzjgJia'");
    view = finder.findRequiredView(source, R.id.tzkc_jian_baohuo_detail, "field 'mTzkcJian'");
    target.mTzkcJian = finder.castView(view, R.id.tzkc_jian_baohuo_detail, "field 'mTzkcJian'");
    view = finder.findRequiredView(source, R.id.tzkc_value_baohuo_detail, "field 'mTzkcValue'");
    target.mTzkcValue = finder.castView(view, R.id.tzkc_value_baohuo_detail, "field 'mTzkcValue'");
    view = finder.findRequiredView(source, R.id.tzkc_jia_baohuo_detail, "field 'mTzkcJia'");
    target.mTzkcJia = finder.castView(view, R.id.tzkc_jia_baohuo_detail, "field 'mTzkcJia'");
    // The ID is spelled detali here and in the fragment's onClick switch. Renaming it means
    // changing the layout, this pair and that switch case together.
    view = finder.findRequiredView(source, R.id.btn_tijiao_baohuo_detali, "field 'mBtnTijiao'");
    target.mBtnTijiao = finder.castView(view, R.id.btn_tijiao_baohuo_detali, "field 'mBtnTijiao'");
    view = finder.findRequiredView(source, R.id.tv_SalesSpecification_baohuo_detail, "field 'mTvSalesSpecificationBaohuoDetail'");
    target.mTvSalesSpecificationBaohuoDetail = finder.castView(view, R.id.tv_SalesSpecification_baohuo_detail, "field 'mTvSalesSpecificationBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_COLDCHAINTYPE_baohuo_detail, "field 'mTvCOLDCHAINTYPEBaohuoDetail'");
    target.mTvCOLDCHAINTYPEBaohuoDetail = finder.castView(view, R.id.tv_COLDCHAINTYPE_baohuo_detail, "field 'mTvCOLDCHAINTYPEBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod_baohuo_detail, "field 'mTvValidPeriodBaohuoDetail'");
    target.mTvValidPeriodBaohuoDetail = finder.castView(view, R.id.tv_ValidPeriod_baohuo_detail, "field 'mTvValidPeriodBaohuoDetail'");
    // This ID is literally named RelativeLayout. The fragment treats the view as the tap target
    // that opens the full-size image preview.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    // From here the bindings cover a second quantity entry with its own label, minus, value, plus
    // and submit button. These are separate fields from the first set, so the two quantities never
    // share text.
    view = finder.findRequiredView(source, R.id.LinearLayout_integral_baohuo_detail, "field 'mLinearLayoutIntegral'");
    target.mLinearLayoutIntegral = finder.castView(view, R.id.LinearLayout_integral_baohuo_detail, "field 'mLinearLayoutIntegral'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_integral_baohuo_detail, "field 'mTvBaoHuoNumIntegral'");
    target.mTvBaoHuoNumIntegral = finder.castView(view, R.id.tv_BaoHuoNum_integral_baohuo_detail, "field 'mTvBaoHuoNumIntegral'");
    view = finder.findRequiredView(source, R.id.bhsl_jian_integral_baohuo_detail, "field 'mBhslJianIntegral'");
    target.mBhslJianIntegral = finder.castView(view, R.id.bhsl_jian_integral_baohuo_detail, "field 'mBhslJianIntegral'");
    view = finder.findRequiredView(source, R.id.bhsl_value_integral_baohuo_detail, "field 'mBhslValueIntegral'");
    target.mBhslValueIntegral = finder.castView(view, R.id.bhsl_value_integral_baohuo_detail, "field 'mBhslValueIntegral'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_integral_baohuo_detail, "field 'mBhslJiaIntegral'");
    target.mBhslJiaIntegral = finder.castView(view, R.id.bhsl_jia_integral_baohuo_detail, "field 'mBhslJiaIntegral'");
    // The second submit button uses the same detali spelling, and its ID is also a case in the
    // fragment's onClick switch.
    view = finder.findRequiredView(source, R.id.btn_tijiao_integral_baohuo_detali, "field 'mBtnTijiaoIntegral'");
    target.mBtnTijiaoIntegral = finder.castView(view, R.id.btn_tijiao_integral_baohuo_detali, "field 'mBtnTijiaoIntegral'");
    view = finder.findRequiredView(source, R.id.tv_threemonth_sale, "field 'mTvThreemonthSale'");
    target.mTvThreemonthSale = finder.castView(view, R.id.tv_threemonth_sale, "field 'mTvThreemonthSale'");
    view = finder.findRequiredView(source, R.id.tv_threemonth_out, "field 'mTvThreemonthOut'");
    target.mTvThreemonthOut = finder.castView(view, R.id.tv_threemonth_out, "field 'mTvThreemonthOut'");
    view = finder.findRequiredView(source, R.id.tv_01_baohuo_detail, "field 'mTv01BaohuoDetail'");
    target.mTv01BaohuoDetail = finder.castView(view, R.id.tv_01_baohuo_detail, "field 'mTv01BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.ll_01_baohuo_detail, "field 'mLl01BaohuoDetail'");
    target.mLl01BaohuoDetail = finder.castView(view, R.id.ll_01_baohuo_detail, "field 'mLl01BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_02_baohuo_detail, "field 'mTv02BaohuoDetail'");
    target.mTv02BaohuoDetail = finder.castView(view, R.id.tv_02_baohuo_detail, "field 'mTv02BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.ll_02_baohuo_detail, "field 'mLl02BaohuoDetail'");
    target.mLl02BaohuoDetail = finder.castView(view, R.id.ll_02_baohuo_detail, "field 'mLl02BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_02_baohuo_deta, "field 'mTv02BaohuoDeta'");
    target.mTv02BaohuoDeta = finder.castView(view, R.id.tv_02_baohuo_deta, "field 'mTv02BaohuoDeta'");
    view = finder.findRequiredView(source, R.id.ll_02_baohuo_detail2, "field 'mLl02BaohuoDetail2'");
    target.mLl02BaohuoDetail2 = finder.castView(view, R.id.ll_02_baohuo_detail2, "field 'mLl02BaohuoDetail2'");
    view = finder.findRequiredView(source, R.id.tv_02_baohuo_deta1, "field 'mTv02BaohuoDeta1'");
    target.mTv02BaohuoDeta1 = finder.castView(view, R.id.tv_02_baohuo_deta1, "field 'mTv02BaohuoDeta1'");
    // The spinner and its label are bound like every other view even though the fragment starts
    // them hidden. INVISIBLE views still exist in the hierarchy, so the required lookup succeeds.
    view = finder.findRequiredView(source, R.id.sp_reason, "field 'mSpReason'");
    target.mSpReason = finder.castView(view, R.id.sp_reason, "field 'mSpReason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    // The descriptions quote the field names exactly as the fragment declares them. These two have
    // no m prefix, so an error message points at scrollView and ivTishi by those names.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
    // This is the container the fragment hides when it is opened with isLook true. It is still
    // looked up as required, so the layout must keep it even in view-only use.
    view = finder.findRequiredView(source, R.id.ll_sendBaoHuo, "field 'mLlSendBaoHuo'");
    target.mLlSendBaoHuo = finder.castView(view, R.id.ll_sendBaoHuo, "field 'mLlSendBaoHuo'");
  }

  /**
   * Nulls each field set in bind, so the fragment stops referencing a destroyed view hierarchy.
   * The list mirrors bind one for one. A binding added above needs a matching line here, or the
   * old view stays reachable after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mTvProductName = null;
    target.mIvBaohuoDetail = null;
    target.mIvIsoperate = null;
    target.mTvShopSalePrice = null;
    target.mTvNowGrantPrice = null;
    target.mTvProductCode = null;
    target.mTvBarcode = null;
    target.mTvAbnormal = null;
    target.mTvMUnit = null;
    target.mTvPickingUnits = null;
    target.mTvSurroundDailSales = null;
    target.mTvDownlimit = null;
    target.mTvUplimitDetail = null;
    target.mTvSingleStoreSales = null;
    target.mTvInventory = null;
    target.mTvSurroundSalePrice = null;
    target.mTvMonthlySales = null;
    target.mTvFailureRemarks = null;
    target.mTvBaoHuoNum = null;
    target.mBhslJian = null;
    target.mBhslValue = null;
    target.mBhslJia = null;
    target.mTzxxJian = null;
    target.mTzxxValue = null;
    target.mTzxxJia = null;
    target.mTzsxJian = null;
    target.mTzsxValue = null;
    target.mTzsxJia = null;
    target.mTzjgJian = null;
    target.mTzjgValue = null;
    target.mTzjgJia = null;
    target.mTzkcJian = null;
    target.mTzkcValue = null;
    target.mTzkcJia = null;
    target.mBtnTijiao = null;
    target.mTvSalesSpecificationBaohuoDetail = null;
    target.mTvCOLDCHAINTYPEBaohuoDetail = null;
    target.mTvValidPeriodBaohuoDetail = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutIntegral = null;
    target.mTvBaoHuoNumIntegral = null;
    target.mBhslJianIntegral = null;
    target.mBhslValueIntegral = null;
    target.mBhslJiaIntegral = null;
    target.mBtnTijiaoIntegral = null;
    target.mTvThreemonthSale = null;
    target.mTvThreemonthOut = null;
    target.mTv01BaohuoDetail = null;
    target.mLl01BaohuoDetail = null;
    target.mTv02BaohuoDetail = null;
    target.mLl02BaohuoDetail = null;
    target.mTv02BaohuoDeta = null;
    target.mLl02BaohuoDetail2 = null;
    target.mTv02BaohuoDeta1 = null;
    target.mSpReason = null;
    target.mTvReason = null;
    target.scrollView = null;
    target.ivTishi = null;
    target.mLlSendBaoHuo = null;
  }
}
