/*
 * Fills the five view fields of a SingleYichangAdapter.ViewHolder, four TextViews and one
 * LinearLayout, from an inflated item row, and resets them to null in unbind. It runs when
 * ButterKnife.bind is called from the holder's constructor.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class SingleYichangAdapter$ViewHolder$$ViewBinder<T extends SingleYichangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each id must be present and of the declared type; otherwise findRequiredView or castView
    // fails with the quoted field description.
    View view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'mTvManage'");
    target.mTvManage = (TextView) finder.castView(view, R.id.tv_manage, "field 'mTvManage'");
    view = finder.findRequiredView(source, R.id.tv_qingdan, "field 'mTvQingdan'");
    target.mTvQingdan = (TextView) finder.castView(view, R.id.tv_qingdan, "field 'mTvQingdan'");
    view = finder.findRequiredView(source, R.id.ll_yichang, "field 'mLlYichang'");
    target.mLlYichang = (LinearLayout) finder.castView(view, R.id.ll_yichang, "field 'mLlYichang'");
  }

  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvNum = null;
    target.mTvManage = null;
    target.mTvQingdan = null;
    target.mLlYichang = null;
  }
}
