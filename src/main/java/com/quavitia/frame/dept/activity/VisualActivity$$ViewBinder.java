/*
 * Wires VisualActivity's layout to its fields. For each id, bind finds the view, casts it to the
 * declared type of the matching field and stores it. Views whose clicks the activity handles also
 * get a debounced listener that calls onViewClicked. A missing id or a view of the wrong class
 * makes bind fail at once with a message naming the field, so the layout and the field
 * declarations must change together. unbind sets each of those fields back to null.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * The type bound lets the binder assign the activity's package-private fields directly, which
 * works because both classes share a package.
 */
public class VisualActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.VisualActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by its cast and, for clickable views, its listener, before the shared
   * local view is reassigned. Moving a setOnClickListener below the next findRequiredView would
   * attach it to the wrong view. source is what the Finder searches; target receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout. The description names both
    // the field and the click method, so the failure message points at what to fix.
    view = finder.findRequiredView(source, R.id.find_back_baohuo_seek_result, "field 'findBackBaohuoSeekResult' and method 'onViewClicked'");
    // castView casts to the declared type of findBackBaohuoSeekResult, a FrameLayout. A different
    // view class for this id in the layout fails bind here rather than at first use.
    target.findBackBaohuoSeekResult = finder.castView(view, R.id.find_back_baohuo_seek_result, "field 'findBackBaohuoSeekResult'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a runnable posted to the view. A second click on any debounced view before that
    // runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the single onViewClicked, which tells the sources apart
        // by view id. A new clickable view needs both a listener here and a case there.
        target.onViewClicked(p0);
      }
    });
    // The product thumbnail is stored and also made clickable, so tapping the image reaches
    // onViewClicked just as the buttons do.
    view = finder.findRequiredView(source, R.id.iv_item_frozen_bread_baohuo, "field 'ivItemFrozenBreadBaohuo' and method 'onViewClicked'");
    target.ivItemFrozenBreadBaohuo = finder.castView(view, R.id.iv_item_frozen_bread_baohuo, "field 'ivItemFrozenBreadBaohuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are stored without listeners, but a missing id still fails bind.
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_frozen_bread_baohuo, "field 'ivIsoperateItemFrozenBreadBaohuo'");
    target.ivIsoperateItemFrozenBreadBaohuo = finder.castView(view, R.id.iv_isoperate_item_frozen_bread_baohuo, "field 'ivIsoperateItemFrozenBreadBaohuo'");
    view = finder.findRequiredView(source, R.id.ProductName, "field 'ProductName'");
    target.ProductName = finder.castView(view, R.id.ProductName, "field 'ProductName'");
    view = finder.findRequiredView(source, R.id.PickingUnits, "field 'PickingUnits'");
    target.PickingUnits = finder.castView(view, R.id.PickingUnits, "field 'PickingUnits'");
    // inventory is filled by a separate inventory lookup, not by the product reply, so it keeps
    // its layout text until that reply arrives.
    view = finder.findRequiredView(source, R.id.shopSalePrice, "field 'shopSalePrice'");
    target.shopSalePrice = finder.castView(view, R.id.shopSalePrice, "field 'shopSalePrice'");
    view = finder.findRequiredView(source, R.id.inventory, "field 'inventory'");
    target.inventory = finder.castView(view, R.id.inventory, "field 'inventory'");
    view = finder.findRequiredView(source, R.id.NowGrantPrice, "field 'NowGrantPrice'");
    target.NowGrantPrice = finder.castView(view, R.id.NowGrantPrice, "field 'NowGrantPrice'");
    view = finder.findRequiredView(source, R.id.MonthlySales, "field 'MonthlySales'");
    target.MonthlySales = finder.castView(view, R.id.MonthlySales, "field 'MonthlySales'");
    view = finder.findRequiredView(source, R.id.SurroundDailSales, "field 'SurroundDailSales'");
    target.SurroundDailSales = finder.castView(view, R.id.SurroundDailSales, "field 'SurroundDailSales'");
    view = finder.findRequiredView(source, R.id.ValidPeriod, "field 'ValidPeriod'");
    target.ValidPeriod = finder.castView(view, R.id.ValidPeriod, "field 'ValidPeriod'");
    view = finder.findRequiredView(source, R.id.SellWell, "field 'SellWell'");
    target.SellWell = finder.castView(view, R.id.SellWell, "field 'SellWell'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.RecommendLimit, "field 'RecommendLimit'");
    target.RecommendLimit = finder.castView(view, R.id.RecommendLimit, "field 'RecommendLimit'");
    view = finder.findRequiredView(source, R.id.ll_item_frozen_bread_baohuo, "field 'llItemFrozenBreadBaohuo'");
    target.llItemFrozenBreadBaohuo = finder.castView(view, R.id.ll_item_frozen_bread_baohuo, "field 'llItemFrozenBreadBaohuo'");
    // The sale, shipment and loss rows hold seven cells each. The activity fills each row from the
    // report reply, matching the numbered fields one to one.
    view = finder.findRequiredView(source, R.id.sale1, "field 'mSale1'");
    target.mSale1 = finder.castView(view, R.id.sale1, "field 'mSale1'");
    view = finder.findRequiredView(source, R.id.sale2, "field 'mSale2'");
    target.mSale2 = finder.castView(view, R.id.sale2, "field 'mSale2'");
    view = finder.findRequiredView(source, R.id.sale3, "field 'mSale3'");
    target.mSale3 = finder.castView(view, R.id.sale3, "field 'mSale3'");
    view = finder.findRequiredView(source, R.id.sale4, "field 'mSale4'");
    target.mSale4 = finder.castView(view, R.id.sale4, "field 'mSale4'");
    view = finder.findRequiredView(source, R.id.sale5, "field 'mSale5'");
    target.mSale5 = finder.castView(view, R.id.sale5, "field 'mSale5'");
    view = finder.findRequiredView(source, R.id.sale6, "field 'mSale6'");
    target.mSale6 = finder.castView(view, R.id.sale6, "field 'mSale6'");
    view = finder.findRequiredView(source, R.id.sale7, "field 'mSale7'");
    target.mSale7 = finder.castView(view, R.id.sale7, "field 'mSale7'");
    view = finder.findRequiredView(source, R.id.shipment1, "field 'mShipment1'");
    target.mShipment1 = finder.castView(view, R.id.shipment1, "field 'mShipment1'");
    view = finder.findRequiredView(source, R.id.shipment2, "field 'mShipment2'");
    target.mShipment2 = finder.castView(view, R.id.shipment2, "field 'mShipment2'");
    view = finder.findRequiredView(source, R.id.shipment3, "field 'mShipment3'");
    target.mShipment3 = finder.castView(view, R.id.shipment3, "field 'mShipment3'");
    view = finder.findRequiredView(source, R.id.shipment4, "field 'mShipment4'");
    target.mShipment4 = finder.castView(view, R.id.shipment4, "field 'mShipment4'");
    view = finder.findRequiredView(source, R.id.shipment5, "field 'mShipment5'");
    target.mShipment5 = finder.castView(view, R.id.shipment5, "field 'mShipment5'");
    view = finder.findRequiredView(source, R.id.shipment6, "field 'mShipment6'");
    target.mShipment6 = finder.castView(view, R.id.shipment6, "field 'mShipment6'");
    view = finder.findRequiredView(source, R.id.shipment7, "field 'mShipment7'");
    target.mShipment7 = finder.castView(view, R.id.shipment7, "field 'mShipment7'");
    view = finder.findRequiredView(source, R.id.loss1, "field 'mLoss1'");
    target.mLoss1 = finder.castView(view, R.id.loss1, "field 'mLoss1'");
    view = finder.findRequiredView(source, R.id.loss2, "field 'mLoss2'");
    target.mLoss2 = finder.castView(view, R.id.loss2, "field 'mLoss2'");
    view = finder.findRequiredView(source, R.id.loss3, "field 'mLoss3'");
    target.mLoss3 = finder.castView(view, R.id.loss3, "field 'mLoss3'");
    view = finder.findRequiredView(source, R.id.loss4, "field 'mLoss4'");
    target.mLoss4 = finder.castView(view, R.id.loss4, "field 'mLoss4'");
    view = finder.findRequiredView(source, R.id.loss5, "field 'mLoss5'");
    target.mLoss5 = finder.castView(view, R.id.loss5, "field 'mLoss5'");
    view = finder.findRequiredView(source, R.id.loss6, "field 'mLoss6'");
    target.mLoss6 = finder.castView(view, R.id.loss6, "field 'mLoss6'");
    view = finder.findRequiredView(source, R.id.loss7, "field 'mLoss7'");
    target.mLoss7 = finder.castView(view, R.id.loss7, "field 'mLoss7'");
    // btnDetail is the next clickable view, so its listener goes on before view is reused for the
    // following lookup.
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This label shows the already reported quantity, which the activity rewrites after each
    // successful submit.
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_baohuo_detail, "field 'tvBaoHuoNumBaohuoDetail'");
    target.tvBaoHuoNumBaohuoDetail = finder.castView(view, R.id.tv_BaoHuoNum_baohuo_detail, "field 'tvBaoHuoNumBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_01_baohuo_detail, "field 'tv01BaohuoDetail'");
    target.tv01BaohuoDetail = finder.castView(view, R.id.tv_01_baohuo_detail, "field 'tv01BaohuoDetail'");
    // mTzxxValue, mTzsxValue, mBhslValue and mTzkcValue are declared as EditText, so castView
    // requires an editable view for those ids. The neighbouring step controls only need to be
    // TextViews.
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
    view = finder.findRequiredView(source, R.id.ll_01_baohuo_detail, "field 'll01BaohuoDetail'");
    target.ll01BaohuoDetail = finder.castView(view, R.id.ll_01_baohuo_detail, "field 'll01BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_02_baohuo_detail, "field 'tv02BaohuoDetail'");
    target.tv02BaohuoDetail = finder.castView(view, R.id.tv_02_baohuo_detail, "field 'tv02BaohuoDetail'");
    view = finder.findRequiredView(source, R.id.bhsl_jian_baohuo_detail, "field 'mBhslJian'");
    target.mBhslJian = finder.castView(view, R.id.bhsl_jian_baohuo_detail, "field 'mBhslJian'");
    view = finder.findRequiredView(source, R.id.bhsl_value_baohuo_detail, "field 'mBhslValue'");
    target.mBhslValue = finder.castView(view, R.id.bhsl_value_baohuo_detail, "field 'mBhslValue'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_baohuo_detail, "field 'mBhslJia'");
    target.mBhslJia = finder.castView(view, R.id.bhsl_jia_baohuo_detail, "field 'mBhslJia'");
    view = finder.findRequiredView(source, R.id.tzkc_jian_baohuo_detail, "field 'mTzkcJian'");
    target.mTzkcJian = finder.castView(view, R.id.tzkc_jian_baohuo_detail, "field 'mTzkcJian'");
    view = finder.findRequiredView(source, R.id.tzkc_value_baohuo_detail, "field 'mTzkcValue'");
    target.mTzkcValue = finder.castView(view, R.id.tzkc_value_baohuo_detail, "field 'mTzkcValue'");
    view = finder.findRequiredView(source, R.id.tzkc_jia_baohuo_detail, "field 'mTzkcJia'");
    target.mTzkcJia = finder.castView(view, R.id.tzkc_jia_baohuo_detail, "field 'mTzkcJia'");
    view = finder.findRequiredView(source, R.id.ll_02_baohuo_detail, "field 'll02BaohuoDetail'");
    target.ll02BaohuoDetail = finder.castView(view, R.id.ll_02_baohuo_detail, "field 'll02BaohuoDetail'");
    // Both submit buttons, this one and btnTijiaoBaohuo below, get the same debounced handler. The
    // activity chooses which request to send from the id.
    view = finder.findRequiredView(source, R.id.btn_tijiao_baohuo_detali, "field 'btnTijiaoBaohuoDetali' and method 'onViewClicked'");
    target.btnTijiaoBaohuoDetali = finder.castView(view, R.id.btn_tijiao_baohuo_detali, "field 'btnTijiaoBaohuoDetali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field name LinearLayout match the widget class name. castView still casts by the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'LinearLayout'");
    target.LinearLayout = finder.castView(view, R.id.LinearLayout, "field 'LinearLayout'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_tijiao_baohuo, "field 'btnTijiaoBaohuo' and method 'onViewClicked'");
    target.btnTijiaoBaohuo = finder.castView(view, R.id.btn_tijiao_baohuo, "field 'btnTijiaoBaohuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnObsolete and btnPutaway each send a request as soon as they are clicked. The debounce
    // stops two clicks dispatched before the re-enable runnable runs from both reaching the
    // handler.
    view = finder.findRequiredView(source, R.id.btn_obsolete, "field 'btnObsolete' and method 'onViewClicked'");
    target.btnObsolete = finder.castView(view, R.id.btn_obsolete, "field 'btnObsolete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_putaway, "field 'btnPutaway' and method 'onViewClicked'");
    target.btnPutaway = finder.castView(view, R.id.btn_putaway, "field 'btnPutaway'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPut is only stored; the activity switches its visibility when the list check replies.
    view = finder.findRequiredView(source, R.id.ll_put, "field 'llPut'");
    target.llPut = finder.castView(view, R.id.ll_put, "field 'llPut'");
  }

  /**
   * unbind nulls the same fields in the same order that bind set them. The click listeners stay on
   * the views, so a click delivered after unbind still calls onViewClicked on the target.
   */
  @Override public void unbind(T target) {
    // Once these are null, any later read of the field from the activity throws
    // NullPointerException.
    target.findBackBaohuoSeekResult = null;
    target.ivItemFrozenBreadBaohuo = null;
    target.ivIsoperateItemFrozenBreadBaohuo = null;
    target.ProductName = null;
    target.PickingUnits = null;
    target.shopSalePrice = null;
    target.inventory = null;
    target.NowGrantPrice = null;
    target.MonthlySales = null;
    target.SurroundDailSales = null;
    target.ValidPeriod = null;
    target.SellWell = null;
    target.tvNote = null;
    target.RecommendLimit = null;
    target.llItemFrozenBreadBaohuo = null;
    target.mSale1 = null;
    target.mSale2 = null;
    target.mSale3 = null;
    target.mSale4 = null;
    target.mSale5 = null;
    target.mSale6 = null;
    target.mSale7 = null;
    target.mShipment1 = null;
    target.mShipment2 = null;
    target.mShipment3 = null;
    target.mShipment4 = null;
    target.mShipment5 = null;
    target.mShipment6 = null;
    target.mShipment7 = null;
    target.mLoss1 = null;
    target.mLoss2 = null;
    target.mLoss3 = null;
    target.mLoss4 = null;
    target.mLoss5 = null;
    target.mLoss6 = null;
    target.mLoss7 = null;
    target.btnDetail = null;
    target.tvBaoHuoNumBaohuoDetail = null;
    target.tv01BaohuoDetail = null;
    target.mTzxxJian = null;
    target.mTzxxValue = null;
    target.mTzxxJia = null;
    target.mTzsxJian = null;
    target.mTzsxValue = null;
    target.mTzsxJia = null;
    target.ll01BaohuoDetail = null;
    target.tv02BaohuoDetail = null;
    target.mBhslJian = null;
    target.mBhslValue = null;
    target.mBhslJia = null;
    target.mTzkcJian = null;
    target.mTzkcValue = null;
    target.mTzkcJia = null;
    target.ll02BaohuoDetail = null;
    target.btnTijiaoBaohuoDetali = null;
    target.LinearLayout = null;
    target.textView = null;
    target.tvTitle = null;
    target.btnTijiaoBaohuo = null;
    target.btnObsolete = null;
    target.btnPutaway = null;
    target.llPut = null;
  }
}
