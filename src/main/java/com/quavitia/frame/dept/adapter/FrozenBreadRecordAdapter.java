/*
 * Shows a list of order records in a ListView, one recycled row per RowsBean, with the fields
 * filled by SystemUtils for times and by plain label text. setData stores the list and getView
 * reads it by position. Each row has a quantity editor, stepped up and down in whole picking
 * units. Its modify and delete buttons do not call a server: they post an EventBusGetRecord on the
 * default EventBus, and a subscriber elsewhere acts on it. Status id 0 shows the editor and the
 * buttons; ids 1 and 2 hide them.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.EventBusGetRecord;
import com.quavitia.frame.dept.bean.SelLengXianCart_byCodeBean;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FrozenBreadRecordAdapter extends BaseAdapter {
    /**
     * Null until setData is called; getCount then reports 0, so getView is never asked for a row.
     */
    private List<SelLengXianCart_byCodeBean.DataBean.RowsBean> mList;
    private Activity mActivity;

    public FrozenBreadRecordAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final SelLengXianCart_byCodeBean.DataBean.RowsBean bean = mList.get(position);
        // Inflates and binds a holder only for a new view. A recycled view brings its holder back
        // through the tag, which skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_frozen_bread_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvProductNameS.setText(bean.getProductNameS());
        holder.mTvProductCode.setText("商品代码:" + bean.getProductCode());
        holder.mTvPickingUnits.setText("配货单位: " + bean.getPickingUnits());
        holder.mTvNowGrantPrice.setText("批发价: " + bean.getNowGrantPrice());
        holder.mTvNumber.setText("报货数量: " + bean.getNumber());
        String carateTime = bean.getCarateTime();
        String cartTime = SystemUtils.processTime(carateTime);
        holder.mTvCarateTime.setText("报货时间: " + cartTime);
        holder.mTvUserID.setText("操作人: " + bean.getUserID());
        holder.mTvBaoHuoTypeName.setText("报货类型: " + bean.getBaoHuoTypeName());
        // The id picks the status text, its colour and which views are visible: 1 shows a
        // processed time, 0 shows the edit layout, and 2 shows an empty time line. Any other id
        // leaves desc empty and keeps the colour and visibility the recycled row already had.
        int operateId = bean.getOperateId();
        String desc = "";
        if (operateId == 1) {
            desc = "已处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
            // The operate date is cast to String here, so a non-string value throws
            // ClassCastException.
            String operateDate = (String) bean.getOperateDate();
            String baoHuoTime = SystemUtils.processTime(operateDate);
            holder.mTvOperateDate.setText("处理时间: " + baoHuoTime);
        } else if (operateId == 0) {
            desc = "未处理";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateDate.setVisibility(View.GONE);
            holder.mLlItemBaohuoRecord.setVisibility(View.VISIBLE);
        } else if (operateId == 2) {
            desc = "发送中";
            holder.mTvOperateStatus.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("");
            holder.mLlItemBaohuoRecord.setVisibility(View.GONE);
        }
        // Cleared on every bind so that a recycled row does not show a quantity typed for another
        // record.
        holder.mValue.setText("");
        holder.mTvOperateStatus.setText(desc);
        // Rounds the typed value down to a whole number of picking units, then adds one unit. An
        // empty field counts as 0, so the first tap gives exactly one unit.
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前item条对象中的配货单位
                int pickingUnits = bean.getPickingUnits();
                //获取当前item条对象中的value
                String vlue = holder.mValue.getText().toString();
                if ("".equals(vlue)) {
                    vlue = "0";
                }
                int i;
                try {
                    i = Integer.parseInt(vlue);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                // Example with pickingUnits 6: a typed 10 gives 10/6 = 1, so (1+1)*6 = 12 is
                // shown; a typed 12 gives 2 and shows 18.
                i = i / pickingUnits;
                holder.mValue.setText(String.valueOf((i+1) * pickingUnits));
            }
        });
        // Steps down by one picking unit. Any value below one unit, including negatives and the
        // empty 0, becomes 0.
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前item条对象中的配货单位
                int pickingUnits = bean.getPickingUnits();
                //获取当前item条对象中的value
                String vlue = holder.mValue.getText().toString();
                if ("".equals(vlue)) {
                    vlue = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(vlue);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                if (value < pickingUnits) {
                    holder.mValue.setText(String.valueOf(0));
                } else {
                    // Rounds down before subtracting. With pickingUnits 6, a typed 10 gives 1 and
                    // then (1-1)*6 = 0, while 12 gives 6.
                    value = value / pickingUnits;

                    holder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });
        holder.mBtnShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a delete request with the record ID, module and source system; the
                // trailing 1 is passed through unchanged to the subscriber.
                EventBus.getDefault().post(new EventBusGetRecord("delete", bean.getProductNameS(), bean.getID(), bean.getBaoHuoModule(), bean.getSourceSystem(), 1));
            }
        });
        holder.mBtnXiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = holder.mValue.getText().toString();
                // An empty field does nothing and shows no message.
                if (!"".equals(value)){
                    int i;
                    try {
                        i = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mActivity, "报货数量有误");
                        return;
                    }
                    // Two limits must both hold. The quantity must be fewer than 100 picking
                    // units, and i times the price must stay under 3000. With pickingUnits 6, a
                    // typed 600 gives 100 units and is refused; a typed 12 at price 250 gives
                    // exactly 3000 and is also refused.
                    if ((i/bean.getPickingUnits()) < 100 && !(i*bean.getNowGrantPrice() >= 3000)){
                        // Only whole multiples are accepted: with pickingUnits 6, 18 passes but 20
                        // leaves 2 and shows the multiple message.
                        if (i%bean.getPickingUnits() == 0){
                            String baoHuoType = bean.getBaoHuoType();
                            if (baoHuoType == null || baoHuoType.isEmpty()) {
                                ToastUtil.showToast_LONG(mActivity,"报货类型(BaoHuoType)为空,报货失败!");
                                return;
                            }
                            // The quantity is posted as the typed string, not the parsed int,
                            // together with the product code, module and type that were just
                            // checked.
                            EventBus.getDefault().post(new EventBusGetRecord("modification", bean.getProductNameS(), value, bean.getProductCode(), bean.getBaoHuoModule(), baoHuoType));
                        }else {
                            ToastUtil.showToast(mActivity,"报货数量必须为配货数量的倍数");
                        }
                    }else {
                        ToastUtil.showToast(mActivity,"报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                    }
                }
            }
        });
        // Setting even an empty listener makes this layout clickable, so taps on it stop at the
        // layout and do nothing.
        holder.mLlBaohuoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Stores the list reference without refreshing the view. The caller must call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setData(List<SelLengXianCart_byCodeBean.DataBean.RowsBean> Data) {
        mList = Data;
    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through
     * FrozenBreadRecordAdapter$ViewHolder$$ViewBinder. Each field's id must exist in
     * item_frozen_bread_record, or binding throws.
     */
    static class ViewHolder {
        @Bind(R.id.ll_item_baohuo_record)
        LinearLayout mLlItemBaohuoRecord;
        @Bind(R.id.tv_ProductNameS_item_baohuo_record)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits_item_baohuo_record)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_baohuo_record)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_Number_item_baohuo_record)
        TextView mTvNumber;
        @Bind(R.id.tv_CarateTime_item_baohuo_record)
        TextView mTvCarateTime;
        @Bind(R.id.tv_UserID_item_baohuo_record)
        TextView mTvUserID;
        @Bind(R.id.tv_OperateStatus_item_baohuo_record)
        TextView mTvOperateStatus;
        @Bind(R.id.tv_OperateDate_item_baohuo_record)
        TextView mTvOperateDate;
        @Bind(R.id.jian_item_baohuo_record)
        TextView mJian;
        @Bind(R.id.value_item_baohuo_record)
        EditText mValue;
        @Bind(R.id.jia_item_baohuo_record)
        TextView mJia;
        @Bind(R.id.btn_xiugai_item_baohuo_record)
        Button mBtnXiugai;
        @Bind(R.id.btn_shanchu_item_baohuo_record)
        Button mBtnShanchu;
        @Bind(R.id.tv_BaoHuoTypeName)
        TextView mTvBaoHuoTypeName;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuoRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
