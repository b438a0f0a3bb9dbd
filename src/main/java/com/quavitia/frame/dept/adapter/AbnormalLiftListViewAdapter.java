/*
 * Feeds a ListView from a list of sort rows, one row per entry, showing each entry's name and
 * count and coloring the count by the entry's click flag. The list stays empty until setData
 * supplies it. getView reuses recycled rows through a holder stored in the view's tag.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

public class AbnormalLiftListViewAdapter extends BaseAdapter {
    private List<AbnormalDetail.DataBean.SortRowsBean> mLiftList;
    private Context mActivity;

    public AbnormalLiftListViewAdapter(Context activity) {
        mActivity = activity;

    }

    @Override
    public int getCount() {
        // A null list, before setData is first called, counts as zero rows, so getView is not
        // asked for any row while mLiftList is null.
        return mLiftList == null ? 0 : mLiftList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated and bound once, with its holder kept in the tag; a recycled row
        // reuses that holder and skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_abnormal_lift, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AbnormalDetail.DataBean.SortRowsBean rowsBean = mLiftList.get(position);
        viewHolder.mName.setText(rowsBean.getSortName());
        viewHolder.mNumber.setText(String.valueOf(rowsBean.getSortCount()));
        // Both branches set a color, so a recycled row never keeps the red of an entry that was
        // clicked.
        if (rowsBean.isClick()) {
            viewHolder.mNumber.setTextColor(Color.parseColor("#FF0000"));
        } else {
            viewHolder.mNumber.setTextColor(Color.parseColor("#3E81D4"));
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.number)
        TextView mNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list as is and redraws; later changes to that same list show only after
     * another notify.
     */
    public void setData(List<AbnormalDetail.DataBean.SortRowsBean> liftList) {
        this.mLiftList = liftList;
        notifyDataSetChanged();
    }
}
