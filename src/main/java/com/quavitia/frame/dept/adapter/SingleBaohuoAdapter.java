/*
 * Shows one row per recommendation category in a RecyclerView, with the category name, the
 * recommended count and the already-reported count, plus two tappable labels. The list is shared
 * with the host by reference. Both taps hand it back through BaohuoQingdan together with the row's
 * current adapter position, so the host reads the row itself. During binding, rows of the two
 * price categories have their remind flag recomputed from the counts, and that flag enables or
 * greys out the remind label.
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
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;
import com.quavitia.frame.dept.fragment.BaoHuoFragment;

import java.util.List;

public class SingleBaohuoAdapter extends RecyclerView.Adapter<SingleBaohuoAdapter.ViewHolder> {

    private MainActivity context;
    private List<RecommendMain_ByStore.DataBean.RowsBean> list;
    /**
     * Read only in the list tap, where it is inverted into the isEdit argument: true here means
     * the list opens as not editable.
     */
    private boolean isLook;
    private BaohuoQingdan baohuoQingdan;


    public SingleBaohuoAdapter(MainActivity context, List<RecommendMain_ByStore.DataBean.RowsBean> list, boolean isLook,BaohuoQingdan baohuoQingdan) {
        this.context = context;
        this.list = list;
        this.isLook = isLook;
        this.baohuoQingdan = baohuoQingdan;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_baohuo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RecommendMain_ByStore.DataBean.RowsBean rowsBean = list.get(position);
        holder.mTvType.setText(rowsBean.getCLSNAME());
        holder.mTvTuijian.setText(String.valueOf(rowsBean.getRECCNT()));
        holder.mTvYibao.setText(String.valueOf(rowsBean.getDEALCNT()));
        holder.mTvQingdan.setText("清单");
        holder.mTvQingdan.getPaint().setAntiAlias(true);//抗锯齿
        holder.mTvQingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index stays right after rows move
                // without a rebind.
                baohuoQingdan.jumpBaohuo(holder.getAdapterPosition(),!isLook, list);
            }
        });

        // The flag is written back into the bean, so the shared list reflects it. Example: RECCNT
        // 5 and DEALCNT 3 give 1; RECCNT 3 and DEALCNT 3 give 0. Other categories keep whatever
        // flag the data holds.
        if (rowsBean.getCLS() == BaoHuoFragment.DAN_PIN_CHAO_DI_JIA || rowsBean.getCLS() == BaoHuoFragment.ZU_HE_CHAO_DI_JIA) {//类别20、21按数量决定能否提醒
            if (rowsBean.getRECCNT() > rowsBean.getDEALCNT()) {
                rowsBean.setIsRemind(1);//推荐数大于已报数 可以点击
            }else {
                rowsBean.setIsRemind(0);//已报数不少于推荐数 不能点击
            }
        }

        if (rowsBean.getIsRemind() == 0) {
            holder.mTvRemain.setEnabled(false);//置灰
            holder.mTvRemain.setBackgroundResource(R.drawable.edit_shape_gray3);
        }else {
            holder.mTvRemain.setBackgroundResource(R.drawable.edit_shape_blue);
            holder.mTvRemain.setEnabled(true);
        }


        // The listener is set on every row, but a disabled view delivers no taps, so a greyed row
        // never calls reMain.
        holder.mTvRemain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baohuoQingdan.reMain(holder.getAdapterPosition(), list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_tuijian)
        TextView mTvTuijian;
        @Bind(R.id.tv_yibao)
        TextView mTvYibao;
        @Bind(R.id.tv_qingdan)
        TextView mTvQingdan;
        @Bind(R.id.ll_baohuo)
        LinearLayout mLlBaohuo;
        @Bind(R.id.tv_remain)
        TextView mTvRemain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    public interface BaohuoQingdan {
        void jumpBaohuo(int position,boolean isEdit , List<RecommendMain_ByStore.DataBean.RowsBean> list);
        void reMain(int position, List<RecommendMain_ByStore.DataBean.RowsBean> list);
    }
}
