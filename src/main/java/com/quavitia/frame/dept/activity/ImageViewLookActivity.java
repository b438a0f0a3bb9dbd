/*
 * Full-screen image viewer: a ViewPager shows one page per address from the "images" extra,
 * starting at the "pos" extra, and the page listener keeps a "current/total" label in step. Each
 * page is a fixed FrameLayout holding an ImageView loaded with Glide. A ZoomTouchListener on the
 * frame feeds every touch to a scale detector and a gesture detector, which change only the inner
 * view's scale and translation. While the image is zoomed, the listener stops the ViewPager from
 * intercepting, so drags pan the image instead of changing the page.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavitia.frame.dept.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extras "images"（图片地址的 List&lt;String&gt;）、"pos"（从第几张开始）。
 * 双指缩放，双击放大/还原，放大后可拖动，单击关闭。
 */
public class ImageViewLookActivity extends AppCompatActivity {

    /**
     * Upper bound applied by setScale; the lower bound is 1, the unzoomed size.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Scale a double tap jumps to from the unzoomed state.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private ViewPager mViewPager;
    private TextView mTvIndex;
    /**
     * Holds a copy of the passed list; the adapter's page count and the index label both read its
     * size.
     */
    private List<String> mImages = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_look);

        // Unchecked cast of the serialized extra; when the extra is absent the list stays empty.
        List<String> images = (List<String>) getIntent().getSerializableExtra("images");
        if (images != null) {
            mImages.addAll(images);
        }
        int pos = getIntent().getIntExtra("pos", 0);
        // An out-of-range pos, for example 5 with three images, or any pos when the list is empty,
        // falls back to the first page.
        if (pos < 0 || pos >= mImages.size()) {
            pos = 0;
        }

        mViewPager = findViewById(R.id.vp_image);
        mTvIndex = findViewById(R.id.tv_index);
        mViewPager.setAdapter(new LookAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(pos);
        // For pos 0 the current item does not change, so ViewPager does not call onPageSelected;
        // the label is therefore set directly.
        showIndex(pos);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so index 2 of five images shows "3/5".
        mTvIndex.setText((position + 1) + "/" + mImages.size());
    }

    private class LookAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, which is the object instantiateItem returns and
            // destroyItem removes.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 外层不动，手势坐标才稳定；缩放、拖动的是里面的图片
            FrameLayout page = new FrameLayout(ImageViewLookActivity.this);
            ImageView imageView = new ImageView(ImageViewLookActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener is attached to the frame but given the image view, so it reads and
            // changes that view's scale and translation.
            page.setOnTouchListener(new ZoomTouchListener(imageView));
            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still in progress.
            Glide.with(ImageViewLookActivity.this)
                    .load(mImages.get(position))
                    .placeholder(R.drawable.is_image_placeholder)
                    .error(R.drawable.is_image_placeholder)
                    .dontAnimate()
                    .into(imageView);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 缩放与拖动：改变图片视图的 scale 和 translation
     */
    private class ZoomTouchListener implements View.OnTouchListener {
        private final ImageView mImageView;
        private final ScaleGestureDetector mScaleDetector;
        private final GestureDetector mGestureDetector;

        ZoomTouchListener(ImageView imageView) {
            mImageView = imageView;
            mScaleDetector = new ScaleGestureDetector(ImageViewLookActivity.this,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Multiplies the current scale by the gesture's factor: at 2.0, a
                            // factor of 1.1 gives 2.2, while 4.0 × 1.2 is capped at 4 by setScale.
                            setScale(mImageView.getScaleX() * detector.getScaleFactor());
                            return true;
                        }
                    });
            mGestureDetector = new GestureDetector(ImageViewLookActivity.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            // Runs only after the double-tap timeout passes without a second tap,
                            // so a double tap zooms without closing the viewer.
                            finish();
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            // Acts as a toggle: any zoom above 1 returns to 1, otherwise the scale
                            // jumps to 2.5.
                            setScale(mImageView.getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE);
                            return true;
                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                            // At scale 1 scrolls are left unhandled, so horizontal swipes still
                            // reach the ViewPager.
                            if (mImageView.getScaleX() <= 1f) {
                                return false;
                            }
                            // distanceX and distanceY are the previous position minus the current
                            // one, so they are negated to move the image with the finger.
                            moveBy(-distanceX, -distanceY);
                            return true;
                        }
                    });
        }

        private void setScale(float scale) {
            scale = Math.max(1f, Math.min(MAX_SCALE, scale));
            mImageView.setScaleX(scale);
            mImageView.setScaleY(scale);
            // Re-applies the translation limits for the new scale; zooming out to 1 pulls the
            // translation back to 0.
            moveBy(0, 0);
        }

        /**
         * 拖动，不超出放大后的边界
         */
        private void moveBy(float dx, float dy) {
            float scale = mImageView.getScaleX();
            // With the default centre pivot, the scaled image overhangs each side by width ×
            // (scale − 1) / 2; a 1000-pixel-wide view at 2.5 can move 750 pixels either way.
            float maxX = mImageView.getWidth() * (scale - 1f) / 2f;
            float maxY = mImageView.getHeight() * (scale - 1f) / 2f;
            mImageView.setTranslationX(Math.max(-maxX, Math.min(maxX, mImageView.getTranslationX() + dx)));
            mImageView.setTranslationY(Math.max(-maxY, Math.min(maxY, mImageView.getTranslationY() + dy)));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mScaleDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            // 放大时自己处理拖动，不让 ViewPager 翻页
            v.getParent().requestDisallowInterceptTouchEvent(mImageView.getScaleX() > 1f);
            // Returning true for every event, including the first down, keeps the frame receiving
            // the rest of each gesture.
            return true;
        }
    }
}
