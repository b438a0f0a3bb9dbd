/*
 * Binds the footer row's four views into a ShopDefaultAdapter.ViewHolder1 by resource id, and
 * unbind clears the same four fields.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

public class ShopDefaultAdapter$ViewHolder1$$ViewBinder<T extends ShopDefaultAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type makes the Finder throw here, so the footer layout must
   * contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.ll_add_default, "field 'llAddDefault'");
    target.llAddDefault = finder.castView(view, R.id.ll_add_default, "field 'llAddDefault'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivAdd = null;
    target.tvAdd = null;
    target.llAddDefault = null;
    target.btnSave = null;
  }
}
