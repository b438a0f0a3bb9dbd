/*
 * Binds the views of the abnormal-stock screen into the activity's fields and wires up click
 * handling. bind looks up each view by resource id in source and casts it into the matching target
 * field. For the back icon, select-all label, reset label, save button and rl_caozuo layout, it
 * also attaches a listener that forwards to target.onViewClicked, which tells the views apart by
 * id. unbind clears the same nine fields, so bind must run before any of them is used.
 */
package com.quavitia.frame.dept.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class AbnormalStockActivity$$ViewBinder<T extends AbnormalStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description when the layout lacks
    // this id. A renamed or removed view therefore breaks binding when the screen is created,
    // instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap opens one save or reset dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo' and method 'onViewClicked'");
    target.mRlCaozuo = finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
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
