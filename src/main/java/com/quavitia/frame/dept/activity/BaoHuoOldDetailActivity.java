/*
 * Shows one product's ordering details for a store. The user can submit an order quantity together
 * with optional changes to the upper and lower limits, price and stock, or place a separate points
 * order. On creation the intent's product code is searched through netWorkData. The first hit is
 * kept in mBean and mPickingUnits and drawn by setView, and only then is live stock requested by
 * the product's GID. The quantity, upper-limit and points steppers move on a grid of
 * mPickingUnits. A submit sends one request whose OpMode encodes which fields were filled. A
 * MaxDaily reply opens a confirmation dialog that resends through a separate call. The store code,
 * user id and retrofitUtil used by every request come from the base class.
 */
package com.quavitia.frame.dept.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AddVipShoppingCart;
import com.quavitia.frame.dept.bean.BaoHuoDetailResultBean;
import com.quavitia.frame.dept.bean.BaoHuoSeekResultBean;
import com.quavitia.frame.dept.bean.BatchQuery_ShopCartNumberBean;
import com.quavitia.frame.dept.bean.EventBusGetRecord;
import com.quavitia.frame.dept.bean.HDAddVipShoppingCart;
import com.quavitia.frame.dept.bean.ProductStockBean;
import com.quavitia.frame.dept.bean.ReportGoodsResultBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ChaoDaLiangBaoHuoDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks on the back area, query link, image area and both submit buttons go to onClick. The
 * stepper controls get their own anonymous listeners instead.
 */
public class BaoHuoOldDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * This is the service name for the product search in netWorkData. The other calls give their
     * service names inline.
     */
    private static final String INTERFACE = "ShopApp.Service.GetSearchProductV3";


    /**
     * 返回
     */
    @Bind(R.id.find_back_baohuo_detail)
    FrameLayout mFindBack;
    /**
     * 门店代码
     */
    @Bind(R.id.tv_mendian_baohuo_detail)
    TextView mTvMendian;
    /**
     * 查询记录
     */
    @Bind(R.id.tv_chaxun_baohuo_detail)
    TextView mTvChaxun;
    /**
     * 商品名
     */
    @Bind(R.id.tv_ProductName_baohuo_detail)
    TextView mTvProductName;
    /**
     * 商品图片
     */
    @Bind(R.id.iv_baohuo_detail)
    ImageView mIvBaohuoDetail;
    /**
     * 可操作标识
     */
    @Bind(R.id.iv_isoperate_baohuo_detail)
    ImageView mIvIsoperate;
    /**
     * 商品价格
     */
    @Bind(R.id.tv_shopSalePrice_baohuo_detail)
    TextView mTvShopSalePrice;
    /**
     * NowGrantPrice
     */
    @Bind(R.id.tv_NowGrantPrice_baohuo_detail)
    TextView mTvNowGrantPrice;
    /**
     * 商品代码
     */
    @Bind(R.id.tv_ProductCode_baohuo_detail)
    TextView mTvProductCode;
    /**
     * 商品条码
     */
    @Bind(R.id.tv_Barcode_baohuo_detail)
    TextView mTvBarcode;
    /**
     * 商品单位
     */
    @Bind(R.id.tv_MUnit_baohuo_detail)
    TextView mTvMUnit;
    /**
     * 配货单位
     */
    @Bind(R.id.tv_PickingUnits_baohuo_detail)
    TextView mTvPickingUnits;
    /**
     * 周边销量
     */
    @Bind(R.id.tv_SurroundDailSales_baohuo_detail)
    TextView mTvSurroundDailSales;
    /**
     * 商品下限
     */
    @Bind(R.id.tv_downlimit_baohuo_detail)
    TextView mTvDownlimit;
    /**
     * 商品上限
     */
    @Bind(R.id.tv_uplimit_detail)
    TextView mTvUplimitDetail;
    /**
     * 单店销量
     */
    @Bind(R.id.tv_SingleStoreSales_baohuo_detail)
    TextView mTvSingleStoreSales;
    /**
     * 当前库存
     */
    @Bind(R.id.tv_Inventory_baohuo_detail)
    TextView mTvInventory;
    /**
     * 周边售价
     */
    @Bind(R.id.tv_SurroundSalePrice_baohuo_detail)
    TextView mTvSurroundSalePrice;
    /**
     * 本店销量
     */
    @Bind(R.id.tv_MonthlySales_baohuo_detail)
    TextView mTvMonthlySales;
    /**
     * 异常备注
     */
    @Bind(R.id.tv_FailureRemarks_baohuo_detail)
    TextView mTvFailureRemarks;


    /**
     * This panel is hidden together with the query-record link when the module extra equals the
     * half-month value. Otherwise it keeps the visibility set by the layout.
     */
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    /**
     * 已报货数量
     */
    @Bind(R.id.tv_BaoHuoNum_baohuo_detail)
    TextView mTvBaoHuoNum;


    /**
     * 报货数量减
     */
    @Bind(R.id.bhsl_jian_baohuo_detail)
    TextView mBhslJian;
    /**
     * 报货数量
     */
    @Bind(R.id.bhsl_value_baohuo_detail)
    EditText mBhslValue;
    /**
     * 报货数量加
     */
    @Bind(R.id.bhsl_jia_baohuo_detail)
    TextView mBhslJia;
    /**
     * 调整下限减
     */
    @Bind(R.id.tzxx_jian_baohuo_detail)
    TextView mTzxxJian;
    /**
     * 调整下限值
     */
    @Bind(R.id.tzxx_value_baohuo_detail)
    EditText mTzxxValue;
    /**
     * 调整下限加
     */
    @Bind(R.id.tzxx_jia_baohuo_detail)
    TextView mTzxxJia;
    /**
     * 调整上限减
     */
    @Bind(R.id.tzsx_jian_baohuo_detail)
    TextView mTzsxJian;
    /**
     * 调整上限值
     */
    @Bind(R.id.tzsx_value_baohuo_detail)
    EditText mTzsxValue;
    /**
     * 调整上限加
     */
    @Bind(R.id.tzsx_jia_baohuo_detail)
    TextView mTzsxJia;
    /**
     * 调整价格减
     */
    @Bind(R.id.tzjg_jian_baohuo_detail)
    TextView mTzjgJian;
    /**
     * 调整价格值
     */
    @Bind(R.id.tzjg_value_baohuo_detail)
    EditText mTzjgValue;
    /**
     * 调整价格加
     */
    @Bind(R.id.tzjg_jia_baohuo_detail)
    TextView mTzjgJia;
    /**
     * 调整库存减
     */
    @Bind(R.id.tzkc_jian_baohuo_detail)
    TextView mTzkcJian;
    /**
     * 调整库存值
     */
    @Bind(R.id.tzkc_value_baohuo_detail)
    EditText mTzkcValue;
    /**
     * 调整库存加
     */
    @Bind(R.id.tzkc_jia_baohuo_detail)
    TextView mTzkcJia;

    /**
     * The step size for the order, upper-limit and points steppers, copied from the search result.
     * While it is 0, before data arrives or when the product reports 0, those steppers do nothing.
     */
    private int mPickingUnits;
    /**
     * The product on screen, which is the first search hit. It is null until the first reply, so
     * the image and submit clicks check it first. Validation reads limits, price and picking units
     * from it.
     */
    private BaoHuoSeekResultBean.ResultBaohuoBean mBean;
    /**
     * A new dialog is created on each image tap. The Target callbacks dismiss it when the picture
     * is saved or fails to load.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target. A local Target
     * could be collected before the bitmap arrives.
     */
    private Target mTarget;
    /**
     * The product code from the intent. It is reused to reload the product after a successful
     * adjustment and in onActivityResult.
     */
    private String mProductCode;
    /**
     * The confirmation dialog for an ordinary order. It is shown on a MaxDaily reply, and on
     * submit it resends through reportGoods with IsMaxDaily set to 1.
     */
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    /**
     * 报货模块编码
     */
    private String mBaoHuoModule;
    /**
     * 从上一页传入的报货模块
     */
    private String mBaoHuoModule1;



    /**
     * 提交
     */
    @Bind(R.id.btn_tijiao_baohuo_detali)
    Button mBtnTijiao;

    /**
     * 包装规格
     */
    @Bind(R.id.tv_SalesSpecification_baohuo_detail)
    TextView mTvSalesSpecificationBaohuoDetail;

    /**
     * 配送方式
     */
    @Bind(R.id.tv_COLDCHAINTYPE_baohuo_detail)
    TextView mTvCOLDCHAINTYPEBaohuoDetail;

    /**
     * 保质期(天)
     */
    @Bind(R.id.tv_ValidPeriod_baohuo_detail)
    TextView mTvValidPeriodBaohuoDetail;

    /**
     * 点击查看大图
     */
    @Bind(R.id.RelativeLayout)
    RelativeLayout mRelativeLayout;

    /**
     * The points ordering panel. initData hides it on every creation, and setView shows it only
     * for a product with IsVip 1 when no module extra was passed.
     */
    @Bind(R.id.LinearLayout_integral_baohuo_detail)
    LinearLayout mLinearLayoutIntegral;
    /**
     * 报货数量减
     */
    @Bind(R.id.bhsl_jian_integral_baohuo_detail)
    TextView mBhslJianIntegral;
    /**
     * 报货数量
     */
    @Bind(R.id.bhsl_value_integral_baohuo_detail)
    EditText mBhslValueIntegral;
    /**
     * 报货数量加
     */
    @Bind(R.id.bhsl_jia_integral_baohuo_detail)
    TextView mBhslJiaIntegral;
    /**
     * 积分报货提交
     */
    @Bind(R.id.btn_tijiao_integral_baohuo_detali)
    Button mBtnTijiaoIntegral;
    /**
     * The same dialog type, used for points orders. Its submit goes to addVipShoppingCart, not
     * back to SendIntegralBaoHuo.
     */
    private ChaoDaLiangBaoHuoDialog mIntegralChaoDaLiangBaoHuoDialog;
    /**
     * Sent by reportGoods and set only by the two dialog callbacks. The ordinary dialog resets it
     * to blank before each resend, because the points dialog may have changed it.
     */
    private String mBaoHuoType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_old_detail);

        // Writes an operation-log entry with a fixed label each time the screen is created.
        AddUserOpLogUtil.addUserOpLog(this, "彩田面包用的页面");

        // This must come after setContentView. Binding looks up each view in the inflated layout
        // and fails on any view that is missing.
        ButterKnife.bind(this);

        // initData already starts the product search, so the steppers can be tapped before
        // mPickingUnits is set. Their zero checks cover that gap.
        initData();
        initListener();
    }

    /**
     * Applies the module extra to what is visible, builds both MaxDaily dialogs and starts the
     * product search. The search reply later decides whether the points panel becomes visible.
     */
    private void initData() {

        // This is null when the caller passed no module. setView treats null and empty the same
        // way when deciding on the points panel.
        mBaoHuoModule1 = getIntent().getStringExtra("BaoHuoModule");

        //半月档报货时隐藏部分控件
        if ("半月档报货".equals(mBaoHuoModule1)) {
            mLinearLayout.setVisibility(View.GONE);
            mTvChaxun.setVisibility(View.GONE);
        }

        // 默认隐藏积分报货
        mLinearLayoutIntegral.setVisibility(View.GONE);

        // The resend path for an ordinary order over the daily limit. It fixes the module code and
        // clears the type before calling reportGoods, because the points dialog writes the same
        // two fields.
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object o, String number) {
                mBaoHuoModule = "1004";
                mBaoHuoType = "";
                reportGoods(o, number, "1");
            }
        });

        // The points counterpart. It sets the same shared fields, then resends through
        // addVipShoppingCart, which builds its own body with a fixed module and IsMaxDaily 1 and
        // reads neither field.
        mIntegralChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object o, String number) {

                mBaoHuoModule = "1004";
                mBaoHuoType = "06";

                addVipShoppingCart(o, number);
            }
        });

        //获取商品代码
        mProductCode = getIntent().getStringExtra("ProductCode");
        //网络请求
        netWorkData(mProductCode, "pcode");

    }

    /**
     * 增加vip购物车
     */
    private void addVipShoppingCart(Object o, String value) {

        // The confirmed points order after a MaxDaily reply. The object must be the
        // ResultBaohuoBean the dialog was shown with, or the cast fails. Success is decided here
        // by the reply's IsError flag, not by a code.
        final BaoHuoSeekResultBean.ResultBaohuoBean res = (BaoHuoSeekResultBean.ResultBaohuoBean) o;

        SubscriberOnNextListener<HDAddVipShoppingCart> subscriberOnNextListener =
                new SubscriberOnNextListener<HDAddVipShoppingCart>() {
                    @Override
                    public void onNext(HDAddVipShoppingCart bean) {

                        // A null reply becomes an APIException with a timeout message instead of
                        // being handled here.
                        if (bean == null)
                            throw new APIException("", "连接超时，请重试");

                        // On success the toast array has the same seven-slot shape as elsewhere: a
                        // title, the product name, the quantity and four blanks. Two events
                        // follow: a plain string, and an EventBusGetRecord that carries the
                        // product name and code.
                        if (!bean.isIsError()) {
                            
                            String[] arr = {"积分报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                            EventBus.getDefault().post("报货成功");
                            EventBus.getDefault().post(new EventBusGetRecord("报货成功", res.getProductName(), "", res.getProductCode()));

                        } else { //操作失败，服务器返回错误代码及原因

                            // A message that mentions the supplier shortage is replaced by a fixed
                            // shortage text. Any other message is shown as received.
                            String msg = bean.getMessage();
                            if (msg.contains("此商品因厂家货源不足")) {
                                ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };

        // The real parameters are an escaped JSON string nested under a single key. With store S,
        // product P and quantity 6, the inner string reads
        // {"ShopCode":"S","ProductCode":"P","BaoHuoModule":"1011","Number":"6","IsMaxDaily":1,...}.
        // IsMaxDaily is always 1 here, because only the confirmation dialog reaches this call.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ProductCode\\\":\\\"" + res.getProductCode() + "\\\",\\\"BaoHuoModule\\\":\\\"1011\\\",\\\"Number\\\":\\\"" + value + "\\\",\\\"IsMaxDaily\\\":1,\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\"}\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddVipShoppingCart", tbBiz, HDAddVipShoppingCart.class);

    }

    /**
     * 所有事件监听
     */
    private void initListener() {

        // All five views are routed to this activity's onClick. The helpers below attach separate
        // listeners to each stepper's buttons and text field.
        mFindBack.setOnClickListener(this);
        mTvChaxun.setOnClickListener(this);
        mBtnTijiao.setOnClickListener(this);
        mBtnTijiaoIntegral.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);


        //报货数量
        bhslListener();
        //调下限
        tzxxListener();
        //调上限
        tzsxListener();
        //调价格
        tzjgListener();
        //调库存
        tzkcListener();

        //积分报货
        bhslIntegralListener();

    }

    /**
     * 报货请求
     * */
    private void reportGoods(Object o, final String number, String IsMaxDaily) {
        // Only the ordinary MaxDaily dialog calls this, passing IsMaxDaily "1" after setting the
        // module and type. The cast needs the same bean the dialog was shown with.
        final BaoHuoSeekResultBean.ResultBaohuoBean bean = (BaoHuoSeekResultBean.ResultBaohuoBean) o;
        SubscriberOnNextListener<ReportGoodsResultBean> subscriberOnNextListener = new
                SubscriberOnNextListener<ReportGoodsResultBean>() {
                    @Override
                    public void onNext(ReportGoodsResultBean reportGoodsResultBean) {
                        // A null reply is ignored here without any message.
                        if (reportGoodsResultBean != null) {

                            if (reportGoodsResultBean.isIsError()) {

                                // A further MaxDaily reply reopens the same dialog with the same
                                // object and number, unless the dialog is already showing, so the
                                // user can confirm again.
                                if (reportGoodsResultBean.getMessage().equals("MaxDaily")) {
                                    //弹出超大量报货窗口
                                    if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                                        mChaoDaLiangBaoHuoDialog.show(o, number);
                                    }
                                } else {
                                    String message = reportGoodsResultBean.getMessage();
                                    ToastUtil.showToast(getApplicationContext(), "" + message);
                                }
                            } else {

                                String[] arr = {"报货成功!", bean.getProductName(),
                                        "数量: " + number, "", "", "", ""};
                                ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);
                                // The code is wrapped in escaped quotes so that Arrays.toString in
                                // getBaohuoNum gives a valid array inside the nested JSON string.
                                // For example, code A1 becomes [\"A1\"].
                                String[] Gdcodes = {"\\\"" + bean.getProductCode() + "\\\""};

                                // Refreshes only the reported-count label. Unlike the combined
                                // adjustment, this path does not reload the whole product.
                                getBaohuoNum(Gdcodes);
                                //提供给报货记录页面
                                EventBus.getDefault().post(new EventBusGetRecord("报货成功", bean.getProductName(), "", bean.getProductCode()));

                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), message);
                    }
                };

        // A flat JSON body, unlike the nested one in addVipShoppingCart. ProductGID and IsMaxDaily
        // are inserted unquoted as numbers, the module and type come from the shared fields, and
        // Orderno is sent empty.
        String tbBiz = "{\"ShopCode\":\"" + mStoreCode + "\",\"ProductCode\":\"" + bean.getProductCode() + "\",\"ProductGID\":" + bean.getGID() + ",\"BaoHuoModule\":\"" + mBaoHuoModule + "\",\"BaoHuoType\":\"" + mBaoHuoType + "\",\"Number\":\"" + number + "\",\"IsMaxDaily\":" + IsMaxDaily + ",\"Orderno\":\"\",\"UserID\":\"" + mUserID + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.AddShopCart",tbBiz,ReportGoodsResultBean.class);
    }

    /**
     * 获取已报货数量
     */
    private void getBaohuoNum(String[] gids) {
        // Nothing is queried for an empty array. The only caller passes exactly one code.
        if (gids.length == 0) {
            return;
        }

        SubscriberOnNextListener<BatchQuery_ShopCartNumberBean> subscriberOnNextListener =
                new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
                    @Override
                    public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {

                        // An error reply leaves the label unchanged, and onError below does
                        // nothing either.
                        boolean b = shortTipRecordBean.isIsError();
                        if (!b) {

                        BatchQuery_ShopCartNumberBean.DataBean data = shortTipRecordBean.getData();
                        List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = data.getRows();

                        // Rows are matched by product code against mBean, the product still on
                        // screen. The first match wins, and rows for other codes are skipped.
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean row : rows) {
                            //按商品代码找到当前商品
                            if (row.getProductCode().equals(mBean.getProductCode())) {
                                //设置报货数量
                                mTvBaoHuoNum.setText(row.getBaoHuoNum());
                                break;
                            }
                        }

                    }

                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                };

        // GoodList is the Arrays.toString of the pre-quoted codes, inserted raw into the inner
        // string. Two codes A and B would give [\"A\", \"B\"].
        String tb = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(
                new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tb, BatchQuery_ShopCartNumberBean.class);
    }

    /**
     * 调库存
     */
    private void tzkcListener() {
        // Stock steps by single units and is not tied to picking units. A blank field counts as 0,
        // and text that is not an integer makes the tap do nothing.
        mTzkcJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Anything below 1 clears the field, so 1 steps to "0" and 0 steps to blank. A blank stock
        // field counts as unchanged at submit time.
        mTzkcJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Moves the cursor to the end after every change, including the stepper's own setText, so
        // typing continues after the new value. setSelection does not change the text, so the
        // watcher does not trigger itself again.
        mTzkcValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mTzkcValue.setSelection(s.length());
            }
        });
    }

    /**
     * 调价格
     */
    private void tzjgListener() {
        // Price moves in steps of 0.5 as a float, and the new text is whatever String.valueOf
        // prints. A blank field becomes "0.5", and "2" becomes "2.5".
        mTzjgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                float value = Float.valueOf(val);
                mTzjgValue.setText(String.valueOf(value + (float) 0.5));
            }
        });
        // At 0.5 or below the field is cleared instead of reaching 0. So "1.0" becomes "0.5", and
        // then blank.
        mTzjgJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzjgValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                float value = Float.valueOf(val);
                if (value <= (float) 0.5) {
                    mTzjgValue.setText("");
                } else {
                    mTzjgValue.setText(String.valueOf(value - (float) 0.5));
                }
            }
        });
        // The same cursor-to-end watcher as the stock field.
        mTzjgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mTzjgValue.setSelection(s.length());
            }
        });
    }

    /**
     * 调上限
     */
    private void tzsxListener() {
        // The upper limit steps so that upper minus lower stays a multiple of mPickingUnits. The
        // lower limit is the typed one if present, otherwise the product's current one. With lower
        // 3 and units 6, a blank upper gives (0-3)/6 = 0 by integer division, then (0+1)*6+3 = 9.
        // Next, 9 gives 6/6 = 1, then 15.
        mTzsxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero value also means mBean is loaded, since both are set together, and
                // the blank-lower-limit branch reads mBean.
                if (mPickingUnits == 0) {
                    return;
                }
                String val = mTzsxValue.getText().toString();
                String tzxx = mTzxxValue.getText().toString();
                int xx;
                if ("".equals(tzxx)) {
                    xx = mBean.getDownlimit();
                } else {
                    try {
                        xx = Integer.parseInt(tzxx);
                    } catch (NumberFormatException e) {
                        // A lower-limit text that is not an integer aborts silently. Only a bad
                        // upper-limit text shows a message.
                        return;
                    }
                }
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val) - xx;
                } catch (NumberFormatException e) {
                    ToastUtil.showToast_LONG(BaoHuoOldDetailActivity.this, "上限数量输入有误,请重新输入");
                    return;
                }
                // Integer division snaps an off-grid value down before stepping. Upper 11 with
                // lower 3 and units 6 gives 8/6 = 1, so the result is 15.
                value = value / mPickingUnits;
                mTzsxValue.setText(String.valueOf((value + 1) * mPickingUnits + xx));
            }
        });
        // Steps down on the same grid. Once upper minus lower is below one unit, the field is
        // cleared instead of going under the lower limit. With lower 3 and units 6: 15 gives 9, 9
        // gives 3, and 3 clears.
        mTzsxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickingUnits == 0) {
                    return;
                }
                String val = mTzsxValue.getText().toString();
                String tzxx = mTzxxValue.getText().toString();
                int xx;
                if ("".equals(tzxx)) {
                    xx = mBean.getDownlimit();
                } else {
                    try {
                        xx = Integer.parseInt(tzxx);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val) - xx;
                } catch (NumberFormatException e) {
                    ToastUtil.showToast_LONG(BaoHuoOldDetailActivity.this, "上限数量输入有误,请重新输入");
                    return;
                }
                if (value < mPickingUnits) {
                    mTzsxValue.setText("");
                } else {
                    value = value / mPickingUnits;
                    mTzsxValue.setText(String.valueOf((value - 1) * mPickingUnits + xx));
                }
            }
        });

        // The same cursor-to-end watcher as the stock field.
        mTzsxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mTzsxValue.setSelection(s.length());
            }
        });
    }

    /**
     * 调下限
     */
    private void tzxxListener() {
        // The lower limit steps by 1. Changing it does not move the upper field, whose grid is
        // checked again against the new lower limit at submit time.
        mTzxxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Only exactly 0 clears the field, so 1 steps to "0" and 0 steps to blank.
        mTzxxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (value == 0) {
                    mTzxxValue.setText("");
                } else {
                    mTzxxValue.setText(String.valueOf(value - 1));
                }
            }
        });

        // The same cursor-to-end watcher as the stock field.
        mTzxxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mTzxxValue.setSelection(s.length());
            }
        });
    }

    /**
     * 报货数量
     */
    private void bhslListener() {
        // Rounds down to whole picking units, then adds one unit. With units 6, a blank field
        // gives 6, 7 gives (7/6+1)*6 = 12, and 12 gives 18.
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoOldDetailActivity.this, "报货数量有误");
                    return;
                }
                // No step until mPickingUnits is known, because it is also the divisor below.
                if (mPickingUnits == 0) {
                    return;
                }
                value = value / mPickingUnits;
                mBhslValue.setText(String.valueOf((value + 1) * mPickingUnits));
            }
        });
        // One unit or less clears the field, so it never shows 0, which submit would reject.
        // Otherwise the value rounds down and loses one unit. With units 6, 13 gives (2-1)*6 = 6,
        // and 6 clears.
        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoOldDetailActivity.this, "报货数量有误");
                    return;
                }
                if (mPickingUnits == 0) {
                    return;
                }
                if (value <= mPickingUnits) {
                    mBhslValue.setText("");
                } else {
                    value = value / mPickingUnits;
                    mBhslValue.setText(String.valueOf((value - 1) * mPickingUnits));
                }
            }
        });
        // The same cursor-to-end watcher as the stock field.
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mBhslValue.setSelection(s.length());
            }
        });
    }

    /**
     * 报货数量
     * <p>
     * 积分报货的数量
     */
    private void bhslIntegralListener() {
        // The same stepping as the order quantity, applied to the points panel's own field, with
        // its own error text.
        mBhslJiaIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoOldDetailActivity.this, "积分报货数量有误");
                    return;
                }
                if (mPickingUnits == 0) {
                    return;
                }
                value = value / mPickingUnits;
                mBhslValueIntegral.setText(String.valueOf((value + 1) * mPickingUnits));
            }
        });
        // The same as the order quantity's minus step: one unit or less clears the field, so 6
        // clears when units are 6.
        mBhslJianIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mBhslValueIntegral.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(BaoHuoOldDetailActivity.this, "积分报货数量有误");
                    return;
                }
                if (mPickingUnits == 0) {
                    return;
                }
                if (value <= mPickingUnits) {
                    mBhslValueIntegral.setText("");
                } else {
                    value = value / mPickingUnits;
                    mBhslValueIntegral.setText(String.valueOf((value - 1) * mPickingUnits));
                }
            }
        });
        // The same cursor-to-end watcher as the stock field.
        mBhslValueIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //光标移至末尾
                mBhslValueIntegral.setSelection(s.length());
            }
        });
    }


    /**
     * Searches by keyword and type, always page 1 with 10 rows sorted by store code, and shows the
     * first hit. Callers pass the product code with type "pcode". It runs again after a successful
     * adjustment and on a result for request code 2, and each run replaces mBean and
     * mPickingUnits.
     */
    private void netWorkData(String seekKeyword, String type) {

        SubscriberOnNextListener subscribeOnNextListener =
                new SubscriberOnNextListener<BaoHuoSeekResultBean>() {
                    @Override
                    public void onNext(BaoHuoSeekResultBean s) {

                        // A null reply, a null result list and an empty list each become an
                        // APIException. The null-list case carries the server's own code and
                        // message.
                        if (s == null)
                            throw new APIException("", "连接超时，请重试");
                        List<BaoHuoSeekResultBean.ResultBaohuoBean> result = s.getResult();
                        if (result == null) {
                            throw new APIException(s.getCode(), s.getMsg());
                        }
                        if (result.size() == 0) {
                            throw new APIException("", "没有此商品信息");
                        }

                        // Only the first row is used, even though up to 10 can come back.
                        mBean = result.get(0);
                        // mBean and mPickingUnits are set before setView, because setView reads
                        // mBean for the operable icon.
                        mPickingUnits = mBean.getPickingUnits();
                        setView(mBean);

                        //获取库存,需要等第一个接口消息返回后再去进行获取数据
                        getStock(result.get(0).getGID());

                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(BaoHuoOldDetailActivity.this, code + " " + message);
                    }
                };

        // The outer key is unquoted, and the inner parameters are a string with escaped quotes.
        // With store S and code P this gives queryParams:"
        // {ShopCode:\"S\",KeyWord:\"P\",Type:\"pcode\",...}".
        String tb = "{queryParams:\" {ShopCode:\\\"" + mStoreCode + "\\\",KeyWord:\\\"" + seekKeyword + "\\\",Type:\\\"" + type + "\\\",SortName:\\\"ShopCode\\\",SortOrder:\\\"ASC\\\",PageIndex:1,PageSize:10}\"}";

        retrofitUtil.getHttpBean(
                new ProgressSubscriber<>(subscribeOnNextListener, this, true), INTERFACE,
                tb, BaoHuoSeekResultBean.class);
    }

    /**
     * 获取库存
     */
    private void getStock(int gid) {

        // Replaces the inventory line that setView wrote with the stock service's figure for the
        // first item. A null quantity leaves the label without a number. onError is empty, so on
        // failure the search result's inventory stays shown.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ProductStockBean>() {
            @Override
            public void onNext(ProductStockBean s) {

                if (s == null)
                    throw new APIException("", "连接超时，请重试");
                if (s.getResult().getItems().get(0).getQty() == null) {
                    mTvInventory.setText("当前库存: ");
                } else {
                    mTvInventory.setText("当前库存: " + s.getResult().getItems().get(0).getQty());
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // The GID is sent as a quoted string under Items, with one entry per call.
        String tb = "{\"requestParams\":\"{\\\"StoreCode\\\": \\\"" + mStoreCode + "\\\", \\\"Items\\\":[{\\\"ProductGID\\\":\\\"" + gid + "\\\"}]}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, false),
                "ShopApp.Service.QueryStock", tb, ProductStockBean.class);
    }

    /**
     * 给界面填充数据
     */
    private void setView(BaoHuoSeekResultBean.ResultBaohuoBean result) {

        // Writes each label from the search row by string concatenation, so a null string getter
        // would show as the word null.
        mTvMendian.setText(mStoreCode);
        mTvProductCode.setText(result.getProductCode());
        mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        // 图片显示
        Picasso.with(this).load(result.getThumbnailAddress()).into(mIvBaohuoDetail);

        mTvShopSalePrice.setText("￥ " + String.valueOf(result.getShopSalePrice()));
        mTvNowGrantPrice.setText("￥ " + String.valueOf(result.getNowGrantPrice()));
        mTvBarcode.setText(result.getBarcode());
        mTvMUnit.setText("商品单位: " + result.getMUnit());
        mTvPickingUnits.setText("配货单位: " + result.getPickingUnits());
        mTvSurroundDailSales.setText("周边销量: " + result.getSurroundMonthSales());
        //包装规格
        mTvSalesSpecificationBaohuoDetail.setText("包装规格: " + result.getSalesSpecification());

        mTvSurroundSalePrice.setText("周边售价: " + result.getSurroundSalePrice());
        mTvSingleStoreSales.setText("单店销量: " + result.getSingleStoreSales());

        mTvDownlimit.setText("商品下限: " + result.getDownlimit());
        mTvUplimitDetail.setText("商品上限: " + result.getUplimit());
        mTvMonthlySales.setText("本店销量: " + result.getMonthlySales());

        // This value is provisional: getStock overwrites it when its reply arrives.
        mTvInventory.setText("当前库存: " + result.getInventory());
        //配送方式
        mTvCOLDCHAINTYPEBaohuoDetail.setText("配送方式: " + result.getCOLDCHAINTYPE());
        //保质期(天)
        mTvValidPeriodBaohuoDetail.setText("保质期(天): " + result.getValidPeriod());

        mTvFailureRemarks.setText("异常备注: " + result.getFailureRemarks());
        //已报数量
        int baoHuoNum = result.getBaoHuoNum();


        // Shows the count from the search row. A later reportGoods success replaces this text
        // through getBaohuoNum.
        mTvBaoHuoNum.setText("已报: " + baoHuoNum);

        //会员商品且未传入报货模块时显示积分报货
        if (result.getIsVip() == 1 && (mBaoHuoModule1 == null || mBaoHuoModule1.isEmpty())) {
            // The panel is only ever shown here, never hidden. initData hides it on each creation,
            // so once shown it stays visible across reloads.
            mLinearLayoutIntegral.setVisibility(View.VISIBLE);
        }

        //1为可操作
        if (mBean.getIsoperate() == 1) {

            // This reads mBean, which netWorkData sets to this same row just before calling.
            mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            mIvIsoperate.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the views registered in initListener, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //结束当前界面
            case R.id.find_back_baohuo_detail:
                finish();
                break;
            case R.id.tv_chaxun_baohuo_detail://查询
                showSelectRecord();
                break;
            case R.id.RelativeLayout:
                // The image and the combined submit need loaded product data, so taps before the
                // first search reply are ignored.
                if (mBean != null) {
                    showImage();
                }
                break;
            case R.id.btn_tijiao_baohuo_detali://提交
                if (mBean != null) {
                    setOneKeyAdjust();
                }
                break;
            //积分报货
            case R.id.btn_tijiao_integral_baohuo_detali:

                // Points submit. A blank field does nothing; 0 and non-multiples of the picking
                // units are refused with a message; non-integer text lands in the catch. With
                // units 6, 18 is sent and 20 is refused.
                try {
                    String value = mBhslValueIntegral.getText().toString();
                    if (!"".equals(value)) {

                        if (Integer.parseInt(value) == 0) {
                            ToastUtil.showToast(this, "报货数量不能为0");
                            break;
                        }

                        if (Integer.parseInt(value) % mBean.getPickingUnits() == 0) {
                            // 积分报货
                            SendIntegralBaoHuo(mBean, value);
                        } else {
                            ToastUtil.showToast(this, "报货数量必须为配货数量的倍数");
                        }
                    }

                } catch (NumberFormatException e) {
                    ToastUtil.showToast(this, "积分报货数量有误");
                    e.printStackTrace();
                }


                break;
            default:
                break;
        }
    }

    //保存商品图片并打开预览
    private void showImage() {
        // Loads the thumbnail into mTarget, saves the bitmap as a PNG in the app cache on a worker
        // thread and opens it in ImagePreviewActivity. The progress dialog is dismissed on both
        // paths.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the bitmap run off the main thread that delivered it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A millisecond timestamp name gives each tap its own file.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            //内部缓存路径
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality value 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();

                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true,
                                    BaoHuoOldDetailActivity.this, images, images, 1, 0);

                            // Released after a successful save so the Target can be collected.
                            // Otherwise it stays until the next tap replaces it.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(BaoHuoOldDetailActivity.this, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(BaoHuoOldDetailActivity.this, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Starts the load from the same thumbnail address that setView showed.
        Picasso.with(this).load(mBean.getThumbnailAddress()).into(mTarget);
    }

    //查询记录
    private void showSelectRecord() {
        String[] ss = new String[]{"报货记录", "积分报货记录", "超大量报货记录", "调价记录", "调整上下限记录"};
    }

    /**
     * Validates the five adjustment fields, derives an OpMode from which ones are filled, fills
     * the rest from mBean and sends one OneKeyAdjust request. On code "0" the reply clears the
     * fields and reloads; otherwise it shows the server message or the MaxDaily dialog.
     */
    private void setOneKeyAdjust() {

        SubscriberOnNextListener subscriber = new SubscriberOnNextListener<BaoHuoDetailResultBean>() {
            @Override
            public void onNext(BaoHuoDetailResultBean result) {

                // A null reply becomes an APIException with a retry message.
                if (result == null || "".equals(result)) {
                    throw new APIException("", "提交失败,请重试!");
                }

                // The toast lines come from the field texts at reply time. Blank fields, a "0"
                // quantity and a "0.0" price produce empty lines.
                String bhsl = mBhslValue.getText().toString();
                if ("".equals(bhsl) || "0".equals(bhsl)) {
                    bhsl = "";
                } else {
                    bhsl = "报货数量: " + bhsl;
                }

                String tzsx = mTzsxValue.getText().toString();
                if ("".equals(tzsx)) {
                    tzsx = "";
                } else {
                    tzsx = "调整上限: " + tzsx;
                }

                String tzxx = mTzxxValue.getText().toString();
                if ("".equals(tzxx)) {
                    tzxx = "";
                } else {
                    tzxx = "调整下限: " + tzxx;
                }

                String tzjg = mTzjgValue.getText().toString();
                if ("".equals(tzjg) || "0.0".equals(tzjg)) {
                    tzjg = "";
                } else {
                    tzjg = "调整价格: " + tzjg;
                }

                String tzkc = mTzkcValue.getText().toString();
                if ("".equals(tzkc)) {
                    tzkc = "";
                } else {
                    tzkc = "调整库存: " + tzkc;
                }

                // Code "0" means success. The two record events go out and the seven-line toast
                // shows. All five fields are cleared and the product is searched again, so the
                // screen shows the saved limits, price and counts.
                String code = result.getCode();
                if ("0".equals(code)) {
                    String[] arr = {"提交成功!", mBean.getProductName(), bhsl, tzsx, tzxx, tzjg, tzkc};
                    //提供给报货记录页面
                    EventBus.getDefault().post("报货成功");
                    EventBus.getDefault().post(new EventBusGetRecord("报货成功", mBean.getProductName(), "", mBean.getProductCode()));
                    ToastBaoHuoUtil.showCustomToast(BaoHuoOldDetailActivity.this, arr, R.layout.baohuo_toast);
                    //清空等待下一次操作
                    mBhslValue.setText("");
                    mTzxxValue.setText("");
                    mTzsxValue.setText("");
                    mTzjgValue.setText("");
                    mTzkcValue.setText("");

                    // The reload replaces mBean, so the next submission is checked against the new
                    // limits.
                    netWorkData(mProductCode, "pcode");
                } else {
                    // The reply text is used as a template. The upper or lower limit line is
                    // dropped when that field is blank. Then the tokens tzjg, tzsx, tzxx and tzkc
                    // are replaced by the current field values; with the price field at 3.5, tzjg
                    // becomes 3.5.
                    String msg = result.getMsg();
                    if (msg != null) {
                        if ("".equals(mTzsxValue.getText().toString().trim()) && msg.contains("调整上限")) {
                            // The removed line must match exactly, including the colon and
                            // newline. If it does not, the token is instead replaced by the blank
                            // field text below.
                            msg = msg.replace("调整上限:tzsx\n", "");
                        }
                        if ("".equals(mTzxxValue.getText().toString().trim()) && msg.contains("调整下限")) {
                            msg = msg.replace("调整下限:tzxx\n", "");
                        }
                        // A MaxDaily mention anywhere in the text opens the ordinary dialog with
                        // the current quantity text. Confirming it resends only the quantity
                        // through reportGoods, not the other adjustments.
                        if (msg.contains("MaxDaily")) {
                            if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                                mChaoDaLiangBaoHuoDialog.show(mBean, mBhslValue.getText().toString());
                            }
                        } else {
                            if (msg.contains("tzjg")) {
                                msg = msg.replace("tzjg", mTzjgValue.getText().toString().trim());
                            }
                            if (msg.contains("tzsx")) {
                                msg = msg.replace("tzsx", mTzsxValue.getText().toString().trim());
                            }
                            if (msg.contains("tzxx")) {
                                msg = msg.replace("tzxx", mTzxxValue.getText().toString().trim());
                            }
                            if (msg.contains("tzkc")) {
                                msg = msg.replace("tzkc", mTzkcValue.getText().toString().trim());
                            }
                            ToastUtil.showToast_LONG(BaoHuoOldDetailActivity.this, msg);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // A non-empty code shows a fixed connection message. Only an empty code shows the
                // message itself.
                ToastUtil.showToast(BaoHuoOldDetailActivity.this, !"".equals(code) ? "无法连接到服务器,请检查网络状态!" : message);
            }
        };
        // 操作模式,根据填写的项目确定
        String OpMode = "";

        // Values are read as typed, without trimming. Nothing happens when all five are blank.
        String bhsl = mBhslValue.getText().toString();
        String tzsx = mTzsxValue.getText().toString();
        String tzxx = mTzxxValue.getText().toString();
        String tzjg = mTzjgValue.getText().toString();
        String tzkc = mTzkcValue.getText().toString();

        if (!"".equals(bhsl) || !"".equals(tzsx) || !"".equals(tzxx) || !"".equals(tzjg) || !"".equals(tzkc)) {
            try {
                // Quantity checks: 0 and non-multiples of the picking units are refused. With
                // units 6, 12 passes and 10 is refused.
                if (!"".equals(bhsl) && Integer.parseInt(bhsl) == 0) {
                    ToastUtil.showToast(this, "报货数量不能为0");
                } else if (!"".equals(bhsl) && Integer.parseInt(bhsl) % mBean.getPickingUnits() != 0) {
                    ToastUtil.showToast(this, "报货数量必须为配货数量的倍数");
                } else {

                    // For the limit checks, the lower limit is the typed one or else the product's
                    // current one, so an upper limit alone is checked against the existing lower
                    // limit. With lower 3 and units 6: upper 15 passes, 14 fails the grid, and 2
                    // is below the lower limit.
                    int xx;
                    if ("".equals(tzxx)) {
                        xx = mBean.getDownlimit();
                    } else {
                        xx = Integer.parseInt(tzxx);
                    }
                    // 上限不能小于下限
                    if (!"".equals(tzsx) && Integer.parseInt(tzsx) < xx) {
                        ToastUtil.showToast(this, "上限数量不能小于下限数量");
                        //（调后的上限-调后的下限）须为配货量的整数倍
                    } else if (!"".equals(tzsx) && (Integer.parseInt(tzsx) - xx) % mBean.getPickingUnits() != 0) {
                        ToastUtil.showToast_LONG(this, "上限数量输入有误,请重新输入");
                    } else {
                        // 只有报货数量
                        if (!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & "".equals(tzjg) & "".equals(tzkc)) {

                            OpMode = "1";

                        } else if ("".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & "".equals(tzkc)) {
                            // 调整价格

                            OpMode = "2";

                        } else if ("".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & "".equals(tzjg) & "".equals(tzkc)) {
                            //调整上下限
                            OpMode = "3";
                            // When the limits group is used, a blank limit becomes null. It is
                            // then sent as a literal null instead of the current value that the
                            // fill-in step would insert. For example, mode 3 with only upper 15
                            // sends InvHiQty:15 and InvLowQty:null.
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if ("".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & "".equals(tzjg) & !"".equals(tzkc)) {
                            // 调整库存

                            OpMode = "4";

                        } else if (!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & "".equals(tzkc)) {
                            //报货数量调整价格

                            OpMode = "5";

                        } else if (!"".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & "".equals(tzjg) & "".equals(tzkc)) {
                            //报货数量调整上下限

                            OpMode = "6";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if (!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & "".equals(tzjg) & !"".equals(tzkc)) {
                            //报货数量调整库存

                            OpMode = "7";

                        } else if ("".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & !"".equals(tzjg) & "".equals(tzkc)) {
                            //调整上下限调整价格

                            OpMode = "8";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if ("".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & !"".equals(tzkc)) {
                            //调整价格调整库存

                            OpMode = "9";

                        } else if ("".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & "".equals(tzjg) & !"".equals(tzkc)) {
                            //调整上下限调整库存

                            OpMode = "10";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if (!"".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & !"".equals(tzjg) & "".equals(tzkc)) {
                            //报货数量调整上下限调整价格

                            OpMode = "11";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if (!"".equals(bhsl) & "".equals(tzsx) & "".equals(tzxx) & !"".equals(tzjg) & !"".equals(tzkc)) {
                            //报货数量调整价格调整库存

                            OpMode = "12";

                        } else if (!"".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & "".equals(tzjg) & !"".equals(tzkc)) {
                            //报货数量调整上下限调整库存

                            OpMode = "13";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if ("".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & !"".equals(tzjg) & !"".equals(tzkc)) {
                            //调整上下限调整价格调整库存

                            OpMode = "14";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        } else if (!"".equals(bhsl) & (!"".equals(tzsx) | !"".equals(tzxx)) & !"".equals(tzjg) & !"".equals(tzkc)) {
                            //报货数量调整上下限调整价格调整库存

                            OpMode = "15";
                            if ("".equals(tzsx)) {
                                tzsx = null;
                            }
                            if ("".equals(tzxx)) {
                                tzxx = null;
                            }

                        }

                        // 为空的项传商品当前值
                        if ("".equals(bhsl)) {
                            // Blank fields outside the chosen mode get the product's current
                            // values, so the request always carries all five. A price-only change
                            // to 3.5 still sends the current reported count, both current limits
                            // and the current stock.
                            bhsl = String.valueOf(mBean.getBaoHuoNum());
                        }

                        if ("".equals(tzsx)) {
                            tzsx = String.valueOf(mBean.getUplimit());
                        }

                        if ("".equals(tzxx)) {
                            tzxx = String.valueOf(mBean.getDownlimit());
                        }

                        if ("".equals(tzjg)) {
                            tzjg = String.valueOf(mBean.getShopSalePrice());
                        }

                        if ("".equals(tzkc)) {
                            tzkc = String.valueOf(mBean.getInventory());
                        }

                        // The keys are unquoted inside an escaped string, and numbers and nulls
                        // are inserted raw, so typed text such as 3.5 appears as is. The module is
                        // fixed at 1002 here, independent of mBaoHuoModule.
                        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductGID:" + mBean.getGID() + ",ProductCode:\\\"" +
                                mBean.getProductCode() + "\\\",UserID:\\\"" + mUserID + "\\\",UserIP:\\\"" + SystemUtils.getIPAddress(this) + "\\\",BaoHuoModule:\\\"" +
                                "1002" + "\\\",Number:" + bhsl + ",InvHiQty:" + tzsx + ",InvLowQty:" + tzxx + ",NewPrice:" + tzjg +
                                ",InvsQty:" + tzkc + ",OpMode:" + OpMode + "}\"}";

                        retrofitUtil.getHttpBean(
                                new ProgressSubscriber<>(subscriber, this, true),
                                "ShopApp.Service.OneKeyAdjust", tbBiz,
                                BaoHuoDetailResultBean.class);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or building the request, such as a non-integer
                // limit, is only printed. The user sees no message and no request is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * 积分报货
     */
    private void SendIntegralBaoHuo(final BaoHuoSeekResultBean.ResultBaohuoBean res, final String value) {

        // The first attempt at a points order from the panel's quantity. Success here is code "0",
        // while the confirmed resend in addVipShoppingCart calls another service and checks an
        // IsError flag.
        SubscriberOnNextListener<AddVipShoppingCart> subscriberOnNextListener =
                new SubscriberOnNextListener<AddVipShoppingCart>() {
                    @Override
                    public void onNext(AddVipShoppingCart bean) {

                        if (bean == null)
                            throw new APIException("", "连接超时，请重试");

                        String code = bean.getCode();
                        if ("0".equals(code)) {
                            // On success only the toast shows. No events are posted and the count
                            // is not refreshed.
                            String[] arr = {"积分报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(getApplicationContext(), arr, R.layout.baohuo_toast);

                        } else { //操作失败，服务器返回错误代码及原因

                            String msg = bean.getMsg();
                            if (msg.contains("此商品因厂家货源不足")) {
                                ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，积分报货失败");
                            } else if ("MaxDaily".equals(msg)) {

                                //弹出超大量报货窗口
                                if (!mIntegralChaoDaLiangBaoHuoDialog.isShowing()) {
                                    // The MaxDaily reply is matched exactly here, not by contains.
                                    // It opens the points dialog with the same bean and quantity.
                                    mIntegralChaoDaLiangBaoHuoDialog.show(res, value);
                                }

                            } else {
                                ToastUtil.showToast(getApplicationContext(), code + ",  " + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtil.showToast(getApplicationContext(), code + "  " + message);
                    }
                };

        // A flat body with lower-case keys. number is inserted unquoted, and the module is a fixed
        // label.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\",productCode:\"" + res.getProductCode() + "\",baoHuoModule:\"" + "经营宝" + "\",number:" + value + ",userID:\"" + mUserID + "\",userIP:\"" + SystemUtils.getIPAddress(getApplicationContext()) + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                "ShopApp.Service.AddVipShoppingCart", tbBiz, AddVipShoppingCart.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result for request code 2 reloads the product whatever the result code, so changes
        // made elsewhere show up here.
        if (requestCode == 2) {
            netWorkData(mProductCode, "pcode");
        }
    }

}
