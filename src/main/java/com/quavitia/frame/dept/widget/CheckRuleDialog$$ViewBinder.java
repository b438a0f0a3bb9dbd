/*
 * Binds CheckRuleDialog's single text view into mTv by id, and unbind clears that reference only.
 * The lookup is required, so a layout without tv_ fails at bind time.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class CheckRuleDialog$$ViewBinder<T extends CheckRuleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv_, "field 'mTv'");
    }

    @Override
    public void unbind(T target) {
        target.mTv = null;
    }
}
