/*
 * Shows one product's details for the current store and submits the user's changes to its lower
 * and upper stock limits, price, stock and order quantity. newInstance puts the product bean and a
 * view-only flag into the arguments, and onCreate reads the bean back. onCreateView then binds the
 * views, fills them in initData, starts four independent lookups that fill inventory, 90-day
 * sales, reported count and abnormal status, and wires the steppers in initListener. Submitting
 * posts the edited fields, and only after that succeeds does it record old and new values in a
 * second request.
 */
package com.quavitia.frame.dept.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalProductGetBean;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.GetAdjustProductBean;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.OneKeyBean;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SavePersonBean;
import com.quavitia.frame.dept.bean.ThreeMonthSaleOutBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.LogUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ReMainDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 报货详情fragment
 */

public class BaoHuoDetailFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.find_back_baohuo_detail)
    FrameLayout mFindBack;
    @Bind(R.id.tv_mendian_baohuo_detail)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_detail)
    TextView mTvChaxun;
    @Bind(R.id.tv_ProductName_baohuo_detail)
    TextView mTvProductName;
    @Bind(R.id.iv_baohuo_detail)
    ImageView mIvBaohuoDetail;
    @Bind(R.id.iv_isoperate_baohuo_detail)
    ImageView mIvIsoperate;
    @Bind(R.id.tv_shopSalePrice_baohuo_detail)
    TextView mTvShopSalePrice;
    @Bind(R.id.tv_NowGrantPrice_baohuo_detail)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_ProductCode_baohuo_detail)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode_baohuo_detail)
    TextView mTvBarcode;
    @Bind(R.id.tv_Abnormal)
    TextView mTvAbnormal;
    @Bind(R.id.tv_MUnit_baohuo_detail)
    TextView mTvMUnit;
    @Bind(R.id.tv_PickingUnits_baohuo_detail)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_SurroundDailSales_baohuo_detail)
    TextView mTvSurroundDailSales;
    @Bind(R.id.tv_downlimit_baohuo_detail)
    TextView mTvDownlimit;
    @Bind(R.id.tv_uplimit_detail)
    TextView mTvUplimitDetail;
    @Bind(R.id.tv_SingleStoreSales_baohuo_detail)
    TextView mTvSingleStoreSales;
    @Bind(R.id.tv_Inventory_baohuo_detail)
    TextView mTvInventory;
    @Bind(R.id.tv_SurroundSalePrice_baohuo_detail)
    TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_MonthlySales_baohuo_detail)
    TextView mTvMonthlySales;
    @Bind(R.id.tv_FailureRemarks_baohuo_detail)
    TextView mTvFailureRemarks;
    @Bind(R.id.tv_BaoHuoNum_baohuo_detail)
    TextView mTvBaoHuoNum;
    /**
     * Each adjustment row is a minus view, an EditText and a plus view. The listener methods below
     * attach to these fields and rewrite the EditText text directly.
     */
    @Bind(R.id.bhsl_jian_baohuo_detail)
    TextView mBhslJian;
    @Bind(R.id.bhsl_value_baohuo_detail)
    EditText mBhslValue;
    @Bind(R.id.bhsl_jia_baohuo_detail)
    TextView mBhslJia;
    @Bind(R.id.tzxx_jian_baohuo_detail)
    TextView mTzxxJian;
    @Bind(R.id.tzxx_value_baohuo_detail)
    EditText mTzxxValue;
    @Bind(R.id.tzxx_jia_baohuo_detail)
    TextView mTzxxJia;
    @Bind(R.id.tzsx_jian_baohuo_detail)
    TextView mTzsxJian;
    @Bind(R.id.tzsx_value_baohuo_detail)
    EditText mTzsxValue;
    @Bind(R.id.tzsx_jia_baohuo_detail)
    TextView mTzsxJia;
    @Bind(R.id.tzjg_jian_baohuo_detail)
    TextView mTzjgJian;
    @Bind(R.id.tzjg_value_baohuo_detail)
    EditText mTzjgValue;
    @Bind(R.id.tzjg_jia_baohuo_detail)
    TextView mTzjgJia;
    @Bind(R.id.tzkc_jian_baohuo_detail)
    TextView mTzkcJian;
    @Bind(R.id.tzkc_value_baohuo_detail)
    EditText mTzkcValue;
    @Bind(R.id.tzkc_jia_baohuo_detail)
    TextView mTzkcJia;
    @Bind(R.id.btn_tijiao_baohuo_detali)
    Button mBtnTijiao;
    @Bind(R.id.tv_SalesSpecification_baohuo_detail)
    TextView mTvSalesSpecificationBaohuoDetail;//包装规格
    @Bind(R.id.tv_COLDCHAINTYPE_baohuo_detail)
    TextView mTvCOLDCHAINTYPEBaohuoDetail;//配送方式
    @Bind(R.id.tv_ValidPeriod_baohuo_detail)
    TextView mTvValidPeriodBaohuoDetail;//保质期
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.LinearLayout_integral_baohuo_detail)
    LinearLayout mLinearLayoutIntegral;
    @Bind(R.id.tv_BaoHuoNum_integral_baohuo_detail)
    TextView mTvBaoHuoNumIntegral;
    @Bind(R.id.bhsl_jian_integral_baohuo_detail)
    TextView mBhslJianIntegral;
    @Bind(R.id.bhsl_value_integral_baohuo_detail)
    EditText mBhslValueIntegral;
    @Bind(R.id.bhsl_jia_integral_baohuo_detail)
    TextView mBhslJiaIntegral;
    @Bind(R.id.btn_tijiao_integral_baohuo_detali)
    Button mBtnTijiaoIntegral;
    @Bind(R.id.tv_threemonth_sale)
    TextView mTvThreemonthSale;
    @Bind(R.id.tv_threemonth_out)
    TextView mTvThreemonthOut;
    @Bind(R.id.tv_01_baohuo_detail)
    TextView mTv01BaohuoDetail;
    @Bind(R.id.ll_01_baohuo_detail)
    LinearLayout mLl01BaohuoDetail;
    @Bind(R.id.tv_02_baohuo_detail)
    TextView mTv02BaohuoDetail;
    @Bind(R.id.ll_02_baohuo_detail)
    LinearLayout mLl02BaohuoDetail;
    @Bind(R.id.tv_02_baohuo_deta)
    TextView mTv02BaohuoDeta;
    @Bind(R.id.ll_02_baohuo_detail2)
    LinearLayout mLl02BaohuoDetail2;
    @Bind(R.id.tv_02_baohuo_deta1)
    TextView mTv02BaohuoDeta1;
    @Bind(R.id.sp_reason)
    Spinner mSpReason;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_tishi)
    ImageView ivTishi;
    @Bind(R.id.ll_sendBaoHuo)
    LinearLayout mLlSendBaoHuo;
    /**
     * The product shown on this screen, taken from the arguments in onCreate. initData, showImage,
     * onClick and setOneKeyAdjust all read it, so it must be set before onCreateView runs.
     */
    private GetAdjustProductBean.ResultBean mDataBean;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field because Picasso holds a Target only weakly. Without a strong reference, the
     * callback could be collected before the bitmap arrives, and the dialog would never be
     * dismissed.
     */
    private Target mTarget;
    /**
     * Step size for the bhsl and tzsx steppers, copied from the bean once in initData. The bhsl
     * stepper divides by it.
     */
    private int mPickingUnits;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list for the reason spinner. The adapter is built around this same list, so items
     * added after the adapter exists still show up.
     */
    private List<String> allItems = new ArrayList<>();
    /**
     * Text of the selected reason spinner item. It is "" while the blank first item is selected,
     * and setOneKeyAdjust refuses to submit a non-empty quantity while it is "".
     */
    private String reason = "";
    /**
     * Stock quantity from the BatchQueryInvs response, sent as OldStock. It stays "" until that
     * response arrives and can become null if the row carries no quantity, which is why the submit
     * body maps null back to "".
     */
    private String stock = "";

    private boolean isLook = false;//是否可查看且不可提交

    /**
     * @param dataBean 商品详情
     * @param isLook   是否可查看且不可提交
     */
    public static BaoHuoDetailFragment newInstance(GetAdjustProductBean.ResultBean dataBean,
                                                   boolean isLook) {
        // These two keys must match the ones read in onCreate and initData. The bean is stored as
        // Serializable, so GetAdjustProductBean.ResultBean must stay serializable for the fragment
        // to be recreated from its arguments.
        Bundle args = new Bundle();
        args.putSerializable("GetProductByCodeBean", dataBean);
        args.putBoolean("isLook", isLook);
        BaoHuoDetailFragment fragment = new BaoHuoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initData and initListener because both use the bound fields. A
        // user-operation log entry is written every time the view is created, which includes
        // returning to this fragment from the back stack.
        View view = inflater.inflate(R.layout.fragment_bao_huo_detail, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "商品详情");
        ButterKnife.bind(this, view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mDataBean is already set when initData reads it.
        if (getArguments() != null) {
            mDataBean = (GetAdjustProductBean.ResultBean)
                    getArguments().getSerializable("GetProductByCodeBean");
        }
    }

    private void initData() {
        // The view-only flag is read here rather than in onCreate. When it is true, the container
        // bound to ll_sendBaoHuo is removed from the layout with GONE.
        if (getArguments() != null) {
            isLook = getArguments().getBoolean("isLook");
            if (isLook) {
                mLlSendBaoHuo.setVisibility(View.GONE);
            }
        }
        mTvMendian.setText(mStoreCode);
        // Two tags on the upper-limit field drive its plus button. baohuo_detail_edit records
        // whether the lower limit changed since the last plus, and baohuo_detail_value holds the
        // text the stepper last wrote. The plus handler casts the edit tag to boolean, so it must
        // be set here, before any click is possible.
        mTzsxValue.setTag(R.id.baohuo_detail_edit, false);
        mTzsxValue.setTag(R.id.baohuo_detail_value, "");
        // The list is still empty when the adapter is created. The three items added next appear
        // because the adapter shares the list and setAdapter runs only after they are added.
        adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, allItems);
        // Position 0 is a blank entry meaning no reason chosen. Selecting it sets reason back to
        // "", which keeps a non-empty quantity from being submitted.
        allItems.add("");
        allItems.add("疑似外购");
        allItems.add("空缺货");
        mSpReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                BaoHuoDetailFragment.this.reason = allItems.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // These use INVISIBLE rather than GONE, so the layout keeps their space. bhslListener
        // shows them while the quantity field has text.
        mSpReason.setVisibility(View.INVISIBLE);
        mTvReason.setVisibility(View.INVISIBLE);
        mLl02BaohuoDetail2.setVisibility(View.INVISIBLE);
        mPickingUnits = mDataBean.getPickingUnits();
        setView(mDataBean);
        mSpReason.setAdapter(adapter);
        // The next four requests are started without waiting for each other. Each one fills its
        // own views when it returns, so they can finish in any order.
        getStock(mDataBean.getGID());
        get90sale(mDataBean.getProductCode());
        getReportNum(mDataBean.getProductCode());
        abnormalProductGet();
    }

    private void getGoodsIsKBH(String bar) {
        SubscriberOnNextListener<GetAdjustProductBean> subscriberOnNextListener = new
                SubscriberOnNextListener<GetAdjustProductBean>() {
                    @Override
                    public void onNext(GetAdjustProductBean s) {

                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
        String tbBiz = "{storecode:\"" + mStoreCode + "\"," +
                "barcode:\"" + bar + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(),
                true), "HDStoreApp.Service.GetGoodsIsKBH", tbBiz, GetAdjustProductBean.class);

    }

    /**
     * Shows the distinct abnormal classes the server reports for this product in this store, in
     * red, or a placeholder in dark grey when there are none.
     */
    private void abnormalProductGet() {
        SubscriberOnNextListener<AbnormalProductGetBean> subscriberOnNextListener = new
                SubscriberOnNextListener<AbnormalProductGetBean>() {

                    @Override
                    public void onNext(AbnormalProductGetBean s) {
                        if (s != null) {
                            AbnormalProductGetBean.DataBean data = s.getData();
                            if (data != null) {
                                List<AbnormalProductGetBean.DataBean.RowsBean> rows = data.getRows
                                        ();
                                // When data or rows is null, the text and colour stay as the
                                // layout set them.
                                if (rows != null) {
                                    // Builds a comma-separated list, skipping a class whose text
                                    // already occurs anywhere in what has been built so far. For
                                    // example, rows A, B, A give "A,B,", and the trailing comma is
                                    // cut at the end.
                                    StringBuilder sb = new StringBuilder();
                                    for (AbnormalProductGetBean.DataBean.RowsBean row : rows) {
                                        if (!sb.toString().contains(row.getCLS())) {
                                            sb.append(row.getCLS()).append(",");
                                        }
                                    }
                                    // With no rows, the placeholder gets its own trailing comma so
                                    // that the same substring call can trim it. "[否]," becomes
                                    // "[否]".
                                    if (sb.length() == 0) {
                                        sb.append("[否],");
                                        mTvAbnormal.setTextColor(Color.parseColor("#333333"));
                                    } else {
                                        mTvAbnormal.setTextColor(Color.parseColor("#FF0033"));
                                    }
                                    mTvAbnormal.setText(sb.substring(0, sb.length() - 1));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };
        String tbBiz = "{" +
                "\"VisitID\":\"" + SpUtils.getString(getContext(), "VisitID", "") + "\"," +
                "\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"GDGID\":\"" + mDataBean.getGID() + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getActivity(),
                false), "StoreBusiness.Service.AbnormalProductGet", tbBiz, AbnormalProductGetBean
                .class);

    }

    /**
     * The six views registered here send their taps to this fragment's onClick switch. Each
     * stepper row gets its own anonymous listeners from the methods called below.
     */
    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mBtnTijiaoIntegral.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        ivTishi.setOnClickListener(this);
        bhslListener();
        tzxxListener();
        tzsxListener();
        tzjgListener();
        tzkcListener();
        bhslIntegralListener();
    }

    /**
     * Stock stepper: steps by 1, and an empty field counts as 0. Minus from 0 or empty clears the
     * field instead of going negative.
     */
    private void tzkcListener() {
        mTzkcJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzkcValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    // Text that is not a whole number, such as "1.5", leaves the field unchanged.
                    return;
                }
                mTzkcValue.setText(String.valueOf(value + 1));
            }
        });
        mTzkcJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String val = mTzkcValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value < 1) {
                    mTzkcValue.setText("");
                } else {
                    mTzkcValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzkcValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the caret to the end after every change, including the setText calls from
                // the buttons, so further typing appends.
                mTzkcValue.setSelection(editable.length());

            }
        });
    }

    /**
     * Price stepper in steps of 0.5, using float arithmetic. The result is written with
     * String.valueOf, so "2" becomes "2.5" and "2.5" becomes "3.0".
     */
    private void tzjgListener() {
        mTzjgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                float value = Float.valueOf(val);
                mTzjgValue.setText(String.valueOf(value + 0.5f));
            }
        });
        mTzjgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                float value = Float.valueOf(val);
                // Values at or below 0.5 clear the field instead of reaching 0. For example, "1"
                // steps to "0.5", and "0.5" clears.
                if (value <= 0.5f) {
                    mTzjgValue.setText("");
                } else {
                    mTzjgValue.setText(String.valueOf(value - 0.5f));
                }
            }
        });
        mTzjgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzjgValue.setSelection(editable.length());

            }
        });
    }

    /**
     * The upper-limit plus button either adds one picking unit to the current value or, right
     * after the lower limit changed, restarts from that lower limit plus one picking unit.
     */
    private void tzsxListener() {
        mTzsxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzsxValue.getText().toString();
                String tzxx = mTzxxValue.getText().toString();
                int xx;
                if ("".equals(tzxx)) {
                    xx = 0;
                } else {
                    try {
                        xx = Integer.parseInt(tzxx);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                int value;
                // The text equals the stored tag when the field was last written by this stepper,
                // or was re-recorded by a lower-limit change. A value typed in by hand differs
                // from the tag and takes the else branch.
                if (val.equals((String) mTzsxValue.getTag(R.id.baohuo_detail_value))) {
                    // The lower limit changed since the last plus, so the new value is built from
                    // it. With lower limit "4" and mPickingUnits 6, the field becomes "10"
                    // whatever it held before. Clearing the flag means the next plus adds 6 to
                    // "10".
                    if ((boolean) mTzsxValue.getTag(R.id.baohuo_detail_edit)) {
                        value = mPickingUnits + xx;
                        mTzsxValue.setTag(R.id.baohuo_detail_edit, false);
                    } else {
                        if ("".equals(val)) {
                            val = "0";
                        }
                        value = Integer.parseInt(val) + mPickingUnits;
                    }
                } else {
                    if ("".equals(val)) {
                        val = "0";
                    }
                    try {
                        value = Integer.parseInt(val) + mPickingUnits;
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                mTzsxValue.setText(String.valueOf(value));
                // The written value is recorded as the stepper's own, so the next click can tell
                // it apart from a hand-typed value.
                mTzsxValue.setTag(R.id.baohuo_detail_value, String.valueOf(value));
            }
        });
        mTzsxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzsxValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                // The minus button subtracts one picking unit and clears the field below that.
                // With mPickingUnits 6, "10" becomes "4", "6" becomes "0", and "5" clears. The tag
                // is updated too, so a following plus treats the result as its own.
                if (value < mPickingUnits) {
                    mTzsxValue.setText("");
                    mTzsxValue.setTag(R.id.baohuo_detail_value, "");
                } else {
                    value -= mPickingUnits;
                    mTzsxValue.setText(String.valueOf(value));
                    mTzsxValue.setTag(R.id.baohuo_detail_value, String.valueOf(value));
                }
            }
        });
        mTzsxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzsxValue.setSelection(editable.length());
            }
        });
    }

    /**
     * Lower-limit stepper in steps of 1, treating an empty field as 0.
     */
    private void tzxxListener() {
        mTzxxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzxxValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                mTzxxValue.setText(String.valueOf(value + 1));
            }
        });
        mTzxxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String val = mTzxxValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                // Only exactly 0 clears the field; "1" steps down to "0" first.
                if (value == 0) {
                    mTzxxValue.setText("");
                } else {
                    mTzxxValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzxxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzxxValue.setSelection(editable.length());
                // Any change to the lower limit, typed or stepped, flags the upper-limit field and
                // records its current text as the stepper's own. The next upper-limit plus click
                // therefore takes the first branch and writes mPickingUnits plus the lower limit.
                mTzsxValue.setTag(R.id.baohuo_detail_edit, true);
                mTzsxValue.setTag(R.id.baohuo_detail_value, mTzsxValue.getText().toString());
            }
        });
    }

    /**
     * The quantity stepper moves between multiples of mPickingUnits and shows a toast for text
     * that is not a whole number.
     */
    private void bhslListener() {
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getContext(), "报货数量有误");
                    return;
                }
                // Integer division drops any remainder before stepping up, so the result is always
                // the next multiple. With mPickingUnits 6, "10" gives 10/6 = 1 and then 6 * 2 =
                // "12", and "12" gives "18".
                value = value / mPickingUnits;
                mBhslValue.setText(String.valueOf(mPickingUnits * (value + 1)));
            }
        });
        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getContext(), "报货数量有误");
                    return;
                }
                // Quantities at or below one picking unit clear the field. Above it, the value
                // drops to the multiple below its own rounded-down multiple: with mPickingUnits 6,
                // "13" gives 13/6 = 2 and then 6 * 1 = "6", and "10" gives 10/6 = 1 and then "0".
                if (value <= mPickingUnits) {
                    mBhslValue.setText("");
                } else {
                    value = value / mPickingUnits;
                    mBhslValue.setText(String.valueOf(mPickingUnits * (value - 1)));
                }
            }
        });
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                BaoHuoDetailFragment.this.mBhslValue.setSelection(editable.length());
                // The reason spinner, its label and mLl02BaohuoDetail2 are visible exactly while
                // the quantity has text. This matches the rule in setOneKeyAdjust that a non-empty
                // quantity needs a reason.
                if (editable.length() > 0) {
                    mSpReason.setVisibility(View.VISIBLE);
                    mTvReason.setVisibility(View.VISIBLE);
                    mLl02BaohuoDetail2.setVisibility(View.VISIBLE);
                } else {
                    mSpReason.setVisibility(View.INVISIBLE);
                    mTvReason.setVisibility(View.INVISIBLE);
                    mLl02BaohuoDetail2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Same multiple-of-mPickingUnits stepping as bhslListener, applied to the second quantity
     * field. This one has no reason views to toggle.
     */
    private void bhslIntegralListener() {
        mBhslJiaIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                value = value / mPickingUnits;
                mBhslValueIntegral.setText(String.valueOf(mPickingUnits * (value + 1)));
            }
        });
        mBhslJianIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                if (value <= mPickingUnits) {
                    mBhslValueIntegral.setText("");
                } else {
                    value = value / mPickingUnits;
                    mBhslValueIntegral.setText(String.valueOf(mPickingUnits * (value - 1)));
                }
            }
        });
        mBhslValueIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                BaoHuoDetailFragment.this.mBhslValueIntegral.setSelection(editable.length());
            }
        });
    }

    /**
     * Shows how much has already been reported for the product. Only the first returned row is
     * read, and an error response leaves the label unchanged.
     */
    private void getReportNum(String productCode) {
        retrofitUtil.getHttpBean(new Subscriber<GetProductReportNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetProductReportNumBean getAdjustProductBean) {
                if (!getAdjustProductBean.isIsError()) {
                    mTvBaoHuoNum.setText("已报:" + getAdjustProductBean.getData().getRows().get(0).getBaoHuoNum());
                }
            }
        }, "StoreBusiness.Service.RecommendDtl_GetRecordInfo", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode
                + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"[\\\"" + productCode + "\\\"]\" }}", GetProductReportNumBean.class);
    }

    /**
     * Fills the 90-day sales and 90-day outbound labels from the first returned row. Errors are
     * ignored.
     */
    private void get90sale(String productCode) {
        retrofitUtil.getHttpBean(new Subscriber<ThreeMonthSaleOutBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ThreeMonthSaleOutBean three) {
                if (!three.isIsError()) {
                    mTvThreemonthSale.setText("90天销量:" + three.getData().getRows().get(0).getSale90());
                    mTvThreemonthOut.setText("90天出货:" + three.getData().getRows().get(0).getOut90());
                }
            }
        }, "StoreBusiness.Service.SearchSaleOut90", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode
                + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"[\\\"" + productCode + "\\\"]\" }}", ThreeMonthSaleOutBean.class);
    }

    /**
     * Looks up current stock by the product's numeric GID rather than its code.
     */
    private void getStock(int id) {

        Subscriber<BatchQueryInvs> subscriberOnNextListener = new
                Subscriber<BatchQueryInvs>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BatchQueryInvs jsondataAllBean) {
                        if (!jsondataAllBean.isIsError()) {
                            // Saved for setOneKeyAdjust, which sends it as the old stock. The
                            // label shows "" instead of "null" when the quantity is missing.
                            stock = jsondataAllBean.getData().getRows().get(0).getQty();
                            mTvInventory.setText("当前库存:" + (jsondataAllBean.getData().getRows().get(0).getQty() ==
                                    null ? "" : jsondataAllBean.getData().getRows().get(0).getQty()));
                        }
                    }
                };
        // The outer object's single value is a string containing escaped JSON with ShopCode and a
        // one-element numeric GoodList. With store S1 and GID 42, the inner text reads
        // {"ShopCode":"S1","GoodList":[42]}.
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\""
                + mStoreCode +
                "\\\",\\\"GoodList\\\":["
                + id +
                "]}\"}";
        retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs"
                , tbBiz, BatchQueryInvs.class);

    }

    /**
     * Fills the product fields that come straight from the bean. String concatenation prints a
     * null value as "null", which is why specifications and monthly sales are replaced by ""
     * first; the other fields have no such substitution.
     */
    private void setView(GetAdjustProductBean.ResultBean result) {
        mTvMendian.setText(mStoreCode);
        mTvProductCode.setText(result.getProductCode());
        mTvProductName.setText(result.getProductName() + " " + (result.getProductSpecifications()
                == null ? "" : result.getProductSpecifications()));
        // Picasso loads the thumbnail asynchronously, so the image can appear after the text
        // fields.
        Picasso.with(getContext()).load(result.getThumbnailAddress()).into(mIvBaohuoDetail);
        mTvShopSalePrice.setText("￥ " + result.getSalesPrice());
        mTvNowGrantPrice.setText("￥ " + result.getNowGrantPrice());
        mTvBarcode.setText(result.getBarcode());
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        mTvPickingUnits.setText("配货单位: " + result.getPickingUnits());
        mTvSurroundDailSales.setText("周边销量: " + result.getSurroundDailSales());
        mTvSalesSpecificationBaohuoDetail.setText("包装规格: " + result.getSalesSpecification());
        mTvSurroundSalePrice.setText("周边售价: " + result.getSurroundSalePrice());
        mTvSingleStoreSales.setText("单店销量: " + result.getSingleStoreSales());
        mTvDownlimit.setText("商品下限: " + result.getNowLimit());
        mTvUplimitDetail.setText("商品上限: " + result.getNowCeiling());
        mTvMonthlySales.setText("本店销量: " + (result.getMonthlySales() == null ? "" : result.getMonthlySales()));
        mTvCOLDCHAINTYPEBaohuoDetail.setText("配送方式: " + result.getCOLDCHAINTYPE());
        mTvValidPeriodBaohuoDetail.setText("保质期(天): " + result.getValidPeriod());
        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_baohuo_detail://返回
                getFragmentManager().popBackStack();
                break;
            case R.id.RelativeLayout://图片预览
                showImage();
                break;
            case R.id.btn_tijiao_baohuo_detali://提交
                setOneKeyAdjust();
                break;
            // The second quantity field is checked here. Empty input does nothing, and 0 shows a
            // toast. Then the limits are tested: with mPickingUnits 6, "600" fails because 600/6 =
            // 100, and with a price of 30, "102" fails because 102 * 30 = 3060.
            case R.id.btn_tijiao_integral_baohuo_detali: {
                try {
                    String value = mBhslValueIntegral.getText().toString();
                    if ("".equals(value)) {
                        break;
                    }
                    int parseInt = Integer.parseInt(value);
                    if (parseInt == 0) {
                        ToastUtil.showToast(getContext(), "报货数量不能为0");
                        break;
                    }
                    //达到100个配货单位或金额达到3000时提示报货失败
                    if ((parseInt / mDataBean.getPickingUnits() >= 100) || (parseInt * mDataBean
                            .getNowGrantPrice() >= 3000)) {
                        ToastUtil.showToast(getContext(), "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                        break;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getContext(), "积分报货数量有误");
                    e.printStackTrace();
                    break;
                }
            }
            break;
            case R.id.iv_tishi: {
                // Fetches reminder text for a fixed MenuNo and shows the first entry in a dialog.
                // An empty list shows nothing, and a server-side error shows its message as a
                // toast.
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(
                        new SubscriberOnNextListener<RemainBean>() {
                            @Override
                            public void onNext(RemainBean remainBean) {
                                if (!remainBean.isIsError()) {
                                    if (remainBean.getData().size() != 0) {
                                        ReMainDialog dialog = new ReMainDialog(getContext(), remainBean.getData().get(0).getContext());
                                        dialog.show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(String code, String message) {

                            }
                        }, getContext(), true), "StoreBusiness.Service.GetReminder",
                        " { \"CompanyCode\": \""
                                + mCompanyCode
                                + "\", \"MenuNo\": \"CDD5863E-D747-4679-ADC7-0CDF6D3990B5\"}",
                        RemainBean.class);
            }
            break;
            default:
                break;
        }

    }

    private void showImage() {
        // The progress dialog stays up until the bitmap is saved or loading fails. Each call
        // replaces mTarget and starts a new load.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Writing the PNG file happens off the main thread. The file name is the current
                // time in milliseconds, so each preview writes a new file in the app's cache
                // directory.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getContext().getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            // Passes the one saved image as both the full list and the selected
                            // list, starting at position 0.
                            ImagePreviewActivity.startPreview(true, getActivity(), images, images,
                                    1, 0);
                            // Releasing the Target after a successful save lets it be collected;
                            // on failure it stays referenced until the next showImage call.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(getContext(), "图片打开失败");
                        }
                        // The dialog is dismissed whether or not saving failed.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // When the download fails, the dialog is dismissed and no file is written.
                mProgressDialog.dismiss();
                ToastUtil.showToast(getContext(), "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(getContext()).load(mDataBean.getThumbnailAddress()).into(mTarget);
    }

    //提交上下限、价格、库存及报货数量的调整
    private void setOneKeyAdjust() {
        // A quantity without a chosen reason is rejected before any request. An empty quantity can
        // be submitted with no reason.
        if (mBhslValue.getText().length() != 0 && "".equals(reason)) {
            Toast.makeText(getContext(), "请选择报货原因", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends every adjustment field as entered. Empty fields go out as empty strings, and the
        // quantity and reason go out alongside the limits, stock and price in a one-item GoodList.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(
                new SubscriberOnNextListener<OneKeyBean>() {
                    @Override
                    public void onNext(OneKeyBean oneKeyItemBean) {
                        if (!oneKeyItemBean.isIsError()) {
                            Toast.makeText(getContext(), "调整成功", Toast.LENGTH_SHORT).show();
                            // After success, the reported count is reloaded so the label reflects
                            // the submission just made.
                            getReportNum(mDataBean.getProductCode());
                            String totalMoney = "";
                            // TotalMoney is the quantity times the bean's grant price, rounded to
                            // two decimals. With quantity "12" and a price of 3.35, it is "40.2".
                            // With no quantity it stays "".
                            if (mBhslValue.getText().length() != 0) {
                                totalMoney = String.valueOf(calculatieMultBigDecimal(Double
                                        .valueOf(mBhslValue.getText().toString()), mDataBean.getNowGrantPrice()));
                            }
                            // The follow-up record is sent only after the first request succeeds.
                            // It carries both the new values typed here and the old ones from the
                            // bean and the stock lookup. Its result is ignored, and only a
                            // transport error is shown.
                            retrofitUtil.getHttpBean(new Subscriber<SavePersonBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(SavePersonBean dataSource) {
                                }
                            }, "StoreBusiness.Service.SavePersonalHandle"
                                    , "{\n" +
                                    "                VisitID: \"" + mVisitID + "\",\n" +
                                    "                ProductCode: \"" + mDataBean.getProductCode() + "\",\n" +
                                    "                ProductName: \"" + mDataBean.getProductName() + "\",\n" +
                                    "                PicUrl: \"" + mDataBean.getThumbnailAddress() + "\",\n" +
                                    "                CompanyCode: \"" + mCompanyCode + "\",\n" +
                                    "                ALCQTY: \"" + mDataBean.getPickingUnits() + "\",\n" +
                                    "                TotalMoney: \"" + totalMoney + "\",\n" +
                                    "                WHSPRC: \"" + mDataBean
                                    .getNowGrantPrice() + "\",\n" +
                                    "                DownLimit: \"" + mTzxxValue.getText().toString() + "\",\n" +
                                    "                UpperLimit: \"" + mTzsxValue.getText().toString() + "\",\n" +
                                    "                OldDownLimit: \"" + mDataBean
                                    .getNowLimit() + "\",\n" +
                                    "                OldUpperLimit: \"" + mDataBean
                                    .getNowCeiling() + "\",\n" +
                                    "                Price: \"" + mTzjgValue.getText().toString() + "\",\n" +
                                    "                OldPrice: \"" + mDataBean
                                    .getSalesPrice() + "\",\n" +
                                    "                Stock: \"" + mTzkcValue.getText().toString() + "\",\n" +
                                    "                OldStock: \"" + (stock == null ? "" : stock) + "\",\n" +

                                    "                BaoHuoNumber: \"" + mBhslValue.getText().toString() +
                                    "\",\n" +
                                    "                BaoHuoReason: \"" + reason + "\",\n" +

                                    "                AddUser: \"" + mUserName + "\"\n            }"
                                    , SavePersonBean.class);
                        } else {
                            // A server-reported failure is shown in a dialog, and no follow-up
                            // record is sent.
                            new AlertDialog.Builder(getContext())
                                    .setTitle("提示")
                                    .setMessage(oneKeyItemBean.getMessage())
                                    .show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }, getContext(), true), "StoreBusiness.Service.ShopVisit_OneKeySubmit",
                "{\"\":{ \"ShopCode\": \"" + mStoreCode + "\", \"UserID\": \"" + mUserID + "\", " +
                        "\"UserIP\": \"0.0.0.0\", \"GoodList\": [ { \"CODE\": \"" + mDataBean.getProductCode() + "\", " +
                        "\"LOWINV\": \"" + mTzxxValue.getText().toString() + "\", \"HIGHINV\": " +
                        "\"" + mTzsxValue.getText().toString() + "\", \"INV\": \"" + mTzkcValue
                        .getText().toString() + "\", \"PRICE\": " +
                        "\"" + mTzjgValue.getText().toString() + "\", \"BaoHuoNum\": \""
                        + mBhslValue.getText().toString() + "\", \"BaoHuoReason\": \"" + reason + "\" }] }}",
                OneKeyBean.class);
    }

    /**
     * The first argument is the quantity and the second is the price. The price goes through
     * String.valueOf, so BigDecimal sees its short decimal form, such as "3.35", rather than the
     * exact binary value. The product is converted back to double and rounded half-up to two
     * places: 12 * 3.35 gives 40.20, returned as 40.2.
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        String goodsValue2String = String.valueOf(goodsValue);
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();
        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + itemMultSumPirce);
        double f1 = new BigDecimal(itemMultSumPirce).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder, so async callbacks that arrive
        // after this see null views.
        ButterKnife.unbind(this);
    }
}
