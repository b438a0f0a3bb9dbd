/*
 * Finds twenty views by id inside a row's view tree and stores each one, cast to its field's type,
 * in the matching field of an adapter ViewHolder. unbind sets those same fields back to null. bind
 * runs when the holder's constructor calls ButterKnife.bind(this, view), so source is the inflated
 * row and target is the holder. bind and unbind must cover the same set of fields, so that no view
 * reference outlives the row.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class HistoryCheckPersonalListviewAdapter$ViewHolder$$ViewBinder<T extends HistoryCheckPersonalListviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is not in the layout, so every id
   * listed here must exist in the row layout. The quoted description names the field in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup: each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.history_report_image, "field 'mHistoryReportImage'");
    // castView converts the view to the declared type of the field being assigned. A layout view
    // of another class therefore fails here, at bind time, instead of later when the adapter uses
    // it.
    target.mHistoryReportImage = finder.castView(view, R.id.history_report_image, "field 'mHistoryReportImage'");
    view = finder.findRequiredView(source, R.id.history_goodsname, "field 'mHistoryGoodsname'");
    target.mHistoryGoodsname = finder.castView(view, R.id.history_goodsname, "field 'mHistoryGoodsname'");
    view = finder.findRequiredView(source, R.id.history_goodscode, "field 'mHistoryGoodscode'");
    target.mHistoryGoodscode = finder.castView(view, R.id.history_goodscode, "field 'mHistoryGoodscode'");
    view = finder.findRequiredView(source, R.id.history_goodsunit, "field 'mHistoryGoodsunit'");
    target.mHistoryGoodsunit = finder.castView(view, R.id.history_goodsunit, "field 'mHistoryGoodsunit'");
    view = finder.findRequiredView(source, R.id.history_goodsnum, "field 'mHistoryGoodsnum'");
    target.mHistoryGoodsnum = finder.castView(view, R.id.history_goodsnum, "field 'mHistoryGoodsnum'");
    view = finder.findRequiredView(source, R.id.history_goodssumprice, "field 'mHistoryGoodssumprice'");
    target.mHistoryGoodssumprice = finder.castView(view, R.id.history_goodssumprice, "field 'mHistoryGoodssumprice'");
    view = finder.findRequiredView(source, R.id.history_goodsinputprice, "field 'mHistoryGoodsinputprice'");
    target.mHistoryGoodsinputprice = finder.castView(view, R.id.history_goodsinputprice, "field 'mHistoryGoodsinputprice'");
    view = finder.findRequiredView(source, R.id.history_xian1, "field 'mHistoryXian1'");
    target.mHistoryXian1 = finder.castView(view, R.id.history_xian1, "field 'mHistoryXian1'");
    view = finder.findRequiredView(source, R.id.history_xian2, "field 'mHistoryXian2'");
    target.mHistoryXian2 = finder.castView(view, R.id.history_xian2, "field 'mHistoryXian2'");
    view = finder.findRequiredView(source, R.id.history_xianafter1, "field 'mHistoryXianafter1'");
    target.mHistoryXianafter1 = finder.castView(view, R.id.history_xianafter1, "field 'mHistoryXianafter1'");
    view = finder.findRequiredView(source, R.id.history_xianafter2, "field 'mHistoryXianafter2'");
    target.mHistoryXianafter2 = finder.castView(view, R.id.history_xianafter2, "field 'mHistoryXianafter2'");
    view = finder.findRequiredView(source, R.id.history_priceafter1, "field 'mHistoryPriceafter1'");
    target.mHistoryPriceafter1 = finder.castView(view, R.id.history_priceafter1, "field 'mHistoryPriceafter1'");
    view = finder.findRequiredView(source, R.id.history_priceafter2, "field 'mHistoryPriceafter2'");
    target.mHistoryPriceafter2 = finder.castView(view, R.id.history_priceafter2, "field 'mHistoryPriceafter2'");
    view = finder.findRequiredView(source, R.id.history_storeafter1, "field 'mHistoryStoreafter1'");
    target.mHistoryStoreafter1 = finder.castView(view, R.id.history_storeafter1, "field 'mHistoryStoreafter1'");
    view = finder.findRequiredView(source, R.id.history_storeafter2, "field 'mHistoryStoreafter2'");
    target.mHistoryStoreafter2 = finder.castView(view, R.id.history_storeafter2, "field 'mHistoryStoreafter2'");
    view = finder.findRequiredView(source, R.id.ll_item_frozen_bread_baohuo, "field 'mLlItemFrozenBreadBaohuo'");
    target.mLlItemFrozenBreadBaohuo = finder.castView(view, R.id.ll_item_frozen_bread_baohuo, "field 'mLlItemFrozenBreadBaohuo'");
    // The four containers bound last are the panels the adapter shows or hides for each row. The
    // before and after text views bound earlier sit inside them.
    view = finder.findRequiredView(source, R.id.person_ll1, "field 'mPersonll1'");
    target.mPersonll1 = finder.castView(view, R.id.person_ll1, "field 'mPersonll1'");
    view = finder.findRequiredView(source, R.id.person_ll2, "field 'mPersonll2'");
    target.mPersonll2 = finder.castView(view, R.id.person_ll2, "field 'mPersonll2'");
    view = finder.findRequiredView(source, R.id.person_ll3, "field 'mPersonll3'");
    target.mPersonll3 = finder.castView(view, R.id.person_ll3, "field 'mPersonll3'");
    view = finder.findRequiredView(source, R.id.person_ll4, "field 'mPersonll4'");
    target.mPersonll4 = finder.castView(view, R.id.person_ll4, "field 'mPersonll4'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder stops referencing the row's
   * views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mHistoryReportImage = null;
    target.mHistoryGoodsname = null;
    target.mHistoryGoodscode = null;
    target.mHistoryGoodsunit = null;
    target.mHistoryGoodsnum = null;
    target.mHistoryGoodssumprice = null;
    target.mHistoryGoodsinputprice = null;
    target.mHistoryXian1 = null;
    target.mHistoryXian2 = null;
    target.mHistoryXianafter1 = null;
    target.mHistoryXianafter2 = null;
    target.mHistoryPriceafter1 = null;
    target.mHistoryPriceafter2 = null;
    target.mHistoryStoreafter1 = null;
    target.mHistoryStoreafter2 = null;
    target.mLlItemFrozenBreadBaohuo = null;
    target.mPersonll1 = null;
    target.mPersonll2 = null;
    target.mPersonll3 = null;
    target.mPersonll4 = null;
  }
}
