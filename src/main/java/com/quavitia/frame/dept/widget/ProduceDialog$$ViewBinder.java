/*
 * Connects each image and text field of the product dialog to the view with the matching id in the
 * source. It also sends clicks on the close icon and on the product image to the dialog's shared
 * click handler. bind must run after the dialog's layout is set, because every lookup is required.
 * unbind nulls every field that bind assigned, so the dialog stops holding the views.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ProduceDialog$$ViewBinder<T extends ProduceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, so an id whose view has a
    // different type fails here at bind time.
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // The debouncing listener ignores a click that comes before it has re-enabled itself after the
    // previous one, so quick repeated taps reach the handler once. doClick passes the clicked view
    // along so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The product image uses the same handler as the close icon. The id of p0 is what tells the
    // handler whether to open the viewer or dismiss.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each of the nineteen remaining fields is a text view with no listener, so each
    // needs only a required lookup and a cast.
    view = finder.findRequiredView(source, R.id.productName, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.productName, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.productCode, "field 'mProductCode'");
    target.mProductCode = finder.castView(view, R.id.productCode, "field 'mProductCode'");
    view = finder.findRequiredView(source, R.id.Code2, "field 'mCode2'");
    target.mCode2 = finder.castView(view, R.id.Code2, "field 'mCode2'");
    view = finder.findRequiredView(source, R.id.Distribution, "field 'mDistribution'");
    target.mDistribution = finder.castView(view, R.id.Distribution, "field 'mDistribution'");
    view = finder.findRequiredView(source, R.id.Commodity, "field 'mCommodity'");
    target.mCommodity = finder.castView(view, R.id.Commodity, "field 'mCommodity'");
    view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
    target.mSpec = finder.castView(view, R.id.spec, "field 'mSpec'");
    view = finder.findRequiredView(source, R.id.Packing_Speci, "field 'mPackingSpeci'");
    target.mPackingSpeci = finder.castView(view, R.id.Packing_Speci, "field 'mPackingSpeci'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'mEndDate'");
    target.mEndDate = finder.castView(view, R.id.endDate, "field 'mEndDate'");
    view = finder.findRequiredView(source, R.id.retail_price, "field 'mRetailPrice'");
    target.mRetailPrice = finder.castView(view, R.id.retail_price, "field 'mRetailPrice'");
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = finder.castView(view, R.id.stock, "field 'mStock'");
    view = finder.findRequiredView(source, R.id.wholesale_price, "field 'mWholesalePrice'");
    target.mWholesalePrice = finder.castView(view, R.id.wholesale_price, "field 'mWholesalePrice'");
    view = finder.findRequiredView(source, R.id.produceDown, "field 'mProduceDown'");
    target.mProduceDown = finder.castView(view, R.id.produceDown, "field 'mProduceDown'");
    view = finder.findRequiredView(source, R.id.near_price, "field 'mNearPrice'");
    target.mNearPrice = finder.castView(view, R.id.near_price, "field 'mNearPrice'");
    view = finder.findRequiredView(source, R.id.produceUp, "field 'mProduceUp'");
    target.mProduceUp = finder.castView(view, R.id.produceUp, "field 'mProduceUp'");
    view = finder.findRequiredView(source, R.id.near_sales_volume, "field 'mNearSalesVolume'");
    target.mNearSalesVolume = finder.castView(view, R.id.near_sales_volume, "field 'mNearSalesVolume'");
    view = finder.findRequiredView(source, R.id.sale_shop, "field 'mSaleShop'");
    target.mSaleShop = finder.castView(view, R.id.sale_shop, "field 'mSaleShop'");
    view = finder.findRequiredView(source, R.id.one_sale, "field 'mOneSale'");
    target.mOneSale = finder.castView(view, R.id.one_sale, "field 'mOneSale'");
    view = finder.findRequiredView(source, R.id.Distribution_methods, "field 'mDistributionMethods'");
    target.mDistributionMethods = finder.castView(view, R.id.Distribution_methods, "field 'mDistributionMethods'");
    view = finder.findRequiredView(source, R.id.Exception_Remarks, "field 'mExceptionRemarks'");
    target.mExceptionRemarks = finder.castView(view, R.id.Exception_Remarks, "field 'mExceptionRemarks'");
  }

  /**
   * Clears the same twenty-one fields that bind set. The click listeners stay attached to the
   * views themselves; only the dialog's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mIvClose = null;
    target.mImage = null;
    target.mProductName = null;
    target.mProductCode = null;
    target.mCode2 = null;
    target.mDistribution = null;
    target.mCommodity = null;
    target.mSpec = null;
    target.mPackingSpeci = null;
    target.mEndDate = null;
    target.mRetailPrice = null;
    target.mStock = null;
    target.mWholesalePrice = null;
    target.mProduceDown = null;
    target.mNearPrice = null;
    target.mProduceUp = null;
    target.mNearSalesVolume = null;
    target.mSaleShop = null;
    target.mOneSale = null;
    target.mDistributionMethods = null;
    target.mExceptionRemarks = null;
  }
}
