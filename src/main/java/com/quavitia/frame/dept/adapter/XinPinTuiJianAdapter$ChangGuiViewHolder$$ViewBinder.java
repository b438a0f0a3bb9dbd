/*
 * Fills the view fields of an XinPinTuiJianAdapter.ChangGuiViewHolder from an inflated item
 * layout, and clears them again. bind looks up each of the twelve views by resource id in source
 * through the ButterKnife Finder and casts it to the field's type. unbind sets the same twelve
 * fields to null. The holder's mTextWatcher has no binding, so neither method touches it.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The generic bound lets one binder serve ChangGuiViewHolder or any subclass, since it only writes
 * fields declared on that holder.
 */
public class XinPinTuiJianAdapter$ChangGuiViewHolder$$ViewBinder<T extends XinPinTuiJianAdapter.ChangGuiViewHolder>
implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each field takes two steps. findRequiredView fails with the quoted field description if
		// the id is absent from source. castView fails the same way if the view found is not of
		// the field's type. A layout missing any of these ids therefore cannot be bound at all.
		View view;
		view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
		target.mCheckBox = (CheckBox) finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
		view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
		target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
		view = finder.findRequiredView(source, R.id.ProductName, "field 'mProductName'");
		target.mProductName = (TextView) finder.castView(view, R.id.ProductName, "field 'mProductName'");
		view = finder.findRequiredView(source, R.id.ALCQTY, "field 'mALCQTY'");
		target.mALCQTY = (TextView) finder.castView(view, R.id.ALCQTY, "field 'mALCQTY'");
		view = finder.findRequiredView(source, R.id.WHSPRC, "field 'mWHSPRC'");
		target.mWHSPRC = (TextView) finder.castView(view, R.id.WHSPRC, "field 'mWHSPRC'");
		view = finder.findRequiredView(source, R.id.tv_ProposeNum, "field 'mProposeNum'");
		target.mProposeNum = (TextView) finder.castView(view, R.id.tv_ProposeNum, "field 'mProposeNum'");
		view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
		target.mJian = (TextView) finder.castView(view, R.id.jian, "field 'mJian'");
		view = finder.findRequiredView(source, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
		target.mBaoHuoNumber = (EditText) finder.castView(view, R.id.BaoHuoNumber, "field 'mBaoHuoNumber'");
		view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
		target.mJia = (TextView) finder.castView(view, R.id.jia, "field 'mJia'");
		view = finder.findRequiredView(source, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
		target.mBaoHuoNum = (TextView) finder.castView(view, R.id.BaoHuoNum, "field 'mBaoHuoNum'");
		view = finder.findRequiredView(source, R.id.tv_GPRatio, "field 'mGPRatio'");
		target.mGPRatio = (TextView) finder.castView(view, R.id.tv_GPRatio, "field 'mGPRatio'");
		view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
		target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the references are dropped, so the holder must be bound again before any of these
		// fields is used.
		target.mCheckBox = null;
		target.mImageView = null;
		target.mProductName = null;
		target.mALCQTY = null;
		target.mWHSPRC = null;
		target.mProposeNum = null;
		target.mJian = null;
		target.mBaoHuoNumber = null;
		target.mJia = null;
		target.mBaoHuoNum = null;
		target.mGPRatio = null;
		target.mLinearLayout = null;
	}
}
