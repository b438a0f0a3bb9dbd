/*
 * Wires the return-add fragment's five view fields to views in its inflated layout and routes
 * clicks on the back image and the save button to onViewClicked. bind finds each id, casts the
 * view to the field's type and stores it, while unbind nulls the same five fields.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ReturnSalesAddFragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.ReturnSalesAddFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failure for a missing view says
    // what depends on it. DebouncingOnClickListener filters out a click that lands right behind
    // another, which guards back and save against a rapid double tap.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'mRl'");
    view = (View) finder.findRequiredView(source, R.id.tv_logistic, "field 'mTvLogistic'");
    target.mTvLogistic = (TextView) finder.castView(view, R.id.tv_logistic, "field 'mTvLogistic'");
    view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = (Button) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on the views; only the field references are cleared
    // here.
    target.mIvBack = null;
    target.mRl = null;
    target.mTvLogistic = null;
    target.mRlv = null;
    target.mBtnSave = null;
  }
}
