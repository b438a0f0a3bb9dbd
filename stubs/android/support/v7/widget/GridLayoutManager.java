/*
 * Stand-in for the Android Support Library's GridLayoutManager (android.support.v7.widget,
 * recyclerview-v7), which is not served here. A vertical LinearLayoutManager that puts spanCount
 * rows side by side in equal cells.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; GridLayoutManager throws IllegalArgumentException for a spanCount below
        // 1.
        mSpanCount = spanCount;
    }
}
