/*
 * Looks up the fragment's three views in the source layout and stores them in its fields. Clicks
 * on the back icon and on the success button go to the fragment's onViewClicked. unbind clears all
 * three fields again.
 */
package com.quavitia.frame.dept.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class ShopVisitBaoHuoFragment$$ViewBinder<T extends ShopVisitBaoHuoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a click that arrives before the previous one is handled,
        // so a fast double tap can't pop the back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list gets no click listener because only the field is bound.
        view = finder.findRequiredView(source, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
        target.mRlvBaohuo = finder.castView(view, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
        view = finder.findRequiredView(source, R.id.btn_success, "field 'btnSuccess' and method 'onViewClicked'");
        target.btnSuccess = finder.castView(view, R.id.btn_success, "field 'btnSuccess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are nulled so the fragment stops holding views once its layout is torn down.
        target.ivBack = null;
        target.mRlvBaohuo = null;
        target.btnSuccess = null;
    }
}
