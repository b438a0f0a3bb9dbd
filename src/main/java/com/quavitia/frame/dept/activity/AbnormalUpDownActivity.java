/*
 * Lists store goods flagged under the 上下限 (upper and lower limit) category and lets the user
 * select rows, reset their edits or submit new limits. onCreate binds the views, initView builds
 * the list, the select-all checkbox and scroll-to-bottom paging, and initData sends the paged
 * query whose reply fills the data list shown by the adapter. After each non-empty page, getStock
 * asks for stock quantities of that page's goods and writes them into matching rows. page, data
 * and inventList are shared by the refresh, paging and reply code. The save and reset dialogs act
 * only on rows whose check flag is set.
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
import com.quavitia.frame.dept.adapter.AbnormalUpDownAdapter;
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
 * Also acts as the adapter's ImageListen, which is handled in ImageDetail with a row position.
 */
public class AbnormalUpDownActivity extends BaseActivity implements AbnormalUpDownAdapter.ImageListen {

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
     * Rows shown in the list. Every edit, selection flag and stock value is written to these
     * objects before notifyDataSetChanged is called.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
    /**
     * GDGID strings of the most recently received page. The list is rebuilt for each non-empty
     * page and passed to getStock.
     */
    private List<String> gidList = new ArrayList<>();
    LinearLayoutManager manager;
    private AbnormalUpDownAdapter adapter;
    private int lastVisibleItem;
    /**
     * Stock rows gathered from every getStock reply since the last pull-to-refresh. Rows are
     * matched against it by GDGID.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();
    /**
     * Read once from the isLook intent extra, defaulting to false. When true, the action bar is
     * hidden and the adapter is told so.
     */
    private boolean isLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_updown);
        AddUserOpLogUtil.addUserOpLog(this, "异常处理-上下限");
        // Binding must follow setContentView so the ids can be found. initView and initData depend
        // on the bound fields, and initData's reply handler also uses the adapter created in
        // initView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Current page number, starting at 1. The scroll listener raises it, and a failed later page
     * lowers it again so the next scroll to the bottom asks for the same page.
     */
    private int page = 1;

    //下拉刷新
    private void initData() {
        // A pull-to-refresh resets to page 1 and clears the stock and GDGID lists. data itself is
        // cleared only when the page-1 reply arrives, so old rows stay visible until then.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                inventList.clear();
                gidList.clear();
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, AbnormalUpDownActivity.this, true),
                        "StoreBusiness.Service.AbnormalDtl_ByStore", " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"上下限\\\"}\"}", AbnormalDetail.class);
            }
        });
        // Handles every page reply and sets each row's editable limits plus the baseline copies
        // that reset restores. Status 1 takes NEWHIGHINV and NEWLOWINV. Status 0 takes ADVHIGHINV
        // and ADVLOWINV, or an empty string when absent. Any other status leaves them untouched.
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                // The spinner stops before the error flag is checked, so it ends on both outcomes.
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()) {
                    //如果是已审核则正常显示，如果没有审核则显示建议值
                    if (page == 1) {
                        // Only page 1 replaces the list; later pages are appended below the
                        // existing rows.
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
                    for (int i = 0; i < been.size(); i++) {
                        if(been.get(i).getStatus()==1){
                            been.get(i).setUpnum(been.get(i).getNEWHIGHINV());
                            been.get(i).setOldupnum(been.get(i).getNEWHIGHINV());
                        }else if(been.get(i).getStatus()==0){
                            if(been.get(i).getADVHIGHINV()!=null){
                                been.get(i).setUpnum(been.get(i).getADVHIGHINV());
                                been.get(i).setOldupnum(been.get(i).getADVHIGHINV());
                            }else{
                                been.get(i).setUpnum("");
                                been.get(i).setOldupnum("");
                            }
                        }
                        if(been.get(i).getStatus()==1){
                            been.get(i).setDownnum(been.get(i).getNEWLOWINV());
                            been.get(i).setOlddownnum(been.get(i).getNEWLOWINV());
                        }else if(been.get(i).getStatus()==0){
                            if(been.get(i).getADVLOWINV()!=null){
                                been.get(i).setDownnum(been.get(i).getADVLOWINV());
                                been.get(i).setOlddownnum(been.get(i).getADVLOWINV());
                            }else{
                                been.get(i).setDownnum("");
                                been.get(i).setOlddownnum("");
                            }
                        }

                    }
                    data.addAll(been);
                    // An empty page triggers no stock query. Otherwise gidList is rebuilt from
                    // this page only, so getStock is asked about the new rows alone.
                    if (been.size() != 0) {
                        gidList.clear();
                        for (int i = 0; i < been.size(); i++) {
                            gidList.add(been.get(i).getGDGID() + "");
                        }
                        getStock(gidList);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed later page steps page back. For example, page 3 failing leaves page
                    // 2, so the next scroll to the bottom requests page 3 again. Page 1 never
                    // drops to 0.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(AbnormalUpDownActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(String code, String message) {
                // A request failure stops the spinner and steps page back in the same way as an
                // error reply.
                mSwip.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AbnormalUpDownActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // The first request uses page 1 with 20 rows per page. initData runs again from the scroll
        // listener, and each run registers the refresh and reply listeners anew before requesting
        // the current page.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, AbnormalUpDownActivity.this, true), "StoreBusiness.Service.AbnormalDtl_ByStore"
                , " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": " + "\\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\":" + " \\\"" + mVisitID + "\\\",\\\"ShopCode\\\":" + " \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"上下限\\\"}\"}", AbnormalDetail.class);
    }

    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;

    //上拉加载
    private void initRefresh() {
        // Loads the next page when scrolling stops with the last row fully visible. For example,
        // with 20 rows a last completely visible position of 19 gives 19 + 1 == 20, so page
        // becomes 2 and initData requests it.
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 在newState为滑到底部时
                super.onScrollStateChanged(recyclerView, newState);
                //获取可见的最后一个条目
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int itemCount = manager.getChildCount();
                // The child count check skips an empty list. Waiting for SCROLL_STATE_IDLE keeps
                // one fling from requesting several pages.
                if (itemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        page++;
                        initData();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 在用户滑动时
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    private void initView() {
        isLook = getIntent().getBooleanExtra("isLook", false);
        // View-only mode hides the action bar holding select-all, reset and save, so no edits can
        // be submitted.
        if (isLook) {
            mRlCaozuo.setVisibility(View.GONE);
        } else {
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        manager = new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The adapter receives data and isLook, and this activity as its ImageListen.
        adapter = new AbnormalUpDownAdapter(this, data, this, isLook);
        mRlv.setAdapter(adapter);
        // Checking or unchecking the box sets every loaded row's flag to match, across all pages.
        // It also runs when setChecked is called from code, as in the select-all text and the
        // reset dialog.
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

    /**
     * Requests stock for the given goods and copies each matching quantity into the row's INV.
     * Errors from this request are ignored, and a reply with its error flag set only shows its
     * message.
     */
    private void getStock(List<String> gidList) {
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
                    // Every row is compared with every stock row gathered so far, so rows from
                    // earlier pages are matched again. If several stock rows share a gdgid, the
                    // last one wins.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < inventList.size(); j++) {
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())) {
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AbnormalUpDownActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        String[] characters = gidList.toArray(new String[gidList.size()]);
        // Arrays.toString writes the GIDs unquoted and comma-space separated, placed directly as
        // the GoodList value. For example, 101 and 102 become [101, 102].
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(characters) + "}\"}";
        Log.d("kucun", "kucun: " + tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs",
                tbBiz, BatchQueryInvs.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.checkbox, R.id.rl_caozuo})
    public void onViewClicked(View view) {
        // Clicks on the checkbox and rl_caozuo match no case and do nothing here; the checkbox
        // acts through its OnCheckedChangeListener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_selectAll:
                // Toggles selection from the checkbox state. setChecked then fires the checkbox
                // listener, which writes the same flags again and refreshes.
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
                // Asks for confirmation first. The dialog cannot be dismissed by back or an
                // outside touch, only by its buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this).
                        setTitle("提示").
                        setMessage("是否重置本页所选商品的填写内容?").
                        setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Restores the baseline values and clears the selection and change
                                // flags on every selected row, across all loaded pages.
                                for (int i = 0; i < data.size(); i++) {
                                    if (!data.get(i).getIscheck()) {
                                        continue;
                                    }
                                    data.get(i).setUpnum(data.get(i).getOldupnum());
                                    data.get(i).setDownnum(data.get(i).getOlddownnum());
                                    data.get(i).setIscheck(false);
                                    data.get(i).setIschangeUp(false);
                                    data.get(i).setIschangeDown(false);
                                }
                                adapter.notifyDataSetChanged();
                                // Unchecking the box fires its listener, which clears the flag on
                                // every loaded row, not just the reset ones.
                                if (mCheckbox.isChecked()) {
                                    mCheckbox.setChecked(false);
                                }
                            }
                        }).
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        }).setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.btn_save:
                // Submission also goes through a non-cancelable confirmation, and the request body
                // is built only after the positive button is pressed.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this)
                        .setTitle("提示").setMessage("是否提交本页所选商品的填写内容?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < data.size(); i++) {
                                    // A row is sent only if it is checked and both limits are
                                    // non-empty. Each row becomes an escaped JSON object followed
                                    // by a comma.
                                    if (data.get(i).getIscheck() && data.get(i).getUpnum() != null && data.get(i).getUpnum().length() > 0 && data.get(i).getDownnum() != null && data.get(i).getDownnum().length() > 0) {
                                        stringBuilder.append("{\\\"ID\\\":\\\"" + data.get(i).getID() + "\\\",\\\"CODE\\\":\\\""
                                                + data.get(i).getCODE() + "\\\",\\\"LOWINV\\\":\\\"" + data.get(i).getDownnum() + "\\\",\\\"HIGHINV\\\":\\\"" + data.get(i).getUpnum() + "\\\"},");
                                    }
                                }
                                if (!"".equals(stringBuilder.toString())) {
                                    // Drops the trailing comma, so {A},{B}, becomes {A},{B}, which
                                    // then sits inside the GoodList brackets.
                                    String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                        @Override
                                        public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                            if (!abnormalDtl_doSave.isIsError()) {
                                                for (int i = 0; i < data.size(); i++) {
                                                    // On success the same test is applied again and sets
                                                    // both change flags on those rows; reset clears
                                                    // these flags.
                                                    if (data.get(i).getIscheck() && data.get(i).getUpnum() != null && data.get(i).getUpnum().length() > 0 && data.get(i).getDownnum() != null && data.get(i).getDownnum().length() > 0) {
                                                        data.get(i).setIschangeUp(true);
                                                        data.get(i).setIschangeDown(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                Toast.makeText(AbnormalUpDownActivity.this, "上下限调整成功！", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // A rejection from the server is shown in a dialog
                                                // rather than a toast, and no change flags are set.
                                                new AlertDialog.Builder(AbnormalUpDownActivity.this)
                                                        .setTitle("提示").setMessage(abnormalDtl_doSave.getMessage())
                                                        .setNegativeButton("我知道了", null)
                                                        .show();
                                            }
                                        }

                                        @Override
                                        public void onError(String code, String message) {
                                            Toast.makeText(AbnormalUpDownActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }, AbnormalUpDownActivity.this, true), "StoreBusiness.Service.AbnormalDtl_DoSave",
                                            "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\","
                                                    + "\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\""
                                                    + SystemUtil.getIPAddress(AbnormalUpDownActivity.this)
                                                    + "\\\",\\\"CLS\\\":\\\"上下限\\\","
                                                    + "\\\"GoodList\\\":[" + detail + "]}\n"
                                                    + "\"}", AbnormalDtl_DoSave.class);
                                } else {
                                    // No checked row had both limits filled, so no request is
                                    // sent.
                                    Toast.makeText(AbnormalUpDownActivity.this, "请勾选需要保存的数据并且上下限不能为空！", Toast.LENGTH_LONG).show();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        }).setCancelable(false);
                builder1.show();
                break;
        }
    }

    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()) {
                    ProduceDialog dialog =
                            new ProduceDialog(AbnormalUpDownActivity.this, searchGoods.getData().get(0),
                                    data.get(position).getINV());
                    dialog.show();
                } else {
                    Toast.makeText(AbnormalUpDownActivity.this, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(AbnormalUpDownActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, AbnormalUpDownActivity.this, true), "HDStoreApp.Service.GetProductByCode",
                "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\""
                        + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\""
                        + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"0\\\",\\\"ProductCode\\\":"
                        + "\\\"" + data.get(position).getCODE() + "\\\"}\"}", SearchGoods.class);
    }


}
