/*
 * Builds a one-row return order from intent extras and shows it in a list, with the logistics name
 * in a label above it. On save it posts the order and then links the created order to the current
 * visit. onCreate binds the views before initView reads the extras, fills the shared data list and
 * hands it to the adapter. The adapter calls back into delete to remove rows. The save flow chains
 * two requests: the second runs only after the first returns code "0", and when it succeeds the
 * screen opens the update activity with the new ID and closes itself.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.ReturnSalesAdapter;
import com.quavitia.frame.dept.bean.AddReturnBean;
import com.quavitia.frame.dept.bean.ReturnProductBean;
import com.quavitia.frame.dept.bean.SaveVisitPhthBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReturnSalesAddActivity extends BaseActivity implements ReturnSalesAdapter.DeleteListener{

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.tv_logistic)
    TextView mTvLogistic;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    /**
     * The adapter receives this same list through setData, so every change to data is followed by
     * setData and notifyDataSetChanged.
     */
    private ReturnSalesAdapter adapter;
    private int logicsID;
    private List<ReturnProductBean> data = new ArrayList<>();
    private String code, name, logicsName,spec,sort,code2;
    private String inv;
    private double price;
    private int alcqty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_sales_add);
        AddUserOpLogUtil.addUserOpLog(this,"配货退货单-新增");
        // This must run before initView, which reads mRlv and mTvLogistic; without it those fields
        // are still null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new ReturnSalesAdapter(this, this);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.setAdapter(adapter);
        code = getIntent().getStringExtra("Code");
        code2 = getIntent().getStringExtra("Code2");
        name = getIntent().getStringExtra("Name");
        logicsName = getIntent().getStringExtra("LogicsName");
        spec = getIntent().getStringExtra("SPEC");
        sort = getIntent().getStringExtra("SORT");
        inv = getIntent().getStringExtra("INV");
        // The integer and double extras fall back to 0 when absent, so a missing price gives a
        // zero total.
        alcqty = getIntent().getIntExtra("ALCQTY",0);
        logicsID = getIntent().getIntExtra("LogicsID",0);
        price = getIntent().getDoubleExtra("price",0);
        mTvLogistic.setText("物流:" +logicsName);
        // With no INV extra, the row starts with quantity 0 and total 0. Otherwise the quantity is
        // the text before the first dot, and the total is price times that quantity. For example,
        // INV "12.75" gives quantity 12; at price 3.5 the total is 42.0.
        if (inv == null){
            data.add(new ReturnProductBean(null,code,code2,name,alcqty,0,price,0d,sort,"",spec));
        }else {
            //数量取库存的整数部分
            data.add(new ReturnProductBean(null,code,code2,name,alcqty, Integer.valueOf(inv.substring(0, inv.indexOf("."))),price,this.calculatieMultBigDecimal(price,Integer.valueOf(inv.substring(0,inv.indexOf(".")))),sort,"",spec));
        }
        // The list is shown only after the single row has been added.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    private void initData() {

    }


    @Override
    public void delete(int position) {
        // The position comes from the adapter, which indexes the same list, so removing by index
        // keeps both views of the data aligned.
        data.remove(position);
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // The SavePHTH body below is hand-built JSON. It takes the shop, user and company
                // values from the base activity and puts data.get(0) as the PHTHProductModels
                // entry, so at least one row is required.
                if (data.size() != 0){
                    //保存退货单
                    retrofitUtil.getHttpBean(new ProgressSubscriber<AddReturnBean>(new SubscriberOnNextListener<AddReturnBean>() {
                        @Override
                        public void onNext(final AddReturnBean addReturnBean) {
                            // Only code "0" continues to the visit link. Any other code ends the
                            // flow without a message.
                            if (addReturnBean.getCode().equals("0")) {
                                //跟拜访绑定
                                retrofitUtil.getHttpBean(new ProgressSubscriber<SaveVisitPhthBean>(new SubscriberOnNextListener<SaveVisitPhthBean>() {
                                    @Override
                                    public void onNext(SaveVisitPhthBean saveVisitPhthBean) {
                                        // isIsError being false means the visit link was stored;
                                        // otherwise the server's message is shown.
                                        if (! saveVisitPhthBean.isIsError()){
                                            Toast.makeText(ReturnSalesAddActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                            //成功后进入编辑页面
                                            Intent intent = new Intent(ReturnSalesAddActivity.this,ReturnSalesUpdateActivity.class);
                                            // The new order's ID is read from the first row of the
                                            // SavePHTH result, the same value sent as PhthID in
                                            // the linking request.
                                            intent.putExtra("ID",addReturnBean.getResult().getRows().get(0).getID());
                                            intent.putExtra("LogicsName",logicsName);
                                            intent.putExtra("Code",code);
                                            startActivity(intent);
                                            // Finishing here means pressing back from the update
                                            // screen does not return to this add form.
                                            finish();
                                        }else {
                                            Toast.makeText(ReturnSalesAddActivity.this, saveVisitPhthBean.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        // A failure of the linking request only shows a toast. The
                                        // order created by the first request stays saved.
                                        Toast.makeText(ReturnSalesAddActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                }, ReturnSalesAddActivity.this,true), "StoreBusiness.Service.SaveShopVisitPhth", "{VisitID:\"" +mVisitID + "\",PhthID:\"" + addReturnBean.getResult().getRows().get(0).getID() + "\",StoreCode:\"" +mStoreCode+"\",LogicID:" +logicsID+ "}", SaveVisitPhthBean.class);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            // Errors from SavePHTH are shown as a toast, and the linking request
                            // is never sent.
                            Toast.makeText(ReturnSalesAddActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }, this, true), "HDStoreApp.Service.SavePHTH", "{" +
                            "\"\": {\"ShopCode\":\"" + mStoreCode + "\",\"FileUser\":\"" +mUserID + "\",\"LogicsName\":\"" + logicsName + "\",\"Creator\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"LogicsID\":\"" + logicsID + "\",\"CreatorIP\":\"\",\"opFlag\":\"1\",\"PHTHProductModels\":[{\"ProductCode\":\"" + data.get(0).getProductCode() + "\",\"CODE2\":\"" + data.get(0).getCode2() + "\",\"ProductName\":\"" + data.get(0).getProductName() + "\",\"SPEC\":\"" + data.get(0).getSpec() + "\",\"DistributionUnit\":\"" + data.get(0).getAlcqty() + "\",\"Qty\":" + data.get(0).getNumber()+",\"Price\":" +data.get(0).getPrice()+ ",\"SORT\":\"" + data.get(0).getSORT() + "\",\"Note\":\"" + data.get(0).getNote() + "\"}]}}", AddReturnBean.class);
                }else {
                    // Reached when every row has been deleted through the adapter.
                    Toast.makeText(this,"单据内容不能为空",Toast.LENGTH_SHORT  ).show();
                }
                break;
        }
    }

    /**
     * Multiplies price by quantity in BigDecimal and returns the product rounded half-up to two
     * decimals. The quantity goes through String.valueOf, so a value such as 12 becomes "12.0" and
     * is parsed exactly. The price is converted from its binary double value. The product is
     * turned back into a double before rounding.
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue){

        String goodsValue2String = String.valueOf(goodsValue);
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        double goodsMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();

        LogUtils.d("lcxc", "calculatieMultBigDecimal: " +goodsMultSumPirce);

        // Half-up rounding keeps two decimals. For example, 10.125, which a double holds exactly,
        // becomes 10.13, while 42.0 stays 42.0.
        double  itemMultSumPirce = new BigDecimal(goodsMultSumPirce).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return itemMultSumPirce;
    }
}
