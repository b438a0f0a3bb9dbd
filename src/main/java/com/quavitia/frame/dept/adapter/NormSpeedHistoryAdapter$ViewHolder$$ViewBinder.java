/*
 * Binds the six row text views of NormSpeedHistoryAdapter's holder to their ids in a row view, and
 * clears them again on unbind. ButterKnife calls bind when the holder is built, and calls unbind
 * to release the views.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class NormSpeedHistoryAdapter$ViewHolder$$ViewBinder<T extends com.quavitia.frame.dept.adapter.NormSpeedHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view, so a missing id fails here; the quoted field name
   * goes into that failure message. castView then assigns the found view to the TextView field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_out_sale, "field 'tvOutSale'");
    target.tvOutSale = finder.castView(view, R.id.tv_out_sale, "field 'tvOutSale'");
    view = finder.findRequiredView(source, R.id.tv_ring, "field 'tvRing'");
    target.tvRing = finder.castView(view, R.id.tv_ring, "field 'tvRing'");
    view = finder.findRequiredView(source, R.id.tv_target, "field 'tvTarget'");
    target.tvTarget = finder.castView(view, R.id.tv_target, "field 'tvTarget'");
    view = finder.findRequiredView(source, R.id.tv_same, "field 'tvSame'");
    target.tvSame = finder.castView(view, R.id.tv_same, "field 'tvSame'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
  }

  /**
   * Nulling the fields stops the holder from keeping the row's views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvOutSale = null;
    target.tvRing = null;
    target.tvTarget = null;
    target.tvSame = null;
    target.tvComplete = null;
  }
}
