/*
 * Stand-in for the Android Support Library's SwipeRefreshLayout (android.support.v4.widget), which is
 * not served here. A ViewGroup around one content view: pulling down while the content is at its
 * top, far enough, starts a refresh (spinner shown, listener called); the spinner stays until
 * setRefreshing(false). The spinner is a still ring: no endless animation for the main looper.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows nothing while the finger drags and joins in no nested scrolling: the spinner appears only
 * once a release passes the trigger, whereas the library's circle follows the finger down.
 */
public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final View mSpinner;
    private final int mSpinnerSize;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mDragging;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        mSpinnerSize = (int) (40 * getResources().getDisplayMetrics().density);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(mSpinnerSize / 10, Color.GRAY);
        mSpinner = new View(context);
        mSpinner.setBackground(ring);
        mSpinner.setVisibility(GONE);
        addView(mSpinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Shows or hides the spinner; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            mSpinner.bringToFront();
        }
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (!isEnabled() || mRefreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is taken, unlike the library, which returns false here when disabled, when
        // refreshing or while the content can still scroll up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // 下拉够远就刷新
                boolean pulled = ev.getY() - mDownY > mTriggerDistance;
                mDragging = false;
                if (pulled && !mRefreshing) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View target = getTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        int spinner = MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY);
        mSpinner.measure(spinner, spinner);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (getMeasuredWidth() - mSpinner.getMeasuredWidth()) / 2;
        mSpinner.layout(left, getPaddingTop(), left + mSpinner.getMeasuredWidth(), getPaddingTop() + mSpinner.getMeasuredHeight());
    }
}
