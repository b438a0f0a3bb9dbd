/*
 * Wires BaiduMapActivity's views. bind looks up each required view by id in source and casts it
 * into the matching field on the target. It gives iv_select and iv_back debounced click listeners,
 * and both forward to onViewClicked, which tells them apart by view id. unbind sets the five
 * fields back to null, but the click listeners stay on the views.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.quavitia.frame.dept.R;

public class BaiduMapActivity$$ViewBinder<T extends BaiduMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the text names the
    // field and method for that error. bind therefore has to run after the activity's
    // setContentView.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
    // DebouncingOnClickListener drops a click that comes straight after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center, "field 'mIvCenter'");
    target.mIvCenter = finder.castView(view, R.id.iv_center, "field 'mIvCenter'");
  }

  @Override public void unbind(T target) {
    target.mIvSelect = null;
    target.mRl = null;
    target.mBmapView = null;
    target.mIvBack = null;
    target.mIvCenter = null;
  }
}
