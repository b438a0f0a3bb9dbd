/*
 * Connects each widget field of the adapter's row holder to the view with the matching resource id
 * inside a row layout, and clears those fields again. bind runs from the holder's constructor
 * through ButterKnife.bind. It looks up fourteen views one after another and assigns each to its
 * field. unbind sets the same fourteen fields back to null. Both methods must cover the same set
 * of fields, so adding a @Bind field to the holder means adding a lookup in bind and a reset in
 * unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_CheckupFragmentAdapter$ViewHolder$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of lines looks a view up in source by id and then casts it to the field's type.
     * The quoted string names the field, so a missing view or a wrong type fails with an error
     * that points at that field instead of leaving it null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.Recommend, "field 'mRecommend'");
        target.mRecommend = (TextView) finder.castView(view, R.id.Recommend, "field 'mRecommend'");
        view = (View) finder.findRequiredView(source, R.id.DTname, "field 'mDTname'");
        target.mDTname = (TextView) finder.castView(view, R.id.DTname, "field 'mDTname'");
        view = (View) finder.findRequiredView(source, R.id.CLmoney, "field 'mCLmoney'");
        target.mCLmoney = (TextView) finder.castView(view, R.id.CLmoney, "field 'mCLmoney'");
        view = (View) finder.findRequiredView(source, R.id.DTmonth, "field 'mDTmonth'");
        target.mDTmonth = (TextView) finder.castView(view, R.id.DTmonth, "field 'mDTmonth'");
        view = (View) finder.findRequiredView(source, R.id.CLTime, "field 'mCLTime'");
        target.mCLTime = (TextView) finder.castView(view, R.id.CLTime, "field 'mCLTime'");
        view = (View) finder.findRequiredView(source, R.id.IMGendTime, "field 'mIMGendTime'");
        target.mIMGendTime = (TextView) finder.castView(view, R.id.IMGendTime, "field 'mIMGendTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_Sort, "field 'mTvSort'");
        target.mTvSort = (TextView) finder.castView(view, R.id.tv_Sort, "field 'mTvSort'");
        // This field and mLinearLayout are cast to LinearLayout, so the views at those two ids
        // must be LinearLayouts or a subclass. Every other id here must hold a TextView or a
        // subclass of it.
        view = (View) finder.findRequiredView(source, R.id.LinearLayout_PositionPics, "field 'mLinearLayoutPositionPics'");
        target.mLinearLayoutPositionPics = (LinearLayout) finder.castView(view, R.id.LinearLayout_PositionPics, "field 'mLinearLayoutPositionPics'");
        view = (View) finder.findRequiredView(source, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
        target.mTvMonthImportGood = (TextView) finder.castView(view, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
        view = (View) finder.findRequiredView(source, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
        target.mTvMonthExportGood = (TextView) finder.castView(view, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
        view = (View) finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.btn_Remind, "field 'mTvRemind'");
        target.mTvRemind = (TextView) finder.castView(view, R.id.btn_Remind, "field 'mTvRemind'");
        view = (View) finder.findRequiredView(source, R.id.btn_Detail, "field 'mTvDetail'");
        target.mTvDetail = (TextView) finder.castView(view, R.id.btn_Detail, "field 'mTvDetail'");
        view = (View) finder.findRequiredView(source, R.id.btn_Reminded, "field 'mTvReminded'");
        target.mTvReminded = (TextView) finder.castView(view, R.id.btn_Reminded, "field 'mTvReminded'");
    }

    /**
     * Releases the row views from the holder. After this, reading any of these fields gives null
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mRecommend = null;
        target.mDTname = null;
        target.mCLmoney = null;
        target.mDTmonth = null;
        target.mCLTime = null;
        target.mIMGendTime = null;
        target.mTvSort = null;
        target.mLinearLayoutPositionPics = null;
        target.mTvMonthImportGood = null;
        target.mTvMonthExportGood = null;
        target.mLinearLayout = null;
        target.mTvRemind = null;
        target.mTvDetail = null;
        target.mTvReminded = null;
    }
}
