/*
 * Shows a RecyclerView list of products with abnormal prices and lets the user enter a new retail
 * price for each row. Each AbnormalDetail row bean is both the display source and the edit store:
 * the checkbox writes ischeck, and the price field's TextWatcher writes price and ischangePrice.
 * Binding fills the price field from the user's own edit first, then from NEWRTLPRC when status is
 * 1, or from ADVRTLPRC in gray when status is 0. Tapping the product name reports the row index
 * through ImageListen.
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

/**
 * 异常价格
 */
public class AbnormalPriceAdapter extends RecyclerView.Adapter<AbnormalPriceAdapter.ViewHolder> {
    private Context context;
    private List<AbnormalDetail.DataBean.RowsBean> list;
    private ImageListen listen;
    /**
     * Shared by every holder's watcher. It is cleared while onBindViewHolder writes text into a
     * price field, so that setText from code is not recorded as a user edit.
     */
    private boolean ischange = false;
    /**
     * When true, every row hides the checkbox and the price field and shows only the product
     * details.
     */
    private boolean isLook;

    public AbnormalPriceAdapter(Context context, List<AbnormalDetail.DataBean.RowsBean> list, ImageListen listen, boolean isLook) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.isLook = isLook;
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
        @Bind(R.id.tv_wholesale_price)
        TextView mTvWholesalePrice;
        @Bind(R.id.tv_near_price)
        TextView mTvNearPrice;
        @Bind(R.id.tv_retail_price)
        TextView mTvRetailPrice;
        @Bind(R.id.et_price)
        EditText mEtPrice;
        /**
         * The watcher currently attached to mEtPrice, kept so the next bind of this recycled
         * holder can detach it before attaching a new one.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormal_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The recycled holder still carries the previous row's listener. Detaching it first stops
        // setChecked below from writing this row's check state into the old row's bean.
        holder.mCheckbox.setOnCheckedChangeListener(null);
        if (list.get(position).getIscheck()) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }

        if (isLook) {
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mEtPrice.setVisibility(View.GONE);
        } else {
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mEtPrice.setVisibility(View.VISIBLE);
        }


        // Writes into the bean at this bind's position. It also fires when the price watcher
        // checks or unchecks the box.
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
        holder.mTvWholesalePrice.setText("批发价:" + list.get(position).getWHSPRC()+"");
        holder.mTvRetailPrice.setText("本店零售价:" + list.get(position).getRTLPRC()+"");
        // A null surround price shows the bare label instead of the text "null" that concatenation
        // would produce.
        if (list.get(position).getSurroundSalePrice()!= null) {
            holder.mTvNearPrice.setText("周边售价:" + list.get(position).getSurroundSalePrice()+"");
        } else {
            holder.mTvNearPrice.setText("周边售价:");
        }
        // While this is false, the previous row's watcher, still attached until it is removed
        // below, ignores these setText calls, so the new row is not flagged as changed.
        ischange = false;
        if (list.get(position).getIschangePrice()) {
            holder.mEtPrice.setText(list.get(position).getPrice());
            holder.mEtPrice.setTextColor(0xFF000000);
        } else if (list.get(position).getStatus() == 1) {
            holder.mEtPrice.setText(list.get(position).getNEWRTLPRC());
            holder.mEtPrice.setTextColor(0xFF000000);
        } else if (list.get(position).getStatus() == 0) {
            holder.mEtPrice.setTextColor(0xFF888888);
            holder.mEtPrice.setText(list.get(position).getADVRTLPRC());
        }

        ischange = true;
        // The watcher reads the row index from this tag at edit time, so it writes to the row the
        // holder currently shows.
        holder.mEtPrice.setTag(position);
        if (holder.mWatcher != null) {
            holder.mEtPrice.removeTextChangedListener(holder.mWatcher);
        }
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing 12.5 stores price "12.5", sets ischangePrice, turns the text opaque black
                // and checks the box. Clearing the field to blank unchecks it, but the blank text
                // is still stored as the price.
                if (ischange) {
                    int position = (int) holder.mEtPrice.getTag();
                    list.get(position).setIschangePrice(true);
                    holder.mEtPrice.setTextColor(0xFF000000);
                    list.get(position).setPrice(editable.toString());
                    String edtBaoHuo = holder.mEtPrice.getText().toString().trim();
                    if (edtBaoHuo != null && edtBaoHuo.length() > 0) {
                        holder.mCheckbox.setChecked(true);
                    } else {
                        holder.mCheckbox.setChecked(false);
                    }
                }
            }
        };
        holder.mEtPrice.addTextChangedListener(holder.mWatcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ImageListen {
        void ImageDetail(int position);
    }
}
