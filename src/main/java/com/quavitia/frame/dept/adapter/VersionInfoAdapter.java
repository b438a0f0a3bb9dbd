/*
 * Shows version history rows in a list. setData stores the list and asks for a redraw, and getView
 * fills each row's three TextViews from one bean. Rows use the holder pattern: the first inflate
 * looks the views up once and stores them in the view's tag, and later reuse reads them back.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.VersionInfoBean;

import java.util.List;

/**
 * 版本更新记录：每行版本号、发布时间和简述
 */
public class VersionInfoAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Null until setData is called; getCount reports zero rows meanwhile.
     */
    private List<VersionInfoBean.ObjectListBean> mData;

    public VersionInfoAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 持有传入的列表本身，之后往里追加的行 notifyDataSetChanged 后就显示
     */
    public void setData(List<VersionInfoBean.ObjectListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The reuse branch relies on every convertView coming from this adapter's own layout,
        // because only those views carry a ViewHolder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_version_info, parent, false);
            holder = new ViewHolder();
            holder.mTvVersion = (TextView) convertView.findViewById(R.id.tv_version);
            holder.mTvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.mTvSketch = (TextView) convertView.findViewById(R.id.tv_sketch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem and this lookup read the list without a null check. They are only reached for
        // positions below getCount, which is zero while the list is null.
        VersionInfoBean.ObjectListBean bean = mData.get(position);
        holder.mTvVersion.setText(bean.getAppVerNo());
        holder.mTvDate.setText(bean.getOpDate());
        holder.mTvSketch.setText(bean.getSketch());
        return convertView;
    }

    /**
     * Caches one row's three TextViews, so findViewById runs once per inflated view rather than
     * once per bind.
     */
    static class ViewHolder {
        TextView mTvVersion;
        TextView mTvDate;
        TextView mTvSketch;
    }
}
