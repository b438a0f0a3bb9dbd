/*
 * Binds the image and the clickable container of a SingleShopVisitFragmentAdapter1.ViewHolder2
 * from its inflated item view, failing with the quoted field description if either id is missing
 * or of the wrong type, and nulls both fields on unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class SingleShopVisitFragmentAdapter1$ViewHolder2$$ViewBinder<T extends SingleShopVisitFragmentAdapter1.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mRelativeLayout = null;
  }
}
