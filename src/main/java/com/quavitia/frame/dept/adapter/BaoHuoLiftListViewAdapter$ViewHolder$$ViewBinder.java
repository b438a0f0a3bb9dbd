/*
 * Binds the name and number text views of a category row to BaoHuoLiftListViewAdapter.ViewHolder,
 * and nulls them again on unbind. ButterKnife raises an error naming the field if either id is
 * absent from the layout.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class BaoHuoLiftListViewAdapter$ViewHolder$$ViewBinder<T extends BaoHuoLiftListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
