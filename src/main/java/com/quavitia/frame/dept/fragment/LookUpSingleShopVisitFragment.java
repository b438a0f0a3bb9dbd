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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.Constants;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.adapter.Detail60Adapter;
import com.quavitia.frame.dept.adapter.JingYingXiangMuAdapter;
import com.quavitia.frame.dept.adapter.LookPlateAdapter;
import com.quavitia.frame.dept.adapter.SingleBaohuoAdapter;
import com.quavitia.frame.dept.adapter.SingleYichangAdapter;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.bean.AbnormalMain_ByStore;
import com.quavitia.frame.dept.bean.DTTotalNoUploadBean;
import com.quavitia.frame.dept.bean.DetailOf60Bean;
import com.quavitia.frame.dept.bean.GetRefinement_ExchangeList;
import com.quavitia.frame.dept.bean.LookPlateListBean;
import com.quavitia.frame.dept.bean.NormSpeed;
import com.quavitia.frame.dept.bean.NormSpeedHistoryBean;
import com.quavitia.frame.dept.bean.Punish_DoSave;
import com.quavitia.frame.dept.bean.QueryStarGradeBean;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.ShopCheckItems;
import com.quavitia.frame.dept.bean.ShopVisit_DoSave;
import com.quavitia.frame.dept.bean.ShopVisit_ManageInfoBean;
import com.quavitia.frame.dept.bean.ShopVisit_Signin;
import com.quavitia.frame.dept.bean.ShopVisit_StoreInfo;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.SpotCheckByXundianBean;
import com.quavitia.frame.dept.bean.VisitPermissionBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.JsonUtil;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.widget.CustomDialog;
import com.quavitia.frame.dept.widget.CustomScrollView;
import com.quavitia.frame.dept.widget.ReMainDialog;
import com.quavitia.frame.dept.widget.SaleInforDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter callbacks so that abnormal rows, recommendation rows and board items hand
 * their clicks back to this fragment through jumpYichang, jumpBaohuo, reMain and onClickItem.
 */
public class LookUpSingleShopVisitFragment extends BaseFragment implements IOnBackPressed, SingleYichangAdapter.QingdanClick, SingleBaohuoAdapter.BaohuoQingdan, LookPlateAdapter.OnItemClickListener {

    private String[] mTabs = {"事务跟进"};
    private boolean IsQRCode;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_shopName)
    TextView mTvShopName;
    @Bind(R.id.shopZhu)
    TextView mShopZhu;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.shopZhang)
    TextView mShopZhang;
    @Bind(R.id.phoneZhang)
    TextView mPhoneZhang;
    @Bind(R.id.endDate)
    TextView mEndDate;
    @Bind(R.id.status)
    TextView mStatus;
    @Bind(R.id.kuncun1)
    TextView kuncun1;
    @Bind(R.id.kuncun2)
    TextView kuncun2;
    @Bind(R.id.kuncun3)
    TextView kuncun3;
    @Bind(R.id.xian)
    TextView mXian;
    @Bind(R.id.xian1)
    TextView mXian1;
    @Bind(R.id.xian2)
    TextView mXian2;
    @Bind(R.id.xian3)
    TextView mXian3;
    @Bind(R.id.xian4)
    TextView mXian4;
    @Bind(R.id.tv_zhibiao1)
    TextView mTvZhibiao1;
    @Bind(R.id.index_scroll_view)
    CustomScrollView mIndexScrollView;

    @Bind(R.id.LinearLayout_baohuo)
    LinearLayout mLinearLayoutBaohuo;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.iv_yichang)
    ImageView mIvYichang;
    @Bind(R.id.ll_yichang)
    LinearLayout mLlYichang;
    @Bind(R.id.rlv_yichang)
    RecyclerView mRlvYichang;
    @Bind(R.id.rl_yichang)
    RelativeLayout mRlYichang;
    @Bind(R.id.tv_baohuo)
    TextView mTvBaohuo;
    @Bind(R.id.iv_baohuo)
    ImageView mIvBaohuo;
    @Bind(R.id.ll_baohuo)
    LinearLayout mLlBaohuo;
    @Bind(R.id.rlv_baohuo)
    RecyclerView mRlvBaohuo;
    @Bind(R.id.rl_baohuo)
    RelativeLayout mRlBaohuo;
    @Bind(R.id.tv_zhibiao)
    TextView mTvZhibiao;
    @Bind(R.id.iv_zhibiao)
    ImageView mIvZhibiao;
    @Bind(R.id.ll_zhibiao)
    LinearLayout mLlZhibiao;

    @Bind(R.id.no_smoke_sale)
    TextView mNoSmokeSale;
    @Bind(R.id.no_smoke_index)
    TextView mNoSmokeIndex;
    @Bind(R.id.no_smoke_Completion_rate)
    TextView mNoSmokeCompletionRate;

    @Bind(R.id.outtake_sale)
    TextView mOuttakeSale;
    @Bind(R.id.outtake_index)
    TextView mOuttakeIndex;
    @Bind(R.id.outtake_Completion_rate)
    TextView mOuttakeCompletionRate;

    @Bind(R.id.out_sale)
    TextView mOutSale;
    @Bind(R.id.index)
    TextView mIndex;
    @Bind(R.id.Completion_rate)
    TextView mCompletionRate;


    @Bind(R.id.vip_sale)
    TextView mVipSale;
    @Bind(R.id.vip_index)
    TextView mVipIndex;
    @Bind(R.id.vip_Completion_rate)
    TextView mVipCompletionRate;

    @Bind(R.id.bm_sale)
    TextView mBmSale;
    @Bind(R.id.bm_index)
    TextView mBmIndex;
    @Bind(R.id.bm_Completion_rate)
    TextView mBmCompletionRate;

    @Bind(R.id.shopping_sale)
    TextView mShoppingSale;
    @Bind(R.id.shopping_index)
    TextView mShoppingIndex;
    @Bind(R.id.shopping_Completion_rate)
    TextView mShoppingCompletionRate;
    @Bind(R.id.tv_complete)
    TextView mTvComplete;
    @Bind(R.id.tv_task_percent)
    TextView mTvTaskPercent;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_start_check)
    RelativeLayout mTvStartCheck;
    @Bind(R.id.tv_check)
    TextView mTvCheck;
    @Bind(R.id.iv_zhibiao5)
    ImageView mIvZhibiao5;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_bm_sale)
    LinearLayout llBmSale;
    @Bind(R.id.ll_vip_sale)
    LinearLayout llVipSale;
    @Bind(R.id.ll_shopping_sale)
    LinearLayout llShoppingSale;
    @Bind(R.id.ll_outtake_sale)
    LinearLayout llOuttakeSale;
    @Bind(R.id.ll_no_smoke_sale)
    LinearLayout llNoSmokeSale;
    @Bind(R.id.ll_out_sale)
    LinearLayout llOutSale;
    @Bind(R.id.img_jingyingxiangmu)
    ImageView imgJingyingxiangmu;

    @Bind(R.id.kuncun_iv)
    ImageView kuncunIv;
    @Bind(R.id.TextView)
    TextView TextView;
    @Bind(R.id.rl_gexing)
    RelativeLayout mRlGexing;
    @Bind(R.id.tv_check11)
    TextView mTvCheck11;

    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.rb)
    RatingBar rb;
    @Bind(R.id.tv_df)
    TextView tvDf;
    @Bind(R.id.iv_60)
    ImageView iv60;
    @Bind(R.id.tv_60)
    TextView tv60;
    @Bind(R.id.rlv_60)
    RecyclerView rlv60;
    @Bind(R.id.tv_tasklist_status)
    TextView tvTasklistStatus;
    @Bind(R.id.rl_point_check)
    RelativeLayout rlPointCheck;
    @Bind(R.id.iv_tishi_yichang)
    ImageView ivTishiYichang;
    @Bind(R.id.iv_tishi_baohuo)
    ImageView ivTishiBaohuo;
    @Bind(R.id.iv_tishi_gexing)
    ImageView ivTishiGexing;
    @Bind(R.id.iv_tishi_check)
    ImageView ivTishiCheck;
    @Bind(R.id.tv_check112)
    TextView tvCheck112;
    @Bind(R.id.rlvLookPlate)
    RecyclerView rlvLookPlate;
    @Bind(R.id.rlLookPlate)
    RelativeLayout rlLookPlate;
    @Bind(R.id.tv_InvalidWarnReason)
    TextView tvInvalidWarnReason;
    @Bind(R.id.ll_yichang_permission)
    LinearLayout llYichangPermission;
    @Bind(R.id.ll_baohuo_permission)
    LinearLayout llBaohuoPermission;
    @Bind(R.id.ll_gexing_permission)
    LinearLayout llGexingPermission;
    @Bind(R.id.ll_check_permission)
    LinearLayout llCheckPermission;
    @Bind(R.id.ll_jingying_permission)
    LinearLayout llJingyingPermission;
    @Bind(R.id.rl_jiancha)
    RelativeLayout mRlJiancha;

    /**
     * Built in initView around abnormalData, the same list instance the abnormal response listener
     * refills, so notifyDataSetChanged is enough to redraw it.
     */
    private SingleYichangAdapter yichangAdapter;
    private List<AbnormalMain_ByStore.DataBean.RowsBean> abnormalData = new ArrayList<>();//异常数据的集合
    private SingleBaohuoAdapter baohuoAdapter;
    private Detail60Adapter detail60Adapter;
    private List<RecommendMain_ByStore.DataBean.RowsBean> baohuoData = new ArrayList<>();
    /**
     * True for view-only mode, read from the arguments in onCreate; it decides whether view or
     * operate permissions apply, hides the editing controls in initView, and selects Type 0
     * instead of 1 in every abnormal and recommendation request.
     */
    private boolean isLook = false;
    /**
     * Starts false and is written only when the exchange-list check in getBaoHuoPermission
     * answers; onEventMainThread reloads recommendations only while it is false.
     */
    private boolean mIsError;//获取是否有是保货权限接口的返回结果
    private SubscriberOnNextListener<RecommendMain_ByStore> recommendMainByStore;//巡店获取智能推荐信息
    private SubscriberOnNextListener<AbnormalMain_ByStore> abnormalMainByStore;//异常处理信息
    /**
     * Both numbers stay empty until the store info arrives, so a tap on either number before then
     * dials a tel: URI with no number in it.
     */
    private String zhuPhone = "";//门店店主的电话号码
    private String zhangPhone = "";//门店店长的电话号码
    /**
     * Refilled by each confirmed submit from the ShopCheckItems response; image lists are set on
     * its items before the penalty records are assembled from them.
     */
    private List<ShopCheckItems.DataBean.ResultBean.MainBean> data = new ArrayList<>();//业务拜访的检查项保存数据
    /**
     * Set from the spot-check count in onResume; the submit button queries the count again rather
     * than reading this flag.
     */
    private boolean isPointCheck = false;//点检是否已完成
    private SubscriberOnNextListener<RemainBean> mSubscriberOnNextListener;//消息提醒
    private String storeName;
    /**
     * Replaced by reference, not refilled, when a non-empty 60-day result arrives in get60Detail.
     */
    private List<DetailOf60Bean.DataBean.ResultBean> mlist60 = new ArrayList<>();
    private JingYingXiangMuAdapter mJYXMAdapter;
    private LookPlateAdapter lookPlateAdapter;
    /**
     * The same instance is handed to lookPlateAdapter; onClickItem indexes into it by position, so
     * its order must match the rows the adapter shows.
     */
    private List<LookPlateListBean.DataBean.ResultBean.MainBean> lookPlateList = new ArrayList<>();

    /**
     * Carries only the store name and the view-only flag; store code, visit ID and user are not
     * passed here and are read from the inherited fields mStoreCode, mVisitID and mUserID.
     */
    public static LookUpSingleShopVisitFragment newInstance(SingleVisitEvent singleVisitEvent) {
        Bundle args = new Bundle();
        args.putString("StoreName", singleVisitEvent.getStoreName());
        args.putBoolean("isLook", singleVisitEvent.isLook());
        LookUpSingleShopVisitFragment fragment = new LookUpSingleShopVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before initView and initData because both touch the bound views; initView
        // runs first so the adapters and response listeners exist before the requests from
        // initData and the click handlers use them.
        View view = inflater.inflate(R.layout.fragment_lookupsingle_shop_visit, container, false);
        // Records an operation log entry for this screen before anything is loaded.
        AddUserOpLogUtil.addUserOpLog(getActivity(), "经营信息");
        ButterKnife.bind(this, view);
        // Registered with each view and removed in onDestroyView, so the screen hears events again
        // when it comes back from a sub-screen.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before onCreateView, so storeName and isLook are set before initView hides controls
        // by mode. Without arguments both keep their defaults: a null name and operating mode.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeName = getArguments().getString("StoreName");
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("Single", "onDestroyView");
        // Pairs with the register call in onCreateView; registering the same subscriber twice
        // without this would make EventBus reject the second register.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Both this method and onEventMainThread take String, so every String posted on the default
     * bus reaches both; each ignores the values the other one handles.
     */
    @Subscribe
    public void onEvent(String event) {
        // Completion only moves one way: "1" sets 已完成 in black, and "0" shows 未完成 in red only when
        // the text is not already 已完成. Example: events 0, 1, 0 in that order end with 已完成.
        if (event.equals("1")) {
            mTvComplete.setText("已完成");
            mTvComplete.setTextColor(Color.BLACK);
        } else if (event.equals("0")) {
            if (!mTvComplete.getText().toString().equals("已完成")) {
                mTvComplete.setText("未完成");
                mTvComplete.setTextColor(Color.RED);
            }
        }
    }

    /**
     * Starts the 60-day and board requests, applies stored visit permissions, then sends the
     * store-info, target, business-item and star-grade requests; each response fills only its own
     * views, so their arrival order does not matter.
     */
    private void initData() {
        get60Detail();
        getLookPlateList();
        // Permissions come from preferences under VisitPermission as JSON; when the value is
        // absent or empty, every permission section keeps the visibility its layout gives it.
        String visitPermission = SpUtils.getString(getContext(), "VisitPermission", "");
        if (visitPermission != null && visitPermission.length() > 0) {
            VisitPermissionBean.DataBean dataBean;
            try {
                dataBean = JsonUtil.jsonToObject(visitPermission, VisitPermissionBean.DataBean.class);
            } catch (Exception e) {
                // A stored value that does not parse is rethrown as an APIException carrying code
                // 40002 and the raw text, which leaves initData and onCreateView instead of
                // falling back to showing every section.
                throw new APIException("40002", "数据异常" + visitPermission);
            }
            // Only the exact text "false" hides a section; null, "true" or any other value leaves
            // it visible. View-only mode checks the view permissions and can also hide the
            // business section, while operating mode checks the operate permissions of three
            // sections only.
            if (isLook) {
                if (TextUtils.equals("false", dataBean.get异常处理查看权限())) {
                    llYichangPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", dataBean.get智能推荐报货查看权限())) {
                    llBaohuoPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", dataBean.get个性处理查看权限())) {
                    llGexingPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", dataBean.get经营情况内查看权限())) {
                    llJingyingPermission.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.equals("false", dataBean.get异常处理操作权限())) {
                    llYichangPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", dataBean.get智能推荐报货操作权限())) {
                    llBaohuoPermission.setVisibility(View.GONE);
                }
                if (TextUtils.equals("false", dataBean.get个性处理操作权限())) {
                    llGexingPermission.setVisibility(View.GONE);
                }
            }
        }
        //巡店获取门店基本信息
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<ShopVisit_StoreInfo>() {
            @Override
            public void onNext(ShopVisit_StoreInfo shopVisit_storeInfo) {
                // The response is used only when isError is false. The request body nests the
                // store code as a JSON string under an empty key; for code S1 it reads
                // {"":"{\"ShopCode\":\"S1\"}"}.
                if (!shopVisit_storeInfo.isIsError()) {
                    mTvShopName.setText(mStoreCode);
                    // Only the first row is read, so the response must hold at least one row for
                    // this store.
                    ShopVisit_StoreInfo.DataBean.RowsBean data1 = shopVisit_storeInfo.getData().getRows().get(0);
                    mShopZhu.setText(data1.getStoreMasterName());
                    mPhone.setText(data1.getStoreMasterCellNumber());
                    mShopZhang.setText(data1.getStoreManagerName());
                    mPhoneZhang.setText(data1.getStoreManagerCellNumber());
                    // Underlining marks both numbers as tappable; the click listeners set further
                    // down in this method dial them.
                    mPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mPhone.getPaint().setAntiAlias(true);//抗锯齿
                    mPhoneZhang.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mPhoneZhang.getPaint().setAntiAlias(true);//抗锯齿
                    // Kept in fields because the click listeners run later and have no access to
                    // this row.
                    zhuPhone = data1.getStoreMasterCellNumber();
                    zhangPhone = data1.getStoreManagerCellNumber();
                    // The contract end is cut before the first "T", so a value like
                    // YYYY-MM-DDThh:mm:ss shows as YYYY-MM-DD; values without "T", including null,
                    // are shown as they come.
                    if (data1.getHeTongDaoQi() != null && data1.getHeTongDaoQi().contains("T")) {
                        mEndDate.setText(data1.getHeTongDaoQi().substring(0, data1.getHeTongDaoQi().indexOf("T")));
                    } else {
                        mEndDate.setText(data1.getHeTongDaoQi());
                    }
                    mStatus.setText(data1.getPeiSongZhuangTai());
                    // Each stock figure falls back to empty text when null or empty. The
                    // non-tobacco amount goes through SystemUtil.formatNum, and the stock days get
                    // the 天 suffix, so "12" shows as 12天.
                    if (data1.getFeiSmoke() != null && data1.getFeiSmoke().length() > 0) {
                        kuncun1.setText(SystemUtil.formatNum(data1.getFeiSmoke(), false));
                    } else {
                        kuncun1.setText("");
                    }
                    if (data1.getKuCunDays() != null && data1.getKuCunDays().length() > 0) {
                        kuncun2.setText(data1.getKuCunDays() + "天");
                    } else {
                        kuncun2.setText("");
                    }
                    if (data1.getXiaoPei() != null && data1.getXiaoPei().length() > 0) {
                        kuncun3.setText(data1.getXiaoPei());
                    } else {
                        kuncun3.setText("");
                    }
                    tvInvalidWarnReason.setText(data1.getInvalidWarnReason()); //无效预警原因

                } else {
                    Toast.makeText(getContext(), shopVisit_storeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures leave these views with their layout text and show no message.
            @Override
            public void onError(String code, String msg) {

            }
        }, getContext(), true), "StoreBusiness.Service.ShopVisit_StoreInfo", "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", ShopVisit_StoreInfo.class);

        //门店优绩情况
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeed>() {
            @Override
            public void onNext(NormSpeed shopVisit_storeInfo) {
                // Each metric group is a list of which only the first entry is read. An empty list
                // shows 暂无 in all three slots of that group, while a null field shows 暂无 in its
                // own slot only.
                if (!shopVisit_storeInfo.isIsError()) {
                    NormSpeed.DataBean.ResultBean normSpeed = shopVisit_storeInfo.getData().getResult();
                    // Time progress shows empty text, not 暂无, when the list is empty or the value
                    // is null.
                    if (normSpeed.getStatusZB().size() == 0) {
                        mTvTaskPercent.setText("");
                    } else {
                        mTvTaskPercent.setText((normSpeed.getStatusZB().get(0).getStatusZB()) == null ? "" : "时间进度:" + normSpeed.getStatusZB().get(0).getStatusZB());
                    }
                    if (normSpeed.getChuhuo().size() == 0) {
                        mOutSale.setText("出货:" + "暂无");
                        mIndex.setText("目标:" + "暂无");
                        mCompletionRate.setText("完成率:" + "暂无");
                    } else {
                        mOutSale.setText((normSpeed.getChuhuo().get(0).getCh()) == null ? "出货:" + "暂无" : "出货:" + normSpeed.getChuhuo().get(0).getCh());
                        mIndex.setText((normSpeed.getChuhuo().get(0).getZb()) == null ? "目标:" + "暂无" : "目标:" + normSpeed.getChuhuo().get(0).getZb());
                        // Completion rates get a % suffix after the value, so a rate of "85" shows
                        // as 完成率:85%.
                        mCompletionRate.setText((normSpeed.getChuhuo().get(0).getRate()) == null ? "完成率:" + "暂无" : "完成率:" + normSpeed.getChuhuo().get(0).getRate() + "%");
                    }
                    if (normSpeed.getFYXS().size() == 0) {
                        mNoSmokeSale.setText("非/含烟:" + "暂无");
                        mNoSmokeIndex.setText("非烟目标:" + "暂无");
                        mNoSmokeCompletionRate.setText("完成率:" + "暂无");
                    } else {
                        // Both amounts fall back separately: a null non-tobacco amount with a
                        // total of "120" shows 非/含烟:暂无/120.
                        mNoSmokeSale.setText("非/含烟:" + ((normSpeed.getFYXS().get(0).getNoxse()) == null ? "暂无" : normSpeed.getFYXS().get(0).getNoxse()) + "/" + ((normSpeed.getFYXS().get(0).getRjxse()) == null ? "暂无" : normSpeed.getFYXS().get(0).getRjxse()));
                        mNoSmokeIndex.setText((normSpeed.getFYXS().get(0).getNoxsezb()) == null ? "非烟目标:" + "暂无" : "非烟目标:" + normSpeed.getFYXS().get(0).getNoxsezb());
                        mNoSmokeCompletionRate.setText((normSpeed.getFYXS().get(0).getNoxsezbwcl()) == null ? "完成率:" + "暂无" : "完成率:" + normSpeed.getFYXS().get(0).getNoxsezbwcl() + "%");
                    }

                    if (normSpeed.getHYJY().size() == 0) {
                        mVipSale.setText("会员交易:" + "暂无");
                        mVipIndex.setText("目标:" + "暂无");
                        mVipCompletionRate.setText("完成率:" + "暂无");
                    } else {
                        // All three member-transaction values, including the amount itself, get a
                        // % suffix.
                        mVipSale.setText((normSpeed.getHYJY().get(0).getMember_xsezb()) == null ? "会员交易:" + "暂无" : "会员交易:" + normSpeed.getHYJY().get(0).getMember_xsezb() + "%");
                        mVipIndex.setText((normSpeed.getHYJY().get(0).getMember_target()) == null ? "目标:" + "暂无" : "目标:" + normSpeed.getHYJY().get(0).getMember_target() + "%");
                        mVipCompletionRate.setText((normSpeed.getHYJY().get(0).getMember_finish_rate()) == null ? "完成率:" + "暂无" : "完成率:" + normSpeed.getHYJY().get(0).getMember_finish_rate() + "%");
                    }

                    if (normSpeed.getBM().size() == 0) {
                        mBmSale.setText("便民交易:" + "暂无");
                        mBmIndex.setText("半月档销售占比:" + "暂无");
                        mBmCompletionRate.setText("完成率:" + "暂无");
                    } else {
                        mBmSale.setText((normSpeed.getBM().get(0).getSjjybs()) == null ? "便民交易:" + "暂无" : "便民交易:" + normSpeed.getBM().get(0).getSjjybs());
                        // The convenience group's second slot shows the half-month sales share
                        // with a % suffix instead of a target.
                        mBmIndex.setText((normSpeed.getBM().get(0).getBydzb()) == null ? "半月档销售占比:" + "暂无" : "半月档销售占比:" + normSpeed.getBM().get(0).getBydzb() + "%");
                        mBmCompletionRate.setText((normSpeed.getBM().get(0).getRate()) == null ? "完成率:" + "暂无" : "完成率:" + normSpeed.getBM().get(0).getRate() + "%");
                    }

                    if (normSpeed.getSC().size() == 0) {
                        mShoppingSale.setText("商城销售:" + "暂无");
                        mShoppingIndex.setText("目标:" + "暂无");
                        mShoppingCompletionRate.setText("完成率:" + "暂无");
                    } else {
                        // The mall sale and target are shown without a suffix; only the completion
                        // rate gets %.
                        mShoppingSale.setText("商城销售:" + ((normSpeed.getSC().get(0).getSc_dde()) == null ? "暂无" : normSpeed.getSC().get(0).getSc_dde()));
                        mShoppingIndex.setText((normSpeed.getSC().get(0).getMember_target()) == null ? "目标:" + "暂无" : "目标:" + normSpeed.getSC().get(0).getMember_target());
                        mShoppingCompletionRate.setText((normSpeed.getSC().get(0).getMember_finish_rate()) == null ? "完成率:" + "暂无" : "完成率:" + normSpeed.getSC().get(0).getMember_finish_rate() + "%");
                    }

                    if (normSpeed.getWM().size() == 0) {
                        mOuttakeSale.setText("外卖销售额:" + "暂无");
                        mOuttakeIndex.setText("自营外卖:" + "暂无");
                        mOuttakeCompletionRate.setText("第三方外卖:" + "暂无");
                    } else {
                        // The takeout group's three slots show total, self-run and third-party
                        // takeout amounts, none with a % suffix, even though the third reuses the
                        // completion-rate view.
                        mOuttakeSale.setText("外卖销售额:" + ((normSpeed.getWM().get(0).getWm_all_dde()) == null ? "暂无" : normSpeed.getWM().get(0).getWm_all_dde()));
                        mOuttakeIndex.setText((normSpeed.getWM().get(0).getZywm_dde()) == null ? "自营外卖:" + "暂无" : "自营外卖:" + normSpeed.getWM().get(0).getZywm_dde());
                        mOuttakeCompletionRate.setText((normSpeed.getWM().get(0).getD3fwm_dde()) == null ? "第三方外卖:" + "暂无" : "第三方外卖:" + normSpeed.getWM().get(0).getD3fwm_dde());
                    }

                } else {
                    Toast.makeText(getContext(), shopVisit_storeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), false), "StoreBusiness.Service.NormSpeed", "{\"jsonRequest\":\"{\\\"StoreCode\\\":\\\"" + mStoreCode + "\\\"}\"}", NormSpeed.class);
        //经营项目数据
        retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_ManageInfoBean>(new SubscriberOnNextListener<ShopVisit_ManageInfoBean>() {
            @Override
            public void onNext(ShopVisit_ManageInfoBean data) {
                // The business-item list goes straight into mJYXMAdapter, which initView created;
                // an error response leaves the adapter as it was.
                if (!data.isIsError()) {
                    List<ShopVisit_ManageInfoBean.DataBean> datas = data.getData();
                    mJYXMAdapter.setData(datas);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        }, getContext(), false), "StoreBusiness.Service.ShopVisit_ManageInfo", "{\"ShopCode\":\"" + mStoreCode + "\"}", ShopVisit_ManageInfoBean.class);

        //打电话问询电话号码
        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission at run time. Without it, the tap only requests the permission with
                // Constants.CALL_PHONE_PERMISSION_CODE and places no call, so the user taps again
                // once it is granted.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + zhuPhone));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //1 是否已经拒绝过申请权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) (getContext()), Manifest.permission.CALL_PHONE)) {
                        //表示权限请求被拒绝
                        Toast.makeText(getContext(), "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((Activity) (getContext()), new String[]{Manifest.permission.CALL_PHONE, }, Constants.CALL_PHONE_PERMISSION_CODE);
                    }
                    //2申请权限
                    ActivityCompat.requestPermissions((Activity) (getContext()), new String[]{Manifest.permission.CALL_PHONE, }, Constants.CALL_PHONE_PERMISSION_CODE);
                } else {
                    startActivity(intent);
                }
            }
        });
        // Same flow as the owner's number, dialing the manager's number held in zhangPhone.
        mPhoneZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + zhangPhone));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //1 是否已经拒绝过申请权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) (getContext()), Manifest.permission.CALL_PHONE)) {
                        //表示权限请求被拒绝
                        Toast.makeText(getContext(), "权限请求已经被取消提醒", Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions((Activity) (getContext()), new String[]{Manifest.permission.CALL_PHONE, }, Constants.CALL_PHONE_PERMISSION_CODE);
                    }
                    //2申请权限
                    ActivityCompat.requestPermissions((Activity) (getContext()), new String[]{Manifest.permission.CALL_PHONE, }, Constants.CALL_PHONE_PERMISSION_CODE);
                } else {
                    startActivity(intent);
                }
            }
        });
        // Passes false as the ProgressSubscriber flag; see getDTTotalNoUpload for how the response
        // is handled.
        getDTTotalNoUpload(false);//获取代透测数据
        //门店星级
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<QueryStarGradeBean>() {
            @Override
            public void onNext(QueryStarGradeBean user) {
                if (!user.isIsError()) {
                    // Only the five exact grade texts map to 1 to 5 stars; any other text, or
                    // null, leaves the bar at 0. Example: 三星级 gives a rating of 3.0.
                    String xingji = user.getData().getXingji();
                    float xj = 0;
                    if ("一星级".equals(xingji)) {
                        xj = 1;
                    } else if ("二星级".equals(xingji)) {
                        xj = 2;
                    } else if ("三星级".equals(xingji)) {
                        xj = 3;
                    } else if ("四星级".equals(xingji)) {
                        xj = 4;
                    } else if ("五星级".equals(xingji)) {
                        xj = 5;
                    }
                    rb.setRating(xj);
                    // The score text is shown beside the stars as it comes, with no formatting.
                    tvDf.setText(user.getData().getZdf());
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        }, getContext(), true), "HDStoreApp.Service.QueryStarGrade", "{\"shopcode\":\"" + mStoreCode + "\",\"settle\":\"\"}", QueryStarGradeBean.class);

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including after the point-check web page opened by
        // rl_point_check, so the task-list status is fetched fresh each time.
        super.onResume();
        //判断点检状态
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
            @Override
            public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                if (!spotCheckByXundianBean.isIsError()) {
                    Log.i("netWork", "判断点检是否已提交的count:" + spotCheckByXundianBean.getData().getResult().getCount());
                    // A positive count means items are still open: a count of 3 gives 未完成 in red,
                    // and 0 gives 已完成 in black.
                    if (spotCheckByXundianBean.getData().getResult().getCount() > 0) {
                        isPointCheck = false;//未完成
                        tvTasklistStatus.setTextColor(Color.RED);
                        tvTasklistStatus.setText("未完成");
                    } else {
                        isPointCheck = true;//已完成
                        tvTasklistStatus.setTextColor(Color.BLACK);
                        tvTasklistStatus.setText("已完成");
                    }
                } else {
                    Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "StoreBusiness.Service.SpotCheckByXundian", "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", SpotCheckByXundianBean.class);

    }

    /**
     * Builds the three shared response listeners, hides editing controls in view-only mode, starts
     * the first abnormal and recommendation loads, and wires the lists to adapters that share the
     * fields' list instances.
     */
    private void initView() {
        ShopCheckFragment shopCheckFragment = new ShopCheckFragment();
        recommendMainByStore = new SubscriberOnNextListener<RecommendMain_ByStore>() {

            @Override
            public void onNext(RecommendMain_ByStore data) {
                if (!data.isIsError()) {
                    // Rows replace the list: the view is rebuilt (and reloads) after each sub-screen.
                    baohuoData.clear();
                    // clear and addAll keep the same list instance that baohuoAdapter was built
                    // with; assigning a new list here would leave the adapter showing the old one.
                    baohuoData.addAll(data.getData().getRows());
                    baohuoAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        abnormalMainByStore = new SubscriberOnNextListener<AbnormalMain_ByStore>() {

            @Override
            public void onNext(AbnormalMain_ByStore data) {
                if (!data.isIsError()) {
                    // Replaces as well, for the same reason.
                    abnormalData.clear();
                    // Same instance rule as the recommendation list, here for the list held by
                    // yichangAdapter.
                    abnormalData.addAll(data.getData().getRows());
                    yichangAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shared by the four tip icons in onViewClicked. An empty reminder list shows nothing;
        // otherwise only the first reminder's text appears in a ReMainDialog.
        mSubscriberOnNextListener = new SubscriberOnNextListener<RemainBean>() {

            @Override
            public void onNext(RemainBean data) {
                if (!data.isIsError()) {
                    if (data.getData().size() != 0) {
                        ReMainDialog reMainDialog = new ReMainDialog(getContext(), data.getData().get(0).getContext());
                        reMainDialog.show();
                    }
                } else {
                    Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        };
        // View-only mode hides the start-check, inspection, submit, personal-handling and
        // check-permission controls, so none of those paths can be reached in that mode.
        if (isLook) {
            mTvStartCheck.setVisibility(View.GONE);

            mRlJiancha.setVisibility(View.GONE);

            mBtnSubmit.setVisibility(View.GONE);
            mRlGexing.setVisibility(View.GONE);
            llCheckPermission.setVisibility(View.GONE);
            //查看状态下的签到
            retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisit_Signin>(new SubscriberOnNextListener<ShopVisit_Signin>() {
                @Override
                public void onNext(ShopVisit_Signin data) {
                    // The abnormal and recommendation loads are chained inside this success branch
                    // because their bodies need the visit ID this sign-in returns; an error
                    // response starts neither of them and shows nothing.
                    if (!data.isIsError()) {
                        String VisitID = data.getData();
                        Log.i("VisitID", "查看经营情况签到" + VisitID);
                        // The ID is stored both in preferences under VisitID, which the submit
                        // flow reads, and in mVisitID, which the other requests read.
                        SpUtils.putString(getContext(), "VisitID", VisitID);
                        mVisitID = VisitID;
                        /*异常处理的进去巡店时查询异常处理的信息*/
                        retrofitUtil.getHttpBean(new ProgressSubscriber(abnormalMainByStore, getContext(), false), "StoreBusiness.Service.AbnormalMain_ByStore",
                                " {\"\":\"{\\\"VisitID\\\": \\\"" + VisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", AbnormalMain_ByStore.class);
                        getBaoHuoPermission();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }, getContext(), false), "StoreBusiness.Service.ShopVisit_Signin", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"OPT\\\":\\\"-1\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\"}\"}", ShopVisit_Signin.class);
        } else {
            // Operating mode uses the mVisitID already set and loads the abnormal list with Type 1
            // straight away, with no sign-in first.
            Log.i("VisitID", "扫码成功或者不用扫码的进去巡店----");
            /*异常处理的进去巡店时查询异常处理的信息*/
            retrofitUtil.getHttpBean(new ProgressSubscriber(abnormalMainByStore, getContext(), false), "StoreBusiness.Service.AbnormalMain_ByStore",
                    " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", AbnormalMain_ByStore.class);
            getBaoHuoPermission();
        }

        // Rows of the recommendation list report clicks back through this fragment's jumpBaohuo,
        // and rows of the abnormal list through jumpYichang.
        baohuoAdapter = new SingleBaohuoAdapter(MainActivity.getInstance(), baohuoData, isLook, this);
        // Vertical scrolling is switched off so these lists lay out in full inside the outer
        // scroll view and do not scroll on their own; each list gets its own manager instance.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The board list keeps a normal scrolling layout manager; its item clicks come back to
        // onClickItem.
        lookPlateAdapter = new LookPlateAdapter(MainActivity.getInstance());
        rlvLookPlate.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvLookPlate.setAdapter(lookPlateAdapter);
        lookPlateAdapter.setOnItemClickListener(this);


        mRlvBaohuo.setLayoutManager(layoutManager);
        mRlvBaohuo.setAdapter(baohuoAdapter);

        yichangAdapter = new SingleYichangAdapter(MainActivity.getInstance(), abnormalData, isLook, this);

        mRlvYichang.setLayoutManager(layoutManager2);
        mRlvYichang.setAdapter(yichangAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mJYXMAdapter is assigned here, before the business-item response from initData needs it.
        mRecyclerView.setAdapter(mJYXMAdapter = new JingYingXiangMuAdapter(activity));
    }


    /**
     * Sets the two reminder icons that are not in the OnClick list. Each sends GetReminder with
     * its own fixed MenuNo and shows the first reminder, if any, in a ReMainDialog.
     */
    private void initListener() {
        kuncunIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<RemainBean>() {

                    @Override
                    public void onNext(RemainBean data) {
                        if (!data.isIsError()) {
                            if (data.getData().size() != 0) {
                                ReMainDialog reMainDialog = new ReMainDialog(getContext(), data.getData().get(0).getContext());
                                reMainDialog.show();
                            }
                        } else {
                            Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                }, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"BE0CCAE5-63E0-4EA6-AD51-56CAC073F94E\"}", RemainBean.class);

            }
        });
        //经营项目内的温馨提醒接口调用
        imgJingyingxiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<RemainBean>() {

                    @Override
                    public void onNext(RemainBean data) {
                        if (!data.isIsError()) {
                            if (data.getData().size() != 0) {
                                ReMainDialog reMainDialog = new ReMainDialog(getContext(), data.getData().get(0).getContext());
                                reMainDialog.show();
                            }
                        } else {
                            Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                }, getContext(), true), "StoreBusiness.Service.GetReminder", "{\"CompanyCode\":\"" + mCompanyCode + "\",\"MenuNo\":\"C6AE6D63-E502-480A-A073-5F2E2B00044F\"}", RemainBean.class);
            }
        });
    }

    /**
     * Requests the count of items not yet uploaded and the amount at risk for this store;
     * isShowDialog is passed through unchanged as the ProgressSubscriber flag.
     */
    private void getDTTotalNoUpload(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DTTotalNoUploadBean>() {

            @Override
            public void onNext(DTTotalNoUploadBean bean) {
                // A null or error response is thrown as an APIException out of onNext instead of
                // shown as a toast, so the failure goes to whatever invoked the listener.
                if (bean == null) {
                    throw new APIException("", "获取历史记录失败,请稍后再试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                DTTotalNoUploadBean.DataBean data = bean.getData();
                if (data != null) {
                    String desc1 = "有<font color='#F5A23C'>" + (int) (data.getTotalNoUploadImg()) + "</font>" + "件未上传";
                    String desc2 = "即将损失金额<font color='#E36955'>" + data.getTotalLoseMoney() + "</font>";

                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // Here jsonRequest holds a nested JSON object, unlike the NormSpeed body where jsonRequest
        // holds an escaped JSON string.
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), isShowDialog), "ShopApp.Service.DTTotalNoUpload", tbBiz, DTTotalNoUploadBean.class);
    }

    /**
     * 判断当前用户是否有保货权限
     */
    private void getBaoHuoPermission() {
        // Any position other than 指导员 sees the recommendation section and loads it at once; only
        // 指导员 goes through the exchange-list check below.
        if (!"指导员".equals(AppManager.getInstance().getPosiName())) {
            mLinearLayoutBaohuo.setVisibility(View.VISIBLE);

            // Type 0 in view-only mode and Type 1 in operating mode, matching the abnormal
            // requests sent in initView.
            if (isLook) {//判断好后再请求智能推荐的
                retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), false), "StoreBusiness.Service.RecommendMain_ByStore",
                        " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);

            } else {
                retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), false), "StoreBusiness.Service.RecommendMain_ByStore",
                        " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
            }
            // Returning here keeps a non-指导员 user from also sending the exchange-list check.
            return;

        }

        // 查询指导员是否有保货权限
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<GetRefinement_ExchangeList>() {
            @Override
            public void onNext(GetRefinement_ExchangeList data) {

                // The result is kept in mIsError for onEventMainThread. When the check reports an
                // error, the section keeps its layout visibility and no recommendations load.
                mIsError = data.isIsError();
                if (!mIsError) {

                    mLinearLayoutBaohuo.setVisibility(View.VISIBLE);
                    if (isLook) {//判断好后再请求智能推荐的
                        retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), false), "StoreBusiness.Service.RecommendMain_ByStore",
                                " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);

                    } else {
                        retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), false), "StoreBusiness.Service.RecommendMain_ByStore",
                                " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
                    }
                }

            }

            @Override
            public void onError(String code, String msg) {
                // A failed call shows the message, leaves mIsError unchanged and loads nothing.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), false), "HDStoreApp.Service.GetRefinement_ExchangeList", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", GetRefinement_ExchangeList.class);

    }

    @OnClick({R.id.iv_baohuo, R.id.rl_gexing, R.id.tv_start_check, R.id.btn_submit, R.id.tv_detail, R.id.ll_out_sale,
            R.id.ll_no_smoke_sale, R.id.ll_outtake_sale, R.id.ll_vip_sale, R.id.ll_bm_sale, R.id.ll_shopping_sale,
            R.id.iv_zhibiao5, R.id.iv_60, R.id.iv_tishi_yichang, R.id.iv_tishi_baohuo, R.id.iv_tishi_gexing, R.id.iv_tishi_check, R.id.rl_point_check})
    public void onViewClicked(View view) {
        // One handler serves every id listed in the annotation. Collapsible sections swap the
        // arrow to jiantouup when hidden and jiantoudown when shown; a view that is INVISIBLE
        // matches neither branch and stays as it is.
        switch (view.getId()) {
            case R.id.iv_baohuo:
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
            case R.id.tv_start_check://业务拜访
                ((MainActivity) getActivity()).replaceFragment(ShopCheckFragment.newInstance());//跳转到业务拜访
                break;
            // Submit re-checks the spot-check count first; open items block it with a message and
            // no confirm dialog appears.
            case R.id.btn_submit://提交

                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<SpotCheckByXundianBean>() {
                    @Override
                    public void onNext(SpotCheckByXundianBean spotCheckByXundianBean) {
                        if (!spotCheckByXundianBean.isIsError()) {
                            if (spotCheckByXundianBean.getData().getResult().getCount() > 0) {
                                Toast.makeText(getContext(), "请先提交工作任务清单", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // setCancelable(false) means tapping outside or pressing Back cannot
                            // dismiss the dialog, so the user must pick 确认 or 取消.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext()).setTitle("提示")
                                    .setMessage("提交即完成巡店,并生成报告（提醒门店评价）,请确认!")
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Fresh builders are made on each confirm, so records
                                            // never carry over from an earlier attempt.
                                            StringBuilder sbdetail = new StringBuilder();
                                            StringBuilder sbpic = new StringBuilder();
                                            /*业务拜访的提交接口*/
                                            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<ShopCheckItems>() {

                                                @Override
                                                public void onNext(ShopCheckItems shopCheckItems) {
                                                    // The check items are fetched with the VisitID
                                                    // stored in preferences, not mVisitID; an error
                                                    // response stops the submit with its message.
                                                    if (!shopCheckItems.isIsError()) {
                                                        String detail = "";
                                                        String picList = "";
                                                        // Cleared first so repeated confirms do not pile up
                                                        // items from earlier responses.
                                                        data.clear();
                                                        data.addAll(shopCheckItems.getData().getResult().getMain());
                                                        Log.i("data", data.size() + "");
                                                        for (ShopCheckItems.DataBean.ResultBean.MainBean data1 : data) {
                                                            // LastUrl is a comma-separated list: "a,b" gives two
                                                            // images and "a" gives one, while an empty string
                                                            // sets no image list.
                                                            if (data1.getLastUrl() != null) {
                                                                if (data1.getLastUrl().contains(",")) {
                                                                    List<String> list = new ArrayList<>();
                                                                    list.addAll(Arrays.asList(data1.getLastUrl().split(",")));
                                                                    data1.setImageList(list);
                                                                } else {
                                                                    if (data1.getLastUrl().length() > 0) {
                                                                        List<String> list = new ArrayList<>();
                                                                        list.add(data1.getLastUrl());
                                                                        data1.setImageList(list);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Runs after the image lists are set above. Only
                                                        // items rated 1 to 4 stars with a punishment type
                                                        // become penalty records; ratings of 5 or 0 are
                                                        // skipped, as is any item with an empty type.
                                                        for (int i = 0; i < data.size(); i++) {

                                                            if (data.get(i).getStarRatingLevel() < 5 && data.get(i).getStarRatingLevel() > 0) {
                                                                if (data.get(i).getPunishmentType() == null || data.get(i).getPunishmentType().length() <= 0) {
                                                                } else {
                                                                    // Replacements run over the whole text, so "整改,培训"
                                                                    // becomes "0,2" and words not in the four
                                                                    // replacements pass through unchanged.
                                                                    String punishmenttype = data.get(i).getPunishmentType().replace("整改", "0").replace("收取违约金", "1").replace("培训", "2").replace("解除合同", "3");
                                                                    // Records are loose JSON with unquoted keys and
                                                                    // single-quoted values, each followed by a comma;
                                                                    // IsReChange is always 'true'.
                                                                    sbdetail.append("{VisitCheckId:\'" + data.get(i).getItemId() + "\',BreakPromiseTypeId:\'" + data.get(i).getID() + "\',BreakPromiseReason:\'" + data.get(i).getLastReason() + "\',BreakPromiseMoney:\'" + data.get(i).getPunishmentMoney() + "\',IsReChange:\'true\',ReChangeTime:\'" + data.get(i).getDueTime() + "\',Remark:\'" + data.get(i).getLastDescription() + "\',PunishType:\'" + punishmenttype + "\'},");
                                                                    for (int h = 0; h < data.get(i).getImageList().size(); h++) {
                                                                        // Picture URL and name are wrapped in
                                                                        // backslash-escaped double quotes; the name is the
                                                                        // item name plus the image index, so the first image
                                                                        // of an item named Door is Door0.jpg.
                                                                        sbpic.append("{VisitCheckId:\'" + data.get(i).getItemId() + "\',PictureUrl:\\\"" + data.get(i).getImageList().get(h) + "\\\",PictureName:\\\"" + data.get(i).getName() + h + ".jpg\\\"},");
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The trailing comma after the last record is cut
                                                        // off, so two records join as {..},{..} inside the
                                                        // [] of the Punish_DoSave body.
                                                        if (!("".equals(sbdetail.toString()))) {
                                                            detail = sbdetail.toString().substring(0, sbdetail.toString().length() - 1);
                                                        }
                                                        if (!("".equals(sbpic.toString()))) {
                                                            picList = sbpic.toString().substring(0, sbpic.toString().length() - 1);
                                                        }
                                                        // Without penalty records the visit is saved
                                                        // directly. Otherwise Punish_DoSave must succeed
                                                        // before ShopVisit_DoSave runs, and a failure at
                                                        // either step stops the chain with a toast.
                                                        if (detail == null || detail.length() <= 0) {// 不需要返回的
                                                            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<ShopVisit_DoSave>() {
                                                                @Override
                                                                public void onNext(ShopVisit_DoSave data) {
                                                                    if (!data.isIsError()) {
                                                                        Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                                                                        // The screen is left only after a successful save;
                                                                        // this path shows the server's own message.
                                                                        getFragmentManager().popBackStack();
                                                                    } else {
                                                                        Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String code, String msg) {
                                                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }, getContext(), true), "StoreBusiness.Service.ShopVisit_DoSave", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"VisitID\\\":\\\"" + SpUtils.getString(getContext(), "VisitID", "") + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\"}\"}", ShopVisit_DoSave.class);
                                                        } else {//需要返回处理的
                                                            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<Punish_DoSave>() {
                                                                @Override
                                                                public void onNext(Punish_DoSave data) {
                                                                    if (!data.isIsError()) {
                                                                        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<ShopVisit_DoSave>() {
                                                                            @Override
                                                                            public void onNext(ShopVisit_DoSave data) {
                                                                                if (!data.isIsError()) {
                                                                                    // The penalty path shows a fixed success text
                                                                                    // instead of the server message before leaving.
                                                                                    Toast.makeText(getContext(), "提交成功！", Toast.LENGTH_SHORT).show();
                                                                                    getFragmentManager().popBackStack();
                                                                                } else {
                                                                                    Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(String code, String msg) {
                                                                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                                            }
                                                                        }, getContext(), true), "StoreBusiness.Service.ShopVisit_DoSave", " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"VisitID\\\":\\\"" + SpUtils.getString(getContext(), "VisitID", "") + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\"}\"}", ShopVisit_DoSave.class);
                                                                    } else {
                                                                        Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(String code, String msg) {
                                                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }, getContext(), false), "StoreBusiness.Service.Punish_DoSave", " {\"\":\"{StoreCode:\'" + mStoreCode + "\',Details:[" + detail + "],PictureList:[" + picList + "],UserID:\'" + mUserID + "\',UserName:\'" + mUserName + "\',CompanyCode:\'" + mCompanyCode + "\'}\"}", Punish_DoSave.class);
                                                        }
                                                    } else {
                                                        Toast.makeText(getContext(), shopCheckItems.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(String code, String msg) {
                                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }, getContext(), true), "StoreBusiness.Service.ShopCheckItems", "{CompanyCode: \"" + mCompanyCode + "\", ShopCode : \"" + mStoreCode + "\", VisitID: \"" + SpUtils.getString(getContext(), "VisitID", "") + "\"}", ShopCheckItems.class);
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).setCancelable(false);
                            builder1.show();
                        } else {
                            Toast.makeText(getContext(), spotCheckByXundianBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.SpotCheckByXundian", "{\"jsonRequest\":\"{\\\"ShopVisitId\\\":\\\"" + mVisitID + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"}\"}", SpotCheckByXundianBean.class);
                break;
            // Opens the store star page in the web view with the store code, company code and
            // mStoreName in its query, going through the host rewriting in jump2CaiTian.
            case R.id.tv_detail://代透测详情页面跳转
                jump2CaiTian("https://workapp.example/office/web.html#/web/shopstarmain?ShopCode=" + mStoreCode + "&CompanyCode=" + mCompanyCode + "&ShopName=" + mStoreName);
                break;
            case R.id.ll_out_sale://出货历史接口
                // Each sales row asks NormSpeedHistory for the last 12 months with its own SchType
                // code and shows the result in a SaleInforDialog titled for that row; the five
                // rows after this one differ only in code and title.
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "出货");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"chuhuo\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_no_smoke_sale://非含烟交易额点击事件
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "非烟");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"FYXS\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_outtake_sale://外卖销售额点击事件
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "外卖");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"WM\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_vip_sale://会员销售点击事件
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "会员交易");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"HYJY\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_bm_sale://便民销售点击事件
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "便民交易");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"BM\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.ll_shopping_sale://商城销售点击事件
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<NormSpeedHistoryBean>() {
                    @Override
                    public void onNext(NormSpeedHistoryBean normSpeedHistoryBean) {
                        SaleInforDialog saleInforDialog = new SaleInforDialog(getContext(), normSpeedHistoryBean, "商城销售");
                        saleInforDialog.show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.NormSpeedHistory", "{ \"StoreCode\": \"" + mStoreCode + "\", \"LoginUser\": \"" + mUserID + "\", \"SchType\": \"SC\", \"RecentMon\": 12 }", NormSpeedHistoryBean.class);
                break;
            case R.id.iv_zhibiao5://经营项目
                // Toggles the business-item list, using the same arrow rule as the other
                // collapsible sections.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                    mIvZhibiao5.setImageResource(R.drawable.jiantouup);
                } else if (mRecyclerView.getVisibility() == View.GONE) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mIvZhibiao5.setImageResource(R.drawable.jiantoudown);
                }
                break;
            case R.id.iv_60:
                // This arrow toggles mRlYichang and swaps the image on iv60.
                if (mRlYichang.getVisibility() == View.VISIBLE) {
                    mRlYichang.setVisibility(View.GONE);
                    iv60.setImageResource(R.drawable.jiantouup);
                } else if (mRlYichang.getVisibility() == View.GONE) {
                    mRlYichang.setVisibility(View.VISIBLE);
                    iv60.setImageResource(R.drawable.jiantoudown);
                }
                break;
            case R.id.iv_tishi_yichang:
                // The four tip icons share mSubscriberOnNextListener and differ only by MenuNo.
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"F031E09E-C77E-4820-95BE-9D98C364F209\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_baohuo:
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"25525A92-CBA1-4F35-A251-282FDBE91CB4\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_gexing:
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"CDACA721-1BE7-488D-973E-407CB922C94A\"}", RemainBean.class);
                break;
            case R.id.iv_tishi_check:
                retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"8E942EF9-EAEC-4D81-916E-5249EEED7DCF\"}", RemainBean.class);
                break;

            case R.id.rl_point_check: //点检页面
                // The point-check page gets the current mVisitID and store code; onResume
                // refreshes the task-list status when the user comes back.
                jump2CaiTian("https://workapp.example/office/web.html#/web/pointchecktasklist?Platform=XundianApp&ShopVisitId=" + mVisitID + "&ShopCode=" + mStoreCode);
                break;

        }
    }

    /*智能推荐，异常处理跳转和数据的刷新列表之后的对应刷新*/
    @Subscribe
    public void onEventMainThread(String event) {
        // A plain @Subscribe delivers on the posting thread, whatever the method name.
        // Recommendations reload only when the adapter exists, mIsError is false and the position
        // is not 指导员, so a 指导员 never reloads here even with exchange permission.
        if (baohuoAdapter != null && "BaoHuoDataChange".equals(event)) {//智能推荐
            if (!mIsError) {//有保货权限
                if (!"指导员".equals(AppManager.getInstance().getPosiName())) {

                    // Cleared before the request, so the list empties until the reload arrives.
                    baohuoData.clear();
                    // Same Type choice as the first load: 0 in view-only mode, 1 in operating
                    // mode.
                    if (isLook) {
                        retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore",
                                " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", RecommendMain_ByStore.class);

                    } else {

                        retrofitUtil.getHttpBean(new ProgressSubscriber(recommendMainByStore, getContext(), true), "StoreBusiness.Service.RecommendMain_ByStore",
                                " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", RecommendMain_ByStore.class);
                    }
                }
            }
        }
        // Abnormal rows reload with no position or permission check, as long as the adapter
        // exists.
        if (yichangAdapter != null && "abnormalDataChange".equals(event)) {//异常处理
            // Cleared before the request as well.
            abnormalData.clear();
            if (isLook) {
                retrofitUtil.getHttpBean(new ProgressSubscriber(abnormalMainByStore, getContext(), false), "StoreBusiness.Service.AbnormalMain_ByStore",
                        " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}\"}", AbnormalMain_ByStore.class);

            } else {
                retrofitUtil.getHttpBean(new ProgressSubscriber(abnormalMainByStore, getContext(), false), "StoreBusiness.Service.AbnormalMain_ByStore",
                        " {\"\":\"{\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}\"}", AbnormalMain_ByStore.class);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // View-only mode leaves at once; operating mode asks first, and 否 has no listener, so it
        // only closes the dialog.
        if (isLook) {
            getFragmentManager().popBackStack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("温馨提示:");
            builder.setMessage("是否确认退出?");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getFragmentManager().popBackStack();
                }
            });
            builder.setNegativeButton("否", null);
            builder.show();
        }
    }


    @Override
    public boolean onBackPressed() {
        // Returns true for every back press, whatever the mode.
        return true;
    }

    @Override
    public void jumpYichang(int position) {
        // Opens the sub-screen that matches the row's category text and passes it isLook; a
        // category outside the six listed opens nothing.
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
     * Passes the inverse of isLook, so operating mode gives the recommendation screen true along
     * with the tapped position and the full list.
     */
    @Override
    public void jumpBaohuo(int position, boolean isSubmitGoods, List<RecommendMain_ByStore.DataBean.RowsBean> list) {//从智能推荐跳转
        ((MainActivity) getActivity()).replaceFragment(BaoHuoFragment.newInstance(position, !isLook, list));
    }

    @Override
    public void reMain(int position, List<RecommendMain_ByStore.DataBean.RowsBean> list) {

    }

    /**
     * 外域链接跳转到财天的管家里面的页面
     */
    private void jump2CaiTian(String outSideUrl) {
        // With no stored baseUri the URL opens unchanged. Otherwise its domain and port are
        // swapped for those of baseUri before the web view opens.
        try {
            String url = outSideUrl;
            if (!(SpUtils.getString(getContext(), "baseUri", "") == null
                    || SpUtils.getString(getContext(), "baseUri", "").length() <= 0)) {
                String serurl = SpUtils.getString(getContext(), "baseUri", "");
                //去掉最后一段路径
                if (serurl.lastIndexOf("/") != -1 && (serurl.lastIndexOf("/")) > 7) {
                    serurl = serurl.substring(0, serurl.lastIndexOf("/"));
                }

                String ipv41 = serurl;
                // Matches a host ending in one of the listed suffixes followed by a colon and
                // digits; a bare IP address or any other suffix does not match and takes the else
                // branch.
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(ipv41);
                if (m.find()) {
                    String port = null;//端口号
                    String base = "";//域名或ip
                    if (ipv41.indexOf(":") != -1) {
                        // Splitting on ':' gives the scheme, '//' plus the host, and the port. The
                        // first two parts rejoin with ':' as base and the third becomes the port;
                        // if either is missing the URL stays unchanged.
                        String[] split = ipv41.split(":");
                        if (!(split[2] == null || split[2].length() <= 0)) {
                            port = split[2];
                        }
                        if (!(split[0] == null || split[0].length() <= 0) && !(split[1] == null || split[1].length() <= 0)) {
                            base = split[0] + ":" + split[1];
                        }
                        if (base.length() > 0 && !(port == null || port.length() <= 0)) {
                            url = SystemUtils.replaceDomainAndPort(url, base, port);
                        }

                    }
                } else {
                    // Without a recognized host and port pair, the whole base goes in as the
                    // domain and the port is null.
                    url = SystemUtils.replaceDomainAndPort(url, ipv41, null);

                }

                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);

            } else {//外网的url
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
            }
            Log.d("lcxwebview", "jump2CaiTian: " + url);
        } catch (Exception e) {
            // Any exception before startActivity, such as a base with fewer than three ':' parts,
            // is printed and no page opens.
            e.printStackTrace();
        }
    }

    /**
     * 60天明细
     */
    private void get60Detail() {
        // The 60-day list gets its adapter only here, once a non-empty result arrives; until then
        // rlv60 has no adapter, and an empty result keeps whatever was shown before.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DetailOf60Bean>() {

            @Override
            public void onNext(DetailOf60Bean bean) {
                // A null response is thrown out of onNext, while an error response only shows a
                // toast before the result is read.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                List<DetailOf60Bean.DataBean.ResultBean> resultList = bean.getData().getResult();
                if (!resultList.isEmpty()) {
                    // The field takes the response list itself and a new adapter is built each
                    // time, so later results never mix with earlier ones.
                    mlist60 = resultList;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    detail60Adapter = new Detail60Adapter(MainActivity.getInstance(), mlist60);
                    rlv60.setLayoutManager(layoutManager);
                    rlv60.setAdapter(detail60Adapter);
                }

            }

            @Override
            public void onError(String code, String msg) {
                Log.d("lcx", "onError: " + msg);
            }
        };
        // Plain JSON body with no nested string, unlike the ShopVisit requests.
        String tbBiz = "{\"shopCode\": \"" + mStoreCode + "\",\"companyCode\": \"" + mCompanyCode + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getContext(), false), "StoreBusiness.Service.BreakPromiseCount", tbBiz, DetailOf60Bean.class);
    }

    /**
     * 看板列表：填入 lookPlateList，点击时按位置取它的 ID
     */
    private void getLookPlateList() {
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<LookPlateListBean>() {
            @Override
            public void onNext(LookPlateListBean bean) {
                // A response missing the result or its main list leaves the boards as they were;
                // otherwise the list is refilled in place and handed to the adapter.
                if (!bean.isIsError() && bean.getData().getResult() != null && bean.getData().getResult().getMain() != null) {
                    lookPlateList.clear();
                    lookPlateList.addAll(bean.getData().getResult().getMain());
                    lookPlateAdapter.setData(lookPlateList);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        }, getContext(), false), "StoreBusiness.Service.LookPlateList", "{\"ShopCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\"}", LookPlateListBean.class);
    }

    private void xiaoPeiDialog() {
        CustomDialog dialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.custom_dialog2);
        dialog.show();
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv1);
        tv.setText(getResources().getString(R.string.xiaopei1) + getResources().getString(R.string.xiaopei2) + getResources().getString(R.string.xiaopei3));
    }

    @Override
    public void onClickItem(int position) {
        // Looks up the board ID by position in lookPlateList and opens its detail page in the web
        // view with the XundianApp platform tag.
        jump2CaiTian("https://workapp.example/office/web.html#/web/lookplatedetail?ID=" + lookPlateList.get(position).getID() + "&Platform=XundianApp");

    }
}
