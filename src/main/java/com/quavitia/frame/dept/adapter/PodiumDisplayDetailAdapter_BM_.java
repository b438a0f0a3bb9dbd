/*
 * Shows a list of GetDuiTouProduct.ResultBean rows, one item_podium_display_detail_bm_ row of
 * fourteen TextViews per bean: id, name, code, spec, unit, quantities, prices, recommendation
 * limits, stock, distribution and sales values. setData hands in the list and getCount reads its
 * size. getView inflates or reuses a row through a tag-held ViewHolder and writes each bean field
 * into its view. Only the spec view changes font size, and setData does not call
 * notifyDataSetChanged.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;

import java.util.List;

public class PodiumDisplayDetailAdapter_BM_ extends BaseAdapter {

    private Context mActivity;

    public PodiumDisplayDetailAdapter_BM_(Context podiumDisplayDetailActivity) {
        this.mActivity = podiumDisplayDetailActivity;
    }

    @Override
    public int getCount() {
        // A null list, before setData, yields zero rows, so getView is not asked to read mData
        // while it is null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are reached only through mData in getView; getItem gives null and getItemId gives 0
        // for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent builds the row without the list's layout params; the
            // AdapterView attaches the returned view itself.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_detail_bm_, null);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the holder so a recycled convertView reuses its bound views. The
            // cast in the else branch relies on every convertView having been made here.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetDuiTouProduct.ResultBean resultBean = mData.get(position);

        viewHolder.mROWID.setText(String.valueOf(resultBean.getROWID()));
        viewHolder.mNAME.setText(resultBean.getNAME());
        viewHolder.mProductCode.setText(resultBean.getProductCode());

        String spec = resultBean.getSPEC();
        // A spec of 7 or more characters gets font_7, and one of 6 or fewer gets font_8, one lower
        // than the other adapter's threshold of 7. Both branches set a size because a recycled row
        // keeps its last one, and a null spec would throw at length().
        if (spec.length() > 6) {
            viewHolder.mSPEC.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_7));
        } else {
            viewHolder.mSPEC.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_8));
        }
        viewHolder.mSPEC.setText(spec);

        viewHolder.mMUNIT.setText(resultBean.getMUNIT());
        viewHolder.mALCQTY.setText(resultBean.getALCQTY());
        viewHolder.mWHSPRC.setText(String.valueOf(resultBean.getWholesale()));
        viewHolder.mWholesale.setText(resultBean.getWHSPRC());
        viewHolder.mRTLPRC.setText(String.valueOf(resultBean.getRTLPRC()));
        viewHolder.mRecommendCeiling.setText(String.valueOf(resultBean.getRecommendCeiling()));
        viewHolder.mRecommendLimit.setText(String.valueOf(resultBean.getRecommendLimit()));
        viewHolder.mStockNumber.setText(String.valueOf(resultBean.getStockNumber()));
        viewHolder.mDistributionNum.setText(resultBean.getDistributionNum());
        viewHolder.mSingleStoreSales.setText(String.valueOf(resultBean.getSingleStoreSales()));

        return convertView;
    }

    public void setData(List<GetDuiTouProduct.ResultBean> data) {
        mData = data;
    }

    private List<GetDuiTouProduct.ResultBean> mData;

    static class ViewHolder {
        @Bind(R.id.ROWID_item_podium_display_detail_bm_)
        TextView mROWID;
        @Bind(R.id.NAME_item_podium_display_detail_bm_)
        TextView mNAME;
        @Bind(R.id.ProductCode_item_podium_display_detail_bm_)
        TextView mProductCode;
        @Bind(R.id.SPEC_item_podium_display_detail_bm_)
        TextView mSPEC;
        @Bind(R.id.MUNIT_item_podium_display_detail_bm_)
        TextView mMUNIT;
        @Bind(R.id.ALCQTY_item_podium_display_detail_bm_)
        TextView mALCQTY;
        @Bind(R.id.Wholesale_item_podium_display_detail_bm_)
        TextView mWholesale;
        @Bind(R.id.WHSPRC_item_podium_display_detail_bm_)
        TextView mWHSPRC;
        @Bind(R.id.RTLPRC_item_podium_display_detail_bm_)
        TextView mRTLPRC;
        @Bind(R.id.RecommendCeiling_item_podium_display_detail_bm_)
        TextView mRecommendCeiling;
        @Bind(R.id.RecommendLimit_item_podium_display_detail_bm_)
        TextView mRecommendLimit;
        @Bind(R.id.StockNumber_item_podium_display_detail_bm_)
        TextView mStockNumber;
        @Bind(R.id.DistributionNum_item_podium_display_detail_bm_)
        TextView mDistributionNum;
        @Bind(R.id.SingleStoreSales_item_podium_display_detail_bm_)
        TextView mSingleStoreSales;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
