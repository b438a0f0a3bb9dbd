/*
 * Shows the store's abnormal items for one fixed CLS category, loading them 20 rows per page from
 * AbnormalDtl_ByStore, and lets the user check rows, enter stock values, reset them or submit
 * them. Each page that loads is handed to getStock, which fetches current inventory for those
 * goods and copies each quantity into the matching row's INV. The data list is created here and
 * shared with the adapter, so each change to it is followed by notifyDataSetChanged. The page
 * field is shared by pull-to-refresh, scroll-to-bottom loading and the error paths that roll it
 * back. When the isLook extra is true, the action bar mRlCaozuo is hidden.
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
import com.quavitia.frame.dept.adapter.AbnormalNoAccessAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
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

/**
 * 不入机
 */

public class AbnormalNoAccessActivity extends BaseActivity implements AbnormalNoAccessAdapter.ImageListen {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreate.
     */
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
     * Created in initView with the same data list object, so edits to data appear after
     * notifyDataSetChanged.
     */
    private AbnormalNoAccessAdapter adapter;
    /**
     * Rows shown in the list. Only a successful page-1 response clears it; every other successful
     * page is appended.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * Goods ids of the most recently loaded page only, rebuilt before each getStock call.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Inventory rows gathered from getStock responses. Pull-to-refresh clears it, and each
     * response appends to it before the whole list is matched against every row.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * True when the screen is opened for viewing only. It is passed to the adapter and hides
     * mRlCaozuo.
     */
    private boolean isLook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because the binder looks up required
        // views in the inflated layout.
        setContentView(R.layout.activity_abnormal_no_access);
        AddUserOpLogUtil.addUserOpLog(AbnormalNoAccessActivity.this, "异常处理-不入机");
        ButterKnife.bind(this);
        // initView runs first because it creates the adapter that the response handler notifies
        // and the layout manager that the scroll listener reads.
        initView();
        initData();
    }


    /**
     * Index of the last fully visible row, refreshed on every scroll-state change.
     */
    private int lastVisibleItem;

    /**
     * Assigned in initView before initRefresh adds the listener that reads it.
     */
    LinearLayoutManager manager;

    /**
     * Adds a scroll listener that requests the next page once scrolling stops with the last row
     * fully on screen.
     */
    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows loaded and index 19 fully visible when the list goes idle,
                // 19 + 1 equals the item count, so page becomes 2 and initData requests it. The
                // child-count check stops an empty list from matching, where no visible row gives
                // -1 and -1 + 1 equals a count of 0.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                // 判断是否滑动到了底部
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    // 加载更多功能的代码
                    page++;
                    // initData also re-registers the refresh listener and replaces
                    // mSubscriberOnNextListener before it sends the request for the new page.
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Response handler shared by the first load, refresh and load-more requests; it is
     * (re)assigned on each initData call.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * 1-based page number sent as Page. Load-more increments it, refresh sets it to 1, and a
     * failed page above 1 decrements it.
     */
    private int page = 1;

    private void initData() {
        // The refresh callback reads mSubscriberOnNextListener when it fires, so it picks up the
        // handler assigned below even though it is registered first.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 makes the handler clear data before adding rows, so the list
                // starts over instead of growing. data is cleared only when that response
                // succeeds.
                page = 1;
                inventList.clear();
                gidList.clear();
                // The body is an escaped JSON object held as a string value under an empty key. It
                // asks for 20 rows of the given page, sorted ascending, for this visit, shop and
                // CLS.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, AbnormalNoAccessActivity.this, true), "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不入机\\\"}\"}", AbnormalDetail.class);
            }
        });
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // The spinner is stopped for every response, whichever request produced it.
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    // Only a successful page-1 response clears data, so old rows stay on screen
                    // when a refresh fails.
                    if (page == 1) {
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    // Status 1 rows start with stock and oldstock both set to NEWINV, and status 0
                    // rows with empty strings. Rows with any other status keep whatever stock they
                    // arrived with. oldstock is the value reset puts back.
                    for (int i = 0; i < been.size(); i++) {
                        if (been.get(i).getStatus() == 1) {
                            been.get(i).setStock(been.get(i).getNEWINV());
                            been.get(i).setOldstock(been.get(i).getNEWINV());
                        } else if (been.get(i).getStatus() == 0) {
                            been.get(i).setStock("");
                            been.get(i).setOldstock("");
                        }
                    }
                    data.addAll(been);
                    // An empty page sends no inventory request, but the adapter is still notified
                    // below.
                    if (been.size() != 0) {
                        // gidList holds this page's ids only. For example, rows with GDGID 101 and
                        // 102 give "101" and "102".
                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add("" + been.get(i).getGDGID());
                        }
                        getStock(gidList);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Rolling back after a failed load-more makes the next scroll to the bottom
                    // ask for the same page again. For example, a failed page 3 sets page to 2,
                    // and scrolling again asks for 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(AbnormalNoAccessActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                mSwip.setRefreshing(false);
                // Same rollback as for an error flag in the response, so a network failure on page
                // 3 also sets page back to 2.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AbnormalNoAccessActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        //不入机列表
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true),
                "StoreBusiness.Service.AbnormalDtl_ByStore",
                " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"不入机\\\"}\"}", AbnormalDetail.class);
    }

    private void initView() {
        // Defaults to false when the extra is absent, which shows the action bar.
        isLook = getIntent().getBooleanExtra("isLook", false);
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The activity is passed both as context and as the ImageListen callback that receives
        // ImageDetail.
        adapter = new AbnormalNoAccessAdapter(this, data, this, isLook);
        mRlv.setAdapter(adapter);

        //全选
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking or unchecking sets ischeck on every loaded row, including rows loaded after
            // earlier pages. setChecked calls from onViewClicked also land here.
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
        // Runs last so that manager and adapter, which the scroll listener uses, already exist.
        initRefresh();
    }

    /**
     * 获取库存
     */
    private void getStock(List<String> gids) {
        // On success the response rows are appended to inventList, and every data row whose GDGID,
        // as a string, equals an entry's gdgid takes that entry's qty as INV. onError and
        // onCompleted do nothing, so a failure leaves INV as it was.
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
                    // Every row is compared with every inventory entry. When the same gdgid
                    // appears more than once, the last match in inventList sets INV.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            //遍历：如果库存和商品匹配，则展示库存
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AbnormalNoAccessActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Arrays.toString turns ids 101 and 102 into [101, 102], and that text becomes the
        // GoodList value in the body.
        String[] characters = gids.toArray(new String[gids.size()]);
        //获取库存
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
        // Logs the full request body under the tag kucun.
        Log.d("kucun", "kucun: " + tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
    }

    /**
     * Handles all six clickable views, which reach it through the debounced listeners set in bind.
     */
    @OnClick({R.id.iv_back, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.checkbox, R.id.rl_caozuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen. Unsaved edits are not submitted.
                finish();
                break;
            case R.id.tv_selectAll:
                //选择全选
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
                //重置
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示")
                        // 设置对话框消息
                        .setMessage("是否重置本页所选商品的填写内容?")
                        // 添加确定按钮
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            // Confirming restores stock from oldstock on checked rows only and
                            // clears their check and ischangestock flags. Unchecked rows keep
                            // their edits.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 确定按钮的响应事件
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getIscheck()) {
                                        data.get(i).setStock(data.get(i).getOldstock());
                                        data.get(i).setIscheck(false);
                                        data.get(i).setIschangestock(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Unchecks select-all. Its listener then sets ischeck false on all
                                // rows, which the loop above has already done for the checked
                                // ones.
                                if (mCheckbox.isChecked()) {
                                    mCheckbox.setChecked(false);
                                }
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消按钮的响应事件

                            }

                        }).setCancelable(false); // 设置按钮是否可以按返回键取消,false则不可以取消
                // Because of setCancelable(false), only the two buttons close this dialog.
                final AlertDialog dialog = builder.create(); // 创建对话框
                dialog.show(); // 显示对话框
                break;
            case R.id.btn_save:
                //保存
                AlertDialog.Builder savebuilder = new AlertDialog.Builder(this).setTitle("提示")
                        // 设置对话框消息
                        .setMessage("是否提交本页所选商品的填写内容?")
                        // 添加确定按钮
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 确定按钮的响应事件
                                StringBuilder stringBuilder = new StringBuilder();
                                // Adds one escaped JSON object, followed by a comma, for each
                                // checked row with non-empty stock. Example: checked row A with
                                // stock "5" and checked row B with stock "" give one object, for A
                                // only. B is left out of the request.
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getIscheck() && data.get(i).getStock() != null && data.get(i).getStock().length() > 0) {
                                        stringBuilder.append("{\\\"ID\\\":\\\"" + data.get(i).getID() + "\\\",\\\"CODE\\\":\\\"" + data.get(i).getCODE() + "\\\",\\\"INV\\\":\\\"" + data.get(i).getStock() + "\\\"},");
                                    }
                                }
                                // An empty builder means no row qualified, so no request is sent
                                // and a toast is shown instead.
                                if (!"".equals(stringBuilder.toString())) {
                                    // Dropping the last character removes the trailing comma
                                    // before the objects go inside the GoodList brackets. The
                                    // empty check above makes sure there is a character to drop.
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(AbnormalNoAccessActivity.this, "库存调整成功！", Toast.LENGTH_SHORT).show();
                                                // Reapplies the same filter used to build the
                                                // request, so the rows marked as changed are the
                                                // ones that were sent, as long as nothing was edited
                                                // while waiting.
                                                for (int i = 0; i < data.size(); i++) {
                                                    if (data.get(i).getIscheck() && data.get(i).getStock() != null && data.get(i).getStock().length() > 0) {
                                                        data.get(i).setIschangestock(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(AbnormalNoAccessActivity.this, abnormalDtl_doSave.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(AbnormalNoAccessActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, AbnormalNoAccessActivity.this, true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(AbnormalNoAccessActivity.this) + "\\\",\\\"CLS\\\":\\\"不入机\\\",\\\"GoodList\\\":[" + detail + "]}\n\"}", AbnormalDtl_DoSave.class);
                                } else {
                                    Toast.makeText(AbnormalNoAccessActivity.this, "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 取消按钮的响应事件

                            }

                        }).setCancelable(false); // 设置按钮是否可以按返回键取消,false则不可以取消
                // show() on the builder creates and shows the dialog in one call, as the reset
                // branch does in two steps.
                savebuilder.show(); // 显示对话框
                break;
        }
    }

    /**
     * Adapter callback for a row's image. It looks up the product by the row's CODE and, on
     * success, opens ProduceDialog. position indexes data both when the request is built and again
     * when the reply arrives.
     */
    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    // Uses the first returned product together with the INV that getStock last
                    // copied into this row.
                    ProduceDialog dialog = new ProduceDialog(AbnormalNoAccessActivity.this, searchGoods.getData().get(0), data.get(position).getINV());
                    dialog.show();
                } else {
                    Toast.makeText(AbnormalNoAccessActivity.this, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(AbnormalNoAccessActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"0\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }
}
