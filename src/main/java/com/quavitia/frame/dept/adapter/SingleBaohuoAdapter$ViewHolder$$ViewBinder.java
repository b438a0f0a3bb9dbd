/*
 * Copies views out of an inflated item row into the fields of a SingleBaohuoAdapter.ViewHolder,
 * and clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches
 * this binder, which looks up six ids in the source view and casts each one to the field's
 * declared type.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class SingleBaohuoAdapter$ViewHolder$$ViewBinder<T extends SingleBaohuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails with the quoted field description if the
   * layout lacks the id, and castView fails the same way if the view is not the declared TextView
   * or LinearLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_tuijian, "field 'mTvTuijian'");
    target.mTvTuijian = (TextView) finder.castView(view, R.id.tv_tuijian, "field 'mTvTuijian'");
    view = finder.findRequiredView(source, R.id.tv_yibao, "field 'mTvYibao'");
    target.mTvYibao = (TextView) finder.castView(view, R.id.tv_yibao, "field 'mTvYibao'");
    view = finder.findRequiredView(source, R.id.tv_qingdan, "field 'mTvQingdan'");
    target.mTvQingdan = (TextView) finder.castView(view, R.id.tv_qingdan, "field 'mTvQingdan'");
    view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLlBaohuo'");
    target.mLlBaohuo = (LinearLayout) finder.castView(view, R.id.ll_baohuo, "field 'mLlBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'mTvRemain'");
    target.mTvRemain = (TextView) finder.castView(view, R.id.tv_remain, "field 'mTvRemain'");
  }

  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvTuijian = null;
    target.mTvYibao = null;
    target.mTvQingdan = null;
    target.mLlBaohuo = null;
    target.mTvRemain = null;
  }
}
