/*
 * Lists per-store weekly spot-check detail entries: status, store code and name, check name and
 * instructor. The list starts as null, so the adapter shows nothing until setData supplies
 * entries. Each later setData call replaces the list and redraws every row. The status code is
 * turned into a label during binding, and the other fields are copied as they are.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.bean.SpotCheckWeekDtlBean;

import java.util.List;

/**
 * Description 周到点检查中详细数据Rv适配器
 */
public class WeekPointCheckDetailAdapter extends RecyclerView.Adapter<WeekPointCheckDetailAdapter
    .ViewHolder> {

  /**
   * Null until setData is first called.
   */
  private List<SpotCheckWeekDtlBean.DataBean.ResultBean.MainBean>mData;
  private OnClickListener mOnClickListener;
  private BaseActivity context;

  public WeekPointCheckDetailAdapter(BaseActivity context) {
    this.context = context;
  }

  public interface OnClickListener{
    void onClick(int recyclerViewPosition);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_week_point_check_detail, null);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  /**
   * Every branch sets the status text because holders are reused. Without the empty-string case, a
   * code of 2 would keep the label left over from a previous row. For example, 0 shows "未完成" (not
   * finished) and 1 shows "已完成" (finished).
   */
  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    SpotCheckWeekDtlBean.DataBean.ResultBean.MainBean mainBean = mData.get(position);
    if (mainBean.getStatus() == 0) {
      holder.mTvStatus.setText("未完成");
    } else if (mainBean.getStatus() == 1) {
      holder.mTvStatus.setText("已完成");
    } else {
      holder.mTvStatus.setText("");
    }
    holder.mTvStoreCode.setText(mainBean.getStoreCode());
    holder.mTvStoreName.setText(mainBean.getStoreName());
    holder.mTvSpotCheckName.setText(mainBean.getSpotCheckName());
    holder.mTvInstructorUserName.setText(mainBean.getInstructorUserName());
  }

  @Override public int getItemCount() {
    // Returns zero before setData or after it is given null.
    return mData != null ? mData.size() : 0;
  }

  /**
   * The list is stored as passed, not merged. notifyDataSetChanged redraws every row, whatever the
   * size of the change.
   */
  public void setData(List<SpotCheckWeekDtlBean.DataBean.ResultBean.MainBean> data) {
    mData = data;
    notifyDataSetChanged();
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_Status) TextView mTvStatus;
    @Bind(R.id.tv_StoreCode) TextView mTvStoreCode;
    @Bind(R.id.tv_StoreName) TextView mTvStoreName;
    @Bind(R.id.tv_SpotCheckName) TextView mTvSpotCheckName;
    @Bind(R.id.tv_InstructorUserName) TextView mTvInstructorUserName;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
