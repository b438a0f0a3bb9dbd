/*
 * Feeds a two-level expandable list in which each group is a MainBean row showing its
 * recommendation type, deal count and order amount, and its children are the entries of that
 * bean's getDetails() list. The constructor's list reference is kept, and every count, lookup and
 * view builder reads that same list whenever the widget asks. Group and child rows are recycled
 * through holders stored in each view's tag. The group arrow follows the expanded state and is
 * hidden for groups without details. Child rows load their thumbnails through Picasso.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.domain.HistoryReportGoodsBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HistoryReportExtendableListViewAdapter extends BaseExpandableListAdapter {
    private Context mcontext;
    /**
     * The empty-list initializer is always replaced by the constructor argument, so a null
     * argument makes getGroupCount throw on its first call.
     */
    public List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> groupString = new ArrayList<>();//组名称列表

    public HistoryReportExtendableListViewAdapter(Context context, List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> groupString) {
        this.mcontext = context;
        this.groupString = groupString;

    }

    @Override
    public int getGroupCount() {
        return groupString.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty details list gives zero children, which is also the case where getGroupView
        // hides the arrow.
        return groupString.get(groupPosition).getDetails().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupString.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupString.get(groupPosition).getDetails().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the index inside its group, so the first child of every group has id 0
        // and an id is unique only together with its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //一级
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated and its lookups are cached in the tag only once; recycled views
        // take the cached holder instead of calling findViewById again.
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_report_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvName = (TextView) convertView.findViewById(R.id.label_group_goodsname);
            groupViewHolder.tvNum = (TextView) convertView.findViewById(R.id.label_group_goodsnum);
            groupViewHolder.tvPrice = (TextView) convertView.findViewById(R.id.label_group_goodsprice);
            groupViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.label_group_report_iv);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // String.valueOf turns each value into plain text, so a deal count of 3 shows as "3" and a
        // null object shows as "null".
        groupViewHolder.tvName.setText(String.valueOf(groupString.get(groupPosition).getRecommendType()));
        groupViewHolder.tvNum.setText(String.valueOf(groupString.get(groupPosition).getDealCnt()));
        groupViewHolder.tvPrice.setText(String.valueOf(groupString.get(groupPosition).getBaoHuoMoney()));

        // INVISIBLE rather than GONE keeps the arrow's space, so the text columns line up with
        // rows that do have an arrow.
        if (groupString.get(groupPosition).getDetails().size() == 0) {
            groupViewHolder.mImageView.setVisibility(View.INVISIBLE);
        } else {
            groupViewHolder.mImageView.setVisibility(View.VISIBLE);
            // Both branches set the drawable because a recycled view may still show the arrow from
            // the other state.
            if (isExpanded) {
                groupViewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
            } else {
                groupViewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
            }
        }
        return convertView;
    }
    //二级
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_report, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.goodsName = (TextView) convertView.findViewById(R.id.history_goodsname);
            childViewHolder.goodsCode = (TextView) convertView.findViewById(R.id.history_goodscode);
            childViewHolder.goodsUnit = (TextView) convertView.findViewById(R.id.history_goodsunit);
            childViewHolder.goodsNum = (TextView) convertView.findViewById(R.id.history_goodsnum);
            childViewHolder.goodsInputPrice = (TextView) convertView.findViewById(R.id.history_goodsinputprice);
            childViewHolder.goodsSumPrice = (TextView) convertView.findViewById(R.id.history_goodssumprice);
            childViewHolder.goodsUrl = (ImageView) convertView.findViewById(R.id.history_report_image);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Each label is a fixed prefix plus the detail's value; the product name is trimmed of
        // surrounding spaces, so a null name throws here.
        childViewHolder.goodsName.setText("商品名称: "+groupString.get(groupPosition).getDetails().get(childPosition).getProductName().trim().toString());
        childViewHolder.goodsCode.setText("商品代码: "+groupString.get(groupPosition).getDetails().get(childPosition).getProductCode());
        childViewHolder.goodsUnit.setText("配货单位: "+groupString.get(groupPosition).getDetails().get(childPosition).getALCQTY());
        childViewHolder.goodsNum.setText("报货数量: "+groupString.get(groupPosition).getDetails().get(childPosition).getBaoHuoNum());
        childViewHolder.goodsSumPrice.setText("总价: "+groupString.get(groupPosition).getDetails().get(childPosition).getBaoHuoPrice());
        childViewHolder.goodsInputPrice.setText("批发价: "+groupString.get(groupPosition).getDetails().get(childPosition).getWHSPRC());

        // Loads a thumbnail only when the address is non-empty. Otherwise any pending load is
        // cancelled and the default image is shown.
        if (groupString.get(groupPosition).getDetails().get(childPosition).getThumbnailAddress() != null && groupString.get(groupPosition).getDetails().get(childPosition).getThumbnailAddress().length() > 0) {
            // The launcher icon serves as both placeholder and error image, so a failed load looks
            // the same as a row without an address.
            Picasso.with(mcontext).load(groupString.get(groupPosition).getDetails().get(childPosition).getThumbnailAddress()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(childViewHolder.goodsUrl);
        } else {
            // A recycled ImageView may still have a load running for its previous row; cancelling
            // it stops that image from later replacing the default icon.
            Picasso.with(mcontext).cancelRequest(childViewHolder.goodsUrl);
            childViewHolder.goodsUrl.setImageResource(R.drawable.ic_launcher);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on child rows to its child click listener.
        return true;
    }


    /**
     * Caches the three text views and the arrow from partent_report_item for reuse in
     * getGroupView.
     */
    static class GroupViewHolder {
        TextView tvName;
        TextView tvNum;
        TextView tvPrice;
        ImageView mImageView;
    }

    /**
     * Caches the six labels and the thumbnail view from item_history_report for reuse in
     * getChildView.
     */
    static class ChildViewHolder {
        TextView goodsName, goodsCode, goodsSumPrice, goodsNum, goodsUnit, goodsInputPrice;
        ImageView goodsUrl;
    }
}
