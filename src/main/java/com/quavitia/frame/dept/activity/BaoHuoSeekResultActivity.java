/*
 * Shows a product search result list for one shop, lets the user report a quantity for a product,
 * and displays hot search words and up to six recommended products. onCreate binds views,
 * registers with EventBus, then initData builds the adapters and starts the first search, the
 * hot-word request and the recommendation request. netWorkData pages through search results into
 * mData, then chains GetOrderTotal and BatchQueryInvs, whose background threads write reported
 * totals and stock into the same rows before refreshing the adapter on the UI thread. Sorting,
 * hot-word taps, pull-to-refresh and a success event all reset PageIndex to 1 and search again.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.BaoHuoSeekResultAdapter;
import com.quavitia.frame.dept.adapter.ReMenTagAdapter;
import com.quavitia.frame.dept.bean.BaoHuoReMenBean;
import com.quavitia.frame.dept.bean.BaoHuoTuiJianBean;
import com.quavitia.frame.dept.bean.BatchQueryInvsBean;
import com.quavitia.frame.dept.bean.BatchReportGoodsBean;
import com.quavitia.frame.dept.bean.GetOrderTotalBean;
import com.quavitia.frame.dept.bean.SearchLengXianProductBean;
import com.quavitia.frame.dept.bean.VisualBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ChaoDaLiangBaoHuoDialog;
import com.quavitia.frame.dept.widget.SelectRecordDialog;
import com.quavitia.frame.dept.widget.TagCloudLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the single click listener for every view registered in initListener, and dispatches on
 * the view id in onClick.
 */
public class BaoHuoSeekResultActivity extends BaseActivity implements View.OnClickListener {

    private static final String INTERFACE = "ShopApp.Service.GetSearchProductV3";
    public static final String INTERFACE_STOCK = "ShopApp.Service.QueryStock";
    @Bind(R.id.find_back_baohuo_seek_result)
    FrameLayout mBack;
    @Bind(R.id.tv_mendian_baohuo_seek_result)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_seek_result)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_seek_result)
    TextView mTvSaomiao;
    @Bind(R.id.lv_baohuo_seek_result)
    ListView mLvBaohuo;
    @Bind(R.id.tcl_remen_seek_result)
    TagCloudLayout mTclRemen;
    @Bind(R.id.sv_baohuo_seek_result)
    ScrollView mSvBaohuo;
    @Bind(R.id.iv_00_baohuo_seek_result)
    ImageView mIv00;
    @Bind(R.id.tv_00_baohuo_seek_result)
    TextView mTv00;
    @Bind(R.id.ll_tuijian00)
    LinearLayout mLlTuijian00;
    @Bind(R.id.iv_01_baohuo_seek_result)
    ImageView mIv01;
    @Bind(R.id.tv_01_baohuo_seek_result)
    TextView mTv01;
    @Bind(R.id.ll_tuijian01)
    LinearLayout mLlTuijian01;
    @Bind(R.id.iv_02_baohuo_seek_result)
    ImageView mIv02;
    @Bind(R.id.tv_02_baohuo_seek_result)
    TextView mTv02;
    @Bind(R.id.ll_tuijian02)
    LinearLayout mLlTuijian02;
    @Bind(R.id.iv_03_baohuo_seek_result)
    ImageView mIv03;
    @Bind(R.id.tv_03_baohuo_seek_result)
    TextView mTv03;
    @Bind(R.id.ll_tuijian03)
    LinearLayout mLlTuijian03;
    @Bind(R.id.iv_04_baohuo_seek_result)
    ImageView mIv04;
    @Bind(R.id.tv_04_baohuo_seek_result)
    TextView mTv04;
    @Bind(R.id.ll_tuijian04)
    LinearLayout mLlTuijian04;
    @Bind(R.id.iv_05_baohuo_seek_result)
    ImageView mIv05;
    @Bind(R.id.tv_05_baohuo_seek_result)
    TextView mTv05;
    @Bind(R.id.ll_tuijian05)
    LinearLayout mLlTuijian05;
    @Bind(R.id.tv_title_baohuo_seek_result)
    TextView mTvTitle;
    @Bind(R.id.iv_shaixuan_baohuo_seek_result)
    TextView mIvShaixuan;
    @Bind(R.id.refreshLayout_baohuo_seek_result)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tuijian_baohuo_seek_result)
    TextView mTuijian;
    /**
     * Sent as Ktype in the search request. It starts as the class value set in initData and
     * becomes "name" after a hot word is tapped.
     */
    private String mKtype;
    private String mType;
    /**
     * Sent as KeyWord in the search request. It is "all" on the first load and becomes the tapped
     * hot word later.
     */
    private String mKeyWord;
    private BaoHuoSeekResultAdapter mAdapter;
    private String mSeek_keyword;
    private final String INTERFACE_RE_MEN = "ShopApp.Service.GetHotWords";
    private final String INTERFACE_TUI_JIAN = "ShopApp.Service.GetRecommendProduct";
    /**
     * Parsed from the "info" intent extra. Its shop code is embedded in every request body and
     * passed to the list adapter, so it must be non-null before any request is built.
     */
    private VisualBean visualBean;
    private String Info;
    /**
     * Hot words from the last hot-word response. The tag cloud's click position indexes directly
     * into this list.
     */
    List<String> remen;
    private ReMenTagAdapter mReMenTagAdapter;
    /**
     * Rows shown in the list across all loaded pages. Page 1 replaces the list with the response,
     * and later pages append to it. The order-total and inventory threads mutate the rows in
     * place.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;
    private SelectRecordDialog mSortSelectRecordDialog;
    /**
     * The default matches option 0 of the sort dialog.
     */
    private String mSortName = "MonthlySales";
    private String mSortorder;
    List<String> list = new ArrayList<>();
    List<String> numberList = new ArrayList<>();
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    private String mTitle;
    private boolean mIsBaoHuoActivityNew;
    private ChaoDaLiangBaoHuoDialog mIntegralChaoDaLiangBaoHuoDialog;
    private String mBaoHuoType;
    private String mBaoHuoModule;
    /**
     * Recommended products. Click slot i reads element i, which is the same index switchViewData
     * used to fill that slot.
     */
    private List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> mDataList;
    /**
     * The page number the next search will request. It is incremented only after a non-empty page
     * is received.
     */
    private int PageIndex = 1;
    /**
     * The page size sent to the server. onLoadMore also uses it to decide whether another page can
     * exist.
     */
    private int PageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: setContentView must run before ButterKnife.bind so the ids resolve,
        // bind must run before initData because it writes to views, and initData must run before
        // initListener because initListener uses the mAdapter created there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_seek_result);
        // Records a user operation log entry for opening the search result screen.
        AddUserOpLogUtil.addUserOpLog(this, "搜索结果");
        /**
         * ButterKnife:绑定初始化
         */
        ButterKnife.bind(this);
        /**
         *  注册EventBus
         */
        EventBus.getDefault().register(this);
        /**
         * 初始化数据
         */
        initData();
        /**
         * 初始化监听
         */
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Every view registered here lands in onClick. The six slot containers can be clicked once
        // mDataList holds enough entries for their index.
        mTvSaomiao.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mIvShaixuan.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mLlTuijian00.setOnClickListener(this);
        mLlTuijian01.setOnClickListener(this);
        mLlTuijian02.setOnClickListener(this);
        mLlTuijian03.setOnClickListener(this);
        mLlTuijian04.setOnClickListener(this);
        mLlTuijian05.setOnClickListener(this);
        mTclRemen.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                /**
                 * 按热门词查询
                 */
                mKeyWord = mSeek_keyword = remen.get(position);
                // Only mKtype is sent in the search body. Resetting PageIndex makes the response
                // replace mData instead of appending to it.
                mKtype = mType = "name";
                PageIndex = 1;
                netWorkData(true);
            }
        });
        // The adapter reports an ordinary report request. It passes IsPostBack "0", whereas the
        // large-quantity dialog below passes "1".
        mAdapter.setOnClickListener(new BaoHuoSeekResultAdapter.OnClickListener() {
            @Override
            public void sendBaoHuo(SearchLengXianProductBean.DataBeanX.RowsBean bean, String number) {
                SendBaoHuo(bean, number,"0");
            }
        });
        /**
         * 超大量报货
         */
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object o, String number) {
                mBaoHuoModule = "1004";
                mBaoHuoType = "";
                // Large-quantity submissions reuse SendBaoHuo with IsPostBack set to 1.
                SendBaoHuo(o, number,"1");
            }

        });
    }

    /**
     * Sends one product and quantity to the cart-adding service. value is inserted into the JSON
     * without quotes, so it must already be a numeric string.
     */
    private void SendBaoHuo(Object o, String value,String IsMaxDaily) {
        // The dialog callback delivers an Object, so both callers must pass a search result row or
        // this cast throws ClassCastException.
        SearchLengXianProductBean.DataBeanX.RowsBean res = (SearchLengXianProductBean.DataBeanX.RowsBean) o;
        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                // A null response or an error flag becomes an APIException carrying the message,
                // except for the large-quantity rejection, which only shows a toast.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    if (bean.getMessage().contains("超大量报货")) {
                        Toast.makeText(BaoHuoSeekResultActivity.this, "不允许超大量报货，请到智能门店经营平台进行超大量报货！", Toast.LENGTH_SHORT).show();
                    } else {
                        throw new APIException("", bean.getMessage());
                    }
                } else {
                    BatchReportGoodsBean.DataBean result = bean.getData();
                    // Success is detected by substring match on the server's message. On success a
                    // custom toast shows the product name and quantity, and the other array slots
                    // are left blank.
                    if (result.getBaohuoMessage().contains("报货成功")) {
                        String[] arr = {"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                        String productCode = res.getProductCode();
                        // Refetches the reported total for just this product code so that its row
                        // shows the new total after the adapter refreshes.
                        GetOrderTotal(false, "" + productCode);
                    } else if (result.getBaohuoMessage().contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), result.getBaohuoMessage() + "");
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        String serviceMode = res.getServiceMode();
        // Without a service mode the request is never sent, and the user sees a long toast
        // instead.
        if (serviceMode == null || serviceMode.isEmpty()) {
            ToastUtil.showToast_LONG(getApplicationContext(), "报货类型(BaoHuoType)为空,报货失败!");
            return;
        }
        // The inner JSON is built by string concatenation and then embedded as an escaped string
        // value inside an outer object. BaoHuoModule is fixed at 1017 in this body, and TableData
        // always holds exactly one product.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"BaoHuoModule\\\":\\\"1017\\\",\\\"BaoHuoType\\\":\\\"" + serviceMode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\",\\\"IsPostBack\\\":" + IsMaxDaily + ",\\\"TableData\\\":[{\\\"GoodCode\\\":\\\"" + res.getProductCode() + "\\\",\\\"ReportNum\\\":" + value + "}]}\"}";
        // The true flag asks ProgressSubscriber to show its progress dialog during the request.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchAddShopCart", tbBiz, BatchReportGoodsBean.class);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The intent must carry "info" as VisualBean JSON, because every later request reads the
        // shop code from it.
        Info = getIntent().getStringExtra("info");
        /**
         * Json解析
         */
        visualBean = new Gson().fromJson(Info, VisualBean.class);
        // These defaults define the first search: descending order by mSortName, the keyword
        // "all", and the class value as Ktype.
        mSortorder = "DESC";
        mKeyWord = "all";
        mKtype = "面包";
        /**
         * 初始化UI数据
         */
        mTitle = "面包";
        mTvSaomiao.setText(mSeek_keyword);
        mTvTitle.setText(mTitle);
        mTvMendian.setText(visualBean.getShopCode());
        /**
         * 初始化ListView
         */
        mLvBaohuo.setAdapter(mAdapter = new BaoHuoSeekResultAdapter(this, visualBean.getShopCode(), mUserID));
        /**
         * 初始化热门
         */
        mTclRemen.setAdapter(mReMenTagAdapter = new ReMenTagAdapter(this));
        /**
         * 初始化上拉下拉刷新数据
         */
        initRefresh();
        /**
         * 初始化筛选数据
         */
        initSelectRecord();
        //配置完成，进行网络请求
        mType = "Class";
        // The first search shows a progress dialog. The hot-word and recommendation requests start
        // immediately after it without waiting for its result.
        netWorkData(true);
        requestNetData();

    }

    /**
     * Builds the paged search request from the current sort, keyword, type and PageIndex. The
     * callback decides whether to replace or append results based on PageIndex.
     */
    private void netWorkData(boolean isShowDialog) {
        //配置数据
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchLengXianProductBean>() {
            @Override
            public void onNext(SearchLengXianProductBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {
                    SearchLengXianProductBean.DataBeanX dataBean = bean.getData();
                    List<SearchLengXianProductBean.DataBeanX.RowsBean> result = dataBean.getRows();

                    /**
                     * 接收到前面的传过来的Json的数据实体类之后剩下的就是运用Adapter
                     */
                    mRefreshLayout.finishLoadmore();
                    // Both refresh indicators are stopped before branching, so a pull or load
                    // gesture ends whichever one triggered the request.
                    mRefreshLayout.finishRefreshing();
                    // An empty first page hides the whole refresh layout. A later non-empty result
                    // makes it visible again.
                    if (PageIndex == 1 && result.size() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // An empty later page returns early, which leaves PageIndex and mData
                        // unchanged. For example, if page 3 comes back empty, PageIndex stays 3.
                        if (PageIndex > 1) {
                            if (result.size() == 0) {
                                ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                return;
                            }
                            // Appending at mData.size() is the same as a plain addAll at the end.
                            // This path needs mData to have been set by an earlier page-1
                            // response.
                            mData.addAll(mData.size(), result);
                        } else {
                            mData = result;
                        }
                        // After page 1 loads, PageIndex becomes 2, so the next load-more call asks
                        // for page 2.
                        PageIndex++;

                        mAdapter.setData(mData);
                        /**
                         *  查询报货总数
                         */
                        Integer[] gids = new Integer[result.size()];
                        // Only the rows of the current page are queried. result is non-empty at
                        // this point, so the trailing comma removed below always exists. For
                        // example, codes A and B become "A,B,", which is sent as "A,B".
                        StringBuilder sb = new StringBuilder();
                        for (int i1 = 0; i1 < result.size(); i1++) {
                            gids[i1] = result.get(i1).getGID();
                            sb.append(result.get(i1).getProductCode()).append(",");
                        }
                        GetOrderTotal(false, sb.toString().substring(0, sb.length() - 1));
                        /**
                         * 查询库存数量
                         */
                        BatchQueryInvs(false, gids);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Stopping both indicators on error prevents the pull or load gesture from
                // spinning indefinitely.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, code + "  " + message);
            }
        };
        // This body uses the same escaped inner-JSON wrapping as the other HDStoreApp requests.
        // Page and PageSize are unquoted numbers.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"SortName\\\":\\\"" + mSortName + "\\\",\\\"SortOrder\\\":\\\"" + mSortorder + "\\\",\\\"Page\\\":" + PageIndex + ",\\\"PageSize\\\":" + PageSize + ",\\\"KeyWord\\\":\\\"" + mKeyWord + "\\\",\\\"Ktype\\\":\\\"" + mKtype + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SearchLengXianProduct", tbBiz, SearchLengXianProductBean.class);
    }

    /**
     * Fetches stock for the given GIDs and writes each quantity into the matching row of mData.
     */
    private void BatchQueryInvs(boolean isShowDialog, Integer[] gids) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {
                    // The rows are matched on a separate thread, and only the adapter refresh is
                    // posted back to the UI thread.
                    final List<BatchQueryInvsBean.DataBean.RowsBean> result = bean.getData().getRows();
                    //后台线程把库存写入商品列表
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : mData) {
                                for (BatchQueryInvsBean.DataBean.RowsBean rows : result) {
                                    // Matching compares the row's GID as a string with Gdgid, so
                                    // GID 101 matches "101". The first match sets the inventory,
                                    // and the inner loop stops there.
                                    if (String.valueOf(rowsBean.getGID()).equals(rows.getGdgid())) {
                                        rowsBean.setInventory(String.valueOf(rows.getQty()));
                                        break;
                                    }
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //更新商品部分的内容
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        // Arrays.toString produces a JSON-compatible array, for example [101, 102], which becomes
        // the GoodList value.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * Installs a Bezier header and maps load-more and pull-to-refresh onto netWorkData without a
     * progress dialog.
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A size that is not a multiple of PageSize means the last page was partial. With
                // 25 rows, 25 % 10 = 5, so no request is made. With 20 rows, page 3 is requested.
                // A null mData also stops load-more.
                if (mData == null || mData.size() % PageSize != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(BaoHuoSeekResultActivity.this, "没有更多数据了");
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh starts from page 1, so the response replaces mData.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    //下面是网络请求的方法
    private void GetOrderTotal(boolean isShowDialog, String productCodes) {
        // Requests reported totals for a comma-separated list of product codes and copies each
        // BaoHuoNum into the row with the same code.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetOrderTotalBean>() {
            @Override
            public void onNext(GetOrderTotalBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {
                    //各商品的报货总数
                    final List<GetOrderTotalBean.DataBean> dataBeans = bean.getData();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (SearchLengXianProductBean.DataBeanX.RowsBean rowsBean : mData) {
                                for (GetOrderTotalBean.DataBean dataBean : dataBeans) {
                                    // Both codes are trimmed before comparison. Server entries
                                    // with a null code are skipped, and each row takes the first
                                    // matching entry.
                                    if (dataBean.getProductCode() != null && dataBean.getProductCode().trim().equals(rowsBean.getProductCode().trim())) {
                                        rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                        break;
                                    }
                                }
                            }
                            // Notifying the adapter on the UI thread makes the totals written in
                            // the background appear in the list.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // productCodes is inserted as one quoted string, so a single code and a comma-joined list
        // travel the same way.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"Goods\\\":\\\"" + productCodes + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.GetOrderTotal", tbBiz, GetOrderTotalBean.class);
    }

    /**
     * Starts two independent requests: hot words for the tag cloud, and recommended products for
     * the six slots.
     */
    private void requestNetData() {
        //热搜
        SubscriberOnNextListener<BaoHuoReMenBean> subscriberOnNextListener1 = new SubscriberOnNextListener<BaoHuoReMenBean>() {
            @Override
            public void onNext(BaoHuoReMenBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // A null result list is reported as an APIException carrying the response's code
                // and message. Otherwise the list feeds the tag adapter and also serves the tap
                // handler.
                remen = bean.getResult();
                //判断result通不通过
                if (remen == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                mReMenTagAdapter.setData(remen);
                /**
                 * 最终都运用Adapter
                 */
                mReMenTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, (message + ",  " + code));
            }
        };
        // The hot-word request shows no progress dialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoReMenBean>(subscriberOnNextListener1, this, false),
                INTERFACE_RE_MEN, "", BaoHuoReMenBean.class);

        SubscriberOnNextListener<BaoHuoTuiJianBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoTuiJianBean>() {
            @Override
            public void onNext(BaoHuoTuiJianBean baoHuoTuiJianBean) {
                if (baoHuoTuiJianBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                BaoHuoTuiJianBean.ResultBaohuoBean result = baoHuoTuiJianBean.getResult();
                if (result == null) {
                    throw new APIException(baoHuoTuiJianBean.getCode(), baoHuoTuiJianBean.getMsg());
                } else {
                    // The recommendation name fills mTuijian, and the list is distributed to the
                    // slots by index.
                    mDataList = result.getDataList();
                    mTuijian.setText(result.getRecommendName());
                    setData(mDataList);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSeekResultActivity.this, (message + ",  " + code));
            }
        };
        // This body uses unquoted keys with a fixed id of 1, unlike the escaped JSON used by the
        // HDStoreApp services.
        String tbBiz = "{shopcode:\"" + visualBean.getShopCode() + "\",id:1}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaoHuoTuiJianBean>(subscriberOnNextListener, this, true),
                INTERFACE_TUI_JIAN, tbBiz, BaoHuoTuiJianBean.class);
    }

    private void setData(List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> dataList) {
        // Each entry goes to the slot with its index. Entries beyond index 5 fall through
        // switchViewData's switch and are not shown.
        for (int i = 0; i < dataList.size(); i++) {
            switchViewData(i, dataList.get(i));
        }
    }

    /**
     * The dialog's option index becomes the sort field for the next search.
     */
    private void initSelectRecord() {
        String[] strings = {"按本店销量排行", "按单店销量排行", "按周边销量排行", ""};
        mSortSelectRecordDialog = new SelectRecordDialog(this, strings, new SelectRecordDialog.SelectRecordOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                // Options 0 to 2 each set a sort field and reload from page 1. Any other tag only
                // closes the dialog.
                switch (tag) {
                    case 0:
                        mSortName = "MonthlySales";
                        PageIndex = 1;
                        netWorkData(true);
                        break;
                    case 1:
                        mSortName = "SingleStoreSales";
                        PageIndex = 1;
                        netWorkData(true);
                        break;
                    case 2:
                        mSortName = "SurroundMonthSales";
                        PageIndex = 1;
                        netWorkData(true);
                        break;
                }
                // The dialog closes after every selection, including tags that trigger no search.
                mSortSelectRecordDialog.dismiss();
            }
        });
    }

    /**
     * This receives String events posted on the default EventBus. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    @Subscribe
    public void onEventMainThread(String result) {
        // Only the exact success string triggers a reload from page 1 with a progress dialog. All
        // other strings are ignored.
        if ("报货成功".equals(result)) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    private void switchViewData(int i, BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean bean) {
        // Each of cases 0 to 5 sets the name, loads the thumbnail with Picasso, and makes that
        // slot's container visible.
        switch (i) {
            case 0:
                mTv00.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv00);
                mLlTuijian00.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTv01.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv01);
                mLlTuijian01.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTv02.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv02);
                mLlTuijian02.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTv03.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv03);
                mLlTuijian03.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTv04.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv04);
                mLlTuijian04.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTv05.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv05);
                mLlTuijian05.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The ids handled here are the views registered in initListener.
        switch (v.getId()) {
            case R.id.find_back_baohuo_seek_result:
                this.finish();
                break;
            case R.id.iv_shaixuan_baohuo_seek_result:
                mSortSelectRecordDialog.show();
                // The dialog is shown first and gongView is called on it after that.
                mSortSelectRecordDialog.gongView();
                break;
            case R.id.tv_chaxun_baohuo_seek_result:
                Intent intent = new Intent(this, FrozenBreadRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tuijian00:
                // Slots use fixed indexes into mDataList, matching the order in which
                // switchViewData filled them.
                String productCode = mDataList.get(0).getProductCode();
                startBaoHuoDetailActivity(productCode);
                break;
            case R.id.ll_tuijian01:
                String productCode1 = mDataList.get(1).getProductCode();
                startBaoHuoDetailActivity(productCode1);
                break;
            case R.id.ll_tuijian02:
                String productCode2 = mDataList.get(2).getProductCode();
                startBaoHuoDetailActivity(productCode2);
                break;
            case R.id.ll_tuijian03:
                String productCode3 = mDataList.get(3).getProductCode();
                startBaoHuoDetailActivity(productCode3);
                break;
            case R.id.ll_tuijian04:
                String productCode4 = mDataList.get(4).getProductCode();
                startBaoHuoDetailActivity(productCode4);
                break;
            case R.id.ll_tuijian05:
                String productCode5 = mDataList.get(5).getProductCode();
                startBaoHuoDetailActivity(productCode5);
                break;
        }
    }

    private void startBaoHuoDetailActivity(String productCode) {
    }

    /**
     * EventBus注销
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in onCreate, so no event reaches this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
