/*
 * Runs a store's recommended-ordering screen: a left list of recommendation categories and a
 * center list of products for the selected one, each row carrying a quantity the store can report
 * back to the server. Choosing a category sets mCLS, which picks one of three loaders through
 * netWorkData, the center adapter, the visible panels and the submit path. Pages of PageSize rows
 * are requested one at a time, and PageIndex advances only after a reply is accepted; replies
 * whose category or page no longer match are dropped. Each accepted page triggers follow-up
 * requests that write stock, already reported quantities and summary totals into the same row
 * objects before the current adapter is notified. Ordinary categories are saved in one batch from
 * the save button, while the two low-price categories report one row at a time through sendBaoHuo
 * and then record it with dailyDeals_DoSave. Request bodies are hand-built JSON text, several of
 * them nested as escaped strings under an empty key.
 */
package com.quavitia.frame.dept.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.quavitia.frame.dept.BaoHuoFragmentOnClickListener;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.BaoHuoBaoKuanYouHuiQuanAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoCenterListViewAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoDanPinChaoDiJiaAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoHuiYuanPianHaoAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoLiftListViewAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoQuYuChangXiaoAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoShangPinTiHuanAdapter;
import com.quavitia.frame.dept.adapter.BaoHuoZuHeChaoDiJiaAdapter;
import com.quavitia.frame.dept.bean.BaoHuoBean;
import com.quavitia.frame.dept.bean.BatchQueryInvsBean;
import com.quavitia.frame.dept.bean.CombinateRefreshBean;
import com.quavitia.frame.dept.bean.DailyDeals_DoSaveBean;
import com.quavitia.frame.dept.bean.GetCheapOrderRecordInfoBean;
import com.quavitia.frame.dept.bean.GetDailyDealsProductBean;
import com.quavitia.frame.dept.bean.GetProductGIDBean;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.PackageBaohuoReleaseBean;
import com.quavitia.frame.dept.bean.PackageBaohuoReturnBean;
import com.quavitia.frame.dept.bean.RecommendDtl_DoSaveBean;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.bean.SelCheapGift_BySave_APP;
import com.quavitia.frame.dept.bean.SuggestPackageBean;
import com.quavitia.frame.dept.bean.SuggestSingleBean;
import com.quavitia.frame.dept.bean.UpdateBaohuoStatusBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ProduceDialog;
import com.quavitia.frame.dept.widget.ReMainDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 智能报货
 */
public class BaoHuoFragment extends BaseFragment implements View.OnClickListener, IOnBackPressed, BaoHuoFragmentOnClickListener {
    /**
     * Category codes compared with RowsBean.getCLS() and sent as CLS. Any code other than
     * DAN_PIN_CHAO_DI_JIA (20) and ZU_HE_CHAO_DI_JIA (21) loads through RecommendDtl_ByStore into
     * mBaoHuoBeanList; 20 and 21 have their own endpoints, lists and adapters and report one row
     * at a time.
     */
    public static int XIN_PING = 1;
    public static int TE_JIA = 2;
    public static int DUI_TOU = 3;
    public static int CU_XIAO = 4;
    public static int DUAN_BAO = 5;
    public static int CHANG_GUI = 6;
    public static int SHANG_PIN_TI_HUAN = 7;
    public static int QU_YU_CHANG_XIAO = 8;
    public static int HUI_YUAN_PIAN_HAO = 9;
    public static int BAO_KUAN_YOU_HUI_QUAN = 10;
    public static int DAN_PIN_CHAO_DI_JIA = 20;
    public static int ZU_HE_CHAO_DI_JIA = 21;
    /**
     * Views bound by ButterKnife.bind in onCreateView and released by ButterKnife.unbind in
     * onDestroyView; they hold no view before binding.
     */
    @Bind(R.id.center_listView)
    ListView mCenterListView;
    @Bind(R.id.lift_listView)
    ListView mLiftListView;
    @Bind(R.id.reset)
    TextView mReset;
    @Bind(R.id.save)
    Button mSave;
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_BaoHuoNumSum)
    TextView mTvBaoHuoNumSum;
    @Bind(R.id.tv_BHmoenySum)
    TextView mTvBHmoenySum;
    @Bind(R.id.tv_NewMoenySum)
    TextView mTvNewMoenySum;
    @Bind(R.id.tv_HadProductSum)
    TextView mTvHadProductSum;
    @Bind(R.id.tv_HadMoneySum)
    TextView mTvHadMoneySum;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.refreshLayout_frozen_bread_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.checkAll)
    CheckBox mCheckAll;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.submit_baohuo)
    LinearLayout mSubmit_baohuo;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.LinearLayout1)
    LinearLayout mLinearLayout1;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    /**
     * Index into mLiftList of the category selected when the fragment opens; initData reads the
     * row at this index.
     */
    private int position;
    /**
     * When true, the batch submit bar is shown for ordinary categories and RecommendMain_ByStore
     * sends Type 1 instead of 0; it is also handed to every center adapter.
     */
    private boolean isSubmitGoods;
    /**
     * Category rows from the arguments. The left adapter is given this same list, so setSelect and
     * setDEALCNT on its rows show up after notifyDataSetChanged.
     */
    private List<RecommendMain_ByStore.DataBean.RowsBean> mLiftList;
    private BaoHuoLiftListViewAdapter mLiftListViewAdapter;
    private String mSetNo;
    /**
     * Both fields receive CLSNAME on each category change: mSetNo goes out as SetNo in
     * RecommendDtl_ByStore and mClsname as CLSNAME in the save body.
     */
    private String mClsname;
    /**
     * "ASC" for CHANG_GUI and "DESC" for every other category; set on each selection and read only
     * by RecommendDtl_ByStore.
     */
    private String mSortOrder;
    /**
     * Current category code. Loading, adapter choice, notification, panel visibility, submission
     * and the staleness checks in the loaders all branch on it.
     */
    private int mCLS;
    /**
     * Rows of the ordinary categories. Page 1 replaces the reference with the server list and
     * later pages append to it; select-all, reset and save act only on this list.
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList = new ArrayList<>();
    /**
     * Rows of category 20; null until its first page arrives, then replaced on page 1 and appended
     * on later pages. The package list below follows the same rule for category 21.
     */
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mDanPinChaoDiJiaData;
    private List<PackageBaohuoReleaseBean.ResultBean> mZuHeChaoDiJiaData;
    /**
     * Set once a summary request succeeds so later pages skip it; setLinearLayoutVisibility clears
     * it on every category change, so each category fetches its summary again.
     */
    private boolean mIsGetSuggest = false;

    /**
     * Next 1-based page to request. Callers set it to 1 for a fresh load, and a loader increments
     * it only after accepting a non-empty page.
     */
    private int PageIndex = 1;
    /**
     * Rows per request; onLoadMore also uses it, treating a list whose size is a multiple of 20 as
     * having another page.
     */
    private int PageSize = 20;
    private BaoHuoCenterListViewAdapter mCenterListViewAdapter;
    private BaoHuoBaoKuanYouHuiQuanAdapter mBaoKuanYouHuiQuanAdapter;
    private BaoHuoHuiYuanPianHaoAdapter mHuiYuanPianHaoAdapter;
    private BaoHuoQuYuChangXiaoAdapter mQuYuChangXiaoAdapter;
    private BaoHuoShangPinTiHuanAdapter mShangPinTiHuanAdapter;
    private BaoHuoDanPinChaoDiJiaAdapter mDanPinChaoDiJiaAdapter;
    private BaoHuoZuHeChaoDiJiaAdapter mZuHeChaoDiJiaAdapter;
    /**
     * Sent with the reminder request from the tip icon. setMenuNo fills it from the category code,
     * and codes without their own entry get the fallback value.
     */
    private String MenuNo = "";
    /**
     * Search text of the last page-1 load; load-more requests pass it again so later pages stay on
     * the same query.
     */
    private String mSearchData = "";

    public BaoHuoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Packs position, submit mode and the category list into the arguments. The list is cast to
     * Serializable, so the caller must pass a List implementation that is Serializable or the cast
     * throws ClassCastException.
     */
    public static BaoHuoFragment newInstance(int position, boolean isSubmitGoods, List<RecommendMain_ByStore.DataBean.RowsBean> rowsBeen) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isSubmitGoods", isSubmitGoods);
        args.putSerializable("RecommendMain_ByStore", (Serializable) rowsBeen);
        BaoHuoFragment fragment = new BaoHuoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bao_huo, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"智能推荐报货" );
        // Binding must come before initView, which uses the bound views. EventBus registration
        // here is paired with the unregister call in onDestroyView.
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        // Without arguments the fields keep their Java defaults (position 0, isSubmitGoods false,
        // mLiftList null). With arguments, a missing isSubmitGoods key reads as true.
        if (null != getArguments()) {
            position = getArguments().getInt("position", 0);
            isSubmitGoods = getArguments().getBoolean("isSubmitGoods", true);
            mLiftList = (List<RecommendMain_ByStore.DataBean.RowsBean>) getArguments().getSerializable("RecommendMain_ByStore");
            // MenuNo is set only for a non-empty list, and position must then be a valid index
            // into it.
            if (null != mLiftList && mLiftList.size()>0) {
                RecommendMain_ByStore.DataBean.RowsBean rowsBean = mLiftList.get(position);
                setMenuNo(rowsBean.getCLS());
            }
        }
        // Order matters: initView creates the adapters that initListener attaches this fragment
        // to, and initData starts the first load that needs both.
        initView();
        initListener();
        initData();
        return inflate;
    }

    /**
     * Creates the left adapter, the refresh layout setup and every center adapter up front. The
     * center ListView is later switched between these adapters by setData and by the two low-price
     * loaders.
     */
    private void initView() {
        mLiftListViewAdapter = new BaoHuoLiftListViewAdapter(getContext());
        mLiftListView.setAdapter(mLiftListViewAdapter);

        initRefresh();
        // Pull-to-refresh is turned off, so only the load-more gesture set up in initRefresh is
        // active.
        mRefreshLayout.setEnableRefresh(false);

        // mStoreCode and mCompanyCode are inherited from BaseFragment. Each adapter receives the
        // same activity, submit mode and codes.
        mCenterListViewAdapter = new BaoHuoCenterListViewAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mBaoKuanYouHuiQuanAdapter = new BaoHuoBaoKuanYouHuiQuanAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mHuiYuanPianHaoAdapter = new BaoHuoHuiYuanPianHaoAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mQuYuChangXiaoAdapter = new BaoHuoQuYuChangXiaoAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mShangPinTiHuanAdapter = new BaoHuoShangPinTiHuanAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mDanPinChaoDiJiaAdapter = new BaoHuoDanPinChaoDiJiaAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
        mZuHeChaoDiJiaAdapter = new BaoHuoZuHeChaoDiJiaAdapter(MainActivity.getInstance(), isSubmitGoods, mStoreCode, mCompanyCode);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mCheckAll.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        // The adapters report row actions back through this fragment's
        // BaoHuoFragmentOnClickListener methods, such as sendBaoHuo and showGoodsDetail.
        mCenterListViewAdapter.setOnClickListener(this);
        mBaoKuanYouHuiQuanAdapter.setOnClickListener(this);
        mHuiYuanPianHaoAdapter.setOnClickListener(this);
        mQuYuChangXiaoAdapter.setOnClickListener(this);
        mShangPinTiHuanAdapter.setOnClickListener(this);
        mDanPinChaoDiJiaAdapter.setOnClickListener(this);
        mZuHeChaoDiJiaAdapter.setOnClickListener(this);

        // Selecting a category repeats the setup done by initData and then reloads from page 1.
        mLiftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every row first so that only the tapped category is marked selected.
                for (RecommendMain_ByStore.DataBean.RowsBean bean : mLiftList) {
                    bean.setSelect(false);
                }
                RecommendMain_ByStore.DataBean.RowsBean rowsBean = mLiftList.get(position);
                rowsBean.setSelect(true);
                if (rowsBean.getCLS() == CHANG_GUI) {
                    mSortOrder = "ASC";
                } else {
                    mSortOrder = "DESC";
                }
                mCLS = rowsBean.getCLS();
                setSubmitBaohuoVisibility();
                setLinearLayoutVisibility();
                mSetNo = rowsBean.getCLSNAME();
                mClsname = rowsBean.getCLSNAME();
                // Detaching the adapter hides the previous category's rows until a loader attaches
                // the right adapter with the new first page.
                mCenterListView.setAdapter(null);
                setMenuNo(rowsBean.getCLS());
                // Resetting to page 1 makes netWorkData clear all lists and makes the loaders
                // replace instead of append. A reply still in flight for the old category then
                // fails its requestCls check and is dropped.
                PageIndex = 1;
                netWorkData(true, "");

                // Select-all is cleared so it does not carry over to the new category's rows.
                mCheckAll.setChecked(false);
                //适配器更新数据
                mLiftListViewAdapter.notifyDataSetChanged();


            }
        });
    }

    /**
     * Single entry point for loading a page of the current category. On page 1 it records the
     * search text, clears all three lists in place and notifies the current adapter so the old
     * rows disappear. Later pages keep the lists, and the loader appends to them.
     */
    private void netWorkData(boolean isDialog, String data) {
        if (PageIndex == 1) {
            mSearchData = data;
            if (mBaoHuoBeanList != null) {
                mBaoHuoBeanList.clear();
            }
            if (mDanPinChaoDiJiaData != null) {
                mDanPinChaoDiJiaData.clear();
            }
            if (mZuHeChaoDiJiaData != null) {
                mZuHeChaoDiJiaData.clear();
            }
            notifyDataSetChanged();
        }
        // Category 20 searches by name unless SystemUtils.isInteger accepts the text. In that case
        // the text is first resolved as a barcode by GetProductGID. Category 21 searches packages,
        // and every other code goes to RecommendDtl_ByStore.
        if (mCLS == DAN_PIN_CHAO_DI_JIA) {
            if (!SystemUtils.isInteger(data)) {
                getDailyDealsProduct(isDialog, "", data);
            } else {
                GetProductGID(data);
            }
        } else if (mCLS == ZU_HE_CHAO_DI_JIA) {
            getPackageByShop(isDialog, data);
        } else {
            RecommendDtl_ByStore(isDialog, data);
        }
    }

    /**
     * Maps each category code to the fixed MenuNo string used only by the reminder request.
     * Categories 20 and 21 and any unknown code take the final else branch.
     */
    private void setMenuNo(int cls) {
        if (cls == XIN_PING) {
            MenuNo = "2CC7A245-A069-466C-9908-53BAD117BF48";
        } else if (cls == TE_JIA) {
            MenuNo = "276D0FF4-849D-46A9-B8BA-81CAAAFF977A";
        } else if (cls == DUI_TOU) {
            MenuNo = "2A90BF72-E2CA-4F32-9DD9-B2CA1304A539";
        } else if (cls == CU_XIAO) {
            MenuNo = "E7BF6626-C437-4362-83F6-792826AE0394";
        } else if (cls == DUAN_BAO) {
            MenuNo = "02CC6A58-6239-4523-8718-1917F7CE5BEE";
        } else if (cls == CHANG_GUI) {
            MenuNo = "5AAE2703-F552-4D02-808D-449AEB018F0E";
        } else if (cls == SHANG_PIN_TI_HUAN) {
            MenuNo = "CCAE7E68-F57C-42F5-A4B5-28C02D00A87D";
        } else if (cls == QU_YU_CHANG_XIAO) {
            MenuNo = "203070D9-6AA7-4E44-BC0A-8BAD2FA3C32A";
        } else if (cls == HUI_YUAN_PIAN_HAO) {
            MenuNo = "0C2A0EAF-667E-46AC-8C98-6C627AC8C11D";
        } else if (cls == BAO_KUAN_YOU_HUI_QUAN) {
            MenuNo = "52B6F3E6-B46C-449F-9E1F-2BB8C0AD7573";
        } else {
            MenuNo = "123456789";
        }
    }

    /**
     * Applies the initial selection the same way a left-list tap does, gives the category list to
     * the left adapter and requests page 1 with no search text. mLiftList must be non-null and
     * contain index position.
     */
    private void initData() {
        RecommendMain_ByStore.DataBean.RowsBean rowsBean = mLiftList.get(position);
        rowsBean.setSelect(true);
        if (rowsBean.getCLS() == CHANG_GUI) {
            mSortOrder = "ASC";
        } else {
            mSortOrder = "DESC";
        }
        mCLS = rowsBean.getCLS();
        setSubmitBaohuoVisibility();
        setLinearLayoutVisibility();
        mSetNo = rowsBean.getCLSNAME();
        mClsname = rowsBean.getCLSNAME();
        mLiftListViewAdapter.setData(mLiftList);

        netWorkData(true, "");

        // The tip icon asks for reminder text for the company and current MenuNo and shows the
        // first entry in a ReMainDialog. An empty list shows nothing, an error flag shows the
        // server message, and request failures are ignored.
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {

                        if (!remainBean.isIsError()) {
                            if (remainBean.getData().size() != 0) {
                                ReMainDialog dialog = new ReMainDialog(getContext(),
                                        remainBean.getData().get(0).getContext());
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                }, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"" + MenuNo + "\"}", RemainBean.class);
            }
        });
    }

    /**
     * Shows the single-item summary row only for category 20 and the package summary row only for
     * 21. mCLS cannot equal both, so at least one else branch always runs and every call leaves
     * mIsGetSuggest false. The next accepted page therefore fetches a fresh summary.
     */
    private void setLinearLayoutVisibility() {
        if (mCLS == DAN_PIN_CHAO_DI_JIA) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mIsGetSuggest = false;
        }
        if (mCLS == ZU_HE_CHAO_DI_JIA) {
            mLinearLayout1.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout1.setVisibility(View.GONE);
            mIsGetSuggest = false;
        }
    }

    /**
     * The batch submit bar appears only in submit mode and only for categories other than 20 and
     * 21, which report each row through sendBaoHuo instead.
     */
    private void setSubmitBaohuoVisibility() {
        if (isSubmitGoods && mCLS != DAN_PIN_CHAO_DI_JIA && mCLS != ZU_HE_CHAO_DI_JIA) {
            mSubmit_baohuo.setVisibility(View.VISIBLE);
        } else {
            mSubmit_baohuo.setVisibility(View.GONE);
        }
    }

    //上拉下拉Refresh...
    private void initRefresh() {
        // Sets a Bezier header on the refresh layout and handles load-more; onRefresh does
        // nothing, since refresh is disabled in initView.
        BezierLayout headerView = (BezierLayout) new BezierLayout(getContext());
        mRefreshLayout.setHeaderView(headerView);
        //上拉与下拉监听器...
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The three checks run in order and all make the same call. A list whose size is a
                // multiple of PageSize, including an empty one, is taken to have another page. For
                // example, 40 rows requests page 3, while 35 rows stops the indicator and shows
                // the no-more-data toast.
                if (mBaoHuoBeanList != null && mBaoHuoBeanList.size() % PageSize == 0) {
                    netWorkData(false, mSearchData);
                } else if (mDanPinChaoDiJiaData != null && mDanPinChaoDiJiaData.size() % PageSize == 0) {
                    netWorkData(false, mSearchData);
                } else if (mZuHeChaoDiJiaData != null && mZuHeChaoDiJiaData.size() % PageSize == 0) {
                    netWorkData(false, mSearchData);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.Show(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Fetches stock for the given product ids and writes each returned quantity into every row
     * with a matching id, then refreshes the current adapter. Matching compares String.valueOf of
     * the row id with the returned Gdgid text, so both must render the same. Rows without a match
     * keep their previous stock value.
     */
    private void BatchQueryInvs(final boolean isDialog, List<Integer> gids) {

        SubscriberOnNextListener<BatchQueryInvsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {
            @Override
            public void onNext(BatchQueryInvsBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                final List<BatchQueryInvsBean.DataBean.RowsBean> result = bean.getData().getRows();
                final int cls = mCLS;
                // The copies let the worker thread iterate while later pages are appended to the
                // live lists on the UI thread. The row objects themselves are shared, so
                // setCurrentStock and setInventory change exactly what the adapters display.
                final List<GetDailyDealsProductBean.DataBean.RowsBean> danPinList = mDanPinChaoDiJiaData == null
                        ? new ArrayList<GetDailyDealsProductBean.DataBean.RowsBean>() : new ArrayList<GetDailyDealsProductBean.DataBean.RowsBean>(mDanPinChaoDiJiaData);
                final List<BaoHuoBean.DataBean.RowsBean> baoHuoList = new ArrayList<BaoHuoBean.DataBean.RowsBean>(mBaoHuoBeanList);
                // The nested match over rows and results runs off the UI thread. The refresh is
                // posted back through runOnUiThread because a ListView adapter must be notified on
                // the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // mCLS and the lists are captured when the reply arrives, not when the
                        // request was made. The stock lands in the list belonging to the category
                        // current at that moment.
                        if (cls == DAN_PIN_CHAO_DI_JIA) {
                            for (GetDailyDealsProductBean.DataBean.RowsBean rowsBean : danPinList) {
                                for (BatchQueryInvsBean.DataBean.RowsBean dataBean : result) {
                                    if (String.valueOf(rowsBean.getGID()).equals(dataBean.getGdgid())) {
                                        rowsBean.setCurrentStock(dataBean.getQty());
                                    }
                                }
                            }
                        } else {
                            for (BaoHuoBean.DataBean.RowsBean rowsBean : baoHuoList) {
                                for (BatchQueryInvsBean.DataBean.RowsBean dataBean : result) {
                                    if (String.valueOf(rowsBean.getGDGID()).equals(dataBean.getGdgid())) {
                                        rowsBean.setInventory(dataBean.getQty());
                                    }
                                }
                            }
                        }
                        MainActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                }).start();
            }

            // Stock lookup failures are ignored; the rows simply keep their old stock.
            @Override
            public void onError(String code, String message) {
            }
        };
        // Builds the inner object with escaped quotes. It is then embedded as a string value
        // under an empty key. The result has the form {"":"{\"ShopCode\":\"S1\",\"GoodList\":[1,
        // 2]}"}. gids.toString() supplies the "[1, 2]" array text.
        String tbBiz = "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + gids.toString() + "}";
        tbBiz = "{\"\":\"" + tbBiz + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isDialog), "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }


    /**
     * 单品超低价
     */
    private void getDailyDealsProduct(final boolean isDialog, String ProductCode, String ProductName) {
        // Captures the category and page at request time. The reply is applied only if both still
        // match, so a reply for page 2 that arrives after a category switch, or after another page
        // was accepted, is dropped.
        final int requestCls = mCLS;
        final int requestPage = PageIndex;
        SubscriberOnNextListener<GetDailyDealsProductBean> subscriberOnNextListener = new SubscriberOnNextListener<GetDailyDealsProductBean>() {
            @Override
            public void onNext(GetDailyDealsProductBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // Loading indicators are stopped before the staleness check, so a dropped reply
                // still ends the spinner.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                if (requestCls != mCLS || requestPage != PageIndex) {
                    return;
                }
                GetDailyDealsProductBean.DataBean data = bean.getData();
                // A reply without data, or page 1 with no rows, replaces the list with the
                // empty-state text.
                if (data == null) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    List<GetDailyDealsProductBean.DataBean.RowsBean> rows = data.getRows();
                    if (PageIndex == 1 && rows.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        // Page 1 installs the adapter with the server list, and later pages append
                        // and notify. An empty later page shows the toast and returns before
                        // PageIndex++, so the same page is requested again on the next load-more.
                        if (PageIndex > 1) {
                            if (rows.size() == 0) {
                                ToastUtil.Show(getContext(), "没有更多数据了");
                                return;
                            }
                            mDanPinChaoDiJiaData.addAll(mDanPinChaoDiJiaData.size(), rows);
                            notifyDataSetChanged();
                        }else {
                            mDanPinChaoDiJiaData = rows;
                            mCenterListView.setAdapter(mDanPinChaoDiJiaAdapter);
                            mDanPinChaoDiJiaAdapter.setData(mDanPinChaoDiJiaData);
                        }
                        // After pages 1 and 2 have been accepted PageIndex is 3, which is the page
                        // the next load-more sends.
                        PageIndex++;
                        // Codes are joined with commas for the record lookup, and the last comma
                        // is removed when they are sent. The issue number is taken from the first row, so
                        // all rows on a page are assumed to share one issue.
                        if (rows != null && rows.size() != 0) {
                            StringBuilder sb = new StringBuilder();
                            String ProductCodes[] = new String[rows.size()];
                            List<Integer> gids = new ArrayList<>();
                            for (int i = 0; i < rows.size(); i++) {
                                GetDailyDealsProductBean.DataBean.RowsBean rowsBean = rows.get(i);
                                ProductCodes[i] = "\\\"" + rowsBean.getGID() + "\\\"";
                                sb.append(rowsBean.getProductCode()).append(",");
                                gids.add(rowsBean.getGID());
                            }
                            if (sb.length() > 0) {
                                GetDailyDealsProductBean.DataBean.RowsBean rowsBean = rows.get(0);
                                String issue = rowsBean.getIssue();
                                getCheapOrderRecordInfo(issue, sb.substring(0, sb.length() - 1));
                                // The summary is requested only when an issue is known and none
                                // has succeeded since the last category change.
                                if (issue != null && issue.length() > 0 && !mIsGetSuggest) {
                                    getSuggest(issue);
                                }
                            }
                            // Stock for the page's products is requested without a progress
                            // dialog.
                            if (mCLS != DUI_TOU) {
                                BatchQueryInvs(false, gids);
                            }
                        }
                    }
                }
            }

            // Errors stop the indicators and show code and message. PageIndex is unchanged, so a
            // later load-more retries the same page.
            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + message);
            }
        };
        // Sorting is fixed to PaiXu ascending here and does not use mSortOrder. Callers fill only
        // one of the two filters: ("", search text) from netWorkData or (resolved code, "") from
        // GetProductGID.
        String tbBiz = "{\"sortname\":\"PaiXu\",\"sortorder\":\"ASC\",\"page\":" + PageIndex + ",\"pagesize\":" + PageSize + ",\"companycode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"classType\":\"\",\"ProductCode\":\"" + ProductCode + "\",\"ProductName\":\"" + ProductName + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isDialog), "HDStoreApp.Service.GetDailyDealsProduct", tbBiz, GetDailyDealsProductBean.class);
    }

    /**
     * 获取组合超低价的商品
     */
    private void getPackageByShop(final boolean isProgressHud, String PackageName) {

        // Uses the same staleness guard and paging rules as getDailyDealsProduct. Here success is
        // code "0" rather than an error flag, and the indicators stop before the reply is checked
        // at all.
        final int requestCls = mCLS;
        final int requestPage = PageIndex;
        SubscriberOnNextListener<PackageBaohuoReleaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReleaseBean>() {
            @Override
            public void onNext(PackageBaohuoReleaseBean bean) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (!"0".equals(bean.getCode())) {
                    throw new APIException("", bean.getMsg());
                }
                if (requestCls != mCLS || requestPage != PageIndex) {
                    return;
                }
                List<PackageBaohuoReleaseBean.ResultBean> rows = bean.getResult();
                if (PageIndex == 1 && rows.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (rows.size() == 0) {
                            ToastUtil.Show(getContext(), "没有更多数据了");
                            return;
                        }
                        mZuHeChaoDiJiaData.addAll(mZuHeChaoDiJiaData.size(), rows);
                        notifyDataSetChanged();
                    }else {
                        mZuHeChaoDiJiaData = rows;
                        mCenterListView.setAdapter(mZuHeChaoDiJiaAdapter);
                        mZuHeChaoDiJiaAdapter.setData(mZuHeChaoDiJiaData);
                    }
                    PageIndex++;
                    // The package summary is fetched once per category change, since getSuggest
                    // sets mIsGetSuggest when it succeeds.
                    if (!mIsGetSuggest) {
                        getSuggest();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + message);

            }
        };
        // The query is an escaped JSON string under requestParam. The search text fills packageNo
        // and the four date filters are sent empty.
        String tbBiz = "{\"requestParam\":\"{\\\"sortName\\\":\\\"PaiXu\\\",\\\"sortOrder\\\":\\\"ASC\\\",\\\"page\\\":" + PageIndex + ",\\\"pageSize\\\":" + PageSize + ",\\\"shopCode\\\":\\\"" + mStoreCode + "\\\",\\\"packageNo\\\":\\\"" + PackageName + "\\\",\\\"BHDateFrom\\\":\\\"\\\",\\\"BHDateStop\\\":\\\"\\\",\\\"DHDateFrom\\\":\\\"\\\",\\\"DHDateStop\\\":\\\"\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "ShopApp.Service.APP_GetPackageByShop", tbBiz, PackageBaohuoReleaseBean.class);
    }

    /**
     * Asks for the quantities already reported for comma-separated product codes in one issue and
     * writes each, as text, into the category-20 rows with the same product code. For example,
     * ProductList "A1,B2" and a result of 6 for B2 set that row's number to "6". Failures are
     * ignored.
     */
    private void getCheapOrderRecordInfo(String Issue, String ProductList) {
        SubscriberOnNextListener<GetCheapOrderRecordInfoBean> subscriberOnNextListener = new SubscriberOnNextListener<GetCheapOrderRecordInfoBean>() {
            @Override
            public void onNext(GetCheapOrderRecordInfoBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", "" + bean.getMessage());
                }
                List<GetCheapOrderRecordInfoBean.DataBean> data = bean.getData();
                if (data != null) {
                    // Every result is compared with every row, so a code repeated on the page
                    // receives the same number in each row.
                    for (GetDailyDealsProductBean.DataBean.RowsBean resultBaohuoBean : mDanPinChaoDiJiaData) {
                        for (GetCheapOrderRecordInfoBean.DataBean dataBean : data) {
                            if (dataBean.getProductCode().equals(resultBaohuoBean.getProductCode())) {
                                resultBaohuoBean.setNumber(String.valueOf(dataBean.getBaoHuoNum()));
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"Issue\":\"" + Issue + "\",\"ProductList\":\"" + ProductList + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), false), "HDStoreApp.Service.GetCheapOrderRecordInfo", tbBiz, GetCheapOrderRecordInfoBean.class);
    }

    /**
     * Fetches the totals of one issue for the single-item summary row and shows the first table
     * row. An error flag or an empty table returns quietly without setting mIsGetSuggest, so the
     * next accepted page tries again.
     */
    private void getSuggest(String issue) {

        SubscriberOnNextListener<SuggestSingleBean> subscriberOnNextListener = new SubscriberOnNextListener<SuggestSingleBean>() {
            @Override
            public void onNext(SuggestSingleBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError() || bean.getData().getTable().isEmpty() || bean.getData().getTable().get(0) == null) {
                    return;
                }
                SuggestSingleBean.DataBean.TableBean tableBean = bean.getData().getTable().get(0);
                mIsGetSuggest = true;
                // A zero total is shown as empty text rather than "0"; the same rule applies to
                // all three fields.
                if (tableBean.getBaoHuoNumSum() != 0) {
                    mTvBaoHuoNumSum.setText(String.valueOf(tableBean.getBaoHuoNumSum()));
                } else {
                    mTvBaoHuoNumSum.setText("");
                }
                if (tableBean.getBHmoenySum() != 0) {
                    mTvBHmoenySum.setText(String.valueOf(tableBean.getBHmoenySum()));
                } else {
                    mTvBHmoenySum.setText("");
                }
                if (tableBean.getNewMoenySum() != 0) {
                    mTvNewMoenySum.setText(String.valueOf(tableBean.getNewMoenySum()));
                } else {
                    mTvNewMoenySum.setText("");
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // Company, shop and issue are the only filters; the reply is aggregated for that issue.
        String tbBiz = "{ \"CompanyCode\": \"" + mCompanyCode + "\",\"ShopCode\": \"" + mStoreCode + "\",\"Issue\":\"" + issue + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), false), "HDStoreApp.Service.GetDailyDealsBHTotal", tbBiz, SuggestSingleBean.class);
    }


    /**
     * Same pattern as the issue version, filling the package summary row and sending an empty
     * Issue. It also runs after a successful package report and on the CombinateRefreshBean event.
     */
    private void getSuggest() { //获取组合超低价小结

        SubscriberOnNextListener<SuggestPackageBean> subscriberOnNextListener = new SubscriberOnNextListener<SuggestPackageBean>() {
            @Override
            public void onNext(SuggestPackageBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError() || bean.getData().isEmpty() || bean.getData().get(0) == null) {
                    return;
                }
                SuggestPackageBean.DataBean dataBean = bean.getData().get(0);
                mIsGetSuggest = true;
                if (dataBean.getHadProductSum() != 0) {
                    mTvHadProductSum.setText(String.valueOf(dataBean.getHadProductSum()));
                } else {
                    mTvHadProductSum.setText("");
                }
                if (dataBean.getHadMoneySum() != 0) {
                    mTvHadMoneySum.setText(String.valueOf(dataBean.getHadMoneySum()));
                } else {
                    mTvHadMoneySum.setText("");
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        String tbBiz = "{\"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\",\"Issue\": \"\" }";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), false), "HDStoreApp.Service.PackageBHTotal", tbBiz, SuggestPackageBean.class);
    }

    /**
     * Loads one page of an ordinary category, with the same staleness guard as the other loaders.
     * Each row is prepared for editing before display, and then stock and reported quantities are
     * requested for the page's products.
     */
    private void RecommendDtl_ByStore(boolean isProgressHud, String data) {
        final int requestCls = mCLS;
        final int requestPage = PageIndex;
        SubscriberOnNextListener<BaoHuoBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoBean>() {
            @Override
            public void onNext(BaoHuoBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                if (requestCls != mCLS || requestPage != PageIndex) {
                    return;
                }
                List<BaoHuoBean.DataBean.RowsBean> rows = bean.getData().getRows();
                // An empty first page shows the empty-state text and returns before PageIndex++,
                // so no follow-up requests are made.
                if (PageIndex == 1 && rows.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    return;
                }
                mTextView2.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // Stores the loaded status and quantity as the values the reset button restores.
                // Status 0 starts from the proposed number, status 1 from the reported number, and
                // any other status gets null, which the save button skips. For example, status 0
                // with a proposal of 12 shows 12, and reset brings back 12.
                for (BaoHuoBean.DataBean.RowsBean rowsBean : rows) {
                    int status = rowsBean.getStatus();
                    rowsBean.setResetStatus(status);
                    if (status == 0) {//未处理状态
                        int proposeNum = rowsBean.getProposeNum();
                        rowsBean.setBaoHuoNumber(proposeNum);
                        rowsBean.setResetNumber(proposeNum);
                    } else if (status == 1) {//已处理
                        int baoHuoNum = rowsBean.getBaoHuoNum();
                        rowsBean.setBaoHuoNumber(baoHuoNum);
                        rowsBean.setResetNumber(baoHuoNum);
                    } else {
                        rowsBean.setBaoHuoNumber(null);
                    }
                }
                // An empty later page shows the toast and returns without advancing PageIndex or
                // starting follow-ups.
                if (PageIndex > 1) {
                    if (rows.size() == 0) {
                        ToastUtil.Show(getContext(), "没有更多数据了");
                        return;
                    }
                    mBaoHuoBeanList.addAll(mBaoHuoBeanList.size(), rows);
                    notifyDataSetChanged();
                }else {
                    mBaoHuoBeanList = rows;
                    setData(mCLS, mBaoHuoBeanList);
                }
                PageIndex++;
                // Each code is wrapped in escaped quotes so that Arrays.toString builds the list
                // text embedded by the record lookup. Codes A1 and B2 give [\"A1\", \"B2\"].
                List<Integer> gids = new ArrayList<>();
                String GDCODES[] = new String[rows.size()];
                for (int i = 0; i < rows.size(); i++) {
                    BaoHuoBean.DataBean.RowsBean rowsBean = rows.get(i);
                    gids.add(rowsBean.getGDGID());
                    GDCODES[i] = "\\\"" + rowsBean.getGDCODE() + "\\\"";
                }
                // Stock is not looked up for DUI_TOU rows.
                if (mCLS != DUI_TOU) {
                    BatchQueryInvs(false, gids);
                }
                if (GDCODES.length > 0) {
                    RecommendDtl_GetRecordInfo(false, Arrays.toString(GDCODES));
                }
            }


            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + message);
            }
        };
        // Same two-level wrapping as BatchQueryInvs: escaped inner JSON becomes the string value
        // of an empty key. Page and PageSize decide which slice the server returns.
        // The sort direction comes from mSortOrder, which is set when a category is chosen.
        String tbBiz = "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"SortName\\\":\\\"SortOrder\\\",\\\"SortOrder\\\":\\\"" + mSortOrder + "\\\",\\\"Page\\\":" + PageIndex + ",\\\"PageSize\\\":" + PageSize + ",\\\"SetNo\\\":\\\"" + mSetNo + "\\\",\\\"CLS\\\":" + mCLS + ",\\\"ProductCode\\\":\\\"" + data + "\\\",\\\"VisitID\\\":\\\"" + mVisitID + "\\\"}";
        tbBiz = "{\"\":\"" + tbBiz + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "StoreBusiness.Service.RecommendDtl_ByStore", tbBiz, BaoHuoBean.class);
    }


    /**
     * Installs the adapter for mCLS and hands it the row list; the six categories from XIN_PING to
     * CHANG_GUI share one adapter that also receives the code. The branches test mCLS, and the
     * only caller passes mCLS as CLS. Categories 20 and 21 are not handled because their loaders
     * install their own adapters.
     */
    private void setData(int CLS, List<BaoHuoBean.DataBean.RowsBean> BaoHuoBeanList) {

        if (mCLS == XIN_PING || mCLS == TE_JIA || mCLS == DUI_TOU || mCLS == CU_XIAO || mCLS == DUAN_BAO || mCLS == CHANG_GUI) {
            //适配器更新数据
            mCenterListView.setAdapter(mCenterListViewAdapter);
            mCenterListViewAdapter.setData(CLS, BaoHuoBeanList);
        } else if (mCLS == SHANG_PIN_TI_HUAN) {
            mCenterListView.setAdapter(mShangPinTiHuanAdapter);
            mShangPinTiHuanAdapter.setData(BaoHuoBeanList);
        } else if (mCLS == QU_YU_CHANG_XIAO) {
            mCenterListView.setAdapter(mQuYuChangXiaoAdapter);
            mQuYuChangXiaoAdapter.setData(BaoHuoBeanList);
        } else if (mCLS == HUI_YUAN_PIAN_HAO) {
            mCenterListView.setAdapter(mHuiYuanPianHaoAdapter);
            mHuiYuanPianHaoAdapter.setData(BaoHuoBeanList);
        } else if (mCLS == BAO_KUAN_YOU_HUI_QUAN) {
            mCenterListView.setAdapter(mBaoKuanYouHuiQuanAdapter);
            mBaoKuanYouHuiQuanAdapter.setData(BaoHuoBeanList);
        }
    }

    /**
     * Refreshes only the current category's adapter, and an unrecognised code refreshes nothing.
     * It must run on the UI thread, which is why BatchQueryInvs posts it back.
     */
    private void notifyDataSetChanged() {
        //适配器更新数据
        if (mCLS == XIN_PING || mCLS == TE_JIA || mCLS == DUI_TOU || mCLS == CU_XIAO || mCLS == DUAN_BAO || mCLS == CHANG_GUI) {
            mCenterListViewAdapter.notifyDataSetChanged();
        } else if (mCLS == SHANG_PIN_TI_HUAN) {
            mShangPinTiHuanAdapter.notifyDataSetChanged();
        } else if (mCLS == QU_YU_CHANG_XIAO) {
            mQuYuChangXiaoAdapter.notifyDataSetChanged();
        } else if (mCLS == HUI_YUAN_PIAN_HAO) {
            mHuiYuanPianHaoAdapter.notifyDataSetChanged();
        } else if (mCLS == BAO_KUAN_YOU_HUI_QUAN) {
            mBaoKuanYouHuiQuanAdapter.notifyDataSetChanged();
        } else if (mCLS == DAN_PIN_CHAO_DI_JIA) {
            mDanPinChaoDiJiaAdapter.notifyDataSetChanged();
        } else if (mCLS == ZU_HE_CHAO_DI_JIA) {
            mZuHeChaoDiJiaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports one single-item row with the entered quantity. On code "0" it shows a confirmation
     * toast, refreshes that product's reported quantity and the summary, then records the report
     * through dailyDeals_DoSave. Other codes show code and message.
     */
    private void SendBaoHuo(final GetDailyDealsProductBean.DataBean.RowsBean res, final String value, final Object bean1) {

        SubscriberOnNextListener<SelCheapGift_BySave_APP> subscriberOnNextListener = new SubscriberOnNextListener<SelCheapGift_BySave_APP>() {
            @Override
            public void onNext(SelCheapGift_BySave_APP result) {

                if (null == result) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = result.getCode();
                if ("0".equals(code)) {
                    String clientName = res.getProductNameS();
                    String number = "数量: " + value;
                    String[] arr = {"报货成功!", clientName, number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getContext(), arr, R.layout.baohuo_toast);

                    String issue = res.getIssue();
                    getCheapOrderRecordInfo(issue, res.getProductCode());
                    // sendBaoHuo calls this overload only in category 20, but the summary branch
                    // reads mCLS again when the reply arrives.
                    if (issue != null && issue.length() > 0) {
                        if (mCLS == DAN_PIN_CHAO_DI_JIA) {
                            getSuggest(issue);
                        } else if (mCLS == ZU_HE_CHAO_DI_JIA) {
                            getSuggest();
                        }
                    }
                    dailyDeals_DoSave(bean1, value);   //单品超低价接口 保存报货数量
                } else {
                    ToastUtil.showToast(getContext(), result.getCode() + ",  " + result.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };
        // value is inserted unquoted as productNum, so it must be numeric text for the body to be
        // valid JSON.
        String tbBiz = "{\"issue\":\"" + res.getIssue() + "\",\"shopCode\":\"" + mStoreCode + "\",\"productCode\":\"" + res.getProductCode() + "\",\"productNum\":" + value + ",\"userId\":\"" + mUserID + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, MainActivity.getInstance(), true), "ShopApp.Service.SelCheapGift_BySave_APPV2", tbBiz, SelCheapGift_BySave_APP.class);
    }

    /**
     * Adds a package with the entered quantity for the given issue. On code "0" it shows a
     * confirmation toast, triggers a reload, and then records the report through
     * dailyDeals_DoSave; other codes show the server message.
     */
    private void SendBaoHuo(String qiHao, String packageNo, final String quantity, final String packageName, final Object bean1) {
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {
            @Override
            public void onNext(PackageBaohuoReturnBean bean) {

                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getCode();
                if ("0".equals(code)) {
                    String clientName = packageName;
                    String number = "数量: " + quantity;
                    String[] arr = {"报货成功!", clientName, number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(getActivity(), arr, R.layout.baohuo_toast);
                    // This fragment is registered with EventBus and receives the event in
                    // onEventMainThread, which reloads page 1 and the package summary when it sees
                    // 200.
                    EventBus.getDefault().post(new CombinateRefreshBean(200));
                    dailyDeals_DoSave(bean1, quantity);   //保存报货数量

                } else {
                    ToastUtil.showToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };
        // The quantity goes in unquoted as number, and productIdList and isFastBook are sent as
        // fixed values.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"QiHao\":\"" + qiHao + "\",\"packageNo\":\"" + packageNo + "\",\"number\":" + quantity + ",\"productIdList\":\"\",\"userID\":\"" + mUserID + "\",\"isFastBook\":1}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, MainActivity.getInstance(), true), "ShopApp.Service.AddPackageShopCart", tbBiz, PackageBaohuoReturnBean.class);
    }

    /**
     * Builds a save record for one single-item or package row. The amount is the quantity times
     * the unit price, and RECCNT comes from the first left-list category with the matching code,
     * or 0 if there is none. When bean is neither type the body stays empty and no request is
     * sent.
     */
    private void dailyDeals_DoSave(Object bean, String value) {
        String tbBiz = "";
        double douValue;
        // A quantity that does not parse becomes 0 for the amount calculation, but the raw text is
        // still sent as BaoHuoNum.
        try {
            douValue = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
            douValue = 0;
        }
        if (bean instanceof GetDailyDealsProductBean.DataBean.RowsBean) {
            GetDailyDealsProductBean.DataBean.RowsBean resultBean = (GetDailyDealsProductBean.DataBean.RowsBean) bean;
            // The loop stops at the first category-20 row, so only that row's RECCNT is used.
            int RECCNT = 0;
            for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : mLiftList) {
                if (rowsBean.getCLS() == DAN_PIN_CHAO_DI_JIA) {
                    RECCNT = rowsBean.getRECCNT();
                    break;
                }
            }
            double prc = resultBean.getWHSPRC();
            // BigDecimal built from decimal strings keeps the product exact: 3 × 2.1 gives 6.3,
            // whereas plain double multiplication gives 6.300000000000001. The result is then
            // turned back into a double for the body.
            BigDecimal udata1 = new BigDecimal(String.valueOf(douValue));
            BigDecimal data2 = new BigDecimal(String.valueOf(prc));
            double odata = udata1.multiply(data2).doubleValue();
            tbBiz = "{\"VisitID\":\"" + mVisitID + "\",\"SetNo\":\"" + resultBean.getIssue() + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CLS\":20,\"RECCNT\":" + RECCNT + ",\"UserID\":\"" + mUserID + "\",\"UserIP\":\"" + SystemUtil.getIPAddress(getActivity()) + "\",\"GoodList\":[{\"GDGID\":\"" + resultBean.getGID() + "\",\"GDCODE\":\"" + resultBean.getProductCode() + "\",\"GDNAME\":\"" + resultBean.getProductNameS() + "\",\"ALCQTY\":\"" + resultBean.getPickingUnits() + "\",\"WHSPRC\":\"" + prc + "\",\"BaoHuoNum\":" + value + ",\"BaoHuoPrice\":" + (douValue == 0 ? "" : odata) + "}]}";

        } else if (bean instanceof PackageBaohuoReleaseBean.ResultBean) {
            PackageBaohuoReleaseBean.ResultBean resultBean = (PackageBaohuoReleaseBean.ResultBean) bean;
            int RECCNT = 0;
            for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : mLiftList) {
                if (rowsBean.getCLS() == ZU_HE_CHAO_DI_JIA) {
                    RECCNT = rowsBean.getRECCNT();
                    break;
                }
            }
            double packageAmount = resultBean.getPackageAmount();
            BigDecimal udata1 = new BigDecimal(String.valueOf(douValue));
            BigDecimal data2 = new BigDecimal(String.valueOf(packageAmount));
            double odata = udata1.multiply(data2).doubleValue();
            // For a package, its number fills both GDGID and GDCODE, ALCQTY is fixed at "1" and
            // the package amount is the unit price, with the category written as 21.
            tbBiz = "{\"VisitID\":\"" + mVisitID + "\",\"SetNo\":\"" + resultBean.getQiHao() + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CLS\":21,\"RECCNT\":" + RECCNT + ",\"UserID\":\"" + mUserID + "\",\"UserIP\":\"" + SystemUtil.getIPAddress(getActivity()) + "\",\"GoodList\":[{\"GDGID\":\"" + resultBean.getPackageNo() + "\",\"GDCODE\":\"" + resultBean.getPackageNo() + "\",\"GDNAME\":\"" + resultBean.getPackageName() + "\",\"ALCQTY\":\"1" + "\",\"WHSPRC\":\"" + packageAmount + "\",\"BaoHuoNum\":" + value + ",\"BaoHuoPrice\":" + (douValue == 0 ? "" : odata) + "}]}";

        }

        SubscriberOnNextListener<DailyDeals_DoSaveBean> subscriberOnNextListener = new SubscriberOnNextListener<DailyDeals_DoSaveBean>() {
            @Override
            public void onNext(DailyDeals_DoSaveBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // After a save, the left-list counts are refreshed without a progress dialog and
                // "BaoHuoDataChange" is posted for other subscribers.
                RecommendMain_ByStore(false);

                EventBus.getDefault().post("BaoHuoDataChange");
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // An empty body means bean matched neither row type, so the request is skipped.
        if (!tbBiz.isEmpty()) {
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), false), "HDStoreApp.Service.DailyDeals_DoSave", tbBiz, DailyDeals_DoSaveBean.class);

        }
    }

    //当前用户的智能推荐已成功保存至后台！
    private void RecommendDtl_DoSave(boolean isProgressHud, String data) {
        // Sends the batch body built by the save button, wrapped as a string under an empty key.
        // An error flag shows the message in a dialog and leaves the rows checked. Success
        // refreshes the counts with progress, clears select-all, posts "BaoHuoDataChange", updates
        // the rows and reloads reported quantities for the saved codes.
        SubscriberOnNextListener<RecommendDtl_DoSaveBean> subscriberOnNextListener = new SubscriberOnNextListener<RecommendDtl_DoSaveBean>() {
            @Override
            public void onNext(RecommendDtl_DoSaveBean bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    errorDialog("" + bean.getMessage());
                } else {
                    RecommendMain_ByStore(true);
                    mCheckAll.setChecked(false);
                    EventBus.getDefault().post("BaoHuoDataChange");
                    StringBuilder sb = new StringBuilder();
                    // Every checked row is marked processed and unchecked. Its code is collected
                    // for the reported-quantity refresh below.
                    for (int i = 0; i < mBaoHuoBeanList.size(); i++) {
                        BaoHuoBean.DataBean.RowsBean rowsBean = mBaoHuoBeanList.get(i);
                        boolean checked = rowsBean.isChecked();
                        if (checked) {
                            rowsBean.setStatus(1);
                            int baoHuoNum = rowsBean.getBaoHuoNum();
                            Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
                            // The reported quantity is raised only when the entered number is
                            // larger: entered 8 over a stored 5 gives 8, and entered 3 over 5
                            // keeps 5. The record lookup below can then replace it with the
                            // server's figure.
                            if (baoHuoNumber != null && baoHuoNumber > baoHuoNum) {
                                rowsBean.setBaoHuoNum(baoHuoNumber);
                            }
                            rowsBean.setChecked(false);
                            sb.append("\\\"").append(rowsBean.getGDCODE()).append("\\\",");
                        }
                    }
                    // The trailing comma is dropped before bracketing, giving text such as
                    // [\"A1\",\"B2\"]; nothing is sent when no row was checked.
                    if (sb.length() > 0) {
                        RecommendDtl_GetRecordInfo(false, "[" + sb.substring(0, sb.length() - 1) + "]");
                    }
                    notifyDataSetChanged();

                    ToastUtil.Show(getContext(), "提交成功");

                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + message);
            }
        };
        String tbBiz = "{\"\":\"" + data + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "StoreBusiness.Service.RecommendDtl_DoSave", tbBiz, RecommendDtl_DoSaveBean.class);
    }

    /**
     * Reloads reported quantities for a bracketed list of escaped codes and writes each into every
     * row with the same GDCODE.
     */
    private void RecommendDtl_GetRecordInfo(boolean isProgressHud, String data) {

        // Only XIN_PING, CU_XIAO, CHANG_GUI, SHANG_PIN_TI_HUAN, QU_YU_CHANG_XIAO,
        // HUI_YUAN_PIAN_HAO and BAO_KUAN_YOU_HUI_QUAN send this request; for any other code the
        // method does nothing.
        if (mCLS == XIN_PING || mCLS == CU_XIAO || mCLS == CHANG_GUI || mCLS == SHANG_PIN_TI_HUAN || mCLS == QU_YU_CHANG_XIAO || mCLS == HUI_YUAN_PIAN_HAO || mCLS == BAO_KUAN_YOU_HUI_QUAN) {

            SubscriberOnNextListener<GetProductReportNumBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductReportNumBean>() {
                @Override
                public void onNext(GetProductReportNumBean bean) {
                    if (null == bean) {
                        throw new APIException("", "连接超时，请重试");
                    } else if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }
                    List<GetProductReportNumBean.DataBean.RowsBean> rows = bean.getData().getRows();
                    for (GetProductReportNumBean.DataBean.RowsBean rowsBean : rows) {
                        int baoHuoNum = rowsBean.getBaoHuoNum();
                        String productCode = rowsBean.getProductCode();
                        for (BaoHuoBean.DataBean.RowsBean rowsBean1 : mBaoHuoBeanList) {
                            if (productCode != null && productCode.equals(rowsBean1.getGDCODE())) {
                                rowsBean1.setBaoHuoNum(baoHuoNum);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onError(String code, String message) {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                    ToastUtil.Show(getContext(), code + "  " + message);
                }
            };
            // Unlike the other wrappers, the empty key holds an object here, and only GoodList is
            // a string containing the escaped code list.
            String tbBiz = "{\"\":{\"CompanyCode\":\"" + mCompanyCode + "\",\"ShopCode\":\"" + mStoreCode + "\",\"GoodList\":\"" + data + "\"}}";
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "StoreBusiness.Service.RecommendDtl_GetRecordInfo", tbBiz, GetProductReportNumBean.class);
        }
    }

    /**
     * Shows the message with a single dismiss button; the null listener just closes the dialog.
     */
    protected void errorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setNegativeButton("我知道了", null);
        builder.create().show();
    }

    /**
     * Reloads per-category counts and copies each DEALCNT into the left-list row with the same
     * CLSNAME, then refreshes the left list. Returned categories with no matching name in
     * mLiftList are ignored.
     */
    private void RecommendMain_ByStore(boolean isProgressHud) {

        SubscriberOnNextListener<RecommendMain_ByStore> subscriberOnNextListener = new SubscriberOnNextListener<RecommendMain_ByStore>() {
            @Override
            public void onNext(RecommendMain_ByStore bean) {
                if (null == bean) {
                    throw new APIException("", "连接超时，请重试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                List<RecommendMain_ByStore.DataBean.RowsBean> rows = bean.getData().getRows();
                for (RecommendMain_ByStore.DataBean.RowsBean rowsBean : rows) {
                    String clsname = rowsBean.getCLSNAME();
                    int dealcnt = rowsBean.getDEALCNT();
                    for (RecommendMain_ByStore.DataBean.RowsBean rowsBean1 : mLiftList) {
                        if (clsname != null && clsname.equals(rowsBean1.getCLSNAME())) {
                            rowsBean1.setDEALCNT(dealcnt);
                        }
                    }
                }
                //适配器更新数据
                mLiftListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.Show(getContext(), code + "  " + message);
            }
        };
        // The two bodies differ only in Type: 1 in submit mode and 0 otherwise.
        if (isSubmitGoods) {
            String tbBiz = "{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":1}";
            tbBiz = "{\"\":\"" + tbBiz + "\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "StoreBusiness.Service.RecommendMain_ByStore", tbBiz, RecommendMain_ByStore.class);
        } else {
            String tbBiz = "{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserId\\\":\\\"" + mUserID + "\\\",\\\"Type\\\":0}";
            tbBiz = "{\"\":\"" + tbBiz + "\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isProgressHud), "StoreBusiness.Service.RecommendMain_ByStore", tbBiz, RecommendMain_ByStore.class);
        }

    }

    /**
     * Handles the fragment's own buttons; row actions from the adapters arrive through the
     * listener methods below instead.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Posts the same status event as onBackPressed, then pops this fragment off the back
            // stack.
            case R.id.find_back:
                EventBus.getDefault().post(new UpdateBaohuoStatusBean(1));
                getFragmentManager().popBackStack();
                break;
            // Resetting the page makes netWorkData clear the lists and keep the trimmed text as
            // mSearchData for later pages.
            case R.id.btn_search: //开始查询
                PageIndex = 1;
                String content = mEdtContent.getText().toString().trim();
                netWorkData(true, content);
                break;
            // Select-all checks or unchecks only mBaoHuoBeanList rows and then refreshes the
            // current adapter.
            case R.id.checkAll:
                boolean checked = mCheckAll.isChecked();
                for (BaoHuoBean.DataBean.RowsBean rowsBean : mBaoHuoBeanList) {
                    rowsBean.setChecked(checked);
                }
                notifyDataSetChanged();
                break;
            // After confirmation only checked rows are restored, and unchecked rows keep their
            // edits; cancelling changes nothing.
            case R.id.reset:
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle("提示");
                dialog.setMessage("是否重置本页所选商品的填写内容？");
                dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (BaoHuoBean.DataBean.RowsBean rowsBean : mBaoHuoBeanList) {
                            if (!rowsBean.isChecked()) {
                                continue;
                            }
                            rowsBean.setChecked(false);
                            // Restores the quantity and status captured when the row was
                            // loaded, and clears its check.
                            Integer resetNumber = rowsBean.getResetNumber();
                            rowsBean.setBaoHuoNumber(resetNumber);
                            int resetStatus = rowsBean.getResetStatus();
                            rowsBean.setStatus(resetStatus);
                        }
                        notifyDataSetChanged();
                        mCheckAll.setChecked(false);

                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
            // Collects checked rows into the batch body and asks for confirmation before sending
            // it through RecommendDtl_DoSave.
            case R.id.save: //保存
                boolean tag = false;
                StringBuilder GoodList = new StringBuilder();
                for (BaoHuoBean.DataBean.RowsBean rowsBean : mBaoHuoBeanList) {
                    // A row is sent only if it is checked and has a quantity. For example, three
                    // checked rows where one has a null quantity produce two entries, and with
                    // none the toast is shown and no dialog opens.
                    if (rowsBean.isChecked() && rowsBean.getBaoHuoNumber() != null) {
                        tag = true;
                        GoodList.append("{\\\\\\\"ID\\\\\\\":\\\\\\\"").append(rowsBean.getID()).append("\\\\\\\",")
                                .append("\\\\\\\"GDCODE\\\\\\\":\\\\\\\"").append(rowsBean.getGDCODE()).append("\\\\\\\",")
                                .append("\\\\\\\"BaoHuoNum\\\\\\\":").append(rowsBean.getBaoHuoNumber()).append("},");
                    }
                }
                if (!tag) {
                    ToastUtil.Show(getContext(), "未选择需要报货的商品或者选择的商品未填写报货数量");
                    break;
                }
                // The body nests three levels. sb is escaped once and RecommendDtl_DoSave wraps it
                // as {"":"..."}. Its GoodList value is itself a string, so the row objects carry a
                // second level of escaping, and unescaping twice turns a row back into
                // {"ID":"7","GDCODE":"A1","BaoHuoNum":5}. The substring drops the last row's
                // trailing comma; tag guarantees there is at least one row.
                StringBuilder sb = new StringBuilder();
                sb.append("{")
                        .append("\\\"VisitID\\\":\\\"").append(mVisitID).append("\\\",")
                        .append("\\\"ShopCode\\\":\\\"").append(mStoreCode).append("\\\",")
                        .append("\\\"CLS\\\":\\\"").append(mCLS).append("\\\",")
                        .append("\\\"CLSNAME\\\":\\\"").append(mClsname).append("\\\",")
                        .append("\\\"UserID\\\":\\\"").append(mUserID).append("\\\",")
                        .append("\\\"UserIP\\\":\\\"").append(SystemUtil.getIPAddress(getContext())).append("\\\",")
                        .append("\\\"OPT\\\":1,")
                        .append("\\\"GoodList\\\":\\\"[").append(GoodList.substring(0, GoodList.length() - 1)).append("]\\\"")
                        .append("}");

                AlertDialog.Builder dialog1 = new AlertDialog.Builder(getContext());
                dialog1.setTitle("提示");
                dialog1.setMessage("是否提交本次填写内容？");
                // The request is sent only on confirmation; the listener captures the finished sb.
                dialog1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RecommendDtl_DoSave(true, sb.toString());
                    }
                });
                dialog1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog1.show();
                break;
        }
    }

    /**
     * Looks up the typed text as a barcode in the current shop and then searches the single-item
     * list by the first result's product code. That search runs only if the category is still 20.
     * A null reply, null result or null first entry raises APIException with empty text, and
     * errors show a fixed toast and hide the list.
     */
    private void GetProductGID(String ss) {

        SubscriberOnNextListener<GetProductGIDBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductGIDBean>() {
            @Override
            public void onNext(GetProductGIDBean bean) {
                if (null == bean) {
                    throw new APIException("", "");
                }
                List<GetProductGIDBean.ResultBaohuoBean> result = bean.getResult();
                if (null == result) {
                    throw new APIException("", "");

                }
                GetProductGIDBean.ResultBaohuoBean resultBaohuoBean = result.get(0);
                if (null == resultBaohuoBean) {
                    throw new APIException("", "");
                }
                if (mCLS == DAN_PIN_CHAO_DI_JIA) {
                    getDailyDealsProduct(true, resultBaohuoBean.getProductcode(), "");
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), "您好! 当前时间未能查到促销商品!");
                mRefreshLayout.setVisibility(View.GONE);
            }
        };
        String tbBiz = "{shopcode:" + "\"" + mStoreCode + "\",barcode:" + "\"" + ss + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(), true), "MPosApp.Service.GetProductGID", tbBiz, GetProductGIDBean.class);

    }

    /**
     * Undoes the registration and binding done in onCreateView, in the reverse of the order used
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Posts the same status event as the back button and returns false.
     */
    @Override
    public boolean onBackPressed() {
        EventBus.getDefault().post(new UpdateBaohuoStatusBean(1));
        return false;
    }


    /**
     * Dispatches an adapter's report request by the current category, casting bean to that
     * category's row type; other categories ignore the call. bean is passed on so
     * dailyDeals_DoSave can build its record.
     */
    @Override
    public void sendBaoHuo(Object bean, String value) {
        if (mCLS == DAN_PIN_CHAO_DI_JIA) {
            GetDailyDealsProductBean.DataBean.RowsBean resultBaohuoBean = (GetDailyDealsProductBean.DataBean.RowsBean) bean;
            SendBaoHuo(resultBaohuoBean, value, bean);
        } else if (mCLS == ZU_HE_CHAO_DI_JIA) {
            PackageBaohuoReleaseBean.ResultBean resultBean = (PackageBaohuoReleaseBean.ResultBean) bean;
            SendBaoHuo(resultBean.getQiHao(), resultBean.getPackageNo(), value, resultBean.getPackageName(), bean);
        }

    }

    /**
     * A single-item row shows its product code with the current stock filled in by BatchQueryInvs,
     * or empty text while it is still null.
     */
    @Override
    public void showGoodsDetail(final GetDailyDealsProductBean.DataBean.RowsBean rowsBean) {
        showGoodsDetail1(rowsBean.getProductCode(), rowsBean.getCurrentStock());

    }

    /**
     * Only tag 1 acts, looking up GDCODE_td with no stock figure.
     */
    @Override
    public void showGoodsDetail(BaoHuoBean.DataBean.RowsBean rowsBean, int tag) {
        if (tag == 1) {
            showGoodsDetail1(rowsBean.getGDCODE_td(), null);
        }
    }

    @Override
    public void showGoodsDetail(final BaoHuoBean.DataBean.RowsBean rowsBean) {
        showGoodsDetail1(rowsBean);
    }

    /**
     * Shows the first product returned for the row's code in a ProduceDialog, along with the
     * inventory from BatchQueryInvs or empty text if none has loaded. This variant sends mShopGID,
     * while the code-based variant below sends "0".
     */
    private void showGoodsDetail1(final BaoHuoBean.DataBean.RowsBean rowsBean) {

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    Integer inventory = rowsBean.getInventory();
                    ProduceDialog dialog = new ProduceDialog(MainActivity.getInstance(),
                            searchGoods.getData().get(0), inventory == null ? "" : String.valueOf(inventory));
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, MainActivity.getInstance(), true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode +
                "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"" + mShopGID + "\\\",\\\"ProductCode\\\":\\\"" + rowsBean.getGDCODE() + "\\\"}\"}", SearchGoods.class);
    }

    /**
     * Same lookup and dialog as the row variant, driven by a bare code and an optional stock
     * figure.
     */
    private void showGoodsDetail1(String GDCODE, final Integer inventory) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    ProduceDialog dialog = new ProduceDialog(MainActivity.getInstance(),
                            searchGoods.getData().get(0), inventory == null ? "" : String.valueOf(inventory));
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, MainActivity.getInstance(), true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode +
                "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"" + "0" + "\\\",\\\"ProductCode\\\":\\\"" + GDCODE + "\\\"}\"}", SearchGoods.class);
    }

    /**
     * Receives the event posted by the package SendBaoHuo, and only the value 200 reloads page 1
     * without search text and refreshes the package summary. Without a thread mode, EventBus
     * delivers it on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(CombinateRefreshBean bean) {
        if (null != bean) {
            if (bean.getSuccess() == 200) {
                PageIndex = 1;
                netWorkData(true, "");
                getSuggest(); //获取组合超低价小结
            }
        }
    }

}
