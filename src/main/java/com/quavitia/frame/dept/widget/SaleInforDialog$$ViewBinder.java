/*
 * Finds the close text view and the list in the source and stores them in the dialog's fields.
 * Clicks on the close view are routed to the dialog's no-argument handler, and unbind nulls both
 * fields.
 */
package com.quavitia.frame.dept.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class SaleInforDialog$$ViewBinder<T extends SaleInforDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // Clicks are debounced, so a fast double tap calls onViewClicked once. The handler takes no
    // view because only this view uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
  }

  @Override public void unbind(T target) {
    target.tvClose = null;
    target.rlv = null;
  }
}
