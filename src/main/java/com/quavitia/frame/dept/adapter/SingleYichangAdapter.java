/*
 * Lists abnormal-item categories in a RecyclerView, one row each, showing the category, its count
 * and the handled count, with a list label that reports taps through QingdanClick. The list is
 * kept by reference, so changes to it show only after the host notifies the adapter.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.AbnormalMain_ByStore;

import java.util.List;

public class SingleYichangAdapter extends RecyclerView.Adapter<SingleYichangAdapter.ViewHolder> {

    private MainActivity context;
    private List<AbnormalMain_ByStore.DataBean.RowsBean> list;
    private boolean isLook;
    private QingdanClick qingdanClick;

    public SingleYichangAdapter(MainActivity context, List<AbnormalMain_ByStore.DataBean.RowsBean> list, boolean isLook, QingdanClick qingdanClick){
        this.context = context;
        this.list = list;
        this.isLook = isLook;
        this.qingdanClick = qingdanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_yichang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvType.setText(list.get(position).getCLS());
        holder.mTvNum.setText(list.get(position).getCLSCNT());
        holder.mTvQingdan.setText("清单>");
        holder.mTvManage.setText(list.get(position).getDEALCNT());
        holder.mTvQingdan.getPaint().setAntiAlias(true);//抗锯齿
        // The click reports the position captured at bind time, not getAdapterPosition, so it
        // refers to wherever the row sat when it was last bound.
        holder.mTvQingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qingdanClick.jumpYichang(position);
            }
        });
    }

    /**
     * The count comes straight from the list, so the list must not be null when RecyclerView first
     * asks for it.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_manage)
        TextView mTvManage;
        @Bind(R.id.tv_qingdan)
        TextView mTvQingdan;
        @Bind(R.id.ll_yichang)
        LinearLayout mLlYichang;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host, which receives only the row index and not the list or the bean.
     */
    public interface QingdanClick {
        void jumpYichang(int position);
    }
}
