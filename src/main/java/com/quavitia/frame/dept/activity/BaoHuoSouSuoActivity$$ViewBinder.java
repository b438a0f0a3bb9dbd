/*
 * Fills BaoHuoSouSuoActivity's five view fields from the layout. bind finds each required view by
 * id in source and casts it to the field's declared type, and unbind sets the same five fields
 * back to null. No listeners are attached here, because the activity registers its own in
 * initListener.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class BaoHuoSouSuoActivity$$ViewBinder<T extends BaoHuoSouSuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    // The id starts with tv_, but the field is an EditText. castView casts to the field's type, so
    // the view in the layout must be an EditText or bind fails.
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
    target.mBtnSousuo = finder.castView(view, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mEdtSaomiao = null;
    target.mBtnSousuo = null;
  }
}
