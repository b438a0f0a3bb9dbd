/*
 * Feeds rows passed to setData into recycled list row views: getView reuses a holder kept in the
 * view tag, and setItemData rewrites every text, image and listener for the current row. The
 * editable quantity field is kept in step with the row bean. The plus and minus buttons snap it to
 * multiples of the row's ALCQTY, and a per-holder text watcher writes the parsed number and a
 * checked flag back into the bean. The constructor's isSubmit flag picks between a
 * checkbox-and-stepper mode and a mode that only shows the proposed quantity. Clicks on a row's
 * picture or name go to the listener set with setOnClickListener.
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

/**
 * 报货
 * 报款优惠券
 * 适配器
 */
public class BaoHuoBaoKuanYouHuiQuanAdapter extends BaseAdapter {
    private MainActivity mActivity;
    /**
     * Null until setData is called; getCount then reports zero.
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;
    /**
     * May stay null; every click handler checks it before use.
     */
    private BaoHuoFragmentOnClickListener mOnClickListener;
    private String mCompanyCode;
    private String mStoreCode;
    private boolean mIsSubmitGoods = false;//初始化，默认不显示CheckBox

    /**
     * Adapter-wide gate read by every row's text watcher. It is false only while setItemData
     * writes the quantity text, so only later edits are copied into a bean.
     */
    private boolean mFlag = false;

    /**
     * isSubmit fixes the display mode for the adapter's whole life; nothing here changes it later.
     */
    public BaoHuoBaoKuanYouHuiQuanAdapter(MainActivity activity, boolean isSubmit, String StoreCode, String companyCode) {
        mActivity = activity;
        mIsSubmitGoods = isSubmit;
        mStoreCode = StoreCode;
        mCompanyCode = companyCode;
    }

    @Override
    public int getCount() {
        return mBaoHuoBeanList == null ? 0 : mBaoHuoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBaoHuoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag. A new view is inflated without a
        // parent and tagged so that later calls can reuse it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_bao_kuan_you_hui_quan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final BaoHuoBean.DataBean.RowsBean rowsBean = mBaoHuoBeanList.get(position);

        //用来设置  是否需要CheckBox 是否需要 +1 -1
        setItemData(holder, rowsBean, position);
        return convertView;
    }

    /**
     * Rebinds all content and listeners, because a recycled holder still carries the previous
     * row's values and listeners.
     */
    private void setItemData(final ViewHolder holder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {
        //显示CheckBox
        if (mIsSubmitGoods) {
            holder.mTvProposeNum.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(rowsBean.isChecked());
            holder.mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            //不显示CheckBox
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
            //显示建议报货
            holder.mTvProposeNum.setVisibility(View.VISIBLE);
            holder.mTvProposeNum.setText("建议报货:" + rowsBean.getProposeNum());
        }
        //图片
        String thumbnailAddress = rowsBean.getThumbnailAddress();
        if (thumbnailAddress != null) {
            thumbnailAddress = thumbnailAddress.replace(" ", "");
        }
        Glide.with(mActivity)//管理的类
                .load(thumbnailAddress)//缩略图地址
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不在磁盘里缓存数据
                .into(holder.mImageView);
        //商品名称
        String gdname = rowsBean.getGDNAME();
        holder.mTvProductName.setText(gdname);
        //配货步长
        final int ALCQTY = rowsBean.getALCQTY();
        //批发价
        holder.mTvWHSPRC.setText("批发价:" + rowsBean.getWHSPRC());
        //会员价
        holder.mTvNowprice.setText("会员价:" + rowsBean.getNowprice());
        //原价
        holder.mTvSrcprice.setText("原价:" + rowsBean.getSrcprice());
        //补差积分
        holder.mTvBcPrice.setText("补差积分:" + rowsBean.getBcPrice());
        //报货数
        mFlag = false;
        // Grey text marks status 0; the watcher turns the text black again on the first edit.
        if (rowsBean.getStatus() == 0) {
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        // The watcher from the holder's previous binding is still attached at this point. Without
        // mFlag being false, it would copy this row's number into the old row's bean and checkbox.
        Integer baoHuoNumberBean = rowsBean.getBaoHuoNumber();//报货框（可修改）
        // Null, zero and negative counts all show an empty field: 0 gives "" and 12 gives "12".
        if (baoHuoNumberBean != null && baoHuoNumberBean > 0) {
            holder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumberBean));
        } else {
            holder.mBaoHuoNumber.setText("");
        }
        mFlag = true;
        //已报数（不可修改）
        String baoHuoNumInteger = "";
        int baoHuoNum = rowsBean.getBaoHuoNum();
        // Zero reads as blank, so the label is just its prefix.
        if (baoHuoNum != 0) {
            baoHuoNumInteger = String.valueOf(baoHuoNum);
        }
        holder.mTvBaoHuoNum.setText("已报:" + baoHuoNumInteger);
        //当前库存
        String inventoryInteger = "";
        Integer inventory = rowsBean.getInventory();
        if (inventory != null) {
            inventoryInteger = String.valueOf(inventory);
        }

        holder.mTvInventory.setText("当前库存:" + inventoryInteger);

        //活动时间
        String CLBegin = rowsBean.getCLBegin();
        String CLEnd = rowsBean.getCLEnd();
        // Only the part after the first dash of the end value is kept, then dashes become dots. A
        // begin of a-b-c and an end of a-d-e display as a.b.c-d.e.
        if (CLEnd.contains("-")) {
            int i = CLEnd.indexOf("-");
            CLEnd = CLEnd.substring(i + 1);
        }
        holder.mTvCLBeginEnd.setText("活动时间:" + CLBegin.replace("-", ".") +
                "-" +
                CLEnd.replace("-", "."));
        //CheckBox
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the bean to match the state the click already gave the checkbox. The
                // watcher may overwrite it on the next edit.
                boolean checked = rowsBean.isChecked();
                rowsBean.setChecked(!checked);
            }
        });

        //+ 数量增加到下一个步长的倍数
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ALCQTY 6, both 14 and 12 become 18, and an empty field becomes 6. setText
                // then fires the watcher, which stores the new value.
                String baoHuoNumber = holder.mBaoHuoNumber.getText().toString();
                String number_jia = getNumber_Jia(baoHuoNumber, ALCQTY);
                holder.mBaoHuoNumber.setText(number_jia);
            }
        });

        //- 数量减少到上一个步长的倍数
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ALCQTY 6, 14 becomes 12, 12 becomes 6, and 6 or less becomes empty.
                String baoHuoNumber = holder.mBaoHuoNumber.getText().toString();
                String number_jian = getNumber_Jian(baoHuoNumber, ALCQTY);
                holder.mBaoHuoNumber.setText(number_jian);
            }
        });

        //报货框的监听，复用的条目先移除旧的监听
        if (holder.mTextWatcher != null) {
            holder.mBaoHuoNumber.removeTextChangedListener(holder.mTextWatcher);
        }
        // Stored on the holder so that the next rebind can detach it.
        holder.mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including changes made by the
                // plus and minus buttons.
                holder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag) {
                    holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    // Empty or non-numeric text stores null in the bean. Non-empty text parsing to
                    // zero or more checks the row, and anything else unchecks it: "5" or "0"
                    // checks, while "" or "-3" unchecks.
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);

                    String trim = holder.mBaoHuoNumber.getText().toString().trim();
                    if (trim.length() > 0) {
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            holder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            holder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        holder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        };
        holder.mBaoHuoNumber.addTextChangedListener(holder.mTextWatcher);
        //商品名称的点击事件
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read from the current list at click time, using the position captured
                // at bind time.
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });

        //商品图片的点击事件
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
    }

    /**
     * Returns the next multiple of ALCQTY strictly above the current value: integer division drops
     * the remainder, then one more step is added. Text that does not parse, or an ALCQTY of zero,
     * ends in the catch and yields "", which clears the field.
     */
    private String getNumber_Jia(String baoHuoNumber, int ALCQTY) {
        String newNumber = "";
        try {
            if ("".equals(baoHuoNumber)) {
                baoHuoNumber = "0";
            }
            int number = Integer.parseInt(baoHuoNumber);
            int i = number / ALCQTY;
            int i1 = (i + 1) * ALCQTY;//原来的倍数+1
            newNumber = String.valueOf(i1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newNumber;
    }

    /**
     * Returns the largest multiple of ALCQTY strictly below the current value, or "" once that
     * would be zero or less. A remainder of zero means the value is already a multiple, so one
     * step is taken off. Parse failures yield "".
     */
    private String getNumber_Jian(String baoHuoNumber, int ALCQTY) {
        String newNumber = "";
        try {
            if ("".equals(baoHuoNumber)) {
                baoHuoNumber = "0";
            }
            int number = Integer.parseInt(baoHuoNumber);
            if (number <= ALCQTY) {
                newNumber = "";
            } else {
                int i1 = number % ALCQTY;//原来的余数
                int number1 = number / ALCQTY;
                number1 = i1 == 0 ? number1 - 1 : number1;//如果原来的余数为0 那么减1
                newNumber = String.valueOf(number1 * ALCQTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newNumber;
    }

    /**
     * Returns null for empty or non-numeric text, since the parse exception is caught; otherwise
     * it returns the parsed value.
     */
    private Integer getBaoHuoNumber(Editable s) {
        Integer baoHuoNumber = null;
        try {
            String trim1 = s.toString();
            baoHuoNumber = trim1.isEmpty() ? null : Integer.parseInt(trim1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baoHuoNumber;
    }

    /**
     * Keeps the caller's list object itself, so the quantities and checked flags written by the
     * row views land in the caller's beans.
     */
    public void setData(List<BaoHuoBean.DataBean.RowsBean> baoHuoBeen) {
        mBaoHuoBeanList = baoHuoBeen;
        notifyDataSetChanged();
    }

    /**
     * The constructor fills the view fields through ButterKnife. mTextWatcher holds whichever
     * watcher is currently attached to mBaoHuoNumber.
     */
    static class ViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_Nowprice)
        TextView mTvNowprice;//会员价
        @Bind(R.id.tv_Srcprice)
        TextView mTvSrcprice;//原价
        @Bind(R.id.tv_Inventory)
        TextView mTvInventory;//当前库存
        @Bind(R.id.tv_WHSPRC)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_BcPrice)
        TextView mTvBcPrice;
        @Bind(R.id.tv_CLBeginEnd)
        TextView mTvCLBeginEnd;
        @Bind(R.id.tv_ProposeNum)
        TextView mTvProposeNum;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        TextWatcher mTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set at any time after construction; clicks made while it is null do nothing.
     */
    public void setOnClickListener(BaoHuoFragmentOnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
