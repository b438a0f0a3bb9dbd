/*
 * Connects each row view of AbnormalUpDownAdapter.ViewHolder to the widgets of its layout. bind
 * looks up every required view by its resource ID inside source and casts it into the matching
 * holder field. unbind sets those same fields back to null, so the fields can only be read between
 * a bind and the next unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The type bound lets bind and unbind assign the package-private widget fields of
 * AbnormalUpDownAdapter.ViewHolder directly, and each cast below takes the type that the target
 * field declares.
 */
public class AbnormalUpDownAdapter$ViewHolder$$ViewBinder<T extends com.quavitia.frame.dept.adapter.AbnormalUpDownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view by ID inside source, and ButterKnife fails with the
   * quoted field description when the layout lacks that ID. It then casts the view into the field.
   * The pairs are independent of each other, so their order does not change the result.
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
    view = finder.findRequiredView(source, R.id.tv_peihuo, "field 'mTvPeihuo'");
    target.mTvPeihuo = finder.castView(view, R.id.tv_peihuo, "field 'mTvPeihuo'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'mTvUp'");
    target.mTvUp = finder.castView(view, R.id.tv_up, "field 'mTvUp'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown'");
    target.mTvDown = finder.castView(view, R.id.tv_down, "field 'mTvDown'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'mTvStock'");
    target.mTvStock = finder.castView(view, R.id.tv_stock, "field 'mTvStock'");
    view = finder.findRequiredView(source, R.id.tv_sale_month, "field 'mTvSaleMonth'");
    target.mTvSaleMonth = finder.castView(view, R.id.tv_sale_month, "field 'mTvSaleMonth'");
    view = finder.findRequiredView(source, R.id.et_up, "field 'mEtUp'");
    target.mEtUp = finder.castView(view, R.id.et_up, "field 'mEtUp'");
    view = finder.findRequiredView(source, R.id.et_down, "field 'mEtDown'");
    target.mEtDown = finder.castView(view, R.id.et_down, "field 'mEtDown'");
    // Both IDs named LinearLayout land in RelativeLayout fields, because castView casts to
    // whatever type the receiving field declares, not to anything implied by the ID name.
    view = finder.findRequiredView(source, R.id.LinearLayout_down, "field 'mLinearLayoutDown'");
    target.mLinearLayoutDown = finder.castView(view, R.id.LinearLayout_down, "field 'mLinearLayoutDown'");
    view = finder.findRequiredView(source, R.id.LinearLayout_up, "field 'mLinearLayoutUp'");
    target.mLinearLayoutUp = finder.castView(view, R.id.LinearLayout_up, "field 'mLinearLayoutUp'");
    view = finder.findRequiredView(source, R.id.jia_up, "field 'mJiaUp'");
    target.mJiaUp = finder.castView(view, R.id.jia_up, "field 'mJiaUp'");
    view = finder.findRequiredView(source, R.id.jia_down, "field 'mJiaDown'");
    target.mJiaDown = finder.castView(view, R.id.jia_down, "field 'mJiaDown'");
    view = finder.findRequiredView(source, R.id.jian_up, "field 'mJianUp'");
    target.mJianUp = finder.castView(view, R.id.jian_up, "field 'mJianUp'");
    view = finder.findRequiredView(source, R.id.jian_down, "field 'mJianDown'");
    target.mJianDown = finder.castView(view, R.id.jian_down, "field 'mJianDown'");
    // These last two fields keep their snake_case names, so their description strings quote them
    // exactly as the holder declares them.
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.ll_beizhu = finder.castView(view, R.id.ll_beizhu, "field 'll_beizhu'");
  }

  /**
   * Clears every field that bind set, so the holder keeps no references to the row's widgets, and
   * any field read after this returns null.
   */
  @Override public void unbind(T target) {
    target.mCheckbox = null;
    target.mImage = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvPeihuo = null;
    target.mTvUp = null;
    target.mTvDown = null;
    target.mTvStock = null;
    target.mTvSaleMonth = null;
    target.mEtUp = null;
    target.mEtDown = null;
    target.mLinearLayoutDown = null;
    target.mLinearLayoutUp = null;
    target.mJiaUp = null;
    target.mJiaDown = null;
    target.mJianUp = null;
    target.mJianDown = null;
    target.tv_beizhu = null;
    target.ll_beizhu = null;
  }
}
