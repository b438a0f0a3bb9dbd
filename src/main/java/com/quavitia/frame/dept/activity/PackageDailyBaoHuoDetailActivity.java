/*
 * Shows one combination package's details and lets the user choose items, set a quantity and
 * submit a report. onCreate binds the views, reads the package figures from the launching Intent
 * and loads the package's item list into the adapter. Checked state comes back as a HashMap event,
 * which sets checkFlag and rebuilds the comma-separated item ids in mPackageid. The plus and minus
 * buttons step the quantity by mPackageUnit and ask the server for a price preview, whose amount
 * is kept in temporaryPackageAmount. The report button submits the quantity; on success a second
 * save request is sent and the combination cost may be replaced by the last preview amount.
 */
package com.quavitia.frame.dept.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.PackageDailyBaoHuoDetailAdapter;
import com.quavitia.frame.dept.bean.CombinateRefreshBean;
import com.quavitia.frame.dept.bean.DailyDeals_DoSaveBean;
import com.quavitia.frame.dept.bean.PackageBaoHuoDetailReturnBean;
import com.quavitia.frame.dept.bean.PackageBaohuoReturnBean;
import com.quavitia.frame.dept.bean.PackageCountBaseBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.squareup.picasso.Target;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*组合报货明细*/

public class PackageDailyBaoHuoDetailActivity extends BaseActivity {
    /**
     * Service names passed to retrofitUtil.getHttpBean: the first loads the package's item list,
     * the second returns a price preview for a quantity, and the third submits the report.
     */
    private static final String SEARCHPACKAGEPROD = "ShopApp.Service.SearchPackageProd";
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    /*商品的提货单位*/
    private int mPackageUnit;
    /**
     * Read from the Intent extra QiHao; it is sent as QiHao in the report request and as SetNo in
     * the save request.
     */
    private String mQiHao;
    /*最近一次计算得到的配货金额*/
    private String temporaryPackageAmount;
    private PackageDailyBaoHuoDetailAdapter mAdapter;
    private int chooseint=0;
    /**
     * Comma-separated ids of the checked items, rebuilt by getPackageid on every checked-state
     * event and sent as productIdList. It is empty until the first event.
     */
    private String mPackageid = "";
    private int mValue = 0;
    /**
     * Replaced by the loaded result. The positions carried in checked-state events are indexes
     * into this list, so it has to match the rows the adapter shows.
     */
    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<>();
    /**
     * Starts as the GoodsAmount extra. It has to be a numeric string because dailyDeals_DoSave
     * builds a BigDecimal from it.
     */
    private String mGoodsAmount;
    private String mPackageNo;
    private String mPackageName;
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    /**
     * These fields are null until ButterKnife.bind runs in onCreate;
     * PackageDailyBaoHuoDetailActivity$$ViewBinder fills them.
     */
    @Bind(R.id.package_baohuo_detail_back)
    FrameLayout mPackageBaohuoDetailBack;
    @Bind(R.id.package_baohuo_detail_title)
    TextView mPackageBaohuoDetailTitle;
    @Bind(R.id.package_baohuo_detail_shopid)
    TextView mPackageBaohuoDetailShopid;
    @Bind(R.id.package_baohuo_detail_record)
    TextView mPackageBaohuoDetailRecord;
    @Bind(R.id.package_baohuo_detail_tv_goodsname)
    TextView mPackageBaohuoDetailTvGoodsname;
    @Bind(R.id.package_baohuo_detail_tv_message1)
    TextView mPackageBaohuoDetailTvMessage1;
    @Bind(R.id.package_baohuo_detail_tv_message2)
    TextView mPackageBaohuoDetailTvMessage2;
    @Bind(R.id.package_baohuo_detail_tv_message3)
    TextView mPackageBaohuoDetailTvMessage3;
    @Bind(R.id.package_baohuo_detail_tv_package_sum_price)
    TextView mPackageBaohuoDetailTvPackageSumPrice;
    @Bind(R.id.package_baohuo_detail_tv_package_favourable_price)
    TextView mPackageBaohuoDetailTvPackageFavourablePrice;
    @Bind(R.id.package_baohuo_detail_tv_package_ration_price)
    TextView mPackageBaohuoDetailTvPackageRationPrice;
    @Bind(R.id.package_baohuo_detail_tv_package_ration_number)
    TextView mPackageBaohuoDetailTvPackageRationNumber;
    @Bind(R.id.package_baohuo_detail_tv_arrive_time)
    TextView mPackageBaohuoDetailTvArriveTime;
    @Bind(R.id.package_baohuo_detail_tv_stock_number)
    TextView mPackageBaohuoDetailTvStockNumber;
    @Bind(R.id.package_baohuo_detail_tv_report_time)
    TextView mPackageBaohuoDetailTvReportTime;
    @Bind(R.id.package_baohuo_detail_tv_remark)
    TextView mPackageBaohuoDetailTvRemark;
    @Bind(R.id.package_baohuo_detail_tv_hava_report_number)
    TextView mPackageBaohuoDetailTvHavaReportNumber;
    @Bind(R.id.package_baohuo_detail_ll_have_report)
    LinearLayout mPackageBaohuoDetailLlHaveReport;
    @Bind(R.id.package_baohuo_detail_tv_jian)
    TextView mPackageBaohuoDetailTvJian;
    /**
     * Holds the quantity as text. The plus and minus handlers rewrite it in multiples of
     * mPackageUnit, and the report button sends the text as the number.
     */
    @Bind(R.id.package_baohuo_detail_tv_edittext)
    EditText mPackageBaohuoDetailTvEdittext;
    @Bind(R.id.package_baohuo_detail_tv_jia)
    TextView mPackageBaohuoDetailTvJia;
    @Bind(R.id.package_baohuo_detail_btn_report)
    Button mPackageBaohuoDetailBtnReport;
    @Bind(R.id.package_baohuo_detail_lv)
    ListView mPackageBaohuoDetailLv;
    @Bind(R.id.package_baohuo_detail_error)
    TextView mPackageBaohuoDetailError;
    /**
     * Read once in initData with a default of "0" and inserted unquoted into the save request, so
     * it has to hold a number.
     */
    private String RECCNT;
    /**
     * countRequired adds to this count and never resets it; the shown code loads the list once per
     * activity.
     */
    private int requiredCount = 0;
    private List<Integer> returnHasePos = new ArrayList<>();
    private List<Integer> mtestlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks the views up in the
        // inflated layout.
        setContentView(getLayoutId());
        AddUserOpLogUtil.addUserOpLog(this,"套餐报货详情");
        // Binding comes before initView because the adapter is set on the bound ListView. EventBus
        // registration follows so that checked-state events reach onEventMainThread.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // initListener runs last so that its plus and minus listeners replace the ones attached
        // during bind.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so EventBus drops its reference
        // to the finished activity.
        super.onDestroy();
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mAdapter = new PackageDailyBaoHuoDetailAdapter(this);
        mPackageBaohuoDetailLv.setAdapter(mAdapter);
    }

    private void initData() {
        mPackageBaohuoDetailTitle.setText("组合明细");
        mPackageBaohuoDetailShopid.setText(mStoreCode);
        mPackageNo = getIntent().getStringExtra("PackageNo");
        mPackageName = getIntent().getStringExtra("PackageName");
        // Missing int extras fall back to 0. Missing string extras stay null and show as "null" in
        // the concatenated labels.
        int goodsnumber = getIntent().getIntExtra("Goodsnumber", 0);
        String goodsArrivaltime = getIntent().getStringExtra("GoodsArrivaltime");
        String goodsReportOvertiem = getIntent().getStringExtra("GoodsReportOvertiem");
        int goodsStock = getIntent().getIntExtra("GoodsStock", 0);
        String goodsMessage = getIntent().getStringExtra("GoodsMessage");
        int goodsBaoHuoNumber = getIntent().getIntExtra("GoodsBaoHuoNumber", 0);
        mGoodsAmount = getIntent().getStringExtra("GoodsAmount");
        mPackageUnit = getIntent().getIntExtra("PackageUnit", 0);
        mQiHao = getIntent().getStringExtra("QiHao");
        RECCNT = SpUtils.getString(this,"RECCNT",String.valueOf(0));

        mPackageBaohuoDetailTvGoodsname.setText(mPackageName);
        mPackageBaohuoDetailTvMessage1.setText(String.valueOf(goodsnumber));
        mPackageBaohuoDetailTvArriveTime.setText("预计到货时间: " + goodsArrivaltime);
        mPackageBaohuoDetailTvReportTime.setText("报名结束时间: " + goodsReportOvertiem);
        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
        mPackageBaohuoDetailTvStockNumber.setText("库存: " + String.valueOf(goodsStock));
        // INVISIBLE hides the reported-count row but keeps its space in the layout; a successful
        // report makes the row visible.
        if(goodsBaoHuoNumber==0){
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.INVISIBLE);
        }else{
            mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
            mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(goodsBaoHuoNumber));
        }

        mPackageBaohuoDetailTvRemark.setText("备注: " + goodsMessage);

        getPackageDetailList(mPackageNo);
    }

    private void initListener() {
        initValueListener();
    }

    private int getLayoutId() {
        return R.layout.activity_package_daily_baohuo_detail;
    }

    @OnClick({R.id.package_baohuo_detail_back, R.id.package_baohuo_detail_btn_report, R.id.package_baohuo_detail_tv_jian, R.id.package_baohuo_detail_tv_jia, R.id.package_baohuo_detail_record})
    public void onViewClicked(View view) {
        // The @OnClick list includes the plus and minus ids, but initValueListener replaces those
        // listeners, and this switch has no case for them.
        switch (view.getId()) {
            case R.id.package_baohuo_detail_back:
                finish();
                break;
            case R.id.package_baohuo_detail_record:
                // The record view is bound for clicks but does nothing here.
                break;
            case R.id.package_baohuo_detail_btn_report:
                // Empty text is ignored, and non-numeric text or 0 shows a toast. Any other
                // integer, such as "12", is sent as typed together with mPackageid, and then the
                // box is cleared.
                String value = mPackageBaohuoDetailTvEdittext.getText().toString();
                // An empty box does nothing.
                if (!"".equals(value)) {
                    int num;
                    try {
                        num = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量有误");
                        return;
                    }
                    if (num == 0) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量不能为0");
                    } else {
                        SendBaoHuo(mQiHao, mPackageNo, value, mPackageName, mPackageid);
                        // Clearing the box fires the TextWatcher, which moves the cursor to the
                        // end of the now-empty text.
                        mPackageBaohuoDetailTvEdittext.setText(null);
                    }
                }
                break;
        }
    }

    private void getPackageDetailList(String packageno) {

        SubscriberOnNextListener<PackageBaoHuoDetailReturnBean> mSubscriberOnNextListener = new SubscriberOnNextListener<PackageBaoHuoDetailReturnBean>() {
            @Override
            public void onNext(PackageBaoHuoDetailReturnBean returnBean) {
                // A null response shows the error view and throws APIException without touching
                // the list.
                if (returnBean == null)  {
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException("", "连接超时，请重试");
                }
                mPackageBaohuoDetailError.setVisibility(View.GONE);
                // The result replaces mList, so later checked positions index into the newly
                // loaded items.
                mList = returnBean.getResult();
                if(mList==null){
                    mPackageBaohuoDetailError.setVisibility(View.VISIBLE);
                    throw new APIException(returnBean.getCode(), returnBean.getMsg());
                }
                // countRequired writes the required-item count before the adapter is refreshed
                // with the same list.
                countRequired(mList);
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();

                // With more than six rows, for example seven, the list scrolls by itself for 3000
                // ms. listScrollUp starts the repeating step, and a separate Handler later posts
                // listScrollOff, which removes the step from the field handler. With six or fewer
                // rows nothing scrolls.
                if (mList.size() > 6) {
                    listScrollUp();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            listScrollOff();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onError(String msg, String err) {
                ToastUtil.showToast(getApplicationContext(), msg + "  " + err);
            }
        };

        // Requests one page of up to 100 rows, sorted by PackageNo descending; the store code and
        // package number are inserted between quotes.
        String params = "{" +
                "\"sortName\":\"PackageNo\"," +
                "\"sortOrder\":\"DESC\"," +
                "\"page\":1," +
                "\"pageSize\":100," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"packageNo\":\"" + packageno + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true)
                , SEARCHPACKAGEPROD, params, PackageBaoHuoDetailReturnBean.class);
    }

    /**
     * Counts the items whose isRequired is 1 and shows the total. The loop bound comes from mList
     * while the items come from list; these are the same object when called from onNext.
     */
    private void countRequired(List<PackageBaoHuoDetailReturnBean.ResultBean> list) {
        for (int i = 0; i < mList.size(); i++) {
            if ((list.get(i).getIsRequired()) == 1) {
                requiredCount++;
            }
        }
        mPackageBaohuoDetailTvMessage2.setText(String.valueOf(requiredCount));
    }

    @Subscribe
    public void onEventMainThread(HashMap<Integer, Boolean> map) {
        if (map != null) {
            mtestlist.clear();
            for (int getKey : map.keySet()) {
                if (map.get(getKey)) {
                    mtestlist.add((getKey));
                }
            }
            if(mtestlist.size()!=0){
                checkFlag=true;
            }else{
                checkFlag=false;
            }
            mPackageBaohuoDetailTvMessage3.setText(String.valueOf(mtestlist.size()));
        }

        // getPackageid runs even when map is null, using the positions left over from the previous
        // event.
        getPackageid(mList, mtestlist);
    }

    /**
     * Fills list with every key of map, whatever its value, then passes it through a LinkedHashSet
     * that keeps the first occurrence of each key in order. It returns the same list instance it
     * was given.
     */
    public List<Integer> getHashKeyPositionList(HashMap<Integer, Boolean> map, List<Integer> list) {
        list.clear();
        for (int getKey : map.keySet()) {
            list.add(getKey);
        }
        Set<Integer> set = new LinkedHashSet();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Handler created on the thread that constructs the activity; it runs both scroll loops, and
     * any message it receives removes both scroll runnables.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handler.removeCallbacks(run_scroll_down);
            handler.removeCallbacks(run_scroll_up);
        }

    };

    /**
     * Each step scrolls the list by 15 pixels over 1 ms and reposts itself 2 ms later, so it keeps
     * running until listScrollOff or handleMessage removes it.
     */
    Runnable run_scroll_up = new Runnable() {
        @Override
        public void run() {
            mPackageBaohuoDetailLv.smoothScrollBy(15, 1);
            handler.postDelayed(run_scroll_up, 2);
        }
    };

    /**
     * Same repeating step in the opposite direction, 10 pixels per step.
     */
    Runnable run_scroll_down = new Runnable() {
        @Override
        public void run() {
            mPackageBaohuoDetailLv.smoothScrollBy(-10, 1);
            handler.postDelayed(run_scroll_down, 2);
        }
    };

    /**
     * Stopping both loops first keeps at most one scroll runnable queued on handler.
     */
    public void listScrollUp() {
        listScrollOff();
        handler.postDelayed(run_scroll_up, 0);
    }

    public void listScrollDown() {
        listScrollOff();
        handler.postDelayed(run_scroll_down, 0);
    }

    public void listScrollOff() {
        handler.removeCallbacks(run_scroll_down);
        handler.removeCallbacks(run_scroll_up);
    }

    /**
     * True while at least one row is checked, as set by onEventMainThread. The plus and minus
     * buttons refuse to change the quantity while it is false.
     */
    private boolean checkFlag=false;

    /*把勾选位置对应的商品ID拼成逗号分隔的字符串*/
    private void getPackageid(List<PackageBaoHuoDetailReturnBean.ResultBean> DataList, List<Integer> HaseList) {
        // With one row and at least one checked position, only the first position's id is taken.
        // Otherwise the ids are joined: positions [0, 2] with ids A and C give "A,C" once the
        // trailing comma is removed, and no positions give an empty string.
        if(DataList.size()==1 && !HaseList.isEmpty()){
            mPackageid = DataList.get(HaseList.get(0)).getID();
        }else{
            StringBuilder sb=new StringBuilder();
            for (int i = 0; i < HaseList.size(); i++) {
                String id = DataList.get(HaseList.get(i)).getID();
                sb.append(id + ",");
            }
            if(sb.length()>0){
                sb.deleteCharAt(sb.length()-1);
            }
            mPackageid = sb.toString();
        }
    }

    /**
     * Replaces the click listeners that ButterKnife attached to the plus and minus views, and
     * keeps the quantity box cursor at the end of its text.
     */
    private void initValueListener() {
        /*增加数量*/
        mPackageBaohuoDetailTvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus rounds the box down to a multiple of mPackageUnit and adds one unit. With
                // unit 6 and text "13", 13 / 6 = 2, so the box becomes 18 and a preview is
                // requested for 18. An empty box counts as 0 and becomes 6. mPackageUnit must be
                // nonzero because both buttons divide by it.
                if(checkFlag){
                    String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                    if ("".equals(val))
                        val = "0";
                    int value;
                    try {
                        value = Integer.parseInt(val) / (mPackageUnit);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量有误");
                        return;
                    }
                    mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value + 1) * (mPackageUnit)));
                    // With a positive unit, the total is 0 only when the box held a negative value
                    // such as "-6": -6 / 6 = -1, and adding one unit gives 0. In that case the
                    // preview figures are set to 0 without a request.
                    if((value + 1) * (mPackageUnit)!=0){
                        sendPackageCount(mPackageNo, String.valueOf((value + 1) * (mPackageUnit)) , mPackageid);
                    }else{
                        mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                        mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    }
                    mValue = ((value + 1) * (mPackageUnit));
                }else{
                    // With no checked row, the quantity box and the three preview figures are
                    // cleared.
                    ToastUtil.showToast(getApplicationContext(),"请先勾选商品!");
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }

            }
        });

        /*减少数量*/
        mPackageBaohuoDetailTvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkFlag){
                    String val = mPackageBaohuoDetailTvEdittext.getText().toString();
                    if ("".equals(val))
                        val = "0";
                    int value;
                    try {
                        value = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(getApplicationContext(), "报货数量有误");
                        return;
                    }
                    // For minus, a value below one unit, such as "4" with unit 6, sets the box to
                    // 0 with no request and no change to the preview figures.
                    if (value < (mPackageUnit)) {
                        mPackageBaohuoDetailTvEdittext.setText(String.valueOf(0));
                    } else {
                        // Otherwise the value is rounded down to whole units and one unit is
                        // removed. "13" gives 13 / 6 = 2, so the box shows 6 and a preview for 6
                        // is requested, while "6" drops to 0 and the preview figures are zeroed.
                        int value1 = value / (mPackageUnit);
                        mPackageBaohuoDetailTvEdittext.setText(String.valueOf((value1 - 1) * (mPackageUnit)));
                        if((value1 - 1) * (mPackageUnit)!=0){
                            sendPackageCount(mPackageNo, String.valueOf((value1 - 1) * (mPackageUnit)) , mPackageid);
                        }else{
                            mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                            mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));
                        }
                        mValue = ((value1 - 1) * (mPackageUnit));
                    }
                }else{
                    ToastUtil.showToast(getApplicationContext(),"请先勾选商品!");
                    mValue = 0;
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量： " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额： " + String.valueOf(0));
                    mPackageBaohuoDetailTvEdittext.setText(null);
                }

            }
        });

        mPackageBaohuoDetailTvEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the cursor after the last character, including after the buttons replace
                // the text with setText.
                mPackageBaohuoDetailTvEdittext.setSelection(s.length());
            }
        });
    }

    /**
     * Asks the server for the ration amount, total count and offer amount for countNum packages
     * with the checked item ids, and shows them. A null response or a null result throws
     * APIException before the code is checked.
     */
    private void sendPackageCount(String packageNo, String countNum, String packageProdId) {

        SubscriberOnNextListener<PackageCountBaseBean> mSubscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean returnBean) {
                if (returnBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                PackageCountBaseBean.ResultBean dataBean = returnBean.getResult();
                if (dataBean == null) {
                    throw new APIException(returnBean.getCode(), returnBean.getMsg());
                }

                String code = returnBean.getCode();
                // Only code "0" updates the figures and records the amount in
                // temporaryPackageAmount; any other code is shown in a toast together with its
                // message.
                if (("0").equals(code)) {
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(dataBean.getPeiHuoJinE()));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(dataBean.getPackageNumberSum()));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(dataBean.getOfferAmount()));
                    temporaryPackageAmount=String.valueOf(dataBean.getPeiHuoJinE());
                } else {
                    ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, returnBean.getCode() + ",  " + returnBean.getMsg());
                }
            }

            @Override
            public void onError(String msg, String err) {
                ToastUtil.showToast(PackageDailyBaoHuoDetailActivity.this, msg + "  " + err);
            }
        };

        // cartNum is sent unquoted as a number. Both callers build countNum with String.valueOf of
        // an int, so parseInt succeeds.
        String params = "{" +
                "\"packageNo\":\"" + packageNo + "\"," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"packageProdId\":\"" + packageProdId + "\"," +
                "\"cartNum\":" + Integer.parseInt(countNum) + "," +
                "\"isFastBook\":0" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, this, false),
                COUNTPACKAGECOUNTBASE, params, PackageCountBaseBean.class);
    }


    /**
     * Submits the report for packageNo, with value as the number and productIdList as the checked
     * item ids; productIdList is empty if no row was checked.
     */
    private void SendBaoHuo(String qiHao,String packageNo,String value,String packageName,String productIdList) {

        SubscriberOnNextListener<PackageBaohuoReturnBean> mSubscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {
            @Override
            public void onNext(PackageBaohuoReturnBean returnBean) {
                if (returnBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                String code = returnBean.getCode();
                // On code "0", posts CombinateRefreshBean(200) for other subscribers, shows the
                // custom toast, sends the save request and resets the preview figures.
                if (("0").equals(code)) {
                    String[] seachData = new String[]{"报货成功!", packageName, "数量: "+value, "", "", "", ""};
                    EventBus.getDefault().post(new CombinateRefreshBean(200));
                    ToastBaoHuoUtil.showCustomToast(getApplicationContext(), seachData, R.layout.baohuo_toast);


                    // The save runs before mGoodsAmount is replaced below, so its price is
                    // computed from the amount in effect before this report.
                    dailyDeals_DoSave(value);

                    /*显示已报货数量，预计金额清零*/
                    mPackageBaohuoDetailLlHaveReport.setVisibility(View.VISIBLE);
                    // The reported count shows the value just submitted, replacing rather than
                    // adding to the number the Intent supplied.
                    mPackageBaohuoDetailTvHavaReportNumber.setText(String.valueOf(value));
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));


                    /*报货后商品的金额有变化则更新组合费用*/
                    if(temporaryPackageAmount!=null && !mGoodsAmount.equals(temporaryPackageAmount)){
                        // Reached only when a preview has succeeded since launch and its amount
                        // differs from the current cost. Later saves then multiply by this new
                        // cost.
                        mGoodsAmount=temporaryPackageAmount;
                        mPackageBaohuoDetailTvPackageSumPrice.setText("组合费用: " + mGoodsAmount);
                    }


                } else {
                    // A non-zero code shows the server message and zeroes the preview figures,
                    // leaving the reported count unchanged.
                    ToastUtil.showToast(getApplicationContext(), returnBean.getMsg());
                    mPackageBaohuoDetailTvPackageRationPrice.setText("配货金额: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageRationNumber.setText("配货总数量: " + String.valueOf(0));
                    mPackageBaohuoDetailTvPackageFavourablePrice.setText("优惠金额: " + String.valueOf(0));
                }
            }

            @Override
            public void onError(String msg, String err) {
                ToastUtil.showToast(getApplicationContext(), msg + "  " + err);
            }
        };

        // ID is sent empty, userID is mUserID prefixed with APP_, and number is inserted unquoted
        // from the box text.
        String params = "{" +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"QiHao\":\"" + qiHao + "\"," +
                "\"packageNo\":\"" + packageNo + "\","+
                "\"number\":" + value + "," +
                "\"productIdList\":\"" + productIdList + "\"," +
                "\"ID\":\"" + "\"," +
                "\"userID\":\"" + "APP_" + mUserID + "\"," +
                "\"isFastBook\":0" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, this, true)
                , INTERFACE_MODIFICATION, params, PackageBaohuoReturnBean.class);
    }

    /**
     * Records the report with a second service. The quantity text is parsed as a double, falling
     * back to 0 on any parse failure, and multiplied by mGoodsAmount through BigDecimal to get the
     * line price.
     */
    private void dailyDeals_DoSave(String mGoodsNumber) {

        double goodsNumber;
        try {
            goodsNumber= Double.parseDouble(mGoodsNumber);
        } catch (Exception e) {
            goodsNumber=0;
            e.printStackTrace();
        }
        // For quantity "12" and amount "3.5", BigDecimal("12.0") times BigDecimal("3.5") gives
        // 42.00, and doubleValue turns that into 42.0.
        BigDecimal goodsPriceDecimal = new BigDecimal(String.valueOf(goodsNumber));
        BigDecimal goodsValueDecimal = new BigDecimal(mGoodsAmount);
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();

        // The single GoodList entry uses mPackageNo for both GDGID and GDCODE, fixes ALCQTY at 1
        // and sends the raw quantity text as BaoHuoNum.
        String params = "{" +
                "\"VisitID\":\"" + mVisitID + "\"," +
                "\"SetNo\":\"" + mQiHao + "\"," +
                "\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"CLS\":21," +
                "\"RECCNT\":" + RECCNT + "," +
                "\"UserID\":\"" + mUserID + "\"," +
                "\"UserIP\":\"" + SystemUtil.getIPAddress(this) + "\"," +
                "\"GoodList\":" + "[" +
                "{" +
                "\"GDGID\":\"" + mPackageNo + "\"," +
                "\"GDCODE\":\"" + mPackageNo + "\"," +
                "\"GDNAME\":\"" + mPackageName + "\"," +
                "\"ALCQTY\":\"" + "1" + "\"," +
                "\"WHSPRC\":\"" + mGoodsAmount + "\"," +
                "\"BaoHuoNum\":" + mGoodsNumber + "," +
                "\"BaoHuoPrice\":" + ((goodsNumber == 0) ? "" : itemMultSumPirce) +
                "}" +
                "]" +
                "}";

        SubscriberOnNextListener<DailyDeals_DoSaveBean> mSubscriberOnNextListener = new SubscriberOnNextListener<DailyDeals_DoSaveBean>() {
            @Override
            public void onNext(DailyDeals_DoSaveBean returnBean) {
                if (returnBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                // An error flag throws APIException with the server message; otherwise the string
                // event BaoHuoDataChange is posted on EventBus.
                if (returnBean.isIsError() == true) {
                    throw new APIException("", returnBean.getMessage());
                } else {
                    EventBus.getDefault().post((Object) "BaoHuoDataChange");
                }
            }

            @Override
            public void onError(String msg, String err) {
            }
        };

        if (!params.isEmpty()) {
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, this, false)
                    , "HDStoreApp.Service.DailyDeals_DoSave", params, DailyDeals_DoSaveBean.class);
        }

    }


}
