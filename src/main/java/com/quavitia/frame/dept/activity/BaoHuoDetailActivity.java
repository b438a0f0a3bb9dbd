/*
 * Shows one product's restocking details for the current store and lets the user change its lower
 * limit, upper limit, price and stock, and enter an order quantity, then submit all of them in one
 * request. Setup binds the views, prepares the reason spinner and searches for the product by the
 * code passed in the intent. When the search returns rows, the first row becomes mBean and its
 * picking unit becomes the step size for the quantity and upper-limit buttons; three further
 * requests then fill in stock, 90-day sales and the already-reported quantity. Store, company,
 * user and visit identifiers come from inherited fields and are spliced into every request body as
 * text. A successful submit refreshes the reported quantity and sends a second request recording
 * old and new values.
 */
package com.quavitia.frame.dept.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.BaohuoProductBean;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.GetProductReportNumBean;
import com.quavitia.frame.dept.bean.OneKeyBean;
import com.quavitia.frame.dept.bean.SavePersonBean;
import com.quavitia.frame.dept.bean.ThreeMonthSaleOutBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.LogUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BaoHuoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Service name passed to retrofitUtil.getHttpBean by netWorkData for the product search.
     */
    private static final String INTERFACE = "HDStoreApp.Service.AdjustPrice.BaoHuoProductSearch";

    /**
     * Service name used by getStock to fetch the current stock for one product GID.
     */
    public static final String INTERFACE_STOCK = "HDStoreApp.Service.BatchQueryInvs";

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
    TextView mTvSalesSpecificationBaohuoDetail;
    @Bind(R.id.tv_COLDCHAINTYPE_baohuo_detail)
    TextView mTvCOLDCHAINTYPEBaohuoDetail;
    @Bind(R.id.tv_ValidPeriod_baohuo_detail)
    TextView mTvValidPeriodBaohuoDetail;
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

    /**
     * First row of the product search; null until a search returns data, so onClick checks it
     * before the image preview and the submit.
     */
    private BaohuoProductBean.DataBean mBean;
    /**
     * Picking unit of the loaded product, used as the step for the quantity and upper-limit
     * buttons; it stays 0 until the search succeeds.
     */
    private int mPickingUnits;
    /**
     * Kept in a field because Picasso holds a Target only weakly; cleared once the preview has
     * been started.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;
    /**
     * Product code taken from the "ProductCode" intent extra; used for the first search and again
     * in onActivityResult.
     */
    private String mProductCode;

    /**
     * Spinner options backing the adapter; index 0 is an empty string meaning no reason has been
     * chosen.
     */
    private List<String> allItems = new ArrayList<String>();

    /**
     * Created in initData but attached to the spinner only after the product search succeeds.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Text of the selected spinner entry; an empty value blocks submission whenever an order
     * quantity is entered.
     */
    private String reason = "";

    /**
     * Stock quantity from the stock query, sent later as OldStock; it may be null if the server
     * returned no quantity.
     */
    private String stock = "";

    /**
     * Layout, log entry and binding run before initData, because initData and initListener use the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_detail);
        AddUserOpLogUtil.addUserOpLog(this, "商品详情");
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        // The two tags on the upper-limit field record whether the lower limit changed and the
        // upper-limit text last seen; the upper-limit plus button compares them to decide where to
        // restart.
        mTzsxValue.setTag(R.id.baohuo_detail_edit, false);
        mTzsxValue.setTag(R.id.baohuo_detail_value, "");
        mProductCode = getIntent().getStringExtra("ProductCode");
        // ArrayAdapter keeps the passed list, so the items added just below still show in the
        // spinner.
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, allItems);
        allItems.add("");
        allItems.add("疑似外购");
        allItems.add("空缺货");
        // The selected position indexes allItems directly, so choosing entry 0 resets reason to
        // the empty string.
        mSpReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                reason = allItems.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The reason controls stay hidden but keep their layout space until an order quantity is
        // typed; the quantity text watcher toggles them.
        mSpReason.setVisibility(View.INVISIBLE);
        mTvReason.setVisibility(View.INVISIBLE);
        mLl02BaohuoDetail2.setVisibility(View.INVISIBLE);
        // Starts the product search; all other data on the screen is loaded from its success
        // callback.
        netWorkData(mProductCode, "pcode");
    }

    /**
     * Each helper wires the plus and minus buttons and the text watcher for one field; the two
     * submit buttons share onClick.
     */
    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mBtnTijiaoIntegral.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        bhslListener();
        tzxxListener();
        tzsxListener();
        tzjgListener();
        tzkcListener();
        bhslIntegralListener();
    }

    /**
     * 调整库存事件监听
     */
    private void tzkcListener() {
        // Stock plus: empty text counts as 0 and text that is not an integer makes the tap do
        // nothing; for example "4" becomes "5".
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
                // Stock minus clears the field instead of showing a value below 0: "1" becomes
                // "0", and "0" becomes empty.
                if (value < 1) {
                    mTzkcValue.setText("");
                } else {
                    mTzkcValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzkcValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Moves the cursor to the end after every change, including the ones made by the
                // plus and minus buttons.
                mTzkcValue.setSelection(editable.length());
            }
        });
    }

    /**
     * 调整价格
     */
    private void tzjgListener() {
        // Price plus steps by 0.5 as a float: "2" becomes "2.5" and "2.5" becomes "3.0".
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
                // A price of 0.5 or less is cleared rather than stepped, so "0.5" becomes empty
                // instead of "0.0".
                if (value <= 0.5f) {
                    mTzjgValue.setText("");
                } else {
                    mTzjgValue.setText(String.valueOf(value - 0.5f));
                }
            }
        });
        mTzjgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzjgValue.setSelection(editable.length());
            }
        });
    }

    /**
     * 调整上限事件监听
     */
    private void tzsxListener() {
        // Upper-limit plus adds one picking unit, except right after the lower limit was edited,
        // when it restarts at lower limit plus one picking unit.
        mTzsxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mTzsxValue.getText().toString();
                int xx;
                int value;
                // The lower limit is read on every tap; empty means 0, and text that is not an
                // integer makes the tap do nothing.
                String tzxx = mTzxxValue.getText().toString();
                if ("".equals(tzxx)) {
                    xx = 0;
                } else {
                    try {
                        xx = Integer.parseInt(tzxx);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // Text equal to the stored tag means the upper limit has not been typed over since
                // it was last tracked.
                if (val.equals(mTzsxValue.getTag(R.id.baohuo_detail_value))) {
                    // After a lower-limit change the current upper value is dropped: with picking
                    // unit 6 and lower limit 10, the first tap gives 16 whatever the field held.
                    if ((boolean) mTzsxValue.getTag(R.id.baohuo_detail_edit)) {
                        value = mPickingUnits + xx;
                        // Clearing the flag makes the next tap step from the shown value, so 16
                        // then becomes 22.
                        mTzsxValue.setTag(R.id.baohuo_detail_edit, false);
                    } else {
                        if ("".equals(val)) {
                            val = "0";
                        }
                        value = Integer.parseInt(val);
                        value += mPickingUnits;
                    }
                } else {
                    // The user typed a different upper limit, so step from what they typed; for
                    // example "20" with unit 6 becomes "26".
                    if ("".equals(val)) {
                        val = "0";
                    }
                    try {
                        value = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    value += mPickingUnits;
                }
                mTzsxValue.setText(String.valueOf(value));
                // Remembers the value just shown so the next tap can tell whether the user edited
                // the field in between.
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
                // Below one picking unit the field and its tag are both cleared; with unit 6, "5"
                // becomes empty, "6" becomes "0" and "16" becomes "10".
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
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzsxValue.setSelection(editable.length());
            }
        });
    }

    /**
     * 调整下限事件监听
     */
    private void tzxxListener() {
        // Lower-limit plus adds 1; empty counts as 0 and text that is not an integer makes the tap
        // do nothing.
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
                // A lower limit of exactly 0 is cleared rather than decremented.
                if (value == 0) {
                    mTzxxValue.setText("");
                } else {
                    mTzxxValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzxxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTzxxValue.setSelection(editable.length());
                // Every lower-limit change, typed or from its buttons, raises the flag and
                // snapshots the upper text, so the next upper-limit plus restarts from the new
                // lower limit.
                mTzsxValue.setTag(R.id.baohuo_detail_edit, true);
                mTzsxValue.setTag(R.id.baohuo_detail_value, mTzsxValue.getText().toString());
            }
        });
    }

    /**
     * 报货监听
     */
    private void bhslListener() {
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                // Until a product with a non-zero picking unit is loaded, both quantity buttons do
                // nothing, which also keeps the division below from running with 0.
                if (mPickingUnits == 0) {
                    return;
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoDetailActivity.this, "报货数量有误");
                    return;
                }
                // Integer division rounds down to whole picking units before one unit is added:
                // with unit 6, "10" becomes 12 and "12" becomes 18.
                value /= mPickingUnits;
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
                if (mPickingUnits == 0) {
                    return;
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoDetailActivity.this, "报货数量有误");
                    return;
                }
                // One unit or less clears the field; above that it rounds down and removes a unit,
                // so with unit 6 both "13" and "14" become 6.
                if (value <= mPickingUnits) {
                    mBhslValue.setText("");
                } else {
                    value /= mPickingUnits;
                    mBhslValue.setText(String.valueOf(mPickingUnits * (value - 1)));
                }
            }

        });
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBhslValue.setSelection(editable.length());
                // A non-empty quantity reveals the reason spinner, its label and the extra row,
                // since setOneKeyAdjust demands a reason once a quantity is present.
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
     * 积分报货监听
     */
    private void bhslIntegralListener() {
        // Same rounding as the normal quantity, applied to the points-based field: with unit 12,
        // "30" becomes 36.
        mBhslJiaIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                value /= mPickingUnits;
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
                // One picking unit or less clears the points quantity; otherwise it rounds down to
                // whole units and removes one.
                if (value <= mPickingUnits) {
                    mBhslValueIntegral.setText("");
                } else {
                    value /= mPickingUnits;
                    mBhslValueIntegral.setText(String.valueOf(mPickingUnits * (value - 1)));
                }
            }
        });
        mBhslValueIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBhslValueIntegral.setSelection(editable.length());
            }
        });
    }

    /**
     * The body wraps an escaped JSON string under jsonRequest asking for page 1 of 20 rows sorted
     * by ProductClassID ascending, with the keyword, store and company codes inserted as text.
     */
    private void netWorkData(String seekKeyword, String type) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BaohuoProductBean>() {

            @Override
            public void onNext(BaohuoProductBean s) {
                if (!s.isIsError()) {
                    List<BaohuoProductBean.DataBean> result = s.getData();
                    // Only the first returned row is used; any further matches are ignored.
                    if (result.size() != 0) {
                        mBean = result.get(0);
                        // The picking unit is stored before the views are filled because the step
                        // buttons divide by it.
                        mPickingUnits = mBean.getPickingUnits();
                        setView(mBean);
                        // Attaching the adapter only here means the spinner offers no reasons
                        // until a product has loaded.
                        mSpReason.setAdapter(adapter);
                        // The three follow-up requests run independently; their onError bodies are
                        // empty, so a failed one just leaves its view unchanged.
                        getStock(result.get(0).getGID());
                        get90sale(result.get(0).getProductCode());
                        getReportNum(result.get(0).getProductCode());
                    } else {
                        Toast.makeText(BaoHuoDetailActivity.this, "该商品不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A server-side error is shown as its message; a transport failure goes to
                    // onError with code and message.
                    Toast.makeText(BaoHuoDetailActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String reCode, String msg) {
                ToastUtil.showToast(BaoHuoDetailActivity.this, reCode + ",  " + msg);
            }
        };
        String tbBiz = "{\"jsonRequest\":\"{\\\"Page\\\":\\\"1\\\",\\\"PageSize\\\":\\\"20\\\",\\\"SortName\\\":\\\"ProductClassID\\\",\\\"SortOrder\\\":\\\"ASC\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"KeyWord\\\":\\\"" + seekKeyword + "\\\",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<BaohuoProductBean>(subscriberOnNextListener, this, true),
                INTERFACE, tbBiz, BaohuoProductBean.class);

    }

    /**
     * 拿到已报数量
     */
    private void getReportNum(String productCode) {
        // Sends the product code as a one-item JSON array inside a string, under an empty-string
        // key; the first returned row's BaoHuoNum is shown. Also called after a successful submit
        // to refresh the figure.
        retrofitUtil.getHttpBean(new Subscriber<GetProductReportNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetProductReportNumBean getProductReportNumBean) {
                if (!getProductReportNumBean.isIsError()) {
                    mTvBaoHuoNum.setText("已报:" + getProductReportNumBean.getData().getRows().get(0).getBaoHuoNum());
                }
            }
        }, "StoreBusiness.Service.RecommendDtl_GetRecordInfo", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"[\\\"" + productCode + "\\\"]\" }}", GetProductReportNumBean.class);
    }

    /**
     * 拿到三个月销量数据
     */
    private void get90sale(String productCode) {
        // Same request shape as getReportNum; the first returned row supplies both the 90-day
        // sales and the 90-day shipped values.
        retrofitUtil.getHttpBean(new Subscriber<ThreeMonthSaleOutBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ThreeMonthSaleOutBean threeMonthSaleOutBean) {
                if (!threeMonthSaleOutBean.isIsError()) {
                    mTvThreemonthSale.setText("90天销量:" + threeMonthSaleOutBean.getData().getRows().get(0).getSale90());
                    mTvThreemonthOut.setText("90天出货:" + threeMonthSaleOutBean.getData().getRows().get(0).getOut90());
                }
            }
        }, "StoreBusiness.Service.SearchSaleOut90", "{\"\":{ \"CompanyCode\": \"" + mCompanyCode + "\", \"ShopCode\": \"" + mStoreCode + "\", \"GoodList\": \"[\\\"" + productCode + "\\\"]\" }}", ThreeMonthSaleOutBean.class);
    }

    /**
     * 拿到库存接口
     */
    private void getStock(int gid) {
        // Fills the stock label and the stock field that the submit later sends as OldStock.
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
                    // The raw quantity is kept even when null; the submit turns null into an empty
                    // string.
                    stock = batchQueryInvs.getData().getRows().get(0).getQty();
                    mTvInventory.setText("当前库存:" + (batchQueryInvs.getData().getRows().get(0).getQty() == null ? "" : batchQueryInvs.getData().getRows().get(0).getQty()));
                }
            }
        };
        // Unlike the other queries this sends the numeric GID, not the product code, as the
        // GoodList array inside the escaped string.
        String tbBiz = " {\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":[" + gid + "]}\"}";
        Log.d("kucun", "kucun: " + tbBiz);
        retrofitUtil.getHttpBean(subscriberOnNextListener,
                INTERFACE_STOCK, tbBiz, BatchQueryInvs.class);
    }


    /**
     * Only fills text and images from the loaded row; it changes no editable field, so the
     * adjustment inputs start empty.
     */
    private void setView(BaohuoProductBean.DataBean result) {
        mTvMendian.setText(mStoreCode);
        mTvProductCode.setText(result.getProductCode());
        mTvProductName.setText(result.getProductName() + " " +
                (result.getProductSpecifications() == null ? "" : result.getProductSpecifications()));
        // Picasso loads the thumbnail asynchronously into the product image view.
        Picasso.with(this)
                .load(result.getThumbnailAddress())
                .into(mIvBaohuoDetail);
        mTvShopSalePrice.setText("￥ " + String.valueOf(result.getShopSalePrice()));
        mTvNowGrantPrice.setText("￥ " + String.valueOf(result.getNowGrantPrice()));
        mTvBarcode.setText(result.getBarcode());
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        mTvPickingUnits.setText("配货单位: " + result.getPickingUnits());
        // Missing specification, surround price and monthly sales show as blank, while missing
        // surround sales shows as 0.
        mTvSurroundDailSales.setText("周边销量: " + (result.getSurroundDailSales() == null ? "0" : result.getSurroundDailSales()));
        mTvSalesSpecificationBaohuoDetail.setText("包装规格: " + result.getSalesSpecification());
        mTvSurroundSalePrice.setText("周边售价: " + (result.getSurroundSalePrice() == null ? "" : result.getSurroundSalePrice()));
        mTvSingleStoreSales.setText("单店销量: " + result.getSingleStoreSales());
        mTvDownlimit.setText("商品下限: " + result.getDownlimit());
        mTvUplimitDetail.setText("商品上限: " + result.getUplimit());
        mTvMonthlySales.setText("本店销量: " + (result.getMonthlySales() == null ? "" : result.getMonthlySales()));
        mTvCOLDCHAINTYPEBaohuoDetail.setText("配送方式: " + result.getCOLDCHAINTYPE());
        mTvValidPeriodBaohuoDetail.setText("保质期(天): " + result.getValidPeriod());
        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
        // Reads mBean rather than the parameter; the only caller passes mBean, so they are the
        // same row. Isoperate 1 shows the marker icon, any other value removes it from the layout.
        if (mBean.getIsoperate() == 1) {
            mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            mIvIsoperate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_detail:
                this.finish();
                break;
            case R.id.RelativeLayout:
                // Before a product has loaded mBean is null, so image taps and the submit button
                // are ignored.
                if (mBean != null) {
                    showImage();
                }
                break;
            case R.id.btn_tijiao_baohuo_detali:
                if (mBean != null) {
                    setOneKeyAdjust();
                }
                break;
            case R.id.btn_tijiao_integral_baohuo_detali:
                try {
                    // Empty points quantity does nothing; the checks below only show messages.
                    String value = mBhslValueIntegral.getText().toString();
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        // Rejects zero, then rejects 100 or more whole picking units or an amount
                        // of 3000 or more: with unit 6, 600 is 100 units; with price 50, 60 is an
                        // amount of 3000.
                        if (parseInt == 0) {
                            ToastUtil.showToast(this, "报货数量不能为0");
                        } else if ((parseInt / mBean.getPickingUnits() >= 100) || (parseInt * mBean.getNowGrantPrice() >= 3000.0)) {
                            // 数量或金额超出上限
                            ToastUtil.showToast(this, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that is not an integer shows an error message instead of crashing the
                    // tap.
                    ToastUtil.showToast(this, "积分报货数量有误");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, loads the thumbnail through Picasso into mTarget, writes the bitmap
     * to a cache file and opens the preview on that file; the dialog is dismissed on both success
     * and failure.
     */
    private void showImage() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the file run on a new thread, off the main thread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // The current time in milliseconds names the file, so each preview
                            // writes a new file in the cache directory.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<Image>();
                            images.add(new Image(dcimFile.getPath(), 0L));
                            ImagePreviewActivity.startPreview(true, BaoHuoDetailActivity.this, images, images, 1, 0);
                            // Dropping the target after hand-off lets it be collected; showImage
                            // creates a new one for every tap.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(BaoHuoDetailActivity.this, "图片打开失败");
                        }
                        // Runs after both the success path and the catch block, so the dialog
                        // never stays open after a load.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed download closes the dialog and shows the failure message without
                // starting the preview.
                mProgressDialog.dismiss();
                ToastUtil.showToast(BaoHuoDetailActivity.this, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // mBean is non-null here because onClick checks it before calling showImage.
        Picasso.with(this).load(mBean.getThumbnailAddress()).into(mTarget);
    }

    private void setOneKeyAdjust() {
        // Submission is allowed when no order quantity is entered, or when a reason has been
        // chosen; otherwise the user is asked to pick one.
        if ((mBhslValue.getText().length() == 0) || !("".equals(reason))) {
            // All five inputs are sent as the raw field text, so untouched fields go as empty
            // strings; UserIP is a fixed string.
            retrofitUtil.getHttpBean(new ProgressSubscriber<OneKeyBean>(new SubscriberOnNextListener<OneKeyBean>() {
                @Override
                public void onNext(OneKeyBean oneKeyBean) {
                    if (!oneKeyBean.isIsError()) {
                        Toast.makeText(BaoHuoDetailActivity.this, "调整成功", Toast.LENGTH_SHORT).show();
                        // The reported quantity is fetched again so the label reflects this
                        // submission.
                        getReportNum(mBean.getProductCode());
                        String totalMoney = "";
                        // TotalMoney is quantity times NowGrantPrice rounded to two decimals, for
                        // example 12 × 3.35 gives 40.2; it stays empty when no quantity was
                        // entered.
                        if (mBhslValue.getText().length() != 0) {
                            totalMoney = String.valueOf(calculatieMultBigDecimal(Double.valueOf(mBhslValue.getText().toString()), mBean.getNowGrantPrice()));
                        }
                        // This second request pairs every new value with its old value from mBean
                        // or stock; only its failure is reported, with the exception message.
                        retrofitUtil.getHttpBean(new Subscriber<SavePersonBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(BaoHuoDetailActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(SavePersonBean savePersonBean) {
                            }
                        }, "StoreBusiness.Service.SavePersonalHandle", "{\n" +
                                "                VisitID: \"" + mVisitID + "\",\n" +
                                "                ProductCode: \"" + mBean.getProductCode() + "\",\n" +
                                "                ProductName: \"" + mBean.getProductName() + "\",\n" +
                                "                PicUrl: \"" + mBean.getThumbnailAddress() + "\",\n" +
                                "                CompanyCode: \"" + mCompanyCode + "\",\n" +
                                "                ALCQTY: \"" + mBean.getPickingUnits() + "\",\n" +
                                "                TotalMoney: \"" + totalMoney + "\",\n" +
                                "                WHSPRC: \"" + mBean.getNowGrantPrice() + "\",\n" +
                                "                DownLimit: \"" + mTzxxValue.getText().toString() + "\",\n" +
                                "                UpperLimit: \"" + mTzsxValue.getText().toString() + "\",\n" +
                                "                OldDownLimit: \"" + mBean.getDownlimit() + "\",\n" +
                                "                OldUpperLimit: \"" + mBean.getUplimit() + "\",\n" +
                                "                Price: \"" + mTzjgValue.getText().toString() + "\",\n" +
                                "                OldPrice: \"" + mBean.getShopSalePrice() + "\",\n" +
                                "                Stock: \"" + mTzkcValue.getText().toString() + "\",\n" +
                                "                OldStock: \"" + (stock == null ? "" : stock) + "\",\n" +
                                "                BaoHuoNumber: \"" + mBhslValue.getText().toString() + "\",\n" +
                                "                BaoHuoReason: \"" + reason + "\",\n" +
                                "                AddUser: \"" + mUserName + "\"\n" +
                                "            }", SavePersonBean.class);
                    } else {
                        // A server-side rejection is shown in a dialog, and the record request is
                        // not sent.
                        new AlertDialog.Builder(BaoHuoDetailActivity.this).setTitle("提示").setMessage(oneKeyBean.getMessage()).show();
                    }
                }

                @Override
                public void onError(String reCode, String msg) {
                    // A transport failure shows only the message.
                    Toast.makeText(BaoHuoDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }, this, true), "StoreBusiness.Service.ShopVisit_OneKeySubmit", "{\"\":{ \"ShopCode\": \"" + mStoreCode + "\", \"UserID\": \"" + mUserID + "\", \"UserIP\": \"0.0.0.0\", \"GoodList\": [ { \"CODE\": \"" + mBean.getProductCode() + "\", \"LOWINV\": \"" + mTzxxValue.getText().toString() + "\", \"HIGHINV\": \"" + mTzsxValue.getText().toString() + "\", \"INV\": \"" + mTzkcValue.getText().toString() + "\", \"PRICE\": \"" + mTzjgValue.getText().toString() + "\", \"BaoHuoNum\": \"" + mBhslValue.getText().toString() + "\", \"BaoHuoReason\": \"" + reason + "\" }] }}", OneKeyBean.class);
        } else {
            Toast.makeText(this, "请选择报货原因", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 计算两数乘积，四舍五入保留两位小数
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        // The quantity goes through new BigDecimal(double), which keeps the exact binary value,
        // while the price goes through its String form, which keeps the short decimal text; whole
        // quantities such as 12.0 are exact either way. Example: 12 × "3.35" = 40.20, which
        // becomes the double 40.2.
        String goodsValue2String = String.valueOf(goodsValue); // the value to be multiplied
        // 将Double转化为BigDecimal类型
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice.doubleValue());
        // 将double转为字符串后转化为BigDecimal类型
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        // 计算乘积，获得double值类型
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();
        // Logs the product before rounding.
        LogUtils.d("lcxc", "calculatieMultBigDecimal: " + itemMultSumPirce);
        // 转为BigDecimal类型，使用setScale()添加相对应的舍入模式,获得double值类型；
        double f1 = new BigDecimal(itemMultSumPirce).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Rounding uses ROUND_HALF_UP to two decimals on a BigDecimal rebuilt from the double
        // product, so the result is a double close to the rounded value.
        return f1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with request code 2 reloads the whole product; resultCode and data are not
        // checked.
        if (requestCode == 2) {
            netWorkData(mProductCode, "pcode");
        }
    }
}
