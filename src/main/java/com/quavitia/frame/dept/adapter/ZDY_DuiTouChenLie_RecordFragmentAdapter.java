/*
 * Shows one row per display task record, with a name, a cost, an end time, a picture status and
 * one button whose look and action depend on the record's pictures, getIsLose and
 * getMessageStatus. Callers pass rows through setData and register an OnItemClickListener. Tapping
 * 提醒上传 reports the row position to that listener. Tapping 查看图片 clears the shared images list, asks
 * the listener to show the progress dialog and starts downloadImage, which downloads each picture
 * in turn before dismissing the dialog and opening the preview.
 */
package com.quavitia.frame.dept.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDuiTouSummary;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 对头陈列任务的记录Fragment的RecyclerView适配器
 */
public class ZDY_DuiTouChenLie_RecordFragmentAdapter extends RecyclerView.Adapter<ZDY_DuiTouChenLie_RecordFragmentAdapter.ViewHolder> {

    /**
     * Activity used as the Context for inflating rows, loading button drawables, running Glide
     * downloads and showing toasts.
     */
    private final MainActivity mActivity;
    /**
     * Rows to show, held by reference; null until setData is first called, which getItemCount
     * treats as zero rows.
     */
    private List<GetDuiTouSummary.ResultBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Supplied by the caller; this adapter only dismisses it, when the download chain ends, fails
     * or finds no pictures, while showing it is left to OnItemClickListener.showDialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Pictures gathered by the current download chain; cleared when 查看图片 is tapped and handed to
     * the preview once every entry is processed. One list serves all rows.
     */
    private ArrayList<Image> images = new ArrayList<>();

    public ZDY_DuiTouChenLie_RecordFragmentAdapter(MainActivity activity, ProgressDialog progressDialog) {
        mActivity = activity;
        mProgressDialog = progressDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_zdy_dui_tou_chen_lie_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 传递集合，并更新数据
     */
    public void setData(List<GetDuiTouSummary.ResultBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final GetDuiTouSummary.ResultBean resultBean = mData.get(position);
        viewHolder.mTvDTname.setText(resultBean.getDTname());
        // String.valueOf makes the cost text, so an int value is shown as a number rather than
        // taken by the setText(int) overload as a string resource id.
        viewHolder.mTvCLcost.setText(String.valueOf(resultBean.getCLcost()));
        viewHolder.mTvIMGendTime.setText(resultBean.getIMGendTime());

        List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics = resultBean.getPositionPics();
        if (positionPics != null && positionPics.size() != 0) {
            // Stays true only if every entry has a non-empty customPic; with three entries where
            // the second is empty, the loop stops at the second and the row counts as not
            // uploaded.
            boolean tag = true;
            for (GetDuiTouSummary.ResultBean.PositionPicsBean positionPic : positionPics) {
                String customPic = positionPic.getCustomPic();
                if (customPic == null || customPic.isEmpty()) {
                    tag = false;
                    break;
                }
            }

            if (tag) {
                //已上传
                viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape4));
                viewHolder.mButton.setTextColor(Color.parseColor("#000000"));
                viewHolder.mButton.setText("查看图片");
                viewHolder.mTvPicSituation.setText("已上传");
            } else {
                //未上传,显示提醒上传或已提醒，具体取决于数据库
                if (resultBean.getIsLose() == 1) {
                    if ("提醒上传".equals(resultBean.getMessageStatus())) {
                        viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape6));
                        viewHolder.mButton.setTextColor(Color.parseColor("#70B603"));
                        viewHolder.mButton.setText("已提醒");
                    } else {
                        viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape2));
                        viewHolder.mButton.setTextColor(Color.parseColor("#000000"));
                        viewHolder.mButton.setText("提醒上传");
                    }
                } else {
                    //显示已过期
                    viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape6));
                    viewHolder.mButton.setTextColor(Color.parseColor("#cccccc"));
                    viewHolder.mButton.setText("已过期");
                }

                viewHolder.mTvPicSituation.setText("未上传");
            }
        } else {
            //没有图片上传,显示提醒上传或已提醒，具体取决于数据库
            if ("提醒上传".equals(resultBean.getMessageStatus())) {
                viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape6));
                viewHolder.mButton.setTextColor(Color.parseColor("#70B603"));
                viewHolder.mButton.setText("已提醒");
            } else {
                viewHolder.mButton.setBackground(mActivity.getDrawable(R.drawable.btn_shape2));
                viewHolder.mButton.setTextColor(Color.parseColor("#000000"));
                viewHolder.mButton.setText("提醒上传");
            }
            viewHolder.mTvPicSituation.setText("未上传");
        }

        // A new listener is set on every bind, replacing the one left on a recycled row. It reads
        // the button text at click time to pick the action, so 已提醒 and 已过期 do nothing.
        viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("查看图片".equals(viewHolder.mButton.getText().toString())) {
                    //显示ProgressDialog
                    images.clear();
                    if (onItemClickListener != null) {
                        onItemClickListener.showDialog();
                    }
                    // The position is read at click time, so the row's current position is used,
                    // not the one captured when it was bound.
                    final GetDuiTouSummary.ResultBean resultBean1 = mData.get(viewHolder.getAdapterPosition());
                    List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics1 = resultBean1.getPositionPics();
                    downloadImage(0,positionPics1);
                } else if ("提醒上传".equals(viewHolder.mButton.getText().toString())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickRemind(viewHolder.getAdapterPosition());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * 查看图片时，根据图片下标依次下载图片
     */
    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        // Each call handles one entry and then calls itself with index + 1, so pictures are
        // fetched one after another in list order. For example, if the entries' customPic values
        // are a URL, an empty value and a URL, index 0 downloads the first, index 1 is skipped,
        // index 2 downloads the third, and index 3 equals the size, so the dialog is dismissed and
        // the preview opens with two images.
        if (positionPics != null && positionPics.size() != 0) {
            if (index == positionPics.size()) {
                //表示已下载完成了所有图片
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Every entry lacked a URL, so only a toast is shown.
                if (images.size() == 0) {
                    ToastUtil.showToast(mActivity, "没有可查看的图片");
                } else {
                    ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
                }
            } else {
                //还没下载完
                final String url = positionPics.get(index).getCustomPic();
                if (url != null && !url.isEmpty()) {
                    //图片路径不为空的时候
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with(mActivity).load(url).downloadOnly(1000, 1000).get();
                                if (file != null) {
                                    images.add(new Image(file.getPath(), 0L));
                                    //当前图片下载完成，下载下一张
                                    downloadImage(index + 1,positionPics);
                                } else {
                                    // A null file or an exception ends the chain at this entry:
                                    // the dialog is dismissed and the images gathered so far are
                                    // not previewed.
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    ToastUtil.showToast(mActivity, "图片打开失败");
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
                } else {
                    //直接下一张图片
                    downloadImage(index + 1,positionPics);
                }
            }
        } else {
            //没有图片的时候，取消ProgressDialog
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_DTname)
        TextView mTvDTname;
        @Bind(R.id.tv_CLcost)
        TextView mTvCLcost;
        @Bind(R.id.tv_IMGendTime)
        TextView mTvIMGendTime;
        @Bind(R.id.tv_PicSituation)
        TextView mTvPicSituation;
        @Bind(R.id.btn)
        Button mButton;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置按钮的监听
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    /**
     * onClickRemind receives the tapped row's adapter position when its button reads 提醒上传;
     * showDialog runs after images is cleared and before the first download starts.
     */
    public interface OnItemClickListener {
        void onClickRemind(int position);

        /**
         * 在查看图片的按钮被点击时回调，必须实现，并重写显示dialog的方法
         */
        void showDialog();
    }
}
