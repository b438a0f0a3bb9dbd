/*
 * Binds the four views of a JingYingXiangMuAdapter row onto its holder through ButterKnife's
 * finder: the header layout, the label, the value and the layout that holds the child lines.
 * unbind clears all four fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class JingYingXiangMuAdapter$ViewHolder$$ViewBinder<T extends JingYingXiangMuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description when the id is absent, and
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.tv_Val, "field 'mTvVal'");
    target.mTvVal = finder.castView(view, R.id.tv_Val, "field 'mTvVal'");
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'mLinearLayout1'");
    target.mLinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'mLinearLayout1'");
  }

  /**
   * Nulling the fields lets the row's views be released along with the holder.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mTvLabel = null;
    target.mTvVal = null;
    target.mLinearLayout1 = null;
  }
}
