/*
 * Connects CheckDialog to its layout. bind finds the text field, the two buttons and the
 * LinearLayout that CheckDialog fills with checkboxes, and it sends both button clicks to
 * onViewClicked. unbind drops the references only. Every lookup is required, so ButterKnife.bind
 * in CheckDialog fails at once if any of these ids is missing from the layout.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

public class CheckDialog$$ViewBinder<T extends CheckDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
        target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
        // The debouncing listener turns a quick double tap into one call, so confirm does not save
        // and notify the adapter twice.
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
        // No children are bound here; CheckDialog adds one checkbox per reason to this layout
        // after binding.
        view = finder.findRequiredView(source, R.id.ll_check, "field 'mLlCheck'");
        target.mLlCheck = finder.castView(view, R.id.ll_check, "field 'mLlCheck'");
    }

    @Override
    public void unbind(T target) {
        target.mEt = null;
        target.mBtnCancel = null;
        target.mBtnSure = null;
        target.mLlCheck = null;
    }
}
