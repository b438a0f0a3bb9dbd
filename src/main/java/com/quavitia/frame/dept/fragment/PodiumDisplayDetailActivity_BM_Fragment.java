/*
 * Shows the product list of one display for the current shop, paged ten rows at a time.
 * newInstance packs the display number and name into arguments, onCreate reads them back, and
 * onCreateView binds the views and then calls initData. initData sets the adapter and title,
 * requests the first page and sets up load-more. netWorkData asks for the page held in PageIndex,
 * and its callback either replaces mData (page 1) or appends to it, then advances PageIndex. The
 * load-more listener calls netWorkData again as long as the loaded row count is a multiple of ten.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.PodiumDisplayDetailAdapter_BM_;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.List;

/**
 * 堆头陈列详情Fragment_BM__
 */

public class PodiumDisplayDetailActivity_BM_Fragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.find_back_podium_display_detail_bm_)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_podium_display_detail_bm_)
    TextView mTvMendian;
    @Bind(R.id.tv_DTname_podium_display_detail_bm_)
    TextView mTvDTname;
    @Bind(R.id.RecordCount_podium_display_detail_bm_)
    TextView mRecordCount;
    @Bind(R.id.listView_podium_display_detail_bm_)
    ListView mListView;
    @Bind(R.id.refreshLayout_podium_display_detail_bm_)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.error_podium_display_detail_bm_)
    TextView mTvError;
    private PodiumDisplayDetailAdapter_BM_ mAdapter;
    private String mDTnumber;
    private String dTname;
    /**
     * PageIndex is the next page to request. It advances only after a non-empty page is shown, so
     * an error or an empty result asks for the same page again next time.
     */
    private int PageIndex = 1;
    /**
     * Stays null until the first page arrives. On page 1 it becomes the response list itself, and
     * later pages are appended to that same list.
     */
    private List<GetDuiTouProduct.ResultBean> mData;

    public static PodiumDisplayDetailActivity_BM_Fragment newInstance(String DTnumber, String DTname) {
        Bundle args = new Bundle();
        args.putString("DTnumber", DTnumber);
        args.putString("DTname", DTname);

        PodiumDisplayDetailActivity_BM_Fragment fragment = new PodiumDisplayDetailActivity_BM_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_podium_display_detail_activity__bm_, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "堆头陈列详情2");
        // Binding must come before initData and initListener, because both of them use the bound
        // views.
        ButterKnife.bind(this, view);
        initData();
        initListener();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDTnumber = getArguments().getString("DTnumber");
            dTname = getArguments().getString("DTname");
        }
    }

    private void initData() {
        mListView.setAdapter(mAdapter = new PodiumDisplayDetailAdapter_BM_(getContext()));
        mTvDTname.setText(dTname);

        netWorkData(true);
        initRefresh();
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override
            public void onNext(GetDuiTouProduct bean) {
                // A null bean or null result is thrown as an APIException before the refresh
                // indicators are stopped or any view changes.
                if (bean == null)
                    throw new APIException("", "连接超时，请重试");
                List<GetDuiTouProduct.ResultBean> result = bean.getResult();
                if (result == null)
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Only an empty first page swaps the list for the error text. An empty later page
                // keeps the current rows, shows a toast and returns before PageIndex, the count or
                // the adapter change.
                if (PageIndex == 1 && result.size() == 0) {
                    mTvError.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTvError.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(getContext(), "没有更多数据了");
                            return;
                        } else {
                            mData.addAll(mData.size(), result);
                        }
                    } else {
                        mData = result;
                    }
                    PageIndex++;
                    // The count text comes from the response's record count rather than from
                    // mData.size(), so it can exceed the number of rows loaded so far.
                    mRecordCount.setText("共" + String.valueOf(bean.getRecordCount()) + "件");
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        // The outer JSON object's requestParams value is a string that holds the query: shop code,
        // display number, sort by ID descending, the page number and ten rows per page, plus
        // isSummary "0". For PageIndex 3 the inner text ends in PageIndex:3,PageSize:10.
        String tbBiz = "{" +
                "\"requestParams\":" +
                "\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"ID\\\"," +
                "SortOrder:\\\"DESC\\\",DTnumber:\\\"" + mDTnumber + "\\\",PageIndex:" + PageIndex + ",PageSize:10}\"," +
                "\"isSummary\":" +
                "\"0\"" +
                "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<GetDuiTouProduct>(subscriberOnNextListener, getContext(), isShowDialog),
                "ShopApp.Service.GetDuiTouProduct",
                tbBiz,
                GetDuiTouProduct.class
        );
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getContext());
        mRefreshLayout.setHeaderView(headerView);
        // Pull-down refresh is turned off here, even though a header view and an onRefresh handler
        // are set.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full last page is taken to mean more may follow. With 20 rows, 20 % 10 is 0,
                // so page 3 is requested. With 23 rows, the last page was short, so the spinner
                // stops and the no-more-data toast shows. The same toast appears while mData is
                // still null.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace mData instead of appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_podium_display_detail_bm_:
                getFragmentManager().popBackStack();

                break;
        }
    }
}
