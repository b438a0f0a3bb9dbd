/*
 * Shows a list of rows, each with an image, a name, price figures and a quantity field that can be
 * typed into or stepped by the row's ALCQTY with the mJia and mJian views. setData supplies the
 * list and getView inflates or recycles a row. setChangGuiItemData then copies one bean into the
 * holder and attaches listeners that write the quantity and a checked state back into that same
 * bean. The shared mFlag decides whether a text change in the quantity field counts as a user
 * edit: code clears it while it sets the text itself and sets it again afterwards. Tapping the
 * name or image fetches the product by code and shows it in a ProduceDialog.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.BaoHuoBean;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.widget.ProduceDialog;

import java.util.List;

/**
 * 提交商品和普通的adapter完全封装在adapter内部
 */
public class XinPinTuiJianAdapter extends BaseAdapter {


    /**
     * Context for inflating rows, Glide loads, toasts, the ProgressSubscriber and the
     * ProduceDialog.
     */
    private MainActivity mActivity;
    /**
     * Null until setData is called, which getCount reports as zero rows. The row listeners change
     * these beans in place (quantity and checked state).
     */
    private List<BaoHuoBean.DataBean.RowsBean> mBaoHuoBeanList;
    /**
     * When true, the CheckBox and mLinearLayout are shown and the proposal line is hidden; when
     * false, the reverse.
     */
    private boolean mIsSubmitGoods;
    /**
     * Sent as ShopCode in the product detail request.
     */
    private String mStoreCode;
    /**
     * Sent as CompanyCode in the same request.
     */
    private String mCompanyCode;
    /**
     * A single flag shared by every row, so each place that clears it to set text must set it back
     * to true afterwards.
     */
    private boolean mFlag=false;//禁止TextChangeListener事件,控制进入

    /**
     * @param isSubmitGoods 控制是否显示CheckBox
     * @param storeCode     通过店铺号查详情
     */
    public XinPinTuiJianAdapter(MainActivity activity, boolean isSubmitGoods, String storeCode, String companyCode) {
        mActivity = activity;
        mIsSubmitGoods = isSubmitGoods;
        mStoreCode = storeCode;
        mCompanyCode = companyCode;
    }

    @Override
    public int getCount() {
        // Before setData, or after it is given null, the list shows nothing.
        return mBaoHuoBeanList == null ? 0 : mBaoHuoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangGuiViewHolder changGuiViewHolder;
        // The tag check makes sure a recycled view really carries a ChangGuiViewHolder before
        // casting; otherwise a fresh row is inflated and a holder is bound to it.
        if (convertView == null || !(convertView.getTag() instanceof ChangGuiViewHolder)) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_xin_pin_tui_jian, null);
            changGuiViewHolder = new ChangGuiViewHolder(convertView);
            convertView.setTag(changGuiViewHolder);
        } else {
            changGuiViewHolder = (ChangGuiViewHolder) convertView.getTag();
        }
        // Every call rebinds all values and listeners, so a recycled row never keeps the previous
        // position's data.
        setChangGuiItemData(changGuiViewHolder, mBaoHuoBeanList.get(position), position);
        return convertView;
    }

    /**
     * Holds the views of one row, filled by the generated binder. mTextWatcher survives reuse so
     * it can be detached on the next bind.
     */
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
        @Bind(R.id.tv_ProposeNum)
        TextView mProposeNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.BaoHuoNumber)
        EditText mBaoHuoNumber;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.BaoHuoNum)
        TextView mBaoHuoNum;
        @Bind(R.id.tv_GPRatio)
        TextView mGPRatio;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        //当前行注册在mBaoHuoNumber上的监听,复用时先移除
        TextWatcher mTextWatcher;

        ChangGuiViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds one bean to the holder. It first writes the display texts and the quantity under a
     * cleared mFlag, then replaces the click handlers and the text watcher, each closing over this
     * rowsBean and position.
     */
    private void setChangGuiItemData(final ChangGuiViewHolder changGuiViewHolder, final BaoHuoBean.DataBean.RowsBean rowsBean, final int position) {
        if (mIsSubmitGoods) {
            changGuiViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            changGuiViewHolder.mCheckBox.setChecked(rowsBean.isChecked());
            changGuiViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            changGuiViewHolder.mProposeNum.setVisibility(View.GONE);
        } else {
            changGuiViewHolder.mCheckBox.setVisibility(View.GONE);
            changGuiViewHolder.mLinearLayout.setVisibility(View.GONE);
            changGuiViewHolder.mProposeNum.setVisibility(View.VISIBLE);
        }

        // Spaces are stripped from the thumbnail address before loading, and a null address is
        // passed on as null. The default image is used as both placeholder and error image.
        Glide.with(mActivity)
                .load(rowsBean.getThumbnailAddress() == null ? null : rowsBean.getThumbnailAddress().replace(" ", ""))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(changGuiViewHolder.mImageView);
        changGuiViewHolder.mProductName.setText(rowsBean.getGDNAME());

        // Kept final so the step handlers created below use this row's unit.
        final int ALCQTY = rowsBean.getALCQTY();


        changGuiViewHolder.mALCQTY.setText("配货单位:" + ALCQTY);
        changGuiViewHolder.mWHSPRC.setText("批发价:" + rowsBean.getWHSPRC());
        changGuiViewHolder.mProposeNum.setText("建议报货:" + rowsBean.getProposeNum());
        changGuiViewHolder.mProposeNum.setText("建议报货:" + rowsBean.getProposeNum());
        changGuiViewHolder.mGPRatio.setText("零售毛利率:" + rowsBean.getGPRatio());

        // At this point the holder's old watcher is still attached; it is only removed further
        // down. The old watcher still points at the bean of the position this view showed before,
        // so without the cleared flag, the setText calls below would write this row's number into
        // that other bean.
        mFlag = false;
        //若Bean中得到status为0,将文本制为灰色;否则文本为黑色
        if (rowsBean.getStatus() == 0) {
            changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#d3d3d3"));
        } else {
            changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
        }
        //报货数大于0时才显示
        Integer baoHuoNumber = rowsBean.getBaoHuoNumber();
        // For example, null or 0 gives an empty field, while 12 gives "12".
        if (baoHuoNumber == null || baoHuoNumber <= 0) {
            changGuiViewHolder.mBaoHuoNumber.setText("");
        } else {
            changGuiViewHolder.mBaoHuoNumber.setText(String.valueOf(baoHuoNumber));
        }
        mFlag = true;
        int baoHuoNum = rowsBean.getBaoHuoNum();
        String baoHuoStr = "已报:";
        // A count of 0 shows just "已报:"; a count of 3 shows "已报:3".
        if (baoHuoNum != 0) {
            baoHuoStr += String.valueOf(baoHuoNum);
        }
        changGuiViewHolder.mBaoHuoNum.setText(baoHuoStr);

        // Only the bean is toggled; the box changes its own state on the click, so the two stay in
        // step.
        changGuiViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = rowsBean.isChecked();
                rowsBean.setChecked(!checked);
            }
        });

        //checkBox根据输入数字判断正负选中
        //输入加减几而设置值
        changGuiViewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = changGuiViewHolder.mBaoHuoNumber.getText().toString();
                // Steps up to the next multiple of ALCQTY, e.g. "7" with 5 gives "10" and an empty
                // field gives "5".
                number = getNumber_Jia(number, ALCQTY);
                // Clearing the flag makes the watcher ignore the setText below, because this
                // handler stores the value and the checked state itself.
                mFlag = false;
                changGuiViewHolder.mBaoHuoNumber.setText(number);
                Integer baoHuoNumber = getBaoHuoNumber(number);
                rowsBean.setBaoHuoNumber(baoHuoNumber);
                String baohuo = changGuiViewHolder.mBaoHuoNumber.getText().toString().trim();
                // The text here comes from getNumber_Jia, so it is either an integer or empty. An
                // integer of 0 or more checks the row, including 0; anything else unchecks it.
                if (baohuo.length() > 0) {
                    if (Integer.parseInt(baohuo) >= 0) {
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
                mFlag = true;
            }
        });
        changGuiViewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = changGuiViewHolder.mBaoHuoNumber.getText().toString();
                // Steps down to the previous multiple of ALCQTY, e.g. "12" with 5 gives "10". A
                // value at or below ALCQTY gives an empty field.
                number = getNumber_Jian(number, ALCQTY);
                // Same reason as in the mJia handler: the watcher must not handle this
                // programmatic change.
                mFlag = false;
                changGuiViewHolder.mBaoHuoNumber.setText(number);
                Integer baoHuoNumber = getBaoHuoNumber(number);
                rowsBean.setBaoHuoNumber(baoHuoNumber);
                String baohuo = changGuiViewHolder.mBaoHuoNumber.getText().toString().trim();
                // Same checked-state rule as the mJia handler: empty unchecks the row, and an
                // integer of 0 or more checks it.
                if (baohuo.length() > 0) {
                    if (Integer.parseInt(baohuo) >= 0) {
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
                mFlag = true;
            }
        });

        //checkBox根据输入数字判断正负选中
        //输入输值而设置值
        if (changGuiViewHolder.mTextWatcher != null) {
            // Without the removal, each recycle would add another watcher. Typing would then also
            // update the beans of earlier positions this view displayed.
            changGuiViewHolder.mBaoHuoNumber.removeTextChangedListener(changGuiViewHolder.mTextWatcher);
        }
        changGuiViewHolder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //使editText的光标保持在文字的最后
                changGuiViewHolder.mBaoHuoNumber.setSelection(s.length());
                // Only user typing gets past this check; text set by binding or by the step
                // handlers is skipped.
                if (mFlag) {
                    // A user edit always shows black text, whatever the bean's status.
                    changGuiViewHolder.mBaoHuoNumber.setTextColor(Color.parseColor("#000000"));
                    Integer baoHuoNumber = getBaoHuoNumber(s.toString());
                    // Blank or unparsable text stores null in the bean, e.g. "-" stores null.
                    rowsBean.setBaoHuoNumber(baoHuoNumber);
                    String baohuo = changGuiViewHolder.mBaoHuoNumber.getText().toString().trim();
                    if (baohuo.length() > 0) {
                        Integer checkedNumber = getBaoHuoNumber(baohuo);
                        // The null check covers text that is not a valid int, such as "-", which
                        // leaves the row unchecked.
                        if (checkedNumber != null && checkedNumber >= 0) {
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
        };
        changGuiViewHolder.mBaoHuoNumber.addTextChangedListener(changGuiViewHolder.mTextWatcher);

        changGuiViewHolder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the bean whose code is
                // requested.
                showGoodsDetil(position);
            }
        });
        changGuiViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoodsDetil(position);
            }
        });

    }

    /**
     * Returns the largest multiple of ALCQTY below the current value, or an empty string. "10"
     * with 5: 10 > 5, remainder 0, 10/5 = 2, decremented to 1, giving "5". "5" with 5 fails the
     * check and gives "". Empty input is read as 0, which also gives "". Unparsable input logs the
     * exception and gives "".
     */
    private String getNumber_Jian(String number, int ALCQTY) {
        try {
            number = "".equals(number) ? "0" : number;
            int minusNumber = Integer.parseInt(number);
            // Only values above one unit can step down; everything else clears the field.
            if (minusNumber > ALCQTY) {
                int remainer = minusNumber % ALCQTY;
                minusNumber /= ALCQTY;
                // An exact multiple steps down a whole unit, while other values drop to the
                // multiple below them.
                if (remainer == 0) {
                    minusNumber--;
                }

                int i = minusNumber * ALCQTY;
                return String.valueOf(i);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the next multiple of intALCQTY strictly above the current value. "7" with 5 gives
     * 7/5+1 = 2, so "10". "10" gives 3, so "15". Empty input is read as 0, which gives "5".
     * Unparsable input logs the exception and gives "".
     */
    private String getNumber_Jia(String number, int intALCQTY) {
        try {
            number = "".equals(number) ? "0" : number;
            int parseInt = Integer.parseInt(number);
            int plusNumber = parseInt / intALCQTY + 1;
            int i = plusNumber * intALCQTY;
            return String.valueOf(i);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the field text, returning null for an empty string or for text that is not a valid
     * int; "-3" returns -3.
     */
    private Integer getBaoHuoNumber(String str) {
        Integer baoHuoIntNum = null;
        try {
            if (!str.isEmpty()) {
                baoHuoIntNum = Integer.parseInt(str);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return baoHuoIntNum;
    }

    /**
     * Keeps the given list reference and asks the list view to redraw every row through getView.
     */
    public void setData(List<BaoHuoBean.DataBean.RowsBean> baoHuoBeanList) {
        mBaoHuoBeanList = baoHuoBeanList;
        notifyDataSetChanged();
    }


    /**
     * 通过编码查商品
     */
    private void showGoodsDetil(final int position) {
        // Calls the GetProductByCode service. The body is a JSON object whose jsonRequest value is
        // itself a JSON string with escaped quotes, e.g.
        // {"jsonRequest":"{\"CompanyCode\":\"C1\",\"ShopCode\":\"S1\",\"ShopGID\":\"0\",\"ProductCode\":\"P1\"}"}.
        // The response is parsed as SearchGoods.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
            @Override
            public void onNext(SearchGoods searchGoods) {
                // On success the dialog shows the first product returned, together with the row's
                // inventory.
                if (!searchGoods.isIsError()) {

                    Integer inventory = mBaoHuoBeanList.get(position).getInventory();
                    ProduceDialog produceDialog =
                            new ProduceDialog(mActivity, searchGoods.getData().get(0), inventory == null ? "" : String.valueOf(inventory));
                    produceDialog.show();
                } else {
                    // When the service reports an error, its message is shown as a short toast.
                    Toast.makeText(mActivity, searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String errorCode, String message) {
                // Transport or server failures show the message passed to onError, with no dialog.
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        }, mActivity, true),
                "HDStoreApp.Service.GetProductByCode",
                "{" +
                        "\"jsonRequest\":" +
                        "\"{" +
                        "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                        "\\\"ShopCode\\\":\\\"" + this.mStoreCode + "\\\"," +
                        "\\\"ShopGID\\\":\\\"0\\\"," +
                        "\\\"ProductCode\\\":\\\"" + mBaoHuoBeanList.get(position).getGDCODE() + "\\\"" +
                        "}\"" +
                        "}", SearchGoods.class);

    }
}
