/*
 * Supplies the rows of a list of package offers, each a PackageBaohuoReleaseBean.ResultBean.
 * getView reuses a ViewHolder kept in the row's tag, fills in the package details, loads the
 * picture with Picasso and shows the quantity already in the cart. When mIsSubmitGoods is true,
 * initListener wires the + and − controls. These edit the quantity field and call
 * sendPackageCount, which posts a JSON body to COUNTPACKAGECOUNTBASE and writes three totals back
 * into the same holder. The report button passes the row's bean and the typed quantity to the
 * BaoHuoFragmentOnClickListener given to setOnClickListener. Tapping the picture runs showImage,
 * which downloads the bitmap, writes it as a PNG into the cache directory and opens a preview.
 */
package com.quavitia.frame.dept.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.BaoHuoFragmentOnClickListener;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.PackageDailyBaoHuoDetailActivity;
import com.quavitia.frame.dept.bean.CombinateRefreshBean;
import com.quavitia.frame.dept.bean.PackageBaohuoReleaseBean;
import com.quavitia.frame.dept.bean.PackageBaohuoReturnBean;
import com.quavitia.frame.dept.bean.PackageCountBaseBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.ToastBaoHuoUtil;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.FocusTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐超低价报货适配器
 */
public class BaoHuoZuHeChaoDiJiaAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, show toasts and dialogs, start the detail and preview screens, and
     * find the cache directory.
     */
    private Activity mActivity;
    /**
     * Stays null until setData is called. getCount and getView read it directly.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mData;
    /**
     * Appended after "APP_" to form the userID field of the SendBaoHuo request body.
     */
    private String mPhone;
    /**
     * Fixed for the life of the adapter, so every row is drawn either with the quantity controls
     * or without them.
     */
    private boolean mIsSubmitGoods;
    /**
     * Sent as shopCode in both request bodies built below.
     */
    private String mStoreCode;
    /**
     * A new dialog is created on each picture tap, and this field then points at the latest one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the load callback
     * strongly until the bitmap arrives.
     */
    private Target mTarget;

    /**
     * Service name passed to retrofitUtil.getHttpBean when asking for the totals of a given
     * package quantity.
     */
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    /**
     * Service name used by SendBaoHuo to add a package quantity to the cart.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    /**
     * Null until setOnClickListener is called. While it is null, the report button does nothing
     * even for a valid quantity.
     */
    private BaoHuoFragmentOnClickListener mOnClickListener;

    /**
     * 套餐超低价报货适配器
     *
     * @param activity       mActivity
     * @param isSubmitGoods  是否为提交报货页面
     */
    public BaoHuoZuHeChaoDiJiaAdapter(MainActivity activity, boolean isSubmitGoods, String storeCode, String companyCode) {
        // mData is not set here, so the list shows zero rows until setData is called.
        mActivity = activity;
        mIsSubmitGoods = isSubmitGoods;
        mStoreCode = storeCode;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position before data
        // exists.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows from mData directly. Nothing in this adapter goes through getItem or
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(List<PackageBaohuoReleaseBean.ResultBean> data) {
        // Only the reference is stored, not a copy. The caller must call notifyDataSetChanged for
        // the list to redraw with the new rows.
        mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The first use of a row inflates the layout and binds its views once. Recycled rows get
        // their holder back from the tag, so the id lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_baohuo_zu_he_chao_di_jia, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // mData is non-null here, because getCount returned a positive size for this position.
        final PackageBaohuoReleaseBean.ResultBean resultBean = mData.get(position);

        // Recycled rows may have been drawn in either mode, so visibility is set explicitly in
        // both branches. Click listeners are replaced on each bind so they refer to this
        // position's bean.
        if (mIsSubmitGoods) {
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mItemPackageBaohuoBtnReport.setVisibility(View.VISIBLE);
            initListener(viewHolder, position, resultBean);
        } else {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
            viewHolder.mItemPackageBaohuoBtnReport.setVisibility(View.GONE);

        }

        // String.valueOf turns the numeric and date fields into display text.
        viewHolder.mItemPackageBaohuoTvGoodsname.setText(String.valueOf(resultBean.getPackageName()));
        viewHolder.mItemPackageBaohuoTvGoodsnumber.setText(String.valueOf(resultBean.getProdCount()));
        viewHolder.mItemPackageBaohuoTvGoodsprice.setText(String.valueOf(resultBean.getPackageAmount()));
        viewHolder.mItemPackageBaohuoTvGoodsstock.setText(String.valueOf(resultBean.getSurplusStock()));
        viewHolder.mItemPackageBaohuoTvGoodsOvertiem.setText(String.valueOf(resultBean.getEndDate()));
        viewHolder.mItemPackageBaohuoTvGoodsArrivetime.setText(String.valueOf(resultBean.getArrivalDate()));
        viewHolder.mItemPackageBaohuoTvGoodsMessage.setText(String.valueOf(resultBean.getPackageRemark()));

        // The three totals are reset to 0 on every bind, because a recycled view could still show
        // another package's totals. Only a successful sendPackageCount reply fills them in.
        viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
        viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
        viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));

        // Picasso ties the request to this ImageView, so rebinding a recycled row starts the load
        // for the new URL into the same view.
        Picasso.with(mActivity).load(resultBean.getImageUrl()).into(viewHolder.mItemPackageBaohuoImageGoods);

        int baoHuoNum = resultBean.getCartNumber();
        // With a cart count of 0 the badge is made INVISIBLE, not GONE, so the row keeps its
        // layout. Its old text stays but is hidden.
        if (baoHuoNum == 0) {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.VISIBLE);
            viewHolder.mItemPackageBaohuoTvGoodsHaveReport.setText(String.valueOf(baoHuoNum));
        }

        // The typed quantity is cleared on every bind, so a value entered in a row that scrolls
        // off and back is lost.
        viewHolder.mItemPackageBaohuoEdittext.setText("");

        // This runs in both modes, so the picture can be enlarged even when the quantity controls
        // are hidden.
        viewHolder.mItemPackageBaohuoImageGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = resultBean.getImageUrl();
                // An image URL that is null or empty gives no dialog and no load.
                if (thumbnailAddress == null || thumbnailAddress.isEmpty()) {
                    return;
                }
                showImage(thumbnailAddress);
            }
        });
        return convertView;
    }

    /**
     * 设置监听
     *
     * @param viewHolder viewHolder
     * @param position   position
     */
    private void initListener(final ViewHolder viewHolder, final int position, final PackageBaohuoReleaseBean.ResultBean result) {
        // Plus: reads the field, adds one, writes the new value back and requests fresh totals for
        // it.
        viewHolder.mItemPackageBaohuoJia.setOnClickListener(new View.OnClickListener() {//加
            @Override
            public void onClick(View v) {
                // Packages with a required count of 0 cannot be stepped here. The user gets a
                // toast pointing them to the detail page.
                if (result.getRequiredCount() != 0) {
                    String szBaoHuoNum = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    // An empty field counts as 0, so the first + gives 1.
                    if ("".equals(szBaoHuoNum)) {
                        szBaoHuoNum = "0";
                    }
                    int baoHuoNum;
                    try {
                        baoHuoNum = Integer.parseInt(szBaoHuoNum);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mActivity, "报货数量有误");
                        return;
                    }
                    // With pickingUnits equal to 1, the division and multiplication leave the
                    // value unchanged. For example, a field of "4" gives 4/1 = 4, so the field
                    // shows "5" and "5" is sent.
                    int pickingUnits = 1;
                    baoHuoNum = baoHuoNum / pickingUnits;
                    viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf((baoHuoNum + 1) * pickingUnits));
                    // The new value is 0 only if the field held -1. In that case the totals are
                    // reset locally and no request is made.
                    if ((baoHuoNum + 1) * pickingUnits != 0) {
                        //获取数据并展示
                        sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf((baoHuoNum + 1) * pickingUnits));
                    } else {
                        viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                    }
                } else {
                    Toast.makeText(mActivity, "该套餐没有必选商品,请到详情页面进行报货", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Minus: mirrors plus, but never writes a value below 0.
        viewHolder.mItemPackageBaohuoJian.setOnClickListener(new View.OnClickListener() {//减
            @Override
            public void onClick(View v) {
                if (result.getRequiredCount() != 0) {
                    String szBaoHuoNum = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(szBaoHuoNum)) {
                        szBaoHuoNum = "0";
                    }
                    int baoHuoNum;
                    try {
                        baoHuoNum = Integer.parseInt(szBaoHuoNum);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mActivity, "报货数量有误");
                        return;
                    }
                    int pickingUnits = 1;
                    // A field of 0 or a negative value is set to "0", and no request is sent. The
                    // totals are left as they were.
                    if (baoHuoNum < pickingUnits) {
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(0));
                    } else {
                        baoHuoNum = baoHuoNum / pickingUnits;
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf((baoHuoNum - 1) * pickingUnits));
                        // Stepping down from 1 gives 0, so the totals are zeroed locally. From
                        // "3", the field becomes "2" and "2" is sent.
                        if ((baoHuoNum - 1) * pickingUnits != 0) {
                            //获取数据并展示
                            sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf((baoHuoNum - 1) * pickingUnits));
                        } else {
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                        }
                    }
                } else {
                    Toast.makeText(mActivity, "该套餐没有必选商品,请到详情页面进行报货", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Report: an empty field does nothing at all. A field that parses to 0 only shows a toast.
        viewHolder.mItemPackageBaohuoBtnReport.setOnClickListener(new View.OnClickListener() {//报货
            @Override
            public void onClick(View v) {
                String szBaoHuoNum = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                if (!"".equals(szBaoHuoNum)) {
                    int baoHuoNum;
                    try {
                        baoHuoNum = Integer.parseInt(szBaoHuoNum);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mActivity, "报货数量有误");
                        return;
                    }
                    if (baoHuoNum == 0) {
                        ToastUtil.showToast(mActivity, "报货数量不能为0");
                    } else {
                        if (mOnClickListener != null) {
                            // The raw text is passed, not the parsed number, so a field of "05"
                            // reaches the listener as "05".
                            mOnClickListener.sendBaoHuo(result, szBaoHuoNum);
                        }
                    }
                }
            }
        });
        viewHolder.mItemPackageBaohuoEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every change, including the setText calls from + and −, the cursor is
                // moved to the end of the text.
                viewHolder.mItemPackageBaohuoEdittext.setSelection(s.length());
            }
        });
        viewHolder.mItemIIPackage.setOnClickListener(new View.OnClickListener() {//详情
            @Override
            public void onClick(View view) {
                // Opens the detail screen with this row's package fields. PackageUnit is always 1,
                // and the amount is passed as a String while the other fields keep their own
                // types.
                Intent intent = new Intent(mActivity, PackageDailyBaoHuoDetailActivity.class);
                intent.putExtra("PackageNo", result.getPackageNo());
                intent.putExtra("PackageName", result.getPackageName());
                intent.putExtra("Goodsnumber", result.getProdCount());
                intent.putExtra("GoodsArrivaltime", result.getArrivalDate());
                intent.putExtra("GoodsReportOvertiem", result.getEndDate());
                intent.putExtra("GoodsStock", result.getSurplusStock());
                intent.putExtra("GoodsMessage", result.getPackageRemark());
                intent.putExtra("GoodsBaoHuoNumber", result.getCartNumber());
                intent.putExtra("GoodsAmount", String.valueOf(result.getPackageAmount()));
                intent.putExtra("PackageUnit", 1);
                intent.putExtra("QiHao", result.getQiHao());
                mActivity.startActivity(intent);

            }
        });
    }

    /**
     * 回掉
     *
     * @param onClickListener 回掉
     */
    public void setOnClickListener(BaoHuoFragmentOnClickListener onClickListener) {
        // May be called at any time. Rows read the field when the report button is clicked, not
        // when they are bound.
        mOnClickListener = onClickListener;
    }

    /**
     * Its fields are filled by the generated $$ViewBinder during construction and stay attached to
     * one row view for as long as that view is recycled.
     */
    static class ViewHolder {

        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.item_package_baohuo_image_goods)
        ImageView mItemPackageBaohuoImageGoods;
        @Bind(R.id.item_package_baohuo_tv_goodsname)
        TextView mItemPackageBaohuoTvGoodsname;
        @Bind(R.id.item_package_baohuo_tv_goodsnumber)
        TextView mItemPackageBaohuoTvGoodsnumber;
        @Bind(R.id.item_package_baohuo_tv_goodssum_number)
        TextView mItemPackageBaohuoTvGoodssumNumber;
        @Bind(R.id.item_package_baohuo_tv_goodsprice)
        TextView mItemPackageBaohuoTvGoodsprice;
        @Bind(R.id.item_package_baohuo_tv_goodsration)
        TextView mItemPackageBaohuoTvGoodsration;
        @Bind(R.id.item_package_baohuo_tv_goodspreferential_price)
        TextView mItemPackageBaohuoTvGoodspreferentialPrice;
        @Bind(R.id.item_package_baohuo_tv_goodsstock)
        TextView mItemPackageBaohuoTvGoodsstock;
        @Bind(R.id.item_package_baohuo_tv_goods_overtiem)
        TextView mItemPackageBaohuoTvGoodsOvertiem;
        @Bind(R.id.item_package_baohuo_tv_goods_arrivetime)
        TextView mItemPackageBaohuoTvGoodsArrivetime;
        @Bind(R.id.item_package_baohuo_tv_goods_message)
        FocusTextView mItemPackageBaohuoTvGoodsMessage;
        @Bind(R.id.item_package_baohuo_tv_goods_have_report)
        TextView mItemPackageBaohuoTvGoodsHaveReport;
        @Bind(R.id.item_package_baohuo_ll_report)
        LinearLayout mItemPackageBaohuoLlReport;
        @Bind(R.id.item_package_baohuo_jian)
        TextView mItemPackageBaohuoJian;
        @Bind(R.id.item_package_baohuo_edittext)
        EditText mItemPackageBaohuoEdittext;
        @Bind(R.id.item_package_baohuo_jia)
        TextView mItemPackageBaohuoJia;
        @Bind(R.id.item_package_baohuo_btn_report)
        Button mItemPackageBaohuoBtnReport;
        @Bind(R.id.item_ll_package_baohuo)
        LinearLayout mItemIIPackage;

        ViewHolder(View view) {
            // Runs the generated bind, so every field is non-null before getView uses the holder.
            ButterKnife.bind(this, view);
        }
    }

    //用于查看大图
    private void showImage(String thumbnailAddress) {
        // The dialog is shown before the load starts and is dismissed by one of the Target
        // callbacks.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        // The Target is stored in mTarget before into() is called, so the weak reference Picasso
        // keeps still has a live object behind it.
        mTarget = new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the file run on a separate thread instead of the Picasso
                // callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A timestamp-based name gives a new cache file on each open, so
                            // repeated opens leave several files behind.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png"; //把当前时间戳作为文件名
                            File dcimFile;
                            dcimFile = new File(mActivity.getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile); //get outputstream of the file
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream); //save bitmap to file with compression
                            ostream.close(); //close the output stream
                            ArrayList<Image> images = new ArrayList<Image>(); //预览用的图片列表
                            images.add(new Image(dcimFile.getPath(), 0));
                            // A list holding the single saved image is passed as both image
                            // arguments.
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            // The strong reference is dropped only after the preview has started.
                            // If an exception occurs, mTarget keeps the old callback.
                            mTarget = null;
                        } catch (Exception e) {
                            Log.d("lcxsaoma", "run: " + e.toString());
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        // The dialog is dismissed on success and on failure alike.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On a failed download, no file is written. The dialog is closed and a failure
                // toast is shown.
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(mActivity).load(thumbnailAddress).into(mTarget);
    }


    //报货
    private void SendBaoHuo(final ViewHolder viewHolder, String Qihao, String packageNo, final String BaoHuoNum, final String packageName) {

        // On a code of "0", the reply shows a success toast that lists the package name and
        // quantity, posts CombinateRefreshBean(200) so EventBus subscribers can refresh, and
        // clears the row totals. Any other code shows the server message and also clears the
        // totals.
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {

            @Override
            public void onNext(PackageBaohuoReturnBean bean) {
                // A null reply is turned into an APIException with a timeout message. What happens
                // to that exception is left to ProgressSubscriber.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    PackageBaohuoReturnBean result = bean;
                    if (result == null) {
                        Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                        Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        throw new APIException(result.getCode(), result.getMsg());
                    } else {
                        String code = bean.getCode();
                        if ("0".equals(code)) {
                            //显示报货结果
                            String[] arr = {"报货成功!", packageName, "数量: " + BaoHuoNum, "", "", "", ""};
                            ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
                            EventBus.getDefault().post(new CombinateRefreshBean(200));
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                        } else {
                            Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };

        // The JSON is built by string concatenation. number is inserted without quotes, so
        // BaoHuoNum must be numeric text. For example, store S, QiHao Q, package P and quantity 3
        // give
        // {"shopCode":"S","QiHao":"Q","packageNo":"P","number":3,"productIdList":"","userID":"APP_…","isFastBook":1}.
        String TbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"QiHao\":\"" + Qihao + "\"" + ",\"packageNo\":\"" +
                packageNo + "\",\"number\":" + BaoHuoNum + ",\"productIdList\":\"\",\"userID\":\"APP_" + mPhone + "\",\"isFastBook\":1}";

        // The third argument is true here, whereas the totals request in sendPackageCount passes
        // false.
        ProgressSubscriber<PackageBaohuoReturnBean> progressSubscriber = new ProgressSubscriber<>
                (subscriberOnNextListener, mActivity, true);

        BaseActivity.retrofitUtil.getHttpBean(progressSubscriber, INTERFACE_MODIFICATION, TbBiz,
                PackageBaohuoReturnBean.class);
    }

    //发送包含总共多少件套餐
    private void sendPackageCount(final ViewHolder viewHolder, String packageNo, String number) {
        // The reply fills the three row totals from the server values. A null result shows the
        // message and throws, and a non-zero code shows the code and message.
        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    PackageCountBaseBean.ResultBean result = bean.getResult();
                    if (result == null) {
                        Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        throw new APIException(bean.getCode(), bean.getMsg());
                    } else {
                        String code = bean.getCode();
                        if ("0".equals(code)) {
                            // The three totals are filled from the reply in this order: PeiHuoJinE
                            // into the ration view, PackageNumberSum into the sum view and
                            // OfferAmount into the preferential price view.
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(result.getPeiHuoJinE()));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(result.getPackageNumberSum()));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(result.getOfferAmount()));

                        } else {
                            ToastUtil.showToast(mActivity, bean.getCode() + ",  " + bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };

        // number is run through Integer.parseInt. Both callers pass String.valueOf of an int, so
        // the parse succeeds. For package P, store S and "2", the body is
        // {"packageNo":"P","shopCode":"S","packageProdId":"","cartNum":2,"isFastBook":1}.
        String TbBiz = "{\"packageNo\":\"" + packageNo + "\",\"shopCode\":\"" + mStoreCode + "\"" + ",\"packageProdId\":\"\"," +
                "\"cartNum\":" + Integer.parseInt(number) + ",\"isFastBook\":1}";

        ProgressSubscriber<PackageCountBaseBean> progressSubscriber = new ProgressSubscriber<PackageCountBaseBean>
                (subscriberOnNextListener, mActivity, false);

        // The reply is parsed as PackageCountBaseBean, and the onNext above runs with the holder
        // captured when the request was made.
        BaseActivity.retrofitUtil.getHttpBean(progressSubscriber, COUNTPACKAGECOUNTBASE, TbBiz, PackageCountBaseBean.class);
    }

}
