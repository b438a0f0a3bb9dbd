/*
 * Shows a list of GetDuiTouProduct.ResultBean rows, one item_podium_display_detail_bm row each
 * with name, spec and three price fields. setData hands in the list and getCount reads its size.
 * getView inflates or reuses a row through a tag-held ViewHolder and writes the bean's values into
 * it. setData does not call notifyDataSetChanged.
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

public class PodiumDisplayDetailAdapter_BM extends BaseAdapter {

    private Context mActivity;

    public PodiumDisplayDetailAdapter_BM(Context podiumDisplayDetailActivity) {
        this.mActivity = podiumDisplayDetailActivity;
    }

    @Override
    public int getCount() {
        // A null list, before setData, yields zero rows, so getView is never asked to read mData
        // while it is null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_podium_display_detail_bm, null);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the holder so a recycled convertView reuses its bound TextViews. The
            // cast in the else branch relies on every convertView having come from this branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetDuiTouProduct.ResultBean resultBean = mData.get(position);
        String name = resultBean.getNAME();
        // A name of 17 or more characters gets font_7, and one of 16 or fewer gets font_8; a null
        // name would throw here. Both branches set a size because a recycled row keeps the size
        // from its previous bind.
        if (name.length() > 16) {
            viewHolder.mTvNAME.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_7));
        } else {
            viewHolder.mTvNAME.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_8));
        }
        viewHolder.mTvNAME.setText(name);

        String spec = resultBean.getSPEC();
        // Same rule with a threshold of 7: an 8-character spec gets font_7 and a 7-character one
        // gets font_8.
        if (spec.length() > 7) {
            viewHolder.mTvSPEC.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_7));
        } else {
            viewHolder.mTvSPEC.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.font_8));
        }
        viewHolder.mTvSPEC.setText(spec);

        viewHolder.mTvWHSPRC.setText(String.valueOf(resultBean.getWholesale()));

        viewHolder.mTvWholesale.setText(resultBean.getWHSPRC());

        viewHolder.mTvRTLPRC.setText(String.valueOf(resultBean.getRTLPRC()));

        return convertView;
    }

    public void setData(List<GetDuiTouProduct.ResultBean> data) {
        mData = data;
    }

    private List<GetDuiTouProduct.ResultBean> mData;

    static class ViewHolder {
        @Bind(R.id.tv_NAME_item_podium_display_detail_bm)
        TextView mTvNAME;
        @Bind(R.id.tv_SPEC_item_podium_display_detail_bm)
        TextView mTvSPEC;
        @Bind(R.id.tv_Wholesale_item_podium_display_detail_bm)
        TextView mTvWholesale;
        @Bind(R.id.tv_WHSPRC_item_podium_display_detail_bm)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_RTLPRC_item_podium_display_detail_bm)
        TextView mTvRTLPRC;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
