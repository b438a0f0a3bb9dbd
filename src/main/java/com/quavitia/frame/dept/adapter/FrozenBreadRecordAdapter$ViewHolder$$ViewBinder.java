/*
 * Connects the row views of FrozenBreadRecordAdapter.ViewHolder to their layout ids through
 * ButterKnife. bind looks up each id in source with findRequiredView and casts the view into the
 * matching holder field, so one call fills all seventeen fields. unbind sets the same seventeen
 * fields back to null. The quoted field names are only labels that ButterKnife puts in its error
 * message when a lookup fails.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * ButterKnife.bind(this, view) in the ViewHolder constructor reaches this binder by its class
 * name. T is the holder, and source is the inflated row view.
 */
public class FrozenBreadRecordAdapter$ViewHolder$$ViewBinder<T extends FrozenBreadRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines binds one field. findRequiredView throws if the id is absent from the row
   * layout, and castView casts to the field's declared type (TextView, EditText, Button or
   * LinearLayout). A layout that does not match the holder therefore fails while the row is
   * created, not later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    target.mTvUserID = finder.castView(view, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    target.mTvBaoHuoTypeName = finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.jian_item_baohuo_record, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_baohuo_record, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_baohuo_record, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_baohuo_record, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_baohuo_record, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_baohuo_record, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
    target.mBtnXiugai = finder.castView(view, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
    view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    // mLlItemBaohuoRecord is the layout that getView shows or hides by status. The next field,
    // mLlBaohuoRecord, takes the ll_baohuo_promotion id, so its field name and its id differ.
    view = finder.findRequiredView(source, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    target.mLlItemBaohuoRecord = finder.castView(view, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
    target.mLlBaohuoRecord = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer holds the row's views; nothing
   * may read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvProductCode = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvCarateTime = null;
    target.mTvUserID = null;
    target.mTvBaoHuoTypeName = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtnXiugai = null;
    target.mBtnShanchu = null;
    target.mLlItemBaohuoRecord = null;
    target.mLlBaohuoRecord = null;
  }
}
