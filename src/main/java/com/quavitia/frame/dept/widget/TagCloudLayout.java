/*
 * Arranges one child view per adapter item in left-to-right rows, wrapping to a new row when the
 * next child would pass the right edge, with fixed 16 px gaps. setAdapter registers a
 * DataSetObserver so any data change rebuilds every child through drawLayout. onMeasure and
 * onLayout then apply the same wrap test: the first sizes the layout and the second places the
 * children. A click on a child reports its adapter position to the listener given to
 * setItemClickListener.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 标签云：把 adapter 的每一项按行排开，一行放不下就换行；点击某个标签回调它的位置
 */
public class TagCloudLayout extends ViewGroup {

    /**
     * 标签之间的横向、纵向间距（px）
     */
    private static final int SPACING = 16;

    private BaseAdapter mAdapter;
    private TagItemClickListener mListener;

    /**
     * Both a change and an invalidation rebuild all child views from scratch.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        super(context);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter first stops it from rebuilding this layout after it has
        // been replaced; a null adapter leaves the layout empty.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 按 adapter 的数据重建全部标签
     */
    private void drawLayout() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // position is copied into a final local so each click handler keeps its own index. The
            // listener is read at click time, so setItemClickListener may be called before or
            // after setAdapter.
            final int position = i;
            // A null convertView makes the adapter create a fresh view for every item on every
            // rebuild. Any click listener the adapter set on that view is replaced by the one set
            // here.
            View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, so all children go on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild combines this view's padding and the child's layout params with the
            // parent spec.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // 放不下就换行
            if (lineWidth > 0 && lineWidth + SPACING + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + SPACING;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? SPACING : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest row plus padding is requested, and
        // resolveSize caps it under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right bound is relative to this view, since child.layout takes coordinates in the
        // parent's own space.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > getPaddingLeft() means the row already holds a child, which matches the measure
            // pass: an over-wide first child still starts its own row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // x includes the trailing gap, so the next wrap test x + w > maxRight counts the gap
            // before the next child.
            x += w + SPACING;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Receives the adapter position of a tapped tag.
     */
    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
