/*
 * Ties the activity's annotated view fields to views in its layout by looking each one up by
 * resource id and casting it to the field's type. unbind clears the same fields again. bind must
 * run before the activity touches any of these fields, and after unbind each of them is null.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class MessagesManageActivity$$ViewBinder<T extends MessagesManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source and then casts it to the field's type. The
   * quoted text names the field, so a failed lookup or cast can report which field it was. Every
   * field uses findRequiredView, so every one of these ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.fl_add, "field 'mFlAdd'");
    target.mFlAdd = finder.castView(view, R.id.fl_add, "field 'mFlAdd'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.tv_IsRead, "field 'mTvIsRead'");
    target.mTvIsRead = finder.castView(view, R.id.tv_IsRead, "field 'mTvIsRead'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity no longer
   * holds references to those views.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mFlAdd = null;
    target.mEdtContent = null;
    target.mTvDate = null;
    target.mBtnSearch = null;
    target.mTvIsRead = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
  }
}
