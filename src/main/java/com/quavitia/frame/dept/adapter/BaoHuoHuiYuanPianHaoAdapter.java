/*
 * A list adapter that shows one row per order item and lets the user enter an order quantity. In
 * submit mode the row shows a checkbox and a minus/quantity/plus control; otherwise it shows a
 * suggested quantity. Typing, or pressing plus or minus, writes the number back into the item's
 * bean and checks or unchecks it. Those beans are the same objects as the list given to setData,
 * so the caller reads the entered quantities and check marks from them. A shared flag stops text
 * set while a row is being filled from counting as user input.
 */
package com.quavitia.frame.dept.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavitia.frame.dept.BaoHuoFragmentOnClickListener;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.BaoHuoBean;

import java.util.List;

public class BaoHuoHuiYuanPianHaoAdapter extends BaseAdapter {
    private MainActivity mActivity;
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;
    /**
     * Chosen once in the constructor; picks which of the two row layouts setItemData shows.
     */
    private boolean mIsSubmitGoods;
    private BaoHuoFragmentOnClickListener mOnClickListener;
    private String mStoreCode;
    private String mCompanyCode;
    /**
     * Shared by every row: false only while setItemData puts a stored quantity into the field,
     * true otherwise.
     */
    private boolean mFlag=false;
    public BaoHuoHuiYuanPianHaoAdapter(MainActivity activity, boolean isSubmitGoods, String storeCode, String companyCode) {
        mActivity=activity;
        mIsSubmitGoods=isSubmitGoods;
        mStoreCode=storeCode;
        mCompanyCode=companyCode;
    }

    @Override
    public int getCount() {
        // Gives 0 until setData has supplied a list, so the list can be shown before any data
        // arrives.
        return mBaoHuoBeanList==null?0:mBaoHuoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBaoHuoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as a tag; only a new row is inflated and
        // bound.
        if (convertView!=null){
            holder= (ViewHolder) convertView.getTag();
        }else {
            convertView= LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_hui_yuan_pian_hao,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        setItemData(holder,mBaoHuoBeanList.get(position),position);
        return convertView;
    }

    /**
     * Resets every view of a reused holder for this item and attaches new listeners. Each listener
     * captures this item's bean, so old handlers must be replaced, not added to.
     */
    private void setItemData(final ViewHolder holder, final BaoHuoBean.DataBean.RowsBean rowsBean,final int position) {
        // In submit mode the checkbox shows the bean's own checked state, so checks survive
        // scrolling.
        if (mIsSubmitGoods){
            holder.mTvProposeNum.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(rowsBean.isChecked());
            holder.mLinearLayout.setVisibility(View.VISIBLE);
        }else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
            holder.mTvProposeNum.setVisibility(View.VISIBLE);
            holder.mTvProposeNum.setText("建议报货:"+rowsBean.getProposeNum());
        }
        // Spaces are removed from the thumbnail address before loading. A null address is passed
        // on as null, and the default image shows for both load and failure. The disk cache is
        // turned off.
        Glide.with(mActivity).load(rowsBean.getThumbnailAddress()==null?null:rowsBean.getThumbnailAddress().replace(" ",""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.mImageView);
        holder.mTvProductName.setText(rowsBean.getGDNAME());
        // Step size for the plus and minus buttons; read once here and captured by both handlers.
        final int ALCQTY = rowsBean.getALCQTY();
        holder.mTvWHSPRC.setText("批发价:"+rowsBean.getWHSPRC());
        holder.mTvMonthlySales.setText("本店销量:"+rowsBean.getMonthlySales());
        holder.mTvRTLPRC.setText("零售价:"+rowsBean.getRTLPRC());
        holder.mTvTotalqty.setText(rowsBean.getTotalqty());
        holder.mTvStoreqty.setText(rowsBean.getStoreqty());
        // keep the text watcher from treating the initial fill as user input
        mFlag=false;
        // Status 0 shows the stored quantity in grey. Any edit turns it black in the watcher.
        if (rowsBean.getStatus()==0){
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        }else {
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        Integer baoHuoNumber2 = rowsBean.getBaoHuoNumber();
        // A null, zero or negative quantity leaves the field empty, not "0".
        if (baoHuoNumber2!=null&&baoHuoNumber2>0){
            holder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber2));
        }else {
            holder.mBaoHuoNumber.setText("");
        }
        // The setText above runs while the previous item's watcher is still attached, since it is
        // swapped only below. With mFlag false, that watcher does not write this item's number
        // into the bean of the row shown before.
        mFlag=true;
        int baoHuoNum = rowsBean.getBaoHuoNum();
        String text="已报:";
        // A count of 0 shows only the label, with no number.
        if (baoHuoNum!=0) {
            text += String.valueOf(baoHuoNum);
        }
        holder.mTvBaoHuoNum.setText(text);
        Integer inventory = rowsBean.getInventory();
        holder.mTvInventory.setText("当前库存:"+(inventory==null?"":String.valueOf(inventory)));
        // The checkbox has already toggled itself by the time this runs; the bean is flipped to
        // match.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();
                rowsBean.setChecked(!checked);
            }
        });
        // Rounds the field up to the next multiple of the step. The setText fires the watcher,
        // which stores the value and checks the row.
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = holder.mBaoHuoNumber.getText().toString();
                String number_jia = getNumber_Jia(s, ALCQTY);
                holder.mBaoHuoNumber.setText(number_jia);
            }
        });
        // Rounds the field down to the previous multiple of the step, or empties it. The watcher
        // then unchecks the row if it became empty.
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s= holder.mBaoHuoNumber.getText().toString();
                String number_jian = getNumber_Jian(s, ALCQTY);
                holder.mBaoHuoNumber.setText(number_jian);
            }
        });
        // a recycled row must not keep the watcher of the item it showed before
        if (holder.mTextWatcher!=null){
            holder.mBaoHuoNumber.removeTextChangedListener(holder.mTextWatcher);
        }
        // The only place a typed or stepped quantity reaches the bean; it also keeps the checkbox
        // and the bean's checked flag in step.
        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor at the end after every change, including plus and minus.
                holder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag){
                    holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = holder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo.length()>0){
                        // Uses the value getBaoHuoNumber parsed; text that does not parse as
                        // a number leaves it null, and the row is unchecked.
                        if (baoHuoNumber!=null&&baoHuoNumber>=0){
                            holder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        }else {
                            holder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    }else {
                        holder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        };
        holder.mBaoHuoNumber.addTextChangedListener(holder.mTextWatcher);
        // The item is looked up by position when the click happens, from whatever list setData
        // last supplied.
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener!=null){
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener!=null){
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
    }

    /**
     * With step 6: "14" gives 14%6=2 and 14/6=2, so "12"; "12" divides evenly, so the quotient
     * drops to 1, giving "6". Any value up to the step, including empty (read as 0), gives "".
     * Text that is not a number, or a step of 0 with a positive value, throws; the exception is
     * caught and "" comes back.
     */
    private String getNumber_Jian(String s, int aLCQTY) {
        try {
            int i = Integer.parseInt("".equals(s) ? "0" : s);
            if (i<=aLCQTY){
                return "";
            }
            int ge = i%aLCQTY;
            int shang = i/aLCQTY;
            if (ge==0){
                shang=shang-1;
            }
            return String.valueOf(aLCQTY*shang);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Always goes one full step above the current multiple. With step 6: "" (read as 0) gives "6",
     * "12" gives "18", "14" gives 2+1=3, so "18". A step of 0 or text that is not a number throws;
     * the exception is caught and "" comes back.
     */
    private String getNumber_Jia(String s, int aLCQTY) {
        try {
            int i = Integer.parseInt("".equals(s) ? "0" : s);
            int shang = i/aLCQTY;
            int xiaoshu = aLCQTY;
            shang=shang+1;
            return String.valueOf(shang*xiaoshu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empty text gives null, as does text Integer.parseInt rejects, such as letters or surrounding
     * spaces. The watcher treats null as no valid entry.
     */
    private Integer getBaoHuoNumber(Editable s) {
        try {
            String trim = s.toString();
            Integer baohuo=null;
            if (!trim.isEmpty()){
                baohuo=Integer.parseInt(trim);
            }
            return baohuo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Stores the caller's list as it is, not a copy. Later changes to those beans appear on the
     * next redraw, and edits made here reach the caller.
     */
    public void setData(List<BaoHuoBean.DataBean.RowsBean> baoHuoBeanList){
        mBaoHuoBeanList=baoHuoBeanList;
        notifyDataSetChanged();
    }
    public void setOnClickListener(BaoHuoFragmentOnClickListener l){
        mOnClickListener=l;
    }
    /**
     * Fields are filled by ButterKnife.bind through the generated binder when the row is first
     * inflated.
     */
    static class ViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_MonthlySales)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_WHSPRC)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_Inventory)
        TextView mTvInventory;
        @Bind(R.id.tv_RTLPRC)
        TextView mTvRTLPRC;
        @Bind(R.id.tv_totalqty)
        TextView mTvTotalqty;
        @Bind(R.id.tv_storeqty)
        TextView mTvStoreqty;
        @Bind(R.id.tv_ProposeNum)
        TextView mTvProposeNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;
        // watcher currently attached to mBaoHuoNumber
        TextWatcher mTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
