/*
 * Looks up the two picture views of a checkup-detail item by id, casts them into the holder's
 * fields, and nulls both again in unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter$ViewHolder$$ViewBinder<T extends ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the layout lacks the id or the found view cannot be cast to the
     * field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_StandardPic, "field 'mImgStandardPic'");
        target.mImgStandardPic = finder.castView(view, R.id.img_StandardPic, "field 'mImgStandardPic'");
        view = (View) finder.findRequiredView(source, R.id.img_CustomPic, "field 'mImgCustomPic'");
        target.mImgCustomPic = finder.castView(view, R.id.img_CustomPic, "field 'mImgCustomPic'");
    }

    @Override
    public void unbind(T target) {
        target.mImgStandardPic = null;
        target.mImgCustomPic = null;
    }
}
