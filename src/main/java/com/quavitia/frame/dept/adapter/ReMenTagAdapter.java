/*
 * Turns a list of words into TextView tags for a tag layout. getView reuses convertView when one
 * is given, otherwise inflates the tag layout, then sets the word at that position.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavitia.frame.dept.R;

import java.util.List;

/**
 * 热门搜索词：每个词一个标签，给 TagCloudLayout 用
 */
public class ReMenTagAdapter extends BaseAdapter {
    private final Activity mActivity;
    private List<String> mData;

    public ReMenTagAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Only stores the list and sends no change notice. The host must call notifyDataSetChanged, or
     * attach the adapter after this call, for new words to appear.
     */
    public void setData(List<String> data) {
        mData = data;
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
        // The cast assumes the root of the tag layout is itself a TextView.
        TextView tag = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_remen_tag, parent, false));
        tag.setText(mData.get(position));
        return tag;
    }
}
