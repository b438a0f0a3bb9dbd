/*
 * Edits an existing distribution return order. onCreate binds the views, reads the order ID and
 * one product's details from the Intent, and initData loads the order lines into data, which the
 * adapter shows. The save button turns every entry of data into JSON for SavePHTH; on success it
 * reloads the lines and links the order to the visit. Row deletion comes back from the adapter
 * through the DeleteListener callback. It removes a line locally or on the server, and removing
 * the last line deletes the whole order and its visit relation and closes the screen. mStoreCode,
 * mUserID, mCompanyCode, mVisitID and retrofitUtil are inherited from BaseActivity.
 */
package com.quavitia.frame.dept.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.quavitia.frame.dept.bean.DelRelation;
import com.quavitia.frame.dept.bean.DeleteReturnBean;
import com.quavitia.frame.dept.bean.DeleteReturnDetailBean;
import com.quavitia.frame.dept.bean.ReturnDetailBean;
import com.quavitia.frame.dept.bean.ReturnProductBean;
import com.quavitia.frame.dept.bean.SaveVisitPhthBean;
import com.quavitia.frame.dept.bean.UpdateReturnBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter receives this activity as its DeleteListener, so a delete action on a row lands in
 * delete(position) with that row's index in data.
 */
public class ReturnSalesUpdateActivity extends BaseActivity implements ReturnSalesAdapter.DeleteListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.tv_logistic)
    TextView mTvLogistic;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.tv_odd)
    TextView mTvOdd;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    /**
     * Order ID from the Intent, used as the key by the line query, SavePHTH, the visit link and
     * order deletion.
     */
    private String id;
    private int logicsID;
    private String logicsName;
    /**
     * The single list shared by initData, which fills it; delete, which removes from it; and save,
     * which sends it. The adapter is handed this same list.
     */
    private List<ReturnProductBean> data = new ArrayList<>();
    private ReturnSalesAdapter adapter;
    /**
     * Order number from the first loaded row, sent back unchanged as Num on save. It is null until
     * a load returns rows.
     */
    private String num;
    /**
     * code through alcqty describe the one product passed in by the Intent. They are used only to
     * add that product as a new top row when the loaded order lacks its code.
     */
    private String code;
    private String code2;
    private String name;
    private String inv;
    private double price;
    private String spec;
    private String sort;
    private int alcqty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView uses mRlv and mTvLogistic, which are only set once the views exist.
        setContentView(R.layout.activity_return_sales_update);
        AddUserOpLogUtil.addUserOpLog(this, "配货退货单-修改");
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new ReturnSalesAdapter(this, this);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.setAdapter(adapter);
        // A missing string extra leaves its field null. Missing int and double extras fall back to
        // 0, so logicsID is then sent as 0.
        id = getIntent().getStringExtra("ID");
        code = getIntent().getStringExtra("Code");
        code2 = getIntent().getStringExtra("Code2");
        name = getIntent().getStringExtra("Name");
        logicsName = getIntent().getStringExtra("LogicsName");
        inv = getIntent().getStringExtra("INV");
        spec = getIntent().getStringExtra("SPEC");
        sort = getIntent().getStringExtra("SORT");
        alcqty = getIntent().getIntExtra("ALCQTY",0);
        logicsID = getIntent().getIntExtra("LogicsID",0);
        price = getIntent().getDoubleExtra("price",0);
        mTvLogistic.setText("物流:" + logicsName);
    }

    private void initData() {
        // Asks QueryBillGoodsPHTHDtl for the first page of up to 200 lines of this order, sorted
        // by CreateDate descending. The request object sits under an empty-string key, and the
        // response arrives in onNext as a ReturnDetailBean.
        retrofitUtil.getHttpBean(new ProgressSubscriber<ReturnDetailBean>(new SubscriberOnNextListener<ReturnDetailBean>() {
            @Override
            public void onNext(ReturnDetailBean returnDetailBean) {
                // Only code "0" counts as success. Any other code shows the server's message and
                // leaves data and the list as they were.
                if (returnDetailBean.getCode().equals("0")) {
                    // Clearing first matters because initData also runs again after a save, and it
                    // would otherwise append a second copy of every line.
                    data.clear();
                    for (int i = 0; i < returnDetailBean.getResult().getRows().size(); i++) {
                        data.add(new ReturnProductBean(returnDetailBean.getResult().getRows().get(i).getID(),
                                returnDetailBean.getResult().getRows().get(i).getProductCode(),
                                returnDetailBean.getResult().getRows().get(i).getProductBarCode(),
                                returnDetailBean.getResult().getRows().get(i).getProductName(),
                                returnDetailBean.getResult().getRows().get(i).getDistributionUnits(),
                                returnDetailBean.getResult().getRows().get(i).getAmount(),
                                returnDetailBean.getResult().getRows().get(i).getTradePrice(),
                                returnDetailBean.getResult().getRows().get(i).getJinE(),
                                returnDetailBean.getResult().getRows().get(i).getSORT(),
                                returnDetailBean.getResult().getRows().get(i).getNote(),
                                returnDetailBean.getResult().getRows().get(i).getProductSpec()));
                    }
                    // The order number and apply time come from the first row. With an empty
                    // result both are skipped and num stays null.
                    if (!returnDetailBean.getResult().getRows().isEmpty()) {
                        num = returnDetailBean.getResult().getRows().get(0).getNum();
                    }
                    boolean flag = false;
                    // Marks whether any loaded line has the same ProductCode as the Intent's
                    // product. Only that code is compared, not ID or barcode.
                    for(int i=0;i<data.size();i++){
                        if(data.get(i).getProductCode().equals(code)){
                            flag = true;
                        }
                    }
                    // the product passed in is put on top as a new row (empty GUID) if the order doesn't contain it yet
                    if(!flag){
                        // Without an INV extra, the new row gets quantity 0 and total 0.0.
                        // Otherwise, quantity and total are taken from INV.
                        if (inv == null) {
                            data.add(0,new ReturnProductBean("00000000-0000-0000-0000-000000000000", code, code2, name, alcqty, 0, price, 0.0, sort, "", spec));
                        } else {
                            // INV is cut at its first "." and the integer part becomes the
                            // quantity, and the total is price times that quantity. For example,
                            // INV "3.00" with price 0.125 gives quantity 3 and total 0.38.
                            data.add(0,new ReturnProductBean("00000000-0000-0000-0000-000000000000", code, code2, name, alcqty, Integer.valueOf(inv.substring(0, inv.indexOf("."))), price, calculatieMultBigDecimal(price, Integer.valueOf(inv.substring(0, inv.indexOf("."))))
                                    , sort, "", spec));
                        }
                    }
                    // The adapter gets the same list object, and notifyDataSetChanged redraws
                    // every row, since rows may have been both replaced and inserted.
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                    mTvOdd.setText("单号:" + num);
                    // ApplyTime is cut at its first "." and its "T" is replaced with a space. For
                    // example, "2020-01-02T08:30:00.123" becomes "2020-01-02 08:30:00". A time
                    // with no fractional part is used whole.
                    if (!returnDetailBean.getResult().getRows().isEmpty()) {
                        String applyTime = returnDetailBean.getResult().getRows().get(0).getApplyTime();
                        mTvTime.setText("填单时间:" + (applyTime.contains(".") ? applyTime.substring(0, applyTime.indexOf(".")) : applyTime).replace("T", " "));
                    }
                } else {
                    // Network or API failures land in onError below instead, and each case only
                    // shows a toast.
                    Toast.makeText(ReturnSalesUpdateActivity.this, returnDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(ReturnSalesUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, ReturnSalesUpdateActivity.this, true), "HDStoreApp.Service.QueryBillGoodsPHTHDtl", "{\"\": {\"sortname\":\"CreateDate\",\"sortorder\":\"DESC\",\"page\":1,\"pagesize\":200,\"ShopCode\":\"" + mStoreCode + "\",\"ID\":\"" + id + "\"}}", ReturnDetailBean.class);

    }


    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        // Both the @OnClick annotation and the view binder's listeners call this method, so the
        // view ID decides which action runs.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen without saving anything that was deleted or added
                // locally.
                finish();
                break;
            case R.id.btn_save:
                // Builds the PHTHProductModels array body from every entry of data, with a comma
                // after each object except the last. For example, two rows give "{...},{...}".
                // Each row carries this order's id as OrderId, Status "0", and the row's own ID.
                // The added row keeps its all-zeros ID.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    if (i == data.size() - 1) {
                        stringBuilder.append("{\"ProductCode\":\"" + data.get(i).getProductCode() + "\",\"ID\":\"" + data.get(i).getID() + "\",\"OrderId\":\"" + id + "\",\"Status\":\"" + 0 + "\",\"CODE2\":\"" + data.get(i).getCode2() + "\",\"ProductName\":\"" + data.get(i).getProductName() + "\",\"SPEC\":\"" + data.get(i).getSpec() + "\",\"DistributionUnit\":" + data.get(i).getAlcqty() + ",\"Qty\":" + data.get(i).getNumber() + ",\"Price\":" + data.get(i).getPrice() + ",\"SORT\":\"" + data.get(i).getSORT() + "\",\"Note\":\"" + data.get(i).getNote() + "\"}");
                    } else {
                        stringBuilder.append("{\"ProductCode\":\"" + data.get(i).getProductCode() + "\",\"ID\":\"" + data.get(i).getID() + "\",\"OrderId\":\"" + id + "\",\"Status\":\"" + 0 + "\",\"CODE2\":\"" + data.get(i).getCode2() + "\",\"ProductName\":\"" + data.get(i).getProductName() + "\",\"SPEC\":\"" + data.get(i).getSpec() + "\",\"DistributionUnit\":" + data.get(i).getAlcqty() + ",\"Qty\":" + data.get(i).getNumber() + ",\"Price\":" + data.get(i).getPrice() + ",\"SORT\":\"" + data.get(i).getSORT() + "\",\"Note\":\"" + data.get(i).getNote() + "\"},");
                    }
                }
                // SavePHTH sends the whole order header with opFlag "2", Num from the last load,
                // and the built line array. A null response is thrown as an APIException instead
                // of being read.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<UpdateReturnBean>() {
                                                                      @Override
                                                                      public void onNext(UpdateReturnBean updateReturnBean) {
                                                                          if(updateReturnBean==null){
                                                                              throw new APIException("","接口异常");
                                                                          }
                                                                          if (updateReturnBean.getCode().equals("0")) {
                                                                              Toast.makeText(ReturnSalesUpdateActivity.this, updateReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                              // Reloads the lines after a successful save. If the
                                                                              // server stored the added product, the reload finds
                                                                              // its code and does not add it on top again.
                                                                              initData();
                                                                              // After a successful save, SaveShopVisitPhth ties
                                                                              // this order to mVisitID, the store and the
                                                                              // logistics ID. It runs without waiting for the
                                                                              // reload and shows its own toast.
                                                                              retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SaveVisitPhthBean>() {
                                                                                  @Override
                                                                                  public void onNext(SaveVisitPhthBean saveVisitPhthBean) {
                                                                                      if (!saveVisitPhthBean.isIsError()) {
                                                                                          Toast.makeText(ReturnSalesUpdateActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                                                                      } else {
                                                                                          Toast.makeText(ReturnSalesUpdateActivity.this, saveVisitPhthBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                                                      }
                                                                                  }

                                                                                  @Override
                                                                                  public void onError(String code, String message) {
                                                                                      Toast.makeText(ReturnSalesUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                                                                                  }
                                                                              }, ReturnSalesUpdateActivity.this, false), "StoreBusiness.Service.SaveShopVisitPhth", "{VisitID:\"" + mVisitID + "\",PhthID:\"" + id + "\",StoreCode:\"" + mStoreCode + "\",LogicID:" + logicsID + "}", SaveVisitPhthBean.class);
                                                                          } else {
                                                                              Toast.makeText(ReturnSalesUpdateActivity.this, updateReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                          }

                                                                      }

                                                                      @Override
                                                                      public void onError(String code, String message) {
                                                                          Toast.makeText(ReturnSalesUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                                                                      }
                                                                  }, this, true),
                        "HDStoreApp.Service.SavePHTH",
                        "{\"\": {\"ShopCode\":\"" + mStoreCode + "\",\"ID\":\"" + id + "\",\"Num\":\"" + num + "\",\"FileUser\":\"" + mUserID + "\",\"LogicsName\":\"" + logicsName + "\",\"Creator\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"LogicsID\":\"" + logicsID + "\",\"CreatorIP\":\"127.0.0.1\",\"opFlag\":\"2\",\"PHTHProductModels\":[" + stringBuilder.toString() + "]}}",
                        UpdateReturnBean.class
                );
                break;
        }
    }

    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        // Passing the quantity through String.valueOf makes its BigDecimal hold the decimal text,
        // such as "3.0". new BigDecimal on the price keeps the exact binary value of the double
        // instead.
        String goodsValue2String = String.valueOf(goodsValue);//把double转换成String
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);//把普通的浮点类型变成大块
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);//把普通的浮点类型变成大块
        // The exact product is turned back into a double here and turned into a BigDecimal again
        // below before rounding.
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();
        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + itemMultSumPirce);
        // Rounds to two decimals with halves going up. For example, 0.125 times 3 is 0.375, which
        // becomes 0.38.
        double f1 = new BigDecimal(itemMultSumPirce).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    @Override
    public void delete(final int position) {
        // Any list with more than one line removes just that line. A single remaining line goes to
        // the confirm dialog that deletes the whole order.
        if (data.size() > 1) {
            if (!data.get(position).getID().equals("00000000-0000-0000-0000-000000000000")) {
                // A line with a server ID is deleted through DelPHTHRecord, and the local list
                // changes only on code "0". With any other code, the row stays and no message is
                // shown. Unlike the load request, this body holds the store code and line ID as an
                // escaped JSON string under the empty key.
                retrofitUtil.getHttpBean(new ProgressSubscriber<DeleteReturnDetailBean>(new SubscriberOnNextListener<DeleteReturnDetailBean>() {
                    @Override
                    public void onNext(DeleteReturnDetailBean deleteReturnBean) {
                        if (deleteReturnBean.getCode().equals("0")) {
                            data.remove(position);
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(ReturnSalesUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, ReturnSalesUpdateActivity.this, true), "HDStoreApp.Service.DelPHTHRecord", "{\"\": \"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"Id\\\":\\\"" + data.get(position).getID() + "\\\"}\"}", DeleteReturnDetailBean.class);
            } else {
                // A line still carrying the all-zeros ID that initData gives the added product is
                // only removed from the local list, with no request.
                data.remove(position);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Asks for confirmation before deleting the last line, because that deletes the whole
            // order. Cancel does nothing and keeps the line.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("此条数据是最后一条数据，删除后此单据将作废，确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // DelPHTH deletes the whole order by id. On code "0" it then calls
                            // DelRelation to drop the visit's relation. On failure the toast shows
                            // and the screen stays open.
                            retrofitUtil.getHttpBean(new ProgressSubscriber<DeleteReturnBean>(new SubscriberOnNextListener<DeleteReturnBean>() {
                                @Override
                                public void onNext(DeleteReturnBean deleteReturnBean) {
                                    if ("0".equals(deleteReturnBean.getCode())) {
                                        Toast.makeText(ReturnSalesUpdateActivity.this, deleteReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<DelRelation>() {
                                            @Override
                                            public void onNext(DelRelation delRelation) {
                                                // Both branches show the server's message. The
                                                // screen then closes in every outcome of
                                                // DelRelation, including onError, since the order is
                                                // already gone.
                                                if (!delRelation.isIsError()) {
                                                    Toast.makeText(ReturnSalesUpdateActivity.this, delRelation.getMessage(), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(ReturnSalesUpdateActivity.this, delRelation.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                                finish();
                                            }

                                            @Override
                                            public void onError(String code, String message) {
                                                finish();
                                            }
                                        }, ReturnSalesUpdateActivity.this, true), "StoreBusiness.Service.DelRelation", "{VisitID:\"" + mVisitID + "\",StoreCode:\"" + mStoreCode + "\"}", DelRelation.class);
                                    } else {
                                        Toast.makeText(ReturnSalesUpdateActivity.this, deleteReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                    Toast.makeText(ReturnSalesUpdateActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            }, ReturnSalesUpdateActivity.this, true), "HDStoreApp.Service.DelPHTH", "{\"\": \"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ID\\\":\\\"" + id + "\\\"}\"}", DeleteReturnBean.class);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
    }
}
