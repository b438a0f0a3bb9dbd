/*
 * Binds BaoHuoShangPinTiHuanAdapter.ViewHolder's mViewPager to the R.id.ViewPager view found in
 * the row, failing with the quoted field name if that view is missing, and sets the field back to
 * null on unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class BaoHuoShangPinTiHuanAdapter$ViewHolder$$ViewBinder<T extends BaoHuoShangPinTiHuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.ViewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
