/*
 * Looks up the record fragment's six annotated views in the inflated layout by resource id, casts
 * each to its field type and stores it on the fragment. unbind clears the same six fields.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_RecordFragment$$ViewBinder<T extends ZDY_DuiTouChenLie_RecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error if the id is not in the layout, and the quoted field
        // description goes into that error. The cast that follows fails the same way when the view
        // has a different type.
        view = finder.findRequiredView(source, R.id.btn_history, "field 'mBtnHistory'");
        target.mBtnHistory = (Button) finder.castView(view, R.id.btn_history, "field 'mBtnHistory'");
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_totalLoseMoney, "field 'mTvTotalLoseMoney'");
        target.mTvTotalLoseMoney = (TextView) finder.castView(view, R.id.tv_totalLoseMoney, "field 'mTvTotalLoseMoney'");
        view = finder.findRequiredView(source, R.id.tv_totalNoUploadImg, "field 'mTvTotalNoUploadImg'");
        target.mTvTotalNoUploadImg = (TextView) finder.castView(view, R.id.tv_totalNoUploadImg, "field 'mTvTotalNoUploadImg'");
        view = finder.findRequiredView(source, R.id.tv_totalGetMoney, "field 'mTvTotalGetMoney'");
        target.mTvTotalGetMoney = (TextView) finder.castView(view, R.id.tv_totalGetMoney, "field 'mTvTotalGetMoney'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means the fragment no longer holds the views once its layout is
        // gone.
        target.mBtnHistory = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvTotalLoseMoney = null;
        target.mTvTotalNoUploadImg = null;
        target.mTvTotalGetMoney = null;
    }
}
