/*
 * Supplies the rows of an order list to an AdapterView: each row shows a product's picture, name
 * and sales figures and, in submit mode, a checkbox and a quantity editor with minus and plus
 * buttons. setData hands over the row beans, getView reuses or inflates a row view, and
 * setItemData fills it and attaches listeners that write the typed quantity and checked state back
 * into that row's bean. The minus and plus buttons move the quantity between multiples of the
 * row's ALCQTY. The shared mFlag is false while a row is filled, so that text watchers do not
 * store those programmatic edits.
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

public class BaoHuoQuYuChangXiaoAdapter extends BaseAdapter {

    private MainActivity mActivity;
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;
    private boolean mIsSubmitGoods;
    private BaoHuoFragmentOnClickListener mOnClickListener;
    private String mStoreCode;
    private String mCompanyCode;
    /**
     * Shared by every row. It is false while setItemData writes the stored quantity into the box
     * and true otherwise, and the watchers store edits only while it is true.
     */
    private boolean mFlag = false;

    /**
     * mIsSubmitGoods picks the row mode for the adapter's whole life, because setItemData reads it
     * on every bind.
     */
    public BaoHuoQuYuChangXiaoAdapter(MainActivity mActivity, boolean mIsSubmitGoods, String mStoreCode, String mCompanyCode) {
        this.mActivity = mActivity;
        this.mIsSubmitGoods = mIsSubmitGoods;
        this.mStoreCode = mStoreCode;
        this.mCompanyCode = mCompanyCode;
    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list, and again if it supplies null.
        return mBaoHuoBeanList == null ? 0 : mBaoHuoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBaoHuoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change when rows move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A reused row already carries its ViewHolder as its tag. A new row is inflated and tagged
        // with a fresh holder, so the next reuse finds it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_qu_yu_chang_xiao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final BaoHuoBean.DataBean.RowsBean rowsBean = mBaoHuoBeanList.get(position);//获取当前Item的数据对象
        setItemData(holder, rowsBean, position);//给Item设置数据
        return convertView;
    }

    private void setItemData(final ViewHolder holder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {

        // Submit mode shows the checkbox and the quantity controls and hides the suggestion. The
        // other mode does the reverse and prints only the suggested amount.
        if (mIsSubmitGoods) {
            holder.mTvProposeNum.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(rowsBean.isChecked());
            holder.mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
            holder.mTvProposeNum.setVisibility(View.VISIBLE);

            holder.mTvProposeNum.setText("建议报货:"+rowsBean.getProposeNum());
        }

        // Spaces are removed from the address before loading, and a null address is passed on as
        // null. With DiskCacheStrategy.NONE nothing is written to Glide's disk cache.
        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))//图片的网络路径
                .placeholder(R.drawable.default_image)//图片加载中显示的图片
                .error(R.drawable.default_image)//图片加载失败替换的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存策略
                .into(holder.mImageView);//将图片加载的ImageView中

        holder.mTvProductName.setText(rowsBean.getGDNAME());//商品名称
        // Captured for the minus and plus listeners below; it is the step they round to.
        final int ALCQTY = rowsBean.getALCQTY();

        holder.mTvWHSPRC.setText("批发价:" + rowsBean.getWHSPRC());
        holder.mTvMonthlySales.setText("30日销量:" + rowsBean.getMonthlySales());
        holder.mTvALCQTY.setText("配货单位:" + rowsBean.getALCQTY());
        holder.mTvTotalqty.setText("7日销量:" + rowsBean.getTotalqty());
        holder.mTvSysale.setText("区域月销量:" + rowsBean.getSysale());
        holder.mTvSortOrder.setText("销量排名:" + rowsBean.getSortOrder());

        // The setText calls below still fire the watcher of the row that used this holder before,
        // because it is only removed further down. With mFlag false, that watcher returns after
        // moving the cursor, so it cannot copy this row's number into the other row's bean or
        // checkbox.
        mFlag = false;

        // Status 0 greys the quantity; any edit the watcher later stores turns it black.
        if (rowsBean.getStatus() == 0) {
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));//灰色
        } else {
            holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));//黑色
        }

        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();

        // A null, zero or negative stored quantity all show an empty box.
        if (baoHuoNumber != null && baoHuoNumber > 0) {
            holder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        } else {
            holder.mBaoHuoNumber.setText("");
        }
        mFlag = true;


        int baoHuoNum = rowsBean.getBaoHuoNum();
        String baoHuo = "已报:";
        // Zero shows the label with no number after it.
        if (baoHuoNum != 0) {
            baoHuo = baoHuo + String.valueOf(baoHuoNum);
        }
        holder.mTvBaoHuoNum.setText(baoHuo);

        Integer inventory = rowsBean.getInventory();
        // A null inventory shows the label with an empty value.
        holder.mTvInventory.setText("库存:" + (inventory == null ? "" : String.valueOf(inventory)));


        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();
                rowsBean.setChecked(!checked);
            }
        });
        //点击 + 号
        holder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires this row's watcher, which stores the new quantity and
                // ticks the row.
                String val = holder.mBaoHuoNumber.getText().toString();
                String number = getNumber_Jia(val, ALCQTY);
                holder.mBaoHuoNumber.setText(number);
            }
        });
        //点击 - 号
        holder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result clears the box, and the watcher then unticks the row and stores
                // a null quantity.
                String val = holder.mBaoHuoNumber.getText().toString();
                String number = getNumber_Jian(val, ALCQTY);
                holder.mBaoHuoNumber.setText(number);
            }
        });

        //复用的Item先移除旧的监听, 避免写入其他商品的数据
        if (holder.mTextWatcher != null) {
            holder.mBaoHuoNumber.removeTextChangedListener(holder.mTextWatcher);
        }
        //报货数量输入框的 TextWatcher
        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs even while mFlag is false, keeping the cursor after the last character.
                holder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag == false)
                    return;
                holder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));//黑色

                Integer baoHuoNumber = getBaoHuoNumber(s);

                // The parsed value, null included, replaces the bean's quantity on every change.
                rowsBean.setBaoHuoNumber(baoHuoNumber);//报货数量

                String baohuo = holder.mBaoHuoNumber.getText().toString().trim();
                // Any entered number of zero or more ticks the row. Empty text unticks it.
                // Text that does not parse as an integer also unticks it.
                if (baohuo.length() > 0) {//已输入报货数
                    if (baoHuoNumber != null && baoHuoNumber >= 0) {//报货数大于等于0   已选中
                        holder.mCheckBox.setChecked(true);

                        rowsBean.setChecked(true);
                    } else {//未选中
                        holder.mCheckBox.setChecked(false);

                        rowsBean.setChecked(false);
                    }
                } else { //未选中
                    holder.mCheckBox.setChecked(false);

                    rowsBean.setChecked(false);
                }

            }
        };
        holder.mBaoHuoNumber.addTextChangedListener(holder.mTextWatcher);

        /**
         * 展示商品详情
         */
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The row is looked up by the position captured at bind time, in whichever
                    // list is current when the tap happens.
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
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
     * 点击 - 号
     */
    private String getNumber_Jian(String val, int ALCQTY) {
        // Steps down to the previous multiple of ALCQTY. With ALCQTY 6, "13" gives 12 and "12"
        // gives 6, while "6" or anything below it gives an empty string. Text that does not parse,
        // or ALCQTY 0 with a positive amount, throws inside the try, and the result is also an
        // empty string.
        String num = "";
        try {
            int s = Integer.parseInt(val.equals("") ? "0" : val);

            if (s <= ALCQTY) {
                num = "";
            } else {
                int y = s % ALCQTY;
                int baohuoNumOfDozens = s / ALCQTY;
                if (y == 0) {
                    num = String.valueOf((baohuoNumOfDozens - 1) * ALCQTY);
                } else {
                    num = String.valueOf(baohuoNumOfDozens * ALCQTY);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 点击+号
     */
    private String getNumber_Jia(String val, int ALCQTY) {
        // Steps up to the next multiple of ALCQTY above the current amount. With ALCQTY 6, empty
        // text gives 6, "7" gives 12 and "12" gives 18. Unparsable text, or ALCQTY 0, ends in the
        // catch and returns an empty string, which clears the box.
        String num = "";
        try {
            int s = Integer.parseInt(val.equals("") ? "0" : val);

            int baoHuoNum = (s / ALCQTY + 1) * ALCQTY;
            num = String.valueOf(baoHuoNum);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return num;
    }

    /**
     * 获取到 报货数量
     */
    private Integer getBaoHuoNumber(Editable s) {

        // Empty text yields null without parsing. Text that is not an integer throws, is caught,
        // and also yields null.
        Integer baoHuoNumber = null;

        try {
            String val = s.toString();
            if (!val.isEmpty()) {
                baoHuoNumber = Integer.parseInt(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baoHuoNumber;

    }

    /**
     * One holder per row view, stored in the view's tag by getView and reused across rebinds.
     */
    static class ViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_ALCQTY)
        TextView mTvALCQTY;
        @Bind(R.id.tv_totalqty)
        TextView mTvTotalqty;
        @Bind(R.id.tv_MonthlySales)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_Inventory)
        TextView mTvInventory;
        @Bind(R.id.tv_Sysale)
        TextView mTvSysale;
        @Bind(R.id.tv_SortOrder)
        TextView mTvSortOrder;
        @Bind(R.id.tv_WHSPRC)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_ProposeNum)
        TextView mTvProposeNum;

        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;

        @Bind(R.id.jian)
        TextView mJian;

        /**
         * The watcher currently attached to mBaoHuoNumber, or null before the first bind.
         */
        TextWatcher mTextWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<BaoHuoBean.DataBean.RowsBean> baoHuoBeanList) {
        // Keeps the caller's list itself, so changes made to it later show only after another
        // notifyDataSetChanged.
        this.mBaoHuoBeanList = baoHuoBeanList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(BaoHuoFragmentOnClickListener listener) {
        // Until this is set, taps on the name or the picture do nothing; passing null turns them
        // off again.
        mOnClickListener = listener;
    }

}
