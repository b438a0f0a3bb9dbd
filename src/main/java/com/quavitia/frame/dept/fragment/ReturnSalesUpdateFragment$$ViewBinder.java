/*
 * Binds the eight view fields of ReturnSalesUpdateFragment by looking each one up by ID in the
 * source and casting it to the field's type. Clicks on the back icon and the save button are both
 * routed to the same onViewClicked method, which switches on the view ID. unbind clears the same
 * eight fields.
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

public class ReturnSalesUpdateFragment$$ViewBinder<T extends ReturnSalesUpdateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error that findRequiredView raises when the ID is
    // absent from the layout, so every bound ID must exist in it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // A DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, which keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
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

  /**
   * Nulls every field that bind set so the fragment holds no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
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
