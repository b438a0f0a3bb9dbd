/*
 * Binds each widget of a return-sales list row to the matching field of
 * ReturnSalesAdapter.ViewHolder, and clears those fields again on unbind. For each field, bind
 * first looks the view up by its resource id with findRequiredView and then casts it to the
 * field's type with castView. The quoted field name is passed as the description the finder uses
 * when it reports a missing view or a wrong type.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ReturnSalesAdapter$ViewHolder$$ViewBinder<T extends ReturnSalesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per row view, from the ViewHolder constructor. A view that is absent from the
   * inflated layout stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_ReceiptQty, "field 'mTvReceiptQty'");
    target.mTvReceiptQty = finder.castView(view, R.id.tv_ReceiptQty, "field 'mTvReceiptQty'");
    view = finder.findRequiredView(source, R.id.btn_subtract, "field 'mBtnSubtract'");
    target.mBtnSubtract = finder.castView(view, R.id.btn_subtract, "field 'mBtnSubtract'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mTvSum = finder.castView(view, R.id.tv_sum, "field 'mTvSum'");
    // The id and field named tv are bound the same way as the others, with no special handling.
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
    target.mEtNote = finder.castView(view, R.id.et_note, "field 'mEtNote'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
  }

  /**
   * Nulls the same eleven fields that bind set, so the holder no longer holds references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.mTvProductCode = null;
    target.mTvProductName = null;
    target.mTvReceiptQty = null;
    target.mBtnSubtract = null;
    target.mEtNum = null;
    target.mBtnAdd = null;
    target.mTvPrice = null;
    target.mTvSum = null;
    target.mTv = null;
    target.mEtNote = null;
    target.mTvDelete = null;
  }
}
