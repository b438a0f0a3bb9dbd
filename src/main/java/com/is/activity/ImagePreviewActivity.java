/*
 * Shows full-size images in a swipeable pager, starting at a given page. startPreview puts the
 * page list and the selection into the StaticImagesCache singleton, and onCreate reads them back
 * from there; the Intent carries only the flags and the position. When previewOnly is false, each
 * page can be ticked or unticked up to the maximum count. Back and the done button both write the
 * edited selection to the cache, with OUTPUT_ISDONE false or true. onPageShow keeps the title,
 * checkbox and done label in step with the current page.
 */
package com.is.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.model.Image;
import com.is.model.StaticImagesCache;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图预览：从指定位置起一次显示一张，左右滑动切换。
 * 只看（previewOnly）时不带选择；图片选择页打开时可勾选/取消，返回时选择结果放回 StaticImagesCache，
 * 点“完成”时结果里 OUTPUT_ISDONE 为 true。
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Intent extra keys. When an extra is missing, onCreate falls back to preview-only true, a
     * maximum of 9 and position 0.
     */
    public static final String EXTRA_PREVIEW_ONLY = "PreviewOnly";
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_POSITION = "Position";
    /** 结果：是否点了“完成” */
    public static final String OUTPUT_ISDONE = "isDone";

    private ViewPager mViewPager;
    private TextView mTvTitle;
    private TextView mTvDone;
    private CheckBox mCheckBox;

    /**
     * Pages shown. The adapter, the title and toggleSelect all index into this list by pager
     * position.
     */
    private ArrayList<Image> mImages = new ArrayList<>();
    /**
     * The working selection is matched against mImages by path. It goes back to the cache only in
     * returnSelect.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * When true, the footer and the done button are hidden and no result is ever set.
     */
    private boolean mPreviewOnly;
    private int mMaxSelectNum;

    /**
     * @param previewOnly  true 只看；false 由图片选择页打开，可改选择并回传
     * @param images       要显示的图片
     * @param selectImages 已选的图片
     * @param position     从第几张开始
     */
    public static void startPreview(boolean previewOnly, Context context, ArrayList<Image> images,
                                    ArrayList<Image> selectImages, int maxSelectNum, int position) {
        // 先复制：传进来的可能就是缓存里的列表，update 时会先被清空
        ArrayList<Image> all = new ArrayList<>(images);
        ArrayList<Image> selected = new ArrayList<>(selectImages);
        // The cache carries the lists to onCreate because the Intent does not hold them.
        StaticImagesCache.getInstance().updateImages(all);
        StaticImagesCache.getInstance().updateSelectImage(selected);

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_PREVIEW_ONLY, previewOnly);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_POSITION, position);
        // Only an Activity can receive a result, so selection mode needs one. Otherwise the
        // preview starts without a result, and from a non-Activity context it needs
        // FLAG_ACTIVITY_NEW_TASK to launch at all.
        if (!previewOnly && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, ImageSelectorActivity2.REQUEST_PREVIEW);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_image_preview);

        mPreviewOnly = getIntent().getBooleanExtra(EXTRA_PREVIEW_ONLY, true);
        mMaxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // These are copied into this activity's own lists, so later changes to the cache do not
        // change the pages or the selection shown here.
        mImages.addAll(StaticImagesCache.getInstance().getImages());
        mSelectImages.addAll(StaticImagesCache.getInstance().getSelectImages());

        mViewPager = findViewById(R.id.is_preview_pager);
        mTvTitle = findViewById(R.id.is_preview_title);
        mTvDone = findViewById(R.id.is_preview_done);
        mCheckBox = findViewById(R.id.is_preview_check);

        findViewById(R.id.is_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (mPreviewOnly) {
            mTvDone.setVisibility(View.GONE);
            findViewById(R.id.is_preview_footer).setVisibility(View.GONE);
        } else {
            mTvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnSelect(true);
                    finish();
                }
            });
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(mCheckBox);
                }
            });
        }

        // onPageShow is also called directly below, so the first page's title and checkbox are set
        // whether or not the pager reports a page change.
        mViewPager.setAdapter(new PreviewAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageShow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // An out-of-range start is reset to 0: for example, 5 with 3 images becomes 0. With no
        // images it stays 0 and the title reads 1/0.
        if (position < 0 || position >= mImages.size()) {
            position = 0;
        }
        mViewPager.setCurrentItem(position);
        onPageShow(position);
    }

    private void onPageShow(int position) {
        // The title counts from one: page index 2 of 5 shows 3/5.
        mTvTitle.setText((position + 1) + "/" + mImages.size());
        // The size check covers an empty list, where index 0 does not exist.
        if (!mPreviewOnly && position < mImages.size()) {
            mCheckBox.setChecked(indexOfSelect(mImages.get(position)) >= 0);
        }
        updateDone();
    }

    /**
     * Linear search by path, returning the index in mSelectImages or -1. Two Image objects with
     * the same path therefore count as the same picture.
     */
    private int indexOfSelect(Image image) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 勾选当前这张；已选满时不再选并提示
     */
    private void toggleSelect(CheckBox checkBox) {
        // This acts on the pager's current item. The CheckBox has already toggled itself before
        // this listener runs, so each branch sets its state explicitly to match the list.
        Image image = mImages.get(mViewPager.getCurrentItem());
        int index = indexOfSelect(image);
        if (index >= 0) {
            mSelectImages.remove(index);
            checkBox.setChecked(false);
        } else if (mSelectImages.size() >= mMaxSelectNum) {
            checkBox.setChecked(false);
            Toast.makeText(this, getString(R.string.is_message_max_num, mMaxSelectNum), Toast.LENGTH_LONG).show();
        } else {
            mSelectImages.add(image);
            checkBox.setChecked(true);
        }
        updateDone();
    }

    /**
     * Done is disabled at zero and shows the count over the limit, e.g. 完成(2/9).
     */
    private void updateDone() {
        if (!mPreviewOnly) {
            mTvDone.setEnabled(!mSelectImages.isEmpty());
            mTvDone.setText("完成(" + mSelectImages.size() + "/" + mMaxSelectNum + ")");
        }
    }

    /**
     * Sets RESULT_OK for both back and done; isDone tells the opener which one happened. The
     * opener reads the selection from the cache.
     */
    private void returnSelect(boolean isDone) {
        StaticImagesCache.getInstance().updateSelectImage(mSelectImages);
        Intent data = new Intent();
        data.putExtra(OUTPUT_ISDONE, isDone);
        setResult(RESULT_OK, data);
    }

    @Override
    public void onBackPressed() {
        // Back in selection mode still reports the edited selection, so unticks made here are kept
        // even without pressing done.
        if (!mPreviewOnly) {
            returnSelect(false);
        }
        super.onBackPressed();
    }

    /**
     * Builds one ImageView per page when the pager asks for it and removes it in destroyItem.
     */
    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads from the local file path. The placeholder is also shown if loading fails, and
            // dontAnimate skips the fade-in.
            Glide.with(ImagePreviewActivity.this)
                    .load(new File(mImages.get(position).getPath()))
                    .placeholder(R.drawable.is_image_placeholder)
                    .error(R.drawable.is_image_placeholder)
                    .dontAnimate()
                    .into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
