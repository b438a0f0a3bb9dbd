/*
 * Shows past check results in an ExpandableListView. Each group is a ResultBean from the list
 * given to the constructor, and its children are the entries of that group's getList(). The group
 * row shows the item name and a score or a pass/fail word. An arrow appears only when the score
 * fields and item id allow it. Each child row casts its entry to MainBean to show the status, the
 * reason and a grid of images from getLastUrl(). A child with a letter shows a link that opens
 * PatrolShopHistoryRecordDetailPdfActivity.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.PatrolShopHistoryRecordDetailPdfActivity;
import com.quavitia.frame.dept.domain.HistoryCheckDetailBean;
import com.quavitia.frame.dept.domain.HistoryCheckMainBean;
import com.quavitia.frame.dept.widget.CustomGridView;

import java.util.List;

public class HistoryCheckExtendableListViewAdapter extends BaseExpandableListAdapter{
    /**
     * Every count and getView call reads this list directly. It must be non-null, and each group's
     * getList() must be non-null, because the size calls dereference both.
     */
    public List<HistoryCheckMainBean.DataBean.ResultBean> groupString = null;
    private Context mcontext;

    public HistoryCheckExtendableListViewAdapter(Context context,List<HistoryCheckMainBean.DataBean.ResultBean> mResultBeanList) {
        mcontext =context;
        this. groupString = mResultBeanList;
    }


    @Override
    public int getGroupCount() {
        return groupString.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupString.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupString.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupString.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions: a group's id is its index, and a child's id is its index inside
        // its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Group rows are recycled through GroupViewHolder in the view tag. Every branch below sets
     * text and visibility again, so no value from an earlier group carries over.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_check, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.mitem = (TextView) convertView.findViewById(R.id.history_parents_check_item);
            groupViewHolder.mSumSocre = (TextView) convertView.findViewById(R.id.history_parents_check_sumscore);
            groupViewHolder.mScore = (TextView) convertView.findViewById(R.id.history_parents_check_score);
            groupViewHolder.mIv = (ImageView) convertView.findViewById(R.id.history_parents_check_iv);
            convertView.setTag(groupViewHolder);

        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        HistoryCheckMainBean.DataBean.ResultBean mResultBean = groupString.get(groupPosition);
        groupViewHolder.mitem.setText(mResultBean.getItemName());

        // INVISIBLE hides the total score but keeps its space in the row, so the columns stay
        // aligned when isOld is 0.
        if (mResultBean.getIsOld() == 0){
            groupViewHolder.mSumSocre.setVisibility(View.INVISIBLE);

        }else {
            groupViewHolder.mSumSocre.setVisibility(View.VISIBLE);

        }
        if (mResultBean.getScore() == null){
            groupViewHolder.mSumSocre.setText("");
        }else {
            groupViewHolder.mSumSocre.setText(String.valueOf(mResultBean.getScore()));

        }

        // When isOld is 0, the row shows a pass/fail word taken from isQualified (0 or 1), and any
        // other value clears the text. Otherwise it shows the getScore number, or nothing when
        // that is null.
        if (mResultBean.getIsOld() == 0) {
            Log.d("gethis", "getGroupView: "+mResultBean.getIsQualified());
            if (mResultBean.getIsQualified() == 0) {

                groupViewHolder.mScore.setText(String.valueOf("不合格"));
            } else if (mResultBean.getIsQualified() ==1) {
                groupViewHolder.mScore.setText(String.valueOf("合格"));

            }else {
                groupViewHolder.mScore.setText(null);

            }
        } else {
            if (mResultBean.getGetScore() == null) {
                groupViewHolder.mScore.setText(null);
            } else {
                groupViewHolder.mScore.setText(String.valueOf(mResultBean.getGetScore()));
            }
        }

        // group 展开的图标
        if (groupString.get(groupPosition).getList().size() == 0){
            groupViewHolder.mIv.setVisibility(View.INVISIBLE);
        }else {
            // Both scores go through String.valueOf, so two nulls compare as equal ("null" to
            // "null"), as do 10 and 10. When they are equal, the arrow stays hidden unless the
            // item id matches this fixed constant and lastReason is non-empty.
            if (String.valueOf(mResultBean.getGetScore()).equals(String.valueOf(mResultBean.getScore()))){
                groupViewHolder.mIv.setVisibility(View.INVISIBLE);
                if (mResultBean.getItemId().equals("00000000-0000-0000-0000-000000000000")) {
                    if (mResultBean.getLastReason()!=null&&mResultBean.getLastReason().length()>0){
                        groupViewHolder.mIv.setVisibility(View.VISIBLE);
                        if (isExpanded) {
                            groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
                        } else {
                            groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
                        }
                    }else {
                        groupViewHolder.mIv.setVisibility(View.INVISIBLE);
                    }

                }else {
                    groupViewHolder.mIv.setVisibility(View.INVISIBLE);
                }


            }else {
                groupViewHolder.mIv.setVisibility(View.VISIBLE);

                // The arrow direction follows the expanded state that the list passes in, so it
                // flips each time the group opens or closes.
                if (isExpanded) {
                    groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.uparrow));
                } else {
                    groupViewHolder.mIv.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.downarrow));
                }
            }




        }



        return convertView;
    }




    /**
     * Child rows reuse ChildViewHolder through the view tag. The group's entry is cast to
     * MainBean, so that list must hold only MainBean objects, or the cast throws.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_check, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mCustomGridView = (CustomGridView) convertView.findViewById(R.id.history_child_check_gv);
            childViewHolder.mReason = (TextView) convertView.findViewById(R.id.history_child_check_reason);
            childViewHolder.mStatus = (TextView) convertView.findViewById(R.id.history_child_check_status);
            childViewHolder.mLl = (LinearLayout) convertView.findViewById(R.id.history_child_check_ll);
            childViewHolder.mPdf = (TextView) convertView.findViewById(R.id.history_child_check_pdf);
            convertView.setTag(childViewHolder);

        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();

        }

        final HistoryCheckDetailBean.DataBean.ResultBean.MainBean mainBean= (HistoryCheckDetailBean.DataBean.ResultBean.MainBean) groupString.get(groupPosition).getList().get(childPosition);
        if (mainBean.getPunishmentProcess()!=null){
            childViewHolder.mStatus.setText(String.valueOf(mainBean.getPunishmentProcess()));
        }else {
            childViewHolder.mStatus.setText("");
        }
        if (mainBean.getLastReason()!=null){
            childViewHolder.mReason.setText(String.valueOf(mainBean.getLastReason()));
        }else {
            childViewHolder.mReason.setText("");
        }


        // Builds a new HistoryGVAdapter on every bind, so a recycled grid always shows this
        // child's image URLs.
        childViewHolder.mCustomGridView.setAdapter(new HistoryGVAdapter(mcontext,mainBean.getLastUrl()));
        // mLl visibility is set only for a non-empty item id. A null or empty id keeps the
        // visibility the recycled view had before.
        if (mainBean.getItemId()!=null&&mainBean.getItemId().length()>0){
            if (mainBean.getItemId().equals("00000000-0000-0000-0000-000000000000")) {
                childViewHolder.mLl.setVisibility(View.GONE);
            } else {
                childViewHolder.mLl.setVisibility(View.VISIBLE);
            }
        }

        if (mainBean.getHasLetter() == 1){
            childViewHolder.mPdf.setVisibility(View.VISIBLE);
        }else {
            childViewHolder.mPdf.setVisibility(View.GONE);
        }
        // A new listener on every bind captures this child's mainBean. A null letter URL makes the
        // tap do nothing; otherwise the URL goes to the PDF activity as the "pdf" extra.
        childViewHolder.mPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainBean.getLetterUrl() !=null ){
                    Intent intent  = new Intent(mcontext, PatrolShopHistoryRecordDetailPdfActivity.class);
                    intent.putExtra("pdf",mainBean.getLetterUrl());
                    mcontext.startActivity(intent);
                }

            }
        });



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds the four group views that getGroupView finds once, so that later binds skip
     * findViewById.
     */
    static class GroupViewHolder{
        TextView mitem, mSumSocre, mScore;
        ImageView mIv;
    }

    static class ChildViewHolder{
        TextView mReason, mStatus,  mPdf;
        CustomGridView mCustomGridView;
        TextView mDesc;
        LinearLayout mLl;
    }
}
