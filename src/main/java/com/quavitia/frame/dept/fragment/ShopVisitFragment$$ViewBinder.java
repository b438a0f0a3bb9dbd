/*
 * Connects the seventeen view fields of ShopVisitFragment to views found by id in a layout, and
 * sets the same seventeen fields back to null when the views are released. Each bind step looks up
 * one view by id, casts it to the field's type and stores it in the target, always in the same
 * fixed order, and unbind undoes every one of them. Code in the fragment that tests a field such
 * as swip for null uses this clearing to tell that the views are gone.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.widget.FocusTextView;

public class ShopVisitFragment$$ViewBinder<T extends ShopVisitFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Finds and assigns each view in turn. source is the root view handed to the fragment's
     * ButterKnife.bind call, and target is the fragment, whose package-private fields are written
     * directly. If an id is absent or a view has the wrong type, ButterKnife throws at that step
     * and the fields after it stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept in the target.
        View view;
        // The text naming the field is used only in the error ButterKnife raises when this
        // required view is absent or cannot be cast to the field's type.
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = (View) finder.findRequiredView(source, R.id.btn_againPosition, "field 'mBtnAgainPosition'");
        target.mBtnAgainPosition = finder.castView(view, R.id.btn_againPosition, "field 'mBtnAgainPosition'");
        view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
        target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = (View) finder.findRequiredView(source, R.id.tv_visit_num, "field 'mTvVisitNum'");
        target.mTvVisitNum = finder.castView(view, R.id.tv_visit_num, "field 'mTvVisitNum'");
        view = (View) finder.findRequiredView(source, R.id.swip, "field 'swip'");
        target.swip = finder.castView(view, R.id.swip, "field 'swip'");
        view = (View) finder.findRequiredView(source, R.id.LinearLayout_title_messages, "field 'mLinearLayoutTitleMessages'");
        target.mLinearLayoutTitleMessages = finder.castView(view, R.id.LinearLayout_title_messages, "field 'mLinearLayoutTitleMessages'");
        view = (View) finder.findRequiredView(source, R.id.tv_messages_more, "field 'mTvMessagesMore'");
        target.mTvMessagesMore = finder.castView(view, R.id.tv_messages_more, "field 'mTvMessagesMore'");
        view = (View) finder.findRequiredView(source, R.id.ftv_title_message, "field 'mFtvTitleMessage'");
        target.mFtvTitleMessage = finder.castView(view, R.id.ftv_title_message, "field 'mFtvTitleMessage'");
        view = (View) finder.findRequiredView(source, R.id.tv_WeekShopCount, "field 'mTvWeekShopCount'");
        target.mTvWeekShopCount = finder.castView(view, R.id.tv_WeekShopCount, "field 'mTvWeekShopCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_WeekFinishShopCount, "field 'mTvWeekFinishShopCount'");
        target.mTvWeekFinishShopCount = finder.castView(view, R.id.tv_WeekFinishShopCount, "field 'mTvWeekFinishShopCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_SpotCheckRate, "field 'mTvSpotCheckRate'");
        target.mTvSpotCheckRate = finder.castView(view, R.id.tv_SpotCheckRate, "field 'mTvSpotCheckRate'");
        view = (View) finder.findRequiredView(source, R.id.tv_ReChangeSuccessRate, "field 'mTvReChangeSuccessRate'");
        target.mTvReChangeSuccessRate = finder.castView(view, R.id.tv_ReChangeSuccessRate, "field 'mTvReChangeSuccessRate'");
        view = (View) finder.findRequiredView(source, R.id.RvWeekPointCheck, "field 'mRvWeekPointCheck'");
        target.mRvWeekPointCheck = finder.castView(view, R.id.RvWeekPointCheck, "field 'mRvWeekPointCheck'");
        view = (View) finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
        view = (View) finder.findRequiredView(source, R.id.FrameLayout, "field 'mFrameLayout'");
        target.mFrameLayout = finder.castView(view, R.id.FrameLayout, "field 'mFrameLayout'");
    }

    /**
     * Clears every field that bind set, which releases the views. ShopVisitFragment's
     * onDestroyView reaches this through ButterKnife.unbind, and after that, late network
     * callbacks there see swip as null and return early.
     */
    @Override
    public void unbind(T target) {
        target.mEtSearch = null;
        target.mBtnAgainPosition = null;
        target.mRlv = null;
        target.mIvBack = null;
        target.mRl = null;
        target.mTvVisitNum = null;
        target.swip = null;
        target.mLinearLayoutTitleMessages = null;
        target.mTvMessagesMore = null;
        target.mFtvTitleMessage = null;
        target.mTvWeekShopCount = null;
        target.mTvWeekFinishShopCount = null;
        target.mTvSpotCheckRate = null;
        target.mTvReChangeSuccessRate = null;
        target.mRvWeekPointCheck = null;
        target.mImageView = null;
        target.mFrameLayout = null;
    }
}
