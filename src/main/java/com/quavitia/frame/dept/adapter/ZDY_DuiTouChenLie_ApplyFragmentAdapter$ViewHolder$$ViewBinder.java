/*
 * Copies view references out of an inflated apply-list item into the matching fields of the
 * adapter's holder, and later clears them. ButterKnife.bind in the holder's constructor calls bind
 * with the item view as source, filling all fifteen fields. unbind sets the same fifteen fields
 * back to null, so the holder no longer points at any view.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_ApplyFragmentAdapter$ViewHolder$$ViewBinder<T extends ZDY_DuiTouChenLie_ApplyFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is filled in two steps. findRequiredView looks the id up under source and throws,
     * quoting the field description, if the layout lacks that id. castView then converts the view
     * to the field's declared type, so an id that points at a different widget class fails here at
     * bind time rather than later when the field is used.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair overwrites it before its cast, so the
        // pairs do not depend on each other's order.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
        view = (View) finder.findRequiredView(source, R.id.tv_SumBM, "field 'mTvSumBM'");
        target.mTvSumBM = finder.castView(view, R.id.tv_SumBM, "field 'mTvSumBM'");
        view = (View) finder.findRequiredView(source, R.id.ll_BH, "field 'mLlBH'");
        target.mLlBH = finder.castView(view, R.id.ll_BH, "field 'mLlBH'");
        view = (View) finder.findRequiredView(source, R.id.tv_Recommend, "field 'mTvRecommend'");
        target.mTvRecommend = finder.castView(view, R.id.tv_Recommend, "field 'mTvRecommend'");
        view = (View) finder.findRequiredView(source, R.id.tv_DTname, "field 'mTvDTname'");
        target.mTvDTname = finder.castView(view, R.id.tv_DTname, "field 'mTvDTname'");
        view = (View) finder.findRequiredView(source, R.id.tv_CLmoney, "field 'mTvCLmoney'");
        target.mTvCLmoney = finder.castView(view, R.id.tv_CLmoney, "field 'mTvCLmoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_CLposition, "field 'mTvCLposition'");
        target.mTvCLposition = finder.castView(view, R.id.tv_CLposition, "field 'mTvCLposition'");
        view = (View) finder.findRequiredView(source, R.id.tv_FHmoney, "field 'mTvFHmoney'");
        target.mTvFHmoney = finder.castView(view, R.id.tv_FHmoney, "field 'mTvFHmoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_Standard, "field 'mTvStandard'");
        target.mTvStandard = finder.castView(view, R.id.tv_Standard, "field 'mTvStandard'");
        view = (View) finder.findRequiredView(source, R.id.tv_CLTime, "field 'mTvCLTime'");
        target.mTvCLTime = finder.castView(view, R.id.tv_CLTime, "field 'mTvCLTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_BMendTime, "field 'mTvBMendTime'");
        target.mTvBMendTime = finder.castView(view, R.id.tv_BMendTime, "field 'mTvBMendTime'");
        view = (View) finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply'");
        target.mBtnApply = finder.castView(view, R.id.btn_apply, "field 'mBtnApply'");
        view = (View) finder.findRequiredView(source, R.id.btn_applied, "field 'mBtnApplied'");
        target.mBtnApplied = finder.castView(view, R.id.btn_applied, "field 'mBtnApplied'");
        view = (View) finder.findRequiredView(source, R.id.btn_remind, "field 'mBtnRemind'");
        target.mBtnRemind = finder.castView(view, R.id.btn_remind, "field 'mBtnRemind'");
        view = (View) finder.findRequiredView(source, R.id.btn_reminded, "field 'mBtnReminded'");
        target.mBtnReminded = finder.castView(view, R.id.btn_reminded, "field 'mBtnReminded'");
    }

    /**
     * Nulls exactly the fields that bind set; any read of them after this call gets null.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTvSumBM = null;
        target.mLlBH = null;
        target.mTvRecommend = null;
        target.mTvDTname = null;
        target.mTvCLmoney = null;
        target.mTvCLposition = null;
        target.mTvFHmoney = null;
        target.mTvStandard = null;
        target.mTvCLTime = null;
        target.mTvBMendTime = null;
        target.mBtnApply = null;
        target.mBtnApplied = null;
        target.mBtnRemind = null;
        target.mBtnReminded = null;
    }
}
