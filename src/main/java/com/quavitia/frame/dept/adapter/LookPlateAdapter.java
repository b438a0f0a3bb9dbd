/*
 * Lists board entries in a RecyclerView, one row each with title and date. The host passes its
 * list through setData and a listener through setOnItemClickListener. A tap reports the row's
 * current adapter position, which the host uses to look up the entry in its own list.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.LookPlateListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店的看板：每行标题和日期，点一行由页面打开它的详情
 */
public class LookPlateAdapter extends RecyclerView.Adapter<LookPlateAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * Starts empty rather than null. setData may later store null here, which getItemCount turns
     * into zero rows.
     */
    private List<LookPlateListBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public LookPlateAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 与页面共用同一个列表，点击的位置就是页面列表里的位置
     */
    public void setData(List<LookPlateListBean.DataBean.ResultBean.MainBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_look_plate, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LookPlateListBean.DataBean.ResultBean.MainBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        String date = bean.getCreateDate();
        // Every "T" is replaced by a space, so text shaped like "yyyy-MM-ddTHH:mm:ss" shows as
        // "yyyy-MM-dd HH:mm:ss". A null date shows as empty text.
        holder.mTvDate.setText(date == null ? "" : date.replace("T", " "));
        // A fresh listener is set on each bind. The position is read at tap time rather than taken
        // from the bind argument, so it stays right after inserts or moves that do not rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or before layout catches up, so the listener has to
                    // range-check the value.
                    mOnItemClickListener.onClickItem(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvDate;

        ViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
