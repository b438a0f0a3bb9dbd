/*
 * Shows product search rows in an AdapterView. Each row has product details, a thumbnail and a
 * quantity field that steps in multiples of the row's picking units. The owning
 * BaoHuoSeekResultActivity supplies rows through setData. When a row's button is pressed with a
 * valid quantity, it receives the row and the quantity through OnClickListener.sendBaoHuo. getView
 * reuses row views through ViewHolder and then calls initListener to attach the click and text
 * handlers for the current row. Tapping the thumbnail area downloads the image with Picasso,
 * writes it to the cache directory and opens ImagePreviewActivity; mProgressDialog and mTarget
 * carry that state from the tap to the Picasso callbacks.
 */
package com.quavitia.frame.dept.adapter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaoHuoSeekResultActivity;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.bean.AddVipShoppingCart;
import com.quavitia.frame.dept.bean.BaoHuoSeekResultBean;
import com.quavitia.frame.dept.bean.SearchLengXianProductBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.FrozenBreadGoodsDetailDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BaoHuoSeekResultAdapter extends BaseAdapter {
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.SendBaoHuo";
    private final BaoHuoSeekResultActivity mActivity;
    /**
     * Held by reference, not copied; getCount reports 0 while it is null, so no row is built
     * before setData.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;
    /**
     * Null until setOnClickListener is called; until then the send button validates the quantity
     * but does nothing with it.
     */
    private OnClickListener mOnClickListener;
    private String mStoreCode;//商店编号
    private String mUserId;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field so the pending load survives until onBitmapLoaded clears it.
     */
    private Target mTarget;


    public BaoHuoSeekResultAdapter(BaoHuoSeekResultActivity activity, String storeCode,String userId) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = userId;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Rows are recycled: a new row is inflated and its ViewHolder stored as the view's tag, and a
     * recycled row gets its holder back from that tag. All per-product state is then rewritten so
     * nothing shows through from the product the row held before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final SearchLengXianProductBean.DataBeanX.RowsBean result;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_seek_result, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        result = mData.get(position);

        //有取值 就更新
        if (result.getBaoHuoNum() != null && result.getBaoHuoNum() != 0) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvBaoHuoNum.setText(String.valueOf(result.getBaoHuoNum()));
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        }

//是否为经营宝回显
        if (result.getIsoperate() == 1) {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        }
        viewHolder.mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        viewHolder.mTvInventory.setText( "" +result.getInventory() );
        viewHolder.mTvSingleStoreSales.setText(String.valueOf(result.getSingleStoreSales()));
        // A null monthly sales value shows as empty text, not as the word "null".
        viewHolder.mTvMonthlySales.setText(result.getMonthlySales() == null ? "" : result.getMonthlySales());

        Picasso.with(mActivity).load(result.getThumbnailAddress()).into(viewHolder.mIv);
        // Clears the quantity typed into a recycled row so it is not carried onto another product.
        viewHolder.mValue.setText("");
        // Listeners are reattached on every bind so they capture this row's result and this
        // holder.
        initListener(viewHolder, position, result);
        return convertView;
    }

    /**
     * 初始化监听器
     *
     * @param viewHolder
     * @param position
     * @param result
     */
    private void initListener(final ViewHolder viewHolder, int position, final SearchLengXianProductBean.DataBeanX.RowsBean result) {
        // Steps the quantity up to the next multiple of pickingUnits. An empty field counts as 0,
        // so with 12 units an empty field becomes 12. A value already on a multiple moves a full
        // step: 24 becomes 36.
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                val = "".equals(val) ? "0" : val;
                int value;
                try {
                    // Text that is not a whole number (for example, too many digits for int) shows
                    // an error toast and leaves the field unchanged.
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                int pickingUnits = result.getPickingUnits();//配货数量
                value = value / pickingUnits;//(加号前面)除以配货数量得到一个商数，再加1再乘以配货数量 比如配货数量是12，value 是23 最后出来是24
                viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
            }
        });

        // Steps the quantity down. Any value below pickingUnits, including an empty field, becomes
        // 0. Otherwise the value is floored to a multiple and then one step is taken off, so with
        // 12 units, 24 becomes 12.
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                val = "".equals(val) ? "0" : val;
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    return;
                }
                int pickingUnits = result.getPickingUnits();
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;//(减号前面)除以配货数量得到一个商数，再减1再乘以配货数量 比如配货数量是12，value 是44 最后出来是24
                    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });

        // Sends nothing when the field is empty. A zero quantity is refused, and so is a quantity
        // that is not a multiple of pickingUnits: with 12 units, 36 is passed on as "36" and 30 is
        // refused.
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = viewHolder.mValue.getText().toString();
                    if (!"".equals(value)) {
                        int parseInt = Integer.parseInt(value);
                        if (parseInt == 0) {
                            ToastUtil.showToast(mActivity, "报货数量不能为0");
                        } else if (parseInt % result.getPickingUnits() == 0) {
                            if (mOnClickListener != null) {
                                mOnClickListener.sendBaoHuo(result, String.valueOf(parseInt));
                            }
                        } else {
                            ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity, "报货数量有误");
                    e.printStackTrace();
                }

            }
        });


        viewHolder.mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrozenBreadGoodsDetailDialog frozenBreadGoodsDetailDialog = new FrozenBreadGoodsDetailDialog(mActivity);
                frozenBreadGoodsDetailDialog.show();
                // setData is called after show(), so the dialog is already displayed when it
                // receives the product.
                frozenBreadGoodsDetailDialog.setData(result);
            }
        });


        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after each change, including the setText calls made
                // by the step handlers.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        // Opens a preview only when the row has a non-empty thumbnail address; otherwise the tap
        // is ignored.
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });
    }

    /**
     * Shows a progress dialog, then loads url into mTarget. The dialog is dismissed in both
     * outcomes: after the file is written or its writing throws, and in onBitmapFailed.
     */
    private void showImage(String url) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        // 由于Picasso内部使用弱引用，所以要使用一个成员变量保存该引用，防止下来被回收
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Compressing and writing the PNG runs on a new thread, not the thread Picasso
                // delivers the bitmap on.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The name comes from the current time in milliseconds, so each
                            // preview writes a new file in the cache directory.
                            String imageName = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);

                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0L));
                            // Starts the preview with one image; the same single-item list is
                            // passed as both image lists.
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            // Releases the target only after a successful write; on an exception
                            // the field keeps the last target.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Replaces any earlier target, so a second tap before the first load finishes leaves only
        // the newer one stored.
        Picasso.with(mActivity).load(url).into(mTarget);
    }

    /**
     * Only swaps the list reference; the visible list changes once the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<SearchLengXianProductBean.DataBeanX.RowsBean> result) {
        mData = result;
    }

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * Implemented by the owner to act on a quantity that has passed the zero and multiple checks
     * in the send button handler; value is the parsed integer as a string.
     */
    public interface OnClickListener {
        void sendBaoHuo(SearchLengXianProductBean.DataBeanX.RowsBean sendModBaoHuoRecord, String value);
    }

    /**
     * 积分预约报货
     *
     * @param res   bean
     * @param value 数量
     */
    private void SendIntegralBaoHuo(final BaoHuoSeekResultBean.ResultBaohuoBean res, final String value) {
        // Reads the reply by code: "0" shows the custom success toast with the product name and
        // quantity. Any other code shows the message, and a message containing the supply-shortage
        // phrase gets a fixed shorter text instead.
        SubscriberOnNextListener<AddVipShoppingCart> subscriberOnNextListener = new SubscriberOnNextListener<AddVipShoppingCart>() {
            @Override
            public void onNext(AddVipShoppingCart bean) {
                // A null reply is turned into an APIException carrying a timeout message instead
                // of being treated as success or failure.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                String code = bean.getCode();
                if ("0".equals(code)) {
                    //报货成功
                    String[] arr = {"积分报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);

                } else {
                    String msg = bean.getMsg();
                    //不能报货 加入失败
                    if (msg.contains("此商品因厂家货源不足")) {
                        ToastUtil.showToast(mActivity, "抱歉，货源不足，积分报货失败");
                    } else {
                        ToastUtil.showToast(mActivity, code + ",  " + msg);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };

        // The request body is built by string concatenation with unquoted keys. number is inserted
        // without quotes, while the shop code, product code, user ID and IP are quoted; none of
        // the values is escaped.
        String tbBiz = "{shopCode:\"" + mStoreCode + "\",productCode:\"" + res.getProductCode()
                + "\",baoHuoModule:\"经营宝\",number:" + value + ",userID:\"" + mUserId + "\",userIP:\""
                + SystemUtils.getIPAddress(mActivity) + "\"}";

        Log.d("modBaoHuoRecord", "SendIntegralBaoHuo: " + tbBiz);

        // The request goes to the AddVipShoppingCart service through the shared retrofitUtil, and
        // ProgressSubscriber passes the result to the listener above.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, mActivity, true), "ShopApp.Service.AddVipShoppingCart", tbBiz, AddVipShoppingCart.class);
    }

    /**
     * 填充
     */
    static class ViewHolder {
        /**
         * Each field is filled from the row layout by the ID in its annotation; the fields stay
         * package-private so the binder can assign them directly.
         */
        @Bind(R.id.iv_item_baohuo_seek_result)
        ImageView mIv;
        @Bind(R.id.tv_ProductName_item_baohuo_seek_result)
        TextView mTvProductName;
        @Bind(R.id.tv_PickingUnits_item_baohuo_seek_result)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_shopSalePrice_item_baohuo_seek_result)
        TextView mTvShopSalePrice;
        @Bind(R.id.tv_Inventory_item_baohuo_seek_result)
        TextView mTvInventory;
        @Bind(R.id.tv_BaoHuoNum_item_baohuo_seek_result)
        TextView mTvBaoHuoNum;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.ll_baohuo_seek_result)
        LinearLayout mLlBaoHuoSeekResult;
        @Bind(R.id.tv_SingleStoreSales_item_baohuo_seek_result)
        TextView mTvSingleStoreSales;
        @Bind(R.id.tv_MonthlySales_item_baohuo_seek_result)
        TextView mTvMonthlySales;
        @Bind(R.id.iv_isoperate_item_baohuo_seek_result)
        ImageView mIvIsoperate;
        @Bind(R.id.jian_item_baohuo_seek_result)
        TextView mJian;
        /**
         * The quantity field read by the send button and rewritten by the two step controls.
         */
        @Bind(R.id.value_item_baohuo_seek_result)
        EditText mValue;
        @Bind(R.id.jia_item_baohuo_seek_result)
        TextView mJia;
        @Bind(R.id.btn_item_baohuo_seek_result)
        Button mBtn;

        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.LinearLayout_integral)
        LinearLayout mLinearLayoutIntegral;
        @Bind(R.id.btn_item_integral_baohuo_seek_result)
        Button mIntegralBtn;

        @Bind(R.id.btn_detail)
        Button mBtnDetail;


        /**
         * Binding happens once, when the row is inflated; recycled rows reuse these references
         * without another lookup.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);


        }
    }
}
