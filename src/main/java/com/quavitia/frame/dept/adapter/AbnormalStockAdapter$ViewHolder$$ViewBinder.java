/*
 * Connects each row view of the abnormal-stock list to its ViewHolder fields and releases them
 * again. bind finds nine views by id, including the remark container and its text, and casts each
 * one to its field's declared type. unbind clears the same nine fields. The ViewHolder constructor
 * calls ButterKnife.bind, so these fields are set before onBindViewHolder uses them.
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

public class AbnormalStockAdapter$ViewHolder$$ViewBinder<T extends AbnormalStockAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id absent from the row layout makes findRequiredView throw with the quoted field name.
   * castView fails if the view's class does not fit the field, for example a plain TextView at
   * et_stock.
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
    view = finder.findRequiredView(source, R.id.tv_peihuo, "field 'mTvPeihuo'");
    target.mTvPeihuo = finder.castView(view, R.id.tv_peihuo, "field 'mTvPeihuo'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'");
    target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
    view = finder.findRequiredView(source, R.id.et_stock, "field 'mEtStock'");
    target.mEtStock = finder.castView(view, R.id.et_stock, "field 'mEtStock'");
    view = finder.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.ll_beizhu = finder.castView(view, R.id.ll_beizhu, "field 'll_beizhu'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
  }

  /**
   * Nulls every bound field so the holder drops its view references; the adapter must not read
   * them after this.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mImage = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvPeihuo = null;
    target.mTvStock = null;
    target.mEtStock = null;
    target.ll_beizhu = null;
    target.tv_beizhu = null;
  }
}
