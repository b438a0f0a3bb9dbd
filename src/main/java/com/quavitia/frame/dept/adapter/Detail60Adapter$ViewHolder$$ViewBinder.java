/*
 * Binds Detail60Adapter.ViewHolder's two TextViews and its LinearLayout to item_detail_tv1,
 * item_detail_tv2 and item_ll_60 in the row view, and sets all three fields to null on unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class Detail60Adapter$ViewHolder$$ViewBinder<T extends Detail60Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView and castView pair looks up one id and casts the view to the
        // field's type; the quoted field name only labels the error when the view is missing or of
        // another type.
        view = finder.findRequiredView(source, R.id.item_detail_tv1, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.item_detail_tv1, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.item_detail_tv2, "field 'mTvNum'");
        target.mTvNum = finder.castView(view, R.id.item_detail_tv2, "field 'mTvNum'");
        view = finder.findRequiredView(source, R.id.item_ll_60, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.item_ll_60, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvNum = null;
        target.linearLayout = null;
    }
}
