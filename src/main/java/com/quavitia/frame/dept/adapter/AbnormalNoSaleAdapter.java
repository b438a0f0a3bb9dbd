/*
 * Shows product rows with sales and stock figures in a RecyclerView, and lets the user edit an
 * upper limit, lower limit and price for each row, writing every edit straight back into the list
 * item and ticking that row's checkbox. onBindViewHolder fills the texts, chooses what each edit
 * box shows, and attaches click and text listeners. Three adapter-wide flags gate the text
 * watchers so that text set while binding is not recorded as an edit. Product-name clicks and the
 * return button pass the row position out through ImageListen.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

/**
 * 异常未售
 */

public class AbnormalNoSaleAdapter extends RecyclerView.Adapter<AbnormalNoSaleAdapter.ViewHolder> {
    private Context context;
    /**
     * Items are read for display and also changed in place: the checkbox and the three text
     * watchers write ischeck, upnum, downnum, price and their changed flags back into them, so the
     * caller sees the edits in the list it passed in.
     */
    private List<AbnormalDetail.DataBean.RowsBean> list;
    private ImageListen listen;
    /**
     * When true, every bound row hides its checkbox and mLl.
     */
    private boolean isLook;
    /**
     * These three flags are shared by all rows. Binding sets one to false before it writes that
     * edit box and back to true after, so the box's watcher ignores text set by code. Once binding
     * ends they stay true, so text set later by the plus and minus buttons counts as an edit.
     */
    private boolean isupchange = false;
    private boolean isdownchange = false;
    private boolean ispricechange = false;

    public AbnormalNoSaleAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen listen, boolean isLook) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.isLook = isLook;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_nosale_new,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A recycled holder still carries the listener of the row it showed before, so that
        // listener is removed first; otherwise restoring the checked state would be written into
        // the earlier row's item.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        if (list.get(position).getIscheck()) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
        if (isLook) {
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mLl.setVisibility(View.GONE);
        } else {
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mLl.setVisibility(View.VISIBLE);
        }
        holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.get(position).setIscheck(true);
                } else {
                    list.get(position).setIscheck(false);
                }
            }
        });
        // Glide loads the thumbnail into mImage with its default fade-in turned off.
        Glide.with(context)
                .load(list.get(position).getThumbnailAddress())
                .dontAnimate()
                .into(holder.mImage);
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.ImageDetail(position);
            }
        });
        holder.mTvProductName.setText(String.valueOf(list.get(position).getNAME()));
        holder.mTvProductCode.setText(String.valueOf(list.get(position).getCODE()));
        String surroundMonthSales = list.get(position).getSurroundMonthSales();
        // A null or empty value shows 0 after the label.
        holder.mTvNearSale.setText(surroundMonthSales != null && !"".equals(surroundMonthSales) ? "周边销量:" + surroundMonthSales : "周边销量:0");
        String nearly90Sale = list.get(position).getNearly90Sale();
        // A value containing ".00" is cut at its first dot, so "12.00" shows as 12 while "12.50"
        // stays whole; null or empty falls back to 0 on the next line.
        if (nearly90Sale != null && !nearly90Sale.isEmpty() && nearly90Sale.contains(".00")) {
            nearly90Sale = nearly90Sale.substring(0, nearly90Sale.indexOf("."));
        }
        holder.mTvThreemonthSale.setText(nearly90Sale != null && !"".equals(nearly90Sale) ? "近90天销量:" + nearly90Sale : "近90天销量:0");

        String nearly90Out = list.get(position).getNearly90Out();
        // Same trimming as the 90-day sales figure, applied to the 90-day shipped quantity.
        if (nearly90Out != null && !nearly90Out.isEmpty() && nearly90Out.contains(".00")) {
            nearly90Out = nearly90Out.substring(0, nearly90Out.indexOf("."));
        }
        holder.mTvThreemonthOut.setText(nearly90Out != null && !"".equals(nearly90Out) ? "近90天出货:" + nearly90Out : "近90天出货:0");

        holder.mTvPrice.setText("零售价:" + list.get(position).getRTLPRC());
        // A null value leaves only the label with no number after it; the upper limit, lower limit
        // and suggestion lines below work the same way.
        holder.mTvStock.setText(list.get(position).getINV() == null ? "当前库存:" : "当前库存:" + list.get(position).getINV());
        holder.mTvUp.setText(list.get(position).getHIGHINV() == null ? "原上限:" : "原上限:" + list.get(position).getHIGHINV());
        holder.mTvDown.setText(list.get(position).getLOWINV() == null ? "原下限:" : "原下限:" + list.get(position).getLOWINV());
        holder.mTvSuggest.setText(list.get(position).getChuLiJianYi() == null ? "处理建议:" : "处理建议:" + list.get(position).getChuLiJianYi());
        ispricechange = false;
        // A price the user already typed (ischangePrice) wins and shows black. Otherwise status 1
        // shows NEWRTLPRC in black when present, else ADVRTLPRC in gray, and status 0 shows
        // ADVRTLPRC in gray. Any other status sets neither text nor colour here.
        if (list.get(position).getIschangePrice()) {
            holder.mEtPrice.setText(list.get(position).getPrice());
            holder.mEtPrice.setTextColor(Color.BLACK);
        } else {
            if (list.get(position).getStatus() == 1) {
                if (list.get(position).getNEWRTLPRC() != null) {
                    holder.mEtPrice.setText(list.get(position).getNEWRTLPRC());
                    holder.mEtPrice.setTextColor(Color.BLACK);
                } else {
                    holder.mEtPrice.setTextColor(Color.GRAY);
                    holder.mEtPrice.setText(list.get(position).getADVRTLPRC());
                }
            } else if (list.get(position).getStatus() == 0) {
                holder.mEtPrice.setTextColor(Color.GRAY);
                holder.mEtPrice.setText(list.get(position).getADVRTLPRC());
            }
        }
        ispricechange = true;
        isupchange = false;
        // The up and down boxes follow the same order of choice as the price box, using upnum,
        // NEWHIGHINV, ADVHIGHINV and downnum, NEWLOWINV, ADVLOWINV.
        if (list.get(position).getIschangeUp()) {
            holder.mEtUp.setText(list.get(position).getUpnum());
            holder.mEtUp.setTextColor(Color.BLACK);
        } else {
            if (list.get(position).getStatus() == 1) {
                if (list.get(position).getNEWHIGHINV() != null) {
                    holder.mEtUp.setText(list.get(position).getNEWHIGHINV());
                    holder.mEtUp.setTextColor(Color.BLACK);
                } else {
                    holder.mEtUp.setTextColor(Color.GRAY);
                    holder.mEtUp.setText(list.get(position).getADVHIGHINV());
                }
            } else if (list.get(position).getStatus() == 0) {
                holder.mEtUp.setTextColor(Color.GRAY);
                holder.mEtUp.setText(list.get(position).getADVHIGHINV());
            }
        }
        isupchange = true;
        isdownchange = false;
        if (list.get(position).getIschangeDown()) {
            holder.mEtDown.setText(list.get(position).getDownnum());
            holder.mEtDown.setTextColor(Color.BLACK);
        } else {
            if (list.get(position).getStatus() == 1) {
                if (list.get(position).getNEWLOWINV() != null) {
                    holder.mEtDown.setText(list.get(position).getNEWLOWINV());
                    holder.mEtDown.setTextColor(Color.BLACK);
                } else {
                    holder.mEtDown.setTextColor(Color.GRAY);
                    holder.mEtDown.setText(list.get(position).getADVLOWINV());
                }
            } else if (list.get(position).getStatus() == 0) {
                holder.mEtDown.setTextColor(Color.GRAY);
                holder.mEtDown.setText(list.get(position).getADVLOWINV());
            }
        }
        isdownchange = true;
        //点击加减
        holder.mJiaUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtUp.getText().toString();
                String tzxx = holder.mEtDown.getText().toString();
                int xx;
                // The down text is parsed first on every click. Empty counts as 0, and text
                // parseInt can't read ends the click with no change, even when the branch taken
                // would not use it.
                if ("".equals(tzxx)) {
                    xx = 0;
                } else {
                    try {
                        xx = Integer.parseInt(tzxx);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                int value;
                if (val.equals(holder.mEtUp.getTag(R.id.baohuo_detail_value))) {
                    if (Boolean.TRUE.equals(holder.mEtUp.getTag(R.id.baohuo_detail_edit))) {
                        value = xx + list.get(position).getALCQTY();
                        holder.mEtUp.setTag(R.id.baohuo_detail_edit, false);
                    } else {
                        if ("".equals(val)) {
                            val = "0";
                        }
                        try {
                            value = Integer.parseInt(val) + list.get(position).getALCQTY();
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                } else {
                    if ("".equals(val)) {
                        val = "0";
                    }
                    try {
                        value = Integer.parseInt(val) + list.get(position).getALCQTY();
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // The new text is stored as baohuo_detail_value so the next click can tell whether
                // the user has typed in the up box since. Setting the text also fires the up
                // watcher, which records upnum and ticks the checkbox.
                holder.mEtUp.setText(String.valueOf(value));
                holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
            }
        });
        // Takes one ALCQTY step off the up value; a value below one step clears the box instead.
        // With ALCQTY 6, 14 becomes 8 and 4 becomes empty. Empty text counts as 0, so with a
        // positive step an empty box stays empty.
        holder.mJianUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtUp.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value < list.get(position).getALCQTY()) {
                    holder.mEtUp.setText("");
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, "");
                } else {
                    value -= list.get(position).getALCQTY();
                    holder.mEtUp.setText(String.valueOf(value));
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
                }
            }
        });
        // The plain tag holds the row index for the watcher; the keyed baohuo_detail tags sit in
        // separate slots and don't overwrite it.
        holder.mEtUp.setTag(position);
        holder.mEtUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, empty included, counts as an edit. A non-negative integer ticks the
                // checkbox and empty text unticks it. Text parseInt cannot read unticks it.
                if (isupchange) {
                    // Keeps the cursor at the end after every change, including text set by the
                    // buttons.
                    holder.mEtUp.setSelection(s.length());
                    // The item index comes from the tag set to position at bind time, not from the
                    // position captured by the listener.
                    int tag = (int) holder.mEtUp.getTag();
                    list.get(tag).setUpnum(s.toString());
                    list.get(tag).setIschangeUp(true);
                    holder.mEtUp.setTextColor(Color.BLACK);
                    String edtUp = holder.mEtUp.getText().toString().trim();
                    if (edtUp != null && edtUp.length() > 0) {
                        int value;
                        try {
                            value = Integer.parseInt(edtUp);
                        } catch (NumberFormatException e) {
                            value = -1;
                        }
                        if (value >= 0) {
                            holder.mCheckbox.setChecked(true);
                        } else {
                            holder.mCheckbox.setChecked(false);
                        }
                    } else {
                        holder.mCheckbox.setChecked(false);
                    }
                }
            }
        });
        // Adds one to the lower limit, with empty counting as 0; text parseInt can't read leaves
        // the box unchanged. The setText fires the down watcher just like a typed edit.
        holder.mJiaDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtDown.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                value += 1;
                holder.mEtDown.setText(String.valueOf(value));
            }
        });
        // Subtracts one, but at 0 it clears the box instead: 3 becomes 2 and 0 becomes empty.
        holder.mJianDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtDown.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                if (value == 0) {
                    holder.mEtDown.setText("");
                } else {
                    value -= 1;
                    holder.mEtDown.setText(String.valueOf(value));
                }
            }
        });
        holder.mEtDown.setTag(position);
        holder.mEtDown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same recording and checkbox rule as the up watcher, applied to downnum and
                // ischangeDown.
                if (isdownchange) {
                    holder.mEtDown.setSelection(s.length());
                    int tag = (int) holder.mEtDown.getTag();
                    list.get(tag).setDownnum(s.toString());
                    list.get(tag).setIschangeDown(true);
                    holder.mEtDown.setTextColor(Color.BLACK);
                    String edtDown = holder.mEtDown.getText().toString().trim();
                    if (edtDown != null && edtDown.length() > 0) {
                        int value;
                        try {
                            value = Integer.parseInt(edtDown);
                        } catch (NumberFormatException e) {
                            value = -1;
                        }
                        if (value >= 0) {
                            holder.mCheckbox.setChecked(true);
                        } else {
                            holder.mCheckbox.setChecked(false);
                        }
                    } else {
                        holder.mCheckbox.setChecked(false);
                    }
                }

                // Runs on user changes, not during binding. It marks the down field as changed
                // and records the current up text so the next up click steps from the lower limit.
                if (isdownchange) {
                    holder.mEtUp.setTag(R.id.baohuo_detail_edit, true);
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, holder.mEtUp.getText().toString());
                }
            }
        });
        holder.mEtPrice.setTag(position);
        holder.mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price edits are recorded like the limits, but any non-blank text ticks the
                // checkbox with no number check, so "abc" ticks it; blank text unticks it.
                if (ispricechange) {
                    int tag1 = (int) holder.mEtPrice.getTag();
                    list.get(tag1).setPrice(s.toString());
                    list.get(tag1).setIschangePrice(true);
                    holder.mEtPrice.setTextColor(Color.BLACK);
                    String edtPrice = holder.mEtPrice.getText().toString().trim();
                    if (edtPrice != null && edtPrice.length() > 0) {
                        holder.mCheckbox.setChecked(true);
                    } else {
                        holder.mCheckbox.setChecked(false);
                    }
                }
            }
        });
        //申请退货
        holder.mBtnApplyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row position captured at bind time to returnSales.
                listen.returnSales(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so after changing that list the caller must notify
        // the adapter before RecyclerView reads rows again.
        return list.size();
    }

    /**
     * Holds one row's views. The constructor's ButterKnife.bind call fills the annotated fields
     * from the row view by id. mJiaUp, mJianUp, mJiaDown and mJianDown are TextViews used as plus
     * and minus buttons for the up and down boxes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView mImage;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_near_sale)
        TextView mTvNearSale;
        @Bind(R.id.tv_threemonth_sale)
        TextView mTvThreemonthSale;
        @Bind(R.id.tv_threemonth_out)
        TextView mTvThreemonthOut;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_stock)
        TextView mTvStock;
        @Bind(R.id.tv_up)
        TextView mTvUp;
        @Bind(R.id.tv_down)
        TextView mTvDown;
        @Bind(R.id.tv_suggest)
        TextView mTvSuggest;
        @Bind(R.id.et_up)
        EditText mEtUp;
        @Bind(R.id.et_down)
        EditText mEtDown;
        @Bind(R.id.et_price)
        EditText mEtPrice;
        @Bind(R.id.btn_apply_return)
        Button mBtnApplyReturn;
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;
        @Bind(R.id.ll)
        RelativeLayout mLl;
        @Bind(R.id.jia_up)
        TextView mJiaUp;
        @Bind(R.id.jia_down)
        TextView mJiaDown;
        @Bind(R.id.jian_up)
        TextView mJianUp;
        @Bind(R.id.jian_down)
        TextView mJianDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks out of the adapter, each given a row position: ImageDetail on a product-name click
     * and returnSales on the return button.
     */
    public interface ImageListen {
        void ImageDetail(int i);

        void returnSales(int i);
    }

    //减的计算
    private String getNumber_Jian(String val, int ALCQTY) {
        String hh;
        if (val != null && !"".equals(val)) {
            try {
                int value = Integer.parseInt(val);
                if (value < ALCQTY) {
                    hh = String.valueOf(value);
                } else {
                    int fh = value % ALCQTY;
                    int zh = value / ALCQTY;
                    if (zh != 0) {
                        zh -= 1;
                    }
                    hh = String.valueOf(zh * ALCQTY + fh);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hh = "0";
            }
        } else {
            hh = "";
        }
        return hh;
    }

    //加的计算
    private String getNumber_Jia(String val, int ALCQTY) {
        String hh;
        try {
            if (val == null || "".equals(val)) {
                val = "0";
            }
            int value = Integer.parseInt(val);
            int fh = value % ALCQTY;
            int zh = value / ALCQTY;
            hh = String.valueOf((zh + 1) * ALCQTY + fh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            hh = "0";
        }
        return hh;
    }
}
