/*
 * Shows products whose stock limits are abnormal and lets the user edit a new upper and lower
 * limit for each row. onBindViewHolder fills a row from its row bean, then wires a checkbox, plus
 * and minus buttons and text watchers that write edits straight back into that bean. Two
 * adapter-wide flags pause the watchers while the bind fills the edit fields itself. View tags on
 * the upper field carry step state between the upper plus button and the lower watcher.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

/**
 * With isLook true the rows only display data; otherwise each row also shows its selection box and
 * both limit editors.
 */
public class AbnormalUpDownAdapter extends RecyclerView.Adapter<AbnormalUpDownAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor, and the listeners below write setIscheck, setUpnum,
     * setDownnum and the change flags into these same beans, so the caller's list holds the edits.
     */
    private List<AbnormalDetail.DataBean.RowsBean> list;
    private ImageListen listen;
    private boolean isLook = false;
    /**
     * True except while onBindViewHolder sets the upper field's text itself; the upper watcher
     * ignores changes made while it is false, so a stored or suggested value is not saved as a
     * user edit and does not tick the box.
     */
    private boolean ischange = false;
    /**
     * Same role as ischange, for the lower field and its watcher.
     */
    private boolean ischangedown = false;

    public AbnormalUpDownAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen listen, boolean isLook) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.isLook = isLook;
    }

    @Override
    public AbnormalUpDownAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_updown, parent, false);
        return new AbnormalUpDownAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AbnormalUpDownAdapter.ViewHolder holder, final int position) {
        // Cleared first because a recycled holder still carries the listener from an earlier bind
        // with another position; setting the checked state below would otherwise write into that
        // other row's bean.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        if (list.get(position).getIscheck()) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
        if (isLook) {
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mLinearLayoutUp.setVisibility(View.GONE);
            holder.mLinearLayoutDown.setVisibility(View.GONE);
        } else {
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mLinearLayoutUp.setVisibility(View.VISIBLE);
            holder.mLinearLayoutDown.setVisibility(View.VISIBLE);
        }

        // A null or empty suggestion shows the label alone, so text left over from a recycled row
        // is replaced in both cases.
        if (list.get(position).getCaoZuoJianYi() != null && list.get(position).getCaoZuoJianYi().length() > 0) {
            holder.tv_beizhu.setText("异常备注: " + list.get(position).getCaoZuoJianYi());
        } else {
            holder.tv_beizhu.setText("异常备注: ");
        }


        // This listener captures this bind's position; it stays valid until the holder is rebound,
        // when the top of onBindViewHolder clears it again.
        holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    list.get(position).setIscheck(true);
                } else {
                    list.get(position).setIscheck(false);
                }
            }
        });
        Glide.with(context).load(list.get(position).getThumbnailAddress()).dontAnimate().into(holder.mImage);
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//商品详情
                listen.ImageDetail(position);
            }
        });
        holder.mTvProductName.setText(String.valueOf(list.get(position).getNAME()));//商品名称
        holder.mTvProductCode.setText(String.valueOf(list.get(position).getCODE()));//商品编号
        holder.mTvPeihuo.setText("配货单位:" + list.get(position).getALCQTY());//配货单位
        // This line and the three after it show the label with a trailing space when the value is
        // null, and otherwise the label followed by the value, for example 原上限:20.
        holder.mTvUp.setText(list.get(position).getHIGHINV() == null ? "原上限: " : "原上限:" + list.get(position).getHIGHINV());//原上限
        holder.mTvDown.setText(list.get(position).getLOWINV() == null ? "原下限: " : "原下限:" + list.get(position).getLOWINV());//下限
        holder.mTvStock.setText(list.get(position).getINV() == null ? "当前库存: " : "当前库存:" + list.get(position).getINV());//当前库存
        holder.mTvSaleMonth.setText(list.get(position).getMonthlySales() == null ? "月销量: " : "月销量:" + list.get(position).getMonthlySales());//月销量

        // The upper field is filled in this order: a user edit kept in the bean comes first
        // (black). Otherwise status 1 shows the uploaded NEWHIGHINV (black), or the suggested
        // ADVHIGHINV (grey) when that is absent, and status 0 shows the suggestion in grey. Any
        // other status leaves the field's text as it was.
        ischange = false;
        //上限  跟下限数据的赋值
        if (list.get(position).getIschangeUp()) {//判断是否修改过上限
            holder.mEtUp.setText(list.get(position).getUpnum());
            holder.mEtUp.setTextColor(Color.BLACK);
        } else  {
            if (list.get(position).getStatus() == 1) {//判断是否上传过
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
        ischange = true;

        // Plus for the upper bound. When the lower field has changed since the last step, it
        // builds on the lower value, not on the upper one. Example: lower 5, ALCQTY 6 gives an
        // upper of 11. Otherwise it adds ALCQTY to the upper value, and empty counts as 0.
        holder.mJiaUp.setOnClickListener(new View.OnClickListener() {  //加号点击事件
            @Override
            public void onClick(View view) {
                String val = holder.mEtUp.getText().toString();
                String tzxx = holder.mEtDown.getText().toString();
                // An unparsable lower field aborts the tap, even when the lower value would not be
                // used.
                int xx = 0;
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
                // The value tag holds the text last written by a plus or minus tap or by the lower
                // watcher. It matches only if the user has not typed into the upper field since
                // then, and only in that case is the edit flag checked.
                if (val.equals((String) holder.mEtUp.getTag(R.id.baohuo_detail_value))) {
                    if (Boolean.TRUE.equals(holder.mEtUp.getTag(R.id.baohuo_detail_edit))) {
                        // Clearing the edit flag here makes the next tap add to the upper value
                        // again.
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
                holder.mEtUp.setText(String.valueOf(value));
                // Recording the new text lets the next tap see that the field is unchanged, so the
                // match check above still holds.
                holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
            }
        });

        // Minus never goes negative. Below one ALCQTY step the field is emptied, so 4 with ALCQTY
        // 6 becomes empty, while 13 becomes 7. Non-numeric text leaves the field untouched.
        holder.mJianUp.setOnClickListener(new View.OnClickListener() {//减号点击事件
            @Override
            public void onClick(View view) {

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
                    value = value - list.get(position).getALCQTY();
                    holder.mEtUp.setText(String.valueOf(value));
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
                }
            }

        });

        // This unkeyed tag carries the row index for the watcher, apart from the two keyed tags
        // used by the plus button.
        holder.mEtUp.setTag(position);
        holder.mEtUp.addTextChangedListener(new TextWatcher() { // 上限文本监听
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each user change is saved into the row's bean as upnum and marks the row as
                // changed, so a later rebind shows it in black instead of the suggestion. The box
                // then follows the text: it is ticked for a whole number of 0 or more, and cleared
                // for empty, negative or unparsable text such as -3 or abc. That setChecked runs
                // the row's checkbox listener, which stores the flag in the bean.
                if (ischange) {
                    // Keeps the cursor at the end, since plus and minus replace the whole text.
                    holder.mEtUp.setSelection(editable.length());
                    int tag = (Integer) holder.mEtUp.getTag();
                    list.get(tag).setUpnum(editable.toString());
                    list.get(tag).setIschangeUp(true);
                    holder.mEtUp.setTextColor(Color.BLACK);
                    //判断是否填入值上限,如果填入了则勾选
                    String edtUp = holder.mEtUp.getText().toString().trim();
                    if (edtUp == null || edtUp.length() <= 0) {
                        holder.mCheckbox.setChecked(false);
                    } else {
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
                    }
                }
            }
        });


        //下限  加号
        ischangedown = false;
        //上限  跟下限数据的赋值
        if (list.get(position).getIschangeDown()) {//判断是否修改过下限
            holder.mEtDown.setText(list.get(position).getDownnum());
            holder.mEtDown.setTextColor(Color.BLACK);
        } else  {
            if (list.get(position).getStatus() == 1) {//判断是否上传过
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
        ischangedown = true;

        // Lower plus steps by 1, not by ALCQTY, and empty counts as 0, so the first tap on an
        // empty field gives 1.
        holder.mJiaDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String val = holder.mEtDown.getText().toString();
                if ("".equals(val))
                    val = "0";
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

        holder.mJianDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String val = holder.mEtDown.getText().toString();
                if ("".equals(val))
                    val = "0";
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                // At 0 the field is emptied instead of going to -1, so from 1 one tap gives 0 and
                // the next tap empties it.
                if (value == 0) {
                    holder.mEtDown.setText("");
                } else {
                    value--;
                    holder.mEtDown.setText(String.valueOf(value));
                }
            }
        });


        holder.mEtDown.setTag(position);
        holder.mEtDown.addTextChangedListener(new TextWatcher() { // 下限文本监听

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same saving and tick rules as the upper watcher, but stores the text as
                // downnum.
                if (ischangedown) {
                    holder.mEtDown.setSelection(editable.length());
                    int tag = (Integer) holder.mEtDown.getTag();
                    list.get(tag).setIschangeDown(true);
                    list.get(tag).setDownnum(editable.toString());
                    holder.mEtDown.setTextColor(Color.BLACK);
                    //判断是否填入值下限
                    String edtDown = holder.mEtDown.getText().toString().trim();
                    if (edtDown == null || edtDown.length() <= 0) {
                        holder.mCheckbox.setChecked(false);
                    } else {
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
                    }
                }
                //下限填值也要修改上限的EdtTag值
                if (ischangedown) {
                    holder.mEtUp.setTag(R.id.baohuo_detail_edit, true);
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, holder.mEtUp.getText().toString());
                }
            }
        });


    }

    /**
     * Steps val down by one ALCQTY and keeps the remainder. With 13 and ALCQTY 6, count is 2 and
     * rest is 1; count drops to 1, which gives 7. Below one step the value comes back unchanged (4
     * stays 4). Null or empty gives empty, and unparsable text gives 0.
     */
    private String getNumber_Jian(String val, int ALCQTY) {
        String value = "";
        if (val == null || "".equals(val))
            return value;
        try {
            int v = Integer.parseInt(val);
            if (v < ALCQTY) {
                value = String.valueOf(v);
            } else {
                int rest = v % ALCQTY;
                int count = v / ALCQTY;
                if (count != 0)
                    count--;
                value = String.valueOf(ALCQTY * count + rest);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            value = "0";
        }
        return value;
    }

    /**
     * Steps val up by one ALCQTY and keeps the remainder: 7 with ALCQTY 6 gives (1+1)*6+1 = 13.
     * Null or empty counts as 0, which gives 6, and unparsable text gives 0.
     */
    private String getNumber_Jia(String val, int ALCQTY) {
        String value = "";
        try {
            int v = Integer.parseInt(val == null || "".equals(val) ? "0" : val);
            int rest = v % ALCQTY;
            value = String.valueOf((v / ALCQTY + 1) * ALCQTY + rest);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            value = "0";
        }
        return value;
    }

    //    返回总数
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 创建视图
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;
        @Bind(R.id.image)
        ImageView mImage;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_peihuo)
        TextView mTvPeihuo;
        @Bind(R.id.tv_up)
        TextView mTvUp;
        @Bind(R.id.tv_down)
        TextView mTvDown;
        @Bind(R.id.tv_stock)
        TextView mTvStock;
        @Bind(R.id.tv_sale_month)
        TextView mTvSaleMonth;
        @Bind(R.id.et_up)
        EditText mEtUp;
        @Bind(R.id.et_down)
        EditText mEtDown;
        @Bind(R.id.LinearLayout_down)
        RelativeLayout mLinearLayoutDown;
        @Bind(R.id.LinearLayout_up)
        RelativeLayout mLinearLayoutUp;
        @Bind(R.id.jia_up)
        TextView mJiaUp;
        @Bind(R.id.jia_down)
        TextView mJiaDown;
        @Bind(R.id.jian_up)
        TextView mJianUp;
        @Bind(R.id.jian_down)
        TextView mJianDown;
        @Bind(R.id.tv_beizhu)
        TextView tv_beizhu;
        @Bind(R.id.ll_beizhu)
        LinearLayout ll_beizhu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the position captured at bind time when a product name is tapped.
     */
    public interface ImageListen {
        public void ImageDetail(int position);

    }

}
