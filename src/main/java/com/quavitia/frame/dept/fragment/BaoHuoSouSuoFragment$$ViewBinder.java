/*
 * Connects the seven views of a BaoHuoSouSuoFragment layout to the fragment's fields. bind finds
 * each view by id in source, casts it to the field's type and assigns it, and unbind nulls the
 * same seven fields. The fragment reaches bind through ButterKnife.bind right after inflating its
 * layout, and reaches unbind from onDestroyView.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavitia.frame.dept.R;

public class BaoHuoSouSuoFragment$$ViewBinder<T extends BaoHuoSouSuoFragment> implements ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes the finder throw with the quoted field name
   * in its message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    // mEdtSaomiao is cast from a view whose id starts with tv_, so the layout must declare that id
    // on an EditText or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
    target.mBtnSousuo = finder.castView(view, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mEdtSaomiao = null;
    target.mBtnSousuo = null;
    target.ivTishi = null;
    target.mLinearLayout = null;
  }
}
