/*
 * Shows one row per history entry in a RecyclerView, each with a date, a main figure, a target, a
 * completion rate and, for some kinds, ring and same-period comparisons. The title passed to the
 * constructor picks which bean fields feed those texts, and it also serves as the label of the
 * main figure. onCreateViewHolder inflates the row layout, and the ButterKnife holder finds its
 * views. onBindViewHolder then fills them from the list entry at that position.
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
import com.quavitia.frame.dept.bean.NormSpeedHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class NormSpeedHistoryAdapter extends RecyclerView.Adapter<NormSpeedHistoryAdapter.ViewHolder> {
    private Context context;
    private String title;
    private boolean isRang;

    public NormSpeedHistoryAdapter(Context context, List<NormSpeedHistoryBean.DataBean> list, String title, boolean isRang) {
        this.context = context;
        // Field initializers run before the constructor body, so the given list replaces the empty
        // ArrayList; a null list would make getItemCount throw.
        this.list = list;
        this.title = title;
        this.isRang = isRang;
    }

    private List<NormSpeedHistoryBean.DataBean> list = new ArrayList();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the row's layout params without
        // adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_norm_speed_history, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read directly, so it must still hold at least getItemCount entries when
        // RecyclerView binds a position.
        NormSpeedHistoryBean.DataBean bean = list.get(position);
        holder.tvDate.setText(bean.getSettle());
        // The title is matched exactly against seven labels; for any other title only the date is
        // set, and the other texts keep whatever the layout or a recycled row holds.
        if (title.equals("出货")) {
            holder.tvOutSale.setText(title + ":" + bean.getCh());
            holder.tvTarget.setText("目标:" + bean.getZb());
            // A null value becomes an empty string, because plain concatenation would print it as
            // "null"; a null ring rate shows "环比:".
            holder.tvRing.setText("环比:" + (bean.getHbrate() == null ? "" : bean.getHbrate()));
            holder.tvSame.setText("同比:" + (bean.getTbrate() == null ? "" : bean.getTbrate()));
            // The rate is concatenated without a null check, so 85 shows "完成率:85%".
            holder.tvComplete.setText("完成率:" + bean.getRate() + "%");
            // Visibility is set in every branch instead of relying on the layout default, so each
            // row's state is stated outright.
            holder.tvRing.setVisibility(View.VISIBLE);
            holder.tvSame.setVisibility(View.VISIBLE);
        } else if (title.equals("非烟")) {
            holder.tvOutSale.setText(title + ":" + bean.getNoxse());
            // This branch reads the daily-average target and current-month comparison fields, not
            // the fields used for 出货.
            holder.tvTarget.setText("目标日均:" + (bean.getNoxsezb() == null ? "" : bean.getNoxsezb()));
            holder.tvRing.setText("当月环比:" + (bean.getHnoxse() == null ? "" : bean.getHnoxse()));
            holder.tvSame.setText("当月同比:" + (bean.getTnoxse() == null ? "" : bean.getTnoxse()));
            holder.tvComplete.setText("完成率:" + (bean.getNoxsezbwcl() == null ? "" : bean.getNoxsezbwcl()) + "%");
            holder.tvRing.setVisibility(View.VISIBLE);
            holder.tvSame.setVisibility(View.VISIBLE);
        } else if (title.equals("含烟")) {
            holder.tvOutSale.setText(title + ":" + (bean.getXse() == null ? "" : bean.getXse()));
            holder.tvTarget.setText("目标:" + (bean.getXsezb() == null ? "" : bean.getXsezb()));
            holder.tvRing.setText("环比:" + (bean.getHxse() == null ? "" : bean.getHxse()));
            holder.tvSame.setText("同比:" + (bean.getTxse() == null ? "" : bean.getTxse()));
            holder.tvComplete.setText("完成率:" + (bean.getXsezbwcl() == null ? "" : bean.getXsezbwcl()) + "%");
            holder.tvRing.setVisibility(View.VISIBLE);
            holder.tvSame.setVisibility(View.VISIBLE);
        } else if (title.equals("会员交易")) {
            // The ring and same-period texts are not updated in this branch because both views are
            // hidden below.
            holder.tvOutSale.setText(title + ":" + (bean.getMember_xsezb() == null ? "" : bean.getMember_xsezb()));
            holder.tvTarget.setText("目标:" + (bean.getMember_target() == null ? "" : bean.getMember_target()));

            holder.tvComplete.setText("完成率:" + (bean.getMember_finish_rate() == null ? "" : bean.getMember_finish_rate()) + "%");
            // INVISIBLE keeps the space of the two hidden views in the row, unlike GONE, so the
            // other texts keep their positions.
            holder.tvRing.setVisibility(View.INVISIBLE);
            holder.tvSame.setVisibility(View.INVISIBLE);
        } else if (title.equals("便民交易")) {
            holder.tvOutSale.setText(title + ":" + (bean.getSjjybs() == null ? "" : bean.getSjjybs()));
            holder.tvTarget.setText("目标:" + (bean.getZbjybs() == null ? "" : bean.getZbjybs()));
            holder.tvComplete.setText("完成率:" + bean.getRate() + "%");
            holder.tvRing.setVisibility(View.INVISIBLE);
            holder.tvSame.setVisibility(View.INVISIBLE);
        } else if (title.equals("商城销售")) {
            holder.tvOutSale.setText(title + ":" + (bean.getSc_dde() == null ? "" : bean.getSc_dde()));
            // This branch and the 外卖 branch take target and completion rate from the same member
            // fields as 会员交易; only the main figure's field differs.
            holder.tvTarget.setText("目标:" + (bean.getMember_target() == null ? "" : bean.getMember_target()));

            holder.tvComplete.setText("完成率:" + (bean.getMember_finish_rate() == null ? "" : bean.getMember_finish_rate()) + "%");
            holder.tvRing.setVisibility(View.INVISIBLE);
            holder.tvSame.setVisibility(View.INVISIBLE);
        } else if (title.equals("外卖")) {
            holder.tvOutSale.setText(title + ":" + (bean.getZywm_dde() == null ? "" : bean.getZywm_dde()));
            holder.tvTarget.setText("目标:" + (bean.getMember_target() == null ? "" : bean.getMember_target()));

            holder.tvComplete.setText("完成率:" + (bean.getMember_finish_rate() == null ? "" : bean.getMember_finish_rate()) + "%");
            holder.tvRing.setVisibility(View.INVISIBLE);
            holder.tvSame.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The annotated fields are filled through the generated binder when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_out_sale)
        TextView tvOutSale;
        @Bind(R.id.tv_ring)
        TextView tvRing;
        @Bind(R.id.tv_target)
        TextView tvTarget;
        @Bind(R.id.tv_same)
        TextView tvSame;
        @Bind(R.id.tv_complete)
        TextView tvComplete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
