/*
 * Lists the AbnormalDtl_ByStore rows of one fixed CLS category for the current visit and shop,
 * twenty at a time. Through the adapter the user edits stock, upper and lower limits and BaohuoNum
 * on each row, then submits the checked rows. onCreate inflates and binds the views, initView
 * wires the adapter, header checkbox and bottom-scroll paging, and initData registers
 * pull-to-refresh and the page handler before requesting the current page. Each page response is
 * normalized and appended to the shared data list, then getStock and getReportNum fetch values
 * that patch those same row objects. The page field is shared by every list request and rolled
 * back when a load fails.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.AbnormalOutBuyAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.widget.ProduceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class AbnormalOutBuyActivity extends BaseActivity implements
        AbnormalOutBuyAdapter.ImageListen {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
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
    /**
     * Kept as a field because the scroll listener asks it for the last fully visible position.
     */
    LinearLayoutManager manager;
    /**
     * Written on every scroll state change and read only inside that same listener.
     */
    private int lastVisibleItem;
    private AbnormalOutBuyAdapter adapter;
    /**
     * Backs the adapter by reference: it is handed over in initView, so every change is made in
     * place and followed by notifyDataSetChanged. Holds the rows of all pages loaded since the
     * last page-1 response.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Holds the goods ids of the most recently loaded page only; it is cleared and refilled for
     * each non-empty page.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Product codes of the most recently loaded page; the save handler reuses it to refetch report
     * numbers.
     */
    private List<String> productCodeList = new ArrayList<>();
    /**
     * Stock rows gathered from every stock lookup since the last pull-to-refresh, which is the
     * only place it is cleared.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * Created in initData and shared by the initial load, pull-to-refresh and load-more requests.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * Read-only flag taken from the launching intent.
     */
    private boolean isLook;
    /**
     * One-based page number sent with each list request; incremented before a load-more and
     * decremented when that load fails.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_out_buy);
        AddUserOpLogUtil.addUserOpLog(AbnormalOutBuyActivity.this,"异常处理-疑似外购");
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and initView must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the lookup lists are cleared here; data itself is cleared when the page-1
                // response arrives, so the old rows stay on screen until then.
                page = 1;
                inventList.clear();
                gidList.clear();
                productCodeList.clear();
                // The body is JSON whose single empty key holds a string of escaped inner JSON
                // carrying sort settings, the page, a page size of 20, the visit id, shop code and
                // the fixed CLS value.
                retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, AbnormalOutBuyActivity.this, true), "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"嫌疑外购\\\"}\"}", AbnormalDetail.class);
            }
        });
        // One handler serves the initial load, refresh and load-more, since each request wraps it
        // in a new ProgressSubscriber.
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // The refresh spinner is stopped on both the success and the error path.
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    // A page-1 response replaces the list; later pages append to it.
                    if (page == 1) {
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    for (int i = 0; i < been.size(); i++) {
                        // Rows with status 1 show their last saved values, with each NEW* limit
                        // falling back to the ADV* value when null; the Old* copies are the
                        // snapshot that reset restores. For example, NEWHIGHINV null and
                        // ADVHIGHINV "10" give both upnum and oldupnum "10". Rows whose status is
                        // neither 0 nor 1 keep the values they arrived with.
                        if (been.get(i).getStatus() == 1) {
                            //如果状态status为1，说明此商品的四项数据已经填写过,四项显示最后一次填写保存的数据
                            been.get(i).setStock(been.get(i).getNEWINV());
                            been.get(i).setBaohuoNum(been.get(i).getBaohuoNum());
                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setDownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());
                            been.get(i).setOldstock(been.get(i).getNEWINV());
                            been.get(i).setOldbaohuonum(been.get(i).getBaohuoNum());
                            been.get(i).setOldupnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());
                            been.get(i).setOlddownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());
                        } else if (been.get(i).getStatus() == 0) {
                            //如果状态status为0，说明此商品尚未保存过，库存和报货量不填，上下限显示建议上下限
                            been.get(i).setStock("");
                            // Empty strings, not null, are stored, so a checked but untouched
                            // status-0 row still passes the null test in the save handler and is
                            // sent with empty INV and BaoHuoNum.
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
                    // An empty page sends no stock or report-number lookups but still refreshes
                    // the list.
                    if (been.size() != 0) {   //当数据不为0时走批量查询库存和报货量
                        // The id lists are rebuilt from this page alone, so the two lookups ask
                        // only about the newly added rows.
                        gidList.clear();
                        productCodeList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add("" + been.get(i).getGDGID());
                            productCodeList.add(been.get(i).getCODE());
                        }
                        // Both lookups are asynchronous and independent; whichever returns first
                        // patches its matching rows and refreshes the adapter, and the other does
                        // the same later.
                        getStock(gidList);  //更新库存
                        getReportNum(productCodeList);  //更新报货量
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolling the page back lets the next bottom scroll retry the same page: a
                    // failed load of page 3 leaves page at 2, and the next scroll asks for 3
                    // again. Page 1 is never reduced.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(AbnormalOutBuyActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Transport errors take the same spinner and rollback path as server-reported
                // errors.
                mSwip.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AbnormalOutBuyActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, this, true), "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"嫌疑外购\\\"}\"}", AbnormalDetail.class);
    }
//查询商品已有的报货量

    private void getReportNum(List<String> productCodeList) {
        // Fetches the report numbers already recorded for the given product codes and copies each
        // into the matching row. Transport errors are ignored, and a server-reported error leaves
        // the rows unchanged.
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
                    // Every loaded row is compared with every returned code, so rows from earlier
                    // pages are updated too when their code comes back; if a code appears twice,
                    // the later entry wins.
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
        // Builds a list of escaped, quoted codes, each followed by a comma, then drops the final
        // comma, so codes A and B give quoted A, a comma, quoted B. An empty list builds nothing
        // and no request is sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < productCodeList.size(); i++) {
            stringBuilder.append("\\\"" + productCodeList.get(i) + "\\\",");
        }
        if (!"".equals(stringBuilder.toString())) {
            String substring = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            // Unlike the list request, the empty key here holds an object, and GoodList is a
            // string wrapping the bracketed code list.
            retrofitUtil.getHttpBean(subscriber, "StoreBusiness.Service.RecommendDtl_GetRecordInfo", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"[" + substring + "]\" }}", GetProductReportNumBean.class);
        }
    }

    private void initView() {
        // In read-only mode the rl_caozuo layout is hidden and the adapter receives the same flag.
        isLook = getIntent().getBooleanExtra("isLook", false);
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The adapter shares the data list and calls back into this activity through ImageDetail.
        adapter = new AbnormalOutBuyAdapter(this, data, this, isLook);
        mRlv.setAdapter(adapter);
        // Sets the check flag on every loaded row across all pages. This listener also fires when
        // the select-all and reset handlers call setChecked.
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
    }

    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more triggers only when scrolling stops with the last item fully visible
                // and at least one child on screen; with 20 items, a last fully visible position
                // of 19 gives 19 + 1 == 20 and requests page 2.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    //加载更多
                    page++;
                    // initData rebuilds the refresh and response listeners and then requests the
                    // incremented page.
                    initData();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    //批量查询商品库存
    private void getStock(List<String> strings) {
        // Fetches current stock for the given goods ids and copies each quantity into the matching
        // rows' INV. Transport errors are ignored; a server-reported error is shown as a toast.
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
                    // New stock rows are appended to inventList and the whole of data is rescanned
                    // against it, so rows from earlier pages keep their stock; ids are compared as
                    // strings.
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AbnormalOutBuyActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Arrays.toString gives a bracketed list separated by a comma and a space, with no quotes,
        // so ids 101 and 102 become [101, 102] inside the inner JSON string.
        String[] characters = strings.toArray(new String[strings.size()]);
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
        // Logs the full request body at debug level.
        Log.d("kucun", "kucun: " + tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
    }

    /**
     * The checkbox and rl_caozuo ids are bound to this method but have no case in the switch, so
     * their clicks do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.rl_caozuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_selectAll:
                // Select-all inverts the header checkbox's current state on every loaded row;
                // setChecked then fires the change listener, which applies the same flag again.
                if (mCheckbox.isChecked()) { //被勾选时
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
                // Reset and save both confirm in a dialog that cannot be dismissed without
                // pressing one of its buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否重置本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Applies to checked rows only. It restores the
                                // Old* values and clears the check and changed flags.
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
                                // Unchecking the header fires its change listener, which clears
                                // the check flag on every loaded row.
                                if (mCheckbox.isChecked()) {
                                    mCheckbox.setChecked(false);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.btn_save:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否提交本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Collects one escaped JSON object for each checked row that has
                                // at least one of the four values non-null; a null value is sent
                                // as an empty string, and the objects are joined with commas.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int j = 0; j < data.size(); j++) {
                                    if (data.get(j).getIscheck()) {
                                        if (data.get(j).getStock() != null || data.get(j).getUpnum() != null || data.get(j).getDownnum() != null || data.get(j).getBaohuoNum() != null) {
                                            stringBuilder.append("{\\\"ID\\\":\\\""
                                                    + data.get(j).getID()
                                                    + "\\\",\\\"CODE\\\":\\\""
                                                    + data.get(j).getCODE()
                                                    + "\\\",\\\"LOWINV\\\":\\\""
                                                    + (data.get(j).getDownnum() == null ? "" : data.get(j).getDownnum())
                                                    + "\\\",\\\"HIGHINV\\\":\\\""
                                                    + (data.get(j).getUpnum() == null ? "" : data.get(j).getUpnum())
                                                    + "\\\",\\\"INV\\\":\\\""
                                                    + (data.get(j).getStock() == null ? "" : data.get(j).getStock())
                                                    + "\\\",\\\"BaoHuoNum\\\":\\\""
                                                    + (data.get(j).getBaohuoNum() == null ? "" : data.get(j).getBaohuoNum())
                                                    + "\\\"},");
                                        }
                                    }
                                }
                                if (!"".equals(stringBuilder.toString())) {
                                    // The final comma is dropped, so three qualifying rows give
                                    // three objects separated by two commas.
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    // The body carries visit id, shop, user id, the device IP
                                    // address from SystemUtil, the fixed CLS value and the goods
                                    // list; the inner string ends with a newline before its
                                    // closing quote.
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {

                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(AbnormalOutBuyActivity.this, "调整成功！", Toast.LENGTH_SHORT).show();
                                                // On success every checked row is marked changed in
                                                // all four fields; the check flags themselves stay
                                                // set.
                                                for (int k = 0; k < data.size(); k++) {
                                                    if (data.get(k).getIscheck()) {
                                                        data.get(k).setIschangestock(true);
                                                        data.get(k).setIschangeDown(true);
                                                        data.get(k).setIschangeUp(true);
                                                        data.get(k).setIschangeBaohuo(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                // Report numbers are refetched for productCodeList,
                                                // which holds the codes of the most recently loaded
                                                // page.
                                                getReportNum(productCodeList);
                                            } else {
                                                // A server-reported failure is shown in a dialog
                                                // rather than a toast, so its message stays until
                                                // dismissed.
                                                new AlertDialog.Builder(AbnormalOutBuyActivity.this).setTitle("提示").setMessage(abnormalDtl_doSave.getMessage()).setNegativeButton("我知道了", null).show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(AbnormalOutBuyActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, AbnormalOutBuyActivity.this, true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(AbnormalOutBuyActivity.this) + "\\\",\\\"CLS\\\":\\\"嫌疑外购\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}", AbnormalDtl_DoSave.class);
                                } else {
                                    // Reached when no row is checked or every checked row has all
                                    // four values null; no request is sent.
                                    Toast.makeText(AbnormalOutBuyActivity.this, "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setCancelable(false);
                builder1.show();
                break;
        }
    }


    /**
     * Called by the adapter with a row position. It looks up the product by that row's code and
     * opens a ProduceDialog with the first product returned and the row's current INV value. The
     * row is read again when the response arrives, not when the request is sent.
     */
    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<SearchGoods>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    ProduceDialog dialog = new ProduceDialog(AbnormalOutBuyActivity.this, searchGoods.getData().get(0), data.get(position).getINV());
                    dialog.show();
                } else {
                    Toast.makeText(AbnormalOutBuyActivity.this, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(AbnormalOutBuyActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"0\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }

}
