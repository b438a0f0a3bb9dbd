/*
 * Binds eight views of the ReturnSalesUpdateActivity layout to the target's fields by resource ID,
 * and routes clicks on the back icon and the save button to the target's onViewClicked. bind must
 * run after the activity's content view is set, because every lookup goes through findRequiredView
 * on that view tree. unbind clears the same fields again.
 */
package com.quavitia.frame.dept.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ReturnSalesUpdateActivity$$ViewBinder<T extends ReturnSalesUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from the layout, and the quoted description
    // names the field and method in that error, so renaming a view ID breaks binding at startup,
    // not later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_logistic, "field 'mTvLogistic'");
    target.mTvLogistic = finder.castView(view, R.id.tv_logistic, "field 'mTvLogistic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.tv_odd, "field 'mTvOdd'");
    target.mTvOdd = finder.castView(view, R.id.tv_odd, "field 'mTvOdd'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the references to the views, so a target that outlives its
    // views does not keep the old layout in memory.
    target.mIvBack = null;
    target.mRl = null;
    target.mTvLogistic = null;
    target.mTvTime = null;
    target.mBtnSave = null;
    target.mRlv = null;
    target.mTvOdd = null;
    target.mTvStatus = null;
  }
}
