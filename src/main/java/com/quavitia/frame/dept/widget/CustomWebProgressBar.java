/*
 * Draws a thin bar, DEFAULT_HEIGHT pixels high, from the left edge to the position left.
 * setProgress turns a 0–100 value into a target x within the measured width and animates left
 * toward it over one second. Each animation frame redraws and shows the bar, except once progress
 * has reached 100 and the animated value reaches the full width; then it hides the bar and resets
 * progress to 0.
 */
package com.quavitia.frame.dept.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quavitia.frame.dept.R;

/**
 * WebView顶部动画进度条
 *
 */
public class CustomWebProgressBar extends View {

    private float progress = 0f;
    /**
     * Measured width in pixels, set in onMeasure. setProgress scales against it, so calls made
     * before measuring target 0.
     */
    private float width;
    private Paint paint;
    /**
     * Right edge of the filled rectangle, moved by the animator.
     */
    private float left;
    private static final int DEFAULT_HEIGHT = 8;
    private ValueAnimator animator;
    private boolean isProgressEnd = false;
    private boolean isAnimOver = false;

    public CustomWebProgressBar(Context context) {
        this(context, null);
    }

    public CustomWebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (paint == null) initPaint();
    }


    /**
     * 程序调此方法更新进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // Marks the finish, so the bar can hide once the animation reaches the full width.
        isProgressEnd = progress >= 100 && progress != 0;
        // A new load resets the bar, so the animation grows from 0 instead of shrinking back.
        if (progress == 0) left = 0;
        // Converts a percentage to pixels; for example, 50 on a 1080 px wide bar targets 540 px.
        drawAnimation(width * progress / 100);
    }

    public float getProgress(){
        return progress;
    }

    private void initPaint() {
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight,null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) initPaint();
        canvas.drawRect(0, 0, left, DEFAULT_HEIGHT, paint);
    }

    private void drawAnimation(float end) {
        // A running animation is retargeted from the current left rather than restarted from its
        // old start.
        if (animator != null && animator.isRunning()) {
            animator.setFloatValues(left, end);
        } else
            animator = ValueAnimator.ofFloat(left, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                isAnimOver =  (float) animation.getAnimatedValue() >= width && isProgressEnd;
                left = (float) animation.getAnimatedValue();

                invalidate();

                if (isAnimOver) {
                    hide();
                    progress = 0f;
                } else show();
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightMeasureSpec;

        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height, the bar uses DEFAULT_HEIGHT pixels.
            height = MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT,  MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * 隐藏自定义ProgressBar
     */
    public void hide() {
        if (getVisibility() != GONE)
            setVisibility(GONE);
    }

    /**
     * 显示自定义ProgressBar
     */
    public void show() {
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);
    }


}
