/*
 * Builds a one-row return order for a product and saves it with two chained service calls.
 * newInstance packs the product and logistics values into arguments, onCreate unpacks them, and
 * onCreateView binds the views before initView turns those values into a single ReturnProductBean
 * row for the adapter. Save sends that row to the return-order service. When the service answers
 * code "0", a second call links the new order ID to the current visit. If that call also succeeds,
 * this screen pops itself and opens ReturnSalesUpdateFragment for the new ID. The adapter can
 * remove the row through delete, which leaves nothing to save.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.quavitia.frame.dept.activity.MainActivity;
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

public class ReturnSalesAddFragment extends BaseFragment implements ReturnSalesAdapter.DeleteListener{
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
    private String code;
    private String code2;
    private String name;
    private int alcqty;
    private String sort;
    private String logicsName;
    private String spec;
    private int logicsID;
    private ReturnSalesAdapter adapter;
    private String inv;
    private double price;
    /**
     * Holds at most one row. initView clears it and adds exactly one, and the only other change is
     * delete removing a row.
     */
    private List<ReturnProductBean> data = new ArrayList<>();

    /**
     * Each key written here is read back under the same name in onCreate, where the two ints and
     * the price fall back to 0 when missing.
     */
    public static ReturnSalesAddFragment newInstance(String Code, String Code2, String Name ,String INV,int ALCQTY, double price, String SORT, String SPEC, int LogicsID, String LogicsName) {
        Bundle args = new Bundle();
        args.putString("Code", Code);
        args.putString("Code2", Code2);
        args.putString("Name", Name);
        args.putString("INV", INV);
        args.putInt("ALCQTY", ALCQTY);
        args.putDouble("price",price );
        args.putString("SORT", SORT);
        args.putString("SPEC", SPEC);
        args.putInt("LogicsID", LogicsID);
        args.putString("LogicsName", LogicsName);
        ReturnSalesAddFragment fragment = new ReturnSalesAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            code = getArguments().getString("Code");
            code2 = getArguments().getString("Code2");
            name = getArguments().getString("Name");
            logicsName = getArguments().getString("LogicsName");
            spec = getArguments().getString("SPEC");
            sort = getArguments().getString("SORT");
            inv = getArguments().getString("INV");
            alcqty = getArguments().getInt("ALCQTY", 0);
            logicsID = getArguments().getInt("LogicsID", 0);
            price = getArguments().getDouble("price", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_sales_add, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "配货退货单-新增");
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        adapter = new ReturnSalesAdapter(getContext(), this);
        mRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlv.setAdapter(adapter);
        mTvLogistic.setText("物流:" + logicsName);
        // Clearing before adding keeps the list at a single row if the view is rebuilt while the
        // fragment instance survives.
        data.clear();
        // With no stock text, the sixth and eighth constructor arguments are 0. Otherwise the
        // sixth is the text before the first dot, so "12.000" gives 12, and the eighth is price
        // times that count, rounded by calculatieMultBigDecimal. A price of 3.456 then gives
        // 41.47.
        if (inv == null) {
            data.add(new ReturnProductBean(null, code, code2, name, alcqty, 0, price, 0, sort, "", spec));
        } else {
            data.add(new ReturnProductBean(null, code, code2, name,alcqty,Integer.valueOf(inv.substring(0, inv.indexOf("."))), price, calculatieMultBigDecimal(price,Integer.valueOf(inv.substring(0,inv.indexOf("."))))  , sort, "", spec));
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back leaves without sending anything.
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_save:
                // Only an empty list is rejected. Because the list never holds more than one row,
                // the request body below takes every product field from data.get(0).
                if (data.size() != 0) {
                    SubscriberOnNextListener<AddReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<AddReturnBean>() {
                        @Override
                        public void onNext(final AddReturnBean addReturnBean) {
                            // Code "0" marks success. The ID of the first returned row is then
                            // used both for the visit link and for the update screen.
                            if (addReturnBean.getCode().equals("0")) {
                                //新增成功 保存拜访  update
                                SubscriberOnNextListener<SaveVisitPhthBean> subscriberOnNextListener = new SubscriberOnNextListener<SaveVisitPhthBean>() {
                                    @Override
                                    public void onNext(SaveVisitPhthBean saveVisitPhthBean) {
                                        if (!saveVisitPhthBean.isIsError()) {
                                            Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                                            // This screen is popped before the update screen is
                                            // shown, and the cast requires the host activity to be
                                            // a MainActivity.
                                            getFragmentManager().popBackStack();
                                            ((MainActivity) getActivity()).replaceFragment(ReturnSalesUpdateFragment.newInstance(addReturnBean.getResult().getRows().get(0).getID(), logicsName, code));
                                        } else {
                                            Toast.makeText(getContext(), saveVisitPhthBean.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                    }
                                };
                                // The second body links the visit ID, the new order ID, the shop
                                // code and the logistics ID, using the inherited visit and store
                                // fields.
                                retrofitUtil.getHttpBean(
                                        new ProgressSubscriber<>(subscriberOnNextListener, getContext(), true),
                                        "StoreBusiness.Service.SaveShopVisitPhth",
                                        "{VisitID:\"" + mVisitID + "\",PhthID:\"" + addReturnBean.getResult().getRows().get(0).getID() + "\",StoreCode:\"" + mStoreCode + "\",LogicID:" + logicsID + "}",
                                        SaveVisitPhthBean.class
                                );
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    };
                    // Shop, user and company values come from inherited fields, and the logistics
                    // values come from the arguments. Qty and Price are written as bare numbers
                    // and every other value as a quoted string.
                    retrofitUtil.getHttpBean(
                            new ProgressSubscriber<>(subscriberOnNextListener, getContext(),true),
                            "HDStoreApp.Service.SavePHTH",
                            "{\"\": {\"ShopCode\":\"" + mStoreCode + "\",\"FileUser\":\""+mUserID+"\",\"LogicsName\":\"" + logicsName + "\",\"Creator\":\"" + mUserID + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"LogicsID\":\"" + logicsID + "\",\"CreatorIP\":\"\",\"opFlag\":\"1\",\"PHTHProductModels\":[{\"ProductCode\":\"" + data.get(0).getProductCode() + "\",\"CODE2\":\"" + data.get(0).getCode2() + "\",\"ProductName\":\"" + data.get(0).getProductName() + "\",\"SPEC\":\"" + data.get(0).getSpec() + "\",\"DistributionUnit\":\"" + data.get(0).getAlcqty() + "\",\"Qty\":" + data.get(0).getNumber() + ",\"Price\":" + data.get(0).getPrice() + ",\"SORT\":\"" + data.get(0).getSORT() + "\",\"Note\":\"" + data.get(0).getNote() + "\"}]}}",
                            AddReturnBean.class
                    );
                } else {
                    Toast.makeText(getContext(), "单据内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void delete(int position) {
        data.remove(position);
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }
    /**
     * 两个Double数相乘 bigDecimal
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {

        // The count reaches BigDecimal through its decimal text, so 12 becomes "12.0". The product
        // is turned back into a double and then rounded half-up to two places, so 3.456 × 12 =
        // 41.472 gives 41.47.
        String goodsValue2String = String.valueOf(goodsValue);

        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);

        double itemMultSumPirce = goodsPriceDecimal.multiply(
                goodsValueDecimal).doubleValue();   //乘后的值

        LogUtils.d("lcxc","calculatieMultBigDecimal: "+itemMultSumPirce);

        double f1 = new BigDecimal(itemMultSumPirce).
                setScale(2, BigDecimal.ROUND_HALF_UP).
                doubleValue();

        return f1;
    }
}
