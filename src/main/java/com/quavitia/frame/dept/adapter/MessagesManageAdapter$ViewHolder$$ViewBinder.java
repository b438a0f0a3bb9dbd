/*
 * Binds the six views of a MessagesManageAdapter row onto its holder through ButterKnife's finder:
 * the read marker, four text fields and the clickable row layout. unbind clears all six fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class MessagesManageAdapter$ViewHolder$$ViewBinder<T extends MessagesManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id, so
    // the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.img_IsRead, "field 'mImgIsRead'");
    target.mImgIsRead = finder.castView(view, R.id.img_IsRead, "field 'mImgIsRead'");
    view = finder.findRequiredView(source, R.id.tv_Name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_Name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_PlatformIds, "field 'mTvPlatformIds'");
    target.mTvPlatformIds = finder.castView(view, R.id.tv_PlatformIds, "field 'mTvPlatformIds'");
    view = finder.findRequiredView(source, R.id.tv_StartAndEndTime, "field 'mTvStartAndEndTime'");
    target.mTvStartAndEndTime = finder.castView(view, R.id.tv_StartAndEndTime, "field 'mTvStartAndEndTime'");
    view = finder.findRequiredView(source, R.id.tv_CreateUser, "field 'mTvCreateUser'");
    target.mTvCreateUser = finder.castView(view, R.id.tv_CreateUser, "field 'mTvCreateUser'");
    // This layout is the view that receives the row click in MessagesManageAdapter.getView.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Nulling the fields keeps the holder from pinning the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mImgIsRead = null;
    target.mTvName = null;
    target.mTvPlatformIds = null;
    target.mTvStartAndEndTime = null;
    target.mTvCreateUser = null;
    target.mLinearLayout = null;
  }
}
