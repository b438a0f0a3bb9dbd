/*
 * Lists stores as RecyclerView rows showing id, name and address, each with a sign button.
 * onBindViewHolder fills the texts from the list entry and forwards a sign click to SignListen
 * with the row's current adapter position. With the two-argument constructor no listener is set,
 * so the sign buttons do nothing.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.ShopVisit_StoreList;
import com.quavitia.frame.dept.widget.VisitDialog;

import java.util.List;

public class ShopDuiTouListAdapter extends RecyclerView.Adapter<ShopDuiTouListAdapter.ViewHolder> {

    private MainActivity context;
    private List<ShopVisit_StoreList.DataBean.RowsBean> list;
    private SignListen listen;
    private VisitDialog dialog;
    private String shopCode;
    private String userId;

    public ShopDuiTouListAdapter(MainActivity context, List<ShopVisit_StoreList.DataBean.RowsBean> list) {
        this.context=context;
        this.list=list;
    }

    public ShopDuiTouListAdapter(MainActivity context, List<ShopVisit_StoreList.DataBean.RowsBean> list,String shopCode,String userId,SignListen listen) {
        this.context=context;
        this.list=list;
        this.listen=listen;
        this.shopCode=shopCode;
        this.userId=userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_duitou,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The name line joins the store id and name with a space; id 12 and name X give "12 X".
        holder.mShopName.setText(list.get(position).getStoreId()+" "+list.get(position).getStoreName());
        holder.mShopAddress.setText("地址: "+list.get(position).getStoreAddress());
        // The position is read from the holder when clicked, not captured at bind time, so inserts
        // or removals after binding still report the row's current index.
        holder.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listen!=null) {
                    listen.sign(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no extra footer row.
        return list.size();
    }

    static  class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shopName)
        TextView mShopName;
        @Bind(R.id.shopAddress)
        TextView mShopAddress;
        @Bind(R.id.btn_sign)
        Button btnSign;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to handle a sign request; the int is the adapter position of the
     * clicked row.
     */
    public interface SignListen{
        void sign(int id);
    }
}
