/*
 * Supplies a ListView with one row per ResultBean. Each row shows the product's name, code, unit
 * and reported quantity, a total and a wholesale price formatted to two decimals, and an image
 * loaded with Picasso. It also has up to four before/after panels (upper limit, lower limit,
 * price, stock), each visible only when its new value is non-null. Rows are recycled through a
 * ViewHolder kept as the row view's tag, so every branch in getView sets every field it controls.
 * setData only swaps the list reference and does not call notifyDataSetChanged.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.domain.PersonalProcessBean;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HistoryCheckPersonalListviewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, not null, but setData may replace it with null, and getCount then
     * reports zero rows.
     */
    private List<PersonalProcessBean.DataBean.ResultBean> mList = new ArrayList<>();

    public HistoryCheckPersonalListviewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * appear on the next redraw.
     */
    public void setData(List<PersonalProcessBean.DataBean.ResultBean> list) {
        this.mList = list;
        Log.d("lcx", "setData:---------- " + (mList != null ? mList.size() : 0));
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position while mList is
        // null.
        int size = 0;
        if (mList != null) {
            size = mList.size();
        }
        return size;
    }

    /**
     * No item object or stable id is exposed; getView reads row content only from mList by
     * position.
     */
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
        // A holder is built only when a new row is inflated and is then kept as the row's tag, so
        // a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_personal, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position lies in 0..getCount()-1, so the list is non-null and the index is valid here.
        PersonalProcessBean.DataBean.ResultBean goodsBean = mList.get(position);
        if (goodsBean.getProductName() != null) {
            viewHolder.mHistoryGoodsname.setText("商品名称: " + goodsBean.getProductName());
        } else {
            viewHolder.mHistoryGoodsname.setText("商品名称: ");
        }
        if (goodsBean.getProductCode() != null) {
            viewHolder.mHistoryGoodscode.setText("商品代码: " + goodsBean.getProductCode());
        } else {
            viewHolder.mHistoryGoodscode.setText("商品代码: ");
        }
        // A zero value prints the label with no number, exactly like a missing one: a quantity of
        // 0 shows "报货数量: " and 3 shows "报货数量: 3".
        if (goodsBean.getALCQTY() != 0) {
            viewHolder.mHistoryGoodsunit.setText("配货单位: " + goodsBean.getALCQTY());
        } else {
            viewHolder.mHistoryGoodsunit.setText("配货单位: ");
        }
        if (goodsBean.getBaoHuoNumber() != 0) {
            viewHolder.mHistoryGoodsnum.setText("报货数量: " + goodsBean.getBaoHuoNumber());
        } else {
            viewHolder.mHistoryGoodsnum.setText("报货数量: ");
        }
        // Pattern "0.00" always gives two decimals and at least one integer digit, e.g. 3.456
        // becomes "3.46" and 12.5 becomes "12.50".
        viewHolder.mHistoryGoodssumprice.setText("总价: " + new DecimalFormat("0.00").format(goodsBean.getTotalMoney()));
        viewHolder.mHistoryGoodsinputprice.setText("批发价: " + new DecimalFormat("0.00").format(goodsBean.getWHSPRC()));
        // With an empty or null URL any pending load is cancelled and the placeholder image is
        // shown, so a recycled row does not keep the previous row's picture.
        if (goodsBean.getPicUrl() != null && goodsBean.getPicUrl().length() > 0) {
            Picasso.with(mContext).load(String.valueOf(goodsBean.getPicUrl())).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(viewHolder.mHistoryReportImage);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.mHistoryReportImage);
            viewHolder.mHistoryReportImage.setImageResource(R.drawable.ic_launcher);
        }
        // Visibility is set in both branches, and a null old value is blanked explicitly.
        // Otherwise a recycled row could keep the previous row's panel state or old number.
        if (goodsBean.getUpperLimit() == null) {
            viewHolder.mPersonll1.setVisibility(View.GONE);
        } else {
            viewHolder.mPersonll1.setVisibility(View.VISIBLE);
            // Appending " " turns the value into a string before String.valueOf, so an upper limit
            // of 20 shows as "20 ".
            viewHolder.mHistoryXian2.setText(String.valueOf(goodsBean.getUpperLimit() + " "));
            if (goodsBean.getOldUpperLimit() == null) {
                viewHolder.mHistoryXian1.setText("");
            } else {
                viewHolder.mHistoryXian1.setText(String.valueOf(goodsBean.getOldUpperLimit() + " "));
            }
        }
        if (goodsBean.getDownLimit() == null) {
            viewHolder.mPersonll2.setVisibility(View.GONE);
        } else {
            viewHolder.mPersonll2.setVisibility(View.VISIBLE);
            viewHolder.mHistoryXianafter2.setText(String.valueOf(goodsBean.getDownLimit() + " "));
            if (goodsBean.getOldDownLimit() == null) {
                viewHolder.mHistoryXianafter1.setText("");
            } else {
                viewHolder.mHistoryXianafter1.setText(String.valueOf(goodsBean.getOldDownLimit() + " "));
            }
        }
        if (goodsBean.getPrice() == null) {
            viewHolder.mPersonll3.setVisibility(View.GONE);
        } else {
            viewHolder.mPersonll3.setVisibility(View.VISIBLE);
            // The price is turned into a string and parsed back to a double before formatting, so
            // 9.5 shows as "9.50" whatever numeric type getPrice returns. A value whose string
            // form is not a number throws NumberFormatException.
            viewHolder.mHistoryPriceafter2.setText(String.valueOf("" + new DecimalFormat("0.00").format(Double.valueOf(String.valueOf(goodsBean.getPrice())))));
            if (goodsBean.getOldPrice() == null) {
                viewHolder.mHistoryPriceafter1.setText("");
            } else {
                viewHolder.mHistoryPriceafter1.setText(String.valueOf("" + new DecimalFormat("0.00").format(Double.valueOf(String.valueOf(goodsBean.getOldPrice())))));
            }
        }
        if (goodsBean.getStock() == null) {
            viewHolder.mPersonll4.setVisibility(View.GONE);
        } else {
            viewHolder.mPersonll4.setVisibility(View.VISIBLE);
            // Unlike the limits, stock values are printed as-is, with no formatting and no
            // trailing space.
            viewHolder.mHistoryStoreafter2.setText(String.valueOf(goodsBean.getStock()));
            if (goodsBean.getOldStock() == null) {
                viewHolder.mHistoryStoreafter1.setText("");
            } else {
                viewHolder.mHistoryStoreafter1.setText(String.valueOf(goodsBean.getOldStock()));
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView can fill them without repeated lookups. Each field's id
     * must exist in item_history_personal.
     */
    static class ViewHolder {
        @Bind(R.id.history_report_image)
        ImageView mHistoryReportImage;
        @Bind(R.id.history_goodsname)
        TextView mHistoryGoodsname;
        @Bind(R.id.history_goodscode)
        TextView mHistoryGoodscode;
        @Bind(R.id.history_goodsunit)
        TextView mHistoryGoodsunit;
        @Bind(R.id.history_goodsnum)
        TextView mHistoryGoodsnum;
        @Bind(R.id.history_goodssumprice)
        TextView mHistoryGoodssumprice;
        @Bind(R.id.history_goodsinputprice)
        TextView mHistoryGoodsinputprice;
        @Bind(R.id.history_xian1)
        TextView mHistoryXian1;
        @Bind(R.id.history_xian2)
        TextView mHistoryXian2;
        @Bind(R.id.history_xianafter1)
        TextView mHistoryXianafter1;
        @Bind(R.id.history_xianafter2)
        TextView mHistoryXianafter2;
        @Bind(R.id.history_priceafter1)
        TextView mHistoryPriceafter1;
        @Bind(R.id.history_priceafter2)
        TextView mHistoryPriceafter2;
        @Bind(R.id.history_storeafter1)
        TextView mHistoryStoreafter1;
        @Bind(R.id.history_storeafter2)
        TextView mHistoryStoreafter2;
        @Bind(R.id.ll_item_frozen_bread_baohuo)
        LinearLayout mLlItemFrozenBreadBaohuo;
        @Bind(R.id.person_ll1)
        LinearLayout mPersonll1;
        @Bind(R.id.person_ll2)
        LinearLayout mPersonll2;
        @Bind(R.id.person_ll3)
        LinearLayout mPersonll3;
        @Bind(R.id.person_ll4)
        LinearLayout mPersonll4;

        /**
         * Binding happens inside the constructor, so every field is non-null before getView first
         * reads it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
