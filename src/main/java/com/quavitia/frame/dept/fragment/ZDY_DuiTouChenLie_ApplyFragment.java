/*
 * Shows a paged, sortable and filterable list of items for one store, fetched from a remote
 * service twenty rows at a time and enriched with a message status per row. Loading starts lazily,
 * once the view exists and the fragment is visible. netWorkData builds each request from the
 * shared page, sort and filter fields; its success handler replaces or extends mData, then asks
 * getDtMessages for the statuses of rows whose SumBM is empty or zero. A remind tap runs
 * sendStoreMsgContent, then addDTMessage, then getDtMessages for that one row, while
 * pull-to-refresh and a matching EventBus string both reload page one.
 */
package com.quavitia.frame.dept.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.quavitia.frame.dept.activity.ZDY_DuiTouChenLie_ApplyActivity;
import com.quavitia.frame.dept.adapter.ZDY_DuiTouChenLie_ApplyFragmentAdapter;
import com.quavitia.frame.dept.bean.AddDTMessageBean;
import com.quavitia.frame.dept.bean.GetDtMessagesBean;
import com.quavitia.frame.dept.bean.GetDuiTouSign;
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

public class ZDY_DuiTouChenLie_ApplyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cast from the host activity in onCreateView, so the fragment must be hosted by MainActivity.
     */
    private MainActivity mActivity;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private ZDY_DuiTouChenLie_ApplyFragmentAdapter mAdapter;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    private boolean isPrepared;
    /**
     * One-based page to request next; reset to 1 before every fresh load and advanced only after a
     * successful page.
     */
    private int PageIndex = 1;
    /**
     * Also the divisor onLoadMore uses to judge whether a further page may exist.
     */
    private int PageSize = 20;
    /**
     * The rows the adapter shows. The click callbacks read it by position, so it must match what
     * is on screen.
     */
    private List<GetDuiTouSign.ResultBean> mData;
    private String mCLTEndTime = "";
    private String mRecommend = "";
    private String mDTname = "";
    private String mCLbegTime = "";
    private String mCLendTime = "";
    private String mCLEBegTime = "";
    @Bind(R.id.CLmoney)
    TextView mCLmoney;
    @Bind(R.id.FHmoney)
    TextView mFHmoney;
    private ProgressDialog mProgressDialog;
    /**
     * Initial sort for the first load. Because "desc" is lowercase, the first header tap compares
     * unequal to "DESC" and so picks DESC.
     */
    private String mSortName = "SumBM asc,CLmoney";
    private String mSortOrder = "desc";
    private boolean isLook;
    /**
     * Guards one-time setup in lazyLoad; cleared in onDestroyView so a recreated view gets fresh
     * adapter and listeners.
     */
    private boolean isInitInfo;

    public static ZDY_DuiTouChenLie_ApplyFragment newInstance() {
        return new ZDY_DuiTouChenLie_ApplyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_zdy_dui_tou_chen_lie_apply, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"指导员堆头陈列-火热报名");
        // Registered each time a view is created and unregistered in onDestroyView; registering
        // twice without that pairing would make EventBus throw.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        mActivity = (MainActivity) getActivity();
        // Set before lazyLoad so the readiness check can pass right away when the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
        return inflate;
    }

    protected void initInfo() {
        // Clearing the flag lets the next lazyLoad rebuild the adapter and reload page one.
        isInitInfo = false;
    }

    @Override
    protected void lazyLoad() {
        // Does nothing unless the view exists, the fragment is visible and setup has not yet run,
        // so repeated calls are harmless.
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        // Order matters: initView creates mAdapter, which initListener then attaches click
        // handling to, before initData starts the first request.
        initView();
        initListener();
        initData();
        isInitInfo = true;
    }

    private void initData() {
        PageIndex = 1;
        netWorkData(true);
    }

    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the dialog and the look flag as they are at this moment, so
        // setProgressDialog and isLook must be called before first initialization.
        mAdapter = new ZDY_DuiTouChenLie_ApplyFragmentAdapter(mActivity, mProgressDialog, isLook);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefresh();
    }

    /**
     * 筛选点击事件
     */
    public void onFilterClick(String Recommend, String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime) {
        // Ignored while hidden. Otherwise all six values are stored and kept for later pages,
        // refreshes and re-sorts.
        if (!isVisible) {
            return;
        }
        mRecommend = Recommend;
        mDTname = DTname;
        mCLbegTime = CLBegTime;
        mCLendTime = CLendTime;
        mCLEBegTime = CLEBegTime;
        mCLTEndTime = CLTEndTime;
        PageIndex = 1;
        netWorkData(true);
    }

    public boolean fragmentIsVisible() {
        return isVisible;
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Assumes another page exists when the row count is a whole multiple of PageSize.
                // With 40 rows it loads page 3; with 35 it stops. An empty but non-null list also
                // loads, since 0 % 20 is 0.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (mData != null) {
                    // Empties the shared list first so the adapter shows nothing while page one
                    // reloads. No dialog is requested because the refresh header already shows
                    // progress.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouSign>() {
            @Override
            public void onNext(GetDuiTouSign bean) {
                // A null response or null result is raised as an APIException before the refresh
                // indicators are finished here.
                if (bean == null) throw new APIException("", "连接超时，请重试");
                List<GetDuiTouSign.ResultBean> result = bean.getResult();
                if (result == null) throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Later pages are appended. An empty later page shows a toast and returns before
                // PageIndex advances or statuses are fetched, so the next load-more asks for the
                // same page again.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(getContext(), "没有更多数据了");
                        return;
                    } else {
                        mData.addAll(mData.size(), result);
                    }
                } else {
                    // Page one replaces the list reference, dropping rows loaded under an earlier
                    // filter or sort.
                    mData = result;
                }
                // PageIndex now names the next page: after page 1 succeeds it becomes 2.
                PageIndex++;
                mAdapter.setData(mData);

                // Only rows from this page whose SumBM is null, empty or "0" get a status lookup.
                // Each number is wrapped in quotes, so the list's toString reads as a JSON array
                // of strings, such as ["A", "B"]. If no row qualifies, the request still goes out
                // with [].
                List<String> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    GetDuiTouSign.ResultBean bean1 = result.get(i);
                    String sumBM = bean1.getSumBM();
                    if (sumBM == null || "".equals(sumBM) || "0".equals(sumBM)) {
                        list.add("\"" + bean1.getDTnumber() + "\"");
                    }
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
        // requestParams holds a string, not an object. The inner keys are unquoted, and inner
        // quotes are written as \\\" so they survive inside the outer JSON string.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode +
                "\\\",SortName:\\\"" + mSortName +
                "\\\",SortOrder:\\\"" + mSortOrder +
                "\\\",PageIndex:" + PageIndex +
                ",PageSize:" + PageSize +
                ",Recommend:\\\"" + mRecommend +
                "\\\",DTname:\\\"" + mDTname +
                "\\\",CLbegTime:\\\"" + mCLbegTime +
                "\\\",CLendTime:\\\"" + mCLendTime +
                "\\\",CLEBegTime:\\\"" + mCLEBegTime +
                "\\\",CLTEndTime:\\\"" + mCLTEndTime +
                "\\\",Version:\\\"1\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDuiTouSign>(mSubscriberOnNextListener, mActivity, isShowDialog),
                "ShopApp.Service.GetDuiTouSign", tbBiz, GetDuiTouSign.class);
    }

    private void getDtMessages(boolean isShowDialog, List<String> dtNumberList) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<GetDtMessagesBean>() {
            @Override
            public void onNext(GetDtMessagesBean bean) {
                if(bean==null) throw new APIException("", "请稍后再试");
                if (bean.isIsError()) throw new APIException("", bean.getMessage());
                List<GetDtMessagesBean.DataBean> data = bean.getData();
                // Matches returned statuses to every loaded row by DT number, not just the newest
                // page. A row with no match keeps its previous status, and the cost is rows times
                // results.
                for (GetDuiTouSign.ResultBean dataBean1 : mData) {
                    for (GetDtMessagesBean.DataBean dataBean2 : data) {
                        if (dataBean2.getDtNumber().equals(dataBean1.getDTnumber())) {
                            dataBean1.setMessageStatus(dataBean2.getMessageStatus());
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // A failed status lookup is ignored, leaving rows with the statuses they already had.
            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"jsonRequest\":{" +
                "\"userID\":\"" + mUserID + "\"," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"dtNumber\":" + dtNumberList.toString() +
                "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetDtMessagesBean>(listener, getActivity(), isShowDialog)
                , "ShopApp.Service.GetDtMessages", tbBiz, GetDtMessagesBean.class);
    }

    protected void initListener() {
        mCLmoney.setOnClickListener(this);
        mFHmoney.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new ZDY_DuiTouChenLie_ApplyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickRemind(int position) {
                // The position indexes mData directly, so it relies on the adapter showing that
                // same list.
                GetDuiTouSign.ResultBean bean = mData.get(position);
                String mes="尊敬"+mStoreCode+"店店长您好，"+bean.getDTname()+" 非常适合贵店参与，建议您尽快报名。";
                sendStoreMsgContent(true, mes, bean);
            }

            @Override
            public void onClickItem(int position) {
                GetDuiTouSign.ResultBean bean = mData.get(position);
                Intent intent = new Intent(mActivity, ZDY_DuiTouChenLie_ApplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("DTnumber", bean.getDTnumber());
                bundle.putString("DTname", bean.getDTname());
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }

            @Override
            public void showDialog() {
                // Relies on setProgressDialog having been called; the dialog is shown only if it
                // is not already showing.
                if (!mProgressDialog.isShowing()) mProgressDialog.show();
            }
        });
    }

    private void sendStoreMsgContent(boolean isShowDialog, String msgContent, final GetDuiTouSign.ResultBean bean) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SendStoreMsgContentBean>() {
            @Override
            public void onNext(SendStoreMsgContentBean sendStoreMsgContentBean) {
                // The remind status is recorded only after the message is accepted, which chains
                // into addDTMessage.
                if (sendStoreMsgContentBean == null) throw new APIException("", "提交失败,请稍后再试");
                if (sendStoreMsgContentBean.isIsError())
                    throw new APIException("", sendStoreMsgContentBean.getMessage());
                ToastUtil.showToast(getContext(), "已发送提醒");
                List<String> list = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                list.add("\"" + bean.getDTnumber() + "\"");
                // One DT number paired with one status label at the same index, as addDTMessage
                // expects.
                list2.add("\"提醒报名\"");
                addDTMessage(true, list, list2, bean);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), "" + message);
            }
        };
        // Sends the message to this one store only, with a fixed validity value of 15.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode +
                "\",\"MsgInvalidDate\":15" +
                ",\"SendStoresType\":\"part\"" +
                ",\"SendStores\":\"" + mStoreCode + "\"" +
                ",\"UserID\":\"" + mUserID + "\"" +
                ",\"MsgContent\":\"" + msgContent + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<SendStoreMsgContentBean>(listener, getActivity(), isShowDialog)
                , "HDStoreApp.Service.SendStoreMsgContent", tbBiz, SendStoreMsgContentBean.class);
    }

    private void addDTMessage(boolean isShowDialog, List<String> list, List<String> list2, final GetDuiTouSign.ResultBean resultBean) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<AddDTMessageBean>() {
            @Override
            public void onNext(AddDTMessageBean bean) {
                // Once the status is stored, re-reads the status for just this row so its remind
                // state updates in place.
                if (bean==null) throw new APIException("", "提交失败,请稍后再试");
                if (bean.isIsError()) throw new APIException("", bean.getMessage());
                List<String> list = new ArrayList<>();
                list.add("\"" + resultBean.getDTnumber() + "\"");
                getDtMessages(true, list);
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"jsonRequest\":{" +
                "\"userID\":\"" + mUserID + "\"," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"dtMessageStatus\":" + list2.toString() + "," +
                "\"dtNumber\":" + list.toString() +
                "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<AddDTMessageBean>(listener, getActivity(), isShowDialog)
                , "ShopApp.Service.AddDTMessage", tbBiz, AddDTMessageBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CLmoney:
                mCLmoney.setTextColor(Color.parseColor("#FFFD9E0D"));
                mFHmoney.setTextColor(Color.parseColor("#666666"));
                mSortName = "CLmoney";
                // The order flag is shared by both headers and flips on every tap, even when the
                // column changes. After CLmoney is DESC, a tap on FHmoney sorts it ASC.
                if (mSortOrder.equals("DESC")) {
                    mSortOrder = "ASC";
                    mCLmoney.setText("陈列费用 ↑");
                } else {
                    mSortOrder = "DESC";
                    mCLmoney.setText("陈列费用 ↓");
                }
                // Re-sorting reloads from page one with the dialog shown.
                PageIndex = 1;
                netWorkData(true);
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
                // Same page-one reload as the other header.
                PageIndex = 1;
                netWorkData(true);
                break;
        }

    }

    @Subscribe
    public void onEventMainThread(String result) {
        // Posting this exact string reloads page one without a dialog, keeping the current sort
        // and filters.
        if ("ZDY_DuiTouChenLie_ApplyFragmentRefresh".equals(result)) {
            PageIndex = 1;
            netWorkData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber and clears both flags, so a recreated view repeats the whole
        // lazyLoad setup with its new views.
        EventBus.getDefault().unregister(this);
        isInitInfo = false;
        isPrepared = false;
    }

    /**
     * Must be called before the view first initializes, because initView passes this dialog to the
     * adapter and showDialog uses it.
     */
    public void setProgressDialog(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }

    /**
     * Read only when initView builds the adapter, so later calls do not reach an adapter that
     * already exists.
     */
    public void isLook(boolean isLook) {
        this.isLook = isLook;
    }
}
