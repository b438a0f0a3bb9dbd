/*
 * Fills the four fields of SingleShopVisitFragmentAdapter1.ViewHolder, the card with two text
 * lines and an image, from an inflated item view, and nulls them again in unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class SingleShopVisitFragmentAdapter1$ViewHolder$$ViewBinder<T extends SingleShopVisitFragmentAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every id is required: findRequiredView and castView fail with the quoted field description
    // when the layout lacks the id or holds a view of another type.
    View view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'mTvContext'");
    target.mTvContext = (TextView) finder.castView(view, R.id.tv_context, "field 'mTvContext'");
    view = finder.findRequiredView(source, R.id.tv_context1, "field 'mTvContext1'");
    target.mTvContext1 = (TextView) finder.castView(view, R.id.tv_context1, "field 'mTvContext1'");
  }

  /**
   * Unbind only drops the references and leaves the views themselves as they are.
   */
  @Override public void unbind(T target) {
    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mTvContext = null;
    target.mTvContext1 = null;
  }
}
