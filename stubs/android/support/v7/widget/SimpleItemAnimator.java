/*
 * Stand-in for the Android Support Library's SimpleItemAnimator (android.support.v7.widget,
 * recyclerview-v7), which is not served here. The stand-in RecyclerView does not animate: a changed
 * row is rebound in place, as with change animations off.
 */
package android.support.v7.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    /** 本来就没有变更动画，关与不关一样。 */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
