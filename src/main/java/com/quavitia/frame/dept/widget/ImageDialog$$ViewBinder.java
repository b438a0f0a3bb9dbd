/*
 * Looks up the reason text view and the image list in the source view by id and stores them in the
 * dialog's fields; unbind sets both fields back to null.
 */
package com.quavitia.frame.dept.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ImageDialog$$ViewBinder<T extends ImageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so both ids must exist
    // before bind runs.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  @Override public void unbind(T target) {
    target.mTvReason = null;
    target.mRlv = null;
  }
}
