/*
 * Binds the fragment's fourteen view fields to their layout ids and routes clicks on eight of
 * those views to one shared handler. In bind, each view is looked up by id in the source, cast to
 * the field's declared type and stored on the target. Views that carry a handler also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind later clears every field
 * that bind set, so bind must run before the fields are read and unbind after the views are gone.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class AbnormalNoAccessFragment$$ViewBinder<T extends com.quavitia.frame.dept.fragment.AbnormalNoAccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // from the source layout; castView then converts the plain View into the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Each listed view gets its own debouncing listener; all of them forward the clicked view to
    // the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    // The checkbox gets this click forwarder as well as the checked-change listener the fragment
    // installs, so one tap reaches both.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_caozuo is forwarded, but the switch in onViewClicked has no case for its id, so its
    // clicks end there with no effect.
    view = finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo' and method 'onViewClicked'");
    target.mRlCaozuo = finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    // ivTishi is the only forwarded field without the m prefix; the name must match the fragment's
    // field exactly for the assignment to compile.
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'ivTishi' and method 'onViewClicked'");
    target.ivTishi = finder.castView(view, R.id.iv_tishi, "field 'ivTishi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup binds the processed-count label, which the fragment fills with HTML after
    // each successful page load.
    view = finder.findRequiredView(source, R.id.tv_nooperate, "field 'nooperate'");
    target.nooperate = finder.castView(view, R.id.tv_nooperate, "field 'nooperate'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field back to null drops the fragment's references to the torn-down view tree;
    // the listeners themselves stay attached to the old views.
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
