/*
 * Runs the screen for one store visit: store contacts and contract end, sales indicators,
 * follow-up cards and task rows whose 已完成/未完成 labels come from server queries, with rows hidden
 * according to the stored VisitPermission JSON. While operating (isLook false), a one-second Timer
 * counts visit seconds and saves them per store through SpUtils. Every 300 ticks it keeps the
 * larger of its own count and the server's. Submit checks each visible task and asks the
 * ShopVisit_SignOut query. It then either opens ShopScanActivity or validates check items, saves
 * punishments and saves the visit. EventBus events bring in status changes, timer start and stop,
 * and exit commands.
 */
package com.quavitia.frame.dept.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.ShopScanActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.adapter.SingleBaohuoAdapter;
import com.quavitia.frame.dept.adapter.SingleShopVisitFragmentAdapter1;
import com.quavitia.frame.dept.adapter.SingleYichangAdapter;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.AbnormalMain_ByStore;
import com.quavitia.frame.dept.bean.BaoHuoBean;
import com.quavitia.frame.dept.bean.DTTotalNoUploadBean;
import com.quavitia.frame.dept.bean.DisplayProcessIsComplateBean;
import com.quavitia.frame.dept.bean.ExitEventBean;
import com.quavitia.frame.dept.bean.GetIf2ExitBean;
import com.quavitia.frame.dept.bean.GetMessageStatusBean;
import com.quavitia.frame.dept.bean.GetRefinement_ExchangeList;
import com.quavitia.frame.dept.bean.GetVisitNetworkTimeBean;
import com.quavitia.frame.dept.bean.IfShopBean;
import com.quavitia.frame.dept.bean.IsSmartDistributionBean;
import com.quavitia.frame.dept.bean.NormSpeed;
import com.quavitia.frame.dept.bean.NormSpeedHistoryBean;
import com.quavitia.frame.dept.bean.Punish_DoSave;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.bean.RecordLocalBean;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SaveMercatorBean;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.bean.ShopVisit_DoSave;
import com.quavitia.frame.dept.bean.ShopVisit_IsNewStoreBean;
import com.quavitia.frame.dept.bean.ShopVisit_StoreInfo;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.SpotCheckByXundianBean;
import com.quavitia.frame.dept.bean.UpdateStatusBean;
import com.quavitia.frame.dept.bean.UpdateTimeBean;
import com.quavitia.frame.dept.bean.VisitPermissionBean;
import com.quavitia.frame.dept.bean.ZDTaskIsFinishedBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.AddXunDianBaoLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.JsonUtil;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.CustomScrollView;
import com.quavitia.frame.dept.widget.ReMainDialog;
import com.quavitia.frame.dept.widget.SaleInforDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the callback target for both list adapters: SingleYichangAdapter calls jumpYichang, and
 * SingleBaohuoAdapter calls jumpBaohuo and reMain, each passing a row position or the row list.
 * IOnBackPressed adds onBackPressed. Every navigation call here casts getActivity() to
 * MainActivity, so the fragment must be hosted by MainActivity.
 */
public class SingleShopVisitFragment extends BaseFragment implements IOnBackPressed, SingleYichangAdapter.QingdanClick, SingleBaohuoAdapter.BaohuoQingdan {
    private boolean IsQRCode;
    @Bind(R.id.index_scroll_view)
    CustomScrollView mIndexScrollView;
    @Bind(R.id.RelativeLayout_wyzg)
    RelativeLayout RelativeLayout_wyzg;
    @Bind(R.id.TextView)
    TextView TextView;
    @Bind(R.id.timer)
    TextView tvtimer;
    @Bind(R.id.TableLayout)
    TabLayout mTableLayout;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlv_baohuo)
    RecyclerView mRlvBaohuo;
    @Bind(R.id.rlv_yichang)
    RecyclerView mRlvYichang;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.iv_zhibiao)
    ImageView mIvZhibiao;
    @Bind(R.id.ll_zhibiao)
    LinearLayout mLlZhibiao;
    @Bind(R.id.tv_zhibiao)
    TextView mTvZhibiao;
    @Bind(R.id.status)
    TextView mStatus;
    @Bind(R.id.ll_baohuo_permission)
    LinearLayout llBaohuoPermission;
    @Bind(R.id.iv_baohuo)
    ImageView mIvBaohuo;
    @Bind(R.id.rl_baohuo)
    RelativeLayout mRlBaohuo;
    @Bind(R.id.ll_baohuo)
    LinearLayout mLlBaohuo;
    @Bind(R.id.tv_baohuo)
    TextView mTvBaohuo;
    @Bind(R.id.ll_gexing_permission)
    LinearLayout llGexingPermission;
    @Bind(R.id.rl_gexing)
    RelativeLayout mRlGexing;
    @Bind(R.id.iv_yichang)
    ImageView mIvYichang;
    @Bind(R.id.rl_yichang)
    RelativeLayout mRlYichang;
    @Bind(R.id.ll_yichang)
    LinearLayout mLlYichang;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_shopName)
    TextView mTvShopName;
    @Bind(R.id.LinearLayout_baohuo)
    LinearLayout mLinearLayoutBaohuo;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.shopZhu)
    TextView mShopZhu;
    @Bind(R.id.shopZhang)
    TextView mShopZhang;
    @Bind(R.id.phoneZhang)
    TextView mPhoneZhang;
    @Bind(R.id.endDate)
    TextView mEndDate;
    @Bind(R.id.xian)
    TextView mXian;
    @Bind(R.id.xian2)
    TextView mXian2;
    @Bind(R.id.xian4)
    TextView mXian4;
    @Bind(R.id.fragment_single_shop_visit_tv_shopcode)
    TextView shopCodeInfo;
    @Bind(R.id.Completion_rate)
    TextView mCompletionRate;
    @Bind(R.id.index)
    TextView mIndex;
    @Bind(R.id.vip_index)
    TextView mVipIndex;
    @Bind(R.id.vip_Completion_rate)
    TextView mVipCompletionRate;
    @Bind(R.id.bm_index)
    TextView mBmIndex;
    @Bind(R.id.bm_Completion_rate)
    TextView mBmCompletionRate;
    @Bind(R.id.shopping_index)
    TextView mShoppingIndex;
    @Bind(R.id.shopping_Completion_rate)
    TextView mShoppingCompletionRate;
    @Bind(R.id.outtake_index)
    TextView mOuttakeIndex;
    @Bind(R.id.outtake_Completion_rate)
    TextView mOuttakeCompletionRate;
    @Bind(R.id.tv_task_percent)
    TextView mTvTaskPercent;
    @Bind(R.id.out_sale)
    TextView mOutSale;
    @Bind(R.id.vip_sale)
    TextView mVipSale;
    @Bind(R.id.bm_sale)
    TextView mBmSale;
    @Bind(R.id.shopping_sale)
    TextView mShoppingSale;
    @Bind(R.id.outtake_sale)
    TextView mOuttakeSale;
    @Bind(R.id.no_smoke_sale)
    TextView mNoSmokeSale;
    @Bind(R.id.no_smoke_Completion_rate)
    TextView mNoSmokeCompletionRate;
    @Bind(R.id.no_smoke_index)
    TextView mNoSmokeIndex;
    @Bind(R.id.ll_outtake_sale)
    LinearLayout llOuttakeSale;
    @Bind(R.id.ll_no_smoke_sale)
    LinearLayout llNoSmokeSale;
    @Bind(R.id.ll_vip_sale)
    LinearLayout llVipSale;
    @Bind(R.id.ll_bm_sale)
    LinearLayout llBmSale;
    @Bind(R.id.ll_shopping_sale)
    LinearLayout llShoppingSale;
    @Bind(R.id.ll_out_sale)
    LinearLayout llOutSale;
    @Bind(R.id.ll_jingying_permission)
    LinearLayout llJingyingPermission;
    @Bind(R.id.rl_jiancha)
    RelativeLayout mRlJiancha;
    /**
     * Entry point of the submit chain in onViewClicked. initView hides it in look mode, so the
     * chain only runs while operating.
     */
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Its visibility, set from the regular-check operate right in initData, decides whether submit
     * insists on mTvComplete reading 已完成.
     */
    @Bind(R.id.tv_start_check)
    RelativeLayout mRlStartCheck;
    @Bind(R.id.iv_tishi_check)
    ImageView ivTishiCheck;
    @Bind(R.id.ll_check_permission)
    LinearLayout llCheckPermission;
    @Bind(R.id.tv_check)
    TextView mTvCheck;
    @Bind(R.id.tv_check11)
    TextView mTvCheck11;
    @Bind(R.id.tv_check112)
    TextView tvCheck112;
    /**
     * This label's text is the only record of regular-check completion. getMessageStatus sets it
     * from CheckStatus, and onEvent(String) sets it from "1" or "0". The submit handler compares
     * its trimmed text with 已完成, so changing the wording breaks the gate.
     */
    @Bind(R.id.tv_complete)
    TextView mTvComplete;
    @Bind(R.id.iv_tishi_baohuo)
    ImageView ivTishiBaohuo;
    @Bind(R.id.iv_tishi_gexing)
    ImageView ivTishiGexing;
    @Bind(R.id.iv_tishi_yichang)
    ImageView ivTishiYichang;
    @Bind(R.id.rl_point_check)
    RelativeLayout rlPointCheck;
    /**
     * Personal-task label, written by the ClassType 0 query in onResume. Submit does not read this
     * text; it fetches the count again instead.
     */
    @Bind(R.id.tv_tasklist_status)
    TextView tvTasklistStatus;
    /**
     * Weekly-check label, written by the ClassType 1 query in onResume. Submit queries ClassType 1
     * afresh rather than trusting this text.
     */
    @Bind(R.id.tv_complete_week)
    TextView tvCompleteWeek;
    @Bind(R.id.rl_point_check_week)
    RelativeLayout rlPointCheckWeek;
    @Bind(R.id.ll_yichang_permission)
    LinearLayout llYichangPermission;
    /**
     * initView fills this map, mapping every entry of mTabs to the same mTab_SWGJ array.
     */
    private Map<String, String[]> mTabsMap = new HashMap<>();
    /**
     * Tab titles for mTableLayout. With one entry, the tab bar shows a single tab and the loop in
     * initView runs once.
     */
    private String[] mTabs = {"事务跟进"};
    /**
     * Card titles handed to the card adapter in initData. initListener switches on these exact
     * strings, so renaming an entry here needs the matching case label changed too.
     */
    private String[] mTab_SWGJ = {"堆头陈列", "新品推荐", "区域畅销品"};
    /**
     * Created inside the setAdapter call at the end of initView. initData and initListener both
     * dereference it, so they must run after initView.
     */
    private SingleShopVisitFragmentAdapter1 mSingleShopVisitFragmentAdapter;

    private SingleBaohuoAdapter baohuoAdapter;
    private SingleYichangAdapter yichangAdapter;
    /**
     * The same list object given to SingleYichangAdapter: rows are added here and
     * notifyDataSetChanged makes the list show them. jumpYichang reads a row by the position the
     * adapter reports.
     */
    private List<AbnormalMain_ByStore.DataBean.RowsBean> abnormalData = new ArrayList<>();
    /**
     * Shared with SingleBaohuoAdapter in the same way. recommendMainByStore replaces its contents,
     * the 区域畅销品 card searches it by name, and BaoHuoFragment receives it whole.
     */
    private List<RecommendMain_ByStore.DataBean.RowsBean> baohuoData = new ArrayList<>();
    /**
     * Only the GetRefinement_ExchangeList reply in getBaoHuoPermission writes this. It starts
     * false, so for roles that skip that call it never blocks the reload in onEventMainThread.
     */
    private boolean mIsError;
    /**
     * Look-mode flag read from the arguments. True hides the operating controls and skips the
     * timer, the message-status query and the location upload.
     */
    private boolean isLook = false;
    private String storeName;
    //手机号
    private String zhuPhone = "";
    /**
     * Both numbers stay empty until the store-info reply arrives. A tap before then builds a tel:
     * URI with no number.
     */
    private String zhangPhone = "";
    @Bind(R.id.fragment_single_shop_visit_btn_lookpu)
    LinearLayout lookup;
    /**
     * Every RecommendMain_ByStore request in this class uses this one listener, so each of them
     * replaces baohuoData the same way.
     */
    private SubscriberOnNextListener<RecommendMain_ByStore> recommendMainByStore;
    private SubscriberOnNextListener<AbnormalMain_ByStore> abnormalMainByStore;
    /**
     * The four reminder icons share this listener; each click differs only in the MenuNo it sends.
     */
    private SubscriberOnNextListener<RemainBean> mSubscriberOnNextListener;
    @Bind(R.id.rl_point_check_yichang)
    RelativeLayout rl_point_check_error;
    @Bind(R.id.rl_point_check_baohuo)
    RelativeLayout rl_point_check_baohuo;
    /**
     * Check items from the last ShopCheckItems reply. Each reply clears and refills the list
     * before the validation loop reads it.
     */
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> data = new ArrayList<>();
    @Bind(R.id.rl_point_check_suggest)
    RelativeLayout rl_point_check_suggest;
    @Bind(R.id.rl_guide_task)
    RelativeLayout rlGuideTask;
    @Bind(R.id.rl_display_image_verification)
    RelativeLayout rlDisplayImageVerification;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @Bind(R.id.rl_display_image_newStore)
    RelativeLayout rl_display_image_newStore;
    /**
     * Both the weekly and the personal status replies in onResume write this field, so it holds
     * whichever of the two arrived last.
     */
    private boolean isPointCheck = false;
    @Bind(R.id.tv_zhibiao1)
    TextView mTvZhibiao1;
    @Bind(R.id.tv_guide_task_status)
    TextView tvGuideTaskStatus;
    @Bind(R.id.tv_display_image_verification_status)
    TextView tvDisplayImageVerificationStatus;
    @Bind(R.id.tv_tasklist_status_suggest)
    TextView tvTasklistStatusSuggest;

    /**
     * Only the store name and isLook are carried over from the event. onCreate reads them back
     * under the same two keys.
     */
    public static SingleShopVisitFragment newInstance(SingleVisitEvent singleVisitEvent) {

        Bundle args = new Bundle();
        args.putString("StoreName", singleVisitEvent.getStoreName());
        args.putBoolean("isLook", singleVisitEvent.isLook());
        SingleShopVisitFragment fragment = new SingleShopVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.fragment_single_personal)
    RelativeLayout fragmentSinglePersonal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_shop_visit, container, false);

        // Both log calls record the same label on every view creation, including each rebuild
        // after a sub-screen.
        AddUserOpLogUtil.addUserOpLog(getActivity(), "经营信息");
        AddXunDianBaoLogUtil.addXunDianBaoVisitLog(getActivity(), "经营信息");
        ButterKnife.bind(this, view);
        // Registered with each view and removed in onDestroyView, so the screen hears events again
        // when it comes back from a sub-screen.
        EventBus.getDefault().register(this);

        // The flag stays false while this screen shows. Every way out sets it back to true: back
        // in look mode, an exit event, a top exit without QR, or a saved visit.
        SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", false);

        // initView creates mSingleShopVisitFragmentAdapter, and initData uses it on its first
        // line, so these two calls cannot swap.
        initView();
        initData();
        initListener();

        return view;
    }


    /**
     * onCreate runs before onCreateView, so storeName and isLook are ready when initView decides
     * which controls to hide.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, storeName stays null and isLook keeps its default false, which means
        // operate mode.
        if (getArguments() != null) {
            storeName = getArguments().getString("StoreName");
            isLook = getArguments().getBoolean("isLook");
        }

    }

    /**
     * Unregistering here pairs with the register in onCreateView. The visit timer is not touched
     * here; it stops through normalStoreTimeAndStop on exit, on a saved visit, or on an IfShopBean
     * with flag 0.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("Single", "onDestroyView");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Receives every String posted on the bus, as onEventMainThread does. "1" marks the regular
     * check done. "0" marks it not done only when it is not already done, so completion sticks
     * until getMessageStatus rewrites it. Other strings, such as 刷新数据, change nothing here.
     */
    @Subscribe
    public void onEvent(String state) {
        if (state.equals("1")){
            mTvComplete.setText("已完成");
            mTvComplete.setTextColor(Color.BLACK);

        }else if (state.equals("0")){
            if (!mTvComplete.getText().toString().equals("已完成")){
                mTvComplete.setText("未完成");
                mTvComplete.setTextColor(Color.RED);
            }

        }
    }

    /**
     * A status of 1 re-queries the suggestion and regular-check labels through getMessageStatus.
     * Null and any other status are ignored.
     */
    @Subscribe
    public void onEvent(UpdateStatusBean updateStatusBean){
        if (updateStatusBean!=null){
            if (updateStatusBean.getStatus()==1)
                getMessageStatus();
        }
    }

    /**
     * Fills the page in order: card titles, store code, operate-only calls, permission-based
     * hiding, then the store-info and indicator requests, the two dial listeners, and finally the
     * upload, distribution and new-store queries.
     */
    private void initData() {

        mSingleShopVisitFragmentAdapter.setData(mTab_SWGJ);

        // Placeholder text. isSmartDistribution may overwrite it later with a suffix added.
        shopCodeInfo.setText("门店: " + mStoreCode);

        // The timer, the suggestion status and the location upload belong to an active visit, so
        // look mode skips all three.
        if (!isLook) {
            timeSetting();
            getMessageStatus();
            saveMercator();
        }
        // Runs without a progress dialog. A reply with IsView 0 flags the 新品推荐 card with a count.
        RecommendDtl_ByStore(false);
        // Permissions come from JSON saved under VisitPermission. An empty value skips this whole
        // block, leaving every row as the layout declares it.
        String visitPermissionString = SpUtils.getString(getContext(), "VisitPermission","");
        if (visitPermissionString != null && visitPermissionString.length() > 0) {
            VisitPermissionBean.DataBean  mVisitPermission = null;
            try {
                mVisitPermission = JsonUtil.jsonToObject(visitPermissionString, VisitPermissionBean.DataBean.class);
            } catch (Exception e) {
                // A parse failure is rethrown as APIException carrying the raw string. This ends
                // initData at this point, before the store-info and indicator requests are sent.
                throw new APIException("40002", "数据异常"+visitPermissionString);
            }
            // Look mode consults only the three view rights. Operate mode consults the operate
            // rights, which also cover the task rows. Only the exact text "false" hides a row;
            // null or any other value leaves it visible, and TextUtils.equals accepts null on
            // either side.
            if (isLook){
                if (TextUtils.equals("false", mVisitPermission.get异常处理查看权限())) {
                    llYichangPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get智能推荐报货查看权限())) {
                    llBaohuoPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get个性处理查看权限())) {
                    llGexingPermission.setVisibility(View.GONE);
                }
            }else {
                if (TextUtils.equals("false", mVisitPermission.get异常处理操作权限())) {
                    llYichangPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get智能推荐报货操作权限())) {
                    llBaohuoPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get个性处理操作权限())) {
                    llGexingPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get常规点检操作权限())) {
                    mRlStartCheck.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get重点品类周点检操作权限())) {
                    rlPointCheckWeek.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get个性化任务操作权限())) {
                    rlPointCheck.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get门店反馈与指导员建议())) {
                    rl_point_check_suggest.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get门店指导任务操作权限())) {
                    rlGuideTask.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", mVisitPermission.get可视化陈列核查操作权限())) {
                    rlDisplayImageVerification.setVisibility(View.GONE);
                }
            }
        }

        // Store-info request. The body nests the JSON object as a string under the empty key "".
        // The reply fills names, phones, contract end and delivery status, all from row 0.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_StoreInfo>() {
            @Override
            public void onNext(ShopVisit_StoreInfo shopVisit_storeInfo) {
                if (!shopVisit_storeInfo.isIsError()){
                    // The title joins the store code and name with no separator; for example, code
                    // 1001 and name X give 1001X.
                    mTvShopName.setText(mStoreCode + storeName);
                    mShopZhu.setText(shopVisit_storeInfo.getData().getRows().get(0).getStoreMasterName());
                    mPhone.setText(shopVisit_storeInfo.getData().getRows().get(0).getStoreMasterCellNumber());
                    mShopZhang.setText(shopVisit_storeInfo.getData().getRows().get(0).getStoreManagerName());
                    mPhoneZhang.setText(shopVisit_storeInfo.getData().getRows().get(0).getStoreManagerCellNumber());
                    // Underlines both phone numbers, the two views that get dial listeners further
                    // down. Antialiasing is switched on for the same paints.
                    mPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    mPhone.getPaint().setAntiAlias(true);//抗锯齿
                    mPhoneZhang.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    mPhoneZhang.getPaint().setAntiAlias(true);//抗锯齿

                    // Kept in fields so the dial listeners read the numbers at tap time rather
                    // than at setup.
                    zhuPhone = shopVisit_storeInfo.getData().getRows().get(0).getStoreMasterCellNumber();
                    zhangPhone = shopVisit_storeInfo.getData().getRows().get(0).getStoreManagerCellNumber();

                    // When the contract end contains "T", only the part before it is shown, so a
                    // value of the form date + "T" + time displays as the date alone. Null, or a
                    // value without "T", goes to the else branch and is shown as is.
                    if (shopVisit_storeInfo.getData().getRows().get(0).getHeTongDaoQi() != null && shopVisit_storeInfo.getData().getRows().get(0).getHeTongDaoQi().contains("T")) {
                        mEndDate.setText(shopVisit_storeInfo.getData().getRows().get(0).getHeTongDaoQi().substring(0, shopVisit_storeInfo.getData().getRows().get(0).getHeTongDaoQi().indexOf("T")));
                    } else {
                        mEndDate.setText(shopVisit_storeInfo.getData().getRows().get(0).getHeTongDaoQi());
                    }
                    mStatus.setText(shopVisit_storeInfo.getData().getRows().get(0).getPeiSongZhuangTai());
                }else {
                    Toast.makeText(getContext(), shopVisit_storeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are dropped silently, and the fields keep their layout text.
            @Override
            public void onError(String code, String message) {
            }
        }, activity, true), "StoreBusiness.Service.ShopVisit_StoreInfo", "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", ShopVisit_StoreInfo.class);


        //取得最新指标
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeed>() {
            @Override
            public void onNext(NormSpeed normSpeed) {
                // Each indicator group reads only element 0 of its list. An empty list shows 暂无
                // placeholders in all three views of that group. A null field inside element 0
                // shows 暂无 for that field alone.
                if (!normSpeed.isIsError()) {
                    NormSpeed.DataBean.ResultBean result = normSpeed.getData().getResult();
                    if (result.getStatusZB().size() == 0) {
                        mTvTaskPercent.setText("");
                    } else {
                        // A null StatusZB clears the label instead of showing the 时间进度 prefix with
                        // nothing after it.
                        mTvTaskPercent.setText(result.getStatusZB().get(0).getStatusZB() == null ? "" : "时间进度:" + result.getStatusZB().get(0).getStatusZB());
                    }

                    if (result.getChuhuo().size() == 0) {
                        mOutSale.setText("出货:暂无");
                        mIndex.setText("目标:暂无");
                        mCompletionRate.setText("完成率:暂无");
                    } else {
                        mOutSale.setText(result.getChuhuo().get(0).getCh() == null ? "出货:暂无" : "出货:" + result.getChuhuo().get(0).getCh());
                        mIndex.setText(result.getChuhuo().get(0).getZb() == null ? "目标:暂无" : "目标:" + result.getChuhuo().get(0).getZb());
                        // Rates get "%" appended, so a rate of 85 shows as 完成率:85%.
                        mCompletionRate.setText(result.getChuhuo().get(0).getRate() == null ? "完成率:暂无" : "完成率:" + result.getChuhuo().get(0).getRate() + "%");
                    }
                    if (result.getFYXS().size() == 0) {
                        mNoSmokeSale.setText("非/含烟:暂无");
                        mNoSmokeIndex.setText("非烟目标:暂无");
                        mNoSmokeCompletionRate.setText("完成率:暂无");
                    } else {
                        // Both halves share one label and fall back to 暂无 separately; for example,
                        // noxse 12 with rjxse null gives 非/含烟:12/暂无.
                        mNoSmokeSale.setText("非/含烟:" + (result.getFYXS().get(0).getNoxse() == null ? "暂无" : result.getFYXS().get(0).getNoxse()) + "/" + (result.getFYXS().get(0).getRjxse() == null ? "暂无" : result.getFYXS().get(0).getRjxse()));
                        mNoSmokeIndex.setText(result.getFYXS().get(0).getNoxsezb() == null ? "非烟目标:暂无" : "非烟目标:" + result.getFYXS().get(0).getNoxsezb());
                        mNoSmokeCompletionRate.setText(result.getFYXS().get(0).getNoxsezbwcl() == null ? "完成率:暂无" : "完成率:" + result.getFYXS().get(0).getNoxsezbwcl() + "%");
                    }
                    if (result.getHYJY().size() == 0) {
                        mVipSale.setText("会员交易:暂无");
                        mVipIndex.setText("目标:暂无");
                        mVipCompletionRate.setText("完成率:暂无");
                    } else {
                        // All three member values are shown as percentages, each with "%"
                        // appended.
                        mVipSale.setText(result.getHYJY().get(0).getMember_xsezb() == null ? "会员交易:暂无" : "会员交易:" + result.getHYJY().get(0).getMember_xsezb() + "%");
                        mVipIndex.setText(result.getHYJY().get(0).getMember_target() == null ? "目标:暂无" : "目标:" + result.getHYJY().get(0).getMember_target() + "%");
                        mVipCompletionRate.setText(result.getHYJY().get(0).getMember_finish_rate() == null ? "完成率:暂无" : "完成率:" + result.getHYJY().get(0).getMember_finish_rate() + "%");
                    }
                    if (result.getBM().size() == 0) {
                        mBmSale.setText("便民交易:暂无");
                        mBmIndex.setText("半月档销售占比:暂无");
                        mBmCompletionRate.setText("完成率:暂无");
                    } else {
                        mBmSale.setText(result.getBM().get(0).getSjjybs() == null ? "便民交易:暂无" : "便民交易:" + result.getBM().get(0).getSjjybs());
                        // Only the half-month share and the rate get "%". The transaction count is
                        // shown bare.
                        mBmIndex.setText(result.getBM().get(0).getBydzb() == null ? "半月档销售占比:暂无" : "半月档销售占比:" + result.getBM().get(0).getBydzb() + "%");
                        mBmCompletionRate.setText(result.getBM().get(0).getRate() == null ? "完成率:暂无" : "完成率:" + result.getBM().get(0).getRate() + "%");
                    }
                    if (result.getSC().size() == 0) {
                        mShoppingSale.setText("商城销售:暂无");
                        mShoppingIndex.setText("目标:暂无");
                        mShoppingCompletionRate.setText("完成率:暂无");
                    } else {
                        mShoppingSale.setText("商城销售:" + (result.getSC().get(0).getSc_dde() == null ? "暂无" : result.getSC().get(0).getSc_dde()));
                        mShoppingIndex.setText(result.getSC().get(0).getMember_target() == null ? "目标:暂无" : "目标:" + result.getSC().get(0).getMember_target());
                        mShoppingCompletionRate.setText(result.getSC().get(0).getMember_finish_rate() == null ? "完成率:暂无" : "完成率:" + result.getSC().get(0).getMember_finish_rate() + "%");
                    }
                    // The outtake group reuses its index and rate views for the self-run and
                    // third-party amounts. Here those two views show money figures, not a target
                    // and a rate.
                    if (result.getWM().size() == 0) {
                        mOuttakeSale.setText("外卖销售额:暂无");
                        mOuttakeIndex.setText("自营外卖:暂无");
                        mOuttakeCompletionRate.setText("第三方外卖:暂无");
                    } else {
                        mOuttakeSale.setText("外卖销售额:" + (result.getWM().get(0).getWm_all_dde() == null ? "暂无" : result.getWM().get(0).getWm_all_dde()));
                        mOuttakeIndex.setText(result.getWM().get(0).getZywm_dde() == null ? "自营外卖:暂无" : "自营外卖:" + result.getWM().get(0).getZywm_dde());
                        mOuttakeCompletionRate.setText(result.getWM().get(0).getD3fwm_dde() == null ? "第三方外卖:暂无" : "第三方外卖:" + result.getWM().get(0).getD3fwm_dde());
                    }
                } else {
                    // An error reply shows the server message, and every indicator view keeps what
                    // it held.
                    Toast.makeText(getContext(), normSpeed.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, activity, false), "StoreBusiness.Service.NormSpeed", "{\"jsonRequest\":\"{\\\"StoreCode\\\":\\\"" + mStoreCode + "\\\"}\"}", NormSpeed.class);

        // Dial flow: ACTION_CALL needs CALL_PHONE. Without it, the permission is requested and no
        // call is placed, so the user must tap again after granting. With it, the call starts at
        // once.
        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + zhuPhone));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // When the system says no rationale is needed, a toast comes before the
                    // request. The request itself is issued on both paths of this check.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(getContext(), "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
                    }
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
                } else {
                    startActivity(i);
                }
            }
        });

        // Same flow for the manager number held in zhangPhone.
        mPhoneZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + zhangPhone));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager
                        .PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(getContext(), "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
                    }
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, Constants.CALL_PHONE_PERMISSION_CODE);
                } else {
                    startActivity(i);
                }
            }
        });


        // These three queries run in both modes: pending display uploads for the 堆头陈列 card, the
        // smart-distribution suffix, and the new-store row.
        getDTTotalNoUpload(false);
        isSmartDistribution();
        isNewStore();
    }

    /**
     * 查询新品推荐是否需要提示
     *
     * @param isShowDialog 是否显示加载框
     */
    private void RecommendDtl_ByStore(boolean isShowDialog) {
        //回调监听
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<BaoHuoBean>() {

            @Override
            public void onNext(BaoHuoBean bhb) {
                // A null reply and an error reply are both thrown as APIException rather than
                // shown in a toast. Only onError toasts, and it joins code and message.
                if (bhb == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bhb.isIsError()) {
                    throw new APIException("", bhb.getMessage());
                } else {
                    // IsView 0 makes the 新品推荐 card show its hint with total. Any other value
                    // leaves the card as it was.
                    int isView = bhb.getData().getIsView();
                    int total = bhb.getData().getTotal();

                    if ((isView == 0)) {
                        mSingleShopVisitFragmentAdapter.setXinPin(true, total);
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.Show(SingleShopVisitFragment.this.getContext(), code + "  " + message);
            }
        };

        // Inner JSON with escaped quotes: the first page of 20 rows sorted by ID descending, CLS
        // 1, for this visit, company and store.
        String biz_content = "{\\\"SortName\\\":\\\"ID\\\",\\\"SortOrder\\\":\\\"desc\\\",\\\"Page\\\":\\\"1\\\",\\\"PageSize\\\":\\\"20\\\",\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"CLS\\\":\\\"1\\\"}";
        // Wraps the escaped object as a string value under the empty key, giving the form
        // {"":"{\"SortName\":\"ID\",...}"}.
        biz_content = "{\"\":\"" + biz_content + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoBean>(onNextListener, activity, isShowDialog), "StoreBusiness.Service.RecommendDtl_ByStore", biz_content, BaoHuoBean.class);

    }

    /**
     * 查询建议
     */
    private void getMessageStatus() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<GetMessageStatusBean>() {
            @Override
            public void onNext(GetMessageStatusBean bean) {
                // A null reply is thrown as APIException.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // An error reply shows a toast but does not return. The label update below still
                // runs only when the message is exactly 查询成功.
                if (bean.isIsError()) {
                    if (bean.getMessage() != null)
                        Toast.makeText(getContext(), "查询建议" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getContext(), "查询建议状态请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                // Labels change only on that exact message, so any other message leaves both the
                // suggestion and regular-check labels as they were.
                if ("查询成功".equals(bean.getMessage())) {
                    if (bean.getData().getCommandAdviceStatus() == 1) {
                        tvTasklistStatusSuggest.setText("已完成");
                        tvTasklistStatusSuggest.setTextColor(Color.BLACK);
                    } else {
                        tvTasklistStatusSuggest.setText("未完成");
                        tvTasklistStatusSuggest.setTextColor(Color.RED);
                    }
                    // Unlike onEvent("0"), this branch overwrites 已完成 with 未完成 whenever
                    // CheckStatus is not 1.
                    if (bean.getData().getCheckStatus() == 1) {
                        mTvComplete.setText("已完成");
                        mTvComplete.setTextColor(Color.BLACK);
                    } else {
                        mTvComplete.setText("未完成");
                        mTvComplete.setTextColor(Color.RED);
                    }
                }
            }


            @Override
            public void onError(String code, String message) {
            }
        };
        // This body is a flat JSON object, not a string nested under a key as in most other
        // requests here.
        String biz_content = "{\"userID\": \"" + mUserID + "\",\"shopVisitId\": \"" + mVisitID + "\",\"companyCode\": \"" + mCompanyCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetMessageStatusBean>(onNextListener, activity, false), "StoreBusiness.Service.CommandAdviceStatus", biz_content, GetMessageStatusBean.class);

    }

    /**
     * 计时
     */
    private TimerTask timerTask;
    /**
     * There is one Timer per start. normalStoreTimeAndStop cancels it and sets it to null, so
     * timeSetting can create a fresh one.
     */
    private Timer timer;
    /**
     * Visit seconds shown in tvtimer. Each tick increments it, a start restores it from the saved
     * count, and a server duration replaces it when that is larger.
     */
    private int timeCount = 0;
    /**
     * Last duration the server reported. getTimeFromNet compares it with timeCount.
     */
    private int durationTime;

    /**
     * Starts the visit clock: stop any running timer, let preCountTime blank a stale saved count,
     * ask the server for its duration, then schedule a one-second tick from the saved count when
     * there is one.
     */
    private void timeSetting() {
        Log.d("lcx111", "timeSetting: ");
        // A timer left from an earlier start (the view is rebuilt after a sub-screen) is stopped
        // first, so only one timer counts.
        normalStoreTimeAndStop();
        // Must run before the saved count is read below, because it may blank that entry when the
        // record belongs to an earlier visit.
        preCountTime();
        // The reply lands asynchronously and can only raise timeCount, never lower it.
        getTimeFromNet();
        timer = new Timer();
        // The saved count is kept per store under the store code followed by countsecond.
        String timesec = SpUtils.getString(getContext(), mStoreCode + "countsecond", "");
        // An empty saved count leaves timeCount at its current value, 0 for a fresh fragment
        // instance, and the tick counts on from there.
        if (timesec.equals("") || timesec.length() == 0) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick runs on the UI thread, so timeCount, the label and the saved
                    // values all change on one thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeCount++;
                            // Every 300 ticks, about five minutes at one tick per second, the
                            // count syncs with the server: at 300, 600, 900 and so on.
                            if (timeCount % 300 == 0) {
                                getTimeFromNet();
                            }
                            // tvtimer is null once ButterKnife.unbind has run, yet the tick keeps
                            // counting and saving.
                            if (tvtimer != null) {
                                tvtimer.setText(getStringTime(timeCount));
                            }

                            // Saving every second lets a restart resume from the last second
                            // reached. storeLocal stamps the record that preCountTime checks.
                            SpUtils.putString(getContext(), mStoreCode + "countsecond", String.valueOf(timeCount));
                            storeLocal();
                        }
                    });
                }
            };
            // First tick at once, then one every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        } else {
            // The saved value must be a decimal integer string, as the tick writes it. Counting
            // resumes from it; for example, a saved 125 shows 00:02:06 after the first tick.
            timeCount = Integer.parseInt(timesec);
            // Same tick as the other branch; only the starting count differs.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeCount++;
                            if (timeCount % 300 == 0) {
                                getTimeFromNet();
                            }
                            if (tvtimer != null) {
                                tvtimer.setText(getStringTime(timeCount));
                            }
                            SpUtils.putString(getContext(), mStoreCode + "countsecond", String.valueOf(timeCount));
                            storeLocal();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Decides whether the saved count still belongs to this visit, using the record storeLocal
     * wrote. A record written before 06:00 today is cleared when its date is not today, or when
     * its date is today but its visit ID differs. A record written after 06:00 today is kept
     * whatever its visit ID.
     */
    private void preCountTime() {
        try {
            String localrecord = SpUtils.getString(getContext(), mStoreCode + "recordlocal", "");
            Gson gson = new Gson();
            if (localrecord != null && !localrecord.equals("")) {
                RecordLocalBean bean = gson.fromJson(localrecord, RecordLocalBean.class);
                Log.d("lcxexit", "get json: " + bean.toString());
                // For example, a record from yesterday at 23-00-00 is older than today's 06:00 and
                // is cleared. One from today at 05-30-00 with another visit ID is cleared. One
                // from today at 07-00-00 is kept.
                if (bean.getCurData().equals(SystemUtil.getCurrentData())) {
                    if (fomatStdTime() > fomatLocalTime(bean.getCurData() + " " + bean.getCurTime())) {
                        if (!mVisitID.equals(bean.getVisitId())) {
                            SpUtils.putString(getContext(), mStoreCode + "countsecond", "");
                        }
                    }

                } else {
                    if (fomatStdTime() > fomatLocalTime(bean.getCurData() + " " + bean.getCurTime())) {
                        SpUtils.putString(getContext(), mStoreCode + "countsecond", "");
                    }
                }
            } else {
                // With no record yet, one is written straight away with the current timeCount.
                storeLocal();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("lcxexit", "Exception: " + e.toString());
        }
    }

    /**
     * Returns today at 06:00 in milliseconds, the cut-off that preCountTime compares records
     * against. Returns 0 when parsing fails, and then no record counts as older.
     */
    private long fomatStdTime() {
        long t = 0;
        try {
            String curdata = SystemUtil.getCurrentData();
            // Hyphens separate the time parts so the string matches the HH-mm-ss pattern that
            // storeLocal's times also use. The date must be in yyyy-MM-dd form for the parse to
            // succeed.
            String stdtime = curdata + " 06-00-00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            Date d1 = sdf.parse(stdtime);
            t = d1.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("lcxexit", "fomatStdTime: " + t);
        return t;

    }

    /**
     * Parses a record's date and time with the same pattern. Returns 0 on failure, which makes the
     * record look older than the 06:00 cut-off, so it is treated as stale.
     */
    private long fomatLocalTime(String localtime) {
        long t = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
            Date d1 = sdf.parse(localtime);
            t = d1.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("lcxexit", "fomatLocalTime: " + t);
        return t;
    }

    /**
     * Writes the resume record as JSON under the store code followed by recordlocal: store code,
     * today's date, the time with ':' turned into '-', the current count and the visit ID. The
     * timer calls it on every tick.
     */
    private void storeLocal() {
        Gson gson = new Gson();
        RecordLocalBean bean = new RecordLocalBean();
        bean.setShopCode(mStoreCode);
        bean.setCurData(SystemUtil.getCurrentData());
        // For example, 14:05:09 becomes 14-05-09, the form fomatLocalTime parses.
        bean.setCurTime(SystemUtil.nowTime().replaceAll(":", "-"));
        bean.setCountSec(String.valueOf(timeCount));
        bean.setVisitId(mVisitID);
        String json = gson.toJson(bean);
        SpUtils.putString(getContext(), mStoreCode + "recordlocal", json);
    }

    /**
     * Formats seconds as HH:MM:SS. For 3725, hour is 1, minute is 62 % 60 = 2 and second is 5,
     * giving 01:02:05. Hours are not wrapped, so 360000 gives 100:00:00.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // Locale.CHINA fixes the digits %02d produces, whatever the device locale.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * 正常退出
     */
    private void normalStoreTimeAndStop() {
        Log.d("lcx111", "normalStoreTimeAndStop: ");
        // Each field is null-checked, so calling this with no timer running does nothing. The
        // saved count is not cleared, so the next timeSetting resumes from it.
        if (null != timerTask) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
    }

    /**
     * 非正常退出提交
     */
    private void unnormalStoreTimeAndStop_commit() {
        if (!timerTask.cancel()) {
            timerTask.cancel();
            timer.cancel();
        }
        SpUtils.putString(getContext(), mStoreCode + "countsecond", "");
    }

    /**
     * 从网络获取当前时间校正
     */
    private void getTimeFromNet() {
        // Reads the server's stored duration for this user, store and visit. A non-error reply
        // keeps the larger of that duration and timeCount, then pushes the result back.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<GetVisitNetworkTimeBean>() {
            @Override
            public void onNext(GetVisitNetworkTimeBean getVisitNetworkTimeBean) {
                if (!getVisitNetworkTimeBean.isIsError()) {
                    durationTime = getVisitNetworkTimeBean.getData().getDurationTime();
                    Log.d("lcxexit", "get time from net: " + durationTime);
                    // For example, local 250 with server 400 sets timeCount to 400 and pushes 400.
                    // Local 500 with server 400 keeps 500 and pushes 500.
                    if (durationTime > timeCount) {
                        timeCount = durationTime;
                    }
                    pushTime2Net(timeCount);
                } else {
                    // An error reply shows its message; timeCount is unchanged and nothing is
                    // pushed.
                    Toast.makeText(getContext(), getVisitNetworkTimeBean.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, activity, false), "StoreBusiness.Service.ShopVisit_GetDurationTime", "{\"UserID\": \"" + mUserID + "\",\"ShopCode\": \"" + mStoreCode + "\",\"VisitID\":\"" + mVisitID + "\"}", GetVisitNetworkTimeBean.class);


    }

    /**
     * 每5分钟update下带在网络数据库上
     *
     * @param d_time
     */
    private void pushTime2Net(int d_time) {
        // Stores d_time as the visit duration on the server; DurationTime goes in as a bare
        // number. A failure only shows a toast and is not retried. The next sync, 300 ticks later,
        // sends the newer count.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<UpdateTimeBean>() {
            @Override
            public void onNext(UpdateTimeBean updateTimeBean) {
                if (!updateTimeBean.isIsError()) {
                    Log.d("lcxexit", "onNext: update successfully! ");
                } else {
                    Toast.makeText(getContext(), updateTimeBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, activity, false), "StoreBusiness.Service.ShopVisit_SetDurationTime", "{\"UserID\": \"" + mUserID + "\",\"ShopCode\": \"" + mStoreCode + "\",\"VisitID\":\"" + mVisitID + "\",\"DurationTime\":" + d_time + "}", UpdateTimeBean.class);
    }

    /**
     * Refreshes the label of each visible task row every time the screen resumes, for example on
     * return from a web page. Rows that initData hid by permission are not queried.
     */
    @Override
    public void onResume() {
        super.onResume();

        //周点检状态
        if (rlPointCheckWeek.getVisibility() == View.VISIBLE) {
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
                @Override
                public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                    if (!spotCheckByXundianBean.isIsError()) {
                        // A positive count means items are still open, so the row shows 未完成 in
                        // red. Zero shows 已完成 in black.
                        if (spotCheckByXundianBean.getData().getResult().getCount()>0) {
                            isPointCheck = false;
                            // The null check covers a reply that arrives after the view was
                            // unbound.
                            if (tvCompleteWeek != null) {
                                tvCompleteWeek.setTextColor(Color.RED);
                                tvCompleteWeek.setText("未完成");
                            }
                        } else {
                            isPointCheck = true;
                            if (tvCompleteWeek != null) {
                                tvCompleteWeek.setTextColor(Color.BLACK);
                                tvCompleteWeek.setText("已完成");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }, activity, false), "StoreBusiness.Service.SpotCheckByXundian", "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ClassType\\\":\\\"1\\\"}\"}", SpotCheckByXundianBean.class);
        }

        //个性化任务状态
        if (rlPointCheck.getVisibility() == View.VISIBLE) {
            // ClassType 0 asks about personal tasks and 1, above, about the weekly check. The same
            // service answers both.
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
                @Override
                public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                    if (!spotCheckByXundianBean.isIsError()) {
                        if (spotCheckByXundianBean.getData().getResult().getCount()>0) {
                            isPointCheck = false;
                            if (tvTasklistStatus != null) {
                                tvTasklistStatus.setTextColor(Color.RED);
                                tvTasklistStatus.setText("未完成");
                            }
                        } else {
                            isPointCheck = true;
                            if (tvTasklistStatus != null) {
                                tvTasklistStatus.setTextColor(Color.BLACK);
                                tvTasklistStatus.setText("已完成");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }, activity, false), "StoreBusiness.Service.SpotCheckByXundian", "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ClassType\\\":\\\"0\\\"}\"}", SpotCheckByXundianBean.class);

        }

        if(rlDisplayImageVerification.getVisibility()==View.VISIBLE) {
            SubscriberOnNextListener DisplayListener = new SubscriberOnNextListener<DisplayProcessIsComplateBean>() {
                @Override
                public void onNext(DisplayProcessIsComplateBean bean) {
                    // Only code "1" updates the label. A message of 未完成 shows red, and any other
                    // message counts as done. Other codes leave the label unchanged, and onError
                    // is empty.
                    if ("1".equals(bean.getCode())) {
                        if ("未完成".equals(bean.getMessage())) {
                            tvDisplayImageVerificationStatus.setTextColor(Color.RED);
                            tvDisplayImageVerificationStatus.setText("未完成");
                        } else {
                            tvDisplayImageVerificationStatus.setTextColor(Color.BLACK);
                            tvDisplayImageVerificationStatus.setText("已完成");
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {

                }

            };

            // For this service the user ID is sent under the UserCode key.
            String tbBiz = "{\"ShopCode\":\"" + mStoreCode + "\",\"UserCode\":\"" + mUserID + "\"}";

            retrofitUtil.getHttpBean(new ProgressSubscriber<>(DisplayListener, activity, false), "Visualization.Service.DisplayProcessIsComplate", tbBiz, DisplayProcessIsComplateBean.class);
        }

        if(rlGuideTask.getVisibility()==View.VISIBLE) {
            SubscriberOnNextListener ZDTaskListener = new SubscriberOnNextListener<ZDTaskIsFinishedBean>() {
                @Override
                public void onNext(ZDTaskIsFinishedBean bean) {
                    // The reply's data is a plain boolean: true shows 已完成 and false shows 未完成.
                    if (bean.isData()) {
                        tvGuideTaskStatus.setTextColor(Color.BLACK);
                        tvGuideTaskStatus.setText("已完成");
                    } else {
                        tvGuideTaskStatus.setTextColor(Color.RED);
                        tvGuideTaskStatus.setText("未完成");
                    }
                }

                @Override
                public void onError(String code, String message) {

                }

            };

            String tbBiz = "{\"ShopCode\":\"" + mStoreCode + "\",\"UserID\":\"" + mUserID + "\"}";

            retrofitUtil.getHttpBean(new ProgressSubscriber<>(ZDTaskListener, activity, false), "StoreBusiness.Service.ZDTaskIsFinished", tbBiz, ZDTaskIsFinishedBean.class);
        }

    }

    /**
     * Builds the three reply listeners, hides the operating controls in look mode, starts the
     * report-goods load, and then sets up the report-goods and exception lists, the tab bar and
     * the horizontal card list.
     */
    private void initView() {
        new ShopCheckFragment();
        recommendMainByStore = new SubscriberOnNextListener<RecommendMain_ByStore>() {
            @Override
            public void onNext(RecommendMain_ByStore recommendMain_byStore) {
                if (!recommendMain_byStore.isIsError()) {
                    // Rows replace the list: the view is rebuilt (and reloads) after each sub-screen.
                    baohuoData.clear();
                    baohuoData.addAll(recommendMain_byStore.getData().getRows());
                    baohuoAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), recommendMain_byStore.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        abnormalMainByStore = new SubscriberOnNextListener<AbnormalMain_ByStore>() {
            @Override
            public void onNext(AbnormalMain_ByStore abnormalMain_byStore) {
                if (!abnormalMain_byStore.isIsError()) {
                    // Rows are appended to any already present, and then the exception list
                    // refreshes.
                    abnormalData.addAll(abnormalMain_byStore.getData().getRows());
                    yichangAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), abnormalMain_byStore.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        mSubscriberOnNextListener = new SubscriberOnNextListener<RemainBean>() {
            @Override
            public void onNext(RemainBean remainBean) {
                if (!remainBean.isIsError()) {
                    // Only the first reminder's text goes into the dialog. An empty list shows
                    // nothing.
                    if (remainBean.getData().size() != 0) {
                        ReMainDialog dialog = new ReMainDialog(activity, remainBean.getData().get(0).getContext());
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // Look mode hides submit, personal actions and the bottom bar. The report-goods permission
        // is loaded in both modes.
        if (isLook) {
            mBtnSubmit.setVisibility(View.GONE);
            mRlGexing.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            llCheckPermission.setVisibility(View.GONE);
            RelativeLayout_wyzg.setVisibility(View.GONE);
        }
        // Called before the adapters are built. It relies on recommendMainByStore, which is
        // assigned above.
        getBaoHuoPermission();

        // The adapter receives the same baohuoData list, isLook, and this fragment as its
        // callback.
        baohuoAdapter = new SingleBaohuoAdapter(MainActivity.getInstance(), baohuoData, isLook, SingleShopVisitFragment.this);
        // Both list managers refuse vertical scrolling, so the lists do not scroll on their own
        // inside the page's scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlvBaohuo.setLayoutManager(linearLayoutManager);
        mRlvBaohuo.setAdapter(baohuoAdapter);
        yichangAdapter = new SingleYichangAdapter(MainActivity.getInstance(), abnormalData, isLook, SingleShopVisitFragment.this);
        mRlvYichang.setLayoutManager(linearLayoutManager1);
        mRlvYichang.setAdapter(yichangAdapter);
        // In scrollable mode, tabs keep their natural width and the bar scrolls sideways when they
        // do not fit.
        mTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (String tab : mTabs) {
            mTableLayout.addTab(mTableLayout.newTab().setText(tab));
            mTabsMap.put(tab, mTab_SWGJ);
        }


        // The tab listener only logs; selecting a tab changes no data.
        mTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Log.d("11111", "onTabSelected: " + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("11111", "onTabUnselected: " + tab.getText());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("11111", "onTabReselected: " + tab.getText());

            }
        });
        // Horizontal card list. The card adapter is given the host cast to MainActivity.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        mRecyclerView.setAdapter(mSingleShopVisitFragmentAdapter = new SingleShopVisitFragmentAdapter1((MainActivity) getActivity()));

    }

    private void initListener() {

        // Cards are told apart by title, not by position.
        mSingleShopVisitFragmentAdapter.setOnItemClickListener(new SingleShopVisitFragmentAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                switch (title) {
                    case "堆头陈列":
                        ((MainActivity) getActivity()).replaceFragment(ZDY_DuiTouChenLieFragment.newInstance(isLook));
                        break;
                    // 新品推荐 receives !isLook, which is true while operating, whereas the 堆头陈列 card
                    // passes isLook itself.
                    case "新品推荐":
                        ((MainActivity) getActivity()).replaceFragment(XinPinTuiJianFragment.newInstance(!isLook));
                        break;
                    // Finds the first row whose CLSNAME contains 区域畅销 and opens BaoHuoFragment at
                    // that index; for example, rows named A, 区域畅销品 and B give index 1. With no
                    // such row, or with the list still empty, a toast appears instead.
                    case "区域畅销品":
                        boolean isFound = false;
                        int index = 0;
                        for (int i = 0; i < baohuoData.size(); i++) {
                            if (baohuoData.get(i).getCLSNAME().contains("区域畅销")) {
                                isFound = true;
                                index = i;
                                break;
                            }
                        }
                        if (isFound) {
                            ((MainActivity) getActivity()).replaceFragment(BaoHuoFragment.newInstance(index, !isLook, baohuoData));
                        } else {
                            ToastUtil.showToast(activity, "温馨提示:\n当前区域暂无畅销商品推荐~");
                        }
                        break;
                }
            }
        });
        // Opens the look-up screen always in look mode, whatever this screen's mode is.
        lookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).replaceFragment(LookUpSingleShopVisitFragment.newInstance(new SingleVisitEvent(mStoreName, true)));
            }
        });

        // The exception and report-goods detail screens inherit this screen's mode through isLook.
        rl_point_check_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).replaceFragment(ShopVisitErrorFragment.newInstance(new SingleVisitEvent(mStoreName, isLook)));
            }
        });

        rl_point_check_baohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).replaceFragment(ShopVisitBaoHuoFragment.newInstance(new SingleVisitEvent(mStoreName, isLook)));
            }
        });

        // Same destination as the rl_gexing click in onViewClicked.
        fragmentSinglePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).replaceFragment(BaoHuoSouSuoFragment.newInstance(isLook));
            }
        });
    }

    /**
     * Loads the count of display photos still to upload and the money at risk. It hands both
     * texts, with the image, to the 堆头陈列 card.
     */
    private void getDTTotalNoUpload(boolean isShowDialog) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<DTTotalNoUploadBean>() {
            @Override
            public void onNext(DTTotalNoUploadBean bean) {
                // A null or error reply is thrown as APIException. onError is empty, so network
                // failures leave the card untouched.
                if (bean == null) {
                    throw new APIException("", "获取历史记录失败,请稍后再试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                DTTotalNoUploadBean.DataBean data = bean.getData();
                if (data != null) {
                    // The texts carry font-color tags for the card to render. The count is cast to
                    // int, so 3.0 shows as 3 and any fraction is cut off.
                    String imgCountText = "有<font color='#F5A23C'>" + (int) data.getTotalNoUploadImg() + "</font>" + "件未上传";
                    String lossMoneyText = "即将损失金额<font color='#E36955'>" + data.getTotalLoseMoney() + "</font>";
                    mSingleShopVisitFragmentAdapter.setDuiTouTexts(imgCountText, lossMoneyText, data.getDtImg());
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // Here jsonRequest holds a JSON object, whereas NormSpeed sends it as an escaped string.
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<DTTotalNoUploadBean>(onNextListener, getActivity(), isShowDialog), "ShopApp.Service.DTTotalNoUpload", tbBiz, DTTotalNoUploadBean.class);
    }

    /**
     * A positive reply adds the 智能配货 suffix to the store-code label. Errors and a negative reply
     * leave the plain label from initData.
     */
    private void isSmartDistribution() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<IsSmartDistributionBean>() {
            @Override
            public void onNext(IsSmartDistributionBean bean) {
                if (bean != null && !bean.isIsError()) {
                    IsSmartDistributionBean.DataBean data = bean.getData();
                    if (data.isIsSmartDistribution()) {
                        shopCodeInfo.setText("门店: " + mStoreCode + "（智能配货）");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        String tbBiz = "{\"StoreCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<IsSmartDistributionBean>(onNextListener, getActivity(), false), "StoreBusiness.Service.IsSmartDistribution", tbBiz, IsSmartDistributionBean.class);
    }

    private void isNewStore() {
        // Hidden before asking, so the row appears only after a reply that says the store is new.
        rl_display_image_newStore.setVisibility(View.GONE);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopVisit_IsNewStoreBean>() {
            @Override
            public void onNext(ShopVisit_IsNewStoreBean bean) {
                if (bean != null && !bean.isIsError()) {
                    ShopVisit_IsNewStoreBean.DataBean data = bean.getData();
                    if (data.isIsNewStore()) {
                        rl_display_image_newStore.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        String tbBiz = "{\"ShopCode\":\"" + mStoreCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_IsNewStoreBean>(onNextListener, getActivity(), false), "StoreBusiness.Service.ShopVisit_IsNewStore", tbBiz, ShopVisit_IsNewStoreBean.class);
    }

    /**
     * 包含了报货的去留的权限
     */
    private void getBaoHuoPermission() {
        // Roles other than 指导员 always see the report-goods section and load it at once. 指导员 first
        // needs a non-error GetRefinement_ExchangeList reply. Type 0 is sent in look mode and 1
        // while operating.
        if (!"指导员".equals(AppManager.getInstance().getPosiName())) {
            mLinearLayoutBaohuo.setVisibility(View.VISIBLE);
            if (isLook) {
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, false), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);
            } else {
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, false), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
            }
        } else {
            retrofitUtil.getHttpBean(new ProgressSubscriber<GetRefinement_ExchangeList>(new SubscriberOnNextListener<GetRefinement_ExchangeList>() {
                @Override
                public void onNext(GetRefinement_ExchangeList shopVisit_signin) {
                    // Recorded for onEventMainThread. An error reply leaves the section as the
                    // layout declares it and loads nothing.
                    mIsError = shopVisit_signin.isIsError();
                    if (!mIsError) {
                        mLinearLayoutBaohuo.setVisibility(View.VISIBLE);
                        if (isLook) {

                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, false), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);
                        } else {
                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, false), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
                        }
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }, activity, false), "HDStoreApp.Service.GetRefinement_ExchangeList", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", GetRefinement_ExchangeList.class);

        }

    }

    /**
     * One handler for all the annotated views, dispatched on view ID.
     */
    @OnClick({R.id.rl_gexing, R.id.tv_start_check, R.id.btn_submit, R.id.ll_out_sale, R.id.ll_no_smoke_sale, R.id.ll_outtake_sale, R.id.ll_vip_sale, R.id.ll_bm_sale, R.id.ll_shopping_sale, R.id.iv_tishi_yichang, R.id.iv_tishi_baohuo, R.id.iv_tishi_gexing, R.id.iv_tishi_check, R.id.iv_zhibiao, R.id.iv_yichang, R.id.iv_baohuo, R.id.rl_point_check, R.id.rl_point_check_week, R.id.rl_point_check_suggest, R.id.rl_guide_task, R.id.rl_display_image_verification, R.id.rl_display_image_newStore,R.id.RelativeLayout_wyzg})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.RelativeLayout_wyzg:
               ((MainActivity) getActivity()).replaceFragment(ShopDefaultFragment.newInstance());
                break;

            case R.id.iv_zhibiao:
                // Toggles the indicator block: a visible block collapses with the up arrow, and a
                // gone block expands with the down arrow. An INVISIBLE block matches neither
                // branch and is left alone.
                if (mLlZhibiao.getVisibility() == View.VISIBLE) {
                    mLlZhibiao.setVisibility(View.GONE);
                    mIvZhibiao.setImageResource(R.drawable.jiantouup);
                } else if (mLlZhibiao.getVisibility() == View.GONE) {
                    mLlZhibiao.setVisibility(View.VISIBLE);
                    mIvZhibiao.setImageResource(R.drawable.jiantoudown);
                }
                break;
            case R.id.iv_yichang:
                // Same toggle for the exception block.
                if (mRlYichang.getVisibility() == View.VISIBLE) {
                    mRlYichang.setVisibility(View.GONE);
                    mIvYichang.setImageResource(R.drawable.jiantouup);
                } else if (mRlYichang.getVisibility() == View.GONE) {
                    mRlYichang.setVisibility(View.VISIBLE);
                    mIvYichang.setImageResource(R.drawable.jiantoudown);
                }
                break;
            case R.id.iv_baohuo:
                // Same toggle for the report-goods block.
                if (mRlBaohuo.getVisibility() == View.VISIBLE) {
                    mRlBaohuo.setVisibility(View.GONE);
                    mIvBaohuo.setImageResource(R.drawable.jiantouup);
                } else if (mRlBaohuo.getVisibility() == View.GONE) {
                    mRlBaohuo.setVisibility(View.VISIBLE);
                    mIvBaohuo.setImageResource(R.drawable.jiantoudown);
                }
                break;
            case R.id.rl_gexing:
                ((MainActivity) getActivity()).replaceFragment(BaoHuoSouSuoFragment.newInstance(isLook));
                break;
            // The four reminder icons share mSubscriberOnNextListener and differ only in the
            // MenuNo sent. The reply shows the first reminder in a ReMainDialog with a progress
            // dialog shown meanwhile.
            case R.id.iv_tishi_yichang:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, activity, true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"F031E09E-C77E-4820-95BE-9D98C364F209\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_baohuo:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, activity, true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"25525A92-CBA1-4F35-A251-282FDBE91CB4\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_gexing:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, activity, true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"CDACA721-1BE7-488D-973E-407CB922C94A\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_check:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, activity, true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"8E942EF9-EAEC-4D81-916E-5249EEED7DCF\"}", RemainBean.class);
                break;
            // Web task pages open through jump2CaiTian with visit and store parameters. ClassType
            // 0 and 1 here match the personal and weekly queries in onResume.
            case R.id.rl_point_check:
                jump2CaiTian("https://workapp.example/office/web.html#/web/pointchecktasklist?Platform=XundianApp&ShopVisitId=" + mVisitID + "&ShopCode=" + mStoreCode + "&ClassType=0");
                break;
            case R.id.rl_point_check_week:
                jump2CaiTian("https://workapp.example/office/web.html#/web/pointchecktasklist?Platform=XundianApp&ShopVisitId=" + mVisitID + "&ShopCode=" + mStoreCode + "&ClassType=1");
                break;
            case R.id.rl_point_check_suggest:
                ((MainActivity) getActivity()).replaceFragment(ShopVisitSuggestFragment.newInstance(new SingleVisitEvent(mStoreName, isLook)));
                break;
            case R.id.rl_guide_task:
                jump2CaiTian("https://workapp.example/office/web.html#/web/guidanceTaskList?ShopCode=" + mStoreCode + "&UserCode=" + mUserID);
                break;
            case R.id.rl_display_image_verification:
                jump2CaiTian("https://workapp.example/office/web.html#/web/displayTask?ShopCode=" + mStoreCode + "&UserCode=" + mUserID);
                break;
            case R.id.rl_display_image_newStore:
                jump2CaiTian("https://workapp.example/office/web.html#/web/newstorefollow?ShopCode=" + mStoreCode);
                break;
            // Each sales row opens a history dialog covering the last 12 months. SchType picks the
            // series, and the label passed to SaleInforDialog names it.
            case R.id.ll_out_sale:
                //出货弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "出货");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"chuhuo\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_no_smoke_sale:
                //非/含烟出货弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "非烟");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"FYXS\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_outtake_sale:
                //外卖销售额出货弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "外卖");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"WM\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_vip_sale:
                //会员交易弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "会员交易");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"HYJY\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_bm_sale:
                //便民交易弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "便民交易");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"BM\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_shopping_sale:
                //商城销售弹窗
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog dialog = new SaleInforDialog(activity, normSpeedHistoryBean, "商城销售");
                        dialog.show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"SC\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.tv_start_check:
                ((MainActivity) getActivity()).replaceFragment(ShopCheckFragment.newInstance());
                break;
            // Submit gate. It fetches the personal-task count, then requires in order the regular
            // check, personal tasks, display verification and guide task, each only when its row
            // is visible. If all pass and the weekly row is visible, that count is fetched too;
            // only then does request2Scan2Exit("bottom") run. The first unmet condition shows its
            // toast and stops.
            case R.id.btn_submit:
                //需要判断人员是否点检完成
                String tbBiz0 = "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ClassType\\\":\\\"0\\\"}\"}";
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
                    @Override
                    public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                        if (!spotCheckByXundianBean.isIsError()) {
                            // The regular check is judged by label text, so it relies on
                            // getMessageStatus or a String event having set it.
                            if (!mTvComplete.getText().toString().trim().equals("已完成") && mRlStartCheck.getVisibility() == View.VISIBLE) {
                                Toast.makeText(getContext(), "请先完成常规点检", Toast.LENGTH_SHORT).show();

                            } else {
                                // Personal tasks use the fresh count from this reply rather than
                                // the tvTasklistStatus text.
                                if (spotCheckByXundianBean.getData().getResult().getCount() > 0 && rlPointCheck.getVisibility() == View.VISIBLE) {
                                    Toast.makeText(getContext(), "请先完成个性化任务", Toast.LENGTH_SHORT).show();
                                } else if (!tvDisplayImageVerificationStatus.getText().toString().trim().equals("已完成") && rlDisplayImageVerification.getVisibility() ==View.VISIBLE) {
                                    Toast.makeText(getContext(), "请先完成可视化陈列核查", Toast.LENGTH_SHORT).show();
                                } else if (!tvGuideTaskStatus.getText().toString().trim().equals("已完成") && rlGuideTask.getVisibility() ==View.VISIBLE) {
                                    Toast.makeText(getContext(), "请先完成门店指导任务", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The weekly count is fetched only now, after every other
                                    // check has passed.
                                    if (rlPointCheckWeek.getVisibility() == View.VISIBLE) {
                                        String tbBiz = "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ClassType\\\":\\\"1\\\"}\"}";
                                        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
                                            @Override
                                            public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                                                if (!spotCheckByXundianBean.isIsError()) {
                                                    if (spotCheckByXundianBean.getData().getResult().getCount() > 0) {
                                                        Toast.makeText(getContext(), "请先完成周点检", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        request2Scan2Exit("bottom");
                                                    }
                                                } else {
                                                    Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(String code, String message) {
                                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        }, activity, true), "StoreBusiness.Service.SpotCheckByXundian", tbBiz, SpotCheckByXundianBean.class);
                                    } else {
                                        request2Scan2Exit("bottom");
                                    }

                                }

                            }

                        } else {
                            Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, activity, true), "StoreBusiness.Service.SpotCheckByXundian", tbBiz0, SpotCheckByXundianBean.class);

                break;
        }

    }

    @Subscribe
    public void onEventMainThread(String event) {
        if (baohuoAdapter != null) {
            // Reloads only on "BaoHuoDataChange", and only when the report-goods list was loaded
            // at all (see getBaoHuoPermission). The list is cleared first.
            if ("BaoHuoDataChange".equals(event) && !mIsError && !"指导员".equals(AppManager.getInstance().getPosiName())) {
                baohuoData.clear();
                if (isLook) {
                    // Same Type 0/1 choice as in getBaoHuoPermission, but with the progress dialog
                    // shown.
                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);
                } else {
                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(recommendMainByStore, activity, true), "StoreBusiness.Service.RecommendMain_ByStore", " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
                }
            }
        }


    }

    /**
     * Back arrow. In look mode it leaves at once after signalling a refresh. While operating, it
     * asks for confirmation and then goes through the sign-out query with flag top.
     */
    @OnClick(R.id.back_image_view)
    public void onViewClicked() {
        if (isLook) {
            SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", true);
            // Posts 刷新数据 for other subscribers; this class's own String handlers do nothing with
            // it.
            EventBus.getDefault().post("刷新数据");

            getFragmentManager().popBackStack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("温馨提示:");
            builder.setMessage("是否确认退出?");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    request2Scan2Exit("top");
                }
            });
            // Choosing 否 just closes the dialog, and the visit and timer continue.
            builder.setNegativeButton("否", null);
            builder.show();

        }

    }

    /**
     * Exit 1 leaves the visit the same way a top exit without QR does. Exit 2 starts the submit
     * flow at updata2Save. Other values are ignored.
     */
    @Subscribe
    public void onEvent(ExitEventBean bean) {
        if (bean != null) {
            if (bean.getExitEvent() == 1) {
                SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", true);
                EventBus.getDefault().post("刷新数据");
                //无论是否签退成功，都要退出
                normalStoreTimeAndStop();
                getFragmentManager().popBackStack();
            } else if (bean.getExitEvent() == 2) {
                //上传
                updata2Save();
            }
        }
    }


    @Subscribe
    public void onEvent(IfShopBean bean) {
        if (bean != null) {
            // 1 restarts the timer and 0 stops it, only in operate mode.
            if (bean.getStartFlag() == 1) {

                Log.d("lcx111", "onActivityResumed: " + activity.getLocalClassName());
                if (!isLook) {
                    timeSetting();
                }
            } else if (bean.getStartFlag() == 0) {
                Log.d("lcx111", "onActivityStopped: " + activity.getLocalClassName());
                if (!isLook) {
                    normalStoreTimeAndStop();
                }
            }
        }
    }

    /***
     *
     * @param flag top,应用栏的返回;
     *             || bottom, 底部的提交,生成报告
     */
    private void request2Scan2Exit(String flag) {
        //扫码退出后退出

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<GetIf2ExitBean>() {
            @Override
            public void onNext(GetIf2ExitBean bean) {
                // The ShopVisit_SignOut query runs before either exit path. An error reply shows
                // its message and nothing else happens.
                if (bean.isIsError()) {
                    ToastUtil.showToast(activity, "   " + bean.getMessage());
                } else {
                    // Only the first data element is consulted.
                    GetIf2ExitBean.DataBean dataBean = bean.getData().get(0);
                    // When a QR scan is required, ShopScanActivity starts with the flag under
                    // CURRENTJUMP, and this screen stays open.
                    if (dataBean.isIsQRCode()) {
                        Intent intent = new Intent(getActivity(), ShopScanActivity.class);
                        intent.putExtra("CURRENTJUMP", flag);
                        startActivity(intent);
                    } else {
                        // Without QR, top leaves the visit after a refresh signal and a timer
                        // stop, and bottom continues into the submit flow. Any other flag does
                        // nothing.
                        if (flag != null && flag.equals("top")) {
                            SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", true);
                            EventBus.getDefault().post("刷新数据");
                            //无论是否签退成功，都要退出
                            normalStoreTimeAndStop();
                            getFragmentManager().popBackStack();
                        } else if (flag != null && flag.equals("bottom")) {
                            updata2Save();
                        }
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, activity, true), "StoreBusiness.Service.ShopVisit_SignOut", "{\"UserID\": \"" + mUserID + "\",\"ShopCode\": \"" + mStoreCode + "\"}", GetIf2ExitBean.class);
    }


    /**
     * Stores ISEXIT as true and returns true for every press.
     */
    @Override
    public boolean onBackPressed() {
        Log.d("lcxexit", "onBackPressed:-------- ");
        SpUtils.putBoolean(getContext(), "ISEXIT", true);
        return true;
    }

    /**
     * Opens the detail screen that matches the row's CLS label. A label outside the six handled
     * ones does nothing. position must index into abnormalData.
     */
    @Override
    public void jumpYichang(int position) {
        if (abnormalData.get(position).getCLS().equals("库存")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalStockFragment.newInstance(isLook));
        } else if (abnormalData.get(position).getCLS().equals("价格")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalPriceFragment.newInstance(isLook));
        } else if (abnormalData.get(position).getCLS().equals("上下限")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalUpDownFragment.newInstance(isLook));
        } else if (abnormalData.get(position).getCLS().equals("不入机")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalNoAccessFragment.newInstance(isLook));
        } else if (abnormalData.get(position).getCLS().equals("不动销")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalNoSaleFragment.newInstance(isLook));
        } else if (abnormalData.get(position).getCLS().equals("嫌疑外购")) {
            ((MainActivity) getActivity()).replaceFragment(AbnormalOutBuyFragment.newInstance(isLook));
        }
    }

    /**
     * isSubmitGoods is not consulted. BaoHuoFragment receives the row index, the list from the
     * adapter, and !isLook.
     */
    @Override
    public void jumpBaohuo(int position, boolean isSubmitGoods, List<RecommendMain_ByStore.DataBean.RowsBean> list) {
        ((MainActivity) getActivity()).replaceFragment(BaoHuoFragment.newInstance(position, !isLook, list));
    }

    @Override
    public void reMain(int position, List<RecommendMain_ByStore.DataBean.RowsBean> list) {
    }


    /**
     * 上传指标
     */
    private void updata2Save() {
        // Submitting starts by reloading the check items; every later step depends on that reply.
        getShopCheckItems();
    }

    private void getShopCheckItems() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopCheckItems>() {
            @Override
            public void onNext(ShopCheckItems response) {
                if (!response.isIsError()) {
                    StringBuilder detail = new StringBuilder();
                    StringBuilder detailPic = new StringBuilder();
                    // The list is replaced, not appended to, on each reply.
                    data.clear();
                    data.addAll(response.getData().getResult().getMain());

                    //数据处理
                    for (ShopCheckItems.DataBean.ResultBean.MainBean index : data) {
                        // LastUrl is split into an image list. A comma-separated value such as
                        // a.jpg,b.jpg gives two entries, and a single URL gives one. An empty
                        // string or null leaves the item's image list as it was.
                        if (index.getLastUrl() != null) {
                            if (index.getLastUrl().contains(",")) {
                                List<String> imageList1 = new ArrayList<String>(Arrays.asList(index.getLastUrl().split(",")));
                                index.setImageList((imageList1));
                            } else if (index.getLastUrl().length() > 0) {
                                List<String> imageList1= new ArrayList<>();
                                imageList1.add(index.getLastUrl());
                                index.setImageList(imageList1);
                            }
                        }
                    }

                    // 判断点检项是否有没通过没有解决的
                    String reChangeTime = "";
                    // Only items that both failed (IsQualified 0) and were submitted (IsSubmit 1)
                    // are checked and turned into punishment rows. The first such item missing a
                    // required value opens showDialog and ends the whole reply handling, so
                    // nothing is sent.
                    for (int i = 0; i < data.size(); i++) {
                        ShopCheckItems.DataBean.ResultBean.MainBean mainBean = data.get(i);
                        // 验证是否已提交 IsSubmit(1 提交,0 未提交)
                        if (mainBean.getIsQualified() == 0 && mainBean.getIsSubmit() == 1) {

                            // 验证整改时间
                            String dueTime = mainBean.getDueTime();
                            // A due time is required for every failing item.
                            if (dueTime == null || dueTime.isEmpty()) {
                                showDialog();
                                return;
                            }

                            // 验证违约原因
                            String lastReason = mainBean.getLastReason();
                            if (lastReason == null || lastReason.isEmpty()) {
                                showDialog();
                                return;
                            }

                            // 验证备注
                            String lastDescription = mainBean.getLastDescription();
                            // A remark is required only when the item demands one through
                            // isRemark.
                            if (mainBean.isRemark() && (lastDescription == null || "".equals(lastDescription))) {
                                showDialog();
                                return;
                            }

                            // 验证是否上传图片
                            String lastUrl = mainBean.getLastUrl();
                            // An image is required only when IsUplaodImg is 1.
                            if (mainBean.getIsUplaodImg() == 1 && (lastUrl == null || lastUrl.isEmpty())) {
                                showDialog();
                                return;
                            }

                            // 验证处罚类型
                            String punishmentType = mainBean.getPunishmentType();
                            if (punishmentType == null || punishmentType.isEmpty()) {
                                showDialog();
                                return;
                            }
                            // ReChangeTime takes the due time of the first failing item; later
                            // items do not change it.
                            if (reChangeTime.isEmpty()) {
                                reChangeTime = dueTime;
                            }
                            if (mainBean.getPunishmentType() != null && mainBean.getPunishmentType().length() > 0) {
                                // Punishment labels become codes by plain text replacement; for
                                // example, 整改,培训 becomes 0,2. A label outside the four stays as
                                // text.
                                String punishmenttype = mainBean.getPunishmentType()
                                        .replace("整改", "0")
                                        .replace("收取违约金", "1")
                                        .replace("培训", "2")
                                        .replace("解除合同", "3");

                                // Each row is a JSON object with escaped quotes, because the whole
                                // array is later placed inside a JSON string. The remark is
                                // escaped twice for the same reason: a"b becomes a\"b, then
                                // a\\\"b.
                                detail.append("{\\\"BreakPromiseReason\\\":\\\"").append(mainBean.getLastReason()).append("\\\",").append("\\\"BreakPromiseTypeId\\\":\\\"").append(mainBean.getID()).append("\\\",").append("\\\"BreakPromiseMoney\\\":\\\"").append(mainBean.getPunishmentMoney()).append("\\\",").append("\\\"Remark\\\":\\\"").append(escapeJson(escapeJson(mainBean.getLastDescription()))).append("\\\",").append("\\\"PunishType\\\":\\\"").append(punishmenttype).append("\\\",").append("\\\"BreakPromiseTime\\\":\\\"").append(mainBean.getBreakPromiseTime()).append("\\\",").append("\\\"VisitCheckId\\\":\\\"").append(mainBean.getItemId()).append("\\\"},");

                                // Picture names join the item name, the image index and .jpg; for
                                // example, an item named Shelf with two images gives Shelf0.jpg
                                // and Shelf1.jpg.
                                if (mainBean.getImageList() != null) {
                                    for (int j = 0; j < mainBean.getImageList().size(); j++) {
                                        detailPic.append("{\\\"BreakPromiseTypeId\\\":\\\"").append(mainBean.getID()).append("\\\",").append("\\\"PictureUrl\\\":\\\"").append(mainBean.getImageList().get(j)).append("\\\",").append("\\\"PictureName\\\":\\\"").append(mainBean.getName()).append(j).append(".jpg").append("\\\"},");
                                    }
                                }
                            }
                        }
                    }

                    // 删除逗号
                    if (detail.length() > 0) {
                        // Drops the trailing comma left by the last row, so {..},{..}, becomes
                        // {..},{..}.
                        detail.delete(detail.length() - 1, detail.length());
                    }

                    if (detailPic.length() > 0) {
                        detailPic.delete(detailPic.length() - 1, detailPic.length());
                    }

                    // Copied into an effectively final local so the anonymous click listener may
                    // capture it.
                    String reChangeTime1 = reChangeTime;
                    // With punishment rows, confirming saves them first and then the visit.
                    // Without any, it goes straight to the plain save confirmation.
                    if (detail.length() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示").setMessage("提交即完成巡店,并生成报告（提醒门店评价）,请确认!").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                punish_DoSave(detail.toString(), detailPic.toString(), reChangeTime1);
                            }
                        }).setNegativeButton("取消", null).setCancelable(false);
                        builder.show();
                    } else {
                        showShopVisit_DoSaveDialog();
                    }

                } else {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            }


        };
        // The visit ID comes from the VisitID entry in SpUtils rather than from mVisitID. The keys
        // are unquoted in this body.
        String bizcontent = "{CompanyCode: \"" + mCompanyCode + "\", ShopCode : \"" + mStoreCode + "\", VisitID: \"" + SpUtils.getString(activity, "VisitID", "") + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(onNextListener, activity, true), "StoreBusiness.Service.ShopCheckItems", bizcontent, ShopCheckItems.class);
    }

    /**
     * Shown when a failing item lacks data. Confirming opens ShopDefaultFragment, the same screen
     * RelativeLayout_wyzg opens. Cancelling goes on to save the visit without punishments. The
     * dialog cannot be dismissed without a choice.
     */
    private void showDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity).setTitle("提示").setMessage("巡店检查中门店有不合格检查项，是否对其发起违约整改?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((MainActivity) getActivity()).replaceFragment(ShopDefaultFragment.newInstance());

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showShopVisit_DoSaveDialog();
            }
        }).setCancelable(false);
        builder1.show();
    }

    /**
     * Escapes backslash, double quote and newline for use inside a JSON string; null stays null.
     * Backslashes go first so the ones added for quotes are not doubled; for example, C:\x"
     * becomes C:\\x\".
     */
    private static String escapeJson(String s) {
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    /**
     * Saves the punishment rows. Only a non-error reply continues to shopVisit_DoSave, so a failed
     * save leaves the visit open.
     */
    private void punish_DoSave(String detail, String detailPic, String realReChangeTime) {

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Punish_DoSave>() {
            @Override
            public void onNext(Punish_DoSave response) {
                if (!response.isIsError()) {
                    shopVisit_DoSave();
                } else {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        // PunishDtlJson and PictureJson are strings holding arrays; with no pictures, PictureJson
        // is "[]". MainId is sent empty.
        String tbBiz = "{\"MainId\":\"\",\"StoreCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"UserId\":\"" + mUserID + "\",\"UserName\":\"" + mUserName + "\",\"ReChangeTime\":\"" + realReChangeTime + "\",\"PunishDtlJson\":\"[" + detail + "]\",\"PictureJson\":\"[" + detailPic + "]\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(onNextListener, activity, false), "StoreBusiness.Service.Punish_DoSave", tbBiz, Punish_DoSave.class);
    }

    /**
     * Final confirmation before saving the visit without punishment rows. It cannot be dismissed
     * without a choice.
     */
    private void showShopVisit_DoSaveDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity).setTitle("提示").setMessage("提交即完成巡店,并生成报告（提醒门店评价）,请确认!").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                shopVisit_DoSave();
            }
        }).setNegativeButton("取消", null).setCancelable(false);
        builder1.show();
    }


    /**
     * Closes the visit. On success it sets the flag, stops the timer and pops the screen. An error
     * only shows the message and keeps the screen open.
     */
    private void shopVisit_DoSave() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopVisit_DoSave>() {
            @Override
            public void onNext(ShopVisit_DoSave response) {
                if (!response.isIsError()) {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    SpUtils.putBoolean(getContext(), "ShopVisitFragmentVisible", true);
                    // The saved count is not cleared here; preCountTime decides on the next start
                    // whether it still applies.
                    normalStoreTimeAndStop();
                    getFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        // The visit ID again comes from the VisitID entry in SpUtils, and the device IP address
        // comes from SystemUtil.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"VisitID\\\":\\\"" + SpUtils.getString(getContext(), "VisitID", "") + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(onNextListener, activity, true), "StoreBusiness.Service.ShopVisit_DoSave", tbBiz, ShopVisit_DoSave.class);
    }

    /**
     * Opens a web task page in WebViewActivity. When a baseUri is stored, the page is first moved
     * onto that host. Any exception is logged and no page opens.
     */
    private void jump2CaiTian(String jumpUri) {
        try {
            String finalUrl = jumpUri;
            if (SpUtils.getString(getContext(), "baseUri", "") != null && SpUtils.getString(getContext(), "baseUri", "").length() > 0) {
                String serurl = SpUtils.getString(getContext(), "baseUri", "");
                if ((serurl.lastIndexOf("/") != -1) && serurl.lastIndexOf("/") > 7) {
                    serurl = serurl.substring(0, serurl.lastIndexOf("/"));
                }
                // Matches a host ending in .com, .cn or another listed ending, followed by a colon
                // and digits.
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(serurl);
                // When nothing matches, the else branch passes the trimmed baseUri as the domain
                // with a null port.
                if (m.find()) {
                    String port = null;
                    String base = "";
                    if (serurl.indexOf(":") != -1) {
                        String ur[] = serurl.split(":");
                        if (ur[2] != null && ur[2].length() > 0) {
                            port = ur[2];
                        }
                        if (ur[0] != null && ur[0].length() > 0 && ur[1] != null && ur[1].length() > 0) {
                            base = ur[0] + ":" + ur[1];
                        }
                        if (base.length() > 0 && port != null && port.length() > 0) {
                            finalUrl = SystemUtils.replaceDomainAndPort(finalUrl, base, port);
                        }
                    }
                } else {
                    //替换域名
                    finalUrl = SystemUtils.replaceDomainAndPort(finalUrl, serurl, null);
                }
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", finalUrl);
                startActivity(intent);
            } else {
                // With no baseUri stored, the URL opens as written.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", finalUrl);
                startActivity(intent);
            }
            Log.d("lcxwebview", "jump2CaiTian: " + finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the store's saved longitude and latitude with the user ID and the device IP. The "-"
     * default marks a missing value, and if either is missing nothing is sent. The reply is
     * ignored.
     */
    private void saveMercator() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<SaveMercatorBean>() {
            @Override
            public void onNext(SaveMercatorBean saveMercatorBean) {

            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String longitude = SpUtils.getString(getContext(), "shoplongitude", "-");
        String latitude = SpUtils.getString(getContext(), "shoplatitude", "-");
        if ("-".equals(longitude)||"-".equals(latitude)){
            return;
        }else {
            String tbBiz = "{\"CompanyCode\":\""+mCompanyCode+"\",\"ShopCode\":\""+mStoreCode+"\",\"Longitude\":\""+longitude+"\",\"Latitude\":\""+latitude+"\",\"Creator\":\""+mUserID+"\",\"CreatorIP\":\""+ SystemUtil.getIPAddress(getContext())+"\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(onNextListener, activity, true), "HDStoreApp.Service.SaveMercator", tbBiz, SaveMercatorBean.class);
        }
    }
}
