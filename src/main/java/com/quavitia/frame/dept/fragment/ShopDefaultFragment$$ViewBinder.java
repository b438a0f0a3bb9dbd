/*
 * Looks up five views by ID in the fragment's layout and casts each into the matching
 * ShopDefaultFragment field. It also gives the back icon a debounced click listener that calls
 * onViewClicked. ButterKnife.bind drives bind, and ButterKnife.unbind drives unbind, which clears
 * the same five fields.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ShopDefaultFragment$$ViewBinder<T extends ShopDefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the field and method for the error that findRequiredView
    // reports when the ID is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so doClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shopName, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mRl = null;
    target.mTvShopName = null;
    target.mTvDate = null;
    target.mRlv = null;
  }
}
