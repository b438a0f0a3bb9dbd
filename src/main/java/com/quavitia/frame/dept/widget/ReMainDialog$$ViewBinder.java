/*
 * Assigns the view with id tv_ in the source to the dialog's RichText field, failing if that view
 * is absent; unbind sets the field back to null.
 */
package com.quavitia.frame.dept.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.widget.richtext.RichText;

public class ReMainDialog$$ViewBinder<T extends ReMainDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv_, "field 'mTv'");
  }

  @Override public void unbind(T target) {
    target.mTv = null;
  }
}
