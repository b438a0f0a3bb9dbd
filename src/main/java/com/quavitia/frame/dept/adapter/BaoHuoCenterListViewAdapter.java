/*
 * Shows a list of BaoHuoBean rows in a ListView, drawing every row with one layout picked by the
 * CLS code given to setData. The codes are BaoHuoFragment.TE_JIA, CU_XIAO and DUI_TOU, and any
 * other value gets the ChangGui layout. Each set…ItemData method fills a holder from its RowsBean
 * and wires the plus, minus, checkbox and quantity-text controls. Those controls write the typed
 * quantity and the checked state straight into the caller's beans. The shared mFlag field must be
 * false while a bind writes the quantity text and true afterwards, so that only user edits and
 * button taps reach the beans. Detail taps go to the listener passed to setOnClickListener; on
 * DUI_TOU rows they replace the fragment in MainActivity instead.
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
import com.quavitia.frame.dept.fragment.BaoHuoFragment;
import com.quavitia.frame.dept.fragment.PodiumDisplayDetailActivity_BMFragment;

import java.util.List;

public class BaoHuoCenterListViewAdapter extends BaseAdapter {
    /**
     * Used as the context for LayoutInflater and Glide. On DUI_TOU rows it also swaps in the
     * detail fragment.
     */
    private MainActivity mActivity;
    /**
     * Set only by setData and held by reference, so row edits change the caller's own beans. It is
     * null until the first setData, and getCount reports 0 then.
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;

    /**
     * One layout code for the whole list, not one per row. getItemViewType returns it for every
     * position.
     */
    private int mCLS;

    private String mStoreCode;
    private String mCompanyCode;

    /**
     * Optional. While it is null, taps on the name or image of non-DUI_TOU rows do nothing.
     */
    private BaoHuoFragmentOnClickListener mOnClickListener;

    /**
     * When false, every bind hides the checkbox and the view bound as mLinearLayout. The bean's
     * checked flag is then neither shown nor changed by taps.
     */
    private boolean mIsSubmitGoods;

    /**
     * Gate shared by all rows. Each bind clears it before calling setText on the quantity field
     * and sets it again afterwards. setText fires afterTextChanged at once on the watcher still
     * attached to that field. That watcher was added for the row the recycled view showed before.
     * Without the gate, it would copy the new row's quantity into the old row's bean and tick the
     * old row.
     */
    private boolean mFlag = false;

    public BaoHuoCenterListViewAdapter(MainActivity activity,
                                       boolean isSubmitGoods,
                                       String storeCode,
                                       String companyCode) {
        mActivity = activity;
        mIsSubmitGoods = isSubmitGoods;
        mStoreCode = storeCode;
        mCompanyCode = companyCode;
    }

    @Override
    public int getCount() {
        // Before setData the list is null, so the ListView sees an empty adapter.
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
    public int getItemViewType(int position) {
        // Every position reports the same type, so a list always shows a single layout. Changing
        // CLS through setData switches every row at once.
        return mCLS;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // After setData changes CLS, a recycled convertView may still carry a holder of another
        // layout. So each branch reuses the view only when its tag is an instance of the matching
        // holder class, and otherwise inflates a new row.
        int viewType = getItemViewType(position);
        if (viewType == BaoHuoFragment.TE_JIA) {
            TeJiaViewHolder teJiaViewHolder;
            if (convertView != null && convertView.getTag() instanceof TeJiaViewHolder) {
                teJiaViewHolder = (TeJiaViewHolder) convertView.getTag();
            } else {
                // Inflated without a parent, so the inflater does not apply the root layout
                // parameters from the XML. The holder is stored as the view's tag so the
                // instanceof check can reuse it later.
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_center_te_jia, null);
                teJiaViewHolder = new TeJiaViewHolder(convertView);
                convertView.setTag(teJiaViewHolder);
            }

            setTeJiaItemData(teJiaViewHolder, mBaoHuoBeanList.get(position), position);
        } else if (viewType == BaoHuoFragment.CU_XIAO) {
            CuXiaoViewHolder cuXiaoViewHolder;
            if (convertView != null && convertView.getTag() instanceof CuXiaoViewHolder) {
                cuXiaoViewHolder = (CuXiaoViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_center_cu_xiao, null);
                cuXiaoViewHolder = new CuXiaoViewHolder(convertView);
                convertView.setTag(cuXiaoViewHolder);
            }

            // CU_XIAO rows use the same steps as TE_JIA, on the layout with the extra cuxiaocls
            // and bcprice texts.
            setCuXiaoItemData(cuXiaoViewHolder, mBaoHuoBeanList.get(position), position);
        } else if (viewType == BaoHuoFragment.DUI_TOU) {
            DuiTouViewHolder duiTouViewHolder;
            if (convertView != null && convertView.getTag() instanceof DuiTouViewHolder) {
                duiTouViewHolder = (DuiTouViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_center_dui_tou, null);
                duiTouViewHolder = new DuiTouViewHolder(convertView);
                convertView.setTag(duiTouViewHolder);
            }

            // DUI_TOU binding takes no position. Its detail taps use the captured bean directly
            // rather than reading the list again.
            setDuiTouItemData(duiTouViewHolder, mBaoHuoBeanList.get(position));
        } else {
            // Any other CLS value, including one that matches none of the three BaoHuoFragment
            // constants, falls through to the ChangGui layout.
            ChangGuiViewHolder changGuiViewHolder;
            if (convertView != null && convertView.getTag() instanceof ChangGuiViewHolder) {
                changGuiViewHolder = (ChangGuiViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_center_chang_gui, null);
                changGuiViewHolder = new ChangGuiViewHolder(convertView);
                convertView.setTag(changGuiViewHolder);
            }

            setChangGuiItemData(changGuiViewHolder, mBaoHuoBeanList.get(position), position);
        }

        return convertView;
    }

    /**
     * Fills a DUI_TOU row. Unlike the other three kinds, its plus and minus buttons step by 1,
     * while ALCQTY is shown under the 陈列费用 (display fee) label. Its name and image taps open
     * PodiumDisplayDetailActivity_BMFragment through mActivity instead of calling
     * mOnClickListener.
     */
    private void setDuiTouItemData(final DuiTouViewHolder duiTouViewHolder, final BaoHuoBean.DataBean.RowsBean rowsBean) {
        // 设置是否可以选
        if (mIsSubmitGoods) {  // 可以选取
            // The checkbox mirrors the bean only when selection is allowed. Hidden rows keep
            // whatever checked state the bean already has.
            duiTouViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            duiTouViewHolder.mCheckBox.setChecked(rowsBean.isChecked());
            duiTouViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        } else { // 不可选取
            duiTouViewHolder.mCheckBox.setVisibility(View.GONE);
            duiTouViewHolder.mLinearLayout.setVisibility(View.GONE);
        }

        // Spaces are stripped from the thumbnail address before loading. A null address is passed
        // to Glide as null, so default_image shows. DiskCacheStrategy.NONE keeps the downloaded
        // images out of Glide's disk cache.
        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(duiTouViewHolder.mImageView);

        // 商品名称
        duiTouViewHolder.mDTName.setText(rowsBean.getGDNAME());
        // 陈列费用
        duiTouViewHolder.mALCQTY.setText("陈列费用:"+String.valueOf(rowsBean.getALCQTY()));
        // 配货金额
        duiTouViewHolder.mWHSPRC.setText("配货金额:"+String.valueOf(rowsBean.getWHSPRC()));
        // 退货标准
        duiTouViewHolder.mCuxiaocls.setText("退货标准:"+rowsBean.getCuXiaoCLS());
        //报名截止时间
        String clTime = rowsBean.getCLTime();
        // Each of the three date strings is cut before its first 'T'. So text of the form
        // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd, and text without a 'T' shows whole. contains is
        // called on these strings directly, so the bean has to supply them as non-null.
        duiTouViewHolder.mClTime.setText("报名截止时间:"+(clTime.contains("T") ? clTime.substring(0, clTime.indexOf("T")) : clTime));
        //陈列开始时间
        String clBegin = rowsBean.getCLBegin();
        duiTouViewHolder.mCLBegin.setText("陈列时间:"+ (clBegin.contains("T") ? clBegin.substring(0, clBegin.indexOf("T")) : clBegin));
        //陈列结束时间
        String clEnd = rowsBean.getCLEnd();
        duiTouViewHolder.mClEnd.setText("~ "+ (clEnd.contains("T") ? clEnd.substring(0, clEnd.indexOf("T")) : clEnd));


        // Cleared before the setText below, so the watcher still attached from an earlier bind
        // ignores this change. See mFlag.
        mFlag = false;
        // 填写报货数量
        if (rowsBean.getStatus() == 0) {
            // Status 0 draws the quantity in light grey and any other status in black. The watcher
            // turns it black on the first user edit or button tap.
            duiTouViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            duiTouViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        // 报货数量
        Integer BaoHuoNumber = rowsBean.getBaoHuoNumber();
        // Only positive stored quantities are shown. A null, 0 or negative quantity leaves the
        // field empty. So a row whose bean holds 0 and is checked shows an empty field with a
        // ticked box.
        if (BaoHuoNumber != null && BaoHuoNumber > 0) {
            duiTouViewHolder.mBaoHuoNumber.setText(String.valueOf(BaoHuoNumber));
        } else {
            duiTouViewHolder.mBaoHuoNumber.setText("");
        }
        // Set again so that later typing and the plus and minus buttons, whose setText also passes
        // through the watcher, update the bean.
        mFlag = true;

        // 已报数量
        int baoHuoNum = rowsBean.getBaoHuoNum();

        // A reported count of 0 shows just the label with no number after it.
        duiTouViewHolder.mBaoHuoNum.setText("已报:" + ((baoHuoNum == 0) ? "" : String.valueOf(baoHuoNum)));

        // 剩余名额
        String bcPrice = rowsBean.getBcPrice();
        bcPrice = bcPrice == null ? "" : bcPrice;
        // Any decimal part is cut off as text. For example 12.50 shows as 12, and a null value
        // shows as an empty value after the label.
        duiTouViewHolder.mBcPrice.setText("剩余名额:"+( bcPrice.contains(".")?bcPrice.substring(0,bcPrice.indexOf(".")):bcPrice));

        //查看整列
        duiTouViewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 设置是否可以选取商品  CheckBox
        duiTouViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener rather than a checked-change listener. That way the setChecked
                // calls made during bind and in the watcher do not flip the bean; only a user tap
                // toggles it.
                boolean checked = rowsBean.isChecked();  // 选中时
                rowsBean.setChecked(!checked);
            }
        });
        /**
         * 按钮: +  -
         */
        duiTouViewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is 1 here, so 3 becomes 4 and an empty field becomes 1. setText then
                // goes through the watcher, which stores the number and ticks the row.
                String val = duiTouViewHolder.mBaoHuoNumber.getText().toString();
                String number = getNumber_Jia(val, 1);
                duiTouViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        duiTouViewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = duiTouViewHolder.mBaoHuoNumber.getText().toString();
                // With a step of 1, 3 becomes 2, while 1 or an empty field becomes empty. The
                // watcher turns empty text into a null quantity and an unticked row.
                String number = getNumber_Jian(val, 1);
                duiTouViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        // 填写报货数量
        duiTouViewHolder.mBaoHuoNumber.removeTextChangedListener(duiTouViewHolder.mTextWatcher);
        // Removing the watcher added on this view's previous bind keeps exactly one watcher on the
        // field, tied to the current bean. The new one is saved in the holder so the next bind can
        // remove it in turn.
        duiTouViewHolder.mBaoHuoNumber.addTextChangedListener(duiTouViewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, even while mFlag is false.
                duiTouViewHolder.mBaoHuoNumber.setSelection(s.length());
                // Skipped during a bind's own setText. At that moment this watcher may belong to
                // the row the view showed before.
                if (mFlag) {
                    duiTouViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    // Text that is not a number stores null as the quantity. The row is then
                    // unticked for that same text.
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = duiTouViewHolder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo != null && baohuo.length() > 0) {
                        // Zero counts as a quantity: typing 0 stores 0 and ticks the row. The
                        // emptiness test uses the trimmed text, but the number is parsed from
                        // untrimmed s. So " 5" is non-empty yet stores null and unticks the row.
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            duiTouViewHolder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            duiTouViewHolder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        // Empty text also stores null, because getBaoHuoNumber returns null for an
                        // empty string.
                        duiTouViewHolder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        });
        //查看整列
        duiTouViewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail fragment for this bean's GDCODE and GDNAME by replacing the
                // current fragment. Tapping the image below does the same.
                mActivity.replaceFragment(PodiumDisplayDetailActivity_BMFragment.newInstance(rowsBean.getGDCODE(), rowsBean.getGDNAME()));
            }
        });
        duiTouViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.replaceFragment(PodiumDisplayDetailActivity_BMFragment.newInstance(rowsBean.getGDCODE(), rowsBean.getGDNAME()));
            }
        });
    }

    /**
     * Fills a CU_XIAO row the same way as setChangGuiItemData, and also shows the cuxiaocls and
     * bcprice values with no label. Plus and minus step by the row's ALCQTY.
     */
    private void setCuXiaoItemData(final CuXiaoViewHolder cuXiaoViewHolder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {
        // 设置是否可以选
        if (mIsSubmitGoods) {  // 可以选取
            cuXiaoViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            cuXiaoViewHolder.mCheckBox.setChecked(rowsBean.isChecked());
            cuXiaoViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        } else { // 不可选取
            cuXiaoViewHolder.mCheckBox.setVisibility(View.GONE);
            cuXiaoViewHolder.mLinearLayout.setVisibility(View.GONE);
        }

        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(cuXiaoViewHolder.mImageView);

        // 商品名称
        cuXiaoViewHolder.mProductName.setText(rowsBean.getGDNAME());
        // 配货单位
        final int ALCQTY = rowsBean.getALCQTY();
        // ALCQTY is both the displayed packing unit and the step for plus and minus. It is
        // captured as final, so the button listeners use the value from this bind.
        cuXiaoViewHolder.mALCQTY.setText("配货单位:"+String.valueOf(ALCQTY));
        // 批发价
        cuXiaoViewHolder.mWHSPRC.setText("批发价:"+String.valueOf(rowsBean.getWHSPRC()));
        //促销标准
        cuXiaoViewHolder.mCuxiaocls.setText(String.valueOf(rowsBean.getCuXiaoCLS()));
        //补差价格
        cuXiaoViewHolder.mBcprice.setText(String.valueOf(rowsBean.getBcPrice()));
        // 填写报货数量
        mFlag = false;
        // Same grey-or-black status colouring, set while mFlag is false as in the DUI_TOU bind.
        if (rowsBean.getStatus() == 0) {
            cuXiaoViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            cuXiaoViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        // 报货数量
        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
        // Only positive quantities are written back into the field. Null, 0 or a negative value
        // leaves it empty.
        if (baoHuoNumber != null && baoHuoNumber > 0) {
            cuXiaoViewHolder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        } else {
            cuXiaoViewHolder.mBaoHuoNumber.setText("");
        }
        mFlag = true;

        // 当前库存
        Integer inventory = rowsBean.getInventory();
        int baoHuoNum = rowsBean.getBaoHuoNum();
        cuXiaoViewHolder.mBaoHuoNum.setText("已报:" + ((baoHuoNum == 0) ? "" : String.valueOf(baoHuoNum)));
        // A null inventory shows only the label.
        cuXiaoViewHolder.mInventory.setText("当前库存:" + (inventory == null ? "" : String.valueOf(inventory)));

        // 设置是否可以选取商品  CheckBox
        cuXiaoViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();  // 选中时
                rowsBean.setChecked(!checked);
            }
        });
        /**
         * 按钮: +  -
         */
        cuXiaoViewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = cuXiaoViewHolder.mBaoHuoNumber.getText().toString();
                // Rounds up to the next multiple of ALCQTY. For example, with ALCQTY 6, 7 becomes
                // 12, 12 becomes 18, and an empty field becomes 6.
                String number = getNumber_Jia(val, ALCQTY);
                cuXiaoViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        cuXiaoViewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = cuXiaoViewHolder.mBaoHuoNumber.getText().toString();
                // Steps down to the previous multiple. With ALCQTY 6, 14 becomes 12, 12 becomes 6,
                // and 6 or less becomes empty.
                String number = getNumber_Jian(val, ALCQTY);
                cuXiaoViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        // 填写报货数量
        cuXiaoViewHolder.mBaoHuoNumber.removeTextChangedListener(cuXiaoViewHolder.mTextWatcher);
        // Replaces the previous watcher as in the DUI_TOU bind. The stored quantity and the tick
        // follow whatever text the field ends up with.
        cuXiaoViewHolder.mBaoHuoNumber.addTextChangedListener(cuXiaoViewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cuXiaoViewHolder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag) {
                    cuXiaoViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = cuXiaoViewHolder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo != null && baohuo.length() > 0) {
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            cuXiaoViewHolder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            cuXiaoViewHolder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        cuXiaoViewHolder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        });
        //查看明细
        cuXiaoViewHolder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // position is fixed at bind time, but the bean is read from mBaoHuoBeanList
                    // when the tap happens. If setData has replaced the list before the row
                    // rebinds, this reads the new list's item at that index.
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
        cuXiaoViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
    }

    /**
     * Fills a TE_JIA row. Apart from the 特批价 (special price) label on the price, it matches
     * setChangGuiItemData: inventory shown, plus and minus stepping by ALCQTY, and detail taps
     * sent to mOnClickListener.
     */
    private void setTeJiaItemData(final TeJiaViewHolder teJiaViewHolder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {
        // 设置是否可以选
        if (mIsSubmitGoods) {  // 可以选取
            teJiaViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            teJiaViewHolder.mCheckBox.setChecked(rowsBean.isChecked());
            teJiaViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        } else { // 不可选取
            teJiaViewHolder.mCheckBox.setVisibility(View.GONE);
            teJiaViewHolder.mLinearLayout.setVisibility(View.GONE);
        }

        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(teJiaViewHolder.mImageView);

        // 商品名称
        teJiaViewHolder.mProductName.setText(rowsBean.getGDNAME());
        // 配货单位
        final int ALCQTY = rowsBean.getALCQTY();
        // Captured as final for the plus and minus listeners below. It is the step for both
        // buttons.
        teJiaViewHolder.mALCQTY.setText("配货单位:"+String.valueOf(ALCQTY));
        // 特批价
        teJiaViewHolder.mWHSPRC.setText("特批价:"+String.valueOf(rowsBean.getWHSPRC()));
        // 填写报货数量
        mFlag = false;
        // Status 0 greys the quantity text. The first edit with mFlag set turns it black.
        if (rowsBean.getStatus() == 0) {
            teJiaViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            teJiaViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        // 报货数量
        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
        // A stored 0 or null shows as an empty field.
        if (baoHuoNumber != null && baoHuoNumber > 0) {
            teJiaViewHolder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        } else {
            teJiaViewHolder.mBaoHuoNumber.setText("");
        }
        mFlag = true;

        // 当前库存
        Integer inventory = rowsBean.getInventory();
        int baoHuoNum = rowsBean.getBaoHuoNum();
        teJiaViewHolder.mBaoHuoNum.setText("已报:" + ((baoHuoNum == 0) ? "" : String.valueOf(baoHuoNum)));
        teJiaViewHolder.mInventory.setText("当前库存:" + (inventory == null ? "" : String.valueOf(inventory)));

        // 设置是否可以选取商品  CheckBox
        teJiaViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();  // 选中时
                rowsBean.setChecked(!checked);
            }
        });
        /**
         * 按钮: +  -
         */
        teJiaViewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = teJiaViewHolder.mBaoHuoNumber.getText().toString();
                // For example, with ALCQTY 4, 9 becomes 12 and empty becomes 4.
                String number = getNumber_Jia(val, ALCQTY);
                teJiaViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        teJiaViewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = teJiaViewHolder.mBaoHuoNumber.getText().toString();
                String number = getNumber_Jian(val, ALCQTY);
                // For example, with ALCQTY 4, 9 becomes 8, 8 becomes 4, and 4 or less becomes
                // empty.
                teJiaViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        // 填写报货数量
        teJiaViewHolder.mBaoHuoNumber.removeTextChangedListener(teJiaViewHolder.mTextWatcher);
        // The new watcher is bound to this rowsBean. The old one is removed first, so edits never
        // reach a bean shown earlier in this view.
        teJiaViewHolder.mBaoHuoNumber.addTextChangedListener(teJiaViewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                teJiaViewHolder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag) {
                    teJiaViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = teJiaViewHolder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo != null && baohuo.length() > 0) {
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            teJiaViewHolder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            teJiaViewHolder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        teJiaViewHolder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        });
        //查看明细
        teJiaViewHolder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // The bean is taken from the list by the index captured at bind, not from
                    // rowsBean.
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
        teJiaViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
    }
    /**
     * Returns the largest multiple of ALCQTY strictly below val, or empty when val is at most one
     * ALCQTY. With ALCQTY 5: 12 gives remainder 2 and quotient 2, so 10. 10 gives remainder 0, so
     * the quotient drops from 2 to 1 and the result is 5. 5, 3 or empty (read as 0) give empty.
     * ALCQTY must be non-zero whenever val exceeds it, since % and / by zero throw
     * ArithmeticException, which is not caught here.
     */
    private String getNumber_Jian(String val, int ALCQTY) {
        String number;
        try {
            int intVal = Integer.parseInt("".equals(val) ? "0" : val);
            if (intVal <= ALCQTY) {
                number = "";
            } else {
                int i = intVal % ALCQTY;
                int n = intVal / ALCQTY;
                // An exact multiple would otherwise return itself, so one more unit is taken off.
                if (i == 0) {
                    --n;
                }
                number = String.valueOf(ALCQTY * n);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Text that is not a whole int, including numbers beyond int range, clears the field.
            number = "";
        }

        return number;
    }

    /**
     * Fills a row of the default layout. It shows the name, ALCQTY as the 配货单位 (packing unit), the
     * 批发价 (wholesale price), the reported count and the inventory. Plus and minus step by ALCQTY,
     * and taps on the name or image go to mOnClickListener.
     */
    private void setChangGuiItemData(final ChangGuiViewHolder changGuiViewHolder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {
        // 设置是否可以选
        if (mIsSubmitGoods) {  // 可以选取
            changGuiViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            changGuiViewHolder.mCheckBox.setChecked(rowsBean.isChecked());
            changGuiViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        } else { // 不可选取
            changGuiViewHolder.mCheckBox.setVisibility(View.GONE);
            changGuiViewHolder.mLinearLayout.setVisibility(View.GONE);
        }

        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(changGuiViewHolder.mImageView);

        // 商品名称
        changGuiViewHolder.mProductName.setText(rowsBean.getGDNAME());
        // 配货单位
        final int ALCQTY = rowsBean.getALCQTY();
        changGuiViewHolder.mALCQTY.setText("配货单位:"+String.valueOf(ALCQTY));
        // 批发价
        changGuiViewHolder.mWHSPRC.setText("批发价:"+String.valueOf(rowsBean.getWHSPRC()));
        // 填写报货数量
        mFlag = false;
        // The grey or black colour is set while mFlag is false, so this bind's setText below does
        // not write back through the old watcher.
        if (rowsBean.getStatus() == 0) {
            changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        // 报货数量
        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
        // Only positive quantities are shown. An empty field means null, 0 or a negative value.
        if (baoHuoNumber != null && baoHuoNumber > 0) {
            changGuiViewHolder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        } else {
            changGuiViewHolder.mBaoHuoNumber.setText("");
        }
        // From here on, text changes count as user input and update the bean.
        mFlag = true;

        // 已报数量
        int baoHuoNum = rowsBean.getBaoHuoNum();

        changGuiViewHolder.mBaoHuoNum.setText("已报:" + ((baoHuoNum == 0) ? "" : String.valueOf(baoHuoNum)));

        // 当前库存
        Integer inventory = rowsBean.getInventory();
        // A null inventory leaves only the label.
        changGuiViewHolder.mInventory.setText("当前库存:" + (inventory == null ? "" : String.valueOf(inventory)));

        // 设置是否可以选取商品  CheckBox
        changGuiViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean only. The box's own checked state already changes through the
                // tap itself.
                boolean checked = rowsBean.isChecked();  // 选中时
                rowsBean.setChecked(!checked);
            }
        });
        /**
         * 按钮: +  -
         */
        changGuiViewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = changGuiViewHolder.mBaoHuoNumber.getText().toString();
                // getNumber_Jia rounds up. For example, with ALCQTY 10, 25 becomes 30.
                String number = getNumber_Jia(val, ALCQTY);
                changGuiViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        changGuiViewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = changGuiViewHolder.mBaoHuoNumber.getText().toString();
                // getNumber_Jian rounds down. For example, with ALCQTY 10, 25 becomes 20, 20
                // becomes 10, and 10 becomes empty.
                String number = getNumber_Jian(val, ALCQTY);
                changGuiViewHolder.mBaoHuoNumber.setText(number);
            }
        });
        // 填写报货数量
        changGuiViewHolder.mBaoHuoNumber.removeTextChangedListener(changGuiViewHolder.mTextWatcher);
        // Only one watcher stays on the field, and it is the one made for this row.
        changGuiViewHolder.mBaoHuoNumber.addTextChangedListener(changGuiViewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including a bind's setText, so the cursor always ends up
                // after the last character.
                changGuiViewHolder.mBaoHuoNumber.setSelection(s.length());
                if (mFlag) {
                    changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    Integer baoHuoNumber = getBaoHuoNumber(s);
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = changGuiViewHolder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo != null && baohuo.length() > 0) {
                        // A parsed 0 ticks the row. A negative value, or non-empty text that fails
                        // to parse, unticks it.
                        if (baoHuoNumber != null && baoHuoNumber >= 0) {
                            changGuiViewHolder.mCheckBox.setChecked(true);
                            rowsBean.setChecked(true);
                        } else {
                            changGuiViewHolder.mCheckBox.setChecked(false);
                            rowsBean.setChecked(false);
                        }
                    } else {
                        changGuiViewHolder.mCheckBox.setChecked(false);
                        rowsBean.setChecked(false);
                    }
                }
            }
        });

        //查看明细
        changGuiViewHolder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Does nothing until setOnClickListener has given a listener.
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
        changGuiViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.showGoodsDetail(mBaoHuoBeanList.get(position));
                }
            }
        });
    }

    /**
     * Returns, as text, the smallest multiple of ALCQTY strictly above val. Integer division drops
     * any remainder, then one unit is added. With ALCQTY 5, 7 gives (1 + 1) * 5 = 10, 10 gives 15,
     * and empty (read as 0) gives 5. With ALCQTY 1 it is plain +1. Text that is not a whole int
     * gives empty. ALCQTY must be non-zero, since division by zero throws ArithmeticException,
     * which is not caught.
     */
    private String getNumber_Jia(String val, int ALCQTY) {

        String number;
        try {
            int intVal = Integer.parseInt("".equals(val) ? "0" : val);

            number = String.valueOf((intVal / ALCQTY + 1) * ALCQTY);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            number = "";
        }

        return number;
    }

    /**
     * Parses the field text as an int. Empty text gives null without parsing. Text that fails
     * Integer.parseInt also gives null through the caught exception: a lone minus sign,
     * surrounding spaces, decimals, or a value beyond int range. Negative numbers such as -3 do
     * parse, and the watchers then untick the row.
     */
    private Integer getBaoHuoNumber(Editable s) {
        Integer i = null;
        try {
            String sCode = s.toString();
            if (!sCode.isEmpty()) {
                i = Integer.parseInt(sCode);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Replaces both the layout code and the list, then redraws. The list is kept by reference
     * rather than copied, so row edits land in the caller's beans. Any later change the caller
     * makes to the list shows on the next redraw.
     */
    public void setData(int CLS, List<BaoHuoBean.DataBean.RowsBean> baoHuoBeanList) {
        mCLS = CLS;
        mBaoHuoBeanList = baoHuoBeanList;
        notifyDataSetChanged();
    }

    static class CuXiaoViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.ProductName)
        TextView mProductName;
        @Bind(R.id.ALCQTY)
        TextView mALCQTY;
        @Bind(R.id.WHSPRC)
        TextView mWHSPRC;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.BaoHuoNum)
        TextView mBaoHuoNum;
        @Bind(R.id.Inventory)
        TextView mInventory;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.cuxiaocls)
        TextView mCuxiaocls;
        @Bind(R.id.bcprice)
        TextView mBcprice;

        /**
         * The watcher last added to mBaoHuoNumber, kept so the next bind can remove it before
         * adding its own. It is null until the first bind.
         */
        TextWatcher mTextWatcher;

        CuXiaoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one TE_JIA row. It has the same fields as ChangGuiViewHolder but is a
     * separate class, so the instanceof check in getView tells the two layouts apart.
     */
    static class TeJiaViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.ProductName)
        TextView mProductName;
        @Bind(R.id.ALCQTY)
        TextView mALCQTY;
        @Bind(R.id.WHSPRC)
        TextView mWHSPRC;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.BaoHuoNum)
        TextView mBaoHuoNum;
        @Bind(R.id.Inventory)
        TextView mInventory;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        /**
         * The current quantity watcher, replaced on each bind.
         */
        TextWatcher mTextWatcher;

        TeJiaViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChangGuiViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.ProductName)
        TextView mProductName;
        @Bind(R.id.ALCQTY)
        TextView mALCQTY;
        @Bind(R.id.WHSPRC)
        TextView mWHSPRC;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.BaoHuoNum)
        TextView mBaoHuoNum;
        @Bind(R.id.Inventory)
        TextView mInventory;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        /**
         * Lets setChangGuiItemData remove the previous row's watcher before attaching one for the
         * new bean.
         */
        TextWatcher mTextWatcher;

        ChangGuiViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the views of one DUI_TOU row. It has no product-name or inventory views; DTName and
     * Detail stand in for them, alongside three date views and BcPrice.
     */
    static class DuiTouViewHolder {
        @Bind(R.id.DTName)
        TextView mDTName;
        @Bind(R.id.Detail)
        TextView mDetail;
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.ALCQTY)
        TextView mALCQTY;
        @Bind(R.id.WHSPRC)
        TextView mWHSPRC;
        @Bind(R.id.cuxiaocls)
        TextView mCuxiaocls;
        @Bind(R.id.clTime)
        TextView mClTime;
        @Bind(R.id.clEnd)
        TextView mClEnd;
        @Bind(R.id.CLBegin)
        TextView mCLBegin;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.BaoHuoNum)
        TextView mBaoHuoNum;
        @Bind(R.id.BcPrice)
        TextView mBcPrice;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        /**
         * The current quantity watcher, swapped on each bind like in the other holders.
         */
        TextWatcher mTextWatcher;

        DuiTouViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Can be called before or after setData. The click handlers read the field only when tapped,
     * so rows that are already bound use the new listener.
     */
    public void setOnClickListener(BaoHuoFragmentOnClickListener baoHuoFragmentOnClickListener) {
        mOnClickListener = baoHuoFragmentOnClickListener;
    }
}
