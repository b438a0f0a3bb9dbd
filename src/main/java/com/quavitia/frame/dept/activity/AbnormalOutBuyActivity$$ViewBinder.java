/*
 * Connects the activity's views to its fields and to its click handler. bind looks up nine
 * required views by id in the source and casts each into the matching field of the target. Six of
 * them (back icon, checkbox, select-all text, reset text, save button and rl_caozuo) also get a
 * debouncing click listener that passes the clicked view to target.onViewClicked. unbind nulls the
 * same nine fields. bind can only succeed once the layout holding these ids has been inflated.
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

public class AbnormalOutBuyActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.AbnormalOutBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that includes this description when the id is missing
    // from the source, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing wrapper drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once; the same pattern repeats for each clickable view
    // below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    // Clicks on the checkbox also reach onViewClicked, which has no case for this id; its checked
    // state is handled by the change listener the activity registers itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = (TextView) finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = (Button) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo' and method 'onViewClicked'");
    target.mRlCaozuo = (RelativeLayout) finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = (SwipeRefreshLayout) finder.castView(view, R.id.swip, "field 'mSwip'");
  }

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
