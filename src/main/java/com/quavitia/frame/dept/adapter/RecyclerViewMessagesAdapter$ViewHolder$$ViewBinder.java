/*
 * Fills and clears the single TextView field of RecyclerViewMessagesAdapter.ViewHolder through
 * ButterKnife's Finder. bind looks up R.id.TextView as a required view and casts it into
 * mTextView, and unbind sets it back to null.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavitia.frame.dept.R;

public class RecyclerViewMessagesAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewMessagesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
