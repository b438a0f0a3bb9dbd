/*
 * Looks up the image, the clickable container and the badge in the inflated item view of a
 * SingleShopVisitFragmentAdapter1.ViewHolder1, casts each one to its field type, and clears all
 * three on unbind.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.widget.BadgeView;

public class SingleShopVisitFragmentAdapter1$ViewHolder1$$ViewBinder<T extends SingleShopVisitFragmentAdapter1.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    // The badge id must resolve to a BadgeView; castView rejects any other view type with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.badgeView, "field 'mbadgeView'");
    target.mbadgeView = (BadgeView) finder.castView(view, R.id.badgeView, "field 'mbadgeView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mRelativeLayout = null;
    target.mbadgeView = null;
  }
}
