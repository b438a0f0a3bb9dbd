/*
 * Fills the view fields of a ShopCheckAdapter.ViewHolderType1 from its inflated row, and clears
 * them again. bind looks up each id under source through the Finder, casts the result to the
 * field's declared type and stores it on target. unbind sets every one of those same fields back
 * to null. Both methods must stay in step with the @Bind annotations on ViewHolderType1. Each id
 * here has to exist in the row layout and each field named here has to be declared there, or
 * binding fails when a row is created.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The type bound lets this binder serve ViewHolderType1 or any subclass, so the holder's
 * package-private fields are assigned directly on the declared type.
 */
public class ShopCheckAdapter$ViewHolderType1$$ViewBinder<T extends ShopCheckAdapter.ViewHolderType1> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per holder, from the ViewHolderType1 constructor through ButterKnife.bind(this,
     * itemView), with that item view as source. Every lookup is required: a missing id makes
     * findRequiredView throw, and a view of the wrong class makes castView throw, with the quoted
     * field text naming the field in the message. Nothing is rolled back, so fields assigned
     * before a failing lookup stay set.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The local view is reused for each lookup and only the cast result is kept, so each
        // id/field pair stands on its own.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.iv_jiantou, "field 'mIvJiantou'");
        target.mIvJiantou = finder.castView(view, R.id.iv_jiantou, "field 'mIvJiantou'");
        view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = finder.findRequiredView(source, R.id.tv_select_reason, "field 'mTvSelectReason'");
        target.mTvSelectReason = finder.castView(view, R.id.tv_select_reason, "field 'mTvSelectReason'");
        view = finder.findRequiredView(source, R.id.btn_select_image, "field 'mBtnSelectImage'");
        target.mBtnSelectImage = finder.castView(view, R.id.btn_select_image, "field 'mBtnSelectImage'");
        view = finder.findRequiredView(source, R.id.tv_shangqi, "field 'mtvShangqi'");
        target.mtvShangqi = finder.castView(view, R.id.tv_shangqi, "field 'mtvShangqi'");
        view = finder.findRequiredView(source, R.id.tv_image_num, "field 'mTvImageNum'");
        target.mTvImageNum = finder.castView(view, R.id.tv_image_num, "field 'mTvImageNum'");
        view = finder.findRequiredView(source, R.id.btn_chufa, "field 'mBtnChufa'");
        target.mBtnChufa = finder.castView(view, R.id.btn_chufa, "field 'mBtnChufa'");
        view = finder.findRequiredView(source, R.id.ll_zhankai, "field 'mLlZhankai'");
        target.mLlZhankai = finder.castView(view, R.id.ll_zhankai, "field 'mLlZhankai'");
        // The group id is cast to LinearLayout, matching the field's declared type, so the layout
        // element must be a LinearLayout or a subclass of it; a RadioGroup qualifies because it
        // extends LinearLayout.
        view = finder.findRequiredView(source, R.id.item_shopcheck_rg, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.item_shopcheck_rg, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.item_shopcheck_rb1, "field 'radioButton1'");
        target.radioButton1 = finder.castView(view, R.id.item_shopcheck_rb1, "field 'radioButton1'");
        view = finder.findRequiredView(source, R.id.item_shopcheck_rb2, "field 'radioButton2'");
        target.radioButton2 = finder.castView(view, R.id.item_shopcheck_rb2, "field 'radioButton2'");
        view = finder.findRequiredView(source, R.id.ll_shangqi, "field 'mLlShangqi'");
        target.mLlShangqi = finder.castView(view, R.id.ll_shangqi, "field 'mLlShangqi'");
        view = finder.findRequiredView(source, R.id.ll_yuanying, "field 'LlYuanYing'");
        target.LlYuanYing = finder.castView(view, R.id.ll_yuanying, "field 'LlYuanYing'");
        view = finder.findRequiredView(source, R.id.ll_paizhao, "field 'LlPaiZhao'");
        target.LlPaiZhao = finder.castView(view, R.id.ll_paizhao, "field 'LlPaiZhao'");
        view = finder.findRequiredView(source, R.id.rlv_image, "field 'mRlvImage'");
        target.mRlvImage = finder.castView(view, R.id.rlv_image, "field 'mRlvImage'");
        view = finder.findRequiredView(source, R.id.ll_chufa, "field 'mLlChufa'");
        target.mLlChufa = finder.castView(view, R.id.ll_chufa, "field 'mLlChufa'");
        view = finder.findRequiredView(source, R.id.ll_occurrenceDate, "field 'mLlOccurrenceDate'");
        target.mLlOccurrenceDate = finder.castView(view, R.id.ll_occurrenceDate, "field 'mLlOccurrenceDate'");
        view = finder.findRequiredView(source, R.id.ll_select_date, "field 'mLlSelectDate'");
        target.mLlSelectDate = finder.castView(view, R.id.ll_select_date, "field 'mLlSelectDate'");
        view = finder.findRequiredView(source, R.id.tv_select_date, "field 'mTvSelectDate'");
        target.mTvSelectDate = finder.castView(view, R.id.tv_select_date, "field 'mTvSelectDate'");
    }

    /**
     * Clears the same field set that bind fills, so a detached holder no longer reaches its row
     * views through them; the holder must be bound again before any field is read.
     */
    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mIv = null;
        target.mLl = null;
        target.mIvJiantou = null;
        target.mRl = null;
        target.mTvSelectReason = null;
        target.mBtnSelectImage = null;
        target.mtvShangqi = null;
        target.mTvImageNum = null;
        target.mBtnChufa = null;
        target.mLlZhankai = null;
        target.radioGroup = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.mLlShangqi = null;
        target.LlYuanYing = null;
        target.LlPaiZhao = null;
        target.mRlvImage = null;
        target.mLlChufa = null;
        target.mLlOccurrenceDate = null;
        target.mLlSelectDate = null;
        target.mTvSelectDate = null;
    }
}
