/*
 * Shows a list of image URLs in a RecyclerView, one cell per URL. Each bound cell hands its URL to
 * Glide, which loads it into that cell's ImageView. The list is held by reference with no setter,
 * so the caller must notify this adapter after changing it.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;

import java.util.List;

/**
 * 上期检查的图片（网址列表），三列网格里一格一张
 */
public class CheckImageAdapter extends RecyclerView.Adapter<CheckImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public CheckImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide ties the request to the context and replaces any earlier load on the recycled
        // ImageView, so a reused cell does not keep the previous row's image.
        Glide.with(context).load(list.get(position)).into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;

        ViewHolder(View itemView) {
            super(itemView);
            mIv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
