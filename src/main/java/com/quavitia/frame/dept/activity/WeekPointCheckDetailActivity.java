/*
 * Shows a paged, pull-to-refresh list of weekly spot check detail rows for the SpotCheckId taken
 * from the launching intent. onCreate binds the views, sets up the list and refresh header, and
 * loads page 1 with isShowDialog set to true. Refresh and load-more both call netWorkData, which
 * either replaces mData or appends to it. PageIndex is shared state: it holds the next page to
 * fetch.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.WeekPointCheckDetailAdapter;
import com.quavitia.frame.dept.bean.SpotCheckWeekDtlBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.List;

//周点检明细
public class WeekPointCheckDetailActivity extends BaseActivity {


    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    private String mSpotCheckId;
    /**
     * Next page to request, starting at 1; onNext increments it after each page it applies.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private WeekPointCheckDetailAdapter mAdapter;
    /**
     * Rows shown so far. It is null until the first page arrives, then it is the response's own
     * list object, and later pages are appended into it.
     */
    private List<SpotCheckWeekDtlBean.DataBean.ResultBean.MainBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_point_check_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new WeekPointCheckDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full last page suggests there is more data. With 40 rows and PageSize 20, 40 %
                // 20 is 0, so page 3 is requested. With 35 rows the remainder is 15, so paging
                // ends.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Clears the visible list before reloading page 1 without a dialog; onNext then
                // replaces mData because PageIndex is 1.
                if (mData != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void initData() {
        mSpotCheckId = getIntent().getStringExtra("SpotCheckId");
        PageIndex = 1;
        netWorkData(true);
    }

    private void initListener() {
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SpotCheckWeekDtlBean>() {
            @Override
            public void onNext(SpotCheckWeekDtlBean bean) {
                // A null bean or a null main list aborts with APIException before the refresh
                // indicators are stopped.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<SpotCheckWeekDtlBean.DataBean.ResultBean.MainBean> result = bean.getData().getResult().getMain();
                if (result == null) {
                    throw new APIException(bean.getMessage(), ", result == null");
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Later pages are appended. An empty later page only shows a toast and leaves
                // PageIndex unchanged, so the next pull asks for the same page again.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                        return;
                    }
                    mData.addAll(mData.size(), result);
                } else {
                    mData = result;
                }
                PageIndex++;
                mAdapter.setData(mData);
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // Builds an outer JSON object whose jsonRequest value is itself a JSON string with escaped
        // quotes. For page 2 and id A1 it gives
        // {"jsonRequest":"{\"UserID\":\"…\",\"SpotCheckId\":\"A1\",\"sortname\":\"Status\",\"sortorder\":\"DESC\",\"page\":2,\"pagesize\":20}"}.
        // UserID comes from the inherited mUserID.
        String tbBiz = "{" +
                "\"jsonRequest\":" + "\"{" +
                "\\\"UserID\\\":" + "\\\"" + mUserID + "\\\"," +
                "\\\"SpotCheckId\\\":" + "\\\"" + mSpotCheckId + "\\\"," +
                "\\\"sortname\\\":" + "\\\"Status\\\"," +
                "\\\"sortorder\\\":" + "\\\"DESC\\\"," +
                "\\\"page\\\":" + PageIndex + "," +
                "\\\"pagesize\\\":" + PageSize +
                "}\"" +
                "}";
        // Sends the request through the inherited retrofitUtil under the service name and parses
        // the reply into SpotCheckWeekDtlBean. isShowDialog is true only for the initial load from
        // initData.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener,
                        this, isShowDialog),
                "StoreBusiness.Service.SpotCheckWeekDtl",
                tbBiz, SpotCheckWeekDtlBean.class);
    }
}
