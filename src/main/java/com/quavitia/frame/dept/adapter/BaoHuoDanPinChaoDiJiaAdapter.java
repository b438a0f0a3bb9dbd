/*
 * Lists daily-deal products for ordering, one row each, with name, picking unit, deal price, unit
 * price, stock, an earlier ordered quantity and an image. setData replaces the list and refreshes
 * the rows; getView reuses a row's ViewHolder through the view tag and fills it from the item at
 * that position. When the adapter is built in submit mode, each row also shows a quantity box.
 * Plus and minus buttons step its value in whole picking units, and a button validates the amount
 * before passing it to the registered BaoHuoFragmentOnClickListener. Taps on the name or image ask
 * the same listener to show product details.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.BaoHuoFragmentOnClickListener;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDailyDealsProductBean;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BaoHuoDanPinChaoDiJiaAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<GetDailyDealsProductBean.DataBean.RowsBean> mData;
    /**
     * Fixed at construction. It decides in getView whether the quantity controls and button are
     * visible and wired up.
     */
    private boolean mIsSubmitGoods;

    public BaoHuoDanPinChaoDiJiaAdapter(MainActivity activity, boolean isSubmitGoods, String storeCode, String
            companyCode) {
        mActivity = activity;
        mIsSubmitGoods = isSubmitGoods;
    }

    @Override
    public int getCount() {
        // Before setData runs, mData is null, so the list reports no rows and getView is never
        // asked for one.
        return mData != null ? mData.size() : 0;
    }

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
        // A new row is inflated and bound once, and its holder is stored as the tag. A recycled
        // convertView returns that holder, so the view lookups are skipped.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_dan_pin_chao_di_jia, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetDailyDealsProductBean.DataBean.RowsBean result = mData.get(position);
        // Listeners are only attached in submit mode, so outside it the name and image do not
        // react to taps.
        if (mIsSubmitGoods) {
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mBtn.setVisibility(View.VISIBLE);

            initListener(viewHolder, position, result);

        } else {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
            viewHolder.mBtn.setVisibility(View.GONE);

        }
        //旧的
        String baoHuoNum = result.getNumber();
        // A null or "0" earlier quantity hides the block with INVISIBLE rather than GONE, so it
        // still takes up its space and rows stay aligned.
        if (baoHuoNum == null || "0".equals(baoHuoNum)) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvOldNumber.setText(baoHuoNum);
        }
        boolean isoperate = result.isIsoperate();
        if (isoperate) {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        }
        viewHolder.mTvProductNameS.setText(result.getProductNameS());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvNowGrantPrice.setText("￥" + result.getNowGrantPrice()); //特价
        // Stock is a boxed Integer; null shows as an empty text instead of the string "null".
        Integer currentStock = result.getCurrentStock();
        viewHolder.mTvCurrentStock.setText(currentStock == null ? "" : String.valueOf(currentStock));
        viewHolder.mTvWHSPRC.setText("￥" + result.getWHSPRC()); //单价

        // Picasso loads the thumbnail from its address asynchronously into the row's image view.
        Picasso.with(mActivity).load(result.getThumbnailAddress()).into(viewHolder.mIv);

        // Clears the quantity box on every bind, so a recycled row does not carry over the amount
        // typed for another product.
        viewHolder.mValue.setText("");

        return convertView;
    }

    /**
     * Every closure captures this row's holder and item, so clicks act on the product shown when
     * getView last ran for the view.
     */
    private void initListener(final ViewHolder viewHolder, final int position, final
    GetDailyDealsProductBean.DataBean.RowsBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                // An empty box counts as zero. A value that cannot be parsed shows a toast and
                // leaves the box unchanged.
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                int pickingUnits = result.getPickingUnits();
                // Rounds down to a whole number of picking units, then adds one unit. With units
                // 5, a value of 7 gives 1 unit and sets 10, and a value of 10 gives 2 units and
                // sets 15.
                int num = value / pickingUnits;
                viewHolder.mValue.setText(String.valueOf((num + 1) * pickingUnits));
            }
        });

        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                int pickingUnits = result.getPickingUnits();
                // Anything below one unit drops to 0. Otherwise the value rounds down to whole
                // units, then loses one: with units 5, 12 gives 2 units and sets 5, and 7 gives 1
                // unit and sets 0.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    int num = value / pickingUnits;
                    viewHolder.mValue.setText(String.valueOf((num - 1) * pickingUnits));
                }
            }
        });

        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = viewHolder.mValue.getText().toString();
                    // An empty box does nothing, and zero is refused with a toast. Only a non-zero
                    // whole multiple of the picking unit reaches sendBaoHuo, which receives the
                    // original text: with units 5, "10" is sent and "12" is refused.
                    if (!"".equals(value)) {
                        int num = Integer.parseInt(value);
                        if (num == 0) {
                            ToastUtil.showToast(mActivity, "报货数量不能为0");
                        } else {
                            //判断报货量是不是配货单位的倍数
                            int pickingUnits = result.getPickingUnits();
                            if (num % pickingUnits == 0) {
                                if (mOnClickListener != null) {
                                    mOnClickListener.sendBaoHuo(result, value);
                                }
                            } else {
                                ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parse errors and any other exception thrown while validating or sending end
                    // up here as one generic quantity-error toast.
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }
            }
        });

        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every edit, including the plus and minus
                // buttons' setText, so typing continues after the last digit.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        // Tapping the product name or the image asks the listener to show details for this row's
        // item. Nothing happens if no listener is set.
        viewHolder.mTvProductNameS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(result);
                }
            }
        });

        viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(result);
                }
            }
        });

    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws the visible rows from it.
     */
    public void setData(List<GetDailyDealsProductBean.DataBean.RowsBean> result) {
        mData = result;
        notifyDataSetChanged();
    }

    /**
     * Shared by all rows' click handlers and read when a click happens, so it can be set after the
     * rows are built.
     */
    private BaoHuoFragmentOnClickListener mOnClickListener;

    public void setOnClickListener(BaoHuoFragmentOnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Fields are package-private so the generated binder in the same package can assign them.
     */
    static
    class ViewHolder {
        @Bind(R.id.iv_item_daily_specials_baohuo)
        ImageView mIv;
        @Bind(R.id.iv_isoperate_item_daily_specials_baohuo)
        ImageView mIvIsoperate;
        @Bind(R.id.tv_ProductNameS_item_daily_specials_baohuo)
        TextView mTvProductNameS;
        @Bind(R.id.tv_PickingUnits_item_daily_specials_baohuo)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_NowGrantPrice_item_daily_specials_baohuo)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_CurrentStock_item_daily_specials_baohuo)
        TextView mTvCurrentStock;
        @Bind(R.id.tv_WHSPRC_item_daily_specials_baohuo)
        TextView mTvWHSPRC;
        @Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
        TextView mTvOldNumber;
        @Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.jian_item_daily_specials_baohuo)
        TextView mJian;
        @Bind(R.id.value_item_daily_specials_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_daily_specials_baohuo)
        TextView mJia;
        @Bind(R.id.btn_item_daily_specials_baohuo)
        Button mBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
