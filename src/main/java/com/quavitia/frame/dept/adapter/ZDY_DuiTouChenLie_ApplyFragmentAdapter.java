/*
 * Shows one card per sign-up entry in a RecyclerView and passes the card's button taps back to the
 * hosting screen. setData swaps in the list and redraws everything. onBindViewHolder reads one
 * entry, fills the texts, chooses which of the four buttons and the count row are visible, and
 * attaches click handlers that report adapter positions through OnItemClickListener. Tapping the
 * picture asks the listener to show its dialog; downloadImage then fetches the file on a new
 * thread, opens a one-image preview and dismisses the ProgressDialog passed at construction.
 */
package com.quavitia.frame.dept.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDuiTouSign;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZDY_DuiTouChenLie_ApplyFragmentAdapter extends RecyclerView.Adapter<ZDY_DuiTouChenLie_ApplyFragmentAdapter.ViewHolder> {

    /**
     * Used as the context for inflating, image loading, toasts and starting the preview.
     */
    private final MainActivity mActivity;

    /**
     * Held by reference and null until setData runs; getItemCount reports 0 while it is null.
     */
    private List<GetDuiTouSign.ResultBean> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * This adapter never shows the dialog; it only dismisses it, when non-null, after a download
     * ends.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Shared across taps: downloadImage empties it on the calling thread, then adds at most one
     * file.
     */
    private ArrayList<Image> images = new ArrayList<Image>();

    /**
     * When true, the apply button stays hidden for entries without sign-ups; the remind buttons
     * are unaffected.
     */
    private boolean mIsLook = false;

    public ZDY_DuiTouChenLie_ApplyFragmentAdapter(MainActivity activity, ProgressDialog progressDialog,
                                                  boolean isLook) {
        mActivity = activity;
        mProgressDialog = progressDialog;
        mIsLook = isLook;
    }

    @Override
    public ZDY_DuiTouChenLie_ApplyFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_zdy_dui_tou_chen_lie_apply,
                parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<GetDuiTouSign.ResultBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The apply handler below tests this captured entry, the one current when the row was
        // bound.
        final GetDuiTouSign.ResultBean resultBean = mData.get(position);

        Picasso.with(mActivity).load(resultBean.getPic()).into(viewHolder.mImageView);
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder can be rebound to another row, so the click reads the entry at the
                // holder's current adapter position rather than the one captured at bind.
                GetDuiTouSign.ResultBean resultBean1 = mData.get(viewHolder.getAdapterPosition());
                String url = resultBean1.getPic();
                if (url != null && !"".equals(url)) {
                    if (onItemClickListener != null) {
                        onItemClickListener.showDialog();
                    }
                    // The download runs even when no listener is set; only the dialog call is
                    // optional.
                    downloadImage(url);
                } else {
                    ToastUtil.showToast(mActivity, "图片打开失败");
                }
            }
        });

        String sumBM = resultBean.getSumBM();
        // A count such as "3" marks the entry as signed up: the count row and the applied button
        // show, and the apply button and both remind buttons are hidden. Null, empty and "0" all
        // take the other branch.
        if (sumBM != null && !"".equals(sumBM) && !"0".equals(sumBM)) {
            viewHolder.mTvSumBM.setText(sumBM);
            viewHolder.mLlBH.setVisibility(View.VISIBLE);
            viewHolder.mBtnApply.setVisibility(View.GONE);
            viewHolder.mBtnRemind.setVisibility(View.GONE);
            viewHolder.mBtnReminded.setVisibility(View.GONE);

            viewHolder.mBtnApplied.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the count row's space in the layout.
            viewHolder.mLlBH.setVisibility(View.INVISIBLE);
            viewHolder.mBtnApplied.setVisibility(View.GONE);
            if (mIsLook) {
                viewHolder.mBtnApply.setVisibility(View.GONE);
            } else {
                viewHolder.mBtnApply.setVisibility(View.VISIBLE);
            }
            // Exactly one remind button is visible: the reminded one when the status equals the
            // fixed text, the remind one otherwise, including a null status.
            if ("提醒报名".equals(resultBean.getMessageStatus())) {
                viewHolder.mBtnRemind.setVisibility(View.GONE);
                viewHolder.mBtnReminded.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mBtnRemind.setVisibility(View.VISIBLE);
                viewHolder.mBtnReminded.setVisibility(View.GONE);
            }
        }

        String recommend = resultBean.getRecommend();
        // Only the empty string hides the tag; any other value is set as text and shown.
        if (!"".equals(recommend)) {
            viewHolder.mTvRecommend.setText(recommend);
            viewHolder.mTvRecommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvRecommend.setVisibility(View.GONE);
        }

        viewHolder.mTvDTname.setText(resultBean.getDTname());

        viewHolder.mTvCLmoney.setText(String.valueOf(resultBean.getCLmoney()));

        viewHolder.mTvCLposition.setText(resultBean.getCLposition());

        viewHolder.mTvFHmoney.setText(String.valueOf(resultBean.getFHmoney()));

        viewHolder.mTvStandard.setText(resultBean.getStandard());

        // Keeps only the text before the first space: if the first space is at index 10, the first
        // 10 characters remain; a value with no space is used whole.
        String time1 = resultBean.getCLbegTime();
        if (time1.contains(" ")) {
            time1 = time1.substring(0, time1.indexOf(" "));
        }

        String time2 = resultBean.getCLendTime();
        if (time2.contains(" ")) {
            time2 = time2.substring(0, time2.indexOf(" "));
        }

        viewHolder.mTvCLTime.setText(time1 + "至" + time2);

        viewHolder.mTvBMendTime.setText(resultBean.getBMendTime());

        viewHolder.mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getSurplusShopCode returns exactly "0" a toast is shown instead; any other
                // value passes the current position on to the listener.
                if ("0".equals(resultBean.getSurplusShopCode())) {
                    ToastUtil.showToast(mActivity, "抱歉，本堆头陈列名额已满");
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(viewHolder.getAdapterPosition());
                    }
                }
            }
        });

        // The handler changes no visibility itself; the remind buttons only switch when the row is
        // bound again with new data.
        viewHolder.mBtnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickRemind(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_SumBM)
        TextView mTvSumBM;
        @Bind(R.id.ll_BH)
        LinearLayout mLlBH;
        @Bind(R.id.tv_Recommend)
        TextView mTvRecommend;
        @Bind(R.id.tv_DTname)
        TextView mTvDTname;
        @Bind(R.id.tv_CLmoney)
        TextView mTvCLmoney;
        @Bind(R.id.tv_CLposition)
        TextView mTvCLposition;
        @Bind(R.id.tv_FHmoney)
        TextView mTvFHmoney;
        @Bind(R.id.tv_Standard)
        TextView mTvStandard;
        @Bind(R.id.tv_CLTime)
        TextView mTvCLTime;
        @Bind(R.id.tv_BMendTime)
        TextView mTvBMendTime;
        @Bind(R.id.btn_apply)
        Button mBtnApply;
        @Bind(R.id.btn_applied)
        Button mBtnApplied;
        @Bind(R.id.btn_remind)
        Button mBtnRemind;
        @Bind(R.id.btn_reminded)
        Button mBtnReminded;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Glide's downloadOnly(...).get() blocks until the file is ready, so the fetch runs on a new
     * thread. A non-null file is added to images and previewed alone. Every ending, whether
     * success, null file or exception, dismisses the dialog when one exists.
     */
    private void downloadImage(final String url) {
        images.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(mActivity).
                            load(url).
                            downloadOnly(1000, 1000).
                            get();
                    if (file != null) {
                        images.add(new Image(file.getPath(), 0));
                        ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
                    } else {
                        ToastUtil.showToast(mActivity, "图片打开失败");
                    }
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    ToastUtil.showToast(mActivity, "图片打开失败");
                }
            }
        }).start();
    }

    /**
     * Implemented by the hosting screen; every position it receives is an adapter position read at
     * click time.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);

        void showDialog();

        void onClickRemind(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
