/*
 * Connects the fragment's annotated fields and click handler to the views of an inflated layout.
 * bind looks up each view id in source, casts it to the field's type and stores it on the target.
 * For the eight ids listed in the fragment's @OnClick annotation, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind sets all fourteen fields back
 * to null.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * T is bounded to the fragment so bind and unbind can write its package-private fields directly.
 */
public class AbnormalOutBuyFragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.AbnormalOutBuyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup must find its id in source, or binding stops there. The description
   * strings name the field and method, for use in the failure message when a view is missing or
   * has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view stays in the local variable after the cast, so the click listener below is attached
    // to the same view object that was just stored on the target.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Hands the clicked view to onViewClicked, which switches on its id. That lets one handler
        // serve all eight views.
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Fields without a click binding, such as this one, are only found and cast.
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    // The checkbox gets this click listener as well as the checked-change listener that the
    // fragment adds in initView. A tap reaches onViewClicked, which has no case for this id, and
    // it also reaches the checked-change listener.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Clicks on rl_caozuo also reach onViewClicked, and its switch has no case for this id.
    view = finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo' and method 'onViewClicked'");
    target.mRlCaozuo = finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi' and method 'onViewClicked'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nooperate, "field 'nooperate'");
    target.nooperate = finder.castView(view, R.id.tv_nooperate, "field 'nooperate'");
  }

  /**
   * Clears every field that bind set. The listeners stay on the views, which still hold the target
   * through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mEdtContent = null;
    target.mRl = null;
    target.mRlv = null;
    target.mCheckbox = null;
    target.mTvSelectAll = null;
    target.mTvReset = null;
    target.mBtnSave = null;
    target.mRlCaozuo = null;
    target.mSwip = null;
    target.mListView = null;
    target.ivTishi = null;
    target.mBtnSearch = null;
    target.nooperate = null;
  }
}
