/*
 * Shows a paged list of new-product rows for the current store, where the user can tick rows, edit
 * quantities, reset ticked rows or submit them. `onCreateView` binds the views, reads the
 * `isSubmitGoods` argument, creates the adapter and loads page 1 through `RecommendDtl_ByStore`.
 * Each successful page gives every row a working quantity and a reset snapshot, then replaces or
 * extends `mBaoHuoBeanList` and advances `PageIndex`. It then calls `RecommendDtl_GetRecordInfo`
 * to copy already-reported quantities onto matching rows. Save builds an escaped JSON payload from
 * ticked rows that have a quantity and posts it through `RecommendDtl_DoSave`, which marks those
 * rows as submitted. Refresh, load-more, search and the buttons all share the list, `PageIndex`
 * and `mSearchData`.
 */
package com.quavitia.frame.dept.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.XinPinTuiJianAdapter;
import com.quavitia.frame.dept.bean.BaoHuoBean;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.RecommendDtl_DoSaveBean;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.UpdateBaohuoStatusBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ReMainDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新品推荐报货
 */

public class XinPinTuiJianFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cast from `getActivity()` in `onCreateView`, so the fragment must be hosted by
     * `MainActivity` or the cast throws `ClassCastException`.
     */
    private MainActivity mActivity;
    /**
     * Sent as the SortOrder value of every list request and never changed in this class.
     */
    private String mSortOrder="ASC";
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.center_listView)
    ListView mCenterListView;
    @Bind(R.id.refreshLayout_frozen_bread_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.checkAll)
    CheckBox mCheckAll;
    @Bind(R.id.reset)
    TextView mReset;
    @Bind(R.id.save)
    Button mSave;
    /**
     * Rows currently shown. Page 1 replaces the list, and later pages are appended to it in place
     * and followed by `notifyDataSetChanged` without a new `setData` call.
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList = new ArrayList<>();
    /**
     * Number of the next page to request. It is reset to 1 by initial load, refresh and search,
     * and incremented only after a page that returned rows.
     */
    private int PageIndex = 1;
    /**
     * Product-code filter remembered from the last page-1 request, so that load-more keeps asking
     * for the same filtered list.
     */
    private String mSearchData = "";
    /**
     * Sent as PageSize and also used by load-more to decide whether another page can exist.
     */
    private int PageSize = 10;
    private int mCLS;
    private String mSetNo;
    private String mClsname;
    private XinPinTuiJianAdapter mAdapter;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.submit_baohuo)
    LinearLayout mSubmit_baohuo;
    /**
     * Read from the fragment arguments. It controls whether the submit bar is shown and is passed
     * to the adapter.
     */
    private boolean isSubmitGoods;
    /**
     * Empty until `initData` sets it. The reminder request sends whatever value it holds at click
     * time.
     */
    private String MenuNo="";
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;

    /**
     * Stores the flag in the fragment arguments rather than a field, so it is still available when
     * the framework recreates the fragment.
     */
    public static XinPinTuiJianFragment newInstance(boolean isSubmitGoods) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSubmitGoods",isSubmitGoods);
        XinPinTuiJianFragment xinPinTuiJianFragment = new XinPinTuiJianFragment();
        xinPinTuiJianFragment.setArguments(bundle);
        return xinPinTuiJianFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_xin_pin_tui_jian, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"新品推荐报货");
        // Must run before `initView`, `initListener` and `initData`, which all use the bound
        // fields.
        ButterKnife.bind(this, inflate);
        mActivity = (MainActivity) getActivity();
        Bundle arguments = getArguments();
        // Requires arguments to have been set, as `newInstance` does. It falls back to true if the
        // key is absent.
        isSubmitGoods = arguments.getBoolean("isSubmitGoods", true);
        // Order matters: `initView` creates `mAdapter` before `initData` starts the request whose
        // callback calls `setData` on it.
        initView();
        initListener();
        initData();
        return inflate;
    }

    private void initView() {
        initRefresh();
        // A single adapter is created here and reused for every page, refresh and search.
        mCenterListView.setAdapter(mAdapter = new XinPinTuiJianAdapter(mActivity, isSubmitGoods,mStoreCode,mCompanyCode));

    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mCheckAll.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        // The reminder icon requests reminders for the company and `MenuNo`. A non-error reply
        // with entries shows the first entry's text in a `ReMainDialog`. An error flag shows the
        // server message as a toast, and transport errors are silently ignored.
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询提醒
                retrofitUtil.getHttpBean(new ProgressSubscriber<RemainBean>(new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {
                        if (!remainBean.isIsError()){
                            // An empty reminder list shows nothing; any entries after the first
                            // are not displayed.
                            if (remainBean.getData().size()!=0){
                                ReMainDialog reMainDialog = new ReMainDialog(getContext(), remainBean.getData().get(0).getContext());
                                reMainDialog.show();
                            }
                        }else {
                            Toast.makeText(getContext(),remainBean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                },getContext(),true),"StoreBusiness.Service.GetReminder"," { \"CompanyCode\": \""+mCompanyCode+"\", \"MenuNo\": \""+MenuNo+"\"}",RemainBean.class);
            }
        });
    }

    private void initData() {

        // Without submit rights the submit bar is removed from layout entirely (GONE), not just
        // made invisible.
        if (isSubmitGoods){
            mSubmit_baohuo.setVisibility(View.VISIBLE);
        }else {
            mSubmit_baohuo.setVisibility(View.GONE);
        }

        // Fixes the category parameters for this screen. `mCLS` being `XIN_PING` is also what
        // makes each loaded page trigger the record-info request.
        mCLS = BaoHuoFragment.XIN_PING;
        mSetNo = "新品";
        mClsname = "新品";
        MenuNo = "2CC7A245-A069-466C-9908-53BAD117BF48";
        PageIndex = 1;
        // The first load shows the progress dialog and passes an empty product code, so
        // `mSearchData` starts empty.
        RecommendDtl_ByStore(true,"");
    }

    private void initRefresh() {
        //设置头部
        BezierLayout headerView = new BezierLayout(getContext());

        // A `BezierLayout` is used as the pull-down header; `setOnRefreshListener` wires both
        // pull-down refresh and pull-up load-more.
        mRefreshLayout.setHeaderView(headerView);
        //刷新事件
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads another page only when the list length is an exact multiple of `PageSize`.
                // For example, 20 rows gives 20 % 10 == 0, so page 3 is requested with
                // `mSearchData`. 17 rows leaves a remainder of 7, meaning the last page was short,
                // so loading stops with a toast. An empty list also passes, since 0 % 10 == 0.
                if (mBaoHuoBeanList != null && mBaoHuoBeanList.size() % PageSize == 0) {
                    RecommendDtl_ByStore(false,mSearchData);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.Show(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh unticks select-all, restarts at page 1 without a dialog and passes an
                // empty code. This clears the remembered search filter.
                mCheckAll.setChecked(false);
                PageIndex = 1;
                RecommendDtl_ByStore(false,"");
            }
        });
    }


    /**
     * Requests one page for `PageIndex`. The callback replaces the list on page 1, appends on
     * later pages, seeds per-row quantities and chains the record-info lookup.
     */
    private void RecommendDtl_ByStore(boolean isShowDialog,String ProductCode) {
        // Only a page-1 request changes the remembered filter, so load-more reuses the filter of
        // the request that started the list.
        if (PageIndex == 1) {
            mSearchData = ProductCode;
        }
       SubscriberOnNextListener listener = new SubscriberOnNextListener<BaoHuoBean>() {
            @Override
            public void onNext(BaoHuoBean baoHuoBean) {

                // A null or error-flagged response raises `APIException` with a message instead of
                // touching the list.
                if (baoHuoBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (baoHuoBean.isIsError()) {
                    throw new APIException("", baoHuoBean.getMessage());
                } else {
                    final List<BaoHuoBean.DataBean.RowsBean> rows = baoHuoBean.getData().getRows();
                    // Empty first page: shows the empty-state text and hides the refresh layout.
                    // `PageIndex` stays 1, and the finish calls further down are not reached on
                    // this path.
                    if (PageIndex == 1 && rows.size() == 0) {
                        mBaoHuoBeanList = rows;
                        mAdapter.setData(mBaoHuoBeanList);
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // Status decides the starting quantity. Status 0 uses `ProposeNum`, and
                        // status 1 uses the already-reported `BaoHuoNum`. Any other status gets a
                        // null quantity, which the save handler skips. `resetStatus` and
                        // `resetNumber` keep the loaded values for the reset button.
                        for (BaoHuoBean.DataBean.RowsBean bean : rows) {
                            int status = bean.getStatus();
                            bean.setResetStatus(status);
                            if (status == 0) {
                                int proposeNum = bean.getProposeNum();
                                bean.setBaoHuoNumber(proposeNum);
                                bean.setResetNumber(proposeNum);
                            } else if (status == 1) {
                                int baoHuoNum = bean.getBaoHuoNum();
                                bean.setBaoHuoNumber(baoHuoNum);
                                bean.setResetNumber(baoHuoNum);
                            } else {
                                bean.setBaoHuoNumber(null);
                            }
                        }
                        // On a later page, an empty response ends paging with a toast and returns
                        // before `PageIndex++` and the record-info call. Otherwise the rows are
                        // appended after the existing ones.
                        if (PageIndex > 1) {
                            if (rows.size() == 0) {
                                mRefreshLayout.finishLoadmore();
                                ToastUtil.Show(getContext(), "没有更多数据了");
                                return;
                            }
                            mBaoHuoBeanList.addAll(mBaoHuoBeanList.size(), rows);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Page 1 replaces the whole list, dropping rows from earlier pages and
                            // their ticked state.
                            mBaoHuoBeanList = rows;
                            mAdapter.setData(mBaoHuoBeanList);
                        }
                        // Advances only after a page with rows; for example, after page 1 loads,
                        // the next load-more asks for page 2.
                        PageIndex++;
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        Integer[] gids = new Integer[rows.size()];
                        // Each code is wrapped in escaped quotes, and `Arrays.toString` joins
                        // them. Codes A1 and B2 become [\"A1\", \"B2\"], covering only the rows of
                        // this page.
                        String[] goodsCodes = new String[rows.size()];
                        for (int i = 0; i < rows.size(); i++) {
                            gids[i] = rows.get(i).getGDGID();
                            goodsCodes[i] = "\\\"" + rows.get(i).getGDCODE() + "\\\"";
                        }
                        // Since `initData` fixes `mCLS` to `XIN_PING`, this check passes for every
                        // page loaded here.
                        if (mCLS == BaoHuoFragment.XIN_PING || mCLS == BaoHuoFragment.CU_XIAO || mCLS == BaoHuoFragment.CHANG_GUI){
                            RecommendDtl_GetRecordInfo(false,Arrays.toString(goodsCodes));
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Stops both spinners so a failed refresh or load-more does not leave the layout
                // stuck loading.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + msg);
            }
        };

        // Builds the inner JSON with every quote escaped as \" so it can sit as a string value
        // inside the outer object built on the next line. For example, `PageIndex` 2 gives
        // \"Page\":2. The product code is inserted as typed.
        String tbBiz = "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"SortName\\\":\\\"SortOrder\\\",\\\"SortOrder\\\":\\\"" + mSortOrder + "\\\",\\\"Page\\\":" + PageIndex + ",\\\"PageSize\\\":" + PageSize + ",\\\"SetNo\\\":\\\"" + mSetNo + "\\\",\\\"CLS\\\":" + mCLS + ",\\\"ProductCode\\\":\\\""+ProductCode+"\\\",\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"IsView\\\":\\\"1\\\"}";
        tbBiz="{\"\":\""+tbBiz+"\"}";
        // The progress dialog appears only when `isShowDialog` is true, which holds for the
        // initial load and search but not for refresh or load-more.
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoBean>(listener, getContext(),isShowDialog), "StoreBusiness.Service.RecommendDtl_ByStore",tbBiz, BaoHuoBean.class);
    }

    /**
     * Takes the already-escaped payload built by the save handler, wraps it in the same empty-key
     * outer object and posts it.
     */
    private void RecommendDtl_DoSave(boolean isShowDialog,String tbBiz) {
       SubscriberOnNextListener listener = new SubscriberOnNextListener<RecommendDtl_DoSaveBean>() {

            @Override
            public void onNext(RecommendDtl_DoSaveBean doSaveBean) {
                if (doSaveBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    // A server-side error is shown in a modal dialog. The list is left unchanged,
                    // so the rows stay ticked for another try.
                    if (doSaveBean.isIsError()) {
                        errorDialog("" + doSaveBean.getMessage());
                    } else {
                        mCheckAll.setChecked(false);
                        // On success, every ticked row becomes status 1 and is unticked.
                        // `BaoHuoNum` only ever grows: reported 5 and entered 8 gives 8, while
                        // entered 3 keeps 5. The reset snapshot is not updated here.
                        for (BaoHuoBean.DataBean.RowsBean bean : mBaoHuoBeanList) {
                            boolean checked = bean.isChecked();
                            if (checked) {
                                bean.setStatus(1);
                                int baoHuoNum = bean.getBaoHuoNum();
                                Integer baoHuoNumber = bean.getBaoHuoNumber();
                                if (baoHuoNumber!=null && baoHuoNumber > baoHuoNum){
                                    bean.setBaoHuoNum(baoHuoNumber);
                                }
                                bean.setChecked(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.Show(getContext(), "提交成功");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.Show(getContext(), code + "  " + msg);
            }
        };

        tbBiz="{\"\":\""+tbBiz+"\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<RecommendDtl_DoSaveBean>(listener, getContext(),isShowDialog), "StoreBusiness.Service.RecommendDtl_DoSave", tbBiz, RecommendDtl_DoSaveBean.class);
    }

    /**
     * Takes the bracketed code list from the list callback and asks for recorded quantities under
     * the company and shop codes. The returned quantities are copied onto list rows.
     */
    private void RecommendDtl_GetRecordInfo(boolean isShowDialog,String tbBiz) {
       SubscriberOnNextListener listener = new SubscriberOnNextListener<GetProductReportNumBean>() {

            @Override
            public void onNext(GetProductReportNumBean productReportNumBean) {
                if (productReportNumBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (productReportNumBean.isIsError()) {
                    throw new APIException("", productReportNumBean.getMessage());
                } else {
                    final List<GetProductReportNumBean.DataBean.RowsBean> rows = productReportNumBean.getData().getRows();
                    // Each returned row updates every list row with the same GDCODE, across all
                    // loaded pages. Returned rows with a null product code change nothing.
                    for (GetProductReportNumBean.DataBean.RowsBean bean : rows) {
                        int baoHuoNum = bean.getBaoHuoNum();
                        String productCode = bean.getProductCode();
                        for (BaoHuoBean.DataBean.RowsBean bean2 : mBaoHuoBeanList) {
                            if (productCode != null && productCode.equals(bean2.getGDCODE())) {
                                bean2.setBaoHuoNum(baoHuoNum);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + msg);
            }
        };

        // Unlike the other requests, the outer object here is plain JSON. Only the GoodList value
        // carries the escaped code list as a string.
        tbBiz="{\"\":{\"CompanyCode\":\""+mCompanyCode+"\",\"ShopCode\":\""+mStoreCode+"\",\"GoodList\":\""+tbBiz+"\"}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<GetProductReportNumBean>(listener, getContext(),isShowDialog), "StoreBusiness.Service.RecommendDtl_GetRecordInfo",tbBiz, GetProductReportNumBean.class);
    }

    /**
     * Shows the message in a dialog titled 提示 with a single dismiss button and no action.
     */
    protected void errorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg).setTitle("提示").setNegativeButton("我知道了", null).create().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back:
                // Posts `UpdateBaohuoStatusBean(1)` on the default EventBus before popping the
                // back stack, so subscribers get the event as this screen closes.
                EventBus.getDefault().post(new UpdateBaohuoStatusBean(1));
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_search:
                // Search restarts at page 1 with the trimmed text, which makes that text the
                // remembered filter for load-more.
                PageIndex = 1;
                RecommendDtl_ByStore(true,mEdtContent.getText().toString().trim());
                break;
            case R.id.checkAll:
                // Copies the checkbox state to every loaded row, from all pages and not only the
                // visible ones, then redraws.
                boolean isChecked = mCheckAll.isChecked();
                for (BaoHuoBean.DataBean.RowsBean bean : mBaoHuoBeanList) {
                    bean.setChecked(isChecked);
                }
                mAdapter.notifyDataSetChanged();
                break;
            // Reset restores each checked row to its status and number as first loaded.
            case R.id.reset:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("是否重置本页所选商品的填写内容？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only ticked rows are touched. Each is unticked and gets back the
                        // quantity and status captured when its page was loaded.
                        for (BaoHuoBean.DataBean.RowsBean bean : mBaoHuoBeanList) {
                            if (!bean.isChecked()) {
                                continue;
                            }
                            bean.setChecked(false);
                            Integer resetNumber = bean.getResetNumber();
                            bean.setBaoHuoNumber(resetNumber);
                            int resetStatus = bean.getResetStatus();
                            bean.setStatus(resetStatus);
                        }
                        mAdapter.notifyDataSetChanged();
                        // No row remains ticked after the loop, so select-all is cleared to match.
                        mCheckAll.setChecked(false);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;
            case R.id.save:
                // Becomes true once at least one ticked row with a quantity has been added to
                // `GoodList`.
                boolean tag=false;
                StringBuilder GoodList = new StringBuilder();

                for (BaoHuoBean.DataBean.RowsBean bean : mBaoHuoBeanList) {
                    if (bean.isChecked()){
                        //只提交已填写数量的商品
                        Integer baoHuoNumber = bean.getBaoHuoNumber();
                        if (baoHuoNumber != null) {
                            tag=true;
                            // Each row becomes an object whose quotes are escaped twice, because
                            // the list sits as a string inside the escaped payload, which itself
                            // sits inside the outer wrapper. Every object ends with a comma.
                            GoodList.append("{\\\\\\\"ID\\\\\\\":\\\\\\\"").append(bean.getID()).append("\\\\\\\",\\\\\\\"GDCODE\\\\\\\":\\\\\\\"").append(bean.getGDCODE()).append("\\\\\\\",\\\\\\\"BaoHuoNum\\\\\\\":").append(bean.getBaoHuoNumber()).append("},");
                        }
                    }
                }
                if (tag){
                    final StringBuilder sb = new StringBuilder();
                    // The payload sends OPT 1 and the device IP. The substring drops the trailing
                    // comma, so "{a},{b}," becomes "[{a},{b}]". It is built before the confirm
                    // dialog, so it holds the quantities as they were at the moment Save was
                    // tapped.
                    sb.append("{\\\"VisitID\\\":\\\"").append(mVisitID).append("\\\",\\\"ShopCode\\\":\\\"").append(mStoreCode).append("\\\",\\\"CLS\\\":\\\"").append(mCLS).append("\\\",\\\"CLSNAME\\\":\\\"").append(mClsname).append("\\\",\\\"UserID\\\":\\\"").append(mUserID).append("\\\",\\\"UserIP\\\":\\\"").append(SystemUtil.getIPAddress(getContext())).append("\\\",\\\"OPT\\\":1,\\\"GoodList\\\":\\\"[").append(GoodList.substring(0, GoodList.length() - 1)).append("]\\\"}");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                    builder1.setTitle("提示");
                    builder1.setMessage("是否提交本次填写内容？");
                    builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RecommendDtl_DoSave(true,sb.toString());
                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder1.show();
                }else {
                    // Shown when no row is ticked, or when every ticked row has a null quantity.
                    ToastUtil.Show(getContext(),"未选择需要报货的商品或者选择的商品未填写报货数量");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
