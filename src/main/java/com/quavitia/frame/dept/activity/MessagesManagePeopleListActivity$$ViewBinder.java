/*
 * Binds the views of MessagesManagePeopleListActivity through ButterKnife's Finder. bind looks up
 * each view id in the source, casts it to the field's type and stores it in the target. unbind
 * nulls the same eight fields.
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

public class MessagesManagePeopleListActivity$$ViewBinder<T extends MessagesManagePeopleListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the source, and castView fails if the view is
   * not of the field's type. The quoted field string is only used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.edt_jobTitle, "field 'mEdtJobTitle'");
    target.mEdtJobTitle = finder.castView(view, R.id.edt_jobTitle, "field 'mEdtJobTitle'");
    view = finder.findRequiredView(source, R.id.edt_jobNumberOrName, "field 'mEdtJobNumberOrName'");
    target.mEdtJobNumberOrName = finder.castView(view, R.id.edt_jobNumberOrName, "field 'mEdtJobNumberOrName'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter'");
    target.mBtnEnter = finder.castView(view, R.id.btn_enter, "field 'mBtnEnter'");
  }

  /**
   * This list must match the fields set in bind. Clearing them means the activity no longer holds
   * references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mEdtJobTitle = null;
    target.mEdtJobNumberOrName = null;
    target.mBtnSearch = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
    target.mBtnEnter = null;
  }
}
