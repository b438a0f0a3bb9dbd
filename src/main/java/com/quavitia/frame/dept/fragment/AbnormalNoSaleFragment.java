/*
 * Shows a paged list of abnormal goods of the 不动销 class for the current visit and store. The user
 * can check rows and save edited price and high/low inventory values back to the server, open
 * product details, or start a return. onCreateView binds the views, initView builds the adapters
 * and listeners, and initData loads page 1 through netWork. Each netWork reply fills the shared
 * data list and calls getStock, which merges stock quantities into the same rows. Outside
 * look-only mode, a first-use check can run a chain of three bubble popups that lock the list and
 * buttons until the last one is acknowledged.
 */
package com.quavitia.frame.dept.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.AbnormalLiftListViewAdapter;
import com.quavitia.frame.dept.adapter.AbnormalNoSaleAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.Change2OldBean;
import com.quavitia.frame.dept.bean.ClearBean;
import com.quavitia.frame.dept.bean.GetLogics;
import com.quavitia.frame.dept.bean.IfOldBean2;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.bean.ShopVisitPhthBean;
import com.quavitia.frame.dept.bean.UpdateErrorDataBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.widget.BubblePopupWindow;
import com.quavitia.frame.dept.widget.ProduceDialog;
import com.quavitia.frame.dept.widget.ReMainDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class AbnormalNoSaleFragment extends BaseFragment implements AbnormalNoSaleAdapter.ImageListen, IOnBackPressed {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    @Bind(R.id.checkbox)
    CheckBox mCheckbox;
    @Bind(R.id.tv_selectAll)
    TextView mTvSelectAll;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.rl_caozuo)
    RelativeLayout mRlCaozuo;

    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.tv_nooperate)
    TextView nooperate;


    /**
     * Built in initView with the data list itself. Every change to rows must therefore mutate data
     * in place and then call notifyDataSetChanged here.
     */
    private AbnormalNoSaleAdapter adapter;
    /**
     * Read from the arguments in onCreate. When true, the operation bar is hidden, the bubble
     * windows are never created and the first-use check is skipped.
     */
    private boolean isLook;
    /**
     * Backs the RecyclerView adapter across all loaded pages. Page 1 replies clear it and later
     * pages append to it, so select-all, reset and save act on every loaded row, not just the last
     * page.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Holds the GDGID strings of the most recent page only. netWork refills it from each non-empty
     * reply before calling getStock.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Accumulates stock rows from every getStock reply since the last reset. This lets each reply
     * re-apply INV to rows from earlier pages too.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * Set from the first reply whose left-list adapter is still empty. It is the same list shown
     * in mListView, so an item-click position indexes straight into it.
     */
    private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * 1-based page number sent with each list request. The scroll listener increments it before
     * loading, and the failure paths decrement it, so a failed page can be requested again.
     */
    private int page = 1;
    /**
     * Sent as SortCode with every list request. It starts empty and changes only when a row of the
     * left list is tapped.
     */
    private String mSortCode = "";
    LayoutInflater inflater;
    private AbnormalLiftListViewAdapter mLiftListViewAdapter;
    /**
     * Reassigned whenever the bubble steps swap the layout manager. The scroll listener reads this
     * field on each event, so it must always be the manager currently set on mRlv.
     */
    LinearLayoutManager manager;
    private int lastVisibleItem;

    /**
     * Created only in initView when isLook is false, so every use of them must sit behind that
     * same condition.
     */
    private BubblePopupWindow leftTopWindow, leftBottomWindow, rightBottomWindow;

    /**
     * Stores isLook in the fragment arguments rather than a field, so the value survives the
     * system recreating the fragment; onCreate reads it back.
     */
    public static AbnormalNoSaleFragment newInstance(boolean isLook) {

        Bundle args = new Bundle();
        args.putBoolean("isLook", isLook);
        AbnormalNoSaleFragment fragment = new AbnormalNoSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment on the default bus so onEventMainThread receives ClearBean posts.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal_no_sale, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理-不动销");
        // Binding has to come before initView and initData, because both read the bound fields
        // straight away.
        ButterKnife.bind(this, view);
        initView();//初始化
        // Runs after initView because the first reply uses adapter and mLiftListViewAdapter, which
        // initView creates.
        initData();

        return view;
    }

    private void initData() {

        // Pull-to-refresh starts over at page 1 with the current search text. Clearing inventList
        // and gidList keeps stale stock rows out of the merge.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
            }
        });
        // Highlights only the tapped sort row and reloads page 1 with its code. ProductCode is
        // sent empty here, so the text in the search box does not apply.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (AbnormalDetail.DataBean.SortRowsBean bean : mSortRows) {
                    bean.setClick(false);
                }

                AbnormalDetail.DataBean.SortRowsBean sortRowsBean = mSortRows.get(position);
                sortRowsBean.setClick(true);
                mLiftListViewAdapter.notifyDataSetChanged();

                mSortCode = sortRowsBean.getSortCode();
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork("");
            }
        });

        page = 1;
        inventList.clear();
        gidList.clear();
        netWork("");
    }

    /**
     * Builds a new reply listener, replacing the previous one, then sends one page request using
     * the current page, mSortCode and the given product code. The reply either replaces data (page
     * 1) or appends to it, fills in the display and baseline values, asks getStock for stock, and
     * updates the processed-count label.
     */
    private void netWork(String ProductCode) {

        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {

                mSwip.setRefreshing(false);

                if (!abnormalDetail.isIsError()) {

                    if (page == 1) {
                        data.clear();
                    }
                    // The sort rows are taken once per list view, so later replies keep the tapped row highlighted.
                    if (mLiftListViewAdapter.getCount() == 0) {
                        mSortRows = abnormalDetail.getData().getSortRows();
                        mLiftListViewAdapter.setData(mSortRows);
                    }

                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();

                    // For status 1, each value prefers the NEW* field and falls back to ADV* when
                    // it is null. Status 0 always uses ADV*. Rows with any other status keep
                    // whatever price, up and down they arrived with. The old* copies are the
                    // baseline that reset restores. Example: status 1 with NEWRTLPRC null and
                    // ADVRTLPRC x gives price = oldprice = x.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setPrice(been.get(i).getNEWRTLPRC() == null ? been.get(i).getADVRTLPRC() : been.get(i).getNEWRTLPRC());
                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setDownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());

                            been.get(i).setOldprice(been.get(i).getNEWRTLPRC() == null ? been.get(i).getADVRTLPRC() : been.get(i).getNEWRTLPRC());
                            been.get(i).setOldupnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setOlddownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());

                        } else if (been.get(i).getStatus() == 0) {
                            been.get(i).setPrice(been.get(i).getADVRTLPRC());
                            been.get(i).setUpnum(been.get(i).getADVHIGHINV());
                            been.get(i).setDownnum(been.get(i).getADVLOWINV());

                            been.get(i).setOldprice(been.get(i).getADVRTLPRC());
                            been.get(i).setOldupnum(been.get(i).getADVHIGHINV());
                            been.get(i).setOlddownnum(been.get(i).getADVLOWINV());

                        }

                    }

                    data.addAll(been);
                    // getStock is called only for a non-empty page, and only with that page's ids.
                    // Stock for earlier pages stays in inventList.
                    if (been.size() != 0) {
                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                        }
                        getStock(gidList);//获取库存信息
                    }

                    adapter.notifyDataSetChanged();

                    // Builds the label from the server's getHadExceptionTotal value in two
                    // colours, then renders it with Html.fromHtml.
                    String html = "<html><font color=\"#666666\">已处理:</font><font color=\"#04a7e3\">" +
                            "" + abnormalDetail.getData().getHadExceptionTotal() + "" +
                            "</font><font color=\"#666666\">条</font></html>";
                    nooperate.setText(Html.fromHtml(html));
                } else {
                    // A server-reported error rolls page back by one, so the next scroll to the
                    // bottom asks for the same page again. Page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError(String code, String message) {
                mSwip.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        // The body is a JSON object whose only key is the empty string. Its value is a second JSON
        // document held as an escaped string, asking for 20 rows per page. An empty ProductCode is
        // sent when no search text applies.
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, getContext(), true),
                "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\"," +
                        "\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": " +
                        "\\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不动销\\\"," +
                        "\\\"SortCode\\\": \\\"" + mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + ProductCode + "\\\"}\"}", AbnormalDetail.class);
    }


    private void initView() {
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }

        manager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(manager);

        // Passes this fragment as the adapter's ImageListen, so row actions come back through
        // ImageDetail and returnSales.
        adapter = new AbnormalNoSaleAdapter(getContext(), data, this, isLook);
        mRlv.setAdapter(adapter);

        //构造listview的单项适配器
        mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
        mListView.setAdapter(mLiftListViewAdapter);

        //添加checkbox监听
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIscheck(true);
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIscheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        initRefresh();
        // The inflater stored here is the one the bubble steps use. ifOldPerson runs last, after
        // all three windows exist, because its reply may start showing them.
        if (!isLook) {
            leftTopWindow = new BubblePopupWindow(getActivity());
            leftBottomWindow = new BubblePopupWindow(getActivity());
            rightBottomWindow = new BubblePopupWindow(getActivity());
            inflater = LayoutInflater.from(getActivity());
            ifOldPerson();
        }
    }

    /**
     * Loads the next page when scrolling stops with the last item fully visible. Example: 20 rows,
     * last completely visible position 19, so 19 + 1 == 20 and page 2 is requested. The
     * child-count check matters on an empty list, where the position is -1 and -1 + 1 equals an
     * item count of 0. Nothing here checks whether the last page was full, so every stop at the
     * bottom sends another request.
     */
    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();

                int visibleItemCount = manager.getChildCount();

                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    page++;
                    netWork(mEdtContent.getText().toString().trim());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Asks for stock levels of the given ids and writes each matching quantity into the row's INV.
     * A failed request, or a reply flagged as an error, leaves INV as it was.
     */
    private void getStock(List<String> gids) {

        Subscriber<BatchQueryInvs> subscriberOnNextListener = new Subscriber<BatchQueryInvs>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BatchQueryInvs batchQueryInvs) {

                if (!batchQueryInvs.isIsError()) {
                    // Every reply rescans all of data against all accumulated stock rows. A match
                    // compares the string form of GDGID with gdgid, and a later match for the same
                    // id overwrites an earlier one.
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        };
        // Arrays.toString gives a bracketed list with the ids unquoted, for example ids "101" and
        // "102" become [101, 102]. That text is spliced into GoodList as it stands.
        String[] characters = gids.toArray(new String[gids.size()]);

        if (characters.length != 0) {
            String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
            retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
        }
    }


    /**
     * Dispatches clicks by view id. The checkbox and rl_caozuo ids have no case here; the
     * checkbox's effect comes from its change listener set in initView.
     */
    @OnClick({R.id.iv_back, R.id.btn_search, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset,
            R.id.btn_save, R.id.rl_caozuo, R.id.iv_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //清除气泡
                if (!isLook) {
                    // Only in editable mode do the bubble windows exist. The back icon and
                    // onBackPressed post the same UpdateErrorDataBean(1).
                    leftTopWindow.dismiss();
                    leftBottomWindow.dismiss();
                    rightBottomWindow.dismiss();
                }
                EventBus.getDefault().post(new UpdateErrorDataBean(1));
                getFragmentManager().popBackStack();

                break;
            case R.id.tv_selectAll:

                // Toggles based on the master box's current state. The following setChecked also
                // fires the change listener from initView, which sets the same flags again and
                // notifies the adapter.
                if (mCheckbox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIscheck(false);
                    }
                    mCheckbox.setChecked(false);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIscheck(true);
                    }
                    mCheckbox.setChecked(true);
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_reset:

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle("提示").setMessage("是否重置本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only checked rows are reset. Up, down and price return to the
                                // old* values captured on load.
                                for (int j = 0; j < data.size(); j++) {
                                    if (!data.get(j).getIscheck()) {
                                        continue;
                                    }
                                    data.get(j).setIscheck(false);
                                    data.get(j).setIschangeDown(false);
                                    data.get(j).setIschangeUp(false);
                                    data.get(j).setIschangestock(false);
                                    data.get(j).setIschangeBaohuo(false);
                                    data.get(j).setUpnum(data.get(j).getOldupnum());
                                    data.get(j).setDownnum(data.get(j).getOlddownnum());
                                    data.get(j).setPrice(data.get(j).getOldprice());
                                }
                                adapter.notifyDataSetChanged();
                                // Unchecking the master box fires its change listener, which
                                // clears the check flag on every loaded row, not only the rows
                                // reset above.
                                if (mCheckbox.isChecked()) {
                                    mCheckbox.setChecked(false);
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setCancelable(false);

                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.btn_save:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext())
                        .setTitle("提示").setMessage("是否提交本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Only checked rows with at least one of up, down or price
                                // non-null are sent. Null values go out as empty strings. Each
                                // entry ends with a comma that is cut off below, for example
                                // "{A},{B}," becomes "{A},{B}".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int j = 0; j < data.size(); j++) {
                                    if (data.get(j).getIscheck()) {

                                        if (data.get(j).getUpnum() != null || data.get(j).getDownnum() != null || data.get(j).getPrice() != null) {

                                            stringBuilder.append("{\\\"ID\\\":\\\"" + data.get(j).getID() + "\\\",\\\"CODE\\\":\\\"" + data.get(j).getCODE() + "\\\",\\\"LOWINV\\\":\\\"" +
                                                    (data.get(j).getDownnum() == null ? "" : data.get(j).getDownnum()) + "\\\",\\\"HIGHINV\\\":\\\"" + (data.get(j).getUpnum() == null ? "" : data.get(j).getUpnum()) +
                                                    "\\\",\\\"PRICE\\\":\\\"" + (data.get(j).getPrice() == null ? "" : data.get(j).getPrice()) + "\\\"},");
                                        }

                                    }
                                }
                                // An empty builder means no checked row had anything to send, so
                                // no request goes out and a toast asks the user to select rows.
                                if (!"".equals(stringBuilder.toString())) {
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(getContext(), "调整成功！", Toast.LENGTH_SHORT).show();
                                                // getFresh only sends the page 1 request. The loop
                                                // below therefore marks the checked rows of the
                                                // current list before the refreshed page arrives,
                                                // and that reply then clears and refills data.
                                                getFresh();
                                                for (int k = 0; k < data.size(); k++) {
                                                    if (data.get(k).getIscheck()) {
                                                        data.get(k).setIschangePrice(true);
                                                        data.get(k).setIschangeUp(true);
                                                        data.get(k).setIschangeDown(true);
                                                    }
                                                }

                                                adapter.notifyDataSetChanged();
                                                // Posts the plain string "abnormalDataChange" on the
                                                // default bus after a successful save.
                                                EventBus.getDefault().post("abnormalDataChange");

                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage(abnormalDtl_doSave.getMessage())
                                                        .setNegativeButton("我知道了", null);
                                                builder.show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, getContext(), true),
                                            "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" +
                                                    mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                                    "\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\",\\\"CLS\\\":\\\"不动销\\\"," +
                                                    "\\\"GoodList\\\":[" + detail + "]}\n" +
                                                    "\"}", AbnormalDtl_DoSave.class);
                                } else {
                                    Toast.makeText(getContext(), "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setCancelable(false);
                builder1.show();

                break;
            case R.id.btn_search:
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());

                break;
            case R.id.iv_tishi:

                // Shows the first reminder entry's text in a dialog when the reply holds any. An
                // error flag shows the server message, and a network failure is ignored.
                retrofitUtil.getHttpBean(new ProgressSubscriber<RemainBean>(new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {

                        if (!remainBean.isIsError()) {

                            if (remainBean.getData().size() != 0) {
                                ReMainDialog dialog = new ReMainDialog(getContext(), remainBean.getData().get(0).getContext());
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                }, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", " +
                        "\"MenuNo\": \"C85515FE-1FAC-4724-A95C-4950C5BA45F1\"}", RemainBean.class);
                break;
        }
    }


    /**
     * Fetches the product by the row's CODE and shows the first result with that row's INV.
     * data.get(position) is read again when the reply arrives, so it uses whatever row sits at
     * that index by then.
     */
    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<SearchGoods>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {

                if (!searchGoods.isIsError()) {
                    ProduceDialog dialog = new ProduceDialog(getContext(), searchGoods.getData().get(0), data.get(position).getINV());
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            }
        }, getContext(), true), "HDStoreApp.Service.GetProductByCode",
                "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode +
                        "\\\",\\\"ShopGID\\\":\\\"" + mShopGID + "\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }

    /**
     * Runs two requests in sequence. SelLogics is called for the row's goods code, and if its
     * first result has IsBack 0, ShopVisitPhth is called with that result's LogicsID. An empty
     * ShopVisitPhth result opens the add screen; otherwise the update screen opens with the first
     * PhthID. IsBack 1 shows a toast, and any other value does nothing.
     */
    @Override
    public void returnSales(final int position) {

        retrofitUtil.getHttpBean(new ProgressSubscriber<GetLogics>(new SubscriberOnNextListener<GetLogics>() {
            @Override
            public void onNext(final GetLogics getLogics) {
                if (!getLogics.isIsError()) {
                    if (getLogics.getData().getResult().get(0).getIsBack() == 0) {

                        retrofitUtil.getHttpBean(new ProgressSubscriber<ShopVisitPhthBean>(new SubscriberOnNextListener<ShopVisitPhthBean>() {
                            @Override
                            public void onNext(ShopVisitPhthBean shopVisitPhthBean) {
                                if (!shopVisitPhthBean.isIsError()) {
                                    if (shopVisitPhthBean.getData().getResult().size() == 0) {

                                        ((MainActivity) getActivity()).replaceFragment(ReturnSalesAddFragment.newInstance(data.get(position).getCODE(),
                                                data.get(position).getCODE2(), data.get(position).getNAME(), data.get(position).getINV(), data.get(position).getALCQTY(),
                                                data.get(position).getWHSPRC(), data.get(position).getSORT(), data.get(position).getSPEC(),
                                                getLogics.getData().getResult().get(0).getLogicsID(), getLogics.getData().getResult().get(0).getLogicsName()));

                                    } else {

                                        ((MainActivity) getActivity()).replaceFragment(ReturnSalesUpdateFragment.newInstance(shopVisitPhthBean.getData().getResult().get(0).getPhthID(),
                                                data.get(position).getCODE(), data.get(position).getCODE2(), data.get(position).getNAME(), data.get(position).getINV(),
                                                data.get(position).getALCQTY(), data.get(position).getWHSPRC(), data.get(position).getSORT(), data.get(position).getSPEC(),
                                                getLogics.getData().getResult().get(0).getLogicsID(), getLogics.getData().getResult().get(0).getLogicsName()));

                                    }
                                } else {
                                    Toast.makeText(getContext(), shopVisitPhthBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(String code, String message) {

                            }
                        }, getContext(), true), "StoreBusiness.Service.ShopVisitPhth", "{VisitID:\"" + mVisitID + "\",StoreCode:\"" + mStoreCode + "\",LogicID:" + getLogics.getData().getResult().get(0).getLogicsID() + "}", ShopVisitPhthBean.class);

                    } else if (getLogics.getData().getResult().get(0).getIsBack() == 1) {

                        Toast.makeText(getContext(), "此商品不可退", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), getLogics.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String code, String message) {

            }
        }, getContext(), true), "StoreBusiness.Service.SelLogics", "{StoreCode:\"" + mStoreCode + "\",goodsCode:\"" + data.get(position).getCODE() + "\"}", GetLogics.class);
    }


    /**
     * After unbind the bound fields are null. The delayed bubble step checks mEdtContent for that
     * reason, and ifOldPerson checks mRlv.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * First bubble step. It swaps in a layout manager that refuses vertical scrolling and disables
     * the action buttons, then shows the first bubble under the search field after 500 ms. The
     * focus and outside-touch settings below run at once, before that delayed show.
     */
    private void inflateBulle() {
        manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRlv.setLayoutManager(manager);
        mBtnSearch.setClickable(false);
        mCheckbox.setClickable(false);
        mBtnSave.setClickable(false);
        mTvSelectAll.setClickable(false);
        mTvReset.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed during the 500 ms delay; the null field shows
                // the binding is gone.
                if (mEdtContent == null) {
                    return;
                }
                View view = inflater.inflate(R.layout.layout_popup_view, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each acknowledgement queues the next step before dismissing its own
                        // bubble, so the steps always run in the order 1, 2, 3.
                        inflateBulle2();
                        leftTopWindow.dismiss();
                    }
                });
                leftTopWindow.setBubbleView(view);
                leftTopWindow.show(mEdtContent, Gravity.BOTTOM);
            }
        }, 500);
        leftTopWindow.setFocusable(false);
        leftTopWindow.setOutsideTouchable(false);
    }

    private void inflateBulle2() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = inflater.inflate(R.layout.layout_popup_view2, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflateBulle3();
                        leftBottomWindow.dismiss();
                    }
                });
                leftBottomWindow.setBubbleView(view);
                leftBottomWindow.show(mTvSelectAll, Gravity.TOP, 500);
            }
        }, 100);
        leftBottomWindow.setFocusable(false);
        leftBottomWindow.setOutsideTouchable(false);
    }

    private void inflateBulle3() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = inflater.inflate(R.layout.layout_popup_view3, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("testview", "onClick:>>>>>>>>>>>>>>>>> ");
                        // Final acknowledgement: restores a scrolling manager and the clickable
                        // buttons, the reverse of inflateBulle, then reports the user through
                        // change2OldPerson.
                        mRlv.setFocusable(true);
                        manager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        };
                        mRlv.setLayoutManager(manager);
                        mBtnSearch.setClickable(true);
                        mCheckbox.setClickable(true);
                        mBtnSave.setClickable(true);
                        mTvSelectAll.setClickable(true);
                        mTvReset.setClickable(true);
                        //请求接口数据
                        change2OldPerson();
                        rightBottomWindow.dismiss();
                    }
                });
                rightBottomWindow.setBubbleView(view);
                rightBottomWindow.show(mTvSelectAll, Gravity.TOP, 720);
            }
        }, 100);
        rightBottomWindow.setFocusable(false);
        rightBottomWindow.setOutsideTouchable(false);
    }

    /**
     * Dismisses the bubbles in editable mode and posts the same event as the back icon, but does
     * not pop the back stack itself. It always returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (!isLook) {
            leftTopWindow.dismiss();
            leftBottomWindow.dismiss();
            rightBottomWindow.dismiss();
        }
        EventBus.getDefault().post(new UpdateErrorDataBean(1));
        return true;
    }

    /**
     * Asks the server whether this user already counts as experienced. A false isData result
     * starts the bubble chain. An error flag only shows a toast, and isData is still read. A null
     * reply throws APIException from inside the listener.
     */
    private void ifOldPerson() {
        com.quavitia.frame.dept.internet.SubscriberOnNextListener subscriberOnNextListener = new com.quavitia.frame.dept.internet.SubscriberOnNextListener<IfOldBean2>() {
            @Override
            public void onNext(IfOldBean2 bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (bean.isData()) {
                    Log.d("lcx", "onNext: oldperson");
                } else {
                    Log.d("lcx", "onNext: newperson");
                    // The reply can arrive after the view is unbound; a null mRlv means there is
                    // nothing to show bubbles over.
                    if (mRlv != null) {
                        inflateBulle();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                Log.d("lcx", "onError: " + message);
            }
        };
        String tbBiz = "{\"modelID\": \"5555\",\"userID\": \"" + mUserID + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<IfOldBean2>(subscriberOnNextListener, getContext(), false), "StoreBusiness.Service.IsOldHand", tbBiz, IfOldBean2.class);
    }

    /**
     * Sent only from the last bubble step. A getData value of 1 is logged as success, and no other
     * outcome changes any state.
     */
    private void change2OldPerson() {
        com.quavitia.frame.dept.internet.SubscriberOnNextListener subscriberOnNextListener = new com.quavitia.frame.dept.internet.SubscriberOnNextListener<Change2OldBean>() {
            @Override
            public void onNext(Change2OldBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (bean.getData() == 1) {
                    Log.d("lcx", "onNext: add old person successfully");
                }
            }

            @Override
            public void onError(String code, String message) {
                Log.d("lcx", "onError: " + message);
            }
        };
        String tbBiz = "{\"modelID\": \"5555\",\"userID\": \"" + mUserID + "\",\"companyCode\": \"" + mCompanyCode + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<Change2OldBean>(subscriberOnNextListener, getContext(), false), "StoreBusiness.Service.AddOldHand", tbBiz, Change2OldBean.class);
    }

    /**
     * A ClearBean with id 1 that arrives while any bubble is showing restores scrolling and the
     * buttons and dismisses all three bubbles. Unlike the final bubble step, it does not call
     * change2OldPerson.
     */
    @Subscribe
    public void onEventMainThread(ClearBean bean) {
        if (bean != null && bean.getClearId() == 1) {
            if (leftTopWindow.isShowing() || leftBottomWindow.isShowing() || rightBottomWindow.isShowing()) {
                mRlv.setFocusable(true);
                manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                mRlv.setLayoutManager(manager);

                mBtnSearch.setClickable(true);
                mCheckbox.setClickable(true);

                mBtnSave.setClickable(true);

                mTvSelectAll.setClickable(true);
                mTvReset.setClickable(true);

                leftTopWindow.dismiss();
                leftBottomWindow.dismiss();
                rightBottomWindow.dismiss();
            }
        }
    }

    /**
     * Repeats the search button's reset: back to page 1, stock lists cleared, current trimmed
     * search text sent again.
     */
    private void getFresh() {

        page = 1;
        inventList.clear();
        gidList.clear();
        netWork(mEdtContent.getText().toString().trim());
    }
}
