/*
 * Shows one row per weekly spot-check entry and fills four text views from the list passed to the
 * constructor. Taps on a row's detail area go to an optional listener as the row's current adapter
 * position. The list is kept as given and never replaced, so getItemCount and onBindViewHolder
 * always read the same object. Each holder's views are attached through ButterKnife when the
 * holder is created.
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
import com.quavitia.frame.dept.bean.ShopVisit_StoreTotalsBean;

import java.util.List;

/**
 * Description 本周到点检查的Rv适配器
 */
public class WeekPointCheckAdapter extends RecyclerView.Adapter<WeekPointCheckAdapter.ViewHolder> {

  /**
   * Supplied once in the constructor; may be null, which the adapter shows as an empty list.
   */
  private List<ShopVisit_StoreTotalsBean.DataBean.WeekDetailBean>mWeekDetail;
  private MainActivity context;
  /**
   * Optional; taps are ignored while it is null, and it can be set before or after rows are bound.
   */
  private OnClickListener mOnClickListener;

  public WeekPointCheckAdapter(MainActivity context, List<ShopVisit_StoreTotalsBean.DataBean
      .WeekDetailBean>weekDetail) {
    this.context = context;
    this.mWeekDetail = weekDetail;
  }

  public interface OnClickListener{
    void onClick(int recyclerViewPosition);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row uses the same layout because viewType is not consulted.
    View view = LayoutInflater.from(context).inflate(R.layout.item_week_point_check, null);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    ShopVisit_StoreTotalsBean.DataBean.WeekDetailBean weekDetailBean = mWeekDetail.get(position);
    holder.mTvSpotCheckName.setText(weekDetailBean.getSpotCheckName());
    holder.mTvShopCount.setText(weekDetailBean.getShopCount());
    holder.mTvShopFinishRate.setText(weekDetailBean.getShopFinishRate());
    holder.mTvShopSuccessRate.setText(weekDetailBean.getShopSuccessRate());

    // A fresh listener is attached on each bind, so a recycled holder reports taps for the entry
    // it now shows.
    holder.mLlCheckDetail.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mOnClickListener != null) {
          // getAdapterPosition is read when the tap happens, not from the bind-time position, so
          // it stays correct after items move without a rebind.
          mOnClickListener.onClick(holder.getAdapterPosition());
        }
      }
    });
  }

  @Override public int getItemCount() {
    // A null list gives zero rows, so onBindViewHolder is never called for it.
    return mWeekDetail != null ? mWeekDetail.size() : 0;
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_SpotCheckName) TextView mTvSpotCheckName;
    @Bind(R.id.tv_ShopCount) TextView mTvShopCount;
    @Bind(R.id.tv_ShopFinishRate) TextView mTvShopFinishRate;
    @Bind(R.id.tv_ShopSuccessRate) TextView mTvShopSuccessRate;
    @Bind(R.id.ll_check_detail) LinearLayout mLlCheckDetail;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
