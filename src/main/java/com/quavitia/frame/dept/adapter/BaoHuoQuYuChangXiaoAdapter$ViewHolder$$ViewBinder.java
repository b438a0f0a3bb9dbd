/*
 * Connects each widget field of the adapter's row holder to its view in an inflated row layout,
 * and clears those fields again. bind looks up every id under the source view and casts the result
 * to the field's type before storing it on the target. unbind sets the same sixteen fields back to
 * null. ButterKnife.bind, called from the holder's constructor, runs bind, so the holder's fields
 * can be used as soon as it is built.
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
 * The type parameter lets one binder fill the holder or any subclass of it, because only fields
 * declared on the holder are assigned.
 */
public class BaoHuoQuYuChangXiaoAdapter$ViewHolder$$ViewBinder<T extends BaoHuoQuYuChangXiaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field takes the same two steps: findRequiredView throws, naming the quoted field, when
   * the id is missing under source, and castView converts the view to the field's declared type,
   * throwing if the widget is of another class. The first failure stops the binding of the fields
   * after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup; only the cast result is kept on the target.
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
    target.mTvALCQTY = finder.castView(view, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
    view = finder.findRequiredView(source, R.id.tv_totalqty, "field 'mTvTotalqty'");
    target.mTvTotalqty = finder.castView(view, R.id.tv_totalqty, "field 'mTvTotalqty'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_Inventory, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_Sysale, "field 'mTvSysale'");
    target.mTvSysale = finder.castView(view, R.id.tv_Sysale, "field 'mTvSysale'");
    view = finder.findRequiredView(source, R.id.tv_SortOrder, "field 'mTvSortOrder'");
    target.mTvSortOrder = finder.castView(view, R.id.tv_SortOrder, "field 'mTvSortOrder'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_ProposeNum, "field 'mTvProposeNum'");
    target.mTvProposeNum = finder.castView(view, R.id.tv_ProposeNum, "field 'mTvProposeNum'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    // The quantity field is an EditText, and castView infers that type from the assignment.
    view = finder.findRequiredView(source, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    target.mBaoHuoNumber = finder.castView(view, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
  }

  /**
   * This only drops the holder's references to the row widgets; the holder's mTextWatcher is left
   * as it is.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mImageView = null;
    target.mTvProductName = null;
    target.mTvALCQTY = null;
    target.mTvTotalqty = null;
    target.mTvMonthlySales = null;
    target.mTvInventory = null;
    target.mTvSysale = null;
    target.mTvSortOrder = null;
    target.mTvWHSPRC = null;
    target.mTvProposeNum = null;
    target.mJian = null;
    target.mBaoHuoNumber = null;
    target.mJia = null;
    target.mLinearLayout = null;
    target.mTvBaoHuoNum = null;
  }
}
