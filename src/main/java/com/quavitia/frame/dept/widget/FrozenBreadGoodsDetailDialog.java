/*
 * Shows a product's details in a dialog, one label per attribute plus a close icon. The
 * constructor applies a dialog style. onCreate inflates the layout, binds the views through
 * ButterKnife and attaches the close handler. A caller fills the labels with setData, which copies
 * values from a search result row. setData depends on onCreate having already run.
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
import com.quavitia.frame.dept.bean.SearchLengXianProductBean;

public class FrozenBreadGoodsDetailDialog extends Dialog {

    private final Context mContext;
    /**
     * These fields are left package-private because the binder in this package assigns them
     * directly. A private field could not be bound this way.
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
     * The style resource is fixed here, so every instance of this dialog uses the same window
     * appearance whatever context it is built with.
     */
    public FrozenBreadGoodsDetailDialog(Context context) {
        super(context, R.style.agree_dialog);
        mContext = context;
    }


    /**
     * The order matters. setContentView must come first so the ids exist when ButterKnife searches
     * for them. Binding must come before initLister, which dereferences mImageViewClose.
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
     * The close icon is the dialog's own dismiss control; the handler only calls dismiss on the
     * outer instance.
     */
    private void initLister() {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrozenBreadGoodsDetailDialog.this.dismiss();
            }
        });
    }

    /**
     * Requires onCreate to have run, for example through show(). Before that every TextView field
     * is still null and the first setText throws. Each call overwrites all nineteen labels, so no
     * value from an earlier row is left behind.
     */
    public void setData(SearchLengXianProductBean.DataBeanX.RowsBean result) {
        mTvProductName.setText(result.getProductName());
        mTvProductCode.setText(result.getProductCode());
        mTvBarcode.setText(result.getBarcode());
        // Values wrapped in String.valueOf become text first. If a getter returns an int, passing
        // it straight to setText would be taken as a string resource id rather than a number to
        // show.
        mTvShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        mTvMUnit.setText(result.getMUnit());
        mTvProductSpecifications.setText(result.getProductSpecifications());
        mTvSalesSpecification.setText(result.getSalesSpecification());
        mTvKuCun.setText(result.getInventory());
        mTvValidPeriod.setText(String.valueOf(result.getValidPeriod()));
        mTvDownlimit.setText(String.valueOf(result.getDownlimit()));
        mTvSurroundSalePrice.setText(String.valueOf(result.getSurroundSalePrice()));
        mTvUplimit.setText(String.valueOf(result.getUplimit()));
        mTvSurroundDailSales.setText(result.getSurroundDailSales());
        mTvMonthlySales.setText(result.getMonthlySales());
        mTvSingleStoreSales.setText(result.getSingleStoreSales());
        mTvCOLDCHAINTYPE.setText(result.getCOLDCHAINTYPE());
        mTvFailureRemarks.setText(result.getFailureRemarks());
    }
}
