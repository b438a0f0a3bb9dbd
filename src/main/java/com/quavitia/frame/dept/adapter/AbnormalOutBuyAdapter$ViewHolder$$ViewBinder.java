/*
 * Wires the adapter's ViewHolder fields to the views of one inflated row. bind looks up each view
 * by its id under the source view, casts it to the field's declared type and assigns it to the
 * holder. unbind sets the same fields back to null. The holder's constructor calls
 * ButterKnife.bind, so every field is filled before onBindViewHolder reads it. Both methods must
 * stay in step with the holder's @Bind fields: a new field needs a lookup here and a reset in
 * unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The binder keeps no state of its own. Every result is written into the target holder, so one
 * binder instance can serve any number of rows.
 */
public class AbnormalOutBuyAdapter$ViewHolder$$ViewBinder<T extends AbnormalOutBuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls first finds the required view, then casts it to the target field's type.
   * The quoted text names the field in the error ButterKnife raises when the view is absent or has
   * the wrong type. A row layout missing any of these ids therefore fails here, at bind time,
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_near_sale, "field 'mTvNearSale'");
    target.mTvNearSale = finder.castView(view, R.id.tv_near_sale, "field 'mTvNearSale'");
    view = finder.findRequiredView(source, R.id.tv_threemonth_sale, "field 'mTvThreemonthSale'");
    target.mTvThreemonthSale = finder.castView(view, R.id.tv_threemonth_sale, "field 'mTvThreemonthSale'");
    view = finder.findRequiredView(source, R.id.tv_threemonth, "field 'mTvThreemonth'");
    target.mTvThreemonth = finder.castView(view, R.id.tv_threemonth, "field 'mTvThreemonth'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'");
    target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_uplimit, "field 'mTvUplimit'");
    target.mTvUplimit = finder.castView(view, R.id.tv_uplimit, "field 'mTvUplimit'");
    view = finder.findRequiredView(source, R.id.tv_downlimit, "field 'mTvDownlimit'");
    target.mTvDownlimit = finder.castView(view, R.id.tv_downlimit, "field 'mTvDownlimit'");
    view = finder.findRequiredView(source, R.id.et_stock, "field 'mEtStock'");
    target.mEtStock = finder.castView(view, R.id.et_stock, "field 'mEtStock'");
    view = finder.findRequiredView(source, R.id.et_up, "field 'mEtUp'");
    target.mEtUp = finder.castView(view, R.id.et_up, "field 'mEtUp'");
    view = finder.findRequiredView(source, R.id.et_down, "field 'mEtDown'");
    target.mEtDown = finder.castView(view, R.id.et_down, "field 'mEtDown'");
    view = finder.findRequiredView(source, R.id.tv_has_report, "field 'mTvHasReport'");
    target.mTvHasReport = finder.castView(view, R.id.tv_has_report, "field 'mTvHasReport'");
    view = finder.findRequiredView(source, R.id.tv_jian, "field 'mTvJian'");
    target.mTvJian = finder.castView(view, R.id.tv_jian, "field 'mTvJian'");
    view = finder.findRequiredView(source, R.id.et_baohuo, "field 'mEtBaohuo'");
    target.mEtBaohuo = finder.castView(view, R.id.et_baohuo, "field 'mEtBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'mTvJia'");
    target.mTvJia = finder.castView(view, R.id.tv_jia, "field 'mTvJia'");
    // The LinearLayout with id ll is the one the adapter hides, together with the checkbox, when
    // rows are shown read-only.
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.jia_up, "field 'mJiaUp'");
    target.mJiaUp = finder.castView(view, R.id.jia_up, "field 'mJiaUp'");
    view = finder.findRequiredView(source, R.id.jia_down, "field 'mJiaDown'");
    target.mJiaDown = finder.castView(view, R.id.jia_down, "field 'mJiaDown'");
    view = finder.findRequiredView(source, R.id.jian_up, "field 'mJianUp'");
    target.mJianUp = finder.castView(view, R.id.jian_up, "field 'mJianUp'");
    view = finder.findRequiredView(source, R.id.jian_down, "field 'mJianDown'");
    target.mJianDown = finder.castView(view, R.id.jian_down, "field 'mJianDown'");
    view = finder.findRequiredView(source, R.id.jian_stock, "field 'mJianStock'");
    target.mJianStock = finder.castView(view, R.id.jian_stock, "field 'mJianStock'");
    view = finder.findRequiredView(source, R.id.jia_stock, "field 'mJiaStock'");
    target.mJiaStock = finder.castView(view, R.id.jia_stock, "field 'mJiaStock'");
  }

  /**
   * Drops every view reference that bind set, so the holder stops holding the row's views. Reading
   * any field after this gives null until bind runs again on the holder.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mImage = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvNearSale = null;
    target.mTvThreemonthSale = null;
    target.mTvThreemonth = null;
    target.mTvStock = null;
    target.mTvPrice = null;
    target.mTvUplimit = null;
    target.mTvDownlimit = null;
    target.mEtStock = null;
    target.mEtUp = null;
    target.mEtDown = null;
    target.mTvHasReport = null;
    target.mTvJian = null;
    target.mEtBaohuo = null;
    target.mTvJia = null;
    target.mLl = null;
    target.mJiaUp = null;
    target.mJiaDown = null;
    target.mJianUp = null;
    target.mJianDown = null;
    target.mJianStock = null;
    target.mJiaStock = null;
  }
}
