/*
 * Backs a grid of photo URLs. getView reuses or inflates a cell, then has Picasso load the URL
 * into its ImageView, with the default image shown while loading and on error. The position
 * doubles as the item id.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavitia.frame.dept.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 巡店记录里检查项的照片（图片地址）
 */
public class HistoryGVAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mUrls;

    public HistoryGVAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView comes back from the grid for reuse. No holder is stored, so the ImageView is
        // looked up on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_gv, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        String url = mUrls.get(position);
        // A null or empty URL cancels any pending Picasso load on this reused ImageView and clears
        // it. Without the cancel, an earlier request for the recycled cell could still finish and
        // show another row's photo.
        if (url != null && url.length() > 0) {
            Picasso.with(mContext).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(imageView);
        } else {
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
        return convertView;
    }
}
