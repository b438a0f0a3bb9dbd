/*
 * Wires the fragment's layout views to its fields. bind looks up 14 ids in source through the
 * ButterKnife finder, casts each one and stores it in the matching field of target. unbind sets
 * the same 14 fields back to null. The fragment's fields must keep package-level or wider access,
 * because this class assigns them directly from the same package.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * T is bounded by the fragment type, so the same binder also works for any subclass of it.
 */
public class ZDY_DuiTouChenLie_CheckupDetailFragment$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup: each view is found first and then cast, one
        // field after another.
        View view;
        // findRequiredView fails if the id is absent from source. The quoted text names the field
        // so that the failure message points to it.
        view = (View) finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
        // castView checks that the found view really is a LinearLayout before assigning it. A
        // layout that changes this widget's type makes binding fail rather than leaving a wrongly
        // typed field.
        target.mFindBack = (LinearLayout) finder.castView(view, R.id.find_back, "field 'mFindBack'");
        view = (View) finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_Recommend, "field 'mTvRecommend'");
        target.mTvRecommend = (TextView) finder.castView(view, R.id.tv_Recommend, "field 'mTvRecommend'");
        view = (View) finder.findRequiredView(source, R.id.tv_DTname, "field 'mTvDTname'");
        target.mTvDTname = (TextView) finder.castView(view, R.id.tv_DTname, "field 'mTvDTname'");
        view = (View) finder.findRequiredView(source, R.id.tv_CLmoney, "field 'mTvCLmoney'");
        target.mTvCLmoney = (TextView) finder.castView(view, R.id.tv_CLmoney, "field 'mTvCLmoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_DTmonth, "field 'mTvDTmonth'");
        target.mTvDTmonth = (TextView) finder.castView(view, R.id.tv_DTmonth, "field 'mTvDTmonth'");
        view = (View) finder.findRequiredView(source, R.id.tv_CLTime, "field 'mTvCLTime'");
        target.mTvCLTime = (TextView) finder.castView(view, R.id.tv_CLTime, "field 'mTvCLTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
        target.mTvMonthImportGood = (TextView) finder.castView(view, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
        view = (View) finder.findRequiredView(source, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
        target.mTvMonthExportGood = (TextView) finder.castView(view, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
        // The ids R.id.LinearLayout and R.id.ImageView are real resource ids whose names happen to
        // match widget class names.
        view = (View) finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
        view = (View) finder.findRequiredView(source, R.id.btn_remindUpload, "field 'mBtnRemindUpload'");
        target.mBtnRemindUpload = (Button) finder.castView(view, R.id.btn_remindUpload, "field 'mBtnRemindUpload'");
        view = (View) finder.findRequiredView(source, R.id.btn_reminded, "field 'mBtnReminded'");
        target.mBtnReminded = (Button) finder.castView(view, R.id.btn_reminded, "field 'mBtnReminded'");
        view = (View) finder.findRequiredView(source, R.id.tv_NoRemind, "field 'mTvNoRemind'");
        target.mTvNoRemind = (TextView) finder.castView(view, R.id.tv_NoRemind, "field 'mTvNoRemind'");
    }

    /**
     * Clears every field set by bind, so the fragment holds no references to views from a layout
     * that has gone away. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mFindBack = null;
        target.mRecyclerView = null;
        target.mTvRecommend = null;
        target.mTvDTname = null;
        target.mTvCLmoney = null;
        target.mTvDTmonth = null;
        target.mTvCLTime = null;
        target.mTvMonthImportGood = null;
        target.mTvMonthExportGood = null;
        target.mLinearLayout = null;
        target.mImageView = null;
        target.mBtnRemindUpload = null;
        target.mBtnReminded = null;
        target.mTvNoRemind = null;
    }
}
