/*
 * Connects every bound view field of PackageDailyBaoHuoDetailActivity to its view in the layout,
 * and routes clicks on five of those views to the activity's onViewClicked. bind looks up each id
 * in source through the Finder, casts the view to the field's declared type and stores it on
 * target. For the clickable views it attaches a listener right after the lookup. unbind later sets
 * the same fields back to null. bind has to run before the activity reads any of these fields, and
 * unbind leaves the click listeners in place.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * The type bound on T lets one binder serve the activity or any subclass of it, since only fields
 * and onViewClicked declared on PackageDailyBaoHuoDetailActivity are touched.
 */
public class PackageDailyBaoHuoDetailActivity$$ViewBinder<T extends PackageDailyBaoHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup follows the same two steps. findRequiredView fails with an exception naming the
   * description string when source has no view with that id, and castView fails the same way when
   * the view is not of the field's type. A layout change that removes or retypes one of these
   * views therefore makes the whole bind fail rather than leave a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view's description names both the field and onViewClicked because it gets a field
    // assignment and a click listener.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack' and method 'onViewClicked'");
    target.mPackageBaohuoDetailBack = finder.castView(view, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack'");
    // DebouncingOnClickListener drops further clicks until the re-enable step it posts has run, so
    // a quick double tap reaches onViewClicked once. Each clickable view passes the clicked View
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title and store-code views are plain display fields with no listener; the activity fills
    // them in initData.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
    target.mPackageBaohuoDetailTitle = finder.castView(view, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
    target.mPackageBaohuoDetailShopid = finder.castView(view, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
    // The record view forwards to onViewClicked, whose case for it does nothing.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord' and method 'onViewClicked'");
    target.mPackageBaohuoDetailRecord = finder.castView(view, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
    target.mPackageBaohuoDetailTvGoodsname = finder.castView(view, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
    target.mPackageBaohuoDetailTvMessage1 = finder.castView(view, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
    target.mPackageBaohuoDetailTvMessage2 = finder.castView(view, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
    target.mPackageBaohuoDetailTvMessage3 = finder.castView(view, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
    target.mPackageBaohuoDetailTvPackageSumPrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
    target.mPackageBaohuoDetailTvPackageFavourablePrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
    target.mPackageBaohuoDetailTvPackageRationPrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
    target.mPackageBaohuoDetailTvPackageRationNumber = finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
    target.mPackageBaohuoDetailTvArriveTime = finder.castView(view, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
    target.mPackageBaohuoDetailTvStockNumber = finder.castView(view, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
    target.mPackageBaohuoDetailTvReportTime = finder.castView(view, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
    target.mPackageBaohuoDetailTvRemark = finder.castView(view, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
    target.mPackageBaohuoDetailTvHavaReportNumber = finder.castView(view, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
    target.mPackageBaohuoDetailLlHaveReport = finder.castView(view, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
    // The listener set here for the minus view, and the one set below for the plus view, are
    // replaced when the activity's initValueListener calls setOnClickListener on the same views
    // after bind. A View keeps a single OnClickListener, so once that has run, clicks on these two
    // views never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian' and method 'onViewClicked'");
    target.mPackageBaohuoDetailTvJian = finder.castView(view, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The quantity box is bound as a field only; the activity's report and plus/minus handlers
    // read its text.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
    target.mPackageBaohuoDetailTvEdittext = finder.castView(view, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia' and method 'onViewClicked'");
    target.mPackageBaohuoDetailTvJia = finder.castView(view, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The report button's click still goes to onViewClicked, which checks the quantity and submits
    // it.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport' and method 'onViewClicked'");
    target.mPackageBaohuoDetailBtnReport = finder.castView(view, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The list view and the error text view are bound last; the activity uses them for the item
    // rows and for the load-failure message.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
    target.mPackageBaohuoDetailLv = finder.castView(view, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
    target.mPackageBaohuoDetailError = finder.castView(view, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
  }

  /**
   * Clears each of the 24 fields set in bind, in the same order, so the activity stops holding
   * view references; it does not detach the click listeners from the views.
   */
  @Override public void unbind(T target) {
    target.mPackageBaohuoDetailBack = null;
    target.mPackageBaohuoDetailTitle = null;
    target.mPackageBaohuoDetailShopid = null;
    target.mPackageBaohuoDetailRecord = null;
    target.mPackageBaohuoDetailTvGoodsname = null;
    target.mPackageBaohuoDetailTvMessage1 = null;
    target.mPackageBaohuoDetailTvMessage2 = null;
    target.mPackageBaohuoDetailTvMessage3 = null;
    target.mPackageBaohuoDetailTvPackageSumPrice = null;
    target.mPackageBaohuoDetailTvPackageFavourablePrice = null;
    target.mPackageBaohuoDetailTvPackageRationPrice = null;
    target.mPackageBaohuoDetailTvPackageRationNumber = null;
    target.mPackageBaohuoDetailTvArriveTime = null;
    target.mPackageBaohuoDetailTvStockNumber = null;
    target.mPackageBaohuoDetailTvReportTime = null;
    target.mPackageBaohuoDetailTvRemark = null;
    target.mPackageBaohuoDetailTvHavaReportNumber = null;
    target.mPackageBaohuoDetailLlHaveReport = null;
    target.mPackageBaohuoDetailTvJian = null;
    target.mPackageBaohuoDetailTvEdittext = null;
    target.mPackageBaohuoDetailTvJia = null;
    target.mPackageBaohuoDetailBtnReport = null;
    target.mPackageBaohuoDetailLv = null;
    target.mPackageBaohuoDetailError = null;
  }
}
