/*
 * Binds the views of AbnormalPriceActivity's layout to the activity's nine annotated fields and
 * sends clicks on five of them to the activity's single onViewClicked handler. The unbind method
 * sets every field that bind filled back to null.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * ButterKnife finds this binder by the target class name and calls bind after the content view is
 * set. T lets the same binder serve subclasses of the activity.
 */
public class AbnormalPriceActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.AbnormalPriceActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is then cast to the type of its
    // field.
    View view;
    // findRequiredView fails with an error that uses the quoted description when the layout lacks
    // the id, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo'");
    target.mRlCaozuo = finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
  }
  /**
   * Runs when the binding is released and drops the view references. Touching any of these fields
   * afterwards yields null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mRl = null;
    target.mRlv = null;
    target.mCheckbox = null;
    target.mTvSelectAll = null;
    target.mTvReset = null;
    target.mBtnSave = null;
    target.mRlCaozuo = null;
    target.mSwip = null;
  }
}
