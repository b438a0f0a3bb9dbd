/*
 * Shows one store visit's abnormal-item rows for a fixed category, 20 at a time, lets the user
 * edit and check rows, and posts the checked rows' limits and price back. onCreate binds the
 * views, initView sets up the list, the check-all box and scroll paging, and initData registers
 * pull-to-refresh, builds the shared response listener and requests the current page. Each loaded
 * page sets display values and saved originals on every row, then getStock fetches stock for that
 * page's goods and writes quantities into the same rows. The row list is shared with the adapter,
 * so each change is followed by notifyDataSetChanged. Adapter callbacks open a product dialog or a
 * return screen.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.quavitia.frame.dept.adapter.AbnormalNoSaleAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.GetLogics;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.bean.ShopVisitPhthBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.widget.ProduceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class AbnormalNoSaleActivity extends BaseActivity implements AbnormalNoSaleAdapter.ImageListen {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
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
    /**
     * Rows shown by the adapter. The same list instance is handed to it in initView, so it is
     * cleared and filled in place and never replaced.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Shared handler for page loads. Both refresh and scroll loads go through it, so page must
     * already hold the requested page number when the response arrives.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    private AbnormalNoSaleAdapter adapter;
    /**
     * Number of the page to request, starting at 1. The scroll listener raises it, and a failed
     * load lowers it again so that the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Goods ids of the most recent page only. It is cleared before each refill and then passed to
     * getStock.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Stock rows collected across pages. Only pull-to-refresh clears it, so matching in getStock
     * searches every page fetched since the last refresh.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    LinearLayoutManager manager;
    private int lastVisibleItem;
    /**
     * Read from the launching intent. When true, mRlCaozuo is hidden, and the flag is also passed
     * to the adapter.
     */
    private boolean isLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_no_sale);
        // Records the user's entry into this screen under a fixed label before the views are
        // bound.
        AddUserOpLogUtil.addUserOpLog(this,"异常处理-不动销");
        //绑定ButterKnife控件
        ButterKnife.bind(this);
        // initView must run before initData, because the response listener calls
        // adapter.notifyDataSetChanged and the adapter is created in initView.
        initView();
        initData();
    }

    /**
     * Registers refresh, rebuilds the page listener and requests the current page. The scroll
     * listener also calls it after raising page, so each call registers the refresh listener again
     * and replaces mSubscriberOnNextListener before sending the request.
     */
    private void initData() {

        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and drops stock state, so the page-1 response
                // clears data and rebuilds everything.
                page = 1;
                inventList.clear();
                gidList.clear();
                // The request body is a JSON string nested as the value of an empty key, which is
                // why the inner quotes are escaped. The page size is fixed at 20 and CLS is a
                // fixed filter value.
                retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, AbnormalNoSaleActivity.this, true), "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不动销\\\"}\"}", AbnormalDetail.class);
            }
        });

        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // Stops the refresh spinner whether or not the response reports an error.
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    // Page 1 replaces the list and later pages are appended, so a failed later
                    // page keeps the rows already shown.
                    if (page == 1) {
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    for (int i = 0; i < been.size(); i++) {
                        // Status 1 takes each NEW value and falls back to the ADV value when NEW
                        // is null. Status 0 always takes ADV. Rows with any other status keep the
                        // values they arrived with. For example, status 1 with NEWRTLPRC null and
                        // ADVRTLPRC 5.0 gives a price of 5.0.
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setPrice(been.get(i).getNEWRTLPRC() == null ? been.get(i).getADVRTLPRC() : been.get(i).getNEWRTLPRC());

                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV() == null ? been.get(i).getADVHIGHINV() : been.get(i).getNEWHIGHINV());

                            been.get(i).setDownnum(been.get(i).getNEWLOWINV() == null ? been.get(i).getADVLOWINV() : been.get(i).getNEWLOWINV());

                            // The Old* copies hold the loaded values so the reset dialog can
                            // restore an edited price and limits.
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
                    // The loop above edited these same row objects in place, so data receives the
                    // prepared values.
                    data.addAll(abnormalDetail.getData().getRows());

                    // An empty page skips the stock request. Otherwise gidList is refilled with
                    // only this page's ids, converted to strings.
                    if (abnormalDetail.getData().getRows().size() != 0) {
                        gidList.clear();
                        for (int i = 0; i < abnormalDetail.getData().getRows().size(); i++) {
                            gidList.add(abnormalDetail.getData().getRows().get(i).getGDGID() + "");
                        }
                        getStock(gidList);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    // Undoes the increment from scrolling so the next scroll retries the same
                    // page, and page 1 is never lowered. For example, a failed page 3 sets page
                    // back to 2, and the next scroll to the bottom asks for page 3 again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(AbnormalNoSaleActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                mSwip.setRefreshing(false);
                // A transport failure rolls back page in the same way as an error response.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AbnormalNoSaleActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, this, true), "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不动销\\\"}\"}", AbnormalDetail.class);

    }

    private void initView() {
        isLook = getIntent().getBooleanExtra("isLook", false);
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The adapter receives this activity both as its context and as its ImageListen callback,
        // along with the shared data list and the read-only flag.
        adapter = new AbnormalNoSaleAdapter(this, data, this, isLook);
        mRlv.setAdapter(adapter);

        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking or unchecking the box sets every loaded row to match. A setChecked call
                // from code also lands here when the state actually changes, which is how
                // select-all and reset update the rows.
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

    /**
     * Loads the next page when scrolling stops with the final item fully visible.
     */
    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();  //item数量
                if (visibleItemCount > 0) {
                    // With an item count of 20, a last fully visible position of 19 gives 19 + 1
                    // == 20, so page becomes 2 and initData requests it. The child-count check
                    // above skips this when nothing is laid out.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        page++;
                        initData();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Requests stock for the given goods ids and copies each matching quantity into the INV field
     * of the loaded rows.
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
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            // A row's GDGID is compared as a string with each stock row's id.
                            // Every match overwrites INV, so the last matching stock row wins, and
                            // the work grows with rows times accumulated stock rows.
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AbnormalNoSaleActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        };
        //集合转数组
        String[] characters = strings.toArray(new String[strings.size()]);
        // Arrays.toString gives a bracketed, comma-separated list without quotes. For example, ids
        // 101 and 102 become [101, 102], which is placed as the GoodList value.
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
        Log.d("kucun", "kucun: " + tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
    }

    /**
     * Dispatches clicks by view id. A click on the check box matches no case, because its effect
     * comes from the checked-change listener, and the mRlCaozuo case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.rl_caozuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_selectAll:
                // Select-all toggles against the box's current state. It sets the rows directly
                // and then flips the box, which also fires the checked-change listener with the
                // same result.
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
                // Reset and save both ask for confirmation in a dialog that neither back nor an
                // outside tap can dismiss, and cancel does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否重置本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clears the check and change flags and puts limits and price back to the
                        // Old* values saved on load. This acts only on the checked rows.
                        for (int i1 = 0; i1 < data.size(); i1++) {
                            // Unchecked rows are skipped and keep any edits they have.
                            if (!data.get(i1).getIscheck()) {
                                continue;
                            }
                            data.get(i1).setIscheck(false);
                            data.get(i1).setIschangeDown(false);
                            data.get(i1).setIschangeUp(false);
                            data.get(i1).setIschangestock(false);
                            data.get(i1).setIschangeBaohuo(false);
                            data.get(i1).setUpnum(data.get(i1).getOldupnum());
                            data.get(i1).setDownnum(data.get(i1).getOlddownnum());
                            data.get(i1).setPrice(data.get(i1).getOldprice());
                        }
                        adapter.notifyDataSetChanged();
                        // Unchecking the box fires its listener, which clears the check flag on
                        // every row.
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
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否提交本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Each qualifying row is added as an escaped JSON object followed by a
                        // comma. A row qualifies when it is checked and at least one of upper
                        // limit, lower limit or price is non-null, and null fields are sent as
                        // empty strings.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getIscheck() && (data.get(j).getUpnum() != null || data.get(j).getDownnum() != null || data.get(j).getPrice() != null)) {
                                stringBuilder.append("{\\\"ID\\\":"
                                        + "\\\"" + data.get(j).getID() + "\\\","
                                        + "\\\"CODE\\\":\\\"" + data.get(j).getCODE() + "\\\","
                                        + "\\\"LOWINV\\\":"
                                        + "\\\"" + (data.get(j).getDownnum() == null ? "" : data.get(j).getDownnum()) + "\\\","
                                        + "\\\"HIGHINV\\\":"
                                        + "\\\"" + (data.get(j).getUpnum() == null ? "" : data.get(j).getUpnum()) + "\\\","
                                        + "\\\"PRICE\\\":"
                                        + "\\\"" + (data.get(j).getPrice() == null ? "" : data.get(j).getPrice()) + "\\\""
                                        + "}" + ",");
                            }
                        }
                        // An empty builder means no row qualified. Otherwise the final comma is
                        // cut, so two rows give {..},{..}, which becomes {..},{..} inside the
                        // GoodList brackets.
                        if (!"".equals(stringBuilder.toString())) {
                            String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                            // The save body carries the visit, store, user id, device IP and the
                            // fixed CLS together with the collected rows.
                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                @Override
                                public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                    if (!abnormalDtl_doSave.isIsError()) {
                                        Toast.makeText(AbnormalNoSaleActivity.this, "调整成功！", Toast.LENGTH_SHORT).show();
                                        // On success, every checked row has its price, upper and
                                        // lower change flags set, and its check flag stays set.
                                        for (int j = 0; j < data.size(); j++) {
                                            if (data.get(j).getIscheck()) {
                                                data.get(j).setIschangePrice(true);
                                                data.get(j).setIschangeUp(true);
                                                data.get(j).setIschangeDown(true);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        new AlertDialog.Builder(AbnormalNoSaleActivity.this).setTitle("提示").setMessage(abnormalDtl_doSave.getMessage()).setNegativeButton("我知道了", null).show();
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                    Toast.makeText(AbnormalNoSaleActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            }, AbnormalNoSaleActivity.this, true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(AbnormalNoSaleActivity.this) + "\\\",\\\"CLS\\\":\\\"不动销\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}", AbnormalDtl_DoSave.class);

                        } else {
                            Toast.makeText(AbnormalNoSaleActivity.this, "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setCancelable(false);
                builder1.show();
                break;
            case R.id.rl_caozuo:
                break;
        }
    }

    /**
     * Looks up the product by the row's code and shows the first entry of the result in a dialog,
     * together with the row's stock.
     */
    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    // INV holds the quantity written by getStock, or the row's loaded value if no
                    // stock match has arrived.
                    ProduceDialog dialog = new ProduceDialog(AbnormalNoSaleActivity.this, searchGoods.getData().get(0), data.get(position).getINV());
                    dialog.show();
                } else {
                    Toast.makeText(AbnormalNoSaleActivity.this, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(AbnormalNoSaleActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"0\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }

    /**
     * Checks whether the row's goods can be returned, then opens the add or update return screen.
     * SelLogics is called first. IsBack 0 leads to a ShopVisitPhth lookup for the first logics
     * entry, IsBack 1 shows a message, and any other value does nothing.
     */
    @Override
    public void returnSales(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<GetLogics>() {
            @Override
            public void onNext(GetLogics getLogics) {
                if (!getLogics.isIsError()) {
                    if (getLogics.getData().getResult().get(0).getIsBack() == 0) {
                        // This body is a plain object literal with unquoted keys, not the nested
                        // escaped string that the other services use.
                        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisitPhthBean>() {
                            @Override
                            public void onNext(ShopVisitPhthBean shopVisitPhthBean) {
                                if (!shopVisitPhthBean.isIsError()) {
                                    // With no record for this visit, store and logics id, the add
                                    // screen opens. Otherwise the first record's PhthID is passed
                                    // to the update screen along with the same row extras.
                                    if (shopVisitPhthBean.getData().getResult().size() == 0) {
                                        Intent intent = new Intent(AbnormalNoSaleActivity.this, ReturnSalesAddActivity.class);
                                        intent.putExtra("Code", data.get(position).getCODE());
                                        intent.putExtra("Code2", data.get(position).getCODE2());
                                        intent.putExtra("Name", data.get(position).getNAME());
                                        intent.putExtra("INV", data.get(position).getINV());
                                        intent.putExtra("ALCQTY", data.get(position).getALCQTY());
                                        intent.putExtra("price", data.get(position).getWHSPRC());
                                        intent.putExtra("SORT", data.get(position).getSORT());
                                        intent.putExtra("SPEC", data.get(position).getSPEC());
                                        intent.putExtra("LogicsID", getLogics.getData().getResult().get(0).getLogicsID());
                                        intent.putExtra("LogicsName", getLogics.getData().getResult().get(0).getLogicsName());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(AbnormalNoSaleActivity.this, ReturnSalesUpdateActivity.class);
                                        intent.putExtra("ID", shopVisitPhthBean.getData().getResult().get(0).getPhthID());
                                        intent.putExtra("Code", data.get(position).getCODE());
                                        intent.putExtra("Code2", data.get(position).getCODE2());
                                        intent.putExtra("Name", data.get(position).getNAME());
                                        intent.putExtra("INV", data.get(position).getINV());
                                        intent.putExtra("ALCQTY", data.get(position).getALCQTY());
                                        intent.putExtra("price", data.get(position).getWHSPRC());
                                        intent.putExtra("SORT", data.get(position).getSORT());
                                        intent.putExtra("SPEC", data.get(position).getSPEC());
                                        intent.putExtra("LogicsID", getLogics.getData().getResult().get(0).getLogicsID());
                                        intent.putExtra("LogicsName", getLogics.getData().getResult().get(0).getLogicsName());
                                        startActivity(intent);
                                    }
                                } else {
                                    Toast.makeText(AbnormalNoSaleActivity.this, shopVisitPhthBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(String code, String message) {

                            }
                        }, AbnormalNoSaleActivity.this, true), "StoreBusiness.Service.ShopVisitPhth", "{VisitID:\"" + mVisitID + "\",StoreCode:\"" + mStoreCode + "\",LogicID:" + getLogics.getData().getResult().get(0).getLogicsID() + "}", ShopVisitPhthBean.class);
                    } else if (getLogics.getData().getResult().get(0).getIsBack() == 1) {
                        Toast.makeText(AbnormalNoSaleActivity.this, "此商品不可退", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AbnormalNoSaleActivity.this, getLogics.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        }, AbnormalNoSaleActivity.this, true), "StoreBusiness.Service.SelLogics", "{StoreCode:\"" + mStoreCode + "\",goodsCode:\"" + data.get(position).getCODE() + "\"}", GetLogics.class);
    }
}
