/*
 * Fills a ListView where each row is a two-page ViewPager: page one shows the row's product, and
 * page two shows the fields with the _td suffix plus a quantity editor. setData supplies the
 * RowsBean list, and getView builds fresh views for a row and hands each page to its setter. The
 * selected page, the checkbox state and the typed quantity are written back into the RowsBean, so
 * they survive the row being rebuilt. The shared mFlag field gates the quantity TextWatcher, and
 * the plus and minus buttons step the quantity in multiples of the row's ALCQTY_td.
 */
package com.quavitia.frame.dept.adapter;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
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

import java.util.ArrayList;
import java.util.List;

/*
 * 代替货补货页面的ListView适配器
 */
public class BaoHuoShangPinTiHuanAdapter extends BaseAdapter {

    /**
     * Null until setData is called, which getCount treats as an empty list. The adapter keeps the
     * caller's list and changes its beans: page index, checked flag and quantity.
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;

    private BaoHuoFragmentOnClickListener mOnClickListener;

    private MainActivity mActivity;

    /**
     * Adapter-wide gate shared by every row's TextWatcher: while it is false, afterTextChanged
     * only moves the cursor and leaves the bean alone. setHolder1TdData clears it around its own
     * setText calls.
     */
    private boolean mFlag = false;

    /**
     * Fixed in the constructor: true shows the checkbox and LinearLayout on page two and hides the
     * suggested quantity, and false does the reverse.
     */
    private boolean mIsSubmitGoods;

    public BaoHuoShangPinTiHuanAdapter(
            MainActivity activity, boolean isSubmitGoods, String storeCode, String companyCode) {
        mActivity = activity;
        mIsSubmitGoods = isSubmitGoods;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row and both pages without a parent and does not reuse
        // convertView, so all per-row state must come from rowsBean rather than from the views.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_shang_pin_ti_huan, null);
        ViewHolder holder = new ViewHolder(itemView);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View pagerView = inflater.inflate(R.layout.item_baohuo_shang_pin_ti_huan_viewpager, null);
        final View viewTd = inflater.inflate(R.layout.item_baohuo_shang_pin_ti_huan_viewpager_td, null);

        // The order of this list fixes the page indexes: 0 is the product page and 1 is the _td
        // page, and the current item saved in rowsBean refers to these indexes.
        List<View> viewList = new ArrayList<>();
        viewList.add(pagerView);
        viewList.add(viewTd);

        BaoHuoShangPinTiHuanViewPageAdapter adapter = new BaoHuoShangPinTiHuanViewPageAdapter(viewList);
        // The adapter must be set before setCurrentItem, because a ViewPager without an adapter
        // ignores the request and the saved page would not be restored.
        holder.mViewPager.setAdapter(adapter);

        final BaoHuoBean.DataBean.RowsBean rowsBean = mBaoHuoBeanList.get(position);

        // 保存ViewPager的位置
        holder.mViewPager.setCurrentItem(rowsBean.getCurrentItem());
        holder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Storing the selected page in the bean lets the next getView for this row reopen
                // the same page.
                rowsBean.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 设置ViewPager第二页的数据
        ViewHolder1Td holder1Td = new ViewHolder1Td(viewTd);
        setHolder1TdData(holder1Td, rowsBean);

        // 设置ViewPager第一页的数据
        ViewHolder1 holder1 = new ViewHolder1(pagerView);
        setHolder1Data(holder1, rowsBean);

        return itemView;
    }

    private void setHolder1Data(final ViewHolder1 holder1, final BaoHuoBean.DataBean.RowsBean rowsBean) {

        String thumbnailAddress = rowsBean.getThumbnailAddress();

        // Spaces are stripped from the URL and null becomes an empty string. Placeholder and error
        // both use default_image, so a missing or failing image still shows the default, and
        // nothing is written to Glide's disk cache.
        Glide.with(mActivity)
                .load(thumbnailAddress == null ? "" : thumbnailAddress.replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder1.mImageView);

        holder1.mTvProductName.setText(rowsBean.getGDNAME());

        holder1.mTvWHSPRC.setText("批发价:" + rowsBean.getWHSPRC());

        holder1.mTvMonthlySales.setText("本店销量:" + rowsBean.getMonthlySales());

        Object rtlprc = rowsBean.getRTLPRC();
        // A null price prints as an empty value instead of the word null that string concatenation
        // would produce.
        holder1.mTvRTLPRC.setText("售价:" + (rtlprc == null ? "" : rtlprc));

        Integer inventory = rowsBean.getInventory();
        holder1.mTvInventory.setText("本店库存:" + (inventory == null ? "" : String.valueOf(inventory)));

        // Name and image both open the detail for this row's first-page product. Clicks do nothing
        // until setOnClickListener has supplied a listener.
        holder1.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(rowsBean);
                }
            }
        });

        holder1.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(rowsBean);
                }
            }
        });
    }

    private void setHolder1TdData(final ViewHolder1Td holder1Td, final BaoHuoBean.DataBean.RowsBean rowsBean) {

        if (mIsSubmitGoods) { // 确认页面
            holder1Td.mTvProposeNum.setVisibility(View.GONE);

            holder1Td.mCheckBox.setVisibility(View.VISIBLE);
            holder1Td.mCheckBox.setChecked(rowsBean.isChecked());

            holder1Td.mLinearLayout.setVisibility(View.VISIBLE);

        } else { // 非确认页面

            holder1Td.mCheckBox.setVisibility(View.GONE);

            holder1Td.mLinearLayout.setVisibility(View.GONE);

            holder1Td.mTvProposeNum.setVisibility(View.VISIBLE);
            holder1Td.mTvProposeNum.setText("建议报货:" + rowsBean.getProposeNum());

        }

        // Unlike page one, a null _td address is passed to Glide as null rather than as an empty
        // string.
        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress_td() == null ? null : rowsBean.getThumbnailAddress_td().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder1Td.mImageView);

        holder1Td.mTvProductName.setText(rowsBean.getGDNAME_td());

        holder1Td.mTvWHSPRC.setText("批发价:" + rowsBean.getWHSPRC_td());

        Object rtlprc_td = rowsBean.getRTLPRC_td();
        holder1Td.mTvRTLPRC.setText("售价:" + (rtlprc_td == null ? "" : rtlprc_td));

        String sortOrder = rowsBean.getSortOrder();
        holder1Td.mTvSortOrder.setText("单店销量排名:" + (sortOrder == null ? "" : sortOrder));

        // 第一步,设置flag标志:禁止EditText的afterTextChanged方法的执行
        mFlag = false;
        // 第二步,设置EditText中的文本:状态依然上一次的状态
        if (rowsBean.getStatus() == 0) {
            // Status 0 shows the restored quantity in light grey and any other status shows it in
            // black; the watcher turns the text black once the user changes it.
            holder1Td.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            holder1Td.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
        // A missing, zero or negative quantity shows an empty field; for example, a bean holding 0
        // binds as blank.
        if (baoHuoNumber == null || baoHuoNumber <= 0) {
            holder1Td.mBaoHuoNumber.setText("");
        } else {
            holder1Td.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        }
        // 第三步,开启flag标志:EditText的afterTextChanged方法可以执行
        mFlag = true;
        int baoHuoNum = rowsBean.getBaoHuoNum();
        String baohuonum = "已报:";
        // The already-reported label gets its number only when the count is nonzero, so 0 shows
        // the bare label.
        if (baoHuoNum != 0) {
            baohuonum += String.valueOf(baoHuoNum);
        }
        holder1Td.mTvBaoHuoNum.setText(baohuonum);


        // The CheckBox flips its own state on click; this keeps the bean's flag in step by
        // flipping it too.
        holder1Td.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();
                rowsBean.setChecked(!checked);
            }
        });

        // Order unit of the _td product, read once per bind; it is the step size for both buttons.
        final int ALCQTY_td = rowsBean.getALCQTY_td();

        holder1Td.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new text passes through the TextWatcher, which, with mFlag true, stores the
                // number in the bean and checks the row.
                String val = holder1Td.mBaoHuoNumber.getText().toString();
                String number_jia = getNumber_Jia(val, ALCQTY_td);
                holder1Td.mBaoHuoNumber.setText(number_jia);
            }
        });

        holder1Td.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder1Td.mBaoHuoNumber.getText().toString();
                String number_jian = getNumber_Jian(val, ALCQTY_td);
                holder1Td.mBaoHuoNumber.setText(number_jian);
            }
        });

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs even while mFlag is false, keeping the cursor after the last character on
                // every change.
                holder1Td.mBaoHuoNumber.setSelection(s.length());

                if (mFlag) {
                    holder1Td.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    // Text that cannot be parsed stores null. In that case the row is unchecked,
                    // for example on an over-long number.
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);

                    // A typed 0 still checks the row. Negative input such as -3, text parseInt
                    // rejects such as " 5" (non-empty after trim), or empty text unchecks it.
                    String baohuo = holder1Td.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo.length() > 0) {
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            holder1Td.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            holder1Td.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        holder1Td.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        };

        // The watcher is attached after the initial setText above, so that first text never
        // reaches it; later setText calls from the buttons do.
        holder1Td.mBaoHuoNumber.addTextChangedListener(watcher);

        holder1Td.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The _td page uses the two-argument overload with 1, unlike page one's
                    // single-argument call.
                    mOnClickListener.showGoodsDetail(rowsBean, 1);
                }
            }
        });

        holder1Td.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(rowsBean, 1);
                }
            }
        });
    }

    /**
     * Steps down to the largest multiple of ALCQTY strictly below the value, or blank. With ALCQTY
     * 5: 12 gives yin 2 and so 10; 15 leaves no remainder, so yin drops from 3 to 2, giving 10; 5
     * or less gives blank. Unparsable text, or ALCQTY 0 with a positive value (remainder by zero),
     * is caught and also gives blank.
     */
    private String getNumber_Jian(String val, int ALCQTY) {
        String number_jian = "";
        try {
            int num = Integer.parseInt("".equals(val) ? "0" : val);
            if (num <= ALCQTY) {
                number_jian = "";
            } else {
                int yu = num % ALCQTY;
                int yin = num / ALCQTY;
                if (yu == 0) {
                    yin -= 1;
                }
                number_jian = String.valueOf(ALCQTY * yin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number_jian;
    }

    /**
     * Steps up to the next multiple of ALCQTY strictly above the value: with ALCQTY 5, blank or 3
     * gives 5, 7 gives 10, and 10 gives 15. Unparsable text or an ALCQTY of 0 throws inside the
     * try and returns blank, which clears the field.
     */
    private String getNumber_Jia(String val, int ALCQTY) {
        String number_jia = "";
        try {
            int num = Integer.parseInt("".equals(val) ? "0" : val);
            int yin = num / ALCQTY;
            number_jia = String.valueOf(ALCQTY * (yin + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number_jia;
    }

    /**
     * Returns null for empty text and, after logging the stack trace, for any text parseInt
     * rejects; the caller unchecks the row when the text is empty or no number >= 0 is stored.
     */
    private Integer getBaoHuoNumber(Editable s) {
        Integer baoHuoNumber = null;
        try {
            String num = s.toString();
            if (!num.isEmpty()) {
                baoHuoNumber = Integer.parseInt(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baoHuoNumber;
    }

    /**
     * Takes the caller's list by reference and redraws, so rows then read and write these same
     * beans.
     */
    public void setData(List<BaoHuoBean.DataBean.RowsBean> baoHuoBeanList) {
        mBaoHuoBeanList = baoHuoBeanList;
        notifyDataSetChanged();
    }

    /**
     * May stay null, in which case name and image clicks are ignored.
     */
    public void setOnClickListener(BaoHuoFragmentOnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Holds only the ViewPager, which Butter Knife binds from R.id.ViewPager.
     */
    static class ViewHolder {
        @Bind(R.id.ViewPager)
        ViewPager mViewPager;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder1 {
        ImageView mImageView;
        TextView mTvProductName;
        TextView mTvMonthlySales;
        TextView mTvWHSPRC;
        TextView mTvInventory;
        TextView mTvRTLPRC;

        /**
         * Lookups are scoped to this page's view, so ids such as ImageView and tv_ProductName,
         * which the _td page also uses, resolve to this page's widgets.
         */
        ViewHolder1(View view) {
            mImageView = (ImageView) view.findViewById(R.id.ImageView);
            mTvProductName = (TextView) view.findViewById(R.id.tv_ProductName);
            mTvMonthlySales = (TextView) view.findViewById(R.id.tv_MonthlySales);
            mTvWHSPRC = (TextView) view.findViewById(R.id.tv_WHSPRC);
            mTvInventory = (TextView) view.findViewById(R.id.tv_Inventory);
            mTvRTLPRC = (TextView) view.findViewById(R.id.tv_RTLPRC);
        }
    }

    static class ViewHolder1Td {
        CheckBox mCheckBox;

        ImageView mImageView;

        TextView mTvProductName;
        TextView mTvWHSPRC;
        TextView mTvRTLPRC;

        TextView mTvSortOrder;
        TextView mTvProposeNum;

        TextView mJian;
        EditText mBaoHuoNumber;
        TextView mJia;

        LinearLayout mLinearLayout;

        TextView mTvBaoHuoNum;

        /**
         * Any id missing from the _td layout leaves its field null, because findViewById returns
         * null for it.
         */
        ViewHolder1Td(View view) {
            mCheckBox = (CheckBox) view.findViewById(R.id.CheckBox);

            mImageView = (ImageView) view.findViewById(R.id.ImageView);

            mTvProductName = (TextView) view.findViewById(R.id.tv_ProductName);
            mTvWHSPRC = (TextView) view.findViewById(R.id.tv_WHSPRC);
            mTvRTLPRC = (TextView) view.findViewById(R.id.tv_RTLPRC);

            mTvSortOrder = (TextView) view.findViewById(R.id.tv_SortOrder);
            mTvProposeNum = (TextView) view.findViewById(R.id.tv_ProposeNum);

            mJian = (TextView) view.findViewById(R.id.jian);
            mBaoHuoNumber = (EditText) view.findViewById(R.id.BaoHuoNumber);
            mJia = (TextView) view.findViewById(R.id.jia);

            mLinearLayout = (LinearLayout) view.findViewById(R.id.LinearLayout);

            mTvBaoHuoNum = (TextView) view.findViewById(R.id.tv_BaoHuoNum);
        }
    }
}
