/*
 * Binds the six view fields of ShopCheckFragment to their layout ids and releases them again. bind
 * looks up each id with findRequiredView, casts the view to the field's type and stores it on the
 * target. The back arrow also gets a click listener that calls the fragment's onViewClicked.
 * unbind sets the same six fields back to null, so the fragment must not use them after its view
 * is destroyed.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ShopCheckFragment$$ViewBinder<T extends ShopCheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener routes the back-arrow tap to onViewClicked, which posts the save
    // flag and pops the back stack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'");
    target.tvCurrent = finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shopName, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  /**
   * Called from ButterKnife.unbind in the fragment's onDestroyView; it clears exactly the fields
   * that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mRl = null;
    target.ivTishi = null;
    target.tvCurrent = null;
    target.mTvShopName = null;
    target.mRlv = null;
  }
}
