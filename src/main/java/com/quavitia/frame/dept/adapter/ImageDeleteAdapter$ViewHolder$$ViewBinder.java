/*
 * Binds the two image views of an ImageDeleteAdapter row, the picture and its delete badge, onto
 * the holder's fields through ButterKnife's finder, and clears them again on unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ImageDeleteAdapter$ViewHolder$$ViewBinder<T extends ImageDeleteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub'");
    target.mIvSub = finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
  }

  /**
   * Clearing the fields stops the holder from keeping references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mIvSub = null;
  }
}
