/*
 * Backs an Android list view whose rows are all inflated from one item layout and whose row count
 * comes from a list supplied through setData. getView builds a row and its ButterKnife-bound
 * holder once, keeps the holder in the row's tag, and reuses both when the list view recycles that
 * row. setData swaps the list and triggers a redraw.
 */
package com.quavitia.frame.dept.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;

import java.util.List;

public class MessagesManagePeopleListAdapter extends BaseAdapter {


    private BaseActivity mActivity;
    private List<GetDuiTouProduct.ResultBean> mData;
    private OnItemClickListener onItemClickListener;

    public MessagesManagePeopleListAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mData != null?mData.size():100;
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
        if (convertView == null) {
            // With a null parent the inflated row is not attached here, and the layout_*
            // attributes on the item layout's root are not applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_messages_manage_people_list, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled row skip building and binding a new
            // holder.
            convertView.setTag(viewHolder);
        } else {
            ViewHolder tag = (ViewHolder) convertView.getTag();

        }
        return convertView;
    }


    public interface OnItemClickListener {

        void onClickItem(int position);

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    /**
     * The list is held by reference and not copied, and the rows are redrawn.
     */
    public void setData(List<GetDuiTouProduct.ResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    static class ViewHolder {



        /**
         * ButterKnife.bind fills this holder's annotated fields from the row, so the row must be
         * inflated before the holder is built.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
