/*
 * Copies the row's name and number TextViews out of an inflated row layout into the holder's
 * fields on bind, failing if either view is absent, and nulls both fields on unbind so the holder
 * keeps no view references.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class AbnormalLiftListViewAdapter$ViewHolder$$ViewBinder<T extends AbnormalLiftListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mNumber = null;
  }
}
