/*
 * Shows product rows in a RecyclerView where each row carries a checkbox and an editable stock
 * quantity, and writes the user's edits back into the row beans. The list passed to the
 * constructor is used directly, so its beans hold the check state and typed stock that must
 * survive view recycling. A view-only flag from the constructor hides the checkbox and the stock
 * field. Tapping a product name reports that row's position through the ImageListen callback.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

public class AbnormalNoAccessAdapter extends RecyclerView.Adapter<AbnormalNoAccessAdapter.ViewHolder> {
    /**
     * The host supplies this to react when a row's product name is tapped; it receives the
     * position the row had when it was bound.
     */
    public interface ImageListen {
        void ImageDetail(int position);
    }

    private ImageListen listen;
    private Context context;
    private List<AbnormalDetail.DataBean.RowsBean> list;
    /**
     * When true, rows are view-only: the checkbox and the stock field are hidden.
     */
    private boolean isLook;
    /**
     * One flag shared by all rows; it gates the stock watchers so that text the code sets during
     * binding is not stored as user input.
     */
    private boolean ischange = false;
    public AbnormalNoAccessAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen imageListen,boolean type) {
        this.context = context;
        this.list = list;
        this.listen = imageListen;
        this.isLook = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_noaccess, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The old listener is removed first, so that setting the box from the bean does not fire
        // it and write into the bean of the row this view showed before.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        if (list.get(position).getIscheck()) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
        if (isLook==true){
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mEtStock.setVisibility(View.GONE);
        }else {
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mEtStock.setVisibility(View.VISIBLE);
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
        Glide.with(context).load(list.get(position).getThumbnailAddress()).dontAnimate().into(holder.mImage);
        holder.mTvProductName.setText(String.valueOf(list.get(position).getNAME()));
        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.ImageDetail(position);
            }
        });
        holder.mTvProductCode.setText(String.valueOf(list.get(position).getCODE()));
        String surroundMonthSales = list.get(position).getSurroundMonthSales();
        holder.mTvNearSale.setText((surroundMonthSales == null || surroundMonthSales.isEmpty()) ? "周边销量:0" : "周边销量:" + surroundMonthSales);
        String nearly90Sale = list.get(position).getNearly90Sale();
        // Sales figures arrive as strings; a value containing ".00" is cut at its first dot, so
        // "12.00" shows as 12, while "12.50" is kept whole. A null or empty figure shows the label
        // with 0.
        if ((nearly90Sale!=null&&!nearly90Sale.isEmpty()) && nearly90Sale.contains(".00")) {
            nearly90Sale = nearly90Sale.substring(0, nearly90Sale.indexOf("."));
        }
        holder.mTvThreemonthSale.setText((nearly90Sale == null || nearly90Sale.isEmpty()) ? "近90天销量:0" : "近90天销量:" + nearly90Sale);
        String nearly90Out = list.get(position).getNearly90Out();
        if ((nearly90Out !=null&&!nearly90Out.isEmpty()) && nearly90Out.contains(".00")) {
            nearly90Out = nearly90Out.substring(0, nearly90Out.indexOf("."));
        }
        holder.mTvThreemonth.setText((nearly90Out == null || nearly90Out.isEmpty()) ? "近90天出货:0" : "近90天出货:" + nearly90Out);
        // A null INV leaves the label without a number, unlike the sales labels, which fall back
        // to 0.
        holder.mTvStock.setText(list.get(position).getINV() == null ? "当前库存:" : "当前库存:" + list.get(position).getINV());

        // 被服用设置 某些字段 造成 不必要的麻烦 在设置数据不等的时候先设置为false  最后在设置为true
        ischange = false;
        // A typed value takes priority over NEWINV, which is used only when status is 1; otherwise
        // the field is blanked so a recycled row shows no stale text.
        if (list.get(position).getIschangestock()){
            //获取手动填写的值 并且显示
            holder.mEtStock.setText(list.get(position).getStock());
            holder.mEtStock.setTextColor(0xff000000);
        }else if (list.get(position).getStatus() == 1){
            //获取NEWINV的值 并且显示
            holder.mEtStock.setText(list.get(position).getNEWINV());
            holder.mEtStock.setTextColor(0xff000000);
        }else {
            // 没有值的时候显示为空
            holder.mEtStock.setText("");
            holder.mEtStock.setTextColor(0xff000000);
        }

        ischange = true;
        // The position is kept in the field's tag so the watcher writes to the row currently
        // bound, even when the same field is later rebound to another position.
        holder.mEtStock.setTag(position);
        holder.mEtStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Edits are stored only while ischange is true; the text becomes the bean's stock
                // and its changed flag is set, which makes later binds show it instead of NEWINV.
                if (ischange){

                    int Tag = (int) holder.mEtStock.getTag();
                    list.get(Tag).setStock(s.toString());
                    list.get(Tag).setIschangestock(true);
                    holder.mEtStock.setTextColor(0xff000000);
                    // The trimmed text decides the checkbox; changing the box fires its listener,
                    // which stores the state in the bean at the position captured when that
                    // listener was set.
                    String trim = holder.mEtStock.getText().toString().trim();
                    if (trim != null){
                        if (trim.length() > 0){
                            int s1;
                            try {
                                s1 = Integer.parseInt(trim);
                            } catch (NumberFormatException e) {
                                // Text that is not a whole number, such as 2.5, becomes -1, so it
                                // falls into the unchecked branch.
                                s1 = -1;
                            }
                            // Zero or more ticks the box; a negative number, text that is not a
                            // whole number or an empty field clears it.
                            if (s1 >= 0){
                                holder.mCheckbox.setChecked(true);
                            }else {
                                holder.mCheckbox.setChecked(false);
                            }
                        }else {
                            holder.mCheckbox.setChecked(false);
                        }
                    }
                }



            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must receive a list.
        return list.size();
    }


    /**
     * Holds the row views, which ButterKnife fills from the ids in the annotations when the holder
     * is built.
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
        @Bind(R.id.tv_near_sale)
        TextView mTvNearSale;
        @Bind(R.id.tv_threemonth_sale)
        TextView mTvThreemonthSale;
        @Bind(R.id.tv_threemonth_out)
        TextView mTvThreemonth;
        @Bind(R.id.tv_stock)
        TextView mTvStock;
        @Bind(R.id.et_stock)
        EditText mEtStock;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
