/*
 * Shows a list of result records in a RecyclerView, one card per record. Each card holds a nested
 * strip of uploaded and reference photo pairs, a status label, and remind or detail buttons chosen
 * by the record's sort code. setData replaces the list and triggers a full rebind, and
 * onBindViewHolder rebuilds each card from its record. getItemCount reports zero until setData
 * supplies a non-null list. Remind and detail taps go to the listener set through
 * setOnItemClickListener, if there is one, with the row's current adapter position. Tapping a zoom
 * icon downloads that photo on a new thread, opens a preview and dismisses the progress dialog
 * passed to the constructor.
 */
package com.quavitia.frame.dept.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.bean.GetDuiTouimplementNew;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZDY_DuiTouChenLie_CheckupFragmentAdapter extends RecyclerView.Adapter<ZDY_DuiTouChenLie_CheckupFragmentAdapter.ViewHolder> {
    private final MainActivity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the caller's list by reference, since setData assigns it directly, so the adapter sees
     * later edits to that list after the next notify call.
     */
    private List<GetDuiTouimplementNew.ResultBean> mData;
    /**
     * This dialog is only dismissed here, never shown, and may be null; each dismissal checks for
     * null first.
     */
    private ProgressDialog mProgressDialog;

    public ZDY_DuiTouChenLie_CheckupFragmentAdapter(MainActivity activity, ProgressDialog progressDialog) {
        super();
        mActivity = activity;
        mProgressDialog = progressDialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_zdy_dui_tou_chen_lie_checkup, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebinds every row at once. Passing null empties the list, because getItemCount then returns
     * 0.
     */
    public void setData(List<GetDuiTouimplementNew.ResultBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Precondition: i is below mData.size(). This holds because getItemCount bounds the
        // positions RecyclerView asks for.
        final GetDuiTouimplementNew.ResultBean resultBean = mData.get(i);
        // Holders are recycled, so the photo rows of the record shown before must be removed here,
        // or they would pile up under the new record's rows.
        viewHolder.mLinearLayoutPositionPics.removeAllViews();

        List<GetDuiTouimplementNew.ResultBean.PositionPicsBean> positionPics = resultBean.getPositionPics();
        for (int j = 0; j < positionPics.size(); j++) {
            GetDuiTouimplementNew.ResultBean.PositionPicsBean positionPicsBean = positionPics.get(j);
            // Inflated without a parent, then added to the strip at the end of each pass, giving
            // one row per photo entry.
            View view1 = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_zdy_dui_tou_chen_lie_checkup_positionpics, null);
            RelativeLayout RelativeLayout_noIma = (RelativeLayout) view1.findViewById(R.id.RelativeLayout_noIma);
            final RelativeLayout RelativeLayout_Ima = (RelativeLayout) view1.findViewById(R.id.RelativeLayout_Ima);
            ImageView pic = (ImageView) view1.findViewById(R.id.PicSituation);
            ImageView zoom = (ImageView) view1.findViewById(R.id.zoom);
            ImageView referencePic = (ImageView) view1.findViewById(R.id.reference_PicSituation);
            ImageView referenceZoom = (ImageView) view1.findViewById(R.id.reference_zoom);
            final TextView CLName = (TextView) view1.findViewById(R.id.CLName);
            final TextView PicUploadTime = (TextView) view1.findViewById(R.id.PicUploadTime);
            CLName.setText(positionPicsBean.getCLName());
            final String customPic = positionPicsBean.getCustomPic();
            // A null or empty uploaded-photo URL shows the placeholder layout and leaves zoom
            // without a listener. Otherwise Picasso loads the URL into pic, and tapping zoom opens
            // that URL large.
            if (customPic == null || "".equals(customPic)) {
                RelativeLayout_noIma.setVisibility(View.VISIBLE);
                RelativeLayout_Ima.setVisibility(View.GONE);
            } else {
                RelativeLayout_noIma.setVisibility(View.GONE);
                RelativeLayout_Ima.setVisibility(View.VISIBLE);
                Picasso.with(mActivity).load(customPic).into(pic);
                PicUploadTime.setText("图片上传时间:" + positionPicsBean.getPicUploadTime());
                zoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadImage(customPic);
                    }
                });
            }

            // The reference side has no placeholder. Without a URL, referencePic keeps what the
            // layout gives it, and tapping referenceZoom does nothing.
            final String standardPic = positionPicsBean.getStandardPic();
            if (standardPic != null && !"".equals(standardPic)) {
                Picasso.with(mActivity).load(standardPic).into(referencePic);
                referenceZoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadImage(standardPic);
                    }
                });
            }
            viewHolder.mLinearLayoutPositionPics.addView(view1);
        }

        // All three buttons are hidden first, so a recycled holder shows only the ones the switch
        // below turns back on. A sort outside 1 to 4 leaves all three hidden.
        viewHolder.mTvDetail.setVisibility(View.GONE);
        viewHolder.mTvRemind.setVisibility(View.GONE);
        viewHolder.mTvReminded.setVisibility(View.GONE);

        switch (resultBean.getSort()) {
            case 1:
                viewHolder.mTvSort.setBackground(mActivity.getDrawable(R.drawable.draw_cirle2));
                viewHolder.mTvSort.setText("已上传，建议检查");
                viewHolder.mTvSort.setTextColor(Color.parseColor("#666666"));
                viewHolder.mTvDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.mTvSort.setBackground(mActivity.getDrawable(R.drawable.draw_cirle1));
                viewHolder.mTvSort.setText("不合格预警");
                viewHolder.mTvSort.setTextColor(Color.parseColor("#666666"));
                viewHolder.mTvDetail.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.mTvSort.setBackground(mActivity.getDrawable(R.drawable.draw_cirle1));
                viewHolder.mTvSort.setText("未上传");
                viewHolder.mTvSort.setTextColor(Color.parseColor("#666666"));
                // Sort 3 shows exactly one of the two reminder buttons: the already-reminded one
                // when the message status equals this literal, and the remind button otherwise.
                if ("提醒上传".equals(resultBean.getMessageStatus()))
                    viewHolder.mTvReminded.setVisibility(View.VISIBLE);
                else
                    viewHolder.mTvRemind.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.mTvSort.setBackground(mActivity.getDrawable(R.drawable.draw_cirle3));
                viewHolder.mTvSort.setText("初步通过");
                viewHolder.mTvSort.setTextColor(Color.parseColor("#70B603"));
                viewHolder.mTvDetail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Listeners are attached on every bind and read the position at tap time, so a row that
        // has moved since binding still reports its current index. getAdapterPosition can return
        // -1 (NO_POSITION) while a row is being removed.
        viewHolder.mTvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener)
                    onItemClickListener.onClickRemind(viewHolder.getAdapterPosition());
            }
        });

        viewHolder.mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener)
                    onItemClickListener.onClickDetail(viewHolder.getAdapterPosition());

            }
        });

        String recommend = resultBean.getRecommend();
        // Only an exact empty string hides the recommendation. Any other value, including null,
        // keeps the view visible and is passed to setText.
        if ("".equals(recommend))
            viewHolder.mRecommend.setVisibility(View.GONE);
        else {
            viewHolder.mRecommend.setVisibility(View.VISIBLE);
            viewHolder.mRecommend.setText(recommend);
        }
        // The monthly export and import counts are filled only when this flag is set. Otherwise
        // their container is hidden, and the two texts keep whatever an earlier bind put in them.
        boolean jiShengYongPin = resultBean.isJiShengYongPin();
        if (jiShengYongPin) {
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvMonthExportGood.setText(String.valueOf(resultBean.getMonthExportGood()));
            viewHolder.mTvMonthImportGood.setText(String.valueOf(resultBean.getMonthImportGood()));
        } else viewHolder.mLinearLayout.setVisibility(View.GONE);

        viewHolder.mDTname.setText(resultBean.getDTname());
        viewHolder.mCLmoney.setText(String.valueOf(resultBean.getCLmoney()));
        viewHolder.mDTmonth.setText(resultBean.getDTmonth());
        viewHolder.mCLTime.setText(resultBean.getCLbegTime() + "至" + resultBean.getCLendTime());
        viewHolder.mIMGendTime.setText(resultBean.getIMGendTime());
    }

    @Override
    public int getItemCount() {
        // Guards the window before setData is called, when mData is still null.
        return (null != mData ? mData.size() : 0);
    }

    /**
     * The fields are package-private so the binder class in the same package can assign them. They
     * stay null until the constructor's bind call completes.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.Recommend)
        TextView mRecommend;
        @Bind(R.id.DTname)
        TextView mDTname;
        @Bind(R.id.CLmoney)
        TextView mCLmoney;
        @Bind(R.id.DTmonth)
        TextView mDTmonth;
        @Bind(R.id.CLTime)
        TextView mCLTime;
        @Bind(R.id.IMGendTime)
        TextView mIMGendTime;
        @Bind(R.id.tv_Sort)
        TextView mTvSort;
        @Bind(R.id.LinearLayout_PositionPics)
        LinearLayout mLinearLayoutPositionPics;
        @Bind(R.id.tv_monthImportGood)
        TextView mTvMonthImportGood;
        @Bind(R.id.tv_monthExportGood)
        TextView mTvMonthExportGood;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.btn_Remind)
        TextView mTvRemind;
        @Bind(R.id.btn_Detail)
        TextView mTvDetail;
        @Bind(R.id.btn_Reminded)
        TextView mTvReminded;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by every zoom tap. It is cleared on the tapping thread, then filled with one entry by
     * the download thread.
     */
    private ArrayList<Image> images=new ArrayList<>();

    /**
     * Glide's downloadOnly(...).get() blocks until the file is ready, so the work runs on a new
     * Thread rather than on the caller's thread. On success, the downloaded file's path becomes
     * the only entry in images, and the preview starts with that list and its size. A null file or
     * any exception shows a failure toast. The progress dialog is dismissed on both paths.
     */
    private void downloadImage(final String url) {
        images.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(mActivity).load(url).downloadOnly(1000, 1000).get();
                    if (file != null) {
                        images.add(new Image(file.getPath(), 0L));
                        ImagePreviewActivity.startPreview(true, mActivity, images, images, images.size(), 0);
                    } else ToastUtil.showToast(mActivity, "图片打开失败");
                    if (null != mProgressDialog)
                        mProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != mProgressDialog)
                        mProgressDialog.dismiss();
                    ToastUtil.showToast(mActivity, "图片打开失败");
                }
            }
        }).start();
    }

    /**
     * Replaces any earlier listener. Null turns the remind and detail taps into no-ops, because
     * each click handler checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * onClickRemind comes from the remind button on sort-3 rows, and onClickDetail from the detail
     * button on sort 1, 2 and 4 rows. Both receive the adapter position at tap time.
     */
    public interface OnItemClickListener {
        void showDialog();

        void onClickRemind(int position);

        void onClickDetail(int position);
    }
}
