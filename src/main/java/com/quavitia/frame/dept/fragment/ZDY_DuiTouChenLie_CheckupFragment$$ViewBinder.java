/*
 * Binds the fragment's four view fields (the two sort headers, the list and the refresh layout) to
 * views found by ID in the inflated layout, casting each to the field's type, and clears them
 * again on unbind.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavitia.frame.dept.R;

/**
 * ———— ButterKnife快速生成器
 * 说明 : 【执行检查】
 */
public class ZDY_DuiTouChenLie_CheckupFragment$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up with findRequiredView, so a layout missing any of these IDs fails at
     * bind time, and the quoted text names the field in that error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.CLmoney, "field 'mCLmoney'");
        target.mCLmoney = finder.castView(view, R.id.CLmoney, "field 'mCLmoney'");
        view = finder.findRequiredView(source, R.id.FHmoney, "field 'mFHmoney'");
        target.mFHmoney = finder.castView(view, R.id.FHmoney, "field 'mFHmoney'");
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
    }

    /**
     * Nulling the fields lets the released views be collected once the fragment's view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mCLmoney = null;
        target.mFHmoney = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
