/*
 * Edits an existing return bill: it loads the bill's product rows from the server into the shared
 * data list, puts the product passed in the arguments first if no row has its code, and shows the
 * list through ReturnSalesAdapter. Save serialises all of data into one update request, then
 * reloads and links the bill to the visit. The adapter calls delete(), which removes one row (on
 * the server when it has a real ID), or, for the last row, deletes the whole bill after
 * confirmation and leaves the screen. onCreate must fill the argument fields before onCreateView
 * binds the views, and initView must run before initData.
 */
package com.quavitia.frame.dept.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReturnSalesUpdateFragment extends BaseFragment implements ReturnSalesAdapter.DeleteListener {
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
    private ReturnSalesAdapter adapter;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    /**
     * Bill ID; it is sent as ID when loading, saving and deleting the whole bill, and as OrderId
     * in every saved row.
     */
    private String id;
    private String code;
    private String code2;
    private String logicsName;
    private int alcqty;
    private double price;
    private int logicsID;
    private String name;
    /**
     * Stock text holding a decimal point; its integer part, for example 3 from "3.000", becomes
     * the quantity of a prepended row.
     */
    private String inv;
    private String spec;
    private String sort;
    /**
     * One list is the adapter's source, the save payload and the target of delete(), so every
     * change to it is followed by setData and notifyDataSetChanged.
     */
    private List<ReturnProductBean> data = new ArrayList<>();
    /**
     * Bill number taken from the first loaded row and sent back as Num on save; it stays null
     * until a load returns at least one row.
     */
    private String num;

    /**
     * Opens the bill together with a product to add; ALCQTY, price and INV feed the row that
     * initData prepends when the bill does not already hold this Code.
     */
    public static ReturnSalesUpdateFragment newInstance(String ID, String Code,String Code2, String Name, String INV,
                                                        int ALCQTY,double price, String SORT,String SPEC, int LogicsID, String LogicsName) {
        Bundle args = new Bundle();
        args.putString("ID", ID);
        args.putString("Code", Code);
        args.putString("Code2", Code2);
        args.putString("Name", Name);
        args.putString("INV", INV);
        args.putInt("ALCQTY", ALCQTY);
        args.putDouble("price", price);
        args.putString("SORT", SORT);
        args.putString("SPEC",SPEC);
        args.putInt("LogicsID", LogicsID);
        args.putString("LogicsName", LogicsName);
        ReturnSalesUpdateFragment fragment = new ReturnSalesUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sets only ID, LogicsName and Code, so onCreate reads the other strings as null and the
     * numbers as 0; with inv null, any prepended row gets quantity 0 and amount 0.00.
     */
    public static ReturnSalesUpdateFragment newInstance(String ID, String LogicsName,String Code) {
        Bundle args = new Bundle();
        args.putString("ID", ID);
        args.putString("LogicsName", LogicsName);
        args.putString("Code", Code);
        ReturnSalesUpdateFragment fragment = new ReturnSalesUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, null or 0.
        if (getArguments() != null) {
            id = getArguments().getString("ID");
            code = getArguments().getString("Code");
            code2 = getArguments().getString("Code2");
            name = getArguments().getString("Name");
            logicsName = getArguments().getString("LogicsName");
            inv = getArguments().getString("INV");
            spec = getArguments().getString("SPEC");
            sort = getArguments().getString("SORT");
            alcqty = getArguments().getInt("ALCQTY", 0);
            logicsID = getArguments().getInt("LogicsID", 0);
            price = getArguments().getDouble("price", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_sales_update, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "配货退货单-修改");
        // Binding has to come before initView and initData, which read mRlv, mTvLogistic, mTvOdd
        // and mTvTime.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Passing this as the DeleteListener routes the adapter's row deletions to delete().
        adapter = new ReturnSalesAdapter(getContext(), this);
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlv.setAdapter(adapter);
        mTvLogistic.setText("物流:" + logicsName);
    }

    private void initData() {

        // Requests page 1 with page size 200 of the bill's rows, sorted by CreateDate descending
        // and filtered by store code and bill ID.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ReturnDetailBean>() {
            @Override
            public void onNext(ReturnDetailBean returnDetailBean) {
                // Only code "0" is treated as success; any other code shows the server's message
                // and leaves data as it was.
                if (returnDetailBean.getCode().equals("0")) {
                    // Clearing first lets initData run again after a save without duplicating
                    // rows.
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
                    // The emptiness check keeps get(0) from running on an empty result.
                    if (!returnDetailBean.getResult().getRows().isEmpty()) {
                        num = returnDetailBean.getResult().getRows().get(0).getNum();
                    }
                    // flag becomes true when any loaded row has the product code passed in, so
                    // that product is never added a second time.
                    boolean flag = false;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getProductCode().equals(code)) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        // The new row goes to index 0 so it appears at the top. Without inv it
                        // gets quantity 0 and amount 0.00; otherwise the quantity is the integer
                        // part of inv, and the amount is price times that quantity rounded to two
                        // places, for example price 2.5 and inv "3.000" give 3 and 7.5.
                        if (inv == null) {
                            data.add(0, new ReturnProductBean("00000000-0000-0000-0000-000000000000", code,code2, name, alcqty, 0, price, 0.00, sort,"",spec));
                        } else {
                            data.add(0, new ReturnProductBean("00000000-0000-0000-0000-000000000000",
                                    code,code2, name, alcqty, Integer.valueOf(inv.substring(0, inv.indexOf("."))), price,
                                    calculatieMultBigDecimal(price, Integer.valueOf(inv.substring(0, inv.indexOf(".")))), sort,"",spec));
                        }
                    }
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();

                    // When the result has no rows, num keeps its previous value.
                    mTvOdd.setText("单号:" + num);
                    if (!returnDetailBean.getResult().getRows().isEmpty()) {
                        String applyTime = returnDetailBean.getResult().getRows().get(0).getApplyTime();
                        // Cuts off everything from the first dot and replaces "T" with a space, so
                        // a value like "dateThh:mm:ss.fff" is shown as "date hh:mm:ss".
                        mTvTime.setText("填单时间:" + (applyTime.contains(".") ? applyTime.substring(0, applyTime.indexOf(".")) : applyTime).replace("T", " "));
                    }
                } else {
                    Toast.makeText(getContext(), returnDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, getContext(), true), "HDStoreApp.Service.QueryBillGoodsPHTHDtl", "{\"\": {\"sortname\":\"CreateDate\",\"sortorder\":\"DESC\",\"page\":1,\"pagesize\":200,\"ShopCode\":\"" + mStoreCode + "\",\"ID\":\"" + id + "\"}}", ReturnDetailBean.class);
    }

    /**
     * Both click targets share this handler; the switch on the view ID picks the action.
     */
    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_save:
                // Builds the items of a JSON array, one object per row of data in list order, with
                // no comma after the last one; two rows give "{...},{...}". Each object carries
                // the bill ID as OrderId and a Status of 0.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    // The two branches differ only in the trailing comma.
                    if (i == data.size() - 1) {
                        stringBuilder.append("{\"ProductCode\":\"").append(data.get(i).getProductCode()).append("\",\"ID\":\"")
                                .append(data.get(i).getID()).append("\",\"OrderId\":\"").append(id).append("\",\"Status\":\"")
                                .append(0).append("\",\"CODE2\":\"").append(data.get(i).getCode2()).append("\",\"ProductName\":\"")
                                .append(data.get(i).getProductName()).append("\",\"SPEC\":\"").append(data.get(i).getSpec()).append("\",\"DistributionUnit\":")
                                .append(data.get(i).getAlcqty()).append(",\"Qty\":").append(data.get(i).getNumber()).append(",\"Price\":")
                                .append(data.get(i).getPrice()).append(",\"SORT\":\"").append(data.get(i).getSORT()).append("\",\"Note\":\"")
                                .append(data.get(i).getNote()).append("\"}");
                    } else {
                        stringBuilder.append("{\"ProductCode\":\"").append(data.get(i).getProductCode()).append("\",\"ID\":\"")
                                .append(data.get(i).getID()).append("\",\"OrderId\":\"").append(id).append("\",\"Status\":\"")
                                .append(0).append("\",\"CODE2\":\"").append(data.get(i).getCode2()).append("\",\"ProductName\":\"")
                                .append(data.get(i).getProductName()).append("\",\"SPEC\":\"").append(data.get(i).getSpec()).append("\",\"DistributionUnit\":")
                                .append(data.get(i).getAlcqty()).append(",\"Qty\":").append(data.get(i).getNumber()).append(",\"Price\":")
                                .append(data.get(i).getPrice()).append(",\"SORT\":\"").append(data.get(i).getSORT()).append("\",\"Note\":\"")
                                .append(data.get(i).getNote()).append("\"},");
                    }
                }
                // Sends the whole bill with opFlag "2" and every current row in PHTHProductModels,
                // so the request carries the list exactly as it stands, including rows added
                // locally.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<UpdateReturnBean>() {
                    @Override
                    public void onNext(UpdateReturnBean updateReturnBean) {
                        // A null response is turned into an APIException instead of failing on
                        // getCode().
                        if (updateReturnBean ==null) {
                            throw new APIException("", "接口异常");
                        }
                        if (updateReturnBean.getCode().equals("0")) {
                            Toast.makeText(getContext(), updateReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                            // Reloads the rows from the server so the list shows what was saved;
                            // the follow-up request below starts without waiting for that reload.
                            initData();
                            // After a successful save, links the bill to the current visit through
                            // the store code and logistics ID. Its result only produces a toast.
                            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SaveVisitPhthBean>() {
                                @Override
                                public void onNext(SaveVisitPhthBean saveVisitPhthBean) {
                                    // isIsError false means success and shows a fixed message;
                                    // otherwise the server's message is shown.
                                    if (!saveVisitPhthBean.isIsError()) {
                                        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(),saveVisitPhthBean.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            }, getContext(),false), "StoreBusiness.Service.SaveShopVisitPhth", "{VisitID:\"" + mVisitID + "\",PhthID:\"" + id + "\",StoreCode:\"" + mStoreCode + "\",LogicID:" + logicsID + "}", SaveVisitPhthBean.class);
                        } else {
                            // A failed save changes nothing locally, and the visit link is not
                            // attempted.
                            Toast.makeText(getContext(), updateReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "HDStoreApp.Service.SavePHTH", "{\"\": {\"ShopCode\":\"" + mStoreCode + "\",\"ID\":\"" + id + "\",\"Num\":\"" + num + "\",\"FileUser\":\"" + mUserID + "\",\"LogicsName\":\"" + logicsName + "\",\"Creator\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"LogicsID\":\"" + logicsID + "\",\"CreatorIP\":\"127.0.0.1\",\"opFlag\":\"2\",\"PHTHProductModels\":[" + stringBuilder.toString() + "]}}", UpdateReturnBean.class);
                break;
        }
    }

    /**
     * Multiplies price by quantity with BigDecimal, converts the product to double, then rounds it
     * half-up to two decimals. For example, 0.125 and 3 give 0.375, which rounds to 0.38.
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        // The quantity goes through its string form, for example "3.0", so BigDecimal gets that
        // decimal text; the price is passed to the double constructor directly.
        String goodsValue2String = String.valueOf(goodsValue);
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();

        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + itemMultSumPirce);
        // ROUND_HALF_UP rounds a 5 in the third decimal away from zero, which is how 0.375 becomes
        // 0.38.
        double roundedPrice = new BigDecimal(itemMultSumPirce).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return roundedPrice;
    }

    @Override
    public void delete(int position) {
        if (data.size() > 1) {
            // rows with the empty GUID exist only locally and need no server call
            if(!(data.get(position).getID().equals("00000000-0000-0000-0000-000000000000"))){
                // The row ID is sent as a JSON string nested inside the outer JSON object, hence
                // the escaped quotes. The row is removed locally only when the server answers code
                // "0"; any other code leaves the list as it is, without a message.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<DeleteReturnDetailBean>() {
                    @Override
                    public void onNext(DeleteReturnDetailBean deleteReturnBean) {
                        if (deleteReturnBean.getCode().equals("0")) {
                            // The position captured when delete was called is used, so the list
                            // must not have changed while the request was in flight.
                            data.remove(position);
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "HDStoreApp.Service.DelPHTHRecord", "{\"\": \"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"Id\\\":\\\"" + data.get(position).getID() + "\\\"}\"}", DeleteReturnDetailBean.class);
            }else{
                // Such a row is removed at once, and the list is refreshed just as after a server
                // deletion.
                data.remove(position);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }

        } else {
            // Deleting the only row asks for confirmation first, because the bill is then void;
            // confirming sends DelPHTH for the whole bill ID.
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("此条数据是最后一条数据，删除后此单据将作废，确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<DeleteReturnBean>() {
                        @Override
                        public void onNext(DeleteReturnBean deleteReturnBean) {
                            // Comparing from the literal also treats a null code as failure.
                            if ("0".equals(deleteReturnBean.getCode())) {
                                Toast.makeText(getContext(), deleteReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // After the bill is deleted, the visit's relation for this store
                                // is removed, and the screen is left whether that call succeeds,
                                // reports an error or fails.
                                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<DelRelation>() {
                                    @Override
                                    public void onNext(DelRelation delRelation) {
                                        // Both branches show the server's message, so the error
                                        // flag does not change what the user sees.
                                        if (!delRelation.isIsError()) {
                                            Toast.makeText(getContext(), delRelation.getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), delRelation.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        getFragmentManager().popBackStack();
                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        getFragmentManager().popBackStack();
                                    }
                                }, getContext(), true), "StoreBusiness.Service.DelRelation", "{VisitID:\"" + mVisitID + "\",StoreCode:\"" + mStoreCode + "\"}", DelRelation.class);
                            } else {
                                // When the bill deletion fails, the message is shown and the
                                // screen stays open with the row still listed.
                                Toast.makeText(getContext(), deleteReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }, getContext(), true), "HDStoreApp.Service.DelPHTH", "{\"\": \"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ID\\\":\\\"" + id + "\\\"}\"}", DeleteReturnBean.class);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                // Cancelling does nothing more; the AlertDialog button closes the dialog by
                // itself.
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
        }
    }
}
