/*
 * Stand-in for the Android Support Library's RecyclerView (android.support.v7.widget, recyclerview-v7),
 * which is not served here. A plain ViewGroup: every item of the adapter is a child, in position
 * order, made and bound by the adapter with its view type (no recycling off screen); the
 * LayoutManager measures and places them, and the view scrolls over them with the View scroll
 * offset (touch drag, or smoothScrollBy), telling its OnScrollListeners.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** 每个位置一行，顺序即子 View 的顺序 */
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    /** 眼下不用的行，按类型留着再用 */
    private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    /**
     * The library's default animator is a DefaultItemAnimator; this stub uses an empty
     * SimpleItemAnimator, so nothing is ever animated.
     */
    private final ItemAnimator mItemAnimator = new SimpleItemAnimator() {
    };
    private final int mTouchSlop;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastX;
    private float mLastY;
    private boolean mBinding;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        // 换了适配器，旧的行一个也不再用
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
        }
        mHolders.clear();
        mScrap.clear();
        removeAllViews();
        dataSetChanged();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        dataSetChanged();
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** 没有动画：变了的行就地重绑，与关掉变更动画一样。 */
    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    /** 所有行都在，没有离屏缓存可设。 */
    public void setItemViewCacheSize(int size) {
    }

    /** 一步滚到位：SETTLING、滚动、IDLE。 */
    public void smoothScrollBy(int dx, int dy) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** 只在布局管理器能滚的方向上滚，不出内容两头；真滚动了才告诉监听者。 */
    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        int dx = mLayout.canScrollHorizontally()
                ? Math.max(0, Math.min(getScrollX() + x, maxScroll(false))) - getScrollX() : 0;
        int dy = mLayout.canScrollVertically()
                ? Math.max(0, Math.min(getScrollY() + y, maxScroll(true))) - getScrollY() : 0;
        if (dx == 0 && dy == 0) {
            return;
        }
        // Unlike the library, where scrollTo does nothing and scrolling moves the children through
        // the LayoutManager, this stub moves the view's own scroll offset, so getScrollX and
        // getScrollY change.
        scrollTo(getScrollX() + dx, getScrollY() + dy);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    /** 内容超出可见区多少，即最多能滚多远。 */
    private int maxScroll(boolean vertical) {
        int end = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            end = Math.max(end, vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin);
        }
        return Math.max(0, vertical ? end + getPaddingBottom() - getHeight() : end + getPaddingRight() - getWidth());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? getHeight() + maxScroll(true) : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? getWidth() + maxScroll(false) : 0;
    }

    /**
     * 数据整体变了：旧行按类型收起，再按位置取同类型的旧行（没有就新建）重绑；同一行仍在原处的
     * 不拿下来，焦点不动。绑定途中再来的通知不理会：正在绑的已是新数据。
     */
    void dataSetChanged() {
        if (mBinding) {
            return;
        }
        mBinding = true;
        try {
            for (ViewHolder holder : mHolders) {
                holder.mPosition = NO_POSITION;
                scrapOf(holder.mItemViewType).add(holder);
            }
            mHolders.clear();
            // Every item is created and bound here, right when notified, whereas the library binds
            // only the rows its LayoutManager shows, during the next layout pass.
            int count = mAdapter != null && mLayout != null ? mAdapter.getItemCount() : 0;
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ArrayList<ViewHolder> scrap = scrapOf(type);
                ViewHolder holder = scrap.isEmpty() ? mAdapter.onCreateViewHolder(this, type) : scrap.remove(0);
                holder.mItemViewType = type;
                holder.mPosition = i;
                mAdapter.onBindViewHolder(holder, i);
                mHolders.add(holder);
            }
            for (int t = 0; t < mScrap.size(); t++) {
                for (ViewHolder holder : mScrap.valueAt(t)) {
                    if (holder.itemView.getParent() == this) {
                        removeView(holder.itemView);
                    }
                }
            }
            for (int i = 0; i < count; i++) {
                View view = mHolders.get(i).itemView;
                if (getChildAt(i) != view) {
                    if (view.getParent() == this) {
                        removeView(view);
                    }
                    addView(view, i);
                }
            }
        } finally {
            mBinding = false;
        }
    }

    /** 一行变了：类型没变就地重绑，变了就整体重来。 */
    void itemChanged(int position) {
        if (mBinding || position < 0 || position >= mHolders.size()) {
            return;
        }
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            dataSetChanged();
            return;
        }
        mBinding = true;
        try {
            mAdapter.onBindViewHolder(holder, position);
        } finally {
            mBinding = false;
        }
        requestLayout();
    }

    private ArrayList<ViewHolder> scrapOf(int type) {
        ArrayList<ViewHolder> list = mScrap.get(type);
        if (list == null) {
            list = new ArrayList<>();
            mScrap.put(type, list);
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        int[] size = mLayout.measure(this, widthSpec, heightSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.layout(this);
        // 数据变少后，滚动位置不超出内容
        int x = Math.min(getScrollX(), maxScroll(false));
        int y = Math.min(getScrollY(), maxScroll(true));
        if (x != getScrollX() || y != getScrollY()) {
            scrollTo(x, y);
        }
    }

    /** 手指拖过触摸阈值后接管，随手指滚动，抬起即回到 IDLE（不做惯性滑动）。 */
    private boolean drag(MotionEvent e) {
        boolean h = mLayout != null && mLayout.canScrollHorizontally();
        boolean v = mLayout != null && mLayout.canScrollVertically();
        if (!h && !v) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = h ? Math.round(mLastX - e.getX()) : 0;
                int dy = v ? Math.round(mLastY - e.getY()) : 0;
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    boolean start = false;
                    if (Math.abs(dx) > mTouchSlop) {
                        dx -= Integer.signum(dx) * mTouchSlop;
                        start = true;
                    }
                    if (Math.abs(dy) > mTouchSlop) {
                        dy -= Integer.signum(dy) * mTouchSlop;
                        start = true;
                    }
                    if (!start) {
                        break;
                    }
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                mLastX = e.getX();
                mLastY = e.getY();
                scrollBy(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e) && mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // The library asks the LayoutManager for RecyclerView.LayoutParams and throws an
        // IllegalStateException when none is set; this stub always gives plain MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final ArrayList<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        /** 行总按位置重绑，稳定 ID 不改变结果。 */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).dataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).itemChanged(position);
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** 这一行现在绑的位置；已不在列表里则为 NO_POSITION。 */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {

        RecyclerView mRecyclerView;

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** 量出所有行，返回 RecyclerView 自己的 {宽, 高}。 */
        abstract int[] measure(RecyclerView parent, int widthSpec, int heightSpec);

        /** 按量好的尺寸摆放所有行（内容坐标，滚动由 RecyclerView 负责）。 */
        abstract void layout(RecyclerView parent);
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
