/*
 * ListView adapter for task messages. Each row shows a read marker, the name, platform ids, time
 * range and creator, and a tap on the row layout passes the row's position to an optional
 * listener. setData supplies the list and triggers a redraw; the count is 0 while no list is set.
 * Because getItem returns null, callers must map the reported position to their own data.
 */
package com.quavitia.frame.dept.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.bean.MessageByTaskBean;

import java.util.List;

public class MessagesManageAdapter extends BaseAdapter {

    private BaseActivity mActivity;

    public MessagesManageAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returning null means getItemAtPosition on the list yields null, so the clicked item has
        // to be found through the listener's position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {ViewHolder holder = null;

        // The first inflation binds a holder and stores it in the tag; recycled views reuse that
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_mssages_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageByTaskBean.DataBean.ResultBean.MainBean mainBean = mData.get(position);

        int isRead = mainBean.getIsRead();
        // An isRead of 0 shows the pingerror icon and any other value shows pingright.
        if (isRead == 0) {
            holder.mImgIsRead.setImageResource(R.drawable.pingerror);
        } else {
            holder.mImgIsRead.setImageResource(R.drawable.pingright);
        }


        holder.mTvName.setText(mainBean.getName());
        holder.mTvPlatformIds.setText(mainBean.getPlatformIds());
        holder.mTvStartAndEndTime.setText(mainBean.getDuringTime());
        holder.mTvCreateUser.setText(mainBean.getCreateUser());


        // A new listener is set on every call, replacing the one from the view's previous row, so
        // a recycled view reports its current position.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnItemClickListener has supplied a listener.
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(position);
                }
            }
        });

        return convertView;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Held by reference and read on every getView call, so it must stay in step with the count the
     * list last saw.
     */
    private List<MessageByTaskBean.DataBean.ResultBean.MainBean> mData;

    public void setData(List<MessageByTaskBean.DataBean.ResultBean.MainBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    /**
     * A plain holder rather than a RecyclerView one; it lives in the convertView's tag.
     */
    static class ViewHolder {
        @Bind(R.id.img_IsRead)
        ImageView mImgIsRead;
        @Bind(R.id.tv_Name)
        TextView mTvName;
        @Bind(R.id.tv_PlatformIds)
        TextView mTvPlatformIds;
        @Bind(R.id.tv_StartAndEndTime)
        TextView mTvStartAndEndTime;
        @Bind(R.id.tv_CreateUser)
        TextView mTvCreateUser;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;



        /**
         * ButterKnife fills the annotated fields from the row view through the generated
         * ViewBinder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
