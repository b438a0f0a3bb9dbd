/*
 * Shows product rows in a RecyclerView and lets the user edit four numbers per row: stock, upper
 * limit, lower limit and a baohuo quantity. onBindViewHolder fills each field from its bean. It
 * prefers a value the user already typed, then a saved value or an advised value, chosen by the
 * row's status. It then attaches plus and minus tap handlers and text watchers. The watchers write
 * text back into the bean found through the EditText's tag and tick the row's checkbox when the
 * text is a non-negative integer. Four adapter-wide flags stay false while a field is filled in
 * code, so its watcher ignores that text.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

/**
 * 异常出货的适配器
 */

public class AbnormalOutBuyAdapter extends RecyclerView.Adapter<AbnormalOutBuyAdapter.ViewHolder> {


    /**
     * Used both to inflate rows and as the Glide context for thumbnails.
     */
    private Context context;
    /**
     * The adapter reads and writes these rows in place, so typed values and ticks live in the
     * caller's list, not in the views.
     */
    private List<AbnormalDetail.DataBean.RowsBean> list;
    /**
     * When true, every row hides its checkbox and the ll container.
     */
    private boolean isLook;
    /**
     * Called with the row's position when the product name is tapped.
     */
    private ImageListen listen;

    public AbnormalOutBuyAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen listen, boolean isLook) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.isLook = isLook;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself. viewType is ignored
        // because every row uses this one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_outbuy, parent, false);
        return new ViewHolder(view);
    }

    /*** 绑定数据时为false，绑定完成后为true，避免回显时写入输入值*/
    private boolean isstockchange = false;
    /**
     * These flags are fields of the adapter, shared by all holders, not kept per row. Each one is
     * false only between its own reset and set inside onBindViewHolder.
     */
    private boolean isupchange = false;
    private boolean isdownchange = false;
    private boolean isbaohuochange = false;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //避免多次刷新,造成成影响
        holder.mCheckbox.setOnCheckedChangeListener(null);

        //回显 选中状态
        if (list.get(position).getIscheck()) { //选中
            // The checked-change listener was removed just above, so restoring the tick here does
            // not write back into the row.
            holder.mCheckbox.setChecked(true);
        } else { //未选中
            holder.mCheckbox.setChecked(false);
        }

        // Visibility is set in both branches because a recycled holder may still carry the other
        // mode's visibility.
        if (isLook) { //查看时，不显示此两项
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mLl.setVisibility(View.GONE);
        } else {
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mLl.setVisibility(View.VISIBLE);
        }

        //选中状态改变监听
        holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writes the tick into the row at the position captured when this holder was
                // bound.
                if (isChecked) { //选中
                    list.get(position).setIscheck(true);
                } else {
                    list.get(position).setIscheck(false);
                }
            }
        });


        //加载图片
        Glide.with(context)
                .load(list.get(position).getThumbnailAddress())
                .dontAnimate()
                .into(holder.mImage);

        //显示大图
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the bind-time position; the adapter does no image work itself.
                listen.ImageDetail(position);
            }
        });

        //商品编码、价格、已报
        holder.mTvPrice.setText("批发价:" + list.get(position).getWHSPRC());
        // A null report count shows just the label instead of the text null.
        holder.mTvHasReport.setText("已报:" + (list.get(position).getReportNum() == null ? "" : list.get(position).getReportNum()));
        holder.mTvProductName.setText("商品名称:" + list.get(position).getNAME());
        holder.mTvProductCode.setText("商品代码:" + list.get(position).getCODE());

        //周边销量
        String surroundMonthSales = list.get(position).getSurroundMonthSales();
        // A null or empty value falls back to 0.
        holder.mTvNearSale.setText(null != surroundMonthSales && !surroundMonthSales.isEmpty() ? "周边销量:" + surroundMonthSales : "周边销量:0");

        //近90天销售
        String nearly90Sale = list.get(position).getNearly90Sale();
        // A value containing .00 is cut at its first dot, so 12.00 shows as 12, while 12.50 is
        // shown unchanged.
        if (nearly90Sale != null && !nearly90Sale.isEmpty() && nearly90Sale.contains(".00")) {
            nearly90Sale = nearly90Sale.substring(0, nearly90Sale.indexOf("."));
        }
        // Null or empty, after the cut, shows 0.
        holder.mTvThreemonthSale.setText(null != nearly90Sale && !"".equals(nearly90Sale) ? "近90天销量:" + nearly90Sale : "近90天销量:0");

        //近90天出货
        String nearly90Out = list.get(position).getNearly90Out();
        if (nearly90Out != null && !nearly90Out.isEmpty() && nearly90Out.contains(".00")) {
            nearly90Out = nearly90Out.substring(0, nearly90Out.indexOf("."));
        }
        holder.mTvThreemonth.setText(null != nearly90Out && !"".equals(nearly90Out) ? "近90天出货:" + nearly90Out : "近90天出货:0");

        //当前库存、上限、下限
        holder.mTvStock.setText(list.get(position).getINV() == null ? "当前库存:" : "当前库存:" + list.get(position).getINV());
        holder.mTvUplimit.setText(list.get(position).getHIGHINV() == null ? "原上限:" : "原上限:" + list.get(position).getHIGHINV());
        holder.mTvDownlimit.setText(list.get(position).getLOWINV() == null ? "原下限:" : "原下限:" + list.get(position).getLOWINV());

        //库存
        isstockchange = false;
        // Priority rules for the stock field. A value the user typed earlier wins, marked by the
        // ischangestock flag. Otherwise status 1 shows the saved NEWINV, and any other status
        // empties the field. Text is black in every case.
        if (list.get(position).getIschangestock()) { //输入库存不为空的话
            holder.mEtStock.setText(list.get(position).getStock()); //设置输入的值
            holder.mEtStock.setTextColor(Color.BLACK); //设置字体颜色为黑色
        } else { //输入库存为空
            if (list.get(position).getStatus() == 1) { //根据不同的状态，显示不同的值
                holder.mEtStock.setText(list.get(position).getNEWINV());
                holder.mEtStock.setTextColor(Color.BLACK);
            } else {
                holder.mEtStock.setText("");
                holder.mEtStock.setTextColor(Color.BLACK);
            }
        }
        isstockchange = true;

        //建议上限
        isupchange = false;
        // The upper limit uses the same priority, but with no typed value it falls back by status.
        // Status 1 shows the saved NEWHIGHINV in black, or the advised ADVHIGHINV in gray when no
        // saved value exists. Status 0 shows the advised value in gray. Any other status leaves
        // the field's text as it was. Gray marks a value the user has not touched; the watcher
        // turns the text black on the first edit.
        if (list.get(position).getIschangeUp()) { //建议上限不为空的话
            holder.mEtUp.setText(list.get(position).getUpnum()); //设置输入的值
            holder.mEtUp.setTextColor(Color.BLACK); //设置字体颜色为黑色
        } else { //建议上限为空
            if (list.get(position).getStatus() == 1) { //根据不同的状态，显示不同的值
                //判断新上限是否存在,存在输入框中显示为黑色，不存在拿建议上限放到输入框中显示为灰色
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

        //建议下限
        isdownchange = false;
        // Mirrors the upper-limit rules, using NEWLOWINV and ADVLOWINV.
        if (list.get(position).getIschangeDown()) { //建议下限不为空的话
            holder.mEtDown.setText(list.get(position).getDownnum()); //设置输入的值
            holder.mEtDown.setTextColor(Color.BLACK); //设置字体颜色为黑色
        } else { //建议下限为空
            if (list.get(position).getStatus() == 1) { //根据不同的状态，显示不同的值
                //判断新下限是否存在,存在输入框中显示为黑色，不存在拿建议下限放到输入框中显示为灰色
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

        //保货数据
        isbaohuochange = false;
        // Baohuo follows the stock rules: a typed value first, else NEWBaoHuoNum for status 1,
        // else an empty field.
        if (list.get(position).getIschangeBaohuo()) { //保货不为空的话
            holder.mEtBaohuo.setText(list.get(position).getBaohuoNum()); //设置输入的值
            holder.mEtBaohuo.setTextColor(Color.BLACK); //设置字体颜色为黑色
        } else { //保货为空
            if (list.get(position).getStatus() == 1) { //根据不同的状态，显示不同的值
                holder.mEtBaohuo.setText(list.get(position).getNEWBaoHuoNum());
                holder.mEtBaohuo.setTextColor(Color.BLACK);
            } else {
                holder.mEtBaohuo.setText("");
                holder.mEtBaohuo.setTextColor(Color.BLACK);
            }
        }
        isbaohuochange = true;
        Log.d("laoshou", "isbaohuochange: " + isbaohuochange);


        //把库存+1
        holder.mJiaStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty counts as 0, so the first tap gives 1. Text that is not an integer makes
                // the tap do nothing. The new text then passes through the stock watcher, which
                // saves it and ticks the row.
                String val = holder.mEtStock.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                holder.mEtStock.setText(String.valueOf(value + 1));
            }
        });

        //把库存-1
        holder.mJianStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtStock.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    return;
                }
                // At 0 the field is emptied instead of going to -1. Through the watcher, the empty
                // field then unticks the row.
                if (value == 0) {
                    holder.mEtStock.setText("");
                } else {
                    holder.mEtStock.setText(String.valueOf(value - 1));
                }
            }
        });


        //库存改变监听事件
        holder.mEtStock.setTag(position);
        // The tag holds this bind's position. The watcher reads it when it fires, not a captured
        // value, so text typed after the holder is rebound goes to the row now shown.
        holder.mEtStock.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("laoshou", "mEtStock:>>>>>>>>>>>>>11111111111 ");
                // False while onBindViewHolder fills the field, so restored text is neither saved
                // nor treated as a user edit.
                if (isstockchange) {
                    Log.d("laoshou", "mEtStock:>>>>>>>>>>>>>2222222");
                    int tag = (int) holder.mEtStock.getTag();
                    list.get(tag).setStock(editable.toString()); //设置输入的值
                    list.get(tag).setIschangestock(true);

                    holder.mEtStock.setTextColor(Color.BLACK); //字体改为黑色

                    //判断是否为空，为空时，不选中
                    String edtStock = holder.mEtStock.getText().toString().trim();
                    if ((edtStock != null) && (edtStock.length() > 0)) {
                        //判断是否有负数
                        int value;
                        try {
                            value = Integer.parseInt(edtStock);
                        } catch (NumberFormatException e) {
                            value = -1;
                        }
                        // Unparsable text was mapped to -1, so letters or a number too large for
                        // int untick the row, just as a negative number does.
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

        //上限加一处理事件
        holder.mJiaUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtUp.getText().toString();

                //获取下限输入框中值，没有为0
                String tzxx = holder.mEtDown.getText().toString();
                int xx;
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
                // Two view tags track the upper field. baohuo_detail_value is the last upper text
                // recorded by code. baohuo_detail_edit is set when the lower limit changes. If the
                // upper text still equals the recorded value and the lower limit was edited, the
                // new upper limit is lower + ALCQTY: lower 5 with ALCQTY 12 gives 17, whatever the
                // upper field showed. Otherwise the upper text, with empty read as 0, gains
                // ALCQTY: 20 becomes 32.
                if (val.equals(holder.mEtUp.getTag(R.id.baohuo_detail_value))) {
                    if (Boolean.TRUE.equals(holder.mEtUp.getTag(R.id.baohuo_detail_edit))) { //下限编辑框中的值改变
                        //下限+中包产品内装
                        value = xx + list.get(position).getALCQTY();
                        // Clearing the flag makes the next tap step from the upper value again
                        // rather than from the lower limit.
                        holder.mEtUp.setTag(R.id.baohuo_detail_edit, false);
                    } else {
                        if ("".equals(val)) { //上限框中值为空
                            val = "0";
                        }
                        //根据上限框中的值 + 中包产品内装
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

                // Recording the new value lets the next tap see that the user has not retyped the
                // field since.
                holder.mEtUp.setText(String.valueOf(value));
                holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
            }
        });

        //上限减一处理事件
        holder.mJianUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mEtUp.getText().toString(); //获取上限值为val
                if ("".equals(val)) { //如果val为空，赋值为0
                    val = "0";
                }
                int value;
                try {
                    value = Integer.parseInt(val);  //转换为int类型的代码，赋值给value
                } catch (NumberFormatException e) {
                    return;
                }
                // Values below one pack empty the field and the recorded tag. With ALCQTY 12, 5
                // becomes empty and 30 becomes 18.
                if (value < list.get(position).getALCQTY()) { //如果value < 中包产品内装的值
                    holder.mEtUp.setText(""); //清除框中的值
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, "");
                } else {
                    value = value - list.get(position).getALCQTY();
                    //然后再把解析的值转为字符串代码，赋值给编辑框
                    holder.mEtUp.setText(String.valueOf(value));
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, String.valueOf(value));
                }
            }
        });

        //上限文本改变时监听事件
        holder.mEtUp.setTag(position);
        // Same scheme as the stock watcher, saving into upnum and ischangeUp. It also moves the
        // cursor to the end, since the tap handlers replace the whole text.
        holder.mEtUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isupchange) {//如果为true时
                    // Moves the cursor to the end of the text.
                    holder.mEtUp.setSelection(editable.length()); //设置光标位置
                    int tag = (int) holder.mEtUp.getTag();
                    list.get(tag).setUpnum(editable.toString()); //设置输入字段框中的值
                    list.get(tag).setIschangeUp(true);
                    holder.mEtUp.setTextColor(Color.BLACK);
                    //判断是否为空，为空时，不选中
                    String edtUp = holder.mEtUp.getText().toString().trim();
                    if ((edtUp != null) && (edtUp.length() > 0)) {
                        //判断是否有负数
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

        //下限+1处理事件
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
                holder.mEtDown.setText(String.valueOf(value + 1));
            }
        });

        //下限-1处理事件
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
                    holder.mEtDown.setText(String.valueOf(value - 1));
                }
            }
        });

        //下限文本改变时,下限编辑框的监听事件
        holder.mEtDown.setTag(position);
        // Saves into downnum and ischangeDown, and ticks or unticks the row by the same rule as
        // the other watchers.
        holder.mEtDown.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isdownchange) {
                    holder.mEtDown.setSelection(editable.length()); //设置光标位置
                    int tag = (int) holder.mEtDown.getTag();
                    list.get(tag).setDownnum(editable.toString());
                    list.get(tag).setIschangeDown(true);
                    holder.mEtDown.setTextColor(Color.BLACK);
                    //判断是否为空，为空时，不选中
                    String edtDown = holder.mEtDown.getText().toString().trim();
                    if ((edtDown != null) && (edtDown.length() > 0)) {
                        //判断是否有负数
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

                //标记下限已编辑，并记录当前上限值
                if (isdownchange) {
                    // Any lower-limit change after binding, typed or tapped, arms the upper plus
                    // handler. It raises the edit flag and records the current upper text, so that
                    // handler can tell the upper field has not been retyped since.
                    holder.mEtUp.setTag(R.id.baohuo_detail_edit, true);
                    holder.mEtUp.setTag(R.id.baohuo_detail_value, holder.mEtUp.getText().toString());
                }
            }
        });

        //保货的文本改变时，
        holder.mEtBaohuo.setTag(position);
        // Saves into baohuoNum and ischangeBaohuo, with the same tick rule as the other watchers.
        holder.mEtBaohuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isbaohuochange) { //输入值改变
                    holder.mEtBaohuo.setSelection(editable.length());
                    int tag = (int) holder.mEtBaohuo.getTag();
                    list.get(tag).setBaohuoNum(editable.toString());
                    list.get(tag).setIschangeBaohuo(true);
                    holder.mEtBaohuo.setTextColor(Color.BLACK);

                    //判断是否为空，为空时，不选中
                    String edtBaoHuo = holder.mEtBaohuo.getText().toString().trim();
                    if ((edtBaoHuo != null) && (edtBaoHuo.length() > 0)) {
                        //判断是否有负数
                        int value;
                        try {
                            value = Integer.parseInt(edtBaoHuo);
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


    /*
     * 保货的加减处理事件
     *  单击 tv_jian 时，减到上一个中保装的整数倍
     *  单击 tv_jia 时，加到下一个中保装的整数倍*/

        holder.mTvJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The field's text is copied into the row first, so a value typed before the tap
                // is the one that gets stepped. An empty field leaves the row's stored value as it
                // was.
                if (holder.mEtBaohuo.length() > 0) {
                    list.get(position).setBaohuoNum(holder.mEtBaohuo.getText().toString());
                }
                //当前保货有值时，加到下一个中保装的整数倍
                if (null != list.get(position).getBaohuoNum() && list.get(position).getBaohuoNum().length() > 0) {
                    // Steps to the next multiple of ALCQTY; with no stored value the row gets
                    // exactly one pack. Setting the text then fires the baohuo watcher, which
                    // saves the same string and ticks the row.
                    list.get(position).setBaohuoNum(
                            getBaohuoNumber_Jia(list.get(position).getBaohuoNum(), list.get(position).getALCQTY()) + "");
                    holder.mEtBaohuo.setText(list.get(position).getBaohuoNum());
                } else {
                    //+中保号
                    list.get(position).setBaohuoNum(String.valueOf(list.get(position).getALCQTY()));
                    holder.mEtBaohuo.setText(list.get(position).getBaohuoNum()); //放入到输入框
                }
            }
        });

        //单击 tv_jian 时，保货减少
        holder.mTvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.mEtBaohuo.length() > 0) {
                    list.get(position).setBaohuoNum(holder.mEtBaohuo.getText().toString());
                }
                //当前保货有值时，此操作有效
                if (null != list.get(position).getBaohuoNum() && list.get(position).getBaohuoNum().length() > 0) {
                    //当前保货输入值不小于中保装的值时减少，否则清空
                    int value;
                    try {
                        value = Integer.valueOf(list.get(position).getBaohuoNum());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // At or above one pack, the value drops via getBaohuoNumber_Jian: with ALCQTY
                    // 12, 30 and 24 both give 12, and 12 gives 0. Below one pack the field is
                    // cleared. Text that is not an integer cancels the tap.
                    if (value >= list.get(position).getALCQTY()) {
                        list.get(position).setBaohuoNum(
                                getBaohuoNumber_Jian(list.get(position).getBaohuoNum(), list.get(position).getALCQTY()) + "");
                        holder.mEtBaohuo.setText(list.get(position).getBaohuoNum());
                    } else {
                        list.get(position).setBaohuoNum("");
                        holder.mEtBaohuo.setText(list.get(position).getBaohuoNum());
                    }
                }
            }
        });
    }

    //保货的数减到上一个中保装的整数倍，小于中保装时原样返回
    private String getBaohuoNumber_Jian(String val, int ALCQTY) {
        // Null or empty input stays empty, and values below one pack come back unchanged.
        // Otherwise the result is (value / ALCQTY - 1) * ALCQTY. Input that is not an integer
        // returns 0. A zero ALCQTY with a non-negative value throws ArithmeticException, which is
        // not caught.
        int value;
        String returnValue;
        if (val == null || "".equals(val)) {
            returnValue = "";
        } else {
            try {
                value = Integer.parseInt(val);
                if (value < ALCQTY) {
                    returnValue = String.valueOf(value);
                } else {
                    int newvalue = value / ALCQTY;   //用输入框中值/中保装的值
                    newvalue = newvalue == 0 ? newvalue : newvalue - 1; //为0时不变，否则减1
                    returnValue = String.valueOf(ALCQTY * newvalue);   //-中保装
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                returnValue = "0";
            }
        }
        return returnValue;
    }

    //保货的数加到下一个中保装的整数倍
    private String getBaohuoNumber_Jia(String val, int ALCQTY) {
        int value;
        String returnValue;
        try {
            value = Integer.parseInt((val == null || "".equals(val)) ? "0" : val);
            // Null or empty input counts as 0, giving the next multiple strictly above the value.
            // With ALCQTY 12, 25 and 24 both give 36, and 0 gives 12. Input that is not an integer
            // returns 0; a zero ALCQTY throws ArithmeticException.
            returnValue = String.valueOf((value / ALCQTY + 1) * ALCQTY); //+中保号
        } catch (NumberFormatException e) {
            e.printStackTrace();
            returnValue = "0";
        }
        return returnValue;
    }

    //数值减一个中保装，保留余数
    private String getNumber_Jian(String val, int ALCQTY) {
        // Unlike getBaohuoNumber_Jian, this keeps the remainder, so it subtracts exactly one pack:
        // 25 with ALCQTY 12 gives 12 + 1 = 13. Values below one pack come back unchanged, empty
        // input stays empty, and input that is not an integer returns 0.
        int value;
        String returnValue;
        if (val == null || "".equals(val)) {
            returnValue = "";
        } else {
            try {
                value = Integer.parseInt(val);
                if (value < ALCQTY) {
                    returnValue = String.valueOf(value);
                } else {
                    int remainder = value % ALCQTY;
                    int newvalue = value / ALCQTY;
                    newvalue = newvalue == 0 ? newvalue : newvalue - 1;
                    returnValue = String.valueOf(ALCQTY * newvalue + remainder);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                returnValue = "0";
            }
        }
        return returnValue;
    }

    //数值加一个中保装，保留余数
    private String getNumber_Jia(String val, int ALCQTY) {
        int value;
        String returnValue;
        try {
            value = Integer.parseInt((val == null || "".equals(val)) ? "0" : val);
            //value%ALCQTY = 订货号%中保号的值
            int remainder = value % ALCQTY;
            // The quotient step plus the remainder equals value + ALCQTY: 25 with ALCQTY 12 gives
            // 3 * 12 + 1 = 37.
            returnValue = String.valueOf((value / ALCQTY + 1) * ALCQTY + remainder);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            returnValue = "0";
        }
        return returnValue;
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the shared list, so after changing that list RecyclerView
        // needs a notify call before it sees the change.
        return list.size();
    }


    /**
     * ImageDetail receives the tapped row's bind-time position.
     */
    public interface ImageListen {
        void ImageDetail(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox mCheckbox;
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
        @Bind(R.id.tv_threemonth)
        TextView mTvThreemonth;
        @Bind(R.id.tv_stock)
        TextView mTvStock;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_uplimit)
        TextView mTvUplimit;
        @Bind(R.id.tv_downlimit)
        TextView mTvDownlimit;
        @Bind(R.id.et_stock)
        EditText mEtStock;
        @Bind(R.id.et_up)
        EditText mEtUp;
        @Bind(R.id.et_down)
        EditText mEtDown;
        @Bind(R.id.tv_has_report)
        TextView mTvHasReport;
        @Bind(R.id.tv_jian)
        TextView mTvJian;
        @Bind(R.id.et_baohuo)
        EditText mEtBaohuo;
        @Bind(R.id.tv_jia)
        TextView mTvJia;
        @Bind(R.id.ll)
        LinearLayout mLl;
        @Bind(R.id.jia_up)
        TextView mJiaUp;
        @Bind(R.id.jia_down)
        TextView mJiaDown;
        @Bind(R.id.jian_up)
        TextView mJianUp;
        @Bind(R.id.jian_down)
        TextView mJianDown;
        @Bind(R.id.jian_stock)
        TextView mJianStock;
        @Bind(R.id.jia_stock)
        TextView mJiaStock;

        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field before the holder is first bound, so onBindViewHolder uses
            // them without null checks.
            ButterKnife.bind(this, view);
        }
    }
}
