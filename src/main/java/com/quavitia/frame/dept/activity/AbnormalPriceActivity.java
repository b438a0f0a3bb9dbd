/*
 * Loads the price-category abnormal rows for the current visit and store page by page, shows them
 * in a list, and lets the user select rows, edit prices, reset them or submit them. onCreate binds
 * the views, then initView builds the adapter over the shared data list and installs the scroll
 * and select-all listeners, and then initData requests a page. Each successful page is seeded with
 * prices and appended to data. getStock then fetches stock for that page's goods and writes the
 * INV value into the matching rows. The per-row check flags drive select-all, reset and save, and
 * page is moved forward or rolled back by the scroll listener and the response callbacks.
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
import com.quavitia.frame.dept.adapter.AbnormalPriceAdapter;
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
 * 异常处理-价格
 */

public class AbnormalPriceActivity extends BaseActivity implements AbnormalPriceAdapter.ImageListen{

    /**
     * These fields are filled by the generated binder in onCreate and are null before that call.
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
    /**
     * Kept as a field so the scroll listener can ask it for the last fully visible position.
     */
    LinearLayoutManager manager;
    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    /**
     * Shared by the first load, pull-to-refresh and load-more requests, and replaced each time
     * initData runs.
     */
    private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
    /**
     * The adapter's backing list, changed in place so that notifyDataSetChanged picks up edits.
     * All loaded pages accumulate here until a page-1 response clears it.
     */
    private List<AbnormalDetail.DataBean.RowsBean> data=new ArrayList<>();
    private AbnormalPriceAdapter adapter;
    /**
     * True hides the bottom action bar and is passed to the adapter.
     */
    private boolean isLook;
    /**
     * Holds only the GDGIDs of the most recently loaded page.
     */
    private List<String> gidList=new ArrayList<>();
    /**
     * Gathers stock rows across pages. Only pull-to-refresh empties it.
     */
    private List<BatchQueryInvs.DataBean.RowsBean> inventList=new ArrayList<>();
    private int lastVisibleItem;
    /**
     * Page number starting at 1. It is raised before a load-more request and lowered again when
     * that request fails.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_price);
        AddUserOpLogUtil.addUserOpLog(this,"异常处理-价格");
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        // Must come after initView because the response callback calls
        // adapter.notifyDataSetChanged.
        initData();

    }

    private void initData() {
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 makes onNext clear data. Clearing inventList keeps stock rows
                // from the old list from matching new rows.
                page=1;
                inventList.clear();
                gidList.clear();
                // The body is a JSON object whose single value is an escaped JSON string, with a
                // page size of 20 and the category filter in CLS.
                retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, AbnormalPriceActivity.this,true),
                        "StoreBusiness.Service.AbnormalDtl_ByStore"," {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\"," +
                                "\\\"Page\\\": "+page+",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\""+mVisitID+"\\\",\\\"ShopCode\\\": \\\""+mStoreCode+"\\\"," +
                                "\\\"CLS\\\": \\\"价格\\\"}\"}",AbnormalDetail.class);
            }
        });
        mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
            @Override
            public void onNext(AbnormalDetail abnormalDetail) {
                mSwip.setRefreshing(false);
                if (!abnormalDetail.isIsError()){
                    // A page-1 response replaces the list, and later pages are appended to it.
                    if (page==1){
                        data.clear();
                    }
                    List<AbnormalDetail.DataBean.RowsBean>been=abnormalDetail.getData().getRows();
                    for (int i=0;i<been.size();i++){
                        // Status 1 seeds price from NEWRTLPRC, and status 0 seeds it from
                        // ADVRTLPRC or an empty string. Any other status keeps the price as
                        // returned. oldprice gets the same value so that reset can restore it.
                        if (been.get(i).getStatus()==1){
                            been.get(i).setPrice(been.get(i).getNEWRTLPRC());
                            been.get(i).setOldprice(been.get(i).getNEWRTLPRC());
                        }else if (been.get(i).getStatus()==0){
                            if (been.get(i).getADVRTLPRC()!=null){
                                been.get(i).setPrice(been.get(i).getADVRTLPRC());
                                been.get(i).setOldprice(been.get(i).getADVRTLPRC());
                            }else{
                                been.get(i).setPrice("");
                                been.get(i).setOldprice("");
                            }
                        }
                    }
                    data.addAll(been);
                    // Runs only for a non-empty page. gidList is rebuilt so that the stock query
                    // covers just this page: a 20-row page sends 20 ids.
                    if (been.size()!=0){
                        gidList.clear();
                        for (int i=0;i<been.size();i++){
                            gidList.add(""+been.get(i).getGDGID());
                        }
                        getStock(gidList);
                    }
                    // Shows the rows at once. Stock values appear later, when getStock's callback
                    // refreshes the list again.
                    adapter.notifyDataSetChanged();
                }else{
                    // Undoes the increment from the scroll listener: a failed page 3 request sets
                    // page back to 2, so the next scroll to the end asks for page 3 again. On page
                    // 1 nothing changes.
                    if (page>1){
                        page--;
                    }
                    Toast.makeText(AbnormalPriceActivity.this, abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                mSwip.setRefreshing(false);
                // Same rollback as for an error response, so a failed transport does not skip a
                // page.
                if (page>1){
                    page--;
                }
                Toast.makeText(AbnormalPriceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // Serves both the first load and load-more, since the scroll listener raises page before
        // calling initData.
        retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDetail>(mSubscriberOnNextListener, this,true),
                "StoreBusiness.Service.AbnormalDtl_ByStore"," {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\"," +
                        "\\\"Page\\\": "+page+",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\""+mVisitID+"\\\",\\\"ShopCode\\\": \\\""+mStoreCode+"\\\"," +
                        "\\\"CLS\\\": \\\"价格\\\"}\"}",AbnormalDetail.class);
    }

    private void initView() {
        //isLook为真时隐藏底部工具栏
        isLook=getIntent().getBooleanExtra("isLook",false);
        if (isLook){
            mRlCaozuo.setVisibility(View.GONE);
        }else{
            mRlCaozuo.setVisibility(View.VISIBLE);
        }
        //RecyclerView的设置
        manager=new LinearLayoutManager(this);
        mRlv.setLayoutManager(manager);
        // The adapter shares the data list itself and gets this activity as its ImageListen
        // callback for image taps.
        adapter=new AbnormalPriceAdapter(this,data,this,isLook);
        mRlv.setAdapter(adapter);
        //全选复选框状态变化
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    for (int i=0;i<data.size();i++){
                        data.get(i).setIscheck(true);
                    }
                }else{
                    for (int i=0;i<data.size();i++){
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
                //判断是否滚动到的最后一个item，然后做相应的处理
                lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = manager.getChildCount();
                //当滚动的状态为停止滚动状态，并且屏幕要显示的是最后一条item时
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    page++;
                    // Besides sending the request, initData also registers the refresh listener
                    // again and replaces mSubscriberOnNextListener.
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
     * Asks for the stock of the given goods ids in this store and copies each returned quantity
     * into the INV field of every row in data with the same GDGID. It uses a plain Subscriber, so
     * no progress dialog is shown.
     */
    private void getStock(List<String> list) {

        Subscriber<BatchQueryInvs> subscriberOnNextListener = new Subscriber<BatchQueryInvs>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BatchQueryInvs batchQueryInvs) {
                if (!batchQueryInvs.isIsError()){
                    inventList.addAll(batchQueryInvs.getData().getRows());
                    for (int i=0;i<data.size();i++){
                        for (int j=0;j<inventList.size();j++){
                            // Compares GDGID as a string against gdgid across every stock row
                            // gathered so far. When several rows match, the last one wins.
                            if (String.valueOf(data.get(i).getGDGID()).equals(inventList.get(j).getGdgid())){
                                data.get(i).setINV(inventList.get(j).getQty());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(AbnormalPriceActivity.this, batchQueryInvs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        String[] strings2=list.toArray(new String[list.size()]);
        // Arrays.toString writes the ids unquoted and comma-separated, so ids "101" and "102"
        // become [101, 102] inside GoodList.
        String tbBiz=" {\"\":\"{\\\"ShopCode\\\":\\\""+ mStoreCode+"\\\",\\\"GoodList\\\":"+Arrays.toString(strings2)+ "}\"}";
        Log.d("kucun", "kucun: "+tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener,"HDStoreApp.Service.BatchQueryInvs",tbBiz,BatchQueryInvs.class);
    }

    /**
     * The checkbox id is listed, but the switch has no case for it, so taps on it do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.checkbox, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_selectAll:
                // Inverts the current select-all state. The setChecked call also fires the
                // listener from initView, which sets the same flag on every row.
                if (mCheckbox.isChecked()){
                    for (int i=0;i<data.size();i++){
                        data.get(i).setIscheck(false);
                    }
                    mCheckbox.setChecked(false);
                }else{
                    for (int i=0;i<data.size();i++){
                        data.get(i).setIscheck(true);
                    }
                    mCheckbox.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_reset:
                // Applies to the selected rows across all pages. It restores oldprice and clears
                // the selected and changed flags.
                AlertDialog.Builder re_builder=new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否重置本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                for (int i=0;i<data.size();i++){
                                    if (!data.get(i).getIscheck()){
                                        continue;
                                    }
                                    data.get(i).setPrice(data.get(i).getOldprice());
                                    data.get(i).setIscheck(false);
                                    data.get(i).setIschangePrice(false);
                                }
                                adapter.notifyDataSetChanged();
                                // Unchecking fires the select-all listener, which also clears the
                                // check flag on every loaded row.
                                if (mCheckbox.isChecked()){
                                    mCheckbox.setChecked(false);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setCancelable(false);
                AlertDialog dialog1=re_builder.create();
                dialog1.show();
                break;
            case R.id.btn_save:
                AlertDialog.Builder save_builder=new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否提交本页所选商品的填写内容?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                StringBuilder stringBuilder=new StringBuilder();
                                // Collects only rows that are checked and have a non-empty price.
                                // Each entry ends with a comma.
                                for (int i=0;i<data.size();i++){
                                    if (data.get(i).getIscheck()){
                                        if (data.get(i).getPrice()!=null && data.get(i).getPrice().length()>0){
                                            stringBuilder.append("{\\\"ID\\\":\\\""+data.get(i).getID()+"\\\",\\\"CODE\\\":\\\""+data.get(i).getCODE()+
                                                    "\\\",\\\"PRICE\\\":\\\""+data.get(i).getPrice()+"\\\"},");
                                        }
                                    }
                                }
                                if (!"".equals(stringBuilder.toString())){
                                    // Drops the trailing comma: "{a},{b}," becomes "{a},{b}"
                                    // before it is wrapped in brackets as GoodList.
                                    String str=stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
                                    retrofitUtil.getHttpBean(new ProgressSubscriber<AbnormalDtl_DoSave>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
                                                @Override
                                                public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
                                                    // On success, rows that are still checked and have a
                                                    // price are marked as changed. Their check flags
                                                    // stay set.
                                                    if (!abnormalDtl_doSave.isIsError()){
                                                        Toast.makeText(AbnormalPriceActivity.this, "价格调整成功！", Toast.LENGTH_SHORT).show();
                                                        for (int i=0;i<data.size();i++){
                                                            if (data.get(i).getIscheck()){
                                                                if (data.get(i).getPrice()!=null && data.get(i).getPrice().length()>0){
                                                                    data.get(i).setIschangePrice(true);
                                                                }
                                                            }
                                                        }
                                                        adapter.notifyDataSetChanged();
                                                    }else{
                                                        Toast.makeText(AbnormalPriceActivity.this, abnormalDtl_doSave.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(String code, String message) {
                                                    Toast.makeText(AbnormalPriceActivity.this, message, Toast.LENGTH_SHORT).show();
                                                }
                                            },AbnormalPriceActivity.this,true),"StoreBusiness.Service.AbnormalDtl_DoSave","{\"\":\"{\\\"VisitID\\\":\\\""+mVisitID+"\\\",\\\"ShopCode\\\":\\\""+
                                                    mStoreCode+"\\\",\\\"UserID\\\":\\\""+mUserID+"\\\",\\\"UserIP\\\":\\\""+ SystemUtil.getIPAddress(AbnormalPriceActivity.this)+"\\\",\\\"CLS\\\":\\\"价格\\\",\\\"GoodList\\\":[" +
                                                    str+"]}\n\"}",AbnormalDtl_DoSave.class);
                                }else{
                                    // An empty builder means no checked row had a price, so no
                                    // request is sent.
                                    Toast.makeText(AbnormalPriceActivity.this, "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).setCancelable(false);
                // Builder.show creates and displays the dialog in one step.
                save_builder.show();
                break;
        }
    }

    @Override
    public void ImageDetail(final int position) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<SearchGoods>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                if (!searchGoods.isIsError()){
                    final ProduceDialog dialog=new ProduceDialog(AbnormalPriceActivity.this,searchGoods.getData().get(0),
                            data.get(position).getINV());
                    dialog.show();
                }else{
                    Toast.makeText(AbnormalPriceActivity.this, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(AbnormalPriceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        },this,true),"HDStoreApp.Service.GetProductByCode","{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\""+mCompanyCode+"\\\",\\\"ShopCode\\\":\\\""+mStoreCode+"\\\"," +
                "\\\"ShopGID\\\":\\\""+0+"\\\",\\\"ProductCode\\\":\\\""+data.get(position).getCODE()+"\\\"}\"}",SearchGoods.class);
    }
}
