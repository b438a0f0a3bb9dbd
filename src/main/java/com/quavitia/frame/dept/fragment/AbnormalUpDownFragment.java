/*
 * Shows a paged list of rows in the upper/lower limit category for the current visit and shop, and
 * lets the user check rows, edit each row's limit pair, reset them and submit them. It also runs a
 * three-step guide for users the server reports as new. netWork loads one page into the shared
 * data list, sets each row's current and original limits from its status, then calls getStock to
 * fill in stock for that page's goods ids. The sort list, pull to refresh, the search button and
 * scrolling to the end all go back through netWork with the shared page counter. Saving posts the
 * checked rows that have both limits, then reloads from page one.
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
import com.quavitia.frame.dept.adapter.AbnormalUpDownAdapter;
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

//上下限
public class AbnormalUpDownFragment extends BaseFragment implements AbnormalUpDownAdapter.ImageListen,IOnBackPressed {

    /**
     * The fields marked with Bind are filled when ButterKnife.bind runs in onCreateView and set to
     * null by ButterKnife.unbind in onDestroyView. Code that runs later, such as the delayed guide
     * runnables, can find them null.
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
    /**
     * The adapter is built over this same data list object. Rows are therefore changed in place
     * and the adapter is notified, rather than being handed a new list.
     */
    private AbnormalUpDownAdapter adapter;
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();

    /**
     * Holds only the goods ids of the most recently loaded page. It is cleared and refilled before
     * each getStock call, so stock is only requested for the new rows.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Collects stock rows from every getStock reply since the last reset to page one. Each reply
     * matches all of data against the whole collected list.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * One-based page number sent with every list request. A load-more raises it first, and a
     * failed load lowers it again, so the same page is asked for on the next try.
     */
    private int page = 1;
    private int lastVisibleItem;
    LinearLayoutManager manager;
    /**
     * Read-only mode taken from the arguments. When it is true the action bar is hidden and the
     * three guide windows are never created. The back paths check it before they dismiss those
     * windows.
     */
    private boolean isLook;
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;

    /**
     * Category rows shown in the side ListView. They are taken from a reply only while that list
     * is still empty, and each tap marks exactly one of them as clicked.
     */
    private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
    /**
     * Sent as SortCode with every page request. It starts empty and changes only when a category
     * row is tapped.
     */
    private String mSortCode = "";
    private AbnormalLiftListViewAdapter mLiftListViewAdapter;
    /**
     * Replaced on every netWork call. Each request therefore reports through its own listener,
     * which reads the page value current at the time the reply arrives.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    LayoutInflater inflater;
    private BubblePopupWindow leftTopWindow;
    private BubblePopupWindow leftBottomWindow;
    private BubblePopupWindow rightBottomWindow;
    @Bind(R.id.tv_nooperate)
    TextView nooperate;

    /**
     * Stores the read-only flag in the arguments, where onCreate reads it back. The flag is
     * therefore restored from the arguments when the fragment is created again.
     */
    public static AbnormalUpDownFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook",isLook);
        AbnormalUpDownFragment fragment = new AbnormalUpDownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for the ClearBean event handled by onEventMainThread. The
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null){
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal_up_down, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(),"异常处理-上下限");
        // Binding must come before initView, which uses the bound views. initView must come before
        // initData, because the first reply from netWork calls the two adapters that initView
        // creates.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {

        // Pull to refresh starts again from page one but keeps the text in the search box as the
        // product filter.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the highlight on every category, then sets it on the tapped one. The
                // request sends an empty product code, so the category filter replaces the search
                // text while that text stays in the box.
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

        // First load: page one, no category and no product filter.
        netWork("");
    }

    /**
     * Requests the current page for the given product code and merges the reply into data. On
     * success, page one replaces the list and later pages are appended. On failure, the page
     * counter goes back by one.
     */
    private void netWork(String ProductCode) {
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // Stops the refresh spinner on every reply, whether or not the server reported an
                // error.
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

                    // A status 1 row uses the NEW limits, and a status 0 row uses the ADV limits,
                    // or empty text when they are null. Rows with any other status keep whatever
                    // upnum and downnum they arrived with. For example, a status 0 row with
                    // ADVHIGHINV "50" and ADVLOWINV null gets upnum "50" and downnum "". Save then
                    // skips that row until a lower limit is entered.
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    //上限,变更前,变更后数量
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV());
                            // The old values are the copy that the reset dialog restores, so they
                            // must be set to the same value as the editable one.
                            been.get(i).setOldupnum(been.get(i).getNEWHIGHINV());
                        } else if (been.get(i).getStatus() == 0) {
                            if (been.get(i).getADVHIGHINV() != null) {
                                been.get(i).setUpnum(been.get(i).getADVHIGHINV());
                                been.get(i).setOldupnum(been.get(i).getADVHIGHINV());
                            } else {
                                been.get(i).setUpnum("");
                                been.get(i).setOldupnum("");
                            }
                        }

                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setDownnum(been.get(i).getNEWLOWINV());
                            been.get(i).setOlddownnum(been.get(i).getNEWLOWINV());
                        } else if (been.get(i).getStatus() == 0) {
                            if (been.get(i).getADVLOWINV() != null) {
                                been.get(i).setDownnum(been.get(i).getADVLOWINV());
                                been.get(i).setOlddownnum(been.get(i).getADVLOWINV());
                            } else {
                                been.get(i).setDownnum("");
                                been.get(i).setOlddownnum("");
                            }
                        }
                    }
                    data.addAll(been);
                    // Skips the stock query for an empty page. Otherwise gidList is rebuilt from
                    // this page's rows only, and its ids are converted to strings for the request.
                    if (been.size() != 0) {

                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                        }
                        getStock(gidList);
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the processed count from the reply inside coloured HTML text, rendered
                    // with Html.fromHtml.
                    String tv = "<html><font color=\"#666666\">已处理:</font><font color=\"#04a7e3\">"+abnormalDetail.getData().getHadExceptionTotal()+"</font><font color=\"#666666\">条</font></html>";
                    nooperate.setText(Html.fromHtml(tv));
                } else {
                    // Rolls back a load-more. For example, if loading page 3 fails, page returns
                    // to 2, and the next scroll to the end asks for page 3 again. Page one is
                    // never lowered.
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

        ProgressSubscriber<AbnormalDetail> mProgressSubscriber = new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true);
        // The body is a JSON object with one empty-named key whose value is itself a JSON string,
        // hence the escaped quotes. It sends the sort settings, the page, a page size of 20, the
        // inherited visit and shop values, the category text, the chosen sort code and the product
        // filter.
        retrofitUtil.getHttpBean(mProgressSubscriber, "StoreBusiness.Service.AbnormalDtl_ByStore",
                " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page +
                        ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode +
                        "\\\",\\\"CLS\\\": \\\"上下限\\\",\\\"SortCode\\\": \\\"" + mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + ProductCode + "\\\"}\"}",
                AbnormalDetail.class);
    }

    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last item fully visible.
                // For example, with 20 items and the last fully visible index at 19, 19 + 1 equals
                // 20, so page becomes 2. The child count check stops an empty list from matching,
                // since there -1 + 1 equals 0 items.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();//当前屏幕显示的条目个数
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

    private void initView() {

        // The operation bar with select all, reset and save is hidden in read-only mode.
        if (isLook){
            mRlCaozuo.setVisibility(View.GONE);
        }else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }

        manager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(manager);

        // The adapter gets the read-only flag and this fragment as its image listener, so a tap on
        // a row's image comes back to ImageDetail with that row's position.
        adapter = new AbnormalUpDownAdapter(getContext(), data,this,isLook);
        mRlv.setAdapter(adapter);

        mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
        mListView.setAdapter(mLiftListViewAdapter);

        // setChecked, called from the select-all text and from reset, also fires this listener.
        // That call sets the same flag on every row again.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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


        // The guide windows and the inflater exist only in editable mode. ifOldPerson then asks
        // the server whether the guide should start.
        if (!isLook) {
            leftTopWindow = new BubblePopupWindow(getActivity());
            leftBottomWindow = new BubblePopupWindow(getActivity());
            rightBottomWindow = new BubblePopupWindow(getActivity());
            inflater = LayoutInflater.from(getActivity());
            ifOldPerson();
        }
    }

    //网络查询批量库存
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

                    // Compares every row with every collected stock row by goods id as a string,
                    // and the last match wins. For example, a row with GDGID 1001 takes the qty of
                    // the stock row whose gdgid is "1001".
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

        // An empty id list sends no request. Arrays.toString produces bare ids separated by a
        // comma and a space, so ids 12 and 34 become GoodList:[12, 34].
        String[] characters = strings.toArray(new String[strings.size()]);
        if (characters.length != 0) {
            String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
            retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
        }
    }



    /**
     * Handles every bound click by view id. Save and reset work on the checked rows in data, not
     * only the rows on screen.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.btn_search, R.id.iv_tishi,R.id.rl_caozuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The guide windows are null in read-only mode, so they are dismissed only when
                // editable.
                if (!isLook) {
                    leftTopWindow.dismiss();
                    leftBottomWindow.dismiss();
                    rightBottomWindow.dismiss();
                }
                // Posts UpdateErrorDataBean(1) to subscribers, then removes this fragment from the
                // back stack.
                EventBus.getDefault().post(new UpdateErrorDataBean(1));
                getFragmentManager().popBackStack();
                break;
            case R.id.checkbox:
                // Nothing to do here. The checkbox's checked-change listener already updates the
                // rows.
                break;
            case R.id.tv_selectAll:
                // Treats the select-all text as a toggle driven by the checkbox state. It sets
                // every row's flag, then syncs the checkbox to match.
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
                // The dialog cannot be cancelled, so the user must pick confirm or cancel.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("是否重置本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Applies to the checked rows in data, across all pages loaded
                                // so far. It restores the limits from the last load and clears
                                // the check and change flags.
                                for (int t = 0; t < data.size(); t++) {
                                    if (!data.get(t).getIscheck()) {
                                        continue;
                                    }
                                    data.get(t).setUpnum(data.get(t).getOldupnum());
                                    data.get(t).setDownnum(data.get(t).getOlddownnum());
                                    data.get(t).setIscheck(false);
                                    data.get(t).setIschangeUp(false);
                                    data.get(t).setIschangeDown(false);
                                }

                                adapter.notifyDataSetChanged();
                                // Unchecks the header box after the reset. Its listener then
                                // clears the flag on the rows that were not reset as well.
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
                // Confirm builds the save list from rows that are checked and have both limits
                // non-empty. If none qualify, it only shows a hint.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("是否提交本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                                // Each qualifying row adds an escaped object followed by a comma.
                                // For example, ID 7, CODE A1, down 5 and up 20 becomes
                                // {\"ID\":\"7\",\"CODE\":\"A1\",\"LOWINV\":\"5\",\"HIGHINV\":\"20\"},
                                // and the comma after the last object is cut off below.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int j = 0; j < data.size(); j++) {
                                    AbnormalDetail.DataBean.RowsBean rowsBean = data.get(j);
                                    if (rowsBean.getIscheck() && rowsBean.getUpnum() !=null && rowsBean.getUpnum().length() > 0 && rowsBean.getDownnum() !=null && rowsBean.getDownnum().length() > 0) {
                                        stringBuilder.append("{\\\"ID\\\":\\\"" + rowsBean.getID()
                                                + "\\\",\\\"CODE\\\":\\\"" + rowsBean.getCODE()
                                                + "\\\",\\\"LOWINV\\\":\\\"" + rowsBean.getDownnum()
                                                + "\\\",\\\"HIGHINV\\\":\\\"" + rowsBean.getUpnum() + "\\\"},");
                                    }
                                }

                                if (!"".equals(stringBuilder.toString())) {
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(
                                                    new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                                        @Override
                                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                                            if (!abnormalDtl_doSave.isIsError()) {
                                                                // Marks the rows that were sent, using the same test
                                                                // that built the list, as changed. getFresh then
                                                                // reloads page one, and the string event tells other
                                                                // subscribers that the data changed.
                                                                for (int c = 0; c < data.size(); c++) {
                                                                    if (data.get(c).getIscheck() && data.get(c).getUpnum() != null && data.get(c).getUpnum().length() > 0 && data.get(c).getDownnum() != null && data.get(c).getDownnum().length() > 0) {
                                                                        data.get(c).setIschangeUp(true);
                                                                        data.get(c).setIschangeDown(true);
                                                                    }
                                                                }
                                                                adapter.notifyDataSetChanged();
                                                                Toast.makeText(getContext(), "上下限调整成功！", Toast.LENGTH_SHORT).show();
                                                                getFresh();
                                                                EventBus.getDefault().post("abnormalDataChange");
                                                            } else {
                                                                new AlertDialog.Builder(getContext())
                                                                        .setTitle("提示")
                                                                        .setMessage(abnormalDtl_doSave.getMessage())
                                                                        .setNegativeButton("我知道了", null)
                                                                        .show();
                                                            }
                                                        }
                                                        @Override
                                                        public void onError(String code, String message) {
                                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, getContext(), true
                                            ), "StoreBusiness.Service.AbnormalDtl_DoSave",
                                            "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID +
                                                    "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode +
                                                    "\\\",\\\"UserID\\\":\\\"" + mUserID +
                                                    "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) +
                                                    "\\\",\\\"CLS\\\":\\\"上下限\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}",
                                            AbnormalDtl_DoSave.class);
                                } else {
                                    Toast.makeText(getContext(), "请勾选需要保存的数据并且上下限不能为空！", Toast.LENGTH_LONG).show();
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
                // A search restarts from page one, using the trimmed box text as the product code
                // and keeping the selected category.
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
                break;
            case R.id.iv_tishi:
                    // Fetches the reminder text and shows the first entry in a ReMainDialog. An
                    // empty list shows nothing, and a request failure is ignored.
                    ProgressSubscriber<RemainBean> mProgressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<RemainBean>() {
                        @Override
                        public void onNext(RemainBean remainBean) {
                            if (!remainBean.isIsError()){
                                if (remainBean.getData().size() !=0){
                                    ReMainDialog dialog = new ReMainDialog(getContext(),remainBean.getData().get(0).getContext());
                                    dialog.show();
                                }
                            }else {
                                Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(String code, String message) {

                        }
                    }, getContext(), true);

                    String Content = " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"34DB5596-BF2F-49A7-AF26-8DC735B4722B\"}";
                    retrofitUtil.getHttpBean(mProgressSubscriber, "StoreBusiness.Service.GetReminder", Content, RemainBean.class);
                break;
        }
    }

    //商品明细,点击商品条目的图片
    @Override
    public void ImageDetail(final int position) {

        SubscriberOnNextListener<SearchGoods> subscriberOnNextListener = new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()){

                    ProduceDialog dialog = new ProduceDialog(getContext(),searchGoods.getData().get(0),data.get(position).getINV());
                    dialog.show();

                }else {
                    Toast.makeText(getContext(), searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        ProgressSubscriber<SearchGoods> mProgressSubscriber = new ProgressSubscriber<>(subscriberOnNextListener, getContext(), true);
        String Content = "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode +
                "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode +
                "\\\",\\\"ShopGID\\\":\\\"" + mShopGID +
                "\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}";
        retrofitUtil.getHttpBean(mProgressSubscriber, "HDStoreApp.Service.GetProductByCode", Content, SearchGoods.class);
    }


    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and sets the bound fields to null. Delayed runnables and
        // replies that arrive after this see null views.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Guide step one. A layout manager that refuses vertical scrolling freezes the list, and the
     * action views stop taking clicks. After 500 ms a bubble appears under the search box, and
     * tapping it queues step two.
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
                // The delay can outlast the view. unbind sets this field to null, so the bubble is
                // skipped when the view is gone.
                if (mEdtContent == null) {
                    return;
                }
                View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
                TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflateBulle2();
                        leftTopWindow.dismiss();
                    }
                });
                leftTopWindow.setBubbleView(bubbleView);
                leftTopWindow.show(mEdtContent, 80);
            }
        }, 500);
        // These settings run at once, while show runs later in the posted runnable, so they are in
        // place before the window appears.
        leftTopWindow.setFocusable(false);
        leftTopWindow.setOutsideTouchable(false);
    }

    /**
     * Guide step two, shown 100 ms after step one is dismissed and anchored to the select-all
     * text. Tapping it queues step three.
     */
    private void inflateBulle2() {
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
                leftBottomWindow.show(mTvSelectAll, 48, 500.0F);
            }
        }, 100);
        leftBottomWindow.setFocusable(false);
        leftBottomWindow.setOutsideTouchable(false);
    }

    /**
     * Guide step three. Its button gives the list a scrolling layout manager again, makes the
     * action views clickable, and calls change2OldPerson so the server marks this user as having
     * seen the guide.
     */
    private void inflateBulle3() {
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
                        change2OldPerson();
                        rightBottomWindow.dismiss();
                    }
                });
                rightBottomWindow.setBubbleView(bubbleView);
                rightBottomWindow.show(mTvSelectAll, 48, 720.0F);
            }
        }, 100);
        rightBottomWindow.setFocusable(false);
        rightBottomWindow.setOutsideTouchable(false);
    }

    /**
     * Dismisses the guide windows in editable mode and posts the same event as the back arrow. It
     * returns true without popping the back stack itself.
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
     * Asks whether this user has already seen the guide. A false data flag starts the guide, but
     * only if the list view is still bound. A null reply becomes an APIException with a retry
     * message. An error reply shows a toast and still reads the data flag.
     */
    private void ifOldPerson() {
        SubscriberOnNextListener<IfOldBean2> subscriberOnNextListener = new SubscriberOnNextListener<IfOldBean2>() {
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
        String tbBiz = "{\"modelID\": \"2222\",\"userID\": \"" + mUserID + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getContext(), false);
        retrofitUtil.getHttpBean(subscriber, "StoreBusiness.Service.IsOldHand", tbBiz, IfOldBean2.class);
    }

    /**
     * Records the user as having seen the guide, sending the inherited user and company values. A
     * data value of 1 is only logged, and an error only shows a toast.
     */
    private void change2OldPerson() {
        SubscriberOnNextListener<Change2OldBean> subscriberOnNextListener = new SubscriberOnNextListener<Change2OldBean>() {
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
        String tbBiz = "{\"modelID\": \"2222\",\"userID\": \"" + mUserID + "\",\"companyCode\": \"" + mCompanyCode +"\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getContext(), false);
        retrofitUtil.getHttpBean(subscriber, "StoreBusiness.Service.AddOldHand", tbBiz, Change2OldBean.class);
    }

    //清除新手指导的东西
    @Subscribe
    public void onEventMainThread(ClearBean clearBean) {
        if (clearBean != null && clearBean.getClearId() == 1){
            if (leftTopWindow.isShowing()||leftBottomWindow.isShowing()||rightBottomWindow.isShowing()){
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

    //刷新当前页面的方法
    private void getFresh(){
        page = 1;
        inventList.clear();
        gidList.clear();
        netWork(mEdtContent.getText().toString().trim());
    }
}
