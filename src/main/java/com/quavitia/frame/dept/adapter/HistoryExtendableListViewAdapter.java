/*
 * Feeds an expandable list of error-history records: each group is one main record showing its
 * type text, the number of its detail entries and an expand arrow, and each child is one of those
 * detail entries. Every count, item and view is read straight from the shared groupString list on
 * each call, so that list should only change together with a refresh of the list view. Rows reuse
 * recycled views through holders kept in the view tag. Each child row decides which of its two
 * extra text lines to show by testing its group's type text against a series of substrings.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.domain.HistoryErrorBean;

import java.util.List;

public class HistoryExtendableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to look up drawables and dimension resources while binding rows.
     */
    private Context mcontext;
    /**
     * Holds the caller's own list, not a copy, so outside edits show after a refresh; a null list,
     * or a group whose details list is null, makes the count methods throw.
     */
    public List<HistoryErrorBean.DataBean.ResultBean.MainBean> groupString = null;

    public HistoryExtendableListViewAdapter(Context context, List<HistoryErrorBean.DataBean.ResultBean.MainBean> groups) {
        this.mcontext = context;
        this.groupString = groups;
    }


    @Override
    public int getGroupCount() {
        return groupString.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty details list has zero children, which getGroupView also uses to
        // hide the arrow.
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
        // Ids are plain positions, so they move when the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            // The parent is passed with attachToRoot false so the row gets the parent's layout
            // params while the list view adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            viewHolder.tvNum = (TextView) convertView.findViewById(R.id.label_group_num);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.label_group_iv);
            convertView.setTag(viewHolder);
        } else viewHolder = (GroupViewHolder) convertView.getTag();

        viewHolder.tvTitle.setText(groupString.get(groupPosition).getAbnomalType());
        viewHolder.tvNum.setText("本期处理数量: " + groupString.get(groupPosition).getDetails().size());
        // INVISIBLE rather than GONE keeps the arrow's space, so the title and count stay in place
        // whether or not a group has details.
        if (groupString.get(groupPosition).getDetails().size() == 0) {
            viewHolder.mImageView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            // Up arrow while the group is open, down arrow while it is closed; the icon is set
            // again on every bind because a recycled row may carry the other one.
            if (isExpanded) {
                viewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
            } else {
                viewHolder.mImageView.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.goodsName = (TextView) convertView.findViewById(R.id.expand_child_tv_goodsname);
            viewHolder.goodsCode = (TextView) convertView.findViewById(R.id.expand_child_tv_goodscode);
            viewHolder.up = (TextView) convertView.findViewById(R.id.expand_child_tv_up);
            viewHolder.down = (TextView) convertView.findViewById(R.id.expand_child_tv_down);
            convertView.setTag(viewHolder);
        } else viewHolder = (ChildViewHolder) convertView.getTag();

        // Name and code are trimmed before the label is added; a null name or code throws here.
        viewHolder.goodsName.setText("商品名称: " + groupString.get(groupPosition).getDetails().get(childPosition).getProductName().trim().toString());
        viewHolder.goodsCode.setText("商品代码: " + groupString.get(groupPosition).getDetails().get(childPosition).getProductCode().trim().toString());
        // The branches test the type text in order and the first match wins, so a type containing
        // both the limits text and the stock text gets the limits layout. Each branch sets the
        // name width and the visibility of both extra lines again, because a recycled row may
        // still hold the settings of another type.
        if (groupString.get(groupPosition).getAbnomalType().contains("上下限")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            // Only this branch gives the name a fixed width from the dimension resource; every
            // other branch puts it back to WRAP_CONTENT.
            relativeParams.width = mcontext.getResources().getDimensionPixelOffset(R.dimen.x300dp);
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.VISIBLE);
            viewHolder.up.setVisibility(View.VISIBLE);
            // Each extra line shows the old value, an arrow and the new value, so an old value of
            // 5 and a new value of 8 give ":5->8" after the label.
            viewHolder.down.setText("上限:" + groupString.get(groupPosition).getDetails().get(childPosition).getOLDSRC() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWSRC());
            viewHolder.up.setText("下限:" + groupString.get(groupPosition).getDetails().get(childPosition).getOLDDTC() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWDTC());
        } else if (groupString.get(groupPosition).getAbnomalType().contains("库存")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            relativeParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.INVISIBLE);
            viewHolder.up.setVisibility(View.VISIBLE);
            viewHolder.up.setText("库存数:" + groupString.get(groupPosition).getDetails().get(childPosition).getOLDINV() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWINV());
        } else if (groupString.get(groupPosition).getAbnomalType().contains("不动销")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            relativeParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.INVISIBLE);
            viewHolder.up.setVisibility(View.INVISIBLE);
        } else if (groupString.get(groupPosition).getAbnomalType().contains("不入机")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            relativeParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.INVISIBLE);
            viewHolder.up.setVisibility(View.VISIBLE);
            viewHolder.up.setText("库存数:" + groupString.get(groupPosition).getDetails().get(childPosition).getOLDINV() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWINV());
        } else if (groupString.get(groupPosition).getAbnomalType().contains("价格")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            relativeParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.INVISIBLE);
            viewHolder.up.setVisibility(View.VISIBLE);
            viewHolder.up.setText("零售价:" + groupString.get(groupPosition).getDetails().get(childPosition).getRTLPRICE() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWRTLPRICE());
        } else if (groupString.get(groupPosition).getAbnomalType().contains("嫌疑外购")) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) viewHolder.goodsName.getLayoutParams();
            relativeParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.goodsName.setLayoutParams(relativeParams);
            viewHolder.down.setVisibility(View.INVISIBLE);
            viewHolder.up.setVisibility(View.VISIBLE);
            viewHolder.up.setText("库存数:" + groupString.get(groupPosition).getDetails().get(childPosition).getOLDINV() + "->" + groupString.get(groupPosition).getDetails().get(childPosition).getNEWINV());
        }
        return convertView;
    }

    /**
     * Returning true lets taps on child rows reach a child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the four child views found once per inflated row, so rebinding skips findViewById.
     */
    static class ChildViewHolder {
        TextView goodsName;   //儿子的商品名称
        TextView goodsCode;   //儿子的商品代码
        TextView up;
        TextView down;
    }

    /**
     * Caches the group row's title, count and arrow views for reuse.
     */
    static class GroupViewHolder {
        TextView tvTitle;
        TextView tvNum;
        ImageView mImageView;
    }
}
