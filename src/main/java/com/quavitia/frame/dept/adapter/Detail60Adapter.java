/*
 * Shows a RecyclerView list of break-promise entries from DetailOf60Bean, one row per result with
 * its name and count. Rows whose name is null or empty are hidden by setting their LinearLayout to
 * GONE, yet they still count toward getItemCount.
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
import com.quavitia.frame.dept.bean.DetailOf60Bean;

import java.util.List;

public class Detail60Adapter extends RecyclerView.Adapter<Detail60Adapter.ViewHolder> {

    private MainActivity context;
    private List<DetailOf60Bean.DataBean.ResultBean> list;

    /**
     * Keeps the passed list by reference; it must be non-null because getItemCount calls size() on
     * it.
     */
    public Detail60Adapter(MainActivity context, List<DetailOf60Bean.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail60, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DetailOf60Bean.DataBean.ResultBean resultBean = list.get(position);
        if (resultBean.getBreakPromiseName() != null && resultBean.getBreakPromiseName().length() > 0) {
            // recycled holders may have been hidden for an earlier row
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.mTvType.setText(String.valueOf(resultBean.getBreakPromiseName()));
            holder.mTvNum.setText(String.valueOf(resultBean.getBreakPromiseCoumnt()));
        } else {
            // The row keeps its adapter position but, being GONE, takes up no space; its old text
            // stays in the hidden views.
            holder.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_detail_tv1)
        TextView mTvType;
        @Bind(R.id.item_detail_tv2)
        TextView mTvNum;
        @Bind(R.id.item_ll_60)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
