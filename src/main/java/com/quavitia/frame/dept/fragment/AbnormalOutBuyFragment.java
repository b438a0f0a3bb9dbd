/*
 * Shows a paged list of abnormal rows for the current store, filtered by a fixed CLS value, an
 * optional product code and a sort code picked from a side list. Users can check rows, reset them
 * to their loaded values, or submit them. netWork loads one page into the shared data list.
 * getStock and getReportNum then fill stock and report numbers into those same rows
 * asynchronously, and each redraws the adapter. Refresh, search, sort taps, save and endless
 * scrolling all share page, mSortCode, inventList and the id lists, and reset them before
 * reloading from page 1. In edit mode, when IsOldHand reports false, a three-step bubble guide
 * locks the list until the user finishes it.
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
import com.quavitia.frame.dept.adapter.AbnormalLiftListViewAdapter;
import com.quavitia.frame.dept.adapter.AbnormalOutBuyAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.Change2OldBean;
import com.quavitia.frame.dept.bean.ClearBean;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.IfOldBean2;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SearchGoods;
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

//异常处理疑似外购
public class AbnormalOutBuyFragment extends BaseFragment implements AbnormalOutBuyAdapter.ImageListen, IOnBackPressed {
    /**
     * The bound view fields are set by the ViewBinder during onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.edt_content)
    EditText mEdtContent;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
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
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.tv_nooperate)
    TextView nooperate;
    /**
     * The rows of the left-hand sort list. They are set from a reply only while the left adapter
     * is still empty, and the item click handler reads them by position.
     */
    private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
    private AbnormalOutBuyAdapter adapter;
    private AbnormalLiftListViewAdapter mLiftListViewAdapter;
    /**
     * The same list instance is handed to AbnormalOutBuyAdapter. Every change below becomes
     * visible after notifyDataSetChanged, and the field is never reassigned.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * A new listener is created on every netWork call.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * Holds only the GDGIDs of the most recently loaded page, rebuilt in netWork before getStock
     * is called.
     */
    private List<String> gidList = new ArrayList<>();
    private List<String> productCodeList = new ArrayList<>();
    /**
     * Stock rows gathered across pages, so rows loaded earlier still find their quantity. It is
     * cleared whenever loading restarts at page 1.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * Replaced by the guide steps to lock or unlock vertical scrolling. The scroll listener reads
     * whichever instance is current.
     */
    LinearLayoutManager manager;
    /**
     * 1-based page number sent to the server. It is raised by scrolling to the end, reset to 1 by
     * every reload, and lowered again when a page request fails.
     */
    private int page = 1;
    /**
     * Sort code sent with every list request. It starts empty and is replaced by the code of the
     * tapped side-list row.
     */
    private String mSortCode = "";
    /**
     * Read-only mode flag from the arguments. When true, the operation bar is hidden, the adapter
     * gets the flag, and the bubble windows are never created.
     */
    private boolean isLook;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    /**
     * The three guide bubbles exist only when isLook is false, which is why every dismiss call
     * elsewhere is behind that check.
     */
    private BubblePopupWindow leftTopWindow;
    private BubblePopupWindow leftBottomWindow;
    private BubblePopupWindow rightBottomWindow;
    /**
     * Set in initView only in edit mode and used by the delayed bubble runnables to inflate their
     * layouts.
     */
    LayoutInflater inflater;

    /**
     * Puts the flag in the arguments so it survives fragment recreation. onCreate reads it back.
     */
    public static AbnormalOutBuyFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook", isLook);
        AbnormalOutBuyFragment fragment = new AbnormalOutBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for ClearBean events delivered to onEventMainThread. Unregistration happens in
        // onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal_out_buy, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理-疑似外购");
        // Binding must come before initView, which touches the bound views. initData runs last
        // because netWork's reply uses both adapters that initView creates.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Wires pull-to-refresh and side-list taps, then requests the first page with no product code.
     */
    private void initData() {
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and drops cached stock rows and ids, but keeps the
                // trimmed search text as the product filter.
                page = 1;
                inventList.clear();
                gidList.clear();
                productCodeList.clear();
                netWork(mEdtContent.getText().toString().trim());

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every highlight before setting the tapped one, so exactly one sort row is
                // marked.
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
                productCodeList.clear();
                // A sort tap reloads with an empty product code, so any text in the search box is
                // not applied to this request.
                netWork("");
            }
        });
        netWork("");
    }


    /**
     * Requests one page of rows for the current page, sort code and given product code. The reply
     * replaces or extends data, fills the editable fields and their reset snapshot, and starts
     * stock and report lookups for that page.
     */
    private void netWork(String ProductCode) {
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                mSwip.setRefreshing(false);
                // An error reply leaves data untouched and only rolls page back and shows the
                // message.
                if (!abnormalDetail.isIsError()) {
                    // Page 1 replaces the list. Later pages append to it.
                    if (page == 1) {
                        data.clear();
                    }
                    // The sort rows are taken once per list view, so later replies keep the tapped row highlighted.
                    if (mLiftListViewAdapter.getCount() == 0) {
                        mSortRows = abnormalDetail.getData().getSortRows();
                        mLiftListViewAdapter.setData(mSortRows);
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    // Status 1 rows show the NEW values. The bounds fall back to ADV when a NEW
                    // bound is null: for example, NEWHIGHINV null and ADVHIGHINV "50" give upnum
                    // "50". Status 0 rows get blank stock and BaohuoNum with ADV bounds. Rows with
                    // any other status keep the values they arrived with.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setStock(been.get(i).getNEWINV());
                            been.get(i).setBaohuoNum(been.get(i).getBaohuoNum());
                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setDownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());

                            // The Old* fields are the snapshot that the reset dialog copies back
                            // into the editable fields.
                            been.get(i).setOldstock(been.get(i).getNEWINV());
                            been.get(i).setOldbaohuonum(been.get(i).getBaohuoNum());
                            been.get(i).setOldupnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setOlddownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());
                        } else if (been.get(i).getStatus() == 0) {
                            been.get(i).setStock("");
                            been.get(i).setBaohuoNum("");
                            been.get(i).setUpnum(been.get(i).getADVHIGHINV());
                            been.get(i).setDownnum(been.get(i).getADVLOWINV());

                            been.get(i).setOldstock("");
                            been.get(i).setOldbaohuonum("");
                            been.get(i).setOldupnum(been.get(i).getADVHIGHINV());
                            been.get(i).setOlddownnum(been.get(i).getADVLOWINV());
                        }
                    }
                    data.addAll(been);
                    // Enrichment is requested only for this page's rows. An empty page skips both
                    // lookups, but the adapter still redraws.
                    if (been.size() != 0) {
                        gidList.clear();
                        productCodeList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                            productCodeList.add(been.get(i).getCODE());
                        }
                        getStock(gidList);
                        getReportNum(productCodeList);
                    }
                    adapter.notifyDataSetChanged();
                    // The header shows HadExceptionTotal from this reply.
                    String html = "<html><font color=\"#666666\">已处理:</font><font color=\"#04a7e3\">" + abnormalDetail.getData().getHadExceptionTotal() + "</font><font color=\"#666666\">条</font></html>";
                    nooperate.setText(Html.fromHtml(html));
                } else {
                    // Rolling page back means the next scroll to the end asks for the same page
                    // again. For example, a failed page 3 leaves page at 2, and the next scroll
                    // raises it to 3 again.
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

        // The query is a JSON object embedded as an escaped string under an empty key. Page size
        // is fixed at 20, sorting is ascending, and CLS is a fixed value.
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, getContext(), true), "StoreBusiness.Service.AbnormalDtl_ByStore",
                " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID +
                        "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"嫌疑外购\\\",\\\"SortCode\\\": \\\"" +
                        mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + ProductCode +
                        "\\\"}\"}", AbnormalDetail.class);
    }

    /**
     * Fetches report numbers for the given product codes and writes them into every matching row
     * of data. Null or empty input sends nothing.
     */
    private void getReportNum(List<String> productCodeList) {
        if (productCodeList == null || productCodeList.size() == 0) {
            return;
        }
        // Completion and errors are ignored, so on failure rows keep whatever ReportNum they had.
        Subscriber<GetProductReportNumBean> subscriber = new Subscriber<GetProductReportNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetProductReportNumBean getProductReportNumBean) {
                if (!getProductReportNumBean.isIsError()) {
                    // Checks every loaded row against every reply row, not just the rows of the
                    // latest page. A product code that appears in several rows sets all of them.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < getProductReportNumBean.getData().getRows().size(); j++) {
                            if (data.get(i).getCODE().equals(getProductReportNumBean.getData().getRows().get(j).getProductCode())) {
                                data.get(i).setReportNum("" + getProductReportNumBean.getData().getRows().get(j).getBaoHuoNum());
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Each code is wrapped in escaped quotes and followed by a comma. For example, codes A1
        // and B2 give \"A1\",\"B2\", and the last comma is cut before the result is wrapped in
        // brackets.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < productCodeList.size(); i++) {
            stringBuilder.append("\\\"" + productCodeList.get(i) + "\\\",");
        }
        // Always true here, because the early return already rules out an empty list.
        if (!"".equals(stringBuilder.toString())) {
            String substring = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            retrofitUtil.getHttpBean(subscriber, "StoreBusiness.Service.RecommendDtl_GetRecordInfo", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"" + "[" + substring + "]" + "\" }}", GetProductReportNumBean.class);
        }
    }

    /**
     * Shows or hides the operation bar by mode, attaches both adapters, wires the master checkbox
     * and scroll paging, and, in edit mode only, prepares the guide and asks whether to run it.
     */
    private void initView() {
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(manager);
        // Passing this as the ImageListen routes the adapter's image taps to ImageDetail.
        adapter = new AbnormalOutBuyAdapter(getContext(), data, this, isLook);
        mRlv.setAdapter(adapter);
        mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
        mListView.setAdapter(mLiftListViewAdapter);
        // Fires both on user taps and on setChecked calls from select-all and reset. Each time it
        // sets every loaded row's check flag to the new state and redraws.
        mCheckbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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

        // The windows and inflater are created before ifOldPerson, because its reply may start the
        // guide right away.
        if (!isLook) {
            leftTopWindow = new BubblePopupWindow(getActivity());
            leftBottomWindow = new BubblePopupWindow(getActivity());
            rightBottomWindow = new BubblePopupWindow(getActivity());
            inflater = LayoutInflater.from(getActivity());
            ifOldPerson();
        }
    }

    /**
     * The last completely visible position, updated whenever the scroll state changes.
     */
    private int lastVisibleItem;

    /**
     * Adds endless paging: reaching the end of the list loads the next page with the current
     * search text.
     */
    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                // A next page is loaded only once scrolling stops with the final item fully shown.
                // With 20 rows loaded and position 19 fully visible, 19 + 1 == 20, so page goes up
                // by one.
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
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
     * Looks up stock quantities for the given GDGIDs and stores each matching qty as INV on the
     * rows of data.
     */
    private void getStock(List<String> gdList) {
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
                    // Adds to the rows kept from earlier pages, so the loop below can still match
                    // rows loaded before.
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            // GDGID is turned into a string before comparing with the reply's
                            // gdgid.
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Arrays.toString writes the ids without quotes, separated by a comma and a space. For
        // example, 101 and 205 become [101, 205] inside the escaped GoodList.
        String[] strings = gdList.toArray(new String[gdList.size()]);
        if (strings.length != 0) {
            String tbBiz = " {\"\":" +
                    "\"{" +
                    "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                    "\\\"GoodList\\\":" + Arrays.toString(strings) + "" +
                    "}\"}";
            retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);

        }
    }


    /**
     * Handles every click bound by the ViewBinder. rl_caozuo and checkbox have no case here; the
     * checkbox's state changes go through the listener set in initView.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.btn_save, R.id.tv_selectAll, R.id.tv_reset, R.id.rl_caozuo, R.id.btn_search, R.id.iv_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The bubble windows exist only in edit mode.
                if (!isLook) {
                    leftTopWindow.dismiss();
                    leftBottomWindow.dismiss();
                    rightBottomWindow.dismiss();
                }
                // Tells other subscribers that data may have changed, then leaves by popping the
                // back stack.
                EventBus.getDefault().post(new UpdateErrorDataBean(1));
                getFragmentManager().popBackStack();
                break;
            case R.id.tv_selectAll:
                // The text acts as a toggle for the master checkbox. setChecked also triggers its
                // listener, which sets the same flags again before this redraw.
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
                // Asks for confirmation before resetting. The dialog cannot be dismissed by
                // touching outside it or pressing back.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否重置本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Restores each checked row to the snapshot taken at load time, and
                        // clears its check and changed flags.
                        for (int j = 0; j < data.size(); j++) {
                            if (!data.get(j).getIscheck()) continue;
                            data.get(j).setStock(data.get(j).getOldstock());
                            data.get(j).setUpnum(data.get(j).getOldupnum());
                            data.get(j).setDownnum(data.get(j).getOlddownnum());
                            data.get(j).setBaohuoNum(data.get(j).getOldbaohuonum());
                            data.get(j).setIscheck(false);
                            data.get(j).setIschangestock(false);
                            data.get(j).setIschangeDown(false);
                            data.get(j).setIschangeUp(false);
                            data.get(j).setIschangeBaohuo(false);
                        }
                        adapter.notifyDataSetChanged();
                        // Unchecking the master box runs its listener with false, which keeps all
                        // rows unchecked.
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
            // Asks for confirmation, then sends the checked rows to AbnormalDtl_DoSave. On success
            // it reloads and marks the saved rows as changed.
            case R.id.btn_save: {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否提交本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < data.size(); j++) {
                            // A row is sent only when it is checked and at least one of the four
                            // fields is non-null. Any null field is sent as an empty string.
                            if (data.get(j).getIscheck() && (data.get(j).getStock() != null || data.get(j).getUpnum() != null || data.get(j).getDownnum() != null || data.get(j).getBaohuoNum() != null)) {
                                stringBuilder.append("{\\\"ID\\\":\\\"" + data.get(j).getID() + "\\\",\\\"CODE\\\":\\\"" + data.get(j).getCODE() + "\\\",\\\"LOWINV\\\":\\\"" + (data.get(j).getDownnum() == null ? "" : data.get(j).getDownnum()) + "\\\",\\\"HIGHINV\\\":\\\"" + (data.get(j).getUpnum() == null ? "" : data.get(j).getUpnum()) + "\\\",\\\"INV\\\":\\\"" + (data.get(j).getStock() == null ? "" : data.get(j).getStock()) + "\\\",\\\"BaoHuoNum\\\":\\\"" + (data.get(j).getBaohuoNum() == null ? "" : data.get(j).getBaohuoNum()) + "\\\"}" + ",");
                            }
                        }

                        if (!"".equals(stringBuilder.toString())) {
                            // Drops the trailing comma left after the last row object.
                            String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                            retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                @Override
                                public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                    if (!abnormalDtl_doSave.isIsError()) {
                                        Toast.makeText(getContext(), "调整成功！", Toast.LENGTH_SHORT).show();

                                        // getFresh only sends the reload request. The loop below
                                        // flags the rows currently loaded, before the page-1 reply
                                        // arrives and replaces data.
                                        getFresh();


                                        for (int i = 0; i < data.size(); i++) {
                                            if (data.get(i).getIscheck()) {
                                                data.get(i).setIschangestock(true);
                                                data.get(i).setIschangeDown(true);
                                                data.get(i).setIschangeUp(true);
                                                data.get(i).setIschangeBaohuo(true);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        // productCodeList holds the codes of the page loaded most
                                        // recently, not of the rows just saved.
                                        getReportNum(productCodeList);

                                        // A plain string event for other subscribers interested in
                                        // abnormal data changes.
                                        EventBus.getDefault().post("abnormalDataChange");
                                    } else {
                                        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage(abnormalDtl_doSave.getMessage()).setNegativeButton("我知道了", null).show();
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            }, getContext(), true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\",\\\"CLS\\\":\\\"嫌疑外购\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}", AbnormalDtl_DoSave.class);
                        } else {
                            // Nothing is sent when no checked row has data.
                            Toast.makeText(getContext(), "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCancelable(false);
                builder1.show();
            }
            break;
            case R.id.btn_search:
                // Search restarts at page 1 with the trimmed text as the product code, keeping the
                // current sort code.
                page = 1;
                inventList.clear();
                gidList.clear();
                productCodeList.clear();
                netWork(mEdtContent.getText().toString().trim());
                break;
            case R.id.iv_tishi:
                // Fetches the reminder for a fixed menu id and shows the first entry's text. An
                // empty list shows nothing, and network errors are ignored.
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
                }, getContext(), true), "StoreBusiness.Service.GetReminder", " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"6A65AA69-1454-4986-B6C4-AA826F2D017C\"}", RemainBean.class);

                break;
        }
    }

    /**
     * Loads product details for the row the adapter reports and shows them in a dialog together
     * with that row's INV from getStock.
     */
    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<SearchGoods>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    // Uses the first product in the reply.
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
        }, getContext(), true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"" + mShopGID + "\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }

    /**
     * Unregisters from EventBus and nulls the bound fields. The null check on mEdtContent in
     * inflateBulle depends on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Starts the guide by locking list scrolling and disabling the action controls, then shows the
     * first bubble under the search box after 500 ms.
     */
    private void inflateBulle() {
        // A layout manager that refuses vertical scrolling is how the list is frozen. Swapping it
        // back in is how the guide unlocks it.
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
            public void run() {
                // The delay may end after the view has been destroyed, and then the bound fields
                // are null.
                if (mEdtContent == null) {
                    return;
                }
                View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
                TextView tv = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tv.setText("我知道了");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the bubble's text moves to step two before closing this bubble.
                        inflateBulle2();
                        leftTopWindow.dismiss();
                    }
                });
                leftTopWindow.setBubbleView(bubbleView);
                leftTopWindow.show(mEdtContent, Gravity.BOTTOM);
            }
        }, 500);
        // The window takes no focus and ignores outside touches, so it stays up until its own
        // text, a back path or a ClearBean event dismisses it.
        leftTopWindow.setFocusable(false);  // 泡泡窗口是否获取焦点
        leftTopWindow.setOutsideTouchable(false); // 泡泡窗口外部是否可以触摸
    }

    /**
     * Second guide step: after 100 ms, shows a bubble above the select-all text. Its tap starts
     * step three.
     */
    private void inflateBulle2() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                View bubbleView = inflater.inflate(R.layout.layout_popup_view2, null);
                TextView tv = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tv.setText("我知道了");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflateBulle3();
                        leftBottomWindow.dismiss();
                    }
                });
                leftBottomWindow.setBubbleView(bubbleView);
                leftBottomWindow.show(mTvSelectAll, Gravity.TOP, 500);
            }
        }, 100);
        leftBottomWindow.setFocusable(false);  // 泡泡窗口是否获取焦点
        leftBottomWindow.setOutsideTouchable(false); // 泡泡窗口外部是否可以触摸
    }

    /**
     * Last guide step: its tap restores scrolling and the action controls, then reports the guide
     * as done to the server.
     */
    private void inflateBulle3() {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                View bubbleView = inflater.inflate(R.layout.layout_popup_view3, null);
                TextView tv = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tv.setText("我知道了");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("testview", "onClick:>>>>>>>>>>>>>>>>> ");
                        mRlv.setFocusable(true);
                        // A fresh manager that allows scrolling replaces the locking one. The
                        // scroll listener reads the new instance from the field.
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

                        // Tells the server the guide is finished.
                        change2OldPerson();

                        rightBottomWindow.dismiss();
                    }
                });
                rightBottomWindow.setBubbleView(bubbleView);
                rightBottomWindow.show(mTvSelectAll, Gravity.TOP, 720);
            }
        }, 100);
        rightBottomWindow.setFocusable(false);  // 泡泡窗口是否获取焦点
        rightBottomWindow.setOutsideTouchable(false); // 泡泡窗口外部是否可以触摸
    }

    /**
     * Dismisses any guide bubbles and posts the same update event as the back icon. Unlike the
     * back icon, it does not pop the back stack, and it returns true to its caller.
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
     * Asks IsOldHand whether the user has already seen the guide. A false reply starts it, as long
     * as the list view is still bound.
     */
    private void ifOldPerson() {
        SubscriberOnNextListener subscriber = new SubscriberOnNextListener<IfOldBean2>() {
            @Override
            public void onNext(IfOldBean2 bean) {
                // A null reply is raised as an APIException carrying a retry message.
                if (bean == null) throw new APIException("", "连接超时，请重试");
                // An error reply shows a toast, but isData is still read afterwards.
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (bean.isData()) {
                    Log.d("lcx", "onNext: oldperson");
                } else {
                    Log.d("lcx", "onNext: newperson");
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

        // Unlike the list requests, this body is plain JSON, not nested inside a string.
        String netWorkData = "{" +
                "\"modelID\": \"6666\"," +
                "\"userID\": \"" + mUserID + "\"" +
                "}";
        Log.d("laoshou", "netWorkData: " + netWorkData);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(subscriber, getContext(), false);
        retrofitUtil.getHttpBean(progressSubscriber, "StoreBusiness.Service.IsOldHand", netWorkData, IfOldBean2.class);
    }

    /**
     * Reports to AddOldHand that the guide was completed. The reply is only logged, and a data
     * value of 1 counts as success.
     */
    private void change2OldPerson() {
        SubscriberOnNextListener subscriber = new SubscriberOnNextListener<Change2OldBean>() {
            @Override
            public void onNext(Change2OldBean bean) {
                if (bean == null) throw new APIException("", "连接超时，请重试");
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

        String netWorkData = "{" +
                "\"modelID\": \"6666\"," +
                "\"userID\": \"" + mUserID + "\"," +
                "\"companyCode\": \"" + mCompanyCode + "\"" +
                "}";
        Log.d("laoshou", "netWorkData: " + netWorkData);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(subscriber, getContext(), false);
        retrofitUtil.getHttpBean(progressSubscriber, "StoreBusiness.Service.AddOldHand", netWorkData, Change2OldBean.class);
    }

    /**
     * Handles ClearBean events from other screens. With clear id 1 and any bubble showing, it
     * undoes the guide's lock and closes all three bubbles, without reporting the guide as done.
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
     * Reloads from page 1 with the current search text. It keeps productCodeList, which netWork
     * rebuilds whenever the reply has rows.
     */
    private void getFresh() {
        page = 1;
        inventList.clear();
        gidList.clear();
        netWork(mEdtContent.getText().toString().trim());
    }
}
