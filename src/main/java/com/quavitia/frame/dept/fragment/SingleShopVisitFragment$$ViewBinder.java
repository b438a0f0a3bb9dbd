/*
 * Connects the views in SingleShopVisitFragment's layout to the fragment's fields and sends their
 * clicks to the fragment. bind makes one pass: for each field it looks up the id, then casts the
 * view. It reuses one local variable, so each click listener is attached to the view found just
 * before it. Most listeners pass the clicked view to target.onViewClicked(View); the back image
 * calls the no-argument overload instead. unbind clears the same fields, so the field list there
 * must match the one in bind.
 */
package com.quavitia.frame.dept.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.widget.CustomScrollView;

/**
 * The type parameter lets this binder serve SingleShopVisitFragment or any subclass. It assigns
 * the fields directly, so every field it names must be visible from this package, which means none
 * can be private.
 */
public class SingleShopVisitFragment$$ViewBinder<T extends SingleShopVisitFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * bind fills the fields top to bottom. The finder decides how views are looked up in source.
     * findRequiredView throws if an id is absent, so one missing view stops the call part way:
     * fields above it are set and fields below it keep their old values. target is final because
     * the anonymous listeners below capture it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener call therefore attaches to
        // whichever view was assigned to it last. Moving a listener block below the next
        // findRequiredView would attach the listener to the wrong view.
        View view;
        // The quoted text only appears in the exception message when the lookup or cast fails. It
        // names the field, plus the method for clickable views, that needed this id. Keep it in
        // step with the field name when renaming so failures point to the right member.
        view = finder.findRequiredView(source, R.id.tv_shopName, "field 'mTvShopName'");
        // castView converts the found view to the declared type of mTvShopName. If the view at
        // tv_shopName is not assignable to that type, it throws with "field 'mTvShopName'" in the
        // message rather than storing a wrong view.
        target.mTvShopName = finder.castView(view, R.id.tv_shopName, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.shopZhu, "field 'mShopZhu'");
        target.mShopZhu = finder.castView(view, R.id.shopZhu, "field 'mShopZhu'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        // Like every other plain binding here, endDate gets only a field assignment and no
        // listener. Whatever fills or updates it lives outside this binder.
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
        // tv_task_percent is bound as a field only. Nothing here computes or formats a percentage;
        // the binder just hands the view to the fragment.
        view = finder.findRequiredView(source, R.id.tv_task_percent, "field 'mTvTaskPercent'");
        target.mTvTaskPercent = finder.castView(view, R.id.tv_task_percent, "field 'mTvTaskPercent'");
        // The description names both the field and onViewClicked because this one view backs both.
        // If iv_zhibiao is missing from the layout, the field and its click wiring fail together
        // in one exception.
        view = finder.findRequiredView(source, R.id.iv_zhibiao, "field 'mIvZhibiao' and method 'onViewClicked'");
        target.mIvZhibiao = finder.castView(view, R.id.iv_zhibiao, "field 'mIvZhibiao'");
        // DebouncingOnClickListener drops a click that arrives before its re-enable step, posted
        // on the clicked view, has run. Clicks that get through reach doClick, which is the only
        // route to the fragment here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed on unchanged. Many controls below share this same
                // handler, so that view argument is the only thing telling the fragment which
                // control was pressed.
                target.onViewClicked(p0);
            }
        });
        // out_sale, index and Completion_rate form one group. The same three-field pattern repeats
        // below for no_smoke, vip, bm, shopping and outtake. Adding a group means adding its three
        // lookups here and its three null assignments in unbind.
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
        view = finder.findRequiredView(source, R.id.tv_zhibiao1, "field 'mTvZhibiao1'");
        target.mTvZhibiao1 = finder.castView(view, R.id.tv_zhibiao1, "field 'mTvZhibiao1'");
        // iv_yichang is clickable and is followed by ll_yichang and rlv_yichang, which get no
        // listener and no adapter from this binder.
        view = finder.findRequiredView(source, R.id.iv_yichang, "field 'mIvYichang' and method 'onViewClicked'");
        target.mIvYichang = finder.castView(view, R.id.iv_yichang, "field 'mIvYichang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // This is a separate listener instance, but it calls the same fragment method as
                // every other view-passing listener in this class.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yichang, "field 'mLlYichang'");
        target.mLlYichang = finder.castView(view, R.id.ll_yichang, "field 'mLlYichang'");
        // rlv_yichang is only looked up and cast here. Attaching an adapter or layout manager is
        // left to the fragment's own code.
        view = finder.findRequiredView(source, R.id.rlv_yichang, "field 'mRlvYichang'");
        target.mRlvYichang = finder.castView(view, R.id.rlv_yichang, "field 'mRlvYichang'");
        view = finder.findRequiredView(source, R.id.xian2, "field 'mXian2'");
        target.mXian2 = finder.castView(view, R.id.xian2, "field 'mXian2'");
        view = finder.findRequiredView(source, R.id.tv_baohuo, "field 'mTvBaohuo'");
        target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo, "field 'mTvBaohuo'");
        // iv_baohuo repeats the iv_yichang arrangement: a clickable image, then its plain
        // container and list fields.
        view = finder.findRequiredView(source, R.id.iv_baohuo, "field 'mIvBaohuo' and method 'onViewClicked'");
        target.mIvBaohuo = finder.castView(view, R.id.iv_baohuo, "field 'mIvBaohuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLlBaohuo'");
        target.mLlBaohuo = finder.castView(view, R.id.ll_baohuo, "field 'mLlBaohuo'");
        view = finder.findRequiredView(source, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
        target.mRlvBaohuo = finder.castView(view, R.id.rlv_baohuo, "field 'mRlvBaohuo'");
        // tv_check, tv_check11 and, further down, tv_check112 are separate ids bound to separate
        // fields. None of them gets a listener here.
        view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
        target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
        view = finder.findRequiredView(source, R.id.tv_check11, "field 'mTvCheck11'");
        target.mTvCheck11 = finder.castView(view, R.id.tv_check11, "field 'mTvCheck11'");
        // The field is named mRlStartCheck but the id is tv_start_check. When changing this view,
        // search the layout by the id, not by the field name.
        view = finder.findRequiredView(source, R.id.tv_start_check, "field 'mRlStartCheck' and method 'onViewClicked'");
        target.mRlStartCheck = finder.castView(view, R.id.tv_start_check, "field 'mRlStartCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // btn_submit goes to the same onViewClicked(View) as the other controls. Only the view
        // passed in separates a submit from any other click.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The scroll container is bound like any other field. Its cast succeeds only if the view
        // at index_scroll_view is assignable to the field's declared type.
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
        // The shopping and outtake groups follow the same order as the vip and bm groups above:
        // sale, index, then Completion_rate.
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
        // ll_zhibiao, rl_yichang, rl_baohuo and rl_jiancha are bound here as plain fields,
        // separately from the clickable images and lists for the same names earlier in the method.
        view = finder.findRequiredView(source, R.id.ll_zhibiao, "field 'mLlZhibiao'");
        target.mLlZhibiao = finder.castView(view, R.id.ll_zhibiao, "field 'mLlZhibiao'");
        view = finder.findRequiredView(source, R.id.rl_yichang, "field 'mRlYichang'");
        target.mRlYichang = finder.castView(view, R.id.rl_yichang, "field 'mRlYichang'");
        view = finder.findRequiredView(source, R.id.rl_baohuo, "field 'mRlBaohuo'");
        target.mRlBaohuo = finder.castView(view, R.id.rl_baohuo, "field 'mRlBaohuo'");
        view = finder.findRequiredView(source, R.id.rl_jiancha, "field 'mRlJiancha'");
        target.mRlJiancha = finder.castView(view, R.id.rl_jiancha, "field 'mRlJiancha'");
        // iv_back is bound like the other clickable views. Its listener, however, differs in what
        // it forwards.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Unlike every other listener in bind, this one calls the no-argument
                // onViewClicked and ignores p0. The fragment therefore must declare both overloads
                // for this class to compile, and the no-argument one cannot tell which view fired.
                target.onViewClicked();
            }
        });
        // The id rl is bound to mRl with no listener. A short id like this is easy to confuse with
        // the longer rl_ ids, so match it exactly when editing the layout.
        view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
        target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
        view = finder.findRequiredView(source, R.id.xian4, "field 'mXian4'");
        target.mXian4 = finder.castView(view, R.id.xian4, "field 'mXian4'");
        // rl_gexing is clickable, and its click also goes through onViewClicked(View).
        view = finder.findRequiredView(source, R.id.rl_gexing, "field 'mRlGexing' and method 'onViewClicked'");
        target.mRlGexing = finder.castView(view, R.id.rl_gexing, "field 'mRlGexing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // LinearLayout_baohuo is a different id from ll_baohuo and rl_baohuo above. Each of the
        // three is bound to its own field.
        view = finder.findRequiredView(source, R.id.LinearLayout_baohuo, "field 'mLinearLayoutBaohuo'");
        target.mLinearLayoutBaohuo = finder.castView(view, R.id.LinearLayout_baohuo, "field 'mLinearLayoutBaohuo'");
        // The five ..._permission containers are bound in sequence with no listeners. The binder
        // only hands them to the fragment.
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
        // rl_point_check_week and rl_point_check are separate clickable rows. tvCompleteWeek,
        // bound between them, is a plain text field.
        view = finder.findRequiredView(source, R.id.rl_point_check_week, "field 'rlPointCheckWeek' and method 'onViewClicked'");
        target.rlPointCheckWeek = finder.castView(view, R.id.rl_point_check_week, "field 'rlPointCheckWeek'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_complete_week, "field 'tvCompleteWeek'");
        target.tvCompleteWeek = finder.castView(view, R.id.tv_complete_week, "field 'tvCompleteWeek'");
        view = finder.findRequiredView(source, R.id.rl_point_check, "field 'rlPointCheck' and method 'onViewClicked'");
        target.rlPointCheck = finder.castView(view, R.id.rl_point_check, "field 'rlPointCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Both the id and the field are named TextView, the same as the android.widget class.
        // Where a simple name could mean a variable or a type, Java picks the variable, so in the
        // fragment TextView.someStaticMember resolves against this field, not the class.
        view = finder.findRequiredView(source, R.id.TextView, "field 'TextView'");
        target.TextView = finder.castView(view, R.id.TextView, "field 'TextView'");
        view = finder.findRequiredView(source, R.id.tv_check112, "field 'tvCheck112'");
        target.tvCheck112 = finder.castView(view, R.id.tv_check112, "field 'tvCheck112'");
        // tv_tasklist_status gets a field only. Its sibling tv_tasklist_status_suggest is bound
        // much further down.
        view = finder.findRequiredView(source, R.id.tv_tasklist_status, "field 'tvTasklistStatus'");
        target.tvTasklistStatus = finder.castView(view, R.id.tv_tasklist_status, "field 'tvTasklistStatus'");
        // The four iv_tishi_ images each forward to onViewClicked(View), separately from the iv_
        // and rl_ controls with matching suffixes bound earlier.
        view = finder.findRequiredView(source, R.id.iv_tishi_yichang, "field 'ivTishiYichang' and method 'onViewClicked'");
        target.ivTishiYichang = finder.castView(view, R.id.iv_tishi_yichang, "field 'ivTishiYichang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Same forwarding as iv_tishi_yichang. The fragment tells the two apart only by the view
        // it receives.
        view = finder.findRequiredView(source, R.id.iv_tishi_baohuo, "field 'ivTishiBaohuo' and method 'onViewClicked'");
        target.ivTishiBaohuo = finder.castView(view, R.id.iv_tishi_baohuo, "field 'ivTishiBaohuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // iv_tishi_gexing is clickable just like rl_gexing above. Both clicks arrive at the same
        // handler.
        view = finder.findRequiredView(source, R.id.iv_tishi_gexing, "field 'ivTishiGexing' and method 'onViewClicked'");
        target.ivTishiGexing = finder.castView(view, R.id.iv_tishi_gexing, "field 'ivTishiGexing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // iv_tishi_check is the last of the four hint images. Each one is wired the same way.
        view = finder.findRequiredView(source, R.id.iv_tishi_check, "field 'ivTishiCheck' and method 'onViewClicked'");
        target.ivTishiCheck = finder.castView(view, R.id.iv_tishi_check, "field 'ivTishiCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The six ll_*_sale containers are clickable. The sale text fields bound earlier
        // (out_sale, no_smoke_sale, vip_sale and the rest) have no listener of their own.
        view = finder.findRequiredView(source, R.id.ll_out_sale, "field 'llOutSale' and method 'onViewClicked'");
        target.llOutSale = finder.castView(view, R.id.ll_out_sale, "field 'llOutSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as ll_out_sale: look up, cast, then forward the click with its view.
        view = finder.findRequiredView(source, R.id.ll_no_smoke_sale, "field 'llNoSmokeSale' and method 'onViewClicked'");
        target.llNoSmokeSale = finder.castView(view, R.id.ll_no_smoke_sale, "field 'llNoSmokeSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_vip_sale, "field 'llVipSale' and method 'onViewClicked'");
        target.llVipSale = finder.castView(view, R.id.ll_vip_sale, "field 'llVipSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // ll_bm_sale follows the same pattern. The order of these container bindings has no effect
        // beyond which exception is thrown first if several ids are missing.
        view = finder.findRequiredView(source, R.id.ll_bm_sale, "field 'llBmSale' and method 'onViewClicked'");
        target.llBmSale = finder.castView(view, R.id.ll_bm_sale, "field 'llBmSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shopping_sale, "field 'llShoppingSale' and method 'onViewClicked'");
        target.llShoppingSale = finder.castView(view, R.id.ll_shopping_sale, "field 'llShoppingSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // ll_outtake_sale is the last of the six sale containers.
        view = finder.findRequiredView(source, R.id.ll_outtake_sale, "field 'llOuttakeSale' and method 'onViewClicked'");
        target.llOuttakeSale = finder.castView(view, R.id.ll_outtake_sale, "field 'llOuttakeSale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The field lookup is bound to the id fragment_single_shop_visit_btn_lookpu, which does
        // not match the field name. It has no listener here, so any click handling for it is set
        // elsewhere.
        view = finder.findRequiredView(source, R.id.fragment_single_shop_visit_btn_lookpu, "field 'lookup'");
        target.lookup = finder.castView(view, R.id.fragment_single_shop_visit_btn_lookpu, "field 'lookup'");
        // shopCodeInfo is likewise named differently from its id,
        // fragment_single_shop_visit_tv_shopcode.
        view = finder.findRequiredView(source, R.id.fragment_single_shop_visit_tv_shopcode, "field 'shopCodeInfo'");
        target.shopCodeInfo = finder.castView(view, R.id.fragment_single_shop_visit_tv_shopcode, "field 'shopCodeInfo'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
        target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
        // The field rl_point_check_error is bound to the id rl_point_check_yichang. The names
        // differ, so search by the id.
        view = finder.findRequiredView(source, R.id.rl_point_check_yichang, "field 'rl_point_check_error'");
        target.rl_point_check_error = finder.castView(view, R.id.rl_point_check_yichang, "field 'rl_point_check_error'");
        // Of the three rl_point_check_ rows bound here, only rl_point_check_suggest gets a click
        // listener. The error and baohuo rows on either side are plain fields.
        view = finder.findRequiredView(source, R.id.rl_point_check_suggest, "field 'rl_point_check_suggest' and method 'onViewClicked'");
        target.rl_point_check_suggest = finder.castView(view, R.id.rl_point_check_suggest, "field 'rl_point_check_suggest'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_point_check_baohuo, "field 'rl_point_check_baohuo'");
        target.rl_point_check_baohuo = finder.castView(view, R.id.rl_point_check_baohuo, "field 'rl_point_check_baohuo'");
        // The field tvtimer is bound to the id timer. Nothing here starts or updates any timing;
        // the binder only assigns the view.
        view = finder.findRequiredView(source, R.id.timer, "field 'tvtimer'");
        target.tvtimer = finder.castView(view, R.id.timer, "field 'tvtimer'");
        // The field mTableLayout takes the view at id TableLayout. Its cast depends on that view
        // matching the field's declared type, whatever the layout tag is.
        view = finder.findRequiredView(source, R.id.TableLayout, "field 'mTableLayout'");
        target.mTableLayout = finder.castView(view, R.id.TableLayout, "field 'mTableLayout'");
        // The id RecyclerView is bound to mRecyclerView. Like the other lists here, it gets no
        // adapter from this binder.
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        // fragment_single_personal is bound as a view field. It is found and cast like any other
        // id, not treated as a nested fragment.
        view = finder.findRequiredView(source, R.id.fragment_single_personal, "field 'fragmentSinglePersonal'");
        target.fragmentSinglePersonal = finder.castView(view, R.id.fragment_single_personal, "field 'fragmentSinglePersonal'");
        view = finder.findRequiredView(source, R.id.tv_tasklist_status_suggest, "field 'tvTasklistStatusSuggest'");
        target.tvTasklistStatusSuggest = finder.castView(view, R.id.tv_tasklist_status_suggest, "field 'tvTasklistStatusSuggest'");
        // rl_guide_task is clickable, and tv_guide_task_status right after it is its plain status
        // text.
        view = finder.findRequiredView(source, R.id.rl_guide_task, "field 'rlGuideTask' and method 'onViewClicked'");
        target.rlGuideTask = finder.castView(view, R.id.rl_guide_task, "field 'rlGuideTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_guide_task_status, "field 'tvGuideTaskStatus'");
        target.tvGuideTaskStatus = finder.castView(view, R.id.tv_guide_task_status, "field 'tvGuideTaskStatus'");
        // rl_display_image_verification follows the same row-plus-status pattern as rl_guide_task,
        // with tv_display_image_verification_status bound next.
        view = finder.findRequiredView(source, R.id.rl_display_image_verification, "field 'rlDisplayImageVerification' and method 'onViewClicked'");
        target.rlDisplayImageVerification = finder.castView(view, R.id.rl_display_image_verification, "field 'rlDisplayImageVerification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_display_image_verification_status, "field 'tvDisplayImageVerificationStatus'");
        target.tvDisplayImageVerificationStatus = finder.castView(view, R.id.tv_display_image_verification_status, "field 'tvDisplayImageVerificationStatus'");
        // RelativeLayout_wyzg uses the same name for id and field. Its click goes to
        // onViewClicked(View).
        view = finder.findRequiredView(source, R.id.RelativeLayout_wyzg, "field 'RelativeLayout_wyzg' and method 'onViewClicked'");
        target.RelativeLayout_wyzg = finder.castView(view, R.id.RelativeLayout_wyzg, "field 'RelativeLayout_wyzg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // This is the last binding. If bind returns normally, every field assigned above holds its
        // view.
        view = finder.findRequiredView(source, R.id.rl_display_image_newStore, "field 'rl_display_image_newStore' and method 'onViewClicked'");
        target.rl_display_image_newStore = finder.castView(view, R.id.rl_display_image_newStore, "field 'rl_display_image_newStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind sets each field bound above to null, in the same order. It does not remove the
     * listeners attached in bind or touch the views themselves. Any fragment code that reads these
     * fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        // When a field is added to bind, add its null assignment here too. A field left out keeps
        // its old view reference after unbind returns.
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
        target.mTvZhibiao1 = null;
        target.mIvYichang = null;
        target.mLlYichang = null;
        target.mRlvYichang = null;
        target.mXian2 = null;
        target.mTvBaohuo = null;
        target.mIvBaohuo = null;
        target.mLlBaohuo = null;
        target.mRlvBaohuo = null;
        target.mTvCheck = null;
        target.mTvCheck11 = null;
        target.mRlStartCheck = null;
        target.mBtnSubmit = null;
        // The scroll-view field is cleared along with the rest. Code that still holds it after
        // unbind must not expect this field to point to it.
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
        target.mIvBack = null;
        target.mRl = null;
        target.mTvComplete = null;
        target.mXian4 = null;
        target.mRlGexing = null;
        target.mLinearLayoutBaohuo = null;
        // The permission containers are cleared in the same order they were bound. Reordering is
        // harmless, but dropping one is not.
        target.llJingyingPermission = null;
        target.llYichangPermission = null;
        target.llBaohuoPermission = null;
        target.llGexingPermission = null;
        target.llCheckPermission = null;
        target.rlPointCheckWeek = null;
        target.tvCompleteWeek = null;
        target.rlPointCheck = null;
        // This assignment targets the field named TextView, not the class, by the same
        // name-resolution rule as in bind.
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
        // lookup and the fields after it are cleared using their field names, which differ from
        // their ids in several cases.
        target.lookup = null;
        target.shopCodeInfo = null;
        target.rl_bottom = null;
        target.rl_point_check_error = null;
        target.rl_point_check_suggest = null;
        target.rl_point_check_baohuo = null;
        target.tvtimer = null;
        target.mTableLayout = null;
        // Clearing mRecyclerView only drops the fragment's reference. Any adapter set on the list
        // stays as it was.
        target.mRecyclerView = null;
        target.fragmentSinglePersonal = null;
        target.tvTasklistStatusSuggest = null;
        target.rlGuideTask = null;
        target.tvGuideTaskStatus = null;
        target.rlDisplayImageVerification = null;
        target.tvDisplayImageVerificationStatus = null;
        target.RelativeLayout_wyzg = null;
        // This is the last field bound in bind. After this line, every field named in bind has
        // been reset to null.
        target.rl_display_image_newStore = null;
    }
}
