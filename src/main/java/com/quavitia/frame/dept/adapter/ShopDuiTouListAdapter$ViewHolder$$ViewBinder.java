/*
 * Binds the shop name, shop address and sign button of a ShopDuiTouListAdapter.ViewHolder by id
 * and nulls all three in unbind. Each lookup is required, so a missing or mistyped view makes
 * binding throw.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopDuiTouListAdapter$ViewHolder$$ViewBinder<T extends ShopDuiTouListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Invoked from the holder constructor with the inflated row as source.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = finder.castView(view, R.id.shopName, "field 'mShopName'");
        view = finder.findRequiredView(source, R.id.shopAddress, "field 'mShopAddress'");
        target.mShopAddress = finder.castView(view, R.id.shopAddress, "field 'mShopAddress'");
        view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign'");
        target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'");
    }

    @Override public void unbind(T target) {
        target.mShopName = null;
        target.mShopAddress = null;
        target.btnSign = null;
    }
}
