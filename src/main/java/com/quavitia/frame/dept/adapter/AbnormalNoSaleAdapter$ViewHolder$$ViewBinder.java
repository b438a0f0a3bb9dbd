/*
 * Fills the view fields of an AbnormalNoSaleAdapter.ViewHolder from one inflated row and clears
 * them again, following ButterKnife's ViewBinder contract. In bind, each field takes two steps:
 * the finder looks the view up by its R.id inside source, then casts it to the field's declared
 * type. The quoted "field '…'" text names the field in the error the finder raises when an id is
 * missing or the view has another type. The ViewHolder constructor calls ButterKnife.bind, which
 * reaches this bind; unbind nulls the same fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * 异常未售
 */

public class AbnormalNoSaleAdapter$ViewHolder$$ViewBinder<T extends AbnormalNoSaleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so a row layout that lacks any one of them stops binding at that id
   * with an exception. Fields assigned before it stay set and the ones after it stay null. Each id
   * must also match its field's type pairwise, or the cast step fails the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view handed to ButterKnife.bind, so each lookup stays inside one row and
    // the same ids repeated in other rows don't clash.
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
    view = finder.findRequiredView(source, R.id.tv_threemonth_out, "field 'mTvThreemonthOut'");
    target.mTvThreemonthOut = finder.castView(view, R.id.tv_threemonth_out, "field 'mTvThreemonthOut'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'");
    target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'mTvUp'");
    target.mTvUp = finder.castView(view, R.id.tv_up, "field 'mTvUp'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown'");
    target.mTvDown = finder.castView(view, R.id.tv_down, "field 'mTvDown'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'mTvSuggest'");
    target.mTvSuggest = finder.castView(view, R.id.tv_suggest, "field 'mTvSuggest'");
    view = finder.findRequiredView(source, R.id.et_up, "field 'mEtUp'");
    target.mEtUp = finder.castView(view, R.id.et_up, "field 'mEtUp'");
    view = finder.findRequiredView(source, R.id.et_down, "field 'mEtDown'");
    target.mEtDown = finder.castView(view, R.id.et_down, "field 'mEtDown'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.btn_apply_return, "field 'mBtnApplyReturn'");
    target.mBtnApplyReturn = finder.castView(view, R.id.btn_apply_return, "field 'mBtnApplyReturn'");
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
  }

  /**
   * Nulls exactly the fields that bind set, so the holder keeps no references to the row's views
   * once unbound; reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mImage = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvNearSale = null;
    target.mTvThreemonthSale = null;
    target.mTvThreemonthOut = null;
    target.mTvPrice = null;
    target.mTvStock = null;
    target.mTvUp = null;
    target.mTvDown = null;
    target.mTvSuggest = null;
    target.mEtUp = null;
    target.mEtDown = null;
    target.mEtPrice = null;
    target.mBtnApplyReturn = null;
    target.mLl = null;
    target.mJiaUp = null;
    target.mJiaDown = null;
    target.mJianUp = null;
    target.mJianDown = null;
  }
}
