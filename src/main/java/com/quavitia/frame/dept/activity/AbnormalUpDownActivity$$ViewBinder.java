/*
 * Binds the nine view fields of AbnormalUpDownActivity to their layout ids and attaches click
 * handling. bind looks up each required view in the source, casts it to the field's type and
 * stores it on the target. Six of these views also get a debouncing click listener that forwards
 * to target.onViewClicked, so all their clicks meet in one switch there. unbind clears the same
 * nine fields, so bind must run before the fields are used.
 */
package com.quavitia.frame.dept.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * The type parameter lets one binder serve AbnormalUpDownActivity and any subclass of it, with the
 * fields written straight onto the target.
 */
public class AbnormalUpDownActivity$$ViewBinder<T extends AbnormalUpDownActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
        // One local view variable is reused for every lookup. The description string names the
        // field and method for the error the finder raises when the id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener ignores a click that arrives while a previous click is still
        // pending. A quick double tap on back or save therefore runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mRl, mRlv and mSwip are bound as fields only, with no listener; the activity sets up
        // their behaviour itself.
        view = (View) finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
        target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
        view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onViewClicked'");
        target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_selectAll, "field 'mTvSelectAll' and method 'onViewClicked'");
        target.mTvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'mTvSelectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_caozuo, "field 'mRlCaozuo' and method 'onViewClicked'");
        target.mRlCaozuo = finder.castView(view, R.id.rl_caozuo, "field 'mRlCaozuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
        target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
    }

    /**
     * Nulls every field that bind set, so the target no longer references those views. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mRl = null;
        target.mRlv = null;
        target.mCheckbox = null;
        target.mTvSelectAll = null;
        target.mTvReset = null;
        target.mBtnSave = null;
        target.mRlCaozuo = null;
        target.mSwip = null;
    }
}
