/*
 * A list adapter that shows one row per category: its name, and a count of dealt out of
 * recommended items. The count is blue when the two numbers match and red otherwise. The row whose
 * bean is marked selected shows a bold black name, and every other row shows a plain grey one.
 * setData swaps the list and redraws.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.RecommendMain_ByStore;

import java.util.List;

public class BaoHuoLiftListViewAdapter extends BaseAdapter {
    private Context mActivity;
    private final int mDimension;
    private List<RecommendMain_ByStore.DataBean.RowsBean> mLiftList;

    public BaoHuoLiftListViewAdapter(Context activity) {
        mActivity=activity;
        mDimension=(int) mActivity.getResources().getDimension(R.dimen.x5dp);
    }

    @Override
    public int getCount() {
        return mLiftList!=null?mLiftList.size():0;
    }

    /**
     * No item or id is exposed; callers that need the clicked row must read it from their own list
     * by position.
     */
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
        ViewHolder viewHolder;

        if (convertView==null){
            convertView= LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_lift,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Throws if getView runs before setData, but getCount returns 0 until a list is set, so
        // the list asks for no rows until then.
        RecommendMain_ByStore.DataBean.RowsBean rowsBean = mLiftList.get(position);
        viewHolder.mName.setText(rowsBean.getCLSNAME());
        int dealcnt = rowsBean.getDEALCNT();
        int reccnt = rowsBean.getRECCNT();
        viewHolder.mNumber.setText(dealcnt+"/"+reccnt);
        // For example, 3/3 is drawn blue and 2/3 red.
        if (dealcnt==reccnt) {
            viewHolder.mNumber.setTextColor(Color.parseColor("#2397f2"));
        }else {
            viewHolder.mNumber.setTextColor(Color.parseColor("#fb2928"));
        }
        viewHolder.mName.setPadding(0,0,0,0);
        // Both branches set color and bold, so a recycled row never keeps the look of the row it
        // showed before.
        boolean flag = rowsBean.isSelect();
        if (flag){
            viewHolder.mName.setTextColor(Color.parseColor("#000000"));
            viewHolder.mName.getPaint().setFakeBoldText(true);
        }else {
            viewHolder.mName.setTextColor(Color.parseColor("#6b6b6b"));
            TextPaint tp = viewHolder.mName.getPaint();
            tp.setFakeBoldText(false);
        }

        return convertView;
    }

    public void setData(List<RecommendMain_ByStore.DataBean.RowsBean> liftList) {
        mLiftList=liftList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.number)
        TextView mNumber;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
