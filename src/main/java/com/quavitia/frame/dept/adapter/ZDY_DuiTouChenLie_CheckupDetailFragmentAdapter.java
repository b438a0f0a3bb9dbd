/*
 * Shows entries that each pair a standard picture with a custom picture in a RecyclerView. setData
 * replaces the list and redraws. onBindViewHolder loads each URL into its ImageView with Glide, or
 * clears the view when the URL is missing. downloadImage walks a separate summary list one entry
 * at a time, fetching each custom picture on a worker thread and collecting the files in images;
 * at the end it dismisses the ProgressDialog and opens one preview of all collected files. The
 * stored click listener is never invoked here.
 */
package com.quavitia.frame.dept.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDuiTouSummary;
import com.quavitia.frame.dept.bean.GetDuiTouimplementNew;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter extends RecyclerView.Adapter<ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter.ViewHolder> {

    private final MainActivity mActivity;

    /**
     * Held by reference and null until setData runs; getItemCount treats null as empty.
     */
    private List<GetDuiTouimplementNew.ResultBean.PositionPicsBean> mData;

    private OnItemClickListener onItemClickListener;

    private ProgressDialog mProgressDialog;

    /**
     * Filled across a chain of downloadImage calls and handed to the preview when the chain
     * reaches the end.
     */
    private ArrayList<Image> images = new ArrayList<Image>();

    public ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter(MainActivity activity, ProgressDialog progressDialog) {
        mActivity = activity;
        mProgressDialog = progressDialog;
    }

    @Override
    public ZDY_DuiTouChenLie_CheckupDetailFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_zdy_dui_tou_chen_lie_checkup_detail,
                parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<GetDuiTouimplementNew.ResultBean.PositionPicsBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final GetDuiTouimplementNew.ResultBean.PositionPicsBean resultBean = mData.get(position);

        String customPic = resultBean.getCustomPic();
        // A null or empty URL clears the view, so a recycled holder does not show the last
        // picture loaded into it.
        if (customPic != null && !customPic.isEmpty()) {
            Glide.with(mActivity).load(customPic).into(viewHolder.mImgCustomPic);
        } else {
            Glide.clear(viewHolder.mImgCustomPic);
            viewHolder.mImgCustomPic.setImageDrawable(null);
        }

        // Handled independently of the custom picture, so one slot can be empty while the other
        // shows an image.
        String standardPic = resultBean.getStandardPic();
        if (standardPic != null && !standardPic.isEmpty()) {
            Glide.with(mActivity).load(standardPic).into(viewHolder.mImgStandardPic);
        } else {
            Glide.clear(viewHolder.mImgStandardPic);
            viewHolder.mImgStandardPic.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_StandardPic)
        ImageView mImgStandardPic;
        @Bind(R.id.img_CustomPic)
        ImageView mImgCustomPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Walks positionPics recursively by index. Entries with a null or empty custom URL are skipped
     * on the current thread; others are fetched on a new thread, which continues the chain once
     * the file arrives. With three entries where the second has no URL: index 0 downloads, index 1
     * is skipped, index 2 downloads, and index 3 equals the size, so two images are previewed.
     */
    private void downloadImage(final int index, final List<GetDuiTouSummary.ResultBean.PositionPicsBean> positionPics) {
        // A null or empty list only dismisses the dialog; there is no toast and no preview.
        if (positionPics == null || positionPics.size() == 0) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } else if (index == positionPics.size()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (images.size() == 0) {
                ToastUtil.showToast(mActivity, "没有可查看的图片");
            } else {
                ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
            }
        } else {
            final String url = positionPics.get(index).getCustomPic();
            if (url != null && !url.isEmpty()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File file = Glide.with(mActivity).
                                    load(url).
                                    downloadOnly(1000, 1000).
                                    get();
                            // A null file or an exception ends the chain at this index: the dialog
                            // is dismissed, a toast is shown, and later entries are never fetched.
                            if (file != null) {
                                images.add(new Image(file.getPath(), 0));
                                // Downloads run one after another: each starts only after the
                                // previous file has arrived.
                                downloadImage(index + 1, positionPics);
                            } else {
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
                downloadImage(index + 1, positionPics);
            }
        }
    }

    /**
     * Declares callbacks for showing a dialog and for edit, delete with an id, item and
     * per-position actions.
     */
    public interface OnItemClickListener {
        void showDialog();

        void onClickEdit(int position);

        void onClickDelete(int position, String id);

        void onClickItem(int position);

        void onClickBaoHuo(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
