/*
 * Shows a MainBean's image addresses in a RecyclerView, each one loaded by Glide as a bitmap and
 * drawn with rounded corners, with a delete badge on each image. Tapping a badge removes that
 * entry from the held list and refreshes both this adapter and the outer adapter given to the
 * constructor. The badges are hidden when the bean's submit state is 2.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopCheckItems;

import java.util.List;

public class ImageDeleteAdapter extends RecyclerView.Adapter<ImageDeleteAdapter.ViewHolder> {


    private Context context;
    private List<String> imagelist;
    /**
     * Refreshed after every deletion so the enclosing list redraws along with the image list.
     */
    private RecyclerView.Adapter adapter;
    private ShopCheckItems.DataBean.ResultBean.MainBean mainBean;

    public ImageDeleteAdapter(Context context, ShopCheckItems.DataBean.ResultBean.MainBean mainBean, RecyclerView.Adapter adapter) {
        this.context = context;
        this.imagelist = mainBean.getImageList();
        this.adapter = adapter;
        this.mainBean = mainBean;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_image_upload, null);


        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // asBitmap hands the target a Bitmap, and the overridden setResource wraps it in a
        // RoundedBitmapDrawable before it is displayed.
        Glide.with(context).load(imagelist.get(position)).asBitmap().into(new BitmapImageViewTarget(holder.mIv) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                //创建RoundedBitmapDrawable对象
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                //设置Bitmap四个角的弧度
                circularBitmapDrawable.setCornerRadius(Float.valueOf("10"));
                //ImageView设置图片
                holder.mIv.setImageDrawable(circularBitmapDrawable);

            }
        });


        // A submit state of 2 hides the delete badge and any other value shows it; both branches
        // run because holders are recycled.
        if (mainBean.getIsSubmit() == 2){
            holder.mIvSub.setVisibility(View.GONE);

        }else {
            holder.mIvSub.setVisibility(View.VISIBLE);

        }

        holder.mIvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time; the full refresh that follows
                // rebinds every row, so each badge then holds its new index.
                imagelist.remove(position);
                ImageDeleteAdapter.this.notifyDataSetChanged();
                adapter.notifyDataSetChanged();


            }
        });

    }

    /**
     * Swaps in a new list and redraws; a null list is allowed because getItemCount then reports 0.
     */
    public void setImageList(List<String> list) {
        imagelist = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return imagelist != null ? imagelist.size() : 0;
    }

    /**
     * Its fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.iv_sub)
        ImageView mIvSub;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
