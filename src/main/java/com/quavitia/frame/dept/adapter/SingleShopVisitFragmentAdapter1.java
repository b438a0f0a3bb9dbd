/*
 * Renders one card per tab name in a RecyclerView. setData supplies the names. Each name picks a
 * view type, the view type picks a layout and holder class, and binding fills the card from
 * adapter-wide state: texts and an image for the display card, a count badge for the new-product
 * card, and nothing extra for the regional card. setDuiTouTexts and setXinPin change that state
 * and redraw every card, and a tap reports the position and the tab name through the optional
 * OnItemClickListener.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.widget.BadgeView;

/**
 * 按标签名称显示不同卡片的适配器
 */
public class SingleShopVisitFragmentAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MainActivity activity;
    /**
     * Tab names in display order; the array stays null until setData, so the list starts empty.
     */
    private String[] mTabItem;
    private String mImgCountText = "";
    private String mLossMoneyText = "";
    /**
     * Badge state for the 新品推荐 card, set together by setXinPin.
     */
    private boolean isShow = false;
    private int total = 0;
    /**
     * Image source for the 堆头陈列 card, passed straight to Glide; it stays null until setDuiTouTexts
     * runs.
     */
    private String mDtImg;

    public SingleShopVisitFragmentAdapter1(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * Maps a tab name to 0, 1 or 2. Any other name falls through to RecyclerView.Adapter's
     * default, which returns 0, so that card is drawn as the 堆头陈列 card.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mTabItem[position]) {
            case "堆头陈列":
                return 0;
            case "新品推荐":
                return 1;
            case "区域畅销品":
                return 2;

        }
        return super.getItemViewType(position);
    }

    /**
     * The view type decides both the layout and the holder class, so onBindViewHolder can tell
     * cards apart by holder class alone.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(activity).inflate(R.layout.item_single_shop_visit_fragment, parent, false);
                holder = new ViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(activity).inflate(R.layout.item_single_shop_visit_fragment1, parent, false);
                holder = new ViewHolder1(view);
                break;
            case 2:
                view = LayoutInflater.from(activity).inflate(R.layout.item_single_shop_visit_fragment2, parent, false);
                holder = new ViewHolder2(view);
                break;
        }
        return holder;
    }

    /**
     * Holders are told apart with instanceof rather than the view type; the three holder classes
     * are unrelated, so at most one branch matches.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolder){
            final ViewHolder holder = ((ViewHolder) viewHolder);
            // Html.fromHtml is given the empty-string defaults until setDuiTouTexts is called, so
            // the card starts blank.
            holder.mTvContext.setText(Html.fromHtml(mImgCountText));
            // Both strings go through Html.fromHtml, so tags in them format the text instead of
            // appearing literally.
            holder.mTvContext1.setText(Html.fromHtml(mLossMoneyText));
            Glide.with(activity).load(mDtImg).into(holder.mImageView);
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and without one the tap does nothing. The reported
                    // type is this card's fixed tab name and is not read from mTabItem.
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition(), "堆头陈列");
                    }
                }
            });

        }else if (viewHolder instanceof ViewHolder1){
            final ViewHolder1 holder = ((ViewHolder1) viewHolder);
            Glide.with(activity).load("https://images.example/images/NewPin.jpg").into(holder.mImageView);

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the card does
            // not shift when the count comes and goes.
            if(isShow){
                holder.mbadgeView.setVisibility(View.VISIBLE);
                holder.mbadgeView.setText(""+total);
            }else{
                holder.mbadgeView.setVisibility(View.INVISIBLE);
            }
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition(), "新品推荐");
                    }
                }
            });
        }else if (viewHolder instanceof ViewHolder2){
            final ViewHolder2 holder = ((ViewHolder2) viewHolder);
            Glide.with(activity).load("https://images.example/images/AreaLively.jpg").into(holder.mImageView);
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition(), "区域畅销品");
                    }
                }
            });
        }
    }
    /**
     * Each setter stores its values and calls notifyDataSetChanged, which rebinds every card, not
     * only the card the values belong to.
     */
    public void setDuiTouTexts(String imgCountText,String lossMoneyText,String dtImg) {
        mImgCountText = imgCountText;
        mLossMoneyText = lossMoneyText;
        mDtImg = dtImg;
        notifyDataSetChanged();
    }

    public void setXinPin(boolean isShow,int total){
        this.isShow = isShow;
        this.total = total;
        notifyDataSetChanged();
    }
    /**
     * A null tab array counts as zero items, so nothing is drawn before setData.
     */
    @Override
    public int getItemCount() {
        return mTabItem == null ? 0 : mTabItem.length;
    }

    /**
     * This does not call notifyDataSetChanged, so the new tabs appear only after a later notify,
     * such as one from setDuiTouTexts or setXinPin.
     */
    public void setData(String[] tabItem) {
        mTabItem = tabItem;
    }

    /**
     * Holder for view type 0; the generated ViewBinder fills its fields when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_context)
        TextView mTvContext;
        @Bind(R.id.tv_context1)
        TextView mTvContext1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 1, and the only holder that carries the badge.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.badgeView)
        BadgeView mbadgeView;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for view type 2, with only an image and its container.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    /**
     * type is the tab name of the tapped card, and position comes from getAdapterPosition at tap
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }
}
