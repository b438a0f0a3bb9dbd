/*
 * Stand-in for the Android Support Library's LinearLayoutManager (android.support.v7.widget,
 * recyclerview-v7), which is not served here. Lays all rows of its RecyclerView one after another,
 * vertically or horizontally (in reverse order if asked), mSpanCount of them side by side per row
 * (1 here; GridLayoutManager sets more), and says which of them are completely in view.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

/**
 * Measures and places every child at once, where the library lays out only the rows in view, and a
 * child's index stands for its position.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation;
    private final boolean mReverseLayout;
    /** 一排并列几行：线性为 1 */
    int mSpanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /**
     * Any int is taken, unlike the library, which throws IllegalArgumentException for a value
     * other than HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /** 最后一个整个落在可见区（除去内边距）里的位置，没有则 NO_POSITION。 */
    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        int start = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
        int end = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        int count = rv.getChildCount();
        for (int k = count - 1; k >= 0; k--) {
            // 子 View 的序号就是位置；还没摆放过的行不算
            View child = rv.getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childStart = vertical ? child.getTop() - lp.topMargin : child.getLeft() - lp.leftMargin;
            int childEnd = vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
            if (child.isLaidOut() && childStart >= start && childEnd <= end) {
                return k;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** 第 k 个摆放位上的行（倒序时从最后一个位置排起）。 */
    private View slot(RecyclerView rv, int k) {
        // Reversed rows are still stacked from the start edge, so a short list leaves its gap at
        // the end, whereas the library anchors reversed rows to the end edge.
        return rv.getChildAt(mReverseLayout ? rv.getChildCount() - 1 - k : k);
    }

    @Override
    int[] measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = mOrientation == VERTICAL;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        // 横向（对纵向列表而言）每格一样宽；纵向不限，行有多长量多长
        int cellSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / mSpanCount, MeasureSpec.getMode(crossSpec));
        int count = rv.getChildCount();
        int main = 0;
        int cross = 0;
        for (int row = 0; row < count; row += mSpanCount) {
            int rowMain = 0;
            int rowCross = 0;
            for (int k = row; k < Math.min(count, row + mSpanCount); k++) {
                View child = slot(rv, k);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int mainSize = vertical ? lp.height : lp.width;
                // A MATCH_PARENT length along the scroll axis is measured unbounded here, whereas
                // the library gives it the list's own size when that is bounded.
                int childMainSpec = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int childCrossSpec = ViewGroup.getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
                if (vertical) {
                    child.measure(childCrossSpec, childMainSpec);
                } else {
                    child.measure(childMainSpec, childCrossSpec);
                }
                rowMain = Math.max(rowMain, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins);
                rowCross += (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
            }
            main += rowMain;
            cross = Math.max(cross, rowCross);
        }
        int mainResult = View.resolveSize(main + mainPadding, mainSpec);
        int crossResult = View.resolveSize(cross + crossPadding, crossSpec);
        return vertical ? new int[]{crossResult, mainResult} : new int[]{mainResult, crossResult};
    }

    @Override
    void layout(RecyclerView rv) {
        boolean vertical = mOrientation == VERTICAL;
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int cell = Math.max(0, vertical ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / mSpanCount;
        int offset = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int count = rv.getChildCount();
        for (int row = 0; row < count; row += mSpanCount) {
            int rowMain = 0;
            for (int k = row; k < Math.min(count, row + mSpanCount); k++) {
                View child = slot(rv, k);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int across = crossStart + (k - row) * cell;
                int left = vertical ? across + lp.leftMargin : offset + lp.leftMargin;
                int top = vertical ? offset + lp.topMargin : across + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                rowMain = Math.max(rowMain, vertical ? lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin
                        : lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin);
            }
            offset += rowMain;
        }
    }
}
