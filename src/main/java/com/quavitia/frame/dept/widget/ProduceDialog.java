/*
 * Shows one product's details from a search result. It inflates the product layout, binds the
 * views, writes each value behind a fixed Chinese label and loads the thumbnail with Glide.
 * Tapping the image opens an image viewer activity with that single thumbnail, and tapping the
 * close icon dismisses the dialog. The context and data bean are kept in fields so the click
 * handler can reach them after construction.
 */
package com.quavitia.frame.dept.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.ImageViewLookActivity;
import com.quavitia.frame.dept.bean.SearchGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceDialog extends Dialog {

    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.productName)
    TextView mProductName;
    @Bind(R.id.productCode)
    TextView mProductCode;
    @Bind(R.id.Code2)
    TextView mCode2;
    @Bind(R.id.Distribution)
    TextView mDistribution;
    @Bind(R.id.Commodity)
    TextView mCommodity;
    @Bind(R.id.spec)
    TextView mSpec;
    @Bind(R.id.Packing_Speci)
    TextView mPackingSpeci;
    @Bind(R.id.endDate)
    TextView mEndDate;
    @Bind(R.id.retail_price)
    TextView mRetailPrice;
    @Bind(R.id.stock)
    TextView mStock;
    @Bind(R.id.wholesale_price)
    TextView mWholesalePrice;
    @Bind(R.id.produceDown)
    TextView mProduceDown;
    @Bind(R.id.near_price)
    TextView mNearPrice;
    @Bind(R.id.produceUp)
    TextView mProduceUp;
    @Bind(R.id.near_sales_volume)
    TextView mNearSalesVolume;
    @Bind(R.id.sale_shop)
    TextView mSaleShop;
    @Bind(R.id.one_sale)
    TextView mOneSale;
    @Bind(R.id.Distribution_methods)
    TextView mDistributionMethods;
    @Bind(R.id.Exception_Remarks)
    TextView mExceptionRemarks;
    /**
     * Needed by the click handler to start the viewer activity; it is set only by the content
     * constructor.
     */
    private Context context;
    /**
     * Read again on click for the thumbnail address, so it must stay non-null once the dialog is
     * shown.
     */
    private SearchGoods.DataBean dataBean;

    /**
     * inv is the store stock text and is passed separately from the bean. A null inv leaves only
     * the stock label.
     */
    public ProduceDialog(@NonNull Context context, SearchGoods.DataBean dataBean, String inv) {
        this(context, R.style.product_dialog);
        setContentView(R.layout.dialog_product);
        ButterKnife.bind(this);
        this.context = context;
        this.dataBean = dataBean;
        mProductName.setText(dataBean.getProductName());
        mProductCode.setText("商品代码:" + dataBean.getProductCode());
        mCode2.setText("国际条码:" + dataBean.getBarcode());
        // Glide loads the thumbnail address into the image view asynchronously, tied to the given
        // context.
        Glide.with(context).load(dataBean.getThumbnailAddress()).into(mImage);
        mDistribution.setText("配货单位:" + dataBean.getPickingUnits());
        mCommodity.setText("商品单位:" + dataBean.getMUnit());
        // The value is null-checked so a missing value shows only the bare label; for example, a
        // null specification gives 商品规格: with nothing after it.
        mSpec.setText(dataBean.getProductSpecifications() == null ? "商品规格:" : "商品规格:" + dataBean.getProductSpecifications());
        mPackingSpeci.setText("包装规格:" + dataBean.getSalesSpecification());
        mEndDate.setText("保质期:" + dataBean.getValidPeriod());
        mRetailPrice.setText("零售价:" + dataBean.getSalesPrice());
        mStock.setText(inv == null ? "本店库存:" : "本店库存：" + inv);
        mWholesalePrice.setText("批发价:" + dataBean.getNowGrantPrice());
        mProduceDown.setText(dataBean.getNowLimit() == null ? "商品下限:" : "商品下限:" + dataBean.getNowLimit());
        mNearPrice.setText(dataBean.getSurroundSalePrice() == null ? "周边售价:" : "周边售价:" + dataBean.getSurroundSalePrice());
        mProduceUp.setText(dataBean.getNowCeiling() == null ? "商品上限:" : "商品上限:" + dataBean.getNowCeiling());
        // Unlike the other checks, a null getSurroundMonthSales shows the label followed by 0
        // instead of leaving it blank.
        mNearSalesVolume.setText(dataBean.getSurroundMonthSales() == null ? "周边销量:0" : "周边销量:" + dataBean.getSurroundMonthSales());
        mSaleShop.setText(dataBean.getMonthlySales() == null ? "本店销量:" : "本店销量:" + dataBean.getMonthlySales());
        // The parentheses keep the null test on the value alone. Without them, the whole
        // concatenated label would be compared with null, and that is never null.
        mOneSale.setText("单店销量:" + (dataBean.getStoreMonthSales() == null ? "" : dataBean.getStoreMonthSales()));
        mDistributionMethods.setText("配送方式:" + dataBean.getCOLDCHAINTYPE());
        mExceptionRemarks.setText("异常备注:" + dataBean.getFailureRemarks());

    }

    public ProduceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Both ids come to this method, and the switch chooses the action by the clicked view's id.
     */
    @OnClick({R.id.image, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // The viewer takes a list even though there is only one thumbnail; pos 0 selects
                // that single entry.
                List<String> images = new ArrayList<>();
                images.add(dataBean.getThumbnailAddress());
                Intent intent = new Intent(context, ImageViewLookActivity.class);
                // The cast selects the Serializable overload of putExtra, which ArrayList
                // satisfies.
                intent.putExtra("images", (Serializable) images);
                intent.putExtra("pos", 0);
                // This branch does not dismiss the dialog; only the close icon does.
                context.startActivity(intent);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
