/*
 * A RecyclerView adapter for MainActivity whose rows use item_recycler_view_messages, each holding
 * an underlined TextView. onCreateViewHolder inflates a row and binds its holder, and
 * onBindViewHolder fills it. setData stores a GetDuiTouSign.ResultBean list and triggers a full
 * refresh, and that list's size sets the row count.
 */
package com.quavitia.frame.dept.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDuiTouSign;

import java.util.List;

public class RecyclerViewMessagesAdapter extends RecyclerView.Adapter<RecyclerViewMessagesAdapter.ViewHolder> {

    private final MainActivity mActivity;

    public RecyclerViewMessagesAdapter(MainActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the RecyclerView's layout
        // params and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_recycler_view_messages, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private List<GetDuiTouSign.ResultBean> mData;
    public void setData(List<GetDuiTouSign.ResultBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // setFlags replaces the paint's whole flag set rather than adding to it. Every row gets
        // the same fixed text, whatever its position or the contents of mData.
        viewHolder.mTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        viewHolder.mTextView.setText("07000330"+"收退款");
    }

    @Override
    public int getItemCount() {
        // With no list set there are 10 rows; after setData the count is the list's size, so an
        // empty list gives none.
        return mData != null ? mData.size() : 10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.TextView)
        TextView mTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }
}
