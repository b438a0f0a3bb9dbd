/*
 * Binds the single save button of a ShopCheckAdapter.ViewHolderType2 by id and nulls it in unbind;
 * a missing or mistyped btn_save view makes binding throw.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopCheckAdapter$ViewHolderType2$$ViewBinder<T extends ShopCheckAdapter.ViewHolderType2> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from the ViewHolderType2 constructor with the inflated button row as source.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    }

    @Override public void unbind(T target) {
        target.mBtnSave = null;
    }
}
