/*
 * Connects four views of the fragment's layout to its fields by id and clears them again: bind
 * looks each id up in the source view, casts it to the field's type and assigns it, and unbind
 * sets the same four fields back to null.
 */
package com.quavitia.frame.dept.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.widget.NoScrollViewPager;

public class ZDY_DuiTouChenLieFragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.ZDY_DuiTouChenLieFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and the quoted field text labels that failure;
    // castView reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = (LinearLayout) finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.TableLayout, "field 'mTableLayout'");
    target.mTableLayout = (TabLayout) finder.castView(view, R.id.TableLayout, "field 'mTableLayout'");
    view = finder.findRequiredView(source, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
    target.mNoScrollViewPager = (NoScrollViewPager) finder.castView(view, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
  }

  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvFilter = null;
    target.mTableLayout = null;
    target.mNoScrollViewPager = null;
  }
}
