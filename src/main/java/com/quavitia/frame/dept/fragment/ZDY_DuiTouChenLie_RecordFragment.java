/*
 * Shows a store's display-stand sign-up and check records in a pull-to-refresh list, with a
 * summary of missing images and amounts above it. Setup runs once per view through lazyLoad, which
 * builds the list, the filter dialog and the listeners, then starts the list request and the
 * summary request. Each list response is sorted, handed to the adapter and followed by a request
 * for the reminder status of its rows. A remind tap sends a store message, records a reminder for
 * every loaded row, and posts an EventBus string that this same fragment receives to re-fetch the
 * statuses.
 */
package com.quavitia.frame.dept.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.ZDY_DuiTouChenLie_RecordFragmentAdapter;
import com.quavitia.frame.dept.bean.AddDTMessageBean;
import com.quavitia.frame.dept.bean.DTHistoryBean;
import com.quavitia.frame.dept.bean.DTTotalNoUploadBean;
import com.quavitia.frame.dept.bean.GetDtMessagesBean;
import com.quavitia.frame.dept.bean.GetDuiTouSummary;
import com.quavitia.frame.dept.bean.SendStoreMsgContentBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_RecordFragmentFilterDialog;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_RecordFragmentHistoryDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 指导员堆头陈列-报名及检查记录
 */

public class ZDY_DuiTouChenLie_RecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the generated ViewBinder when ButterKnife.bind runs in onCreateView, and null before
     * that.
     */
    @Bind(R.id.btn_history)
    Button mBtnHistory;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_totalLoseMoney)
    TextView mTvTotalLoseMoney;
    @Bind(R.id.tv_totalNoUploadImg)
    TextView mTvTotalNoUploadImg;
    @Bind(R.id.tv_totalGetMoney)
    TextView mTvTotalGetMoney;

    private MainActivity mActivity;
    private ZDY_DuiTouChenLie_RecordFragmentAdapter mAdapter;
    /**
     * isPrepared becomes true once the view is bound, and isInitInfo once setup has run.
     * onDestroyView resets both, so a recreated view sets up again.
     */
    private boolean isPrepared, isInitInfo;
    private ProgressDialog mProgressDialog;

    private List<GetDuiTouSummary.ResultBean> mData;
    /**
     * One-based page number for the next list request. It goes back to 1 on every full reload and
     * rises by one after each response that is not an empty extra page.
     */
    private int PageIndex = 1;
    private int PageSize = 200;

    /**
     * Filter values copied into every list request as they are. Only the filter dialog's confirm
     * callback and onFilterClick change them.
     */
    private String mCheckResult = "", mDTname = "", mQiHao = "", mBeginUpTime = "", mEndUpTime = "";

    private ZDY_DuiTouChenLie_RecordFragmentFilterDialog mFilterDialog;//筛选弹窗
    private ZDY_DuiTouChenLie_RecordFragmentHistoryDialog mHistoryDialog;//历史记录
    /**
     * Latest summary from getDTTotalNoUpload. The remind message reads its missing-image count, so
     * the count is 0 until that response arrives.
     */
    private DTTotalNoUploadBean.DataBean mBeanData;

    public static ZDY_DuiTouChenLie_RecordFragment newInstance() {
        ZDY_DuiTouChenLie_RecordFragment fragment = new ZDY_DuiTouChenLie_RecordFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_zdy_dui_tou_chen_lie_record, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"指导员堆头陈列-报名及检查记录");
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        mActivity = (MainActivity) getActivity();

        isPrepared = true;
        // This is called only after the views are bound, so the guard in lazyLoad passes as soon
        // as the fragment is also visible.
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        // The setup steps run only when the views exist, the fragment is visible and setup has not
        // run yet. Any other call returns at once.
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        // initView must come first, because initListener attaches to the adapter that initView
        // creates.
        initData();
        isInitInfo = true;
    }

    private void initData() {
        // Resetting to page 1 makes the list response replace mData instead of appending to it.
        PageIndex = 1;
        netWorkData(true);
        // The summary loads without a progress dialog. The list request just above shows one.
        getDTTotalNoUpload(false);
    }

    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets whatever mProgressDialog holds at this moment. setProgressDialog has to
        // be called before lazyLoad runs for the adapter to receive a dialog.
        mAdapter = new ZDY_DuiTouChenLie_RecordFragmentAdapter(mActivity, mProgressDialog);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefresh();

        // The dialog's confirm callback replaces all five filters, goes back to page 1, reloads
        // with a progress dialog and then closes the dialog.
        mFilterDialog = new ZDY_DuiTouChenLie_RecordFragmentFilterDialog(mActivity, new ZDY_DuiTouChenLie_RecordFragmentFilterDialog.OnClickListener() {
            @Override
            public void setSure(String CheckResult, String DTname, String QiHao, String BeginUpTime, String EndUpTime) {
                mCheckResult = CheckResult;
                mDTname = DTname;
                mQiHao = QiHao;
                mBeginUpTime = BeginUpTime;
                mEndUpTime = EndUpTime;

                PageIndex = 1;
                netWorkData(true);

                mFilterDialog.dismiss();
            }
        }, new String[]{"", "合格", "不合格"});
    }

    /**
     * 筛选
     *
     * @param CheckResult
     * @param DTname
     * @param QiHao
     * @param BeginUpTime
     * @param EndUpTime
     */
    public void onFilterClick(String CheckResult, String DTname, String QiHao, String BeginUpTime, String EndUpTime) {
        // Ignored while the fragment is not visible, so hidden pages neither change their filters
        // nor send requests.
        if (!isVisible) return;
        mCheckResult = CheckResult;
        mDTname = DTname;
        mQiHao = QiHao;
        mBeginUpTime = BeginUpTime;
        mEndUpTime = EndUpTime;

        PageIndex = 1;
        netWorkData(true);
    }

    public boolean fragmentIsVisible() {
        return isVisible;
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);//刷新头
        // Load-more is turned off on the layout, so pull-to-refresh is the main way this listener
        // is reached.
        mRefreshLayout.setEnableLoadmore(false);//设置加载更多
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A size that is an exact multiple of PageSize may mean more pages exist. For
                // example, 200 rows gives 200 % 200 == 0, so the next page is fetched, while 150
                // rows means the end was reached. A non-null empty list also gives 0 and fetches.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing before the request empties the list the adapter still holds, and the
                // adapter is told, so rows vanish until the response arrives.
                if (mData != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 报名检查列表
     *
     * @param isShowDialog
     */
    private void netWorkData(boolean isShowDialog) {
        // The request goes out with the current PageIndex. This callback then merges, sorts and
        // displays the rows and advances PageIndex.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouSummary>() {
            @Override
            public void onNext(GetDuiTouSummary bean) {
                // A null bean or a null result throws APIException before anything touches the
                // list or the refresh layout.
                if (bean == null) throw new APIException("", "连接超时，请重试");

                List<GetDuiTouSummary.ResultBean> result = bean.getResult();
                if (result == null)
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");

                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An extra page that comes back empty only shows a toast and returns. PageIndex
                // stays the same and no status request is sent.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(getContext(), "没有更多数据了");
                        return;
                    } else {
                        mData.addAll(mData.size(), result);
                    }
                } else {
                    // A first page replaces the list outright, so any earlier rows and their
                    // reminder statuses are dropped.
                    mData = result;
                }

                //排序，缺少图片放在前面
                Collections.sort(mData, new Comparator<GetDuiTouSummary.ResultBean>() {
                    @Override
                    public int compare(GetDuiTouSummary.ResultBean lhs, GetDuiTouSummary.ResultBean rhs) {
                        boolean taglhs = false;
                        List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPicslhs = lhs.getPositionPics();
                        for (GetDuiTouSummary.ResultBean.PositionPicsBean positionPic : positionPicslhs) {
                            String customPic = positionPic.getCustomPic();
                            if (customPic == null || customPic.isEmpty()) {
                                taglhs = true;
                                break;
                            }
                        }

                        boolean tagrhs = false;
                        List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPicsrhs = rhs.getPositionPics();
                        for (GetDuiTouSummary.ResultBean.PositionPicsBean positionPic : positionPicsrhs) {
                            String customPic = positionPic.getCustomPic();
                            if (customPic == null || customPic.isEmpty()) {
                                tagrhs = true;
                                break;
                            }
                        }

                        // For example, if lhs is missing a picture and rhs is complete, the result
                        // is -1 and lhs goes first. If both are missing or both are complete, the
                        // result is 0.
                        int tag = 0;
                        if (taglhs && !tagrhs)
                            tag = -1;
                        else if (!taglhs && tagrhs)
                            tag = 1;
                        return tag;
                    }
                });

                // This runs after the merge, so the next onLoadMore asks for the page after the
                // one just received.
                PageIndex++;
                mAdapter.setData(mData);

                // The status request covers only the rows from this response, although its
                // callback matches them against the whole list. Each number is wrapped in quotes
                // so that List.toString produces a JSON array.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    GetDuiTouSummary.ResultBean resultBean = result.get(i);
                    list.add("\"" + resultBean.getQiHao() + "\"");
                }
                getDtMessages(true, list);
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        // requestParams carries a JSON string whose inner object uses escaped quotes. The filter
        // fields and the page values are pasted straight into it, and empty filters go out as
        // empty strings.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\"" +
                ",SortName:\\\"IMGendTime desc, CLcost\\\",SortOrder:\\\"DESC\\\",PageIndex:" + PageIndex + ",PageSize:" + PageSize + "" +
                ",DTname:\\\"" + mDTname + "\\\"" +
                ",QiHao:\\\"" + mQiHao + "\\\"" +
                ",BeginUpTime:\\\"" + mBeginUpTime + "\\\"" +
                ",EndUpTime:\\\"" + mEndUpTime + "\\\"" +
                ",CheckResult:\\\"" + mCheckResult + "\\\"" +
                ",\\\"Version\\\":\\\"1\\\"}\"}";
        // initData and the filters pass true to show a progress dialog. Refresh and load-more pass
        // false.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, mActivity, isShowDialog), "ShopApp.Service.GetDuiTouSummary", tbBiz, GetDuiTouSummary.class);
    }

    /**
     * 指导员堆头陈列-检查记录-获取已提醒的数据
     *
     * @param isShowDialog
     */
    private void getDtMessages(boolean isShowDialog, List<String> dtNumberList) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDtMessagesBean>() {
            @Override
            public void onNext(GetDtMessagesBean bean) {
                if (bean == null)
                    throw new APIException("", "请稍后再试");
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());
                List<GetDtMessagesBean.DataBean> data = bean.getData();


                // Every row is compared with every returned status by period number. A row with no
                // matching entry keeps whatever status it already had. The adapter is then
                // refreshed once for all changes.
                for (GetDuiTouSummary.ResultBean datum : mData) {
                    for (GetDtMessagesBean.DataBean dataBean : data) {
                        if (dataBean.getDtNumber().equals(datum.getQiHao())) {
                            datum.setMessageStatus(dataBean.getMessageStatus());
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // For example, the entries "\"A1\"" and "\"B2\"" print as ["A1", "B2"], which gives a JSON
        // array for dtNumber.
        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtNumber\":" + dtNumberList.toString() + "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog), "ShopApp.Service.GetDtMessages", tbBiz, GetDtMessagesBean.class);
    }

    /**
     * 获取未上传图片数等
     *
     * @param isShowDialog
     */
    private void getDTTotalNoUpload(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DTTotalNoUploadBean>() {
            @Override
            public void onNext(DTTotalNoUploadBean bean) {
                if (bean == null)
                    throw new APIException("", "请稍后再试");
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());

                // All three labels and the stored count are updated only when data is present. A
                // null data object leaves the previous values on screen.
                mBeanData = bean.getData();
                if (mBeanData != null) {
                    String tlm = "<font color='#70B603'>" + mBeanData.getTotalLoseMoney() + "</font>元";
                    mTvTotalLoseMoney.setText(Html.fromHtml(tlm));

                    // The cast drops any fractional part, so a count of 3.0 shows as 3. The same
                    // whole number is saved to preferences below.
                    String tnui = "<font color='#F5A23C'>" + (int) mBeanData.getTotalNoUploadImg() + "</font>件";
                    mTvTotalNoUploadImg.setText(Html.fromHtml(tnui));

                    String tgm = "<font color='#E36955'>" + mBeanData.getTotalGetMoney() + "</font>元";
                    mTvTotalGetMoney.setText(Html.fromHtml(tgm));

                    SharedPreferences sp = getContext().getSharedPreferences("myj", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("TotalNoUploadImg", (int) mBeanData.getTotalNoUploadImg());
                    // commit writes synchronously on the calling thread and returns only after the
                    // value has been stored.
                    edit.commit();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog), "ShopApp.Service.DTTotalNoUploadX", tbBiz, DTTotalNoUploadBean.class);
    }

    /**
     * 获取历史记录
     *
     * @param isShowDialog
     */
    private void getDTHistory(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<DTHistoryBean>() {
            @Override
            public void onNext(DTHistoryBean bean) {
                if (bean == null)
                    throw new APIException("", "获取历史记录失败,请稍后再试");
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());

                List<DTHistoryBean.DataBean> data = bean.getData();
                // The dialog opens only if it is not already showing, and the returned list is
                // then handed to it.
                if (mHistoryDialog != null && !mHistoryDialog.isShowing()) {
                    mHistoryDialog.show();
                    mHistoryDialog.setData(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog), "ShopApp.Service.DTHistory", tbBiz, DTHistoryBean.class);
    }

    protected void initListener() {
        mAdapter.setOnItemClickListener(new ZDY_DuiTouChenLie_RecordFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickRemind(int position) {
                // The count falls back to 0 when the summary has not loaded. The message then
                // shows a fixed word instead of a number.
                int totalNoUploadImg = 0;
                if (mBeanData != null)
                    totalNoUploadImg = (int) mBeanData.getTotalNoUploadImg();

                String mes = "尊敬" + mStoreCode + "店店长您好，贵店还有 " + (totalNoUploadImg == 0 ? "多" : String.valueOf(totalNoUploadImg)) +
                        " 个堆头陈列图片没有上传，避免因无图片拿不到费用请及时上传，谢谢！";

                sendStoreMsgContent(true, mes);
            }

            @Override
            public void showDialog() {
                // This uses the dialog passed in through setProgressDialog, so that call must have
                // happened before the adapter triggers this callback.
                if (!mProgressDialog.isShowing())
                    mProgressDialog.show();
            }
        });

        mBtnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new history dialog. The history response then shows that
                // dialog and fills it.
                mHistoryDialog = new ZDY_DuiTouChenLie_RecordFragmentHistoryDialog(mActivity);
                getDTHistory(true);//显示历史记录窗口
            }
        });
    }

    /**
     * 提交群消息内容
     */
    private void sendStoreMsgContent(boolean isShowDialog, String msgContent) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SendStoreMsgContentBean>() {
            @Override
            public void onNext(SendStoreMsgContentBean bean) {
                if (bean == null)
                    throw new APIException("", "提交失败,请稍后再试");
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());

                ToastUtil.showToast(getContext(), "已发送提醒");

                List<String> list = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                // The two lists grow together, one entry per loaded row, so each period number
                // lines up with the same fixed status. Both entries are pre-quoted for
                // List.toString.
                for (int i = 0; i < mData.size(); i++) {
                    GetDuiTouSummary.ResultBean resultBean = mData.get(i);
                    list.add("\"" + resultBean.getQiHao() + "\"");
                    list2.add("\"提醒上传\"");
                }
                addDTMessage(true, list, list2);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), "" + message);
            }
        };
        // The message targets only the current store code ("part" sending type) and uses a fixed
        // MsgInvalidDate of 15. The content is inserted between quotes exactly as built.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\"," +
                "\"MsgInvalidDate\":" + 15 + "," +
                "\"SendStoresType\":\"" + "part" + "\"," +
                "\"SendStores\":\"" + mStoreCode + "\"," +
                "\"UserID\":\"" + mUserID + "\"," +
                "\"MsgContent\":\"" + msgContent + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog), "HDStoreApp.Service.SendStoreMsgContent", tbBiz, SendStoreMsgContentBean.class);
    }

    /**
     * 检查记录-提醒记录
     *
     * @param isShowDialog
     */
    private void addDTMessage(boolean isShowDialog, List<String> list, List<String> statusList) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddDTMessageBean>() {
            @Override
            public void onNext(AddDTMessageBean bean) {
                if (bean == null)
                    throw new APIException("", "提交失败,请稍后再试");
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());

                // The posted string is caught by onEventMainThread in this fragment, which
                // re-fetches reminder statuses for every loaded row.
                EventBus.getDefault().post("重新获取提醒记录");
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        String tbBiz = "{\"jsonRequest\":{\"userID\":\"" + mUserID + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtMessageStatus\":" + statusList.toString() +
                ",\"dtNumber\":" + list.toString() + "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), isShowDialog), "ShopApp.Service.AddDTMessage", tbBiz, AddDTMessageBean.class);
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe
    public void onEventMainThread(String result) {
        if ("重新获取提醒记录".equals(result)) {
            List<String> dtNumberList = new ArrayList<>();
            for (GetDuiTouSummary.ResultBean datum : mData) {
                dtNumberList.add("\"" + datum.getQiHao() + "\"");
            }
            getDtMessages(true, dtNumberList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register call in onCreateView. Without it, a recreated view
        // would register again, and EventBus rejects registering an object that is still
        // registered.
        EventBus.getDefault().unregister(this);

        isInitInfo = false;
        isPrepared = false;
    }

    /**
     * The stored dialog is passed to the adapter in initView and shown by the adapter's showDialog
     * callback.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        this.mProgressDialog = progressDialog;
    }
}
