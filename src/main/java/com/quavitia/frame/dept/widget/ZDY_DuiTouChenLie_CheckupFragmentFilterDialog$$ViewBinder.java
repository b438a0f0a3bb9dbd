/*
 * Connects the filter dialog's fields to the views in its inflated layout for ButterKnife. bind
 * looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. unbind sets those same nine fields back to null, so the target no
 * longer holds the views. bind must run after the dialog's layout is set, or the lookups have
 * nothing to find.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_CheckupFragmentFilterDialog$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupFragmentFilterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each findRequiredView is followed at once by
        // castView for the same id, so the id, field and description in each pair must match.
        View view;
        // If the id is absent, findRequiredView fails with the quoted field description instead of
        // leaving a null field behind.
        view = finder.findRequiredView(source, R.id.DTname, "field 'mDTname'");
        target.mDTname = finder.castView(view, R.id.DTname, "field 'mDTname'");
        view = finder.findRequiredView(source, R.id.CLBegTime, "field 'mCLBegTime'");
        target.mCLBegTime = finder.castView(view, R.id.CLBegTime, "field 'mCLBegTime'");
        view = finder.findRequiredView(source, R.id.CLendTime, "field 'mCLendTime'");
        target.mCLendTime = finder.castView(view, R.id.CLendTime, "field 'mCLendTime'");
        view = finder.findRequiredView(source, R.id.CLEBegTime, "field 'mCLEBegTime'");
        target.mCLEBegTime = finder.castView(view, R.id.CLEBegTime, "field 'mCLEBegTime'");
        view = finder.findRequiredView(source, R.id.CLTEndTime, "field 'mCLTEndTime'");
        target.mCLTEndTime = finder.castView(view, R.id.CLTEndTime, "field 'mCLTEndTime'");
        view = finder.findRequiredView(source, R.id.IMGbegTime, "field 'mIMGbegTime'");
        target.mIMGbegTime = finder.castView(view, R.id.IMGbegTime, "field 'mIMGbegTime'");
        view = finder.findRequiredView(source, R.id.IMGendTime, "field 'mIMGendTime'");
        target.mIMGendTime = finder.castView(view, R.id.IMGendTime, "field 'mIMGendTime'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
        target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    }

    /**
     * Clears exactly the fields that bind sets, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.mDTname = null;
        target.mCLBegTime = null;
        target.mCLendTime = null;
        target.mCLEBegTime = null;
        target.mCLTEndTime = null;
        target.mIMGbegTime = null;
        target.mIMGendTime = null;
        target.mCancel = null;
        target.mConfirm = null;
    }
}
