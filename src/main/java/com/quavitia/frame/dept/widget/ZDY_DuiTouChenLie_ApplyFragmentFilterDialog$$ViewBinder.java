/*
 * Generated ButterKnife binder that looks up each of the filter dialog's twelve annotated views by
 * resource id and stores it in the matching package-visible field. The dialog's initView calls
 * ButterKnife.bind(this) after setContentView, which reaches bind here, and unbind reverses it.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_ApplyFragmentFilterDialog$$ViewBinder<T extends ZDY_DuiTouChenLie_ApplyFragmentFilterDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view under source and casts it to the field's declared type; the
   * quoted text names the field in the error raised if a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so every id listed must exist in the
    // dialog's layout.
    view = finder.findRequiredView(source, R.id.All, "field 'mAll'");
    target.mAll = finder.castView(view, R.id.All, "field 'mAll'");
    view = finder.findRequiredView(source, R.id.Focus, "field 'mFocus'");
    target.mFocus = finder.castView(view, R.id.Focus, "field 'mFocus'");
    view = finder.findRequiredView(source, R.id.HOT, "field 'mHOT'");
    target.mHOT = finder.castView(view, R.id.HOT, "field 'mHOT'");
    view = finder.findRequiredView(source, R.id.edt_DTname, "field 'mEdtDTname'");
    target.mEdtDTname = finder.castView(view, R.id.edt_DTname, "field 'mEdtDTname'");
    view = finder.findRequiredView(source, R.id.tv_CLtype, "field 'mTvCLtype'");
    target.mTvCLtype = finder.castView(view, R.id.tv_CLtype, "field 'mTvCLtype'");
    view = finder.findRequiredView(source, R.id.tv_CLBegTime, "field 'mTvCLBegTime'");
    target.mTvCLBegTime = finder.castView(view, R.id.tv_CLBegTime, "field 'mTvCLBegTime'");
    view = finder.findRequiredView(source, R.id.tv_CLendTime, "field 'mTvCLendTime'");
    target.mTvCLendTime = finder.castView(view, R.id.tv_CLendTime, "field 'mTvCLendTime'");
    view = finder.findRequiredView(source, R.id.tv_CLEBegTime, "field 'mTvCLEBegTime'");
    target.mTvCLEBegTime = finder.castView(view, R.id.tv_CLEBegTime, "field 'mTvCLEBegTime'");
    view = finder.findRequiredView(source, R.id.tv_CLTEndTime, "field 'mTvCLTEndTime'");
    target.mTvCLTEndTime = finder.castView(view, R.id.tv_CLTEndTime, "field 'mTvCLTEndTime'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
    target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'mTvEnter'");
    target.mTvEnter = finder.castView(view, R.id.tv_enter, "field 'mTvEnter'");
  }

  /**
   * Clears the same twelve fields so the target no longer holds references to the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mAll = null;
    target.mFocus = null;
    target.mHOT = null;
    target.mEdtDTname = null;
    target.mTvCLtype = null;
    target.mTvCLBegTime = null;
    target.mTvCLendTime = null;
    target.mTvCLEBegTime = null;
    target.mTvCLTEndTime = null;
    target.mTvCancel = null;
    target.mTvClean = null;
    target.mTvEnter = null;
  }
}
