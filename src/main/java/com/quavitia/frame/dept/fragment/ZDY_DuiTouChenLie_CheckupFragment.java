/*
 * Shows the current store's display stands as a list built by merging two server lists, and lets
 * the user sort, filter, refresh, open a row's detail and send the store an upload reminder.
 * Loading is a chain: getDTDoCheck fetches the check list, netWorkData then fetches stand rows and
 * keeps those matching the check list in mSortData, and getDtMessages and getPlanProductDT then
 * annotate those same row objects and call notifyDataSetChanged. The first load runs from lazyLoad
 * once the views are bound and the fragment is visible. onDestroyView resets the flags so that a
 * new view loads again.
 */
package com.quavitia.frame.dept.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.ZDY_DuiTouChenLie_CheckupFragmentAdapter;
import com.quavitia.frame.dept.bean.AddDTMessageBean;
import com.quavitia.frame.dept.bean.DTDoCheckBean;
import com.quavitia.frame.dept.bean.GetDtMessagesBean;
import com.quavitia.frame.dept.bean.GetDuiTouimplementNew;
import com.quavitia.frame.dept.bean.PlanProductDTBean;
import com.quavitia.frame.dept.bean.SendStoreMsgContentBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明 : 【执行检查】
 */
public class ZDY_DuiTouChenLie_CheckupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both header texts also act as sort toggles; initListener wires them to onClick.
     */
    @Bind(R.id.CLmoney)
    TextView mCLmoney;//陈列费用
    @Bind(R.id.FHmoney)
    TextView mFHmoney;//配货金额

    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Cast in onCreateView, so the host activity must be a MainActivity.
     */
    private MainActivity mActivity;
    /**
     * Set from outside through setProgressDialog, then passed on to the adapter, the item
     * listener's showDialog and each opened detail fragment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * isPrepared means the views are bound and isInitInfo means the first load has run, so
     * lazyLoad runs its body at most once per view.
     */
    private boolean isInitInfo;
    private boolean isPrepared;

    /**
     * Check-list rows from the last successful DTDoCheck call. They decide which stand rows are
     * shown, in what order, with what sort value, and which count as plan stands. The field stays
     * null if the first call fails.
     */
    private List<DTDoCheckBean.DataBean> mDataBeanList;

    //适配器
    private ZDY_DuiTouChenLie_CheckupFragmentAdapter mAdapter;

    //请求参数
    private int PageIndex = 1;
    /**
     * With load-more disabled, each load asks for a single page of up to 2000 rows, and PageIndex
     * is reset to 1 before every netWorkData call.
     */
    private int PageSize = 2000;
    /**
     * Filter values stay empty until onFilterClick stores them; they are placed into the
     * GetDuiTouimplementNew request text as they are.
     */
    private String mDTname = "";
    private String mIMGendTime = "";
    private String mCLBegTime = "";
    private String mIMGbegTime = "";
    private String mCLTEndTime = "";
    private String mCLEBegTime = "";
    private String mCLendTime = "";
    /**
     * onClick sets the sort column and flips the direction, and both columns share that one
     * direction.
     */
    private String mSortName = "CLmoney";
    private String mSortOrder = "DESC";

    /**
     * Holds the rows currently shown. It is created by the first successful netWorkData and
     * cleared and refilled on each later one.
     */
    private List<GetDuiTouimplementNew.ResultBean> mSortData;

    public static ZDY_DuiTouChenLie_CheckupFragment newInstance() {
        return new ZDY_DuiTouChenLie_CheckupFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_zdy_dui_tou_chen_lie_checkup, container, false);

        AddUserOpLogUtil.addUserOpLog(getActivity(), "指导员堆头陈列-执行检查");

        // Registration lets onEventMainThread receive the string addDTMessage posts; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        //绑定黄油刀
        ButterKnife.bind(this, inflate);
        //获得activity
        mActivity = (MainActivity) getActivity();

        // This must be set before lazyLoad, which does nothing until the views are bound.
        isPrepared = true;

        lazyLoad();

        return inflate;
    }

    @Override
    protected void lazyLoad() {

        // initView runs before initListener because initListener attaches the item listener to
        // mAdapter, which initView creates.
        if (isPrepared && isVisible && !isInitInfo) {
            initView();
            initListener();
            initData();
            isInitInfo = true;
        }
    }

    private void initData() {

        getDTDoCheck(true);
    }

    /**
     * 获取计生商品
     *
     * @param isShowDialog 是否显示dialog
     */
    private void getPlanProductDT(final boolean isShowDialog, List<String> dtNumberList) {
        // Marks rows whose stand number appears in the plan product reply, so the adapter can show
        // them differently.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PlanProductDTBean>() {
            @Override
            public void onNext(PlanProductDTBean bean) {

                if (bean == null) {
                    throw new APIException("", "获取失败,请稍后再试");
                }

                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {

                    List<PlanProductDTBean.DataBean> data = bean.getData();

                    // For each reply entry, every row with the same stand number is flagged and
                    // given that entry's month import and export figures; entries with no matching
                    // row are ignored.
                    for (PlanProductDTBean.DataBean datum : data) {

                        for (GetDuiTouimplementNew.ResultBean resultBean : mSortData) {
                            if (datum.getDyNumber().equals(resultBean.getDTnumber())) {
                                resultBean.setJiShengYongPin(true);
                                resultBean.setMonthImportGood(datum.getMonthImportGood());
                                resultBean.setMonthExportGood(datum.getMonthExportGood());
                            }
                        }

                    }

                    mAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(String status, String msg) {

            }
        };

        // Each list entry already carries its own quotes, so toString yields a JSON array: entries
        // "A" and "B" become ["A", "B"], and an empty list becomes [].
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtNumber\":" + dtNumberList.toString() + "}}";

        ProgressSubscriber<PlanProductDTBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog);

        // netWorkData passes false as isShowDialog, so this request runs alongside getDtMessages
        // without its own loading dialog.
        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.PlanProductDT", tbBiz, PlanProductDTBean.class);
    }

    /**
     * 获取陈列历史记录
     *
     * @param isShowDialog 是否显示dialog
     */
    private void getDTDoCheck(final boolean isShowDialog) {
        // Fetches the check list that filters and orders the rows. Either outcome goes on to
        // netWorkData, so rows still load when this request fails.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DTDoCheckBean>() {
            @Override
            public void onNext(DTDoCheckBean bean) {

                if (bean == null) {
                    throw new APIException("", "获取历史记录失败,请稍后再试");
                }

                if (bean.isIsError()) {//请求失败
                    throw new APIException("", bean.getMessage());
                } else {
                    // Replaced only on success. After a failure the earlier list, or null, is used
                    // for the merge.
                    mDataBeanList = bean.getData();

                    PageIndex = 1;
                    netWorkData(true);
                }

            }

            @Override
            public void onError(String status, String msg) {
                // The row request still runs on error, merging with whatever mDataBeanList already
                // holds.
                PageIndex = 1;
                netWorkData(true);
            }
        };

        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\"}}";

        ProgressSubscriber<DTDoCheckBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog);

        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.DTDoCheck", tbBiz, DTDoCheckBean.class);

    }

    /**
     * The adapter receives whatever mProgressDialog holds at this moment.
     */
    protected void initView() {

        //RecyclerView设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        mAdapter = new ZDY_DuiTouChenLie_CheckupFragmentAdapter(mActivity, mProgressDialog);
        mRecyclerView.setAdapter(mAdapter);
        //解决条目刷新闪烁问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //刷新控件设置
        initRefresh();
    }

    /**
     * Stores the seven filter values and reloads the whole chain. Calls made while the fragment is
     * not visible are ignored and leave the earlier filters in place.
     */
    public void onFilterClick(String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime, String IMGbegTime, String IMGendTime) {

        if (fragmentIsVisible()) {
            mDTname = DTname;
            mCLBegTime = CLBegTime;
            mCLendTime = CLendTime;
            mCLEBegTime = CLEBegTime;
            mCLTEndTime = CLTEndTime;
            mIMGbegTime = IMGbegTime;
            mIMGendTime = IMGendTime;

            getDTDoCheck(true);
        }

    }

    public boolean fragmentIsVisible() {

        return isVisible;
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());

        mRefreshLayout.setHeaderView(headerView);
        // Load-more is off because a single page already holds every row.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // The rows are cleared before reloading and the adapter is told, so the list shows
                // empty while the reload runs.
                if (mSortData != null) {
                    // The rows are cleared in place; the same list object is refilled later by
                    // netWorkData.
                    mSortData.clear();
                    mAdapter.notifyDataSetChanged();
                }

                // A pull restarts the whole chain, beginning again from the check list.
                getDTDoCheck(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * 网络请求数据
     *
     * @param isShowDialog 是否显示加载动画
     */
    private void netWorkData(final boolean isShowDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouimplementNew>() {
            @Override
            public void onNext(GetDuiTouimplementNew bean) {

                // A null reply or a null result is turned into an APIException carrying the server
                // code and message.
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");

                List<GetDuiTouimplementNew.ResultBean> result = bean.getResult();

                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                } else {
                    // The refresh indicators are stopped on success here and on failure in
                    // onError, so a pull never stays spinning.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // The existing list is cleared and reused rather than replaced, so the row set
                    // handed to the adapter before this is emptied here.
                    if (mSortData == null) {
                        mSortData = new ArrayList<>();
                    } else {
                        mSortData.clear();
                    }

                    List<String> planDtNumberList = new ArrayList<>();

                    // The merge keeps check-list order and drops rows that are not on the check
                    // list. Example: check list A (sort 3, plan 1) then B (plan 0), result B, C, A
                    // gives mSortData A, B and plan list ["A"]; C is dropped.
                    if (mDataBeanList != null) {
                        for (DTDoCheckBean.DataBean dataBean : mDataBeanList) {
                            for (GetDuiTouimplementNew.ResultBean datum : result) {
                                if (datum.getDTnumber().equals(dataBean.getDTNumber())) {
                                    datum.setSort(dataBean.getSort());
                                    mSortData.add(datum);

                                    if (dataBean.getIsPlanDT() == 1) {
                                        planDtNumberList.add("\"" + datum.getDTnumber() + "\"");
                                    }
                                }
                            }
                        }
                    } else {
                        // Without a check list, every row is shown in server order and every stand
                        // number is sent as a plan number.
                        for (GetDuiTouimplementNew.ResultBean datum : result) {
                            mSortData.add(datum);
                            planDtNumberList.add("\"" + datum.getDTnumber() + "\"");
                        }
                    }
                    //数据
                    mAdapter.setData(mSortData);

                    // Both annotation requests use the same number list and are issued without
                    // waiting for each other; each one refreshes the adapter when it finishes.
                    getDtMessages(true, planDtNumberList);
                    getPlanProductDT(false, planDtNumberList);
                }

            }

            @Override
            public void onError(String status, String msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // The toast shows the status and the message together.
                ToastUtil.showToast(getContext(), status + "  " + msg);
            }
        };

        // The inner object is sent as a string under requestParams, so its quotes are escaped
        // twice. In source, \\\" becomes \" in the sent text: SortName "CLmoney" is sent as
        // SortName:\"CLmoney\". Recommend, PicSituation and DTnumber are always sent empty.
        String tbBiz = "{" +
                "\"requestParams\": \"{" +
                "ShopCode:\\\"" + mStoreCode + "\\\"," +
                "SortName:\\\"" + mSortName + "\\\"," +
                "SortOrder:\\\"" + mSortOrder + "\\\"," +
                "PageIndex:" + PageIndex + "," +
                "PageSize:" + PageSize + "," +
                "Recommend:\\\"" + "" + "\\\"," +
                "DTname:\\\"" + mDTname + "\\\"," +
                "CLBegTime:\\\"" + mCLBegTime + "\\\"," +
                "CLendTime:\\\"" + mCLendTime + "\\\"," +
                "CLEBegTime:\\\"" + mCLEBegTime + "\\\"," +
                "CLTEndTime:\\\"" + mCLTEndTime + "\\\"," +
                "IMGbegTime:\\\"" + mIMGbegTime + "\\\"," +
                "IMGendTime:\\\"" + mIMGendTime + "\\\"," +
                "PicSituation:\\\"" + "" + "\\\"," +
                "DTnumber:\\\"" + "" + "\\\"," +
                "\\\"Version\\\": \\\"1\\\"" +
                "}\"" +
                "}";

        ProgressSubscriber<GetDuiTouimplementNew> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, mActivity, isShowDialog);

        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.GetDuiTouimplementNew", tbBiz, GetDuiTouimplementNew.class);
    }

    /**
     * 获取提醒上传信息
     *
     * @param isShowDialog   是否显示dialog
     * @param dtNumberList 物料编号
     */
    private void getDtMessages(final boolean isShowDialog, List<String> dtNumberList) {

        // Copies each reply entry's message status onto the rows with the same stand number. When
        // several entries match one row, the last one wins.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDtMessagesBean>() {
            @Override
            public void onNext(GetDtMessagesBean bean) {

                if (bean == null) {
                    throw new APIException("", "请稍后再试");
                }

                if (bean.isIsError()) {//请求失败
                    throw new APIException("", bean.getMessage());
                } else {

                    List<GetDtMessagesBean.DataBean> data = bean.getData();

                    for (GetDuiTouimplementNew.ResultBean datum : mSortData) {

                        for (GetDtMessagesBean.DataBean dataBean : data) {
                            if (dataBean.getDtNumber().equals(datum.getDTnumber())) {
                                datum.setMessageStatus(dataBean.getMessageStatus());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String status, String msg) {

            }
        };

        // Unlike the other stand requests, this one is keyed by user as well as store.
        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtNumber\":" + dtNumberList.toString() + "}}";
        ProgressSubscriber<GetDtMessagesBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog);
        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.GetDtMessages", tbBiz, GetDtMessagesBean.class);

    }

    protected void initListener() {

        mCLmoney.setOnClickListener(this);
        mFHmoney.setOnClickListener(this);

        //条目点击监听
        mAdapter.setOnItemClickListener(new ZDY_DuiTouChenLie_CheckupFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickDetail(int position) {
                // The clicked position is used directly as an index into mSortData, the list given
                // to the adapter by setData.
                ZDY_DuiTouChenLie_CheckupDetailFragment mFragment = ZDY_DuiTouChenLie_CheckupDetailFragment.newInstance(mSortData.get(position));
                ((MainActivity) getActivity()).replaceFragment(mFragment);
                // The dialog is handed over after the detail fragment has been placed.
                mFragment.setProgressDialog(mProgressDialog);
            }

            @Override
            public void onClickRemind(int position) {

                // The count comes from the "myj" preferences under "TotalNoUploadImg". A count of
                // 0 or a missing key puts the word 多 in place of a number; a count of 5 puts "5"
                // into the message.
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("myj", Context.MODE_PRIVATE);
                int totalNoUploadImg = sharedPreferences.getInt("TotalNoUploadImg", 0);

                String mTotalNoUploadImg = totalNoUploadImg == 0 ? "多" : String.valueOf(totalNoUploadImg);

                String mes = "尊敬" + mStoreCode + "店店长您好，贵店还有 " + mTotalNoUploadImg + " 个堆头陈列图片没有上传，避免因无图片拿不到费用请及时上传，谢谢！";
                sendStoreMsgContent(true, mes);
            }

            @Override
            public void showDialog() {
                // Checking isShowing avoids a second show call while the dialog is already up.
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });

    }

    /**
     * 发送门店消息通知
     *
     * @param isShowDialog 是否显示加载动画
     * @param msgContent   消息内容
     */
    private void sendStoreMsgContent(final boolean isShowDialog, String msgContent) {
        // Sends the reminder text to this store only. On success it records a reminder for each
        // stand whose sort value is 3, which in turn triggers a refetch of the message statuses.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SendStoreMsgContentBean>() {
            @Override
            public void onNext(SendStoreMsgContentBean bean) {

                if (bean == null) {
                    throw new APIException("", "提交失败,请稍后再试");
                }

                if (bean.isIsError()) {//请求失败
                    throw new APIException("", bean.getMessage());
                } else {
                    ToastUtil.showToast(getContext(), "已发送提醒");

                    List<String> dtNumberList = new ArrayList<>();
                    List<String> dtMessageStatusList = new ArrayList<>();
                    // The two lists stay parallel, one entry each per row with sort 3. For
                    // example, rows A, B, C with sorts 3, 1, 3 give numbers ["A", "C"] and two
                    // copies of the same status.
                    for (int i = 0; i < mSortData.size(); i++) {

                        GetDuiTouimplementNew.ResultBean resultBean = mSortData.get(i);

                        int sort = resultBean.getSort();

                        if (sort == 3) {
                            dtNumberList.add("\"" + resultBean.getDTnumber() + "\"");
                            dtMessageStatusList.add("\"提醒上传\"");
                        }
                    }

                    //新增堆头相关的消息提醒记录
                    addDTMessage(true, dtNumberList, dtMessageStatusList);

                }

            }

            @Override
            public void onError(String status, String msg) {

                ToastUtil.showToast(getContext(), "" + msg);
            }
        };
        // MsgInvalidDate is fixed at 15, and SendStoresType "part" limits delivery to the store
        // named in SendStores.
        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"MsgInvalidDate\":15," +
                "\"SendStoresType\":\"part\"," +
                "\"SendStores\":\"" + mStoreCode + "\"," +
                "\"UserID\":\"" + mUserID + "\"," +
                "\"MsgContent\":\"" + msgContent + "\"" +
                "}";

        ProgressSubscriber<SendStoreMsgContentBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog);
        retrofitUtil.getHttpBean(subscriber, "HDStoreApp.Service.SendStoreMsgContent", tbBiz, SendStoreMsgContentBean.class);
    }

    /**
     * 新增堆头相关的消息提醒记录
     *
     * @param isShowDialog 是否显示dialog
     * @param dtNumberList 物料编号
     */
    private void addDTMessage(final boolean isShowDialog, List<String> dtNumberList, List<String> dtMessageStatusList) {

        // On success it posts a fixed string through EventBus, which comes back to this fragment's
        // onEventMainThread and refreshes the reminder statuses.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddDTMessageBean>() {
            @Override
            public void onNext(AddDTMessageBean bean) {

                if (bean == null) {
                    throw new APIException("", "提交失败,请稍后再试");
                }

                if (bean.isIsError()) {//请求失败
                    throw new APIException("", bean.getMessage());
                } else {

                    EventBus.getDefault().post("重新获取提醒记录");
                }

            }

            @Override
            public void onError(String status, String msg) {

            }
        };

        // Both arrays come from toString on pre-quoted entries, so index i in dtMessageStatus
        // belongs to index i in dtNumber.
        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtMessageStatus\":" + dtMessageStatusList.toString() + ",\"dtNumber\":" + dtNumberList.toString() + "}}";
        ProgressSubscriber<AddDTMessageBean> subscriber = new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog);
        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.AddDTMessage", tbBiz, AddDTMessageBean.class);

    }

    /**
     * Switches the sort column, flips the shared direction, updates the tapped header and reloads.
     * Example: starting at DESC, tapping CLmoney gives ASC and "陈列费用 ↑"; tapping FHmoney next
     * gives DESC, because the direction is shared.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.CLmoney:
                // Only the tapped header's text changes; the other keeps its last arrow and is
                // only greyed out.
                mCLmoney.setTextColor(Color.parseColor("#FFFD9E0D"));
                mFHmoney.setTextColor(Color.parseColor("#666666"));
                mSortName = "CLmoney";
                if (mSortOrder.equals("DESC")) {
                    mSortOrder = "ASC";
                    mCLmoney.setText("陈列费用 ↑");
                } else {
                    mSortOrder = "DESC";
                    mCLmoney.setText("陈列费用 ↓");
                }
                // The whole chain is rerun so the new SortName and SortOrder reach the row
                // request.
                getDTDoCheck(true);
                break;
            case R.id.FHmoney:
                mFHmoney.setTextColor(Color.parseColor("#FFFD9E0D"));
                mCLmoney.setTextColor(Color.parseColor("#666666"));
                mSortName = "FHmoney";
                if (mSortOrder.equals("DESC")) {
                    mSortOrder = "ASC";
                    mFHmoney.setText("配货金额 ↑");
                } else {
                    mSortOrder = "DESC";
                    mFHmoney.setText("配货金额 ↓");
                }
                getDTDoCheck(true);
                break;
        }
    }

    /**
     * Reacts only to the string addDTMessage posts and ignores any other String event.
     */
    @Subscribe
    public void onEventMainThread(String result) {

        if ("重新获取提醒记录".equals(result)) {

            List<String> dtNumberList = new ArrayList<>();

            // The number list is rebuilt from every shown row, not only the plan rows used at load
            // time, before the statuses are fetched again.
            for (GetDuiTouimplementNew.ResultBean datum : mSortData) {
                dtNumberList.add("\"" + datum.getDTnumber() + "\"");
            }

            getDtMessages(true, dtNumberList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // Clearing both flags makes lazyLoad do a full load again after the next onCreateView.
        isInitInfo = false;
        isPrepared = false;
    }

    /**
     * The adapter keeps the value it got in initView, so a later call only affects the item
     * listener and detail fragments opened afterwards.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }
}
