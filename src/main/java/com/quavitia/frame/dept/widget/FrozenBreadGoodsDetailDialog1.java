/*
 * Shows the details of an adjusted product in a dialog that reuses the same layout and labels as
 * FrozenBreadGoodsDetailDialog. Creation goes from style, to layout inflation, to ButterKnife
 * binding, to the close handler, and then setData fills the labels. Its setData reads a different
 * bean, so some labels draw on differently named values.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.GetAdjustProductBean;

public class FrozenBreadGoodsDetailDialog1 extends Dialog {

    private final Context mContext;
    /**
     * Package-private so the same-package binder can assign the field; making it private would
     * stop the binding.
     */
    @Bind(R.id.tv_ProductName)
    TextView mTvProductName;
    @Bind(R.id.tv_ProductCode)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode)
    TextView mTvBarcode;
    @Bind(R.id.tv_shopSalePrice)
    TextView mTvShopSalePrice;
    @Bind(R.id.tv_NowGrantPrice)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_PickingUnits)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_MUnit)
    TextView mTvMUnit;
    @Bind(R.id.tv_ProductSpecifications)
    TextView mTvProductSpecifications;
    @Bind(R.id.tv_SalesSpecification)
    TextView mTvSalesSpecification;
    @Bind(R.id.tv_KuCun)
    TextView mTvKuCun;
    @Bind(R.id.tv_ValidPeriod)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_downlimit)
    TextView mTvDownlimit;
    @Bind(R.id.tv_SurroundSalePrice)
    TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_uplimit)
    TextView mTvUplimit;
    @Bind(R.id.tv_SurroundDailSales)
    TextView mTvSurroundDailSales;
    @Bind(R.id.tv_MonthlySales)
    TextView mTvMonthlySales;
    @Bind(R.id.tv_SingleStoreSales)
    TextView mTvSingleStoreSales;
    @Bind(R.id.tv_COLDCHAINTYPE)
    TextView mTvCOLDCHAINTYPE;
    @Bind(R.id.tv_FailureRemarks)
    TextView mTvFailureRemarks;
    @Bind(R.id.imageView_close)
    ImageView mImageViewClose;

    /**
     * The dialog style is hard-wired, matching the sibling dialog.
     */
    public FrozenBreadGoodsDetailDialog1(Context context) {
        super(context, R.style.agree_dialog);
        mContext = context;
    }


    /**
     * setContentView has to precede binding so the ids can be found. Binding has to precede
     * initLister, because the listener is attached to a bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frozen_bread_goods_detail);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Tapping the close icon dismisses this dialog instance and does nothing else.
     */
    private void initLister() {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrozenBreadGoodsDetailDialog1.this.dismiss();
            }
        });
    }

    /**
     * Call only after the dialog has been created, since the fields are bound in onCreate. The
     * shop-price label shows getSalesPrice, the lower and upper limit labels show getNowLimit and
     * getNowCeiling, and daily and single-store sales go through String.valueOf here, unlike in
     * the sibling dialog.
     */
    public void setData(GetAdjustProductBean.ResultBean result) {
        mTvProductName.setText(result.getProductName());
        mTvProductCode.setText(result.getProductCode());
        mTvBarcode.setText(result.getBarcode());
        // String.valueOf keeps a numeric getter result from going to setText(int), which would
        // look it up as a resource id.
        mTvShopSalePrice.setText(String.valueOf(result.getSalesPrice()));
        mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        mTvMUnit.setText(result.getMUnit());
        mTvProductSpecifications.setText(result.getProductSpecifications());
        mTvSalesSpecification.setText(result.getSalesSpecification());
        mTvKuCun.setText(result.getInventory());
        mTvValidPeriod.setText(String.valueOf(result.getValidPeriod()));
        mTvDownlimit.setText(String.valueOf(result.getNowLimit()));
        mTvSurroundSalePrice.setText(String.valueOf(result.getSurroundSalePrice()));
        mTvUplimit.setText(String.valueOf(result.getNowCeiling()));
        mTvSurroundDailSales.setText(String.valueOf(result.getSurroundDailSales()));
        mTvMonthlySales.setText(result.getMonthlySales());
        mTvSingleStoreSales.setText(String.valueOf(result.getSingleStoreSales()));
        mTvCOLDCHAINTYPE.setText(result.getCOLDCHAINTYPE());
        mTvFailureRemarks.setText(result.getFailureRemarks());
    }
}
