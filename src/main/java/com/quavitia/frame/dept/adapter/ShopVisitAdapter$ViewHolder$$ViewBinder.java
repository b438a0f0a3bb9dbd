/*
 * Connects the ten view fields of ShopVisitAdapter.ViewHolder to the views inside one inflated
 * item layout, following ButterKnife's ViewBinder contract. bind looks up each view by its
 * resource id and casts it to the field's type. unbind clears the same fields again. This field
 * list must stay in step with the holder's @Bind fields, so adding or renaming a field means
 * changing both sides together.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopVisitAdapter$ViewHolder$$ViewBinder<T extends ShopVisitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Reached through ButterKnife.bind in the holder's constructor. findRequiredView fails with
     * the given field description when the layout lacks that id, so every view listed here must
     * exist in the item layout. castView likewise fails if the view's class does not fit the
     * field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = finder.castView(view, R.id.shopName, "field 'mShopName'");

        view = finder.findRequiredView(source, R.id.shopAddress, "field 'mShopAddress'");
        target.mShopAddress = finder.castView(view, R.id.shopAddress, "field 'mShopAddress'");

        view = finder.findRequiredView(source, R.id.visitDate, "field 'mVisitDate'");
        target.mVisitDate = finder.castView(view, R.id.visitDate, "field 'mVisitDate'");

        view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");

        view = finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign'");
        target.mBtnSign = finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");

        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");

        view = finder.findRequiredView(source, R.id.tv_visit_num, "field 'mTvVisitNum'");
        target.mTvVisitNum = finder.castView(view, R.id.tv_visit_num, "field 'mTvVisitNum'");

        view = finder.findRequiredView(source, R.id.tv_OPDayCNT, "field 'mTvOPDayCNT'");
        target.mTvOPDayCNT = finder.castView(view, R.id.tv_OPDayCNT, "field 'mTvOPDayCNT'");

        view = finder.findRequiredView(source, R.id.ll_SpotCheckCount, "field 'mLlSpotCheckCount'");
        target.mLlSpotCheckCount = finder.castView(view, R.id.ll_SpotCheckCount, "field 'mLlSpotCheckCount'");

        view = finder.findRequiredView(source, R.id.tv_SpotCheckCount, "field 'mTvSpotCheckCount'");
        target.mTvSpotCheckCount = finder.castView(view, R.id.tv_SpotCheckCount, "field 'mTvSpotCheckCount'");
    }

    /**
     * Sets each bound field to null so the holder no longer keeps references to the views of an
     * item it was bound to.
     */
    @Override
    public void unbind(T target) {
        target.mShopName = null;
        target.mShopAddress = null;
        target.mVisitDate = null;
        target.mBtnCheck = null;
        target.mBtnSign = null;
        target.mTvDistance = null;
        target.mTvVisitNum = null;
        target.mTvOPDayCNT = null;
        target.mLlSpotCheckCount = null;
        target.mTvSpotCheckCount = null;
    }
}
