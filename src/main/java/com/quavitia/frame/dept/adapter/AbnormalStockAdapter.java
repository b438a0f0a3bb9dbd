/*
 * Shows a RecyclerView list of products with abnormal stock and lets the user enter a corrected
 * stock count for each row. Each AbnormalDetail row bean backs both display and edits: the
 * checkbox sets ischeck, and the stock field's watcher stores stock and ischangestock. The watcher
 * also checks the box when the text is a non-negative integer. Binding fills the stock field from
 * the user's edit first, then from NEWINV when status is 1, and otherwise leaves it empty. A
 * remark line shows CaoZuoJianYi when it is present.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.bean.AbnormalDetail;

import java.util.List;

/**
 * 异常库存
 */
public class AbnormalStockAdapter extends RecyclerView.Adapter<AbnormalStockAdapter.ViewHolder> {
    private Context context;
    private List<AbnormalDetail.DataBean.RowsBean> list;
    private ImageListen listen;
    /**
     * Cleared while onBindViewHolder sets the stock text. Every watcher added to a stock field
     * checks this flag, so binding does not mark rows as edited.
     */
    private boolean ischange = false;
    private boolean isLook;

    public AbnormalStockAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen listen, boolean isLook) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.isLook = isLook;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Removed before setChecked so the listener left from the holder's previous row does not
        // write this row's state into that row's bean.
        holder.mCheckbox.setOnCheckedChangeListener(null);

        if (isLook) {
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mEtStock.setVisibility(View.GONE);

        }else{
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mEtStock.setVisibility(View.VISIBLE);


        }
        if (list.get(position).getIscheck()) {

            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }

        // A null remark and an empty remark both produce the bare label, so no text from a
        // recycled row remains.
        if(list.get(position).getCaoZuoJianYi()!=null&&list.get(position).getCaoZuoJianYi().length() > 0){
            holder.tv_beizhu.setText("异常备注: "+list.get(position).getCaoZuoJianYi()+"");
        }else {
            holder.tv_beizhu.setText("异常备注: ");
        }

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

        Glide.with(context)
                .load(list.get(position).getThumbnailAddress())
                .dontAnimate()
                .into(holder.mImage);

        holder.mTvProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listen.ImageDetail(position);
            }
        });

        holder.mTvProductName.setText(String.valueOf(list.get(position).getNAME()));
        holder.mTvProductCode.setText(String.valueOf(list.get(position).getCODE()));
        holder.mTvPeihuo.setText("配货单位:" + list.get(position).getALCQTY()+"");
        // A null INV shows the label alone instead of the text "null" that concatenation would
        // produce.
        holder.mTvStock.setText(list.get(position).getINV() == null ? "当前库存:" : "当前库存:" + list.get(position).getINV()+"");
        ischange = false;
        if (list.get(position).getIschangestock()) {
            holder.mEtStock.setText(list.get(position).getStock());
            holder.mEtStock.setTextColor(0xFF000000);
        } else if (list.get(position).getStatus() == 1) {
            holder.mEtStock.setText(list.get(position).getNEWINV());
            holder.mEtStock.setTextColor(0xFF000000);
        } else {
            holder.mEtStock.setText("");
            holder.mEtStock.setTextColor(0xFF000000);
        }

        ischange = true;
        // Watchers read the row index from this tag at edit time. They therefore write to whatever
        // row the holder now shows, not the row from the bind that added them.
        holder.mEtStock.setTag(position);
        holder.mEtStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // "5" and "0" check the box. "-3" unchecks it, and so does text that fails to
                // parse and becomes -1, such as a lone "-", "2.5" or a number too large for int.
                // Blank text also unchecks it. In every case the raw text is stored as stock.
                if (ischange) {
                    int position = (int) holder.mEtStock.getTag();
                    list.get(position).setStock(editable.toString());
                    list.get(position).setIschangestock(true);
                    holder.mEtStock.setTextColor(0xFF000000);
                    String edtBaoHuo = holder.mEtStock.getText().toString().trim();
                    if (edtBaoHuo != null && edtBaoHuo.length() > 0) {
                        int baohuo;
                        try {
                            baohuo = Integer.parseInt(edtBaoHuo);
                        } catch (NumberFormatException e) {
                            // incomplete or non-numeric input, e.g. a lone "-"
                            baohuo = -1;
                        }
                        if (baohuo >= 0) {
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
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ImageListen {
        /**
         * Receives the adapter position when a row's product name is tapped.
         */
        void ImageDetail(int position);
    }

    /**
     * Holds one row's widgets; the constructor's ButterKnife.bind fills the annotated fields from
     * the view inflated in onCreateViewHolder.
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
        @Bind(R.id.tv_stock)
        TextView mTvStock;
        @Bind(R.id.et_stock)
        EditText mEtStock;
        @Bind(R.id.ll_beizhu)
        LinearLayout ll_beizhu;
        @Bind(R.id.tv_beizhu)
        TextView tv_beizhu;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
