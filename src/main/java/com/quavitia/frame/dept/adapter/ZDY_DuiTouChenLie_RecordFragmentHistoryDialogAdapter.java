/*
 * Shows monthly history summaries in a RecyclerView, one row per DTHistoryBean.DataBean, with a
 * month label and four totals. Callers pass the list through setData, which keeps the reference
 * and refreshes every row; until then getItemCount reports zero rows. onCreateViewHolder inflates
 * the row layout, ViewHolder binds its five TextViews, and onBindViewHolder fills them from the
 * item at the given position.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.DTHistoryBean;

import java.util.List;

/**
 * 对头陈列任务的记录Fragment的Dialog的RecyclerView适配器
 */
public class ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter extends RecyclerView.Adapter<ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for rows.
     */
    private Context context;
    /**
     * Shown rows, held by reference; null before setData is called.
     */
    private List<DTHistoryBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    public ZDY_DuiTouChenLie_RecordFragmentHistoryDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zdy_dui_tou_chen_lie_record_fragment_history_dialog, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 传递集合，并更新数据
     */
    public void setData(List<DTHistoryBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DTHistoryBean.DataBean rowsBean = list.get(position);
        //日期
        holder.mTvMonth.setText(rowsBean.getMonth());
        //本月应做陈列
        holder.mTvTotalMonthDT.setText(String.valueOf(rowsBean.getTotalMonthDT()));
        //未传图张数
        holder.mTvTotalNoUploadImg.setText(String.valueOf(rowsBean.getTotalNoUploadImg()));
        //扣款金额
        holder.mTvTotalLoseMoney.setText(String.valueOf(rowsBean.getTotalLoseMoney()));
        //获取金额
        holder.mTvTotalGetMoney.setText(String.valueOf(rowsBean.getTotalGetMoney()));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * 条目回调接口
     */
    public interface OnItemClickListener {

    }

    /**
     * 设置按钮的监听
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }




    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_month)
        TextView mTvMonth;
        @Bind(R.id.tv_totalMonthDT)
        TextView mTvTotalMonthDT;
        @Bind(R.id.tv_totalNoUploadImg)
        TextView mTvTotalNoUploadImg;
        @Bind(R.id.tv_totalLoseMoney)
        TextView mTvTotalLoseMoney;
        @Bind(R.id.tv_totalGetMoney)
        TextView mTvTotalGetMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
