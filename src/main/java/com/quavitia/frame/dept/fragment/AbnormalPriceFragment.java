/*
 * Lists the store's price exceptions and lets the user edit, reset and submit prices for checked
 * rows. netWork loads pages of 20 rows, filtered by mSortCode and a product code, into data. The
 * RecyclerView adapter and the select-all, reset and save handlers all read and change that shared
 * list. Each loaded page triggers getStock, which writes stock quantities into the matching rows.
 * page is reset to 1 by refresh, search, a sort-category tap and getFresh, and raised by scrolling
 * to the end. In editable mode a first-time user is led through three guide bubbles that lock the
 * list and buttons until the last one is dismissed or a ClearBean event arrives.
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
import com.quavitia.frame.dept.adapter.AbnormalPriceAdapter;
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
 * 异常处理-价格
 */

public class AbnormalPriceFragment extends BaseFragment implements AbnormalPriceAdapter.ImageListen, IOnBackPressed {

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
    @Bind(R.id.tv_nooperate)
    TextView nooperate;
    private AbnormalPriceAdapter adapter;
    /**
     * The adapter is built with this list, and the code only clears and refills it in place, never
     * reassigns it. Row edits made here therefore show up after notifyDataSetChanged.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Goods IDs of the latest non-empty page, as strings, sent to the stock query. Cleared by
     * every reset to page 1.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request. A failed request after the first page
     * lowers it by one, so the next scroll asks for the same page again.
     */
    private int page = 1;
    LinearLayoutManager manager;
    /**
     * Index of the last fully visible row, read each time the scroll state changes.
     */
    private int lastVisibleItem;
    /**
     * Stock rows gathered from every page since the last reset. getStock matches all rows of data
     * against the whole list, so rows from earlier pages keep their stock.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * True gives the read-only screen: the operation bar is hidden and the guide windows are never
     * created, so they stay null.
     */
    private boolean isLook;
    private AbnormalLiftListViewAdapter mLiftListViewAdapter;
    /**
     * Sort categories for the side list. A tap marks exactly one of them as clicked.
     */
    private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
    /**
     * Sort code sent with every list request. It stays empty until a category is tapped.
     */
    private String mSortCode = "";
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * The three guide bubbles are created only when isLook is false. Code that dismisses them
     * checks isLook first.
     */
    private BubblePopupWindow leftTopWindow;
    private BubblePopupWindow leftBottomWindow;
    private BubblePopupWindow rightBottomWindow;
    LayoutInflater inflater;

    /**
     * Passes the read-only flag through the argument bundle; onCreate reads it back before the
     * views are built.
     */
    public static AbnormalPriceFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook", isLook);
        AbnormalPriceFragment fragment = new AbnormalPriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive ClearBean posts; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Stays false when no arguments were set, which gives the editable mode.
            isLook = getArguments().getBoolean("isLook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal_price, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理-价格");
        // Binding must come first, because initView and initData use the bound fields at once.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // A pull-to-refresh restarts from page 1 and keeps the search-box text as the product
        // filter. A category tap, by contrast, drops that filter.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Stock and ID state is cleared so rows of the new first page are not matched
                // against stock from the old list.
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one category is highlighted at a time: every row is cleared before the
                // tapped one is set.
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
                // Searches with an empty product code, ignoring the search box. The newly set
                // mSortCode now narrows the list.
                netWork("");
            }
        });

        // First load when the view is created: page 1, no sort code and no product code.
        netWork("");
    }

    /**
     * Requests one page of price exceptions for the current page and mSortCode, filtered by
     * ProductCode, and handles the reply in the listener built below. Callers set page first: 1
     * replaces data, while a higher page appends to it.
     */
    private void netWork(String ProductCode) {
        // A new listener is built on every call and stored in the field, replacing the previous
        // one.
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    // Page 1 replaces the list; later pages are appended below it.
                    if (page == 1) {
                        data.clear();
                    }
                    // The sort rows are taken once per list view, so later replies keep the tapped row highlighted.
                    if (mLiftListViewAdapter.getCount() == 0) {
                        mSortRows = abnormalDetail.getData().getSortRows();
                        mLiftListViewAdapter.setData(mSortRows);
                    }

                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    // Sets each row's editable price and its reset value from the row's status.
                    // Status 1 takes NEWRTLPRC. Status 0 takes ADVRTLPRC, or an empty string when
                    // that is null. Any other status keeps the price the row arrived with. Both
                    // fields get the same value, so tv_reset can later restore price from
                    // oldprice.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setPrice(been.get(i).getNEWRTLPRC());
                            been.get(i).setOldprice(been.get(i).getNEWRTLPRC());
                        } else if (been.get(i).getStatus() == 0) {
                            if (been.get(i).getADVRTLPRC() != null) {
                                been.get(i).setPrice(been.get(i).getADVRTLPRC());
                                been.get(i).setOldprice(been.get(i).getADVRTLPRC());
                            } else {
                                been.get(i).setPrice("");
                                been.get(i).setOldprice("");
                            }
                        }
                    }


                    data.addAll(been);
                    // Only a non-empty page asks for stock, and only for that page's goods IDs;
                    // for example, a page of 20 rows sends 20 IDs. An empty page leaves gidList as
                    // it was.
                    if (been.size() != 0) {
                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                        }
                        getStock(gidList);
                    }

                    adapter.notifyDataSetChanged();
                    // Builds a small HTML string that shows the processed total in a highlight
                    // colour between two grey labels.
                    String html = "<html>" + "<font color=\"#666666\">已处理:</font>" +
                            "<font color=\"#04a7e3\">" + abnormalDetail.getData().getHadExceptionTotal() + "</font>" +
                            "<font color=\"#666666\">条</font>" + "</html>";
                    nooperate.setText(Html.fromHtml(html));
                } else {
                    // On failure, the page that was just advanced to is undone, so the next scroll
                    // requests it again. Page 1 never drops below 1.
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
        // The request body is a JSON object whose single value is itself a JSON string, so the
        // inner quotes are escaped. It carries page, a page size of 20, the visit and shop codes,
        // the fixed class 价格, mSortCode and ProductCode.
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, getContext(), true),
                "StoreBusiness.Service.AbnormalDtl_ByStore",
                " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page
                        + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode
                        + "\\\",\\\"CLS\\\": \\\"价格\\\",\\\"SortCode\\\": \\\"" + mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + ProductCode + "\\\"}\"}",
                AbnormalDetail.class);
    }

    private void initView() {
        // isLook has already been set by onCreate, because onCreateView calls initView only after
        // onCreate has run.
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(getContext());
        mRlv.setLayoutManager(manager);
        // The adapter gets the shared data list, this fragment as the listener it calls through
        // ImageDetail, and the read-only flag.
        adapter = new AbnormalPriceAdapter(getContext(), data, this, isLook);
        mRlv.setAdapter(adapter);
        mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
        mListView.setAdapter(mLiftListViewAdapter);
        // Checking or unchecking the box sets every loaded row the same way, including rows from
        // earlier pages.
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
        if (!isLook) {
            leftTopWindow = new BubblePopupWindow(getActivity());
            leftBottomWindow = new BubblePopupWindow(getActivity());
            rightBottomWindow = new BubblePopupWindow(getActivity());
            inflater = LayoutInflater.from(getActivity());
            // Only the editable mode asks the server whether this user has already seen the guide.
            ifOldPerson();
        }
    }

    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the last row fully visible. For
                // example, with 20 items and row index 19 visible, 19 + 1 == 20 matches. With no
                // children the position is -1, and -1 + 1 would equal an item count of 0, so the
                // visibleItemCount check stops an empty list from matching.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()) {
                    // page is raised before the request is sent; netWork's failure paths lower it
                    // again.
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
     * Asks for the stock of the given goods IDs and writes each returned quantity into the
     * matching rows of data. A row matches when its GDGID, turned into a string, equals a stock
     * row's gdgid. If several stock rows match, the last one wins.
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
                    // Results pile up in inventList across pages, and the nested loop checks every
                    // loaded row against all of them. The work therefore grows with rows loaded
                    // times stock rows held.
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
        String[] characters = strings.toArray(new String[strings.size()]);
        if (characters.length == 0) {
            return;
        }
        // Arrays.toString writes the IDs comma-separated inside square brackets and without
        // quotes, for example [101, 102]. That text becomes the GoodList array inside the escaped
        // JSON string.
        String tbBiz = " {\"\":\"" +
                "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"GoodList\\\":" + Arrays.toString(characters) + "" +
                "}" +
                "\"}";
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
    }


    /**
     * One handler for all seven bound click views. The checkbox has no case here and falls to
     * default, leaving the work to its checked-change listener.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.iv_tishi, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The bubble windows exist only in editable mode, so they are dismissed only then.
                if (!isLook) {
                    leftTopWindow.dismiss();
                    leftBottomWindow.dismiss();
                    rightBottomWindow.dismiss();
                }
                // Posts an UpdateErrorDataBean with 1 before leaving the screen, the same event
                // onBackPressed posts.
                EventBus.getDefault().post(new UpdateErrorDataBean(1));
                getFragmentManager().popBackStack();
                break;
            case R.id.tv_selectAll:
                // Toggles against the checkbox's current state. setChecked then fires the
                // checked-change listener, which sets every row the same way again, so the rows
                // end up as the loop left them.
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
                // Reset asks for confirmation first. setCancelable(false) stops the dialog from
                // closing except through its two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("是否重置本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Restores each checked row to its oldprice and clears its check
                                // and changed flags.
                                for (int i1 = 0; i1 < data.size(); i1++) {
                                    if (!data.get(i1).getIscheck()) {
                                        continue;
                                    }
                                    data.get(i1).setPrice(data.get(i1).getOldprice());
                                    data.get(i1).setIscheck(false);
                                    data.get(i1).setIschangePrice(false);
                                }
                                adapter.notifyDataSetChanged();
                                // The box is unchecked only if it was checked. Its listener then
                                // unchecks every row, which matches what the loop already did to
                                // the checked ones.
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


                                // Collects one escaped JSON object, followed by a comma, for each
                                // checked row that has a non-empty price. Unchecked rows, and rows
                                // whose price is null or empty, are left out.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i1 = 0; i1 < data.size(); i1++) {
                                    AbnormalDetail.DataBean.RowsBean rowsBean = data.get(i1);
                                    if (rowsBean.getIscheck()) {
                                        if (rowsBean.getPrice() != null && rowsBean.getPrice().length() > 0) {
                                            stringBuilder.append("{\\\"ID\\\":\\\"" + rowsBean.getID() + "\\\",\\\"CODE\\\":\\\""
                                                    + rowsBean.getCODE() + "\\\",\\\"PRICE\\\":\\\"" + rowsBean.getPrice() + "\\\"},");
                                        }
                                    }
                                }
                                if (!"".equals(stringBuilder.toString())) {
                                    // Drops the trailing comma. For example, two rows build
                                    // {a},{b}, and cutting the last character leaves {a},{b} for
                                    // the GoodList array.
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(getContext(), "价格调整成功！", Toast.LENGTH_SHORT).show();
                                                // getFresh only sends the reload request. Until its
                                                // reply replaces data, the loop below marks the
                                                // saved rows as changed.
                                                getFresh();
                                                for (int i = 0; i < data.size(); i++) {
                                                    if (data.get(i).getIscheck() && data.get(i).getPrice() != null && data.get(i).getPrice().length() > 0) {
                                                        data.get(i).setIschangePrice(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                // Posts the plain string abnormalDataChange on the
                                                // default bus after a successful save.
                                                EventBus.getDefault().post("abnormalDataChange");

                                            } else {
                                                Toast.makeText(getContext(), abnormalDtl_doSave.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, getContext(), true), "StoreBusiness.Service.AbnormalDtl_DoSave",
                                            "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\""
                                                    + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\",\\\"CLS\\\":\\\"价格\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}",
                                            AbnormalDtl_DoSave.class);
                                } else {
                                    // Reached when no row is checked, or when every checked row
                                    // has an empty price.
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
                // Search restarts from page 1, uses the trimmed box text as the product code and
                // keeps the current mSortCode.
                page = 1;
                inventList.clear();
                gidList.clear();
                netWork(mEdtContent.getText().toString().trim());
                break;
            case R.id.iv_tishi:
                // Fetches the reminder for this screen and shows the text of the first entry. An
                // empty list shows nothing, and request errors only reach an empty onError.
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
                        "\"MenuNo\": \"1F58D268-E6FA-4D5C-851F-C26B867CBF24\"}", RemainBean.class);
                break;
            default:
                break;
        }
    }


    /**
     * 显示详情弹窗
     */
    @Override
    public void ImageDetail(final int position) {

        // Loads the product for the row's CODE and shows only the first result together with the
        // row's stock. onNext reads data.get(position) again, so position must still index data
        // when the reply arrives.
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
                "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                        "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"" + mShopGID + "\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}",
                SearchGoods.class);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreate. ButterKnife.unbind then nulls the bound fields,
        // which is why the delayed bubble task checks mEdtContent for null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Starts the first-time guide. It locks vertical scrolling and the action buttons, then after
     * 500 ms shows the first bubble under the search box. Each bubble's button opens the next
     * step: inflateBulle2, then inflateBulle3, whose button lifts the locks and calls
     * change2OldPerson.
     */
    private void inflateBulle() {
        // The replacement manager refuses vertical scrolling, which freezes the list. manager is
        // reassigned so the scroll listener reads positions from the current one.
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

        // 延迟 500 ms 后显示引导气泡
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The view may have been unbound during the delay, in which case the bubble is not
                // shown.
                if (mEdtContent == null) {
                    return;
                }
                View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
                TextView tvContent =
                        (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inflateBulle2();
                        leftTopWindow.dismiss();
                    }
                });
                leftTopWindow.setBubbleView(bubbleView);
                leftTopWindow.show(mEdtContent, Gravity.BOTTOM);
            }
        }, 500);
        // These flags are set right after the task is posted, so they are already in place when
        // the delayed show runs.
        leftTopWindow.setFocusable(false);
        leftTopWindow.setOutsideTouchable(false);
    }

    /**
     * Second guide step: 100 ms after being called, it shows a bubble above the select-all text
     * and passes 500F to show.
     */
    private void inflateBulle2() {

        // 延迟 100 ms 后显示引导气泡
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                View bubbleView = inflater.inflate(R.layout.layout_popup_view2, null);
                TextView tvContent =
                        (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The next step is requested before this bubble is dismissed; its own 100
                        // ms delay lets this dismissal happen first.
                        inflateBulle3();
                        leftBottomWindow.dismiss();
                    }
                });
                leftBottomWindow.setBubbleView(bubbleView);
                leftBottomWindow.show(mTvSelectAll, Gravity.TOP, 500F);
            }
        }, 100);
        leftBottomWindow.setFocusable(false);
        leftBottomWindow.setOutsideTouchable(false);
    }

    /**
     * Third and last guide step, shown above the select-all text with 720F passed to show.
     */
    private void inflateBulle3() {

        // 延迟 100 ms 后显示引导气泡
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                View bubbleView = inflater.inflate(R.layout.layout_popup_view3, null);
                TextView tvContent =
                        (TextView) bubbleView.findViewById(R.id.tvContent2);
                tvContent.setText("我知道了");
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("testview", "onClick:>>>>>>>>>>>>>>>>> ");
                        // Undoes every lock set by inflateBulle: a scrollable layout manager and
                        // clickable action buttons. It then reports through change2OldPerson that
                        // the user finished the guide.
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
                rightBottomWindow.show(mTvSelectAll, Gravity.TOP, 720F);
            }
        }, 100);
        rightBottomWindow.setFocusable(false);
        rightBottomWindow.setOutsideTouchable(false);
    }

    /**
     * Posts the same event as iv_back and returns true. It does not pop the back stack itself.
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
     * Asks the server whether this user has seen the guide for the fixed model ID. A false data
     * flag starts inflateBulle, but only while mRlv is still bound.
     */
    private void ifOldPerson() {
        SubscriberOnNextListener<IfOldBean2> subscriberOnNextListener = new SubscriberOnNextListener<IfOldBean2>() {
            @Override
            public void onNext(IfOldBean2 bean) {
                if (bean == null) {
                    // A null reply is turned into an APIException carrying a timeout message.
                    throw new APIException("", "连接超时，请重试");
                }
                // An error reply shows a toast and still falls through to the isData check below.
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

        String tbBiz = "{\"modelID\": \"" + "3333" + "\"," +
                "\"userID\": \"" + mUserID + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<IfOldBean2>(subscriberOnNextListener, getContext(), false),
                "StoreBusiness.Service.IsOldHand", tbBiz, IfOldBean2.class);

    }

    /**
     * Records on the server, for the same fixed model ID that ifOldPerson uses, that this user
     * finished the guide. The result is only logged.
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
        String tbBiz = "{\"modelID\": \"" + "3333" + "\"," +
                "\"userID\": \"" + mUserID + "\"," +
                "\"companyCode\": \"" + mCompanyCode + "\"}";
        Log.d("laoshou", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<Change2OldBean>(subscriberOnNextListener, getContext(), false),
                "StoreBusiness.Service.AddOldHand", tbBiz, Change2OldBean.class);
    }

    /**
     * 关闭引导气泡并恢复列表和按钮的操作
     */
    @Subscribe
    public void onEventMainThread(ClearBean bean) {
        // Acts only for clearId 1 while at least one guide bubble is showing. It lifts the same
        // locks as the last guide step, but without calling change2OldPerson.
        if (bean != null) {
            if (bean.getClearId() == 1 && (leftTopWindow.isShowing() ||
                    leftBottomWindow.isShowing() || rightBottomWindow.isShowing())) {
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

    /***
     * 获取最新数据
     */

    private void getFresh() {
        // Reloads from page 1 with the current search text and sort code, just as a
        // pull-to-refresh does, after clearing stock and ID state.
        page = 1;
        inventList.clear();
        gidList.clear();
        netWork(mEdtContent.getText().toString().trim());
    }

}
