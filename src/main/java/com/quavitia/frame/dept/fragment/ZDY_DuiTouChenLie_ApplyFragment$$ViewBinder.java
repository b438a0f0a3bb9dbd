/*
 * Wires up the fragment's four bound view fields. bind looks up each view by its layout id inside
 * the given source and casts it to the field's type. unbind clears the same four fields, so the
 * fragment no longer holds those views after its layout is discarded.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_ApplyFragment$$ViewBinder<T extends ZDY_DuiTouChenLie_ApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout missing any of these ids fails here rather
    // than leaving a field null.
    view = finder.findRequiredView(source, R.id.CLmoney, "field 'mCLmoney'");
    target.mCLmoney = finder.castView(view, R.id.CLmoney, "field 'mCLmoney'");
    view = finder.findRequiredView(source, R.id.FHmoney, "field 'mFHmoney'");
    target.mFHmoney = finder.castView(view, R.id.FHmoney, "field 'mFHmoney'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mCLmoney = null;
    target.mFHmoney = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
