/*
 * Connects each row view of the abnormal-price list to the ViewHolder's widget fields, and
 * detaches them again. bind finds eight views by id in the inflated row and casts each one to its
 * field's type. unbind nulls the same eight fields. The ViewHolder constructor calls
 * ButterKnife.bind(this, view), so every field is set before onBindViewHolder reads it.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class AbnormalPriceAdapter$ViewHolder$$ViewBinder<T extends AbnormalPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * When the row layout lacks an id, findRequiredView throws an exception that names the quoted
   * field. A layout missing any of these views therefore fails when the holder is created, not
   * later with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_wholesale_price, "field 'mTvWholesalePrice'");
    target.mTvWholesalePrice = finder.castView(view, R.id.tv_wholesale_price, "field 'mTvWholesalePrice'");
    view = finder.findRequiredView(source, R.id.tv_near_price, "field 'mTvNearPrice'");
    target.mTvNearPrice = finder.castView(view, R.id.tv_near_price, "field 'mTvNearPrice'");
    view = finder.findRequiredView(source, R.id.tv_retail_price, "field 'mTvRetailPrice'");
    target.mTvRetailPrice = finder.castView(view, R.id.tv_retail_price, "field 'mTvRetailPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views reachable, and nothing
   * should read these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mImage = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvWholesalePrice = null;
    target.mTvNearPrice = null;
    target.mTvRetailPrice = null;
    target.mEtPrice = null;
  }
}
