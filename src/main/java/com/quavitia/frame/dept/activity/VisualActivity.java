/*
 * Shows one product's adjustment and ordering screen for a store and sends the user's changes back
 * to the server. onCreate parses the "info" extra into visualBean, binds the views and calls
 * netWorkData. When that reply carries a product, it stores rowsBean, sets isCan and
 * mPickingUnits, then fans out to calls that fill the reported count, the seven-cell sales,
 * shipment and loss rows, the inventory, llPut's visibility and the isoperate badge. Step controls
 * edit four fields, two of them in steps of mPickingUnits, and the submit buttons pass those texts
 * to setOneKeyAdjust, which builds the nested JSON payload. isCan gates the bhsl buttons and the
 * detail, image and both submit actions, all of which depend on that first reply.
 */
package com.quavitia.frame.dept.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.BatchQueryInvsBean;
import com.quavitia.frame.dept.bean.BatchQuery_ShopCartNumberBean;
import com.quavitia.frame.dept.bean.BatchReportGoodsBean;
import com.quavitia.frame.dept.bean.GetAdjustProductBean;
import com.quavitia.frame.dept.bean.IsExistBreadListBean;
import com.quavitia.frame.dept.bean.OneKeyBean;
import com.quavitia.frame.dept.bean.SearchGoodsStructureBean;
import com.quavitia.frame.dept.bean.SearchLengXianProductBean;
import com.quavitia.frame.dept.bean.SearchSaleQty7ReportBean;
import com.quavitia.frame.dept.bean.VisualBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.ChaoDaLiangBaoHuoDialog;
import com.quavitia.frame.dept.widget.FrozenBreadGoodsDetailDialog1;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * retrofitUtil, mCompanyCode, mStoreCode and mUserID are inherited from BaseActivity. Every
 * request goes through retrofitUtil.getHttpBean with a service name, a payload string and the bean
 * class for the reply.
 */
public class VisualActivity extends BaseActivity {

    @Bind(R.id.find_back_baohuo_seek_result)
    FrameLayout findBackBaohuoSeekResult;
    @Bind(R.id.iv_item_frozen_bread_baohuo)
    ImageView ivItemFrozenBreadBaohuo;
    @Bind(R.id.iv_isoperate_item_frozen_bread_baohuo)
    ImageView ivIsoperateItemFrozenBreadBaohuo;
    @Bind(R.id.ProductName)
    TextView ProductName;
    @Bind(R.id.PickingUnits)
    TextView PickingUnits;
    @Bind(R.id.shopSalePrice)
    TextView shopSalePrice;
    @Bind(R.id.inventory)
    TextView inventory;
    @Bind(R.id.NowGrantPrice)
    TextView NowGrantPrice;
    @Bind(R.id.MonthlySales)
    TextView MonthlySales;
    @Bind(R.id.SurroundDailSales)
    TextView SurroundDailSales;
    @Bind(R.id.ValidPeriod)
    TextView ValidPeriod;
    @Bind(R.id.SellWell)
    TextView SellWell;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.RecommendLimit)
    TextView RecommendLimit;
    @Bind(R.id.ll_item_frozen_bread_baohuo)
    LinearLayout llItemFrozenBreadBaohuo;
    @Bind(R.id.sale1)
    TextView mSale1;
    @Bind(R.id.sale2)
    TextView mSale2;
    @Bind(R.id.sale3)
    TextView mSale3;
    @Bind(R.id.sale4)
    TextView mSale4;
    @Bind(R.id.sale5)
    TextView mSale5;
    @Bind(R.id.sale6)
    TextView mSale6;
    @Bind(R.id.sale7)
    TextView mSale7;
    @Bind(R.id.shipment1)
    TextView mShipment1;
    @Bind(R.id.shipment2)
    TextView mShipment2;
    @Bind(R.id.shipment3)
    TextView mShipment3;
    @Bind(R.id.shipment4)
    TextView mShipment4;
    @Bind(R.id.shipment5)
    TextView mShipment5;
    @Bind(R.id.shipment6)
    TextView mShipment6;
    @Bind(R.id.shipment7)
    TextView mShipment7;
    @Bind(R.id.loss1)
    TextView mLoss1;
    @Bind(R.id.loss2)
    TextView mLoss2;
    @Bind(R.id.loss3)
    TextView mLoss3;
    @Bind(R.id.loss4)
    TextView mLoss4;
    @Bind(R.id.loss5)
    TextView mLoss5;
    @Bind(R.id.loss6)
    TextView mLoss6;
    @Bind(R.id.loss7)
    TextView mLoss7;
    @Bind(R.id.btn_detail)
    Button btnDetail;
    @Bind(R.id.tv_BaoHuoNum_baohuo_detail)
    TextView tvBaoHuoNumBaohuoDetail;
    @Bind(R.id.tv_01_baohuo_detail)
    TextView tv01BaohuoDetail;
    @Bind(R.id.tzxx_jian_baohuo_detail)
    TextView mTzxxJian;
    /**
     * netWorkData sets mTzxxValue's hint from NowCeiling and mTzsxValue's hint from NowLimit.
     * BatchQueryInvs sets mTzkcValue's hint from the inventory quantity.
     */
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
    @Bind(R.id.ll_01_baohuo_detail)
    LinearLayout ll01BaohuoDetail;
    @Bind(R.id.tv_02_baohuo_detail)
    TextView tv02BaohuoDetail;
    @Bind(R.id.bhsl_jian_baohuo_detail)
    TextView mBhslJian;
    @Bind(R.id.bhsl_value_baohuo_detail)
    EditText mBhslValue;
    @Bind(R.id.bhsl_jia_baohuo_detail)
    TextView mBhslJia;
    @Bind(R.id.tzkc_jian_baohuo_detail)
    TextView mTzkcJian;
    @Bind(R.id.tzkc_value_baohuo_detail)
    EditText mTzkcValue;
    @Bind(R.id.tzkc_jia_baohuo_detail)
    TextView mTzkcJia;
    @Bind(R.id.ll_02_baohuo_detail)
    LinearLayout ll02BaohuoDetail;
    @Bind(R.id.btn_tijiao_baohuo_detali)
    Button btnTijiaoBaohuoDetali;
    @Bind(R.id.LinearLayout)
    LinearLayout LinearLayout;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_tijiao_baohuo)
    Button btnTijiaoBaohuo;
    @Bind(R.id.btn_obsolete)
    Button btnObsolete;
    @Bind(R.id.btn_putaway)
    Button btnPutaway;
    @Bind(R.id.ll_put)
    LinearLayout llPut;

    /**
     * Step size for the bhsl and tzsx controls, copied from the product reply and 0 until then.
     * The bhsl buttons check isCan, so they never divide by this field before it is set.
     */
    private int mPickingUnits;
    /**
     * Set true only when GetAdjustProduct returns a non-null result; an empty result sets it
     * false.
     */
    private boolean isCan = false;
    private boolean isCanTian = false;
    /**
     * The product from the first reply. Later callbacks write the reported count and inventory
     * back into it, and the detail dialog receives this same object.
     */
    private GetAdjustProductBean.ResultBean rowsBean;
    /**
     * Created once in onCreate. SendBaoHuo shows it when the server rejects a report as oversized,
     * and its submit callback resends the report.
     */
    private ChaoDaLiangBaoHuoDialog mChaoDaLiangBaoHuoDialog;
    /**
     * Picasso holds a Target only weakly, so this field keeps the full-size image callback
     * reachable until the load finishes. onBitmapLoaded clears it after a successful save.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;
    private String mBaoHuoModule;
    private String mBaoHuoType;
    /**
     * Every request payload takes its shop code, and most take the goods code, from this object
     * parsed from the launching intent.
     */
    private VisualBean visualBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual);
        AddUserOpLogUtil.addUserOpLog(this, "可视化");
        // Binding must come before netWorkData and the listener setup below, since both touch the
        // bound views.
        ButterKnife.bind(this);
        // The "info" extra is required: Gson returns null for a null string, and netWorkData
        // dereferences visualBean straight away.
        String Info = getIntent().getStringExtra("info");
        visualBean = new Gson().fromJson(Info, VisualBean.class);

        // true shows a progress dialog for the main product load; the follow-up calls it triggers
        // pass false.
        netWorkData(true);

        bhslListener();
        tzxxListener();
        tzsxListener();
        tzkcListener();

        // The dialog's submit hands back the object and quantity it was shown with. SendBaoHuo
        // casts that object to SearchLengXianProductBean.DataBeanX.RowsBean, so it must be the res
        // instance passed to show.
        mChaoDaLiangBaoHuoDialog = new ChaoDaLiangBaoHuoDialog(this, new ChaoDaLiangBaoHuoDialog.OnClickListener() {
            @Override
            public void submit(Object o, String number) {
                mBaoHuoModule = "1004";
                mBaoHuoType = "";
                // The string "1" becomes the unquoted IsPostBack value in SendBaoHuo's payload, so
                // the same report is sent again once the user submits the dialog.
                SendBaoHuo(o, number, "1");
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener userLoginSubscribeNextListener = new SubscriberOnNextListener<GetAdjustProductBean>() {
            @Override
            public void onNext(GetAdjustProductBean rowsBeanList) {
                if (rowsBeanList == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Any code other than "0" is treated as a failure by throwing APIException with
                // the server's message, so none of the fields below are filled.
                if (!TextUtils.equals("0", rowsBeanList.getCode())) {
                    throw new APIException("", rowsBeanList.getMsg());
                }
                GetAdjustProductBean.ResultBean dataBean = rowsBeanList.getResult();
                // An empty result leaves isCan false and shows a reload hint instead of filling
                // the screen.
                if (dataBean != null) {
                    rowsBean = dataBean;
                    isCan = true;
                    mPickingUnits = rowsBean.getPickingUnits();
                    // Picasso loads the thumbnail asynchronously into the header image; showImage
                    // later loads the same address again into its own Target.
                    Picasso.with(VisualActivity.this).load(rowsBean.getThumbnailAddress()).into(ivItemFrozenBreadBaohuo);
                    ProductName.setText(rowsBean.getProductName() + " " + rowsBean.getProductSpecifications());
                    PickingUnits.setText(String.valueOf(rowsBean.getPickingUnits()));
                    shopSalePrice.setText(String.valueOf(rowsBean.getSalesPrice()));

                    NowGrantPrice.setText(String.valueOf(rowsBean.getNowGrantPrice()));

                    MonthlySales.setText(rowsBean.getMonthlySales() == null ? "" : rowsBean.getMonthlySales());
                    SurroundDailSales.setText(String.valueOf(rowsBean.getSurroundDailSales()));
                    ValidPeriod.setText(String.valueOf(rowsBean.getValidPeriod()));
                    tvNote.setText(rowsBean.getFailureRemarks() == null ? "" : rowsBean.getFailureRemarks().trim());
                    // A limit of 0 gives no hint rather than "0". For example, NowLimit 0 gives an
                    // empty hint and NowLimit 12 gives "12".
                    mTzsxValue.setHint(rowsBean.getNowLimit() == 0 ? "" : String.valueOf(rowsBean.getNowLimit()));
                    mTzxxValue.setHint(rowsBean.getNowCeiling() == 0 ? "" : String.valueOf(rowsBean.getNowCeiling()));
                    // A one-element array holding the product's GID. The two report calls turn it
                    // into text with Arrays.toString, so GID 1234 becomes "[1234]".
                    Integer[] gids = new Integer[1];
                    for (int i = 0; i < gids.length; i++) {
                        gids[i] = rowsBean.getGID();
                    }

                    ArrayList<String> strings = new ArrayList<>();
                    // The code is wrapped in backslash-escaped quotes because getBaohuoNum splices
                    // List.toString into a JSON string that sits inside quotes. Code A01 yields
                    // the element \"A01\" and the list text [\"A01\"].
                    strings.add("\\\"" + rowsBean.getProductCode() + "\\\"");
                    // These calls start only after rowsBean is assigned, because the callbacks of
                    // getBaohuoNum and BatchQueryInvs write into it. Each runs without a progress
                    // dialog, and the replies are handled as they arrive.
                    getBaohuoNum(strings);
                    SearchSaleQty7Report(false, gids);
                    BatchQueryInvs(false, gids);
                    getIsCaitian(rowsBean.getGID());
                    getIsoperate(false);
                } else {
                    isCan = false;
                    Toast.makeText(VisualActivity.this, "没有查到商品数据,请重新载入", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Request failures show the code and the message together.
                ToastUtil.showToast(VisualActivity.this, code + "  " + msg);
            }
        };
        // Unlike the nested payloads elsewhere, this is a flat object with unquoted keys holding
        // the shop code and the goods code.
        String tbBiz = "{storecode:\"" + visualBean.getShopCode() + "\",barcode:\"" + visualBean.getGoodsCode() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(userLoginSubscribeNextListener, this, isShowDialog),
                "ShopApp.Service.GetAdjustProduct", tbBiz, GetAdjustProductBean.class);
    }

    private void getIsoperate(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchGoodsStructureBean>() {

            @Override
            public void onNext(SearchGoodsStructureBean searchGoodsStructureBean) {
                if (searchGoodsStructureBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (searchGoodsStructureBean.isIsError()) {
                    throw new APIException("", searchGoodsStructureBean.getMessage());
                }
                SearchGoodsStructureBean.DataBean dataBean = searchGoodsStructureBean.getData();
                if (dataBean == null) {
                    // A reply without data is thrown as an APIException with an empty message.
                    throw new APIException("", "");
                }
                List<SearchGoodsStructureBean.DataBean.RowsBean> result = dataBean.getRows();
                // Only a row whose ProductCode equals the goods code changes the badge. With no
                // match, the badge keeps its layout visibility.
                if (result != null && result.size() > 0) {
                    for (SearchGoodsStructureBean.DataBean.RowsBean rowsBean : result) {
                        if (TextUtils.equals(rowsBean.getProductCode(), visualBean.getGoodsCode())) {
                            if (rowsBean.getIsoperate() == 1) {
                                ivIsoperateItemFrozenBreadBaohuo.setVisibility(View.VISIBLE);
                            } else {
                                ivIsoperateItemFrozenBreadBaohuo.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // Failures are ignored, so the badge keeps its current visibility.
            @Override
            public void onError(String code, String msg) {

            }
        };
        // The payload is an object whose only key is the empty string and whose value is the real
        // query as an escaped JSON string; each \\\" in the source becomes \" in the sent text.
        // The query asks for page 1, up to 10 rows sorted by ProductCode descending, searching
        // KeyWord with Ktype icode.
        String tbBiz = "{\"\":\"{\\\"SortName\\\":\\\"ProductCode\\\",\\\"SortOrder\\\":\\\"DESC\\\",\\\"Page\\\":1,\\\"PageSize\\\":10,\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"KeyWord\\\":\\\"" + visualBean.getGoodsCode() + "\\\",\\\"Ktype\\\":\\\"icode\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SearchGoodsStructure", tbBiz, SearchGoodsStructureBean.class);
    }

    private void getIsCaitian(int gid) {
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<IsExistBreadListBean>() {
            @Override
            public void onNext(IsExistBreadListBean isExistBreadListBean) {
                if (isExistBreadListBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Code "0" shows llPut and any other code hides it; isCanTian records the same
                // outcome.
                if (isExistBreadListBean.getCode().equals("0")) {
                    isCanTian = true;
                    llPut.setVisibility(View.VISIBLE);
                } else {
                    isCanTian = false;
                    llPut.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Failures are shown as a toast, and llPut keeps its layout visibility.
                ToastUtil.showToast(VisualActivity.this, code + "  " + msg);
            }
        }, this, false), "ShopApp.Service.IsExistBreadList", "{\"ShopCode\": \"" + visualBean.getShopCode() + "\",\"GoodsID\": " + gid + "}"
                , IsExistBreadListBean.class);
    }

    private void getBaohuoNum(List<String> productCodeList) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(BatchQuery_ShopCartNumberBean batchQuery_shopCartNumberBean) {
                // Only a reply without the error flag updates the count. It reads the first row,
                // which matches the single code every caller here sends.
                if (!batchQuery_shopCartNumberBean.isIsError()) {
                    int baoHuoNum = batchQuery_shopCartNumberBean.getData().getRows().get(0).getBaoHuoNum();
                    // Also stored on rowsBean, so a detail dialog opened afterwards shows the
                    // refreshed count.
                    rowsBean.setBaoHuoNum(baoHuoNum);
                    tvBaoHuoNumBaohuoDetail.setText("已报: " + baoHuoNum);
                }
            }

            // Failures are ignored, and the label keeps its last value.
            @Override
            public void onError(String code, String msg) {
            }
        };
        // Unlike the other calls, this one uses the inherited mCompanyCode and mStoreCode rather
        // than visualBean's shop code. The list text goes in raw, e.g. [\"A01\"], and becomes a
        // JSON array inside the escaped string.
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"GoodList\\\":" + productCodeList.toString() + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, false), "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }

    private void SearchSaleQty7Report(boolean isShowDialog, Integer[] gids) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchSaleQty7ReportBean>() {

            @Override
            public void onNext(SearchSaleQty7ReportBean searchSaleQty7ReportBean) {
                if (searchSaleQty7ReportBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (searchSaleQty7ReportBean.isIsError()) {
                    throw new APIException("", searchSaleQty7ReportBean.getMessage());
                }
                List<SearchSaleQty7ReportBean.DataBean> dataBeans = searchSaleQty7ReportBean.getData();
                // Rows are matched by their title text for sales, shipment and loss. A row with
                // any other title is skipped, and each matched row fills its seven cells left to
                // right.
                for (SearchSaleQty7ReportBean.DataBean dataBean : dataBeans) {
                    if ("销售".equals(dataBean.getTitle())) {
                        String value1 = dataBean.getValue1();
                        // Decimals are cut at the first dot, not rounded: "12.9" shows "12",
                        // "-0.5" shows "-0", and "7" stays "7".
                        mSale1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                        // Cells 2 and 5 are not truncated. A null becomes empty text, and any
                        // other value is shown through String.valueOf as returned.
                        mSale2.setText(dataBean.getValue2() == null ? "" : String.valueOf(dataBean.getValue2()));
                        String value3 = dataBean.getValue3();
                        mSale3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                        String value4 = dataBean.getValue4();
                        mSale4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                        mSale5.setText(dataBean.getValue5() == null ? "" : String.valueOf(dataBean.getValue5()));
                        String value6 = dataBean.getValue6();
                        mSale6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                        String value7 = dataBean.getValue7();
                        mSale7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
                    } else if ("出货".equals(dataBean.getTitle())) {
                        String value1 = dataBean.getValue1();
                        mShipment1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                        mShipment2.setText(dataBean.getValue2() == null ? "" : String.valueOf(dataBean.getValue2()));
                        String value3 = dataBean.getValue3();
                        mShipment3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                        String value4 = dataBean.getValue4();
                        mShipment4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                        mShipment5.setText(dataBean.getValue5() == null ? "" : String.valueOf(dataBean.getValue5()));
                        String value6 = dataBean.getValue6();
                        mShipment6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                        String value7 = dataBean.getValue7();
                        mShipment7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
                    } else if ("损耗".equals(dataBean.getTitle())) {
                        String value1 = dataBean.getValue1();
                        mLoss1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                        mLoss2.setText(dataBean.getValue2() == null ? "" : String.valueOf(dataBean.getValue2()));
                        String value3 = dataBean.getValue3();
                        mLoss3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                        String value4 = dataBean.getValue4();
                        mLoss4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                        mLoss5.setText(dataBean.getValue5() == null ? "" : String.valueOf(dataBean.getValue5()));
                        String value6 = dataBean.getValue6();
                        mLoss6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                        String value7 = dataBean.getValue7();
                        mLoss7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
                    }
                }
            }

            // Failures are ignored, and the cells keep their previous text.
            @Override
            public void onError(String code, String msg) {

            }
        };
        // Goods is sent as a quoted string holding the array text, e.g. \"[1234]\". BatchQueryInvs
        // sends the same array unquoted.
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"Goods\\\":\\\"" + Arrays.toString(gids) + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, isShowDialog),
                "HDStoreApp.Service.SearchSaleQty7Report", tbBiz, SearchSaleQty7ReportBean.class);
    }

    private void BatchQueryInvs(boolean isShowDialog, Integer[] gids) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQueryInvsBean>() {

            @Override
            public void onNext(BatchQueryInvsBean batchQueryInvsBean) {
                if (batchQueryInvsBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (batchQueryInvsBean.isIsError()) {
                    throw new APIException("", batchQueryInvsBean.getMessage());
                }
                // Only the first row's Qty is used. An empty list leaves the inventory label, its
                // hint and rowsBean unchanged.
                List<BatchQueryInvsBean.DataBean.RowsBean> result = batchQueryInvsBean.getData().getRows();
                if (result.size() > 0) {
                    rowsBean.setInventory(result.get(0).getQty() + "");
                    // A null Qty shows as empty text and an empty hint.
                    inventory.setText(result.get(0).getQty() == null ? "" : result.get(0).getQty() + "");
                    mTzkcValue.setHint(result.get(0).getQty() == null ? "" : result.get(0).getQty() + "");
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        };
        // GoodList is spliced in as a bare JSON array, e.g. [1234].
        String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"GoodList\\\":" + Arrays.toString(gids) + "}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, false),
                "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvsBean.class);
    }

    /**
     * The + and - buttons snap the quantity to a multiple of the picking unit. For example, with a
     * unit of 6, + turns 14 into 18 (14 / 6 = 2, then 6 × 3) and - turns 14 into 6. A value at or
     * below one unit clears the field.
     */
    private void bhslListener() {
        // Both step buttons do nothing until isCan is set, so mPickingUnits holds the product's
        // value whenever they divide by it.
        mBhslJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCan) {
                    String val = mBhslValue.getText().toString();
                    // An empty field counts as 0, so + on an empty field gives one unit: with unit
                    // 6, 0 / 6 = 0, then 6 × 1 = 6.
                    if ("".equals(val)) {
                        val = "0";
                    }
                    int value;
                    try {
                        value = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(VisualActivity.this, "报货数量有误");
                        return;
                    }
                    // Integer division floors, so + from an exact multiple moves to the next one:
                    // with unit 6, 12 becomes 18.
                    value = value / mPickingUnits;
                    mBhslValue.setText(String.valueOf(mPickingUnits * (value + 1)));
                }
            }
        });
        mBhslJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCan) {
                    String val = mBhslValue.getText().toString();
                    if ("".equals(val)) {
                        val = "0";
                    }
                    int value;
                    try {
                        value = Integer.parseInt(val);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(VisualActivity.this, "报货数量有误");
                        return;
                    }
                    // With unit 6, 12 becomes 6, but 7 becomes 0 because 7 / 6 = 1 and 6 × (1 − 1)
                    // = 0. Only values up to 6 clear the field.
                    if (value <= mPickingUnits) {
                        mBhslValue.setText("");
                    } else {
                        value = value / mPickingUnits;
                        mBhslValue.setText(String.valueOf(mPickingUnits * (value - 1)));
                    }
                }
            }
        });
        mBhslValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the setText calls from
                // the step buttons.
                mBhslValue.setSelection(s.length());
            }
        });
    }

    private void tzkcListener() {
        // Inventory steps by one with no isCan check. Text that is not an int makes either button
        // do nothing, with no toast.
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
                // Anything below 1 clears the field, so 1 becomes "0" and a further press clears
                // it; a typed negative such as -3 is cleared too.
                if (value < 1) {
                    mTzkcValue.setText("");
                } else {
                    mTzkcValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzkcValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cursor handling as the other value fields, so typing and step presses both
                // leave the caret at the end.
                mTzkcValue.setSelection(s.length());
            }
        });
    }

    private void tzsxListener() {
        // The upper-limit + reads the lower limit first. If that text is not an int the press does
        // nothing, and an empty lower limit counts as 0.
        mTzsxJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = mTzsxValue.getText().toString();
                int value;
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

                // After the lower limit was edited, the upper limit restarts from lower limit plus one picking unit
                if (val.equals(mTzsxValue.getTag(R.id.baohuo_detail_value))) {
                    if (Boolean.TRUE.equals(mTzsxValue.getTag(R.id.baohuo_detail_edit))) {
                        // Re-based on the lower limit: with unit 6 and lower limit 10, + gives 16
                        // whatever the upper field held. Clearing the flag makes the next +
                        // continue from 16 to 22.
                        value = mPickingUnits + xx;
                        mTzsxValue.setTag(R.id.baohuo_detail_edit, false);
                    } else {
                        if ("".equals(val)) {
                            val = "0";
                        }
                        value = Integer.parseInt(val) + mPickingUnits;
                    }
                } else {
                    // After a hand edit, or before any tag exists (getTag returns null, so the
                    // comparison fails), the step starts from the current text: typed 20 with unit
                    // 6 gives 26, and empty counts as 0.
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
                // Recording the written text keeps the next press on the tag branch unless the
                // user types in between.
                mTzsxValue.setTag(R.id.baohuo_detail_value, String.valueOf(value));
            }
        });
        mTzsxJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Below one unit, both field and tag are cleared; at exactly one unit the result
                // is "0". With unit 6, 6 becomes 0 and 5 becomes empty.
                if (value < mPickingUnits) {
                    mTzsxValue.setText("");
                    // Storing "" keeps the tag equal to the now empty text, so the next + takes
                    // the tag branch.
                    mTzsxValue.setTag(R.id.baohuo_detail_value, "");
                } else {
                    value = value - mPickingUnits;
                    mTzsxValue.setText(String.valueOf(value));
                    mTzsxValue.setTag(R.id.baohuo_detail_value, String.valueOf(value));
                }
            }
        });

        mTzsxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTzsxValue.setSelection(s.length());
            }
        });
    }

    private void tzxxListener() {
        // The lower limit steps by one, not by the picking unit, and needs no isCan.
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
                // Only exactly 0 clears. Every other int, negatives included, is decremented: 1
                // becomes 0, and the next press clears it.
                if (value == 0) {
                    mTzxxValue.setText("");
                } else {
                    mTzxxValue.setText(String.valueOf(value - 1));
                }
            }
        });
        mTzxxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTzxxValue.setSelection(s.length());
                // Any change to the lower limit, typed or from its step buttons, sets the edit
                // flag, so the next upper + re-bases on lower plus one unit.
                mTzsxValue.setTag(R.id.baohuo_detail_edit, true);
                // Copying the upper field's current text into the tag keeps the two equal unless
                // the user types into the upper field afterwards. That typing sends + down the
                // plain-step path, which ignores the flag.
                mTzsxValue.setTag(R.id.baohuo_detail_value, mTzsxValue.getText().toString());
            }
        });
    }

    /**
     * The ViewBinder attaches debounced listeners for these seven ids, each calling here. Every
     * listed id has a case below that picks the action.
     */
    @OnClick({R.id.btn_tijiao_baohuo_detali, R.id.find_back_baohuo_seek_result, R.id.iv_item_frozen_bread_baohuo, R.id.btn_detail, R.id.btn_tijiao_baohuo, R.id.btn_obsolete, R.id.btn_putaway})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_back_baohuo_seek_result:
                finish();
                break;
            // The dialog receives rowsBean itself, so it carries the reported count and inventory
            // that later callbacks wrote.
            case R.id.btn_detail:
                if (isCan) {
                    FrozenBreadGoodsDetailDialog1 frozenBreadGoodsDetailDialog = new FrozenBreadGoodsDetailDialog1(this);
                    frozenBreadGoodsDetailDialog.show();
                    frozenBreadGoodsDetailDialog.setData(rowsBean);
                }
                break;
            case R.id.btn_tijiao_baohuo:
                if (isCan) {


                    try {
                        String value = mBhslValue.getText().toString();
                        // An empty quantity does nothing and shows no message.
                        if (!"".equals(value)) {
                            int parseInt = Integer.parseInt(value);
                            if (parseInt == 0) {
                                ToastUtil.showToast(this, "报货数量不能为0");
                                // This break leaves the switch, skipping the multiple check.
                                break;
                            }
                            // The quantity must be a whole multiple of the product's picking
                            // units: with 6, 18 is sent and 20 is refused. Only BaoHuoNum is
                            // passed, so the other three keys are left out of the payload.
                            if (parseInt % rowsBean.getPickingUnits() == 0) {
                                setOneKeyAdjust("", "", "", value);
                            } else {
                                ToastUtil.showToast(this, "报货数量必须为配货数量的倍数");
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not an int, such as "abc" or an out-of-range number, ends
                        // up here.
                        ToastUtil.showToast(this, "报货数量有误");
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.iv_item_frozen_bread_baohuo:
                if (isCan) {
                    showImage();
                }
                break;
            case R.id.btn_tijiao_baohuo_detali:
                if (isCan) {
                    // The three texts go through as typed. setOneKeyAdjust omits each empty one
                    // and sends nothing when all are empty.
                    String LOWINV = mTzxxValue.getText().toString();
                    String HIGHINV = mTzsxValue.getText().toString();
                    String INV = mTzkcValue.getText().toString();
                    setOneKeyAdjust(LOWINV, HIGHINV, INV, "");
                }
                break;
            // Sends OutBread with LimitOption 0 at once, using rowsBean's GID and the inherited
            // mUserID.
            case R.id.btn_obsolete:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<IsExistBreadListBean>() {
                    @Override
                    public void onNext(IsExistBreadListBean isExistBreadListBean) {
                        if (isExistBreadListBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        // Both outcomes show the server's message; the code only decides which
                        // branch runs.
                        if (isExistBreadListBean.getCode().equals("0")) {
                            Toast.makeText(VisualActivity.this, isExistBreadListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VisualActivity.this, isExistBreadListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                }, this, true), "ShopApp.Service.OutBread", "{\"ShopCode\":\"" + visualBean.getShopCode() + "\",\"GoodsID\":" + rowsBean.getGID() + ",\"LimitOption\":0,\"Note\":\"\",\"UserID\":\"" + mUserID + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}", IsExistBreadListBean.class);

                break;
            // The same OutBread call as above, except that LimitOption is 1.
            case R.id.btn_putaway:
                retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<IsExistBreadListBean>() {
                    @Override
                    public void onNext(IsExistBreadListBean isExistBreadListBean) {
                        if (isExistBreadListBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        if (isExistBreadListBean.getCode().equals("0")) {
                            Toast.makeText(VisualActivity.this, isExistBreadListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VisualActivity.this, isExistBreadListBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                }, this, true), "ShopApp.Service.OutBread", "{\"ShopCode\":\"" + visualBean.getShopCode() + "\",\"GoodsID\":" + rowsBean.getGID() + ",\"LimitOption\":1,\"Note\":\"\",\"UserID\":\"" + mUserID + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}", IsExistBreadListBean.class);
                break;
        }
    }

    /**
     * Sends one product's report through BatchAddShopCart. o must be a
     * SearchLengXianProductBean.DataBeanX.RowsBean or the cast fails, and value is spliced
     * unquoted into ReportNum, so it must be numeric text.
     */
    private void SendBaoHuo(Object o, String value, String IsMaxDaily) {
        SearchLengXianProductBean.DataBeanX.RowsBean res = (SearchLengXianProductBean.DataBeanX.RowsBean) o;
        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            @Override
            public void onNext(BatchReportGoodsBean baohuoHTMessage) {
                if (baohuoHTMessage == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (baohuoHTMessage.isIsError()) {
                    // An error whose message contains the oversize phrase reopens the confirmation
                    // dialog with the same product and quantity, unless it is already showing. Any
                    // other error is thrown with the server's message.
                    if (baohuoHTMessage.getMessage().contains("超大量报货")) {
                        if (!mChaoDaLiangBaoHuoDialog.isShowing()) {
                            mChaoDaLiangBaoHuoDialog.show(res, value);
                        }
                    } else {
                        throw new APIException("", baohuoHTMessage.getMessage());
                    }
                } else {
                    BatchReportGoodsBean.DataBean dataBean = baohuoHTMessage.getData();
                    String message = dataBean.getBaohuoMessage();
                    // Success is recognised by a phrase inside BaohuoMessage, not by a code. The
                    // custom toast takes a seven-string array with its first three entries filled,
                    // and the reported count is then refreshed.
                    if (message.contains("报货成功")) {
                        String[] result = new String[]{"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                        ToastBaoHuoUtil.showCustomToast(getApplicationContext(), result, R.layout.baohuo_toast);

                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("\\\"" + rowsBean.getProductCode() + "\\\"");
                        getBaohuoNum(strings);
                    } else if (message.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(getApplicationContext(), "抱歉，货源不足，报货失败");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), "" + message);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + msg);
            }
        };
        String serviceMode = res.getServiceMode();
        // A missing or empty ServiceMode stops the send before any request is made and shows a
        // long toast.
        if (serviceMode == null || serviceMode.isEmpty()) {
            ToastUtil.showToast_LONG(getApplicationContext(), "报货类型(BaoHuoType)为空,报货失败!");

        } else {
            // BaoHuoModule is the fixed string "1017" and BaoHuoType is the product's ServiceMode.
            // IsPostBack and ReportNum go in unquoted: value "12" with IsMaxDaily "1" gives
            // \"IsPostBack\":1 and \"ReportNum\":12.
            String tbBiz = "{\"\":\"{\\\"ShopCode\\\":\\\"" + visualBean.getShopCode() + "\\\",\\\"BaoHuoModule\\\":\\\"1017\\\",\\\"BaoHuoType\\\":\\\"" + serviceMode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(this) + "\\\",\\\"IsPostBack\\\":" + IsMaxDaily + ",\\\"TableData\\\":[{\\\"GoodCode\\\":\\\"" + res.getProductCode() + "\\\",\\\"ReportNum\\\":" + value + "}]}\"}";
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, this, true), "HDStoreApp.Service.BatchAddShopCart", tbBiz, BatchReportGoodsBean.class);
        }
    }

    private void showImage() {
        // Whichever Target callback runs dismisses this dialog, whether on success, on a save
        // failure or on a load failure.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compression and the file write move to a new thread, off the main thread where
                // onBitmapLoaded is delivered.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A millisecond timestamp names each copy, so each opening writes a
                            // new file into the cache directory. PNG is lossless, so the quality
                            // of 100 has no effect.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();

                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0L));
                            // The preview receives the saved file's path as a one-image list.
                            ImagePreviewActivity.startPreview(true, VisualActivity.this, images, images, 1, 0);
                            // The Target is released only after a successful save. On any failure,
                            // the field keeps its reference until the next showImage replaces it.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(VisualActivity.this, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(VisualActivity.this, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Loads the full image address again into mTarget. The field keeps the Target reachable
        // while Picasso holds it weakly.
        Picasso.with(this).load(rowsBean.getThumbnailAddress()).into(mTarget);
    }

    private void setOneKeyAdjust(String LOWINV, String HIGHINV, String INV, String BaoHuoNum) {
        // With all four texts empty there is nothing to adjust, so no request is sent.
        if (TextUtils.isEmpty(LOWINV) && TextUtils.isEmpty(HIGHINV) && TextUtils.isEmpty(INV) && TextUtils.isEmpty(BaoHuoNum)) {
            ToastUtil.showToast(getApplicationContext(), "没有需要调整的选项");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("{\"\":\"");
            // CLS and CLSCODE are fixed values, and the product is identified by visualBean's
            // goods code, not by rowsBean.
            sb.append("{\\\"ShopCode\\\":\\\"").append(visualBean.getShopCode()).append("\\\",\\\"CLS\\\":\\\"专营报货 \\\",\\\"CLSCODE\\\":\\\"ZYBH\\\",\\\"UserID\\\":\\\"").append(mUserID).append("\\\",\\\"UserIP\\\":\\\"").append(SystemUtils.getIPAddress(this)).append("\\\",\\\"GoodList\\\":[{\\\"CODE\\\":\\\"").append(visualBean.getGoodsCode()).append("\\\"");
            // Each key is appended only when its text is non-empty, and every value is sent as a
            // quoted string. Lower limit 5 alone gives a GoodList entry with CODE and LOWINV \"5\"
            // only.
            if (!TextUtils.isEmpty(INV))
                sb.append(",\\\"INV\\\":\\\"").append(INV).append("\\\"");
            if (!TextUtils.isEmpty(LOWINV))
                sb.append(",\\\"LOWINV\\\":\\\"").append(LOWINV).append("\\\"");
            if (!TextUtils.isEmpty(HIGHINV))
                sb.append(",\\\"HIGHINV\\\":\\\"").append(HIGHINV).append("\\\"");
            // A quantity also brings an empty BaoHuoReason along with it.
            if (!TextUtils.isEmpty(BaoHuoNum))
                sb.append(",\\\"BaoHuoNum\\\":\\\"").append(BaoHuoNum).append("\\\",\\\"BaoHuoReason\\\":\\\"\\\"");
            // Closes the goods object, the array, the inner object, the escaped string and the
            // outer object, in that order.
            sb.append("}]}\"}");
            retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OneKeyBean>() {
                @Override
                public void onNext(OneKeyBean oneKeyBean) {
                    // On success the reported count is fetched again so the label shows the new
                    // quantity; a refusal is shown in an alert with the server's message.
                    if (!oneKeyBean.isIsError()) {
                        Toast.makeText(getApplicationContext(), "调整成功", Toast.LENGTH_SHORT).show();
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("\\\"" + rowsBean.getProductCode() + "\\\"");
                        getBaohuoNum(strings);
                    } else {
                        new AlertDialog.Builder(VisualActivity.this)
                                .setTitle("提示")
                                .setMessage(oneKeyBean.getMessage())
                                .show();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // Request failures show only the message, without the code.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }, this, true), "HDStoreApp.Service.BatchOneKeySubmit", sb.toString(), OneKeyBean.class);
        }
    }
}
