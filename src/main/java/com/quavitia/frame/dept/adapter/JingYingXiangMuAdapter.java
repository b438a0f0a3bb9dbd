/*
 * Lists operating items in a RecyclerView, each row showing a label and a value and a collapsible
 * area of child label/value lines. The open or closed state is kept in each DataBean's visible
 * field rather than in the views, so it survives recycling. Tapping a row's header flips that
 * field and redraws every row. Nothing appears until setData supplies a list.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ShopVisit_ManageInfoBean;

import java.util.List;

//营运项目
public class JingYingXiangMuAdapter extends RecyclerView.Adapter<JingYingXiangMuAdapter.ViewHolder> {

    private final Activity mActivity;

    public JingYingXiangMuAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Holds the list passed to setData and is null until then.
     */
    private List<ShopVisit_ManageInfoBean.DataBean> mData;

    public void setData(List<ShopVisit_ManageInfoBean.DataBean> data) {
        this.mData = data;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_jing_ying_xiang_mu, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A recycled holder still holds the TextViews added for its previous row; without this
        // call the child lines would pile up.
        viewHolder.mLinearLayout1.removeAllViews();

        ShopVisit_ManageInfoBean.DataBean dataBean = mData.get(position);
        String val = dataBean.getVal();
        // Calling equals on the constant copes with a null value, which falls through to grey;
        // only the exact text "未参与" turns the label red.
        if ("未参与".equals(val)) {
            viewHolder.mTvLabel.setTextColor(Color.parseColor("#ff0000"));
        } else {
            viewHolder.mTvLabel.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.mTvLabel.setText(dataBean.getLabel());//lable控件显示内容

        viewHolder.mTvVal.setText(val);//val控件显示内容

        // getVisible supplies a View visibility constant, which the click handler below writes as
        // VISIBLE or GONE.
        viewHolder.mLinearLayout1.setVisibility(dataBean.getVisible());//LinearLayout1的可见性

        List<ShopVisit_ManageInfoBean.DataBean.ChildrenBean> children = dataBean.getChildren();


        if (children != null) {
            for (int i = 0; i < children.size(); i++) {

                ShopVisit_ManageInfoBean.DataBean.ChildrenBean childrenBean = children.get(i);

                // Each child becomes a 13sp TextView. For example, label "A" with value "1" shows
                // as "A：    1", with a full-width colon and four spaces.
                TextView  textView = new TextView(mActivity);
                textView.setTextColor(Color.parseColor("#111111"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                textView.setText(childrenBean.getLabel() + "：" + "    " + childrenBean.getVal());
                textView.getPaint().setAntiAlias(true);
                viewHolder.mLinearLayout1.addView(textView);
            }
        }


        viewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current index rather than the one captured
                // at bind time. The flipped visibility is written into the bean, and the full
                // refresh applies it on the next bind.
                ShopVisit_ManageInfoBean.DataBean dataBean1 = mData.get(viewHolder.getAdapterPosition());
                int visibility = viewHolder.mLinearLayout1.getVisibility();
                dataBean1.setVisible(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 while setData has not been called.
        return mData != null ? mData.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_label)
        TextView mTvLabel;
        @Bind(R.id.tv_Val)
        TextView mTvVal;
        @Bind(R.id.LinearLayout1)
        LinearLayout mLinearLayout1;




        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
