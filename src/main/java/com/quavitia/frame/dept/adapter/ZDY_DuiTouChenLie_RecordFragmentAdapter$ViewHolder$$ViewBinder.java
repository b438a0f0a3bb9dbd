/*
 * Fills the five view fields of the record adapter's ViewHolder from a row layout and clears them
 * again. bind looks up each id in source with findRequiredView, which raises an error naming the
 * field when the view is missing, and castView casts it to the field's type. unbind sets the same
 * five fields to null so the holder drops its view references.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_RecordFragmentAdapter$ViewHolder$$ViewBinder<T extends ZDY_DuiTouChenLie_RecordFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is followed at once by its cast into the
    // matching field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_DTname, "field 'mTvDTname'");
    target.mTvDTname = finder.castView(view, R.id.tv_DTname, "field 'mTvDTname'");
    view = finder.findRequiredView(source, R.id.tv_CLcost, "field 'mTvCLcost'");
    target.mTvCLcost = finder.castView(view, R.id.tv_CLcost, "field 'mTvCLcost'");
    view = finder.findRequiredView(source, R.id.tv_IMGendTime, "field 'mTvIMGendTime'");
    target.mTvIMGendTime = finder.castView(view, R.id.tv_IMGendTime, "field 'mTvIMGendTime'");
    view = finder.findRequiredView(source, R.id.tv_PicSituation, "field 'mTvPicSituation'");
    target.mTvPicSituation = finder.castView(view, R.id.tv_PicSituation, "field 'mTvPicSituation'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.btn, "field 'mButton'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.mTvDTname = null;
    target.mTvCLcost = null;
    target.mTvIMGendTime = null;
    target.mTvPicSituation = null;
    target.mButton = null;
  }
}
