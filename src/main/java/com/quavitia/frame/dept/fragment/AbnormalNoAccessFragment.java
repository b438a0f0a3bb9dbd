/*
 * Shows a paged list of store goods in one abnormal category, lets the user edit stock values and
 * submit the checked rows, and pulls live inventory for each loaded page. netWork requests a page
 * filtered by the side list's sort code and a product code, appends the rows to the shared data
 * list, then getStock fetches inventory for that page's goods and merges it into the same rows.
 * page, data, inventList and gidList are shared by the scroll, pull-to-refresh, search, sort-click
 * and save paths; each of these except scrolling resets page to 1 and clears the inventory lists
 * before re-requesting. When isLook is false, a three-step bubble tour is shown to users the
 * server does not mark as experienced, and finishing it records them as experienced.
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
import com.quavitia.frame.dept.adapter.AbnormalNoAccessAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.Change2OldBean;
import com.quavitia.frame.dept.bean.ClearBean;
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

/**
 * Implements ImageListen so the adapter can call ImageDetail with a row position, and
 * IOnBackPressed so the host can hand back presses to onBackPressed.
 */
public class AbnormalNoAccessFragment extends BaseFragment implements AbnormalNoAccessAdapter.ImageListen,IOnBackPressed {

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
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    /**
     * Read from the arguments in onCreate; true means view-only: the operation bar is hidden, the
     * adapter is told, and no tour windows are created.
     */
    private boolean isLook;
    /**
     * The single list the RecyclerView adapter was built with; pages are appended to it, and it is
     * cleared only when a page-1 reply arrives.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    private AbnormalNoAccessAdapter adapter;
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    private int lastVisibleItem;
    LinearLayoutManager manager;
    @Bind(R.id.tv_nooperate)
    TextView nooperate;
    private AbnormalLiftListViewAdapter mLiftListViewAdapter;
    /**
     * Category rows for the side ListView, taken from the first successful reply and reused by the
     * item-click handler to move the highlight.
     */
    private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
    /**
     * GDGID strings of the most recently loaded page only; each non-empty reply rebuilds it before
     * calling getStock.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Inventory rows accumulated across pages since the last reset; every getStock reply is
     * matched against all of data, not just the new page.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * The three tour bubbles exist only when isLook is false, which is why every dismiss call sits
     * behind an isLook check.
     */
    private BubblePopupWindow leftTopWindow;
    LayoutInflater inflater;
    private BubblePopupWindow leftBottomWindow;
    private BubblePopupWindow rightBottomWindow;
    /**
     * One-based page number sent with each request; load-more increments it first, and a failed
     * reply steps it back down.
     */
    private int page = 1;
    /**
     * Empty until a side-list row is tapped; it is sent as SortCode in every later page request,
     * including searches.
     */
    private String mSortCode = "";

    public static AbnormalNoAccessFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook",isLook);
        AbnormalNoAccessFragment fragment = new AbnormalNoAccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread receives ClearBean events for as long as the
        // fragment is registered.
        EventBus.getDefault().register(this);
        if(getArguments() !=null){
            isLook=getArguments().getBoolean("isLook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before initView uses them, and initView must create
        // adapter and mLiftListViewAdapter before initData's first request replies and touches
        // them.
        View view = inflater.inflate(R.layout.fragment_abnormal_no_access, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理-不入机");
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }
    //上拉刷新
    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more check: with 20 rows loaded, the last fully visible position 19 plus 1
                // equals the count 20, so stopping there at rest requests page 2.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();//找到最后一个完全显示的Item
                int visibleItemCount = manager.getChildCount();//拿到屏幕上可显示的子条目数量
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Incremented before the request so netWork sends the next page; both failure
                    // paths in netWork decrement it again.
                    page++;
                    //网络请求下一页
                    netWork(mEdtContent.getText().toString().trim());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    //下拉刷新
    private void initData() {
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {                           //下拉刷新时page变回1
                // Clearing the inventory lists keeps old inventory from being matched against the
                // new result; data itself is cleared only once the page-1 reply arrives.
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
            }
        });
        //listview点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first leaves exactly one sort row highlighted.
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
                // Picking a category sends an empty product code, so the text in the search box is
                // ignored for this request.
                netWork("");
            }
        });
        // The first load runs with page 1, an empty sort code and an empty product code.
        netWork("");
    }

    /**
     * Builds a new reply listener on each call; the reply reads the page field as it stands when
     * the reply arrives, so page must not change while a request is in flight.
     */
    private void netWork(String ProductCode) {
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    // Only a page-1 reply replaces the list; replies for later pages are appended.
                    if (page == 1) {
                        data.clear();
                    }
                    // The sort rows are taken once per list view, so later replies keep the tapped row highlighted.
                    if (mLiftListViewAdapter.getCount() == 0) {
                        mSortRows = abnormalDetail.getData().getSortRows();
                        mLiftListViewAdapter.setData(mSortRows);
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    for (int i = 0; i < been.size(); i++) {
                        // Status 1 seeds both stock and oldstock from NEWINV, and oldstock is what
                        // reset restores; status 0 blanks both; rows with any other status keep
                        // whatever stock the server sent.
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setStock(been.get(i).getNEWINV());
                            //保存原始数据
                            been.get(i).setOldstock(been.get(i).getNEWINV());
                        } else if (been.get(i).getStatus() == 0) {
                            been.get(i).setStock("");
                            been.get(i).setOldstock("");
                        }
                    }
                    data.addAll(been);
                    // An empty page leaves gidList as it was and makes no inventory request.
                    if (been.size() != 0) {
                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                        }
                        getStock(gidList);
                    }
                    adapter.notifyDataSetChanged();
                    // The processed total from the reply is shown between two grey text pieces in
                    // a highlight colour.
                    String html = "<html><font color=\"#666666\">" + "已处理:" + "</font>"
                            + "<font color=\"#04a7e3\">" + abnormalDetail.getData().getHadExceptionTotal() + "</font>"
                            + "<font color=\"#666666\">" + "条" + "</font></html>";
                    nooperate.setText(Html.fromHtml(html));

                } else {
                    // Example: a load-more to page 3 fails, so page goes back to 2 and the next
                    // scroll to the bottom asks for page 3 again; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getContext(), abnormalDetail.getMessage(),Toast.LENGTH_SHORT).show();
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
        // The body nests an escaped JSON object inside an outer object whose key is an empty
        // string; it asks for 20 rows per page in ascending SortOrder, filtered by visit, shop,
        // the fixed CLS, sort code and product code.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true),
                "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不入机\\\",\\\"SortCode\\\": \\\"" + mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + ProductCode + "\\\"}\"}", AbnormalDetail.class);
    }


    //布局加载时的初始化
    private void initView() {
        // In view-only mode the bar with select-all, reset and save is hidden.
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(manager);
        // The adapter is given the data list itself, so changing data and then calling
        // notifyDataSetChanged is how every path here refreshes the rows.
        adapter = new AbnormalNoAccessAdapter(getContext(), data, this, isLook);
        mRlv.setAdapter(adapter);
        mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
        mListView.setAdapter(mLiftListViewAdapter);
        //全选的点击
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //b为true就是选中 false时是非选中状态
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
        // The tour windows are created only in edit mode; ifOldPerson then decides whether the
        // tour is shown.
        if (!isLook){
            leftTopWindow = new BubblePopupWindow(getActivity());
            leftBottomWindow = new BubblePopupWindow(getActivity());
            rightBottomWindow = new BubblePopupWindow(getActivity());
            inflater = LayoutInflater.from(getActivity());
            ifOldPerson();
        }
    }

    /**
     * Fetches inventory for the given goods ids and writes each quantity into the matching rows of
     * data; failures are ignored, so those rows keep their previous INV.
     */
    private void getStock(List<String> strings) {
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
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    // Every row is compared with every accumulated inventory row by GDGID text;
                    // when several inventory rows share a gdgid, the last one wins.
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
        String[] characters = strings.toArray(new String[strings.size()]);
        // An empty id list sends no request.
        if (characters.length != 0) {
            // Arrays.toString turns ids 101 and 202 into [101, 202], which goes in unquoted as the
            // GoodList value.
            String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
            retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
        }
    }


    /**
     * The switch has no case for checkbox or rl_caozuo, so their forwarded clicks fall through
     * with no effect; the checkbox still works through its own checked-change listener.
     */
    @OnClick({R.id.iv_back, R.id.rl_caozuo, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.checkbox, R.id.btn_search, R.id.iv_tishi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!isLook){
                    leftTopWindow.dismiss();
                    leftBottomWindow.dismiss();
                    rightBottomWindow.dismiss();
                }
                // The same UpdateErrorDataBean(1) event is posted here and in onBackPressed; only
                // this path also pops the back stack.
                EventBus.getDefault().post(new UpdateErrorDataBean(1));
                getFragmentManager().popBackStack();
                break;
            case R.id.tv_selectAll:
                // Toggles against the header box; setChecked also fires the checked-change
                // listener, which sets the same flag on every row a second time.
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
                // The dialog cannot be cancelled, so only its two buttons close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("是否重置本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Restores each checked row's stock from oldstock and clears both
                                // the check and changed flags.
                                for (int j = 0; j < data.size(); j++) {
                                    if (data.get(j).getIscheck()) {
                                        data.get(j).setStock(data.get(j).getOldstock());
                                        //改掉save状态
                                        data.get(j).setIscheck(false);
                                        data.get(j).setIschangestock(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // After a reset no row is checked, so the header box is cleared to
                                // match.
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
                        .setTitle("提示")
                        .setMessage("是否提交本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int j = 0; j < data.size(); j++) {
                                    AbnormalDetail.DataBean.RowsBean rowsBean = data.get(j);
                                    // Only checked rows with a non-empty stock are sent; each adds
                                    // one escaped object followed by a comma.
                                    if (rowsBean.getIscheck() && rowsBean.getStock() != null && rowsBean.getStock().length() > 0) {
                                        stringBuilder.append("{\\\"ID\\\":\\\"" + rowsBean.getID() + "\\\",\\\"CODE\\\":\\\"" + rowsBean.getCODE() + "\\\",\\\"INV\\\":\\\"" + rowsBean.getStock() + "\\\"},");
                                    }
                                }
                                if(!"".equals(stringBuilder.toString())){
                                    // The trailing comma is removed: two rows give {A},{B}, which
                                    // becomes {A},{B} and is wrapped in brackets as GoodList.
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(getContext(), "库存调整成功！", Toast.LENGTH_SHORT).show();                                            //调整接口，然后修改列表本身的数据
                                                // The list is reloaded from page 1 with the current
                                                // search text; the loop after it flags the saved
                                                // rows as changed in the current data.
                                                getFresh();
                                                //改掉save状态
                                                for (int j = 0; j < data.size(); j++) {
                                                    if (data.get(j).getIscheck() && data.get(j).getStock() != null && data.get(j).getStock().length() > 0) {
                                                        data.get(j).setIschangestock(true);

                                                    }
                                                }


                                                adapter.notifyDataSetChanged();
                                                //此模块修改了列表的修改状态通知異常处理
                                                EventBus.getDefault().post("abnormalDataChange");
                                            } else {
                                                Toast.makeText(getContext(), abnormalDtl_doSave.getMessage(),Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, getContext(), true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\",\\\"CLS\\\":\\\"不入机\\\",\\\"GoodList\\\":[" + detail + "]}\n" + "\"}", AbnormalDtl_DoSave.class);

                                }else {
                                    // Reached when no checked row has a stock value; nothing is
                                    // sent.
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
                // Fetches reminder text for the company and a fixed menu id; only the first entry
                // is shown, an empty result shows nothing, and transport errors are silent.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<RemainBean>() {
                    @Override
                    public void onNext(RemainBean remainBean) {
                        if(!remainBean.isIsError()){
                            if(remainBean.getData().size()!=0){
                                ReMainDialog dialog=new ReMainDialog(getContext(),remainBean.getData().get(0).getContext());
                                dialog.show();
                            }

                        }else{
                            Toast.makeText(getContext(), remainBean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                }, getContext(), true),"StoreBusiness.Service.GetReminder"," { \"CompanyCode\": \""+mCompanyCode+"\", \"MenuNo\": \"E4D14FDD-32F9-4152-AFB2-F295D4DCF6A9\"}",RemainBean.class);
                break;
        }
    }

    @Override
    public void ImageDetail(int postion) {
        // Looks up the tapped row's product by CODE and opens a dialog with the first match and
        // that row's INV from getStock.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if(!searchGoods.isIsError()){
                    ProduceDialog dialog=new ProduceDialog(getContext(),searchGoods.getData().get(0), data.get(postion).getINV() );
                    dialog.show();
                }else{
                    Toast.makeText(getContext(),searchGoods.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true),"HDStoreApp.Service.GetProductByCode","{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\""+mCompanyCode+"\\\",\\\"ShopCode\\\":\\\""+mStoreCode+"\\\",\\\"ShopGID\\\":\\\""+mShopGID+"\\\",\\\"ProductCode\\\":\\\""+data.get(postion).getCODE()+"\\\"}\"}",SearchGoods.class);
    }
    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and unbinds the views, so bound fields become null; the
        // delayed tour step and ifOldPerson check for null because of this.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    /**
     * First tour step: swaps in a layout manager that refuses vertical scrolling, disables the
     * action controls, and after 500 ms shows a bubble below the search box.
     */
    private void inflateBulle() {

        manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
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
                // The view may have been destroyed during the 500 ms delay; the null check stops
                // the bubble from being shown on an unbound fragment.
                if (mEdtContent == null) {
                    return;
                }
                View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
                TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the bubble queues step two before dismissing step one.
                        inflateBulle2();
                        leftTopWindow.dismiss();
                    }
                });
                leftTopWindow.setBubbleView(bubbleView);
                leftTopWindow.show(mEdtContent, Gravity.BOTTOM);
            }
        }, 500);
        // These run right after the runnable is posted, so the window is non-focusable and ignores
        // outside touches before the delayed show.
        leftTopWindow.setFocusable(false);
        leftTopWindow.setOutsideTouchable(false);
    }
    /**
     * Second tour step: after 100 ms, shows a bubble anchored above select-all with a 500f offset,
     * and tapping it queues step three.
     */
    private void inflateBulle2(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View bubbleView = inflater.inflate(R.layout.layout_popup_view2, null);
                TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflateBulle3();
                        leftBottomWindow.dismiss();
                    }
                });
                leftBottomWindow.setBubbleView(bubbleView);
                leftBottomWindow.show(mTvSelectAll, Gravity.TOP, 500f);
            }
        }, 100);
        leftBottomWindow.setFocusable(false);
        leftBottomWindow.setOutsideTouchable(false);
    }
    /**
     * Last tour step: shows a bubble above select-all with a 720f offset; tapping it restores
     * scrolling and the controls, then records the user as experienced.
     */
    private void inflateBulle3(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View bubbleView = inflater.inflate(R.layout.layout_popup_view3, null);
                TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("testview", "onClick:>>>>>>>>>>>>>>>>> ");
                        mRlv.setFocusable(true);
                        //开启滚动
                        manager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public boolean canScrollVertically() {
                                return true;//可以滑动
                            }
                        };
                        mRlv.setLayoutManager(manager);
                        mBtnSearch.setClickable(true);
                        mCheckbox.setClickable(true);
                        mBtnSave.setClickable(true);
                        mTvSelectAll.setClickable(true);
                        mTvReset.setClickable(true);
                        change2OldPerson();
                        rightBottomWindow.dismiss();
                    }
                });
                rightBottomWindow.setBubbleView(bubbleView);
                rightBottomWindow.show(mTvSelectAll, Gravity.TOP, 720f);
            }
        }, 100);
        rightBottomWindow.setFocusable(false);
        rightBottomWindow.setOutsideTouchable(false);
    }
    /**
     * Closes any tour bubbles and posts UpdateErrorDataBean(1) like the back icon does, but leaves
     * popping the stack to the caller; it always returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (!isLook){
            leftTopWindow.dismiss();
            leftBottomWindow.dismiss();
            rightBottomWindow.dismiss();
        }
        EventBus.getDefault().post(new UpdateErrorDataBean(1));
        return true;
    }

    /**
     * Asks the server whether the user has finished the tour for the fixed modelID; if the reply
     * says no and the view is still bound, the tour starts. An error reply shows a toast but still
     * goes on to check isData.
     */
    private void ifOldPerson() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener <IfOldBean2>() {
            @Override
            public void onNext(IfOldBean2 bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
                }
                if (bean.isData()) {
                    //老手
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
        String tbBiz = "{\"modelID\": " + "\"4444\"" + ",\"userID\": \"" + mUserID + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), false), "StoreBusiness.Service.IsOldHand", tbBiz, IfOldBean2.class);
    }

    /**
     * Records the user as experienced once the last bubble is tapped; the reply is only logged.
     */
    private void change2OldPerson() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener <Change2OldBean>() {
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
        String tbBiz = "{\"modelID\": " + "\"4444\"" + ",\"userID\": \"" + mUserID + "\",\"companyCode\": \"" + mCompanyCode + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), false), "StoreBusiness.Service.AddOldHand", tbBiz, Change2OldBean.class);
    }
    /**
     * A ClearBean with id 1 ends the tour early while any bubble is showing: scrolling and the
     * controls come back and all bubbles close, but change2OldPerson is not called.
     */
    @Subscribe
    public void onEventMainThread(ClearBean bean) {
        if (bean != null) {
            if (bean.getClearId() == 1) {
                if (leftTopWindow.isShowing() || leftBottomWindow.isShowing() || rightBottomWindow.isShowing()) {
                    mRlv.setFocusable(true);
                    //开启滚动
                    manager = new LinearLayoutManager(getActivity()) {
                        @Override
                        public boolean canScrollVertically() {
                            return true;//可以滑动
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
    }
    /**
     * Reloads from page 1 with the current search text and fresh inventory lists, as a search
     * does.
     */
    private void getFresh(){
        page = 1;
        inventList.clear();
        gidList.clear();
        netWork(mEdtContent.getText().toString().trim());
    }
}
