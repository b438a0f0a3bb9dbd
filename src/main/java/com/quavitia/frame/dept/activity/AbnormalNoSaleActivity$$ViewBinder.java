/*
 * Wires the activity's layout views into its fields and sends clicks to its single click handler.
 * bind looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. The six views that have a click handler also get a listener that forwards to
 * onViewClicked. unbind clears the same nine references, so bind must run before any field is
 * used.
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

public class AbnormalNoSaleActivity$$ViewBinder<T extends com.quavitia.frame.dept.activity.AbnormalNoSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from this description if the id is not in the
    // inflated layout, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a repeat click that comes before the previous one has
    // finished, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only get a field and no click listener.
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind(T target) {
    // Once unbound, any later access to these fields sees null rather than a view from the old
    // layout.
    target.mIvBack = null;
    target.mRl = null;
    target.mRlv = null;
    target.mSwip = null;
    target.mCheckbox = null;
    target.mTvSelectAll = null;
    target.mTvReset = null;
    target.mBtnSave = null;
    target.mRlCaozuo = null;
  }
}
