/*
 * Copies view references from a layout into the fields of a FrozenBreadGoodsDetailDialog,
 * following ButterKnife's ViewBinder contract. bind looks up each required view by id in the
 * source, casts it, and stores it on the target. unbind sets the same twenty fields back to null.
 * The dialog's fields are package-private and this class sits in the same package, so it can
 * assign them directly. bind must run before the dialog's listener setup or setData touch those
 * fields.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * T is bounded by the dialog type rather than fixed to it, so one binder serves that dialog and
 * any subclass that keeps the same fields and view ids.
 */
public class FrozenBreadGoodsDetailDialog$$ViewBinder<T extends FrozenBreadGoodsDetailDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that holds the view tree, here the dialog itself. finder is ButterKnife's
   * strategy for searching that kind of source; each lookup goes through it, so the same code
   * would work on an Activity or a View as the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each lookup is cast and stored before the next
    // one overwrites it.
    View view;
    // findRequiredView fails fast when no view with this id exists in the inflated layout, and the
    // quoted field name appears in the error. That points straight at the layout or the field that
    // is out of step, instead of leaving a null field to crash later in setData.
    view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
    // castView turns the found View into the field's declared type, ImageView here. If the layout
    // uses a different widget class for this id, binding fails here with the field name in the
    // message.
    target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_Barcode, "field 'mTvBarcode'");
    target.mTvBarcode = finder.castView(view, R.id.tv_Barcode, "field 'mTvBarcode'");
    view = finder.findRequiredView(source, R.id.tv_shopSalePrice, "field 'mTvShopSalePrice'");
    target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice, "field 'mTvShopSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_MUnit, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_ProductSpecifications, "field 'mTvProductSpecifications'");
    target.mTvProductSpecifications = finder.castView(view, R.id.tv_ProductSpecifications, "field 'mTvProductSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_SalesSpecification, "field 'mTvSalesSpecification'");
    target.mTvSalesSpecification = finder.castView(view, R.id.tv_SalesSpecification, "field 'mTvSalesSpecification'");
    // The remaining pairs all follow the same two steps. Adding a new field means adding both the
    // lookup and the matching null in unbind, with the id matching the dialog's @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_KuCun, "field 'mTvKuCun'");
    target.mTvKuCun = finder.castView(view, R.id.tv_KuCun, "field 'mTvKuCun'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
    target.mTvValidPeriod = finder.castView(view, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
    view = finder.findRequiredView(source, R.id.tv_downlimit, "field 'mTvDownlimit'");
    target.mTvDownlimit = finder.castView(view, R.id.tv_downlimit, "field 'mTvDownlimit'");
    view = finder.findRequiredView(source, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
    target.mTvSurroundSalePrice = finder.castView(view, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_uplimit, "field 'mTvUplimit'");
    target.mTvUplimit = finder.castView(view, R.id.tv_uplimit, "field 'mTvUplimit'");
    view = finder.findRequiredView(source, R.id.tv_SurroundDailSales, "field 'mTvSurroundDailSales'");
    target.mTvSurroundDailSales = finder.castView(view, R.id.tv_SurroundDailSales, "field 'mTvSurroundDailSales'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_SingleStoreSales, "field 'mTvSingleStoreSales'");
    target.mTvSingleStoreSales = finder.castView(view, R.id.tv_SingleStoreSales, "field 'mTvSingleStoreSales'");
    view = finder.findRequiredView(source, R.id.tv_COLDCHAINTYPE, "field 'mTvCOLDCHAINTYPE'");
    target.mTvCOLDCHAINTYPE = finder.castView(view, R.id.tv_COLDCHAINTYPE, "field 'mTvCOLDCHAINTYPE'");
    // The last lookup; once it passes, every annotated field on the target is non-null.
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks, "field 'mTvFailureRemarks'");
    target.mTvFailureRemarks = finder.castView(view, R.id.tv_FailureRemarks, "field 'mTvFailureRemarks'");
  }

  /**
   * Reverses bind by clearing every field this binder set, including the close icon. The target no
   * longer refers to the view tree after this, so any later setData call on it would dereference
   * null.
   */
  @Override public void unbind(T target) {
    target.mImageViewClose = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvBarcode = null;
    target.mTvShopSalePrice = null;
    target.mTvNowGrantPrice = null;
    target.mTvPickingUnits = null;
    target.mTvMUnit = null;
    target.mTvProductSpecifications = null;
    target.mTvSalesSpecification = null;
    target.mTvKuCun = null;
    target.mTvValidPeriod = null;
    target.mTvDownlimit = null;
    target.mTvSurroundSalePrice = null;
    target.mTvUplimit = null;
    target.mTvSurroundDailSales = null;
    target.mTvMonthlySales = null;
    target.mTvSingleStoreSales = null;
    target.mTvCOLDCHAINTYPE = null;
    target.mTvFailureRemarks = null;
  }
}
