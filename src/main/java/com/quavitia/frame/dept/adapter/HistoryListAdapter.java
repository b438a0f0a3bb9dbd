/*
 * Lists history records one row each, showing shop code, user name, begin time, end time and visit
 * length, each after a fixed label. Data arrives only through setData, which swaps in the caller's
 * list and asks the list view to redraw. Rows are recycled through a ViewHolder whose fields
 * ButterKnife fills from their bound ids. A missing or empty field leaves just the label on
 * screen.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.domain.HistoryListBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount is 0 before setData; setData may also store null, which getCount
     * treats as an empty list.
     */
    private List<HistoryListBean.DataBean.ResultBean.MainBean> mList = new ArrayList<>();
    private Context mContext;

    public HistoryListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the row root's own layout params are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_historylist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        HistoryListBean.DataBean.ResultBean.MainBean mainBean = mList.get(i);

        if (mainBean.getShopCode() != null && mainBean.getShopCode().length() != 0) {
            viewHolder.mItemHistorylistShopcode.setText("门店: " + mainBean.getShopCode());
        } else {
            viewHolder.mItemHistorylistShopcode.setText("门店: ");
        }
        if (mainBean.getUserName() != null && mainBean.getUserName().length() != 0) {
            viewHolder.mItemHistorylistPerson.setText("巡店人:" + mainBean.getUserName());
        } else {
            viewHolder.mItemHistorylistPerson.setText("巡店人:");
        }

        // The "T" separator becomes a space and everything from the first "." on is dropped, so
        // "xT08:15:30.5" shows as "x 08:15:30".
        if (mainBean.getBeginDate() != null && mainBean.getBeginDate().length() != 0) {
            String timeString = mainBean.getBeginDate();
            String timeDate = timeString.replace("T", " ");
            if (timeDate.contains(".")) {
                timeDate = timeDate.substring(0, timeDate.indexOf("."));
            }
            viewHolder.mItemHistorylistTime.setText("巡店时间:" + timeDate);
        } else {
            viewHolder.mItemHistorylistTime.setText("巡店时间:");
        }

        String tvEndDate = mainBean.getEndDate();
        // Same formatting as the begin time; a value with no "." keeps its full length.
        if (tvEndDate != null && !tvEndDate.isEmpty()) {
            tvEndDate = tvEndDate.replace("T", " ");
            if (tvEndDate.contains(".")) {
                tvEndDate = tvEndDate.substring(0, tvEndDate.indexOf("."));
            }
            viewHolder.mTvEndTime.setText("结束时间:" + tvEndDate);
        } else {
            viewHolder.mTvEndTime.setText("结束时间:");
        }

        String visitLong = mainBean.getVisitLong();
        // The duration is shown as given, with no formatting; null shows the label alone.
        viewHolder.mTvDuration.setText("巡店时长:" + (visitLong == null ? "" : visitLong));

        return view;
    }

    /**
     * Stores the given list itself, so later changes to it need another setData or refresh to
     * appear.
     */
    public void setData(List<HistoryListBean.DataBean.ResultBean.MainBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.item_historylist_shopcode)
        TextView mItemHistorylistShopcode;
        @Bind(R.id.item_historylist_person)
        TextView mItemHistorylistPerson;
        @Bind(R.id.item_historylist_time)
        TextView mItemHistorylistTime;
        @Bind(R.id.tv_duration)
        TextView mTvDuration;
        @Bind(R.id.tv_endTime)
        TextView mTvEndTime;

        /**
         * Binding fails with an exception if the inflated layout lacks any of the five ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
