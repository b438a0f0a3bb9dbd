/*
 * Connects one fragment to the views of its inflated layout and to its click handling. The bind
 * method walks a fixed list of resource ids in order. For each id it asks the ButterKnife Finder
 * for the view under source, casts it and stores it in the matching field of the target fragment.
 * For a subset of ids it also installs a debounced click listener that forwards to the fragment's
 * onViewClicked. The unbind method clears the same fields back to null, so bind must run before
 * the fragment reads any of them, and unbind only after it stops doing so. Every lookup is
 * required, so a layout missing any listed id makes bind fail rather than leave a field null.
 */
package com.quavitia.frame.dept.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;

/**
 * The bound T extends LookUpSingleShopVisitFragment lets bind and unbind write the fragment's
 * fields directly, so each field used here must be reachable from this package rather than
 * private. A field renamed in the fragment must be renamed in both methods below.
 */
public class LookUpSingleShopVisitFragment$$ViewBinder<T extends LookUpSingleShopVisitFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Call this once per inflated view tree, with source as the root the Finder searches. Each
   * assignment overwrites what the field held before, so binding again after a fresh inflation
   * repoints every field at the new views. target is final because the anonymous click listeners
   * below capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, and each block relies on it only until the next
    // findRequiredView replaces it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // names the field so the error says which member could not be bound. castView then checks the
    // view against the field's type in the same way. For example, if the layout drops tv_shopName,
    // bind stops here and no later field is assigned.
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shopName, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.shopZhu, "field 'mShopZhu'");
    target.mShopZhu = finder.castView(view, R.id.shopZhu, "field 'mShopZhu'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'mEndDate'");
    target.mEndDate = finder.castView(view, R.id.endDate, "field 'mEndDate'");
    view = finder.findRequiredView(source, R.id.shopZhang, "field 'mShopZhang'");
    target.mShopZhang = finder.castView(view, R.id.shopZhang, "field 'mShopZhang'");
    view = finder.findRequiredView(source, R.id.phoneZhang, "field 'mPhoneZhang'");
    target.mPhoneZhang = finder.castView(view, R.id.phoneZhang, "field 'mPhoneZhang'");
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.xian, "field 'mXian'");
    target.mXian = finder.castView(view, R.id.xian, "field 'mXian'");
    view = finder.findRequiredView(source, R.id.tv_zhibiao, "field 'mTvZhibiao'");
    target.mTvZhibiao = finder.castView(view, R.id.tv_zhibiao, "field 'mTvZhibiao'");
    view = finder.findRequiredView(source, R.id.tv_task_percent, "field 'mTvTaskPercent'");
    target.mTvTaskPercent = finder.castView(view, R.id.tv_task_percent, "field 'mTvTaskPercent'");
    // The description names both the field and onViewClicked because a missing iv_zhibiao breaks
    // the field and the click wiring at once.
    view = finder.findRequiredView(source, R.id.iv_zhibiao, "field 'mIvZhibiao' and method 'onViewClicked'");
    target.mIvZhibiao = finder.castView(view, R.id.iv_zhibiao, "field 'mIvZhibiao'");
    // The listener is set on view before the next findRequiredView reassigns it; placed after that
    // lookup, it would attach to out_sale instead. DebouncingOnClickListener ignores a click on
    // any debounced view that arrives before the re-enable posted by the previous click has run,
    // so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the single onViewClicked(View) in the
        // fragment receives clicks from every control wired this way and has to tell them apart
        // itself.
        target.onViewClicked(p0);
      }
    });
    // From here the sale, index and Completion_rate views are bound in groups of three per
    // category: out, no_smoke, then vip, bm, shopping and outtake further down. Every view in
    // these groups only fills a field and none gets a listener.
    view = finder.findRequiredView(source, R.id.out_sale, "field 'mOutSale'");
    target.mOutSale = finder.castView(view, R.id.out_sale, "field 'mOutSale'");
    view = finder.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mIndex = finder.castView(view, R.id.index, "field 'mIndex'");
    view = finder.findRequiredView(source, R.id.Completion_rate, "field 'mCompletionRate'");
    target.mCompletionRate = finder.castView(view, R.id.Completion_rate, "field 'mCompletionRate'");
    view = finder.findRequiredView(source, R.id.no_smoke_sale, "field 'mNoSmokeSale'");
    target.mNoSmokeSale = finder.castView(view, R.id.no_smoke_sale, "field 'mNoSmokeSale'");
    view = finder.findRequiredView(source, R.id.no_smoke_index, "field 'mNoSmokeIndex'");
    target.mNoSmokeIndex = finder.castView(view, R.id.no_smoke_index, "field 'mNoSmokeIndex'");
    view = finder.findRequiredView(source, R.id.no_smoke_Completion_rate, "field 'mNoSmokeCompletionRate'");
    target.mNoSmokeCompletionRate = finder.castView(view, R.id.no_smoke_Completion_rate, "field 'mNoSmokeCompletionRate'");
    view = finder.findRequiredView(source, R.id.xian1, "field 'mXian1'");
    target.mXian1 = finder.castView(view, R.id.xian1, "field 'mXian1'");
    view = finder.findRequiredView(source, R.id.tv_zhibiao1, "field 'mTvZhibiao1'");
    target.mTvZhibiao1 = finder.castView(view, R.id.tv_zhibiao1, "field 'mTvZhibiao1'");
    // This is the same field-plus-click pattern as iv_zhibiao: look up the view, cast it to the
    // field's type, then attach the listener to that same view object.
    view = finder.findRequiredView(source, R.id.iv_yichang, "field 'mIvYichang' and method 'onViewClicked'");
    target.mIvYichang = finder.castView(view, R.id.iv_yichang, "field 'mIvYichang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yichang, "field 'mLlYichang'");
    target.mLlYichang = finder.castView(view, R.id.ll_yichang, "field 'mLlYichang'");
    view = finder.findRequiredView(source, R.id.rlv_yichang, "field 'mRlvYichang'");
    target.mRlvYichang = finder.castView(view, R.id.rlv_yichang, "field 'mRlvYichang'");
    view = finder.findRequiredView(source, R.id.xian2, "field 'mXian2'");
    target.mXian2 = finder.castView(view, R.id.xian2, "field 'mXian2'");
    view = finder.findRequiredView(source, R.id.tv_baohuo, "field 'mTvBaohuo'");
    target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo, "field 'mTvBaohuo'");
    view = finder.findRequiredView(source, R.id.iv_baohuo, "field 'mIvBaohuo' and method 'onViewClicked'");
    target.mIvBaohuo = finder.castView(view, R.id.iv_baohuo, "field 'mIvBaohuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLlBaohuo'");
    target.mLlBaohuo = finder.castView(view, R.id.ll_baohuo, "field 'mLlBaohuo'");
    view = finder.findRequiredView(source, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
    target.mRlvBaohuo = finder.castView(view, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
    view = finder.findRequiredView(source, R.id.xian3, "field 'mXian3'");
    target.mXian3 = finder.castView(view, R.id.xian3, "field 'mXian3'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
    target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
    view = finder.findRequiredView(source, R.id.tv_check11, "field 'mTvCheck11'");
    target.mTvCheck11 = finder.castView(view, R.id.tv_check11, "field 'mTvCheck11'");
    // tv_start_check and btn_submit both forward to onViewClicked(View). The binder attaches no
    // per-control behaviour, so anything distinct about these two lives in the fragment's handler.
    view = finder.findRequiredView(source, R.id.tv_start_check, "field 'mTvStartCheck' and method 'onViewClicked'");
    target.mTvStartCheck = finder.castView(view, R.id.tv_start_check, "field 'mTvStartCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // index_scroll_view is bound only as a field and gets no listener here.
    view = finder.findRequiredView(source, R.id.index_scroll_view, "field 'mIndexScrollView'");
    target.mIndexScrollView = finder.castView(view, R.id.index_scroll_view, "field 'mIndexScrollView'");
    view = finder.findRequiredView(source, R.id.vip_sale, "field 'mVipSale'");
    target.mVipSale = finder.castView(view, R.id.vip_sale, "field 'mVipSale'");
    view = finder.findRequiredView(source, R.id.vip_index, "field 'mVipIndex'");
    target.mVipIndex = finder.castView(view, R.id.vip_index, "field 'mVipIndex'");
    view = finder.findRequiredView(source, R.id.vip_Completion_rate, "field 'mVipCompletionRate'");
    target.mVipCompletionRate = finder.castView(view, R.id.vip_Completion_rate, "field 'mVipCompletionRate'");
    view = finder.findRequiredView(source, R.id.bm_sale, "field 'mBmSale'");
    target.mBmSale = finder.castView(view, R.id.bm_sale, "field 'mBmSale'");
    view = finder.findRequiredView(source, R.id.bm_index, "field 'mBmIndex'");
    target.mBmIndex = finder.castView(view, R.id.bm_index, "field 'mBmIndex'");
    view = finder.findRequiredView(source, R.id.bm_Completion_rate, "field 'mBmCompletionRate'");
    target.mBmCompletionRate = finder.castView(view, R.id.bm_Completion_rate, "field 'mBmCompletionRate'");
    view = finder.findRequiredView(source, R.id.shopping_sale, "field 'mShoppingSale'");
    target.mShoppingSale = finder.castView(view, R.id.shopping_sale, "field 'mShoppingSale'");
    view = finder.findRequiredView(source, R.id.shopping_index, "field 'mShoppingIndex'");
    target.mShoppingIndex = finder.castView(view, R.id.shopping_index, "field 'mShoppingIndex'");
    view = finder.findRequiredView(source, R.id.shopping_Completion_rate, "field 'mShoppingCompletionRate'");
    target.mShoppingCompletionRate = finder.castView(view, R.id.shopping_Completion_rate, "field 'mShoppingCompletionRate'");
    view = finder.findRequiredView(source, R.id.outtake_sale, "field 'mOuttakeSale'");
    target.mOuttakeSale = finder.castView(view, R.id.outtake_sale, "field 'mOuttakeSale'");
    view = finder.findRequiredView(source, R.id.outtake_index, "field 'mOuttakeIndex'");
    target.mOuttakeIndex = finder.castView(view, R.id.outtake_index, "field 'mOuttakeIndex'");
    view = finder.findRequiredView(source, R.id.outtake_Completion_rate, "field 'mOuttakeCompletionRate'");
    target.mOuttakeCompletionRate = finder.castView(view, R.id.outtake_Completion_rate, "field 'mOuttakeCompletionRate'");
    view = finder.findRequiredView(source, R.id.ll_zhibiao, "field 'mLlZhibiao'");
    target.mLlZhibiao = finder.castView(view, R.id.ll_zhibiao, "field 'mLlZhibiao'");
    view = finder.findRequiredView(source, R.id.rl_yichang, "field 'mRlYichang'");
    target.mRlYichang = finder.castView(view, R.id.rl_yichang, "field 'mRlYichang'");
    view = finder.findRequiredView(source, R.id.rl_baohuo, "field 'mRlBaohuo'");
    target.mRlBaohuo = finder.castView(view, R.id.rl_baohuo, "field 'mRlBaohuo'");
    view = finder.findRequiredView(source, R.id.rl_jiancha, "field 'mRlJiancha'");
    target.mRlJiancha = finder.castView(view, R.id.rl_jiancha, "field 'mRlJiancha'");
    // Unlike every other clickable view in this method, iv_back's listener calls the no-argument
    // onViewClicked(). The fragment must therefore keep that overload alongside
    // onViewClicked(View), or this binder stops compiling.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on here, so this handler cannot tell sources apart. It
        // only ever receives clicks from iv_back.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
    target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.xian4, "field 'mXian4'");
    target.mXian4 = finder.castView(view, R.id.xian4, "field 'mXian4'");
    // rl_gexing gets both a field and a listener, the same as the image views above. The lookup
    // only requires that the id exist and that its view fit the field's type.
    view = finder.findRequiredView(source, R.id.rl_gexing, "field 'mRlGexing' and method 'onViewClicked'");
    target.mRlGexing = finder.castView(view, R.id.rl_gexing, "field 'mRlGexing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_baohuo, "field 'mLinearLayoutBaohuo'");
    target.mLinearLayoutBaohuo = finder.castView(view, R.id.LinearLayout_baohuo, "field 'mLinearLayoutBaohuo'");
    // The five *_permission views are bound as plain fields with no listeners. Anything that shows
    // or hides them happens in the fragment, not here.
    view = finder.findRequiredView(source, R.id.ll_jingying_permission, "field 'llJingyingPermission'");
    target.llJingyingPermission = finder.castView(view, R.id.ll_jingying_permission, "field 'llJingyingPermission'");
    view = finder.findRequiredView(source, R.id.ll_yichang_permission, "field 'llYichangPermission'");
    target.llYichangPermission = finder.castView(view, R.id.ll_yichang_permission, "field 'llYichangPermission'");
    view = finder.findRequiredView(source, R.id.ll_baohuo_permission, "field 'llBaohuoPermission'");
    target.llBaohuoPermission = finder.castView(view, R.id.ll_baohuo_permission, "field 'llBaohuoPermission'");
    view = finder.findRequiredView(source, R.id.ll_gexing_permission, "field 'llGexingPermission'");
    target.llGexingPermission = finder.castView(view, R.id.ll_gexing_permission, "field 'llGexingPermission'");
    view = finder.findRequiredView(source, R.id.ll_check_permission, "field 'llCheckPermission'");
    target.llCheckPermission = finder.castView(view, R.id.ll_check_permission, "field 'llCheckPermission'");
    // This is another field-plus-click binding. The listener goes on rl_point_check's view before
    // the following lookup reuses the variable.
    view = finder.findRequiredView(source, R.id.rl_point_check, "field 'rlPointCheck' and method 'onViewClicked'");
    target.rlPointCheck = finder.castView(view, R.id.rl_point_check, "field 'rlPointCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TextView, "field 'TextView'");
    target.TextView = finder.castView(view, R.id.TextView, "field 'TextView'");
    view = finder.findRequiredView(source, R.id.tv_check112, "field 'tvCheck112'");
    target.tvCheck112 = finder.castView(view, R.id.tv_check112, "field 'tvCheck112'");
    view = finder.findRequiredView(source, R.id.tv_tasklist_status, "field 'tvTasklistStatus'");
    target.tvTasklistStatus = finder.castView(view, R.id.tv_tasklist_status, "field 'tvTasklistStatus'");
    // Each of the four iv_tishi_* views gets its own listener instance, and all four forward the
    // clicked view to onViewClicked(View).
    view = finder.findRequiredView(source, R.id.iv_tishi_yichang, "field 'ivTishiYichang' and method 'onViewClicked'");
    target.ivTishiYichang = finder.castView(view, R.id.iv_tishi_yichang, "field 'ivTishiYichang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tishi_baohuo, "field 'ivTishiBaohuo' and method 'onViewClicked'");
    target.ivTishiBaohuo = finder.castView(view, R.id.iv_tishi_baohuo, "field 'ivTishiBaohuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tishi_gexing, "field 'ivTishiGexing' and method 'onViewClicked'");
    target.ivTishiGexing = finder.castView(view, R.id.iv_tishi_gexing, "field 'ivTishiGexing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tishi_check, "field 'ivTishiCheck' and method 'onViewClicked'");
    target.ivTishiCheck = finder.castView(view, R.id.iv_tishi_check, "field 'ivTishiCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six ll_*_sale views are clickable, while the out_sale, vip_sale and similar views bound
    // earlier carry no listener. A tap on one of these six is what reaches onViewClicked(View).
    view = finder.findRequiredView(source, R.id.ll_out_sale, "field 'llOutSale' and method 'onViewClicked'");
    target.llOutSale = finder.castView(view, R.id.ll_out_sale, "field 'llOutSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_smoke_sale, "field 'llNoSmokeSale' and method 'onViewClicked'");
    target.llNoSmokeSale = finder.castView(view, R.id.ll_no_smoke_sale, "field 'llNoSmokeSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip_sale, "field 'llVipSale' and method 'onViewClicked'");
    target.llVipSale = finder.castView(view, R.id.ll_vip_sale, "field 'llVipSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bm_sale, "field 'llBmSale' and method 'onViewClicked'");
    target.llBmSale = finder.castView(view, R.id.ll_bm_sale, "field 'llBmSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping_sale, "field 'llShoppingSale' and method 'onViewClicked'");
    target.llShoppingSale = finder.castView(view, R.id.ll_shopping_sale, "field 'llShoppingSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_outtake_sale, "field 'llOuttakeSale' and method 'onViewClicked'");
    target.llOuttakeSale = finder.castView(view, R.id.ll_outtake_sale, "field 'llOuttakeSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_60 is a plain field, while iv_60, bound next, carries the listener.
    view = finder.findRequiredView(source, R.id.tv_60, "field 'tv60'");
    target.tv60 = finder.castView(view, R.id.tv_60, "field 'tv60'");
    view = finder.findRequiredView(source, R.id.iv_60, "field 'iv60' and method 'onViewClicked'");
    target.iv60 = finder.castView(view, R.id.iv_60, "field 'iv60'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_60, "field 'rlv60'");
    target.rlv60 = finder.castView(view, R.id.rlv_60, "field 'rlv60'");
    // kuncun1 to kuncun3 and kuncunIv are bound as plain fields with no click handling.
    view = finder.findRequiredView(source, R.id.kuncun1, "field 'kuncun1'");
    target.kuncun1 = finder.castView(view, R.id.kuncun1, "field 'kuncun1'");
    view = finder.findRequiredView(source, R.id.kuncun2, "field 'kuncun2'");
    target.kuncun2 = finder.castView(view, R.id.kuncun2, "field 'kuncun2'");
    view = finder.findRequiredView(source, R.id.kuncun3, "field 'kuncun3'");
    target.kuncun3 = finder.castView(view, R.id.kuncun3, "field 'kuncun3'");
    view = finder.findRequiredView(source, R.id.kuncun_iv, "field 'kuncunIv'");
    target.kuncunIv = finder.castView(view, R.id.kuncun_iv, "field 'kuncunIv'");
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    view = finder.findRequiredView(source, R.id.tv_df, "field 'tvDf'");
    target.tvDf = finder.castView(view, R.id.tv_df, "field 'tvDf'");
    // tv_detail also forwards clicks to onViewClicked(View), like tv_start_check above.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_InvalidWarnReason, "field 'tvInvalidWarnReason'");
    target.tvInvalidWarnReason = finder.castView(view, R.id.tv_InvalidWarnReason, "field 'tvInvalidWarnReason'");
    view = finder.findRequiredView(source, R.id.img_jingyingxiangmu, "field 'imgJingyingxiangmu'");
    target.imgJingyingxiangmu = finder.castView(view, R.id.img_jingyingxiangmu, "field 'imgJingyingxiangmu'");
    // R.id.RecyclerView is stored in mRecyclerView, a separate field from the rlv_* and
    // rlvLookPlate views bound elsewhere in this method. The cast checks it against
    // mRecyclerView's declared type.
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    // mIvZhibiao5 gets its own listener, so onViewClicked(View) receives iv_zhibiao5 clicks
    // alongside those from iv_zhibiao.
    view = finder.findRequiredView(source, R.id.iv_zhibiao5, "field 'mIvZhibiao5' and method 'onViewClicked'");
    target.mIvZhibiao5 = finder.castView(view, R.id.iv_zhibiao5, "field 'mIvZhibiao5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlvLookPlate, "field 'rlvLookPlate'");
    target.rlvLookPlate = finder.castView(view, R.id.rlvLookPlate, "field 'rlvLookPlate'");
    // This is the last lookup. If bind gets this far, every listed field is non-null, since any
    // missing or mistyped view would have thrown earlier.
    view = finder.findRequiredView(source, R.id.rlLookPlate, "field 'rlLookPlate'");
    target.rlLookPlate = finder.castView(view, R.id.rlLookPlate, "field 'rlLookPlate'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the fragment stops
   * referencing these views. The listeners set in bind are not removed here. Any of these fields
   * read after this call and before the next bind is null.
   */
  @Override
  public void unbind(T target) {
    // Each line here matches one assignment in bind. A field added to bind without a matching line
    // here would keep referencing its view after unbind.
    target.mTvShopName = null;
    target.mShopZhu = null;
    target.mPhone = null;
    target.mEndDate = null;
    target.mShopZhang = null;
    target.mPhoneZhang = null;
    target.mStatus = null;
    target.mXian = null;
    target.mTvZhibiao = null;
    target.mTvTaskPercent = null;
    target.mIvZhibiao = null;
    target.mOutSale = null;
    target.mIndex = null;
    target.mCompletionRate = null;
    target.mNoSmokeSale = null;
    target.mNoSmokeIndex = null;
    target.mNoSmokeCompletionRate = null;
    target.mXian1 = null;
    target.mTvZhibiao1 = null;
    target.mIvYichang = null;
    target.mLlYichang = null;
    target.mRlvYichang = null;
    target.mXian2 = null;
    target.mTvBaohuo = null;
    target.mIvBaohuo = null;
    target.mLlBaohuo = null;
    target.mRlvBaohuo = null;
    target.mXian3 = null;
    target.mTvCheck = null;
    target.mTvCheck11 = null;
    target.mTvStartCheck = null;
    target.mBtnSubmit = null;
    target.mIndexScrollView = null;
    target.mVipSale = null;
    target.mVipIndex = null;
    target.mVipCompletionRate = null;
    target.mBmSale = null;
    target.mBmIndex = null;
    target.mBmCompletionRate = null;
    target.mShoppingSale = null;
    target.mShoppingIndex = null;
    target.mShoppingCompletionRate = null;
    target.mOuttakeSale = null;
    target.mOuttakeIndex = null;
    target.mOuttakeCompletionRate = null;
    target.mLlZhibiao = null;
    target.mRlYichang = null;
    target.mRlBaohuo = null;
    target.mRlJiancha = null;
    // mIvBack is cleared like the rest, even though its listener used the no-argument handler;
    // unbind treats every field the same way.
    target.mIvBack = null;
    target.mRl = null;
    target.mTvComplete = null;
    target.mXian4 = null;
    target.mRlGexing = null;
    target.mLinearLayoutBaohuo = null;
    target.llJingyingPermission = null;
    target.llYichangPermission = null;
    target.llBaohuoPermission = null;
    target.llGexingPermission = null;
    target.llCheckPermission = null;
    target.rlPointCheck = null;
    target.TextView = null;
    target.tvCheck112 = null;
    target.tvTasklistStatus = null;
    target.ivTishiYichang = null;
    target.ivTishiBaohuo = null;
    target.ivTishiGexing = null;
    target.ivTishiCheck = null;
    target.llOutSale = null;
    target.llNoSmokeSale = null;
    target.llVipSale = null;
    target.llBmSale = null;
    target.llShoppingSale = null;
    target.llOuttakeSale = null;
    target.tv60 = null;
    target.iv60 = null;
    target.rlv60 = null;
    target.kuncun1 = null;
    target.kuncun2 = null;
    target.kuncun3 = null;
    target.kuncunIv = null;
    target.rb = null;
    target.tvDf = null;
    target.tvDetail = null;
    target.tvInvalidWarnReason = null;
    target.imgJingyingxiangmu = null;
    target.mRecyclerView = null;
    target.mIvZhibiao5 = null;
    target.rlvLookPlate = null;
    // rlLookPlate is the last field bind assigns, so it is also the last one cleared, which keeps
    // both methods aligned for anyone adding a binding at the end.
    target.rlLookPlate = null;
  }
}
