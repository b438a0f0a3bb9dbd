/*
 * Looks up the nine views of a product row (a checkbox, an image, six text views and an edit
 * field) and stores each in the matching holder field, failing on any missing id; unbind nulls all
 * nine fields again.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class AbnormalNoAccessAdapter$ViewHolder$$ViewBinder<T extends AbnormalNoAccessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The view id tv_threemonth_out fills the field named mTvThreemonth, the one field whose name
    // does not follow its id.
    view = finder.findRequiredView(source, R.id.tv_threemonth_out, "field 'mTvThreemonth'");
    target.mTvThreemonth = finder.castView(view, R.id.tv_threemonth_out, "field 'mTvThreemonth'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'");
    target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
    // The cast targets the holder's EditText field, so the view with this id in the layout must be
    // an EditText or the cast fails.
    view = finder.findRequiredView(source, R.id.et_stock, "field 'mEtStock'");
    target.mEtStock = finder.castView(view, R.id.et_stock, "field 'mEtStock'");
  }

  /**
   * Clearing all nine fields lets the row views be released even when the holder object outlives
   * them.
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
    target.mEtStock = null;
  }
}
