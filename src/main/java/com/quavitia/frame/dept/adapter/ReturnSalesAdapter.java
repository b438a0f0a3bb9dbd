/*
 * Feeds a RecyclerView of products being returned, one row per ReturnProductBean, and lets the
 * user change each row's quantity and note in place. onBindViewHolder fills a row's labels from
 * its bean, then hooks up text watchers and add/subtract buttons. These write the new quantity,
 * the note and a rounded line total (price times quantity, from calculatieMultBigDecimal) back
 * into that same bean. The isNum and isNote flags are shared by all rows: the adapter sets them to
 * true around each setText it makes itself, so that its watchers skip that change, and back to
 * false so that user typing updates the bean. Removing a row is left to the DeleteListener given
 * to the constructor.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.ReturnProductBean;
import com.quavitia.frame.dept.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReturnSalesAdapter extends RecyclerView.Adapter<ReturnSalesAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<ReturnProductBean> list = new ArrayList<>();
    private Context context;
    private DeleteListener listener;
    /**
     * True only while the adapter itself is writing into mEtNum (isNum) or mEtNote (isNote), so
     * the watchers can tell their own writes from user edits.
     */
    private boolean isNum=true;
    private boolean isNote=true;
    public ReturnSalesAdapter(Context context, DeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * Keeps the caller's list itself rather than a copy, so every quantity, note and sum change
     * made in the rows lands in the caller's beans.
     */
    public void setData(List<ReturnProductBean> list){
        this.list=list;
    }


    public interface DeleteListener{
        /**
         * Receives the adapter position of the row whose delete button was pressed.
         */
        void delete(int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_ReceiptQty)
        TextView mTvReceiptQty;
        @Bind(R.id.btn_subtract)
        Button mBtnSubtract;
        @Bind(R.id.et_num)
        EditText mEtNum;
        @Bind(R.id.btn_add)
        Button mBtnAdd;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_sum)
        TextView mTvSum;
        @Bind(R.id.tv)
        TextView mTv;
        @Bind(R.id.et_note)
        EditText mEtNote;
        @Bind(R.id.tv_delete)
        Button mTvDelete;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_sales, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvProductCode.setText("商品代码:" + list.get(position).getProductCode());
        // The spec is appended only when it is non-null; plain string concatenation would
        // otherwise show the text "null".
        holder.mTvProductName.setText("名称、规格:" + list.get(position).getProductName() + ""+
                (list.get(position).getSpec()==null?"":list.get(position).getSpec()));
        holder.mTvReceiptQty.setText("配货单位:" + list.get(position).getAlcqty());
        holder.mTvPrice.setText(list.get(position).getPrice()+"");
        holder.mTvSum.setText("金额:" + list.get(position).getSumPrice());
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                listener.delete(position);
            }
        });

        //备注
        isNote=true;
        // isNote is true during this call and false right after, so the note watcher sees this
        // text but does not copy it back into the bean.
        holder.mEtNote.setText(list.get(position).getNote());
        isNote=false;
        // The tag holds the row's position; the watchers read it when the text changes to pick the
        // bean to update.
        holder.mEtNote.setTag(position);
        holder.mEtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numString = editable.toString();
                try {
                    int tag = (int) holder.mEtNote.getTag();
                    if(!isNote){
                        // Any user edit to the note, including clearing it, is stored as the
                        // bean's note.
                        list.get(tag).setNote(numString);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //数量
        isNum=true;
        // The quantity is written with isNum raised, so the non-empty branch of the quantity
        // watcher leaves the bean as it is.
        holder.mEtNum.setText(list.get(position).getNumber()+"");
        isNum=false;
        holder.mEtNum.setTag(position);
        holder.mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numString = editable.toString();
                try {
                    int tag = (int) holder.mEtNum.getTag();
                    // Empty text counts as quantity 0 with a zero total, and this applies even
                    // while isNum is true. Example: deleting the only digit of "3" sets number 0
                    // and sumPrice 0.0.
                    if (numString.length() == 0) {
                        holder.mTvSum.setText("总额:0.00");
                        list.get(tag).setNumber(0);
                        list.get(tag).setSumPrice(0.00);
                    } else {
                        if(!isNum){
                            // Text that is not a whole number in int range makes Integer.valueOf
                            // throw NumberFormatException, which the catch below prints, and the
                            // bean is not updated. Example: typing "5" at price 2.5 sets number 5
                            // and sumPrice 12.5.
                            list.get(tag).setNumber(Integer.valueOf(holder.mEtNum.getText().toString()));
                            holder.mTvSum.setText("金额:"+calculatieMultBigDecimal(list.get(tag).getPrice(), Integer.valueOf(numString)));
                            list.get(tag).setSumPrice(calculatieMultBigDecimal(list.get(tag).getPrice(),Integer.valueOf(numString)));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //add
        holder.mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the bean first and then shows the new count with isNum raised, so the
                // watchers do not parse it again; the total is computed here instead. Example: 2
                // becomes 3, and at price 2.5 the total is 7.5.
                list.get(position).setNumber(list.get(position).getNumber()+1);
                isNum=true;
                holder.mEtNum.setText(list.get(position).getNumber()+"");
                isNum=false;
                int s = list.get(position).getNumber();
                holder.mTvSum.setText("金额:"+calculatieMultBigDecimal(list.get(position).getPrice(), s));
                list.get(position).setSumPrice(calculatieMultBigDecimal(list.get(position).getPrice(), s));
            }
        });
        //subtract
        holder.mBtnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only from 1 or more, so this button never takes the quantity below 0;
                // at 0 a click changes nothing.
                if(list.get(position).getNumber()>=1){
                    list.get(position).setNumber(list.get(position).getNumber()-1);
                    isNum=true;
                    holder.mEtNum.setText(list.get(position).getNumber()+"");
                    isNum=false;
                    int s = list.get(position).getNumber();
                    holder.mTvSum.setText("金额:"+calculatieMultBigDecimal(list.get(position).getPrice(), s));
                    list.get(position).setSumPrice(calculatieMultBigDecimal(list.get(position).getPrice(), s));
                }
            }
        });

        //数量监听
        holder.mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numString = editable.toString();
                try {
                    // Repeats the steps of the first quantity watcher, so each change to mEtNum
                    // runs both, and both set the same number and sum.
                    int tag = (int) holder.mEtNum.getTag();
                    if (numString.length() == 0) {
                        holder.mTvSum.setText("总额:0.00");
                        list.get(tag).setNumber(0);
                        list.get(tag).setSumPrice(0.00);
                    } else {

                        if(!isNum){
                            list.get(tag).setNumber(Integer.valueOf(holder.mEtNum.getText().toString()));
                            holder.mTvSum.setText("金额:"+calculatieMultBigDecimal(list.get(tag).getPrice(), Integer.valueOf(numString)));
                            list.get(tag).setSumPrice(calculatieMultBigDecimal(list.get(tag).getPrice(),Integer.valueOf(numString)));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 小计=数量*单价
     */
    private double calculatieMultBigDecimal(Double goodsPrice, double goodsValue) {
        // The quantity goes through its decimal text, so 3 becomes "3.0". The price uses new
        // BigDecimal(double), which takes the double's exact binary value. goodsPrice must be
        // non-null, because it is unboxed here.
        String goodsValue2String = String.valueOf(goodsValue);
        BigDecimal goodsPriceDecimal = new BigDecimal(goodsPrice);
        BigDecimal goodsValueDecimal = new BigDecimal(goodsValue2String);
        double itemMultSumPirce = goodsPriceDecimal.multiply(goodsValueDecimal).doubleValue();
        LogUtils.d("lcxc", "calculatieMultBigDecimal: "+itemMultSumPirce);
        // The product is turned into a double and back into a BigDecimal, then rounded half-up to
        // two places. Example: 2.5 times "3.0" is 7.50, which becomes 7.5, then 7.50, and 7.5 is
        // returned.
        BigDecimal sumPrice = new BigDecimal(itemMultSumPirce);
        double result = sumPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

    @Override
    public int getItemCount() {
        // Reflects whatever list setData last stored.
        return list.size();
    }
}
