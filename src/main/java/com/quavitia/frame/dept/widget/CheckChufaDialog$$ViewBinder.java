/*
 * Connects CheckChufaDialog to its layout. bind looks up each required view by id and casts it
 * into the dialog's matching field. It also routes clicks on the date text and both buttons into
 * the one onViewClicked handler, which branches on the view id. unbind only clears the field
 * references. bind must run after the dialog's content view is set, because every lookup is
 * required and fails when the id is absent from the layout.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class CheckChufaDialog$$ViewBinder<T extends CheckChufaDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with this description text, when the id is missing. castView
        // throws when the view is not of the field's type. Either way a layout edit fails at bind
        // time instead of leaving a null field to crash later.
        view = finder.findRequiredView(source, R.id.cb_jinggao, "field 'mCbJinggao'");
        target.mCbJinggao = finder.castView(view, R.id.cb_jinggao, "field 'mCbJinggao'");
        view = finder.findRequiredView(source, R.id.cb_weiyue, "field 'mCbWeiyue'");
        target.mCbWeiyue = finder.castView(view, R.id.cb_weiyue, "field 'mCbWeiyue'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
        target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
        view = finder.findRequiredView(source, R.id.cb_peixun, "field 'mCbPeixun'");
        target.mCbPeixun = finder.castView(view, R.id.cb_peixun, "field 'mCbPeixun'");
        // The description names both the field and the click method because this one view serves
        // as both.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
            // DebouncingOnClickListener collapses a rapid repeat tap into a single doClick, so one
            // double tap does not open two date pickers or run the confirm logic twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
        target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_price_hint, "field 'mTvPriceHint'");
        target.mTvPriceHint = finder.castView(view, R.id.tv_price_hint, "field 'mTvPriceHint'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the views keep the click listeners set in bind.
        target.mCbJinggao = null;
        target.mCbWeiyue = null;
        target.mEtPrice = null;
        target.mCbPeixun = null;
        target.mTvDate = null;
        target.mBtnCancel = null;
        target.mBtnSure = null;
        target.mTvPriceHint = null;
    }
}
