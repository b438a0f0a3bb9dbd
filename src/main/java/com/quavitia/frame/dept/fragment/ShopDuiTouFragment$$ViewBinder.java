/*
 * Binds the six views of ShopDuiTouFragment's layout to its fields by id through ButterKnife's
 * Finder, and clears those same fields again on unbind.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopDuiTouFragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.ShopDuiTouFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is absent from source, and castView converts the view to
   * the field's declared type. The quoted string names the field for the error message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.btn_againPosition, "field 'mBtnAgainPosition'");
    target.mBtnAgainPosition = finder.castView(view, R.id.btn_againPosition, "field 'mBtnAgainPosition'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.swip, "field 'swip'");
    target.swip = finder.castView(view, R.id.swip, "field 'swip'");
  }

  /**
   * Every bound field is nulled here, so the fragment can tell after onDestroyView that its views
   * are gone. Its response listener checks swip for exactly this.
   */
  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mBtnAgainPosition = null;
    target.mRlv = null;
    target.mIvBack = null;
    target.mRl = null;
    target.swip = null;
  }
}
