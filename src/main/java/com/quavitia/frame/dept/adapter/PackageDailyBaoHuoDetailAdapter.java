/*
 * Lists the items of a package order in rows with a checkbox and product, price, sales and stock
 * figures. Checked state lives in one static map from row position to Boolean that every instance
 * shares. Each check change, and each bind of a required row, updates that map. It then posts two
 * EventBus events: the reused SelectIntBean holding the map's size, and the map itself. Rows
 * marked required are forced checked and cannot be unchecked.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.PackageBaoHuoDetailReturnBean;
import com.quavitia.frame.dept.bean.SelectIntBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PackageDailyBaoHuoDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<PackageBaoHuoDetailReturnBean.ResultBean> mList = new ArrayList<>();
    /**
     * Static, so all instances share one map and each constructor replaces it; keys are row
     * positions, not product ids.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private Context context;
    /**
     * One bean instance is reused for every post, so subscribers see the same object with its
     * count overwritten.
     */
    private SelectIntBean mSelectIntBean;
    /**
     * Only the reference is stored and no redraw is triggered, so the caller must call
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public void setData(List<PackageBaoHuoDetailReturnBean.ResultBean> list){
        mList=list;
    }

    private void initData() {
        mSelectIntBean = new SelectIntBean();
    }

    public PackageDailyBaoHuoDetailAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        isSelected = new HashMap<Integer, Boolean>();
        initData();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            // A null root means the row's root layout_* attributes are not applied.
            convertView = inflater.inflate(R.layout.item_package_daily_baohuo_detail, null);
            holder = new ViewHolder();
            holder.goodsname = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsname);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_package_baohuo_cb_choose);
            holder.goodsid = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsid);
            holder.goodsnumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsnumber);
            holder.beforetradprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_brfore_tradeprice);
            holder.tradeprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_now_tradeprice);
            holder.saleprice = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_saleprice);
            holder.goodsunit = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_goodsunit);
            holder.monthsalenumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_shop_month_salenumber);
            holder.monthshopsalenumber = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_current_shop_month_salenumber);
            holder.stock = (TextView) convertView.findViewById(R.id.item_package_baohuo_tv_stock);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PackageBaoHuoDetailReturnBean.ResultBean resultBean=mList.get(position);
        holder.cb.setOnCheckedChangeListener(null);
        // A position with no entry counts as unchecked, and the null check avoids unboxing a
        // missing Boolean.
        Boolean selected = getIsSelected().get(position);
        holder.cb.setChecked(selected != null && selected);

        // Required rows are re-marked and events posted on every bind, so scrolling one into view
        // again posts again. With required rows at 0 and 2 and nothing else touched, the map is
        // {0:true, 2:true} and the count posted is 2.
        if(resultBean.getIsRequired()==1){
            holder.cb.setChecked(true);
            getIsSelected().put(position, true);
            // The size counts every recorded position, including those set false: checking row 1
            // and then unchecking it leaves {1:false}, size 1.
            int trueSelectInt=getIsSelected().size();
            mSelectIntBean.setI(trueSelectInt);
            EventBus.getDefault().post(mSelectIntBean);
            EventBus.getDefault().post(getIsSelected());
        }
        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind so it captures this row's position and bean. The
        // previous row's listener is detached before the state is restored above, so those
        // setChecked calls do not fire for the old position.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (resultBean.getIsRequired()==1){
                    // Unchecking a required row puts it back to checked before the state is read
                    // below.
                    finalHolder.cb.setChecked(true);
                    Toast.makeText(context,"套餐必选项,不能取消",Toast.LENGTH_SHORT).show();
                }
                // The box's current state is read, not the isChecked argument, so a required row
                // just re-checked above is recorded as true.
                if (finalHolder.cb.isChecked()) {
                    getIsSelected().put(position, true);
                    int trueSelectInt=getIsSelected().size();
                    mSelectIntBean.setI(trueSelectInt);
                    EventBus.getDefault().post(mSelectIntBean);
                    EventBus.getDefault().post(getIsSelected());
                } else {
                    getIsSelected().put(position, false);
                    int trueSelectInt=getIsSelected().size();
                    mSelectIntBean.setI(trueSelectInt);
                    EventBus.getDefault().post(mSelectIntBean);
                    EventBus.getDefault().post(getIsSelected());
                }

            }

        });

        // String.valueOf renders a null value as the text "null".
        holder.goodsname.setText(String.valueOf(resultBean.getProductName()));
        holder.goodsid.setText(String.valueOf(resultBean.getProductCode()));
        holder.goodsnumber.setText(String.valueOf(resultBean.getQuantity()));
        holder.beforetradprice.setText(String.valueOf(resultBean.getWHSPRC()));
        holder.tradeprice.setText(String.valueOf(resultBean.getNowGrantPrice()));
        holder.saleprice.setText(String.valueOf(resultBean.getRTLPRC()));
        holder.goodsunit.setText(String.valueOf(resultBean.getMUnit()));
        holder.monthsalenumber.setText(String.valueOf(resultBean.getSigleStoreSales()));
        holder.monthshopsalenumber.setText(String.valueOf(resultBean.getMonthlySales()));
        holder.stock.setText(String.valueOf(resultBean.getStockNumber()));
        return convertView;
    }

    public static class ViewHolder {
        public TextView goodsname;
        public CheckBox cb;
        public TextView goodsid;
        public TextView goodsnumber;
        public TextView beforetradprice;
        public TextView tradeprice;
        public TextView saleprice;
        public TextView goodsunit;
        public TextView monthsalenumber;
        public TextView monthshopsalenumber;
        public TextView stock;

    }

    /**
     * Gives the map of the most recently built instance, since every constructor replaces the
     * static field.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map shared by every instance; a null map makes the next getView throw.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        PackageDailyBaoHuoDetailAdapter.isSelected = isSelected;
    }


}
