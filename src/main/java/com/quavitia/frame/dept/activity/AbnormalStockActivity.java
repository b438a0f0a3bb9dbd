/*
 * Shows the store's stock-class abnormal items for a visit in a paged list with pull-to-refresh,
 * lets the user enter and save adjusted stock, and looks up current inventory for each loaded
 * page. initData sends the page request. Its listener normalises each row's stock fields, appends
 * the rows to data, then calls getStock with that page's goods ids; the reply fills each row's INV
 * by matching ids against the accumulated inventList. Scrolling to the last row raises page and
 * calls initData again, while pull-to-refresh resets page and both id lists. Row check flags drive
 * reset and save.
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
import com.quavitia.frame.dept.adapter.AbnormalStockAdapter;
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

public class AbnormalStockActivity extends BaseActivity implements AbnormalStockAdapter.ImageListen {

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
     * Written and read only inside the scroll callback.
     */
    private int lastVisibleItem;
    LinearLayoutManager manager;
    private AbnormalStockAdapter adapter;
    /**
     * Rows shown by the adapter, which receives this list in initView; it is only cleared and
     * appended, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * Goods ids of the most recently loaded page, rebuilt before each getStock call.
     */
    private List<String> gidList = new ArrayList<>();
    /**
     * Inventory rows from every getStock reply since the last refresh. Matching scans all of them,
     * so the list grows page by page until pull-to-refresh clears it.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * 1-based page number sent with PageSize 20; raised before a next-page request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Taken from the "isLook" intent extra; true hides rl_caozuo and is passed to the adapter.
     */
    private boolean isLook;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_stock);
        AddUserOpLogUtil.addUserOpLog(AbnormalStockActivity.this, "异常处理-库存");
        // Binding must precede initView, and initView must precede initData, because the reply
        // listener built in initData notifies the adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 获取本页所有商品库存信息
     */
    private void initData() {
        //下拉刷新
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page. Clearing inventList and gidList keeps
                // stock matches from earlier pages out of the new list, and the page==1 branch in
                // onNext clears data.
                page=1;
                inventList.clear();
                gidList.clear();
                // The body nests an escaped JSON string under an empty key, carrying the current
                // page, PageSize 20, visit, shop and the stock class.
                retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener,
                        AbnormalStockActivity.this,true), "StoreBusiness.Service.AbnormalDtl_ByStore"
                        ," {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + "" +
                                ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\""+mVisitID+"\\\",\\\"ShopCode\\\": \\\""+mStoreCode+"\\\",\\\"CLS\\\": " +
                        "\\\"库存\\\"}\"}",AbnormalDetail.class);
            }
        });
        // The listener is rebuilt on each initData call; the refresh listener reads this field
        // when it fires, so it always gets the latest instance.
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // Stops the refresh spinner for pull-to-refresh and scroll loads alike.
                mSwip.setRefreshing(false);
                if(!abnormalDetail.isIsError()){
                    // Page 1 replaces the list; later pages append to it.
                    if(page==1){
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    for (int i=0;i<been.size();i++){
                        // Status 1 rows get both stock and oldstock from NEWINV, so a reset
                        // returns them to that value. Status 0 rows start empty, and any other
                        // status keeps whatever the reply carried.
                        if(been.get(i).getStatus()==1){
                            //已调整过状态显示库存值
                            been.get(i).setStock(been.get(i).getNEWINV());
                            been.get(i).setOldstock(been.get(i).getNEWINV());
                        }else if(been.get(i).getStatus()==0){
                            //未调整过状态显示为空
                            been.get(i).setStock("");
                            been.get(i).setOldstock("");
                        }
                    }
                    data.addAll(been);
                        // An empty page skips the inventory call. Otherwise gidList is refilled
                        // with only this page's ids, so a 20-row page 2 sends 20 ids, not 40.
                        if(been.size()!=0){
                         gidList.clear();
                        for (int i = 0; i < been.size(); i++) {

                            gidList.add(been.get(i).getGDGID()+"");
                        }
                        getStock(gidList);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // A failed load of page 2 steps back to 1, so the next scroll to the bottom
                    // requests page 2 again; page 1 never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(AbnormalStockActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                mSwip.setRefreshing(false);
                // Same rollback as an error reply, so a network failure can also be retried by
                // scrolling.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AbnormalStockActivity.this, message, Toast.LENGTH_SHORT).show();;
            }
        };

        // Requests the current page; this serves both the first open (page 1) and each
        // scroll-triggered next page.
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, AbnormalStockActivity.this,true),
                "StoreBusiness.Service.AbnormalDtl_ByStore"," {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": " +
                        "\\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\""+mVisitID+"\\\",\\\"ShopCode\\\": " +
                        "\\\""+mStoreCode+"\\\",\\\"CLS\\\": \\\"库存\\\"}\"}",  AbnormalDetail.class);
    }


    private void initView() {
        // Defaults to false, which shows the editing bar.
        isLook = getIntent().getBooleanExtra("isLook", false);
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The activity is passed as the ImageListen callback, so row image taps arrive in
        // ImageDetail.
        adapter = new AbnormalStockAdapter(this, data, this,isLook);
        mRlv.setAdapter(adapter);

        // Ticking or unticking sets every loaded row's check flag. setChecked calls from the
        // select-all label also land here and apply the same flags.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
    }


    private void initRefresh() {
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 rows loaded, a last completely visible position of 19 plus 1 equals the
                // item count of 20. Once scrolling stops, page becomes 2 and initData loads the
                // next rows. visibleItemCount > 0 keeps an empty list from triggering a load.
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    page++;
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
     * Queries inventory for the given goods ids, then writes each returned quantity into INV of
     * every row in data whose GDGID, as a string, equals the returned gdgid. An error reply is
     * shown as a toast.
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
                if(!batchQueryInvs.isIsError()){
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    //做数据匹配
                    for (int i = 0; i < data.size(); i++) {
                        // Each row is checked against all accumulated inventory rows, so rows from
                        // earlier pages keep their match; if an id appears more than once, the
                        // later entry wins.
                        for (int j = 0; j < inventList.size(); j++) {
                            String sgid = String.valueOf(data.get(i).getGDGID());
                            String ygid = inventList.get(j).getGdgid();
                            if (sgid.equals(ygid)) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(AbnormalStockActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        //数组元素被用[]包着的
        String[] characters = gids.toArray(new String[gids.size()]);
        // Arrays.toString renders ids 101 and 102 as [101, 102] without quotes, and that text is
        // placed straight into the GoodList value.
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\""+mStoreCode+"\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
        Log.d("kucun", "kucun: "+tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);

    }

    @OnClick({R.id.iv_back, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save,R.id.rl_caozuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            //全选
            case R.id.tv_selectAll:
                // Toggles against the checkbox state. When it is checked, all flags are cleared
                // and the box is unchecked; otherwise all flags are set and the box is checked.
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

            //重置
            case R.id.tv_reset:
               // On confirm, every row's stock returns to oldstock, so status 1 rows show NEWINV
               // again and status 0 rows go blank, and the check and ischangestock flags are
               // cleared. setCancelable(false) means only the two buttons close the dialog.
               AlertDialog.Builder builder=new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("是否提交本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setStock(data.get(i).getOldstock());
                                    data.get(i).setIscheck(false);
                                    data.get(i).setIschangestock(false);
                                }
                                adapter.notifyDataSetChanged();
                                if (mCheckbox.isChecked()) {
                                    mCheckbox.setChecked(false);
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                }).setCancelable(false);
                AlertDialog dialog=builder.create();
                dialog.show();
                break;

            //保存
            case R.id.btn_save:
                AlertDialog.Builder saveBuilder = new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("是否提交本次填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String detail;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < data.size(); i++) {
                                    // Only rows that are checked and have non-empty stock go into
                                    // the request; each becomes an escaped object with ID, CODE
                                    // and INV, followed by a comma.
                                    if (data.get(i).getIscheck() && data.get(i).getStock() != null && data.get(i).getStock().length() > 0) {
                                        stringBuilder.append("{\\\"ID\\\":\\\"" + data.get(i).getID() + "\\\",\\\"CODE\\\":\\\"" +
                                                data.get(i).getCODE() + "\\\",\\\"INV\\\":\\\"" + data.get(i).getStock() + "\\\"},");
                                    }
                                }

                                //判断是否有带盘点数量的勾选
                                if (!"".equals(stringBuilder.toString())) {
                                    // Drops the trailing comma: two rows give {..},{..}, and the
                                    // trimmed text {..},{..} is then wrapped in brackets as
                                    // GoodList.
                                    detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            // On success, ischangestock is set with the same test
                                            // used to build the request, applied to the rows as
                                            // they stand when the reply arrives.
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                Toast.makeText(AbnormalStockActivity.this, "库存调整成功！", Toast.LENGTH_SHORT).show();
                                                for (int i = 0; i < data.size(); i++) {
                                                    if (data.get(i).getIscheck() && data.get(i).getStock() != null && data.get(i).getStock().length() > 0) {
                                                        data.get(i).setIschangestock(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                            }else {
                                                Toast.makeText(AbnormalStockActivity.this, abnormalDtl_doSave.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(AbnormalStockActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, AbnormalStockActivity.this, true), "StoreBusiness.Service.AbnormalDtl_DoSave", "{\"\":\"{\\\"VisitID\\\":" +
                                            "\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\"," +
                                            "\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(AbnormalStockActivity.this) + "\\\",\\\"CLS\\\":\\\"库存\\\"," +
                                            "\\\"GoodList\\\":[" + detail + "]}\n\"}", AbnormalDtl_DoSave.class);
                                } else {
                                    // Reached when no row is both checked and filled in; nothing
                                    // is sent.
                                    Toast.makeText(AbnormalStockActivity.this, "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                }).setCancelable(false);
                saveBuilder.show();
                break;

        }
    }

    @Override
    public void ImageDetail(final int position) {
            retrofitUtil.getHttpBean(new ProgressSubscriber<SearchGoods>(new SubscriberOnNextListener<SearchGoods>() {
                @Override
                public void onNext(SearchGoods baseBean) {
                    if (!baseBean.isIsError()) {
                        ProduceDialog dialog = new ProduceDialog(AbnormalStockActivity.this, baseBean.getData().get(0), (data.get(position).getINV()));
                        dialog.show();
                    } else {
                        Toast.makeText(AbnormalStockActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(AbnormalStockActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }, AbnormalStockActivity.this, true),
                    "HDStoreApp.Service.GetProductByCode", "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                            "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"0\\\",\\\"ProductCode\\\":\\\"" +
                            data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }
}
