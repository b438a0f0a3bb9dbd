/*
 * Stand-in for the Android Support Library's FragmentManager (android.support.v4.app), which is not
 * served here. It wraps a platform android.app.FragmentManager (an activity's, or a platform
 * fragment's child manager) and maps support Fragments to the platform fragments behind them, so
 * transactions, the back stack and child managers are the platform's own.
 */
package android.support.v4.app;

public class FragmentManager {

    /** Called whenever the back stack changes. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    final android.app.FragmentManager mPlatform;

    FragmentManager(android.app.FragmentManager platform) {
        mPlatform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mPlatform.beginTransaction());
    }

    /** Runs the committed transactions now (they run on the main looper otherwise). */
    public boolean executePendingTransactions() {
        return mPlatform.executePendingTransactions();
    }

    /** True once the host has saved its state, when a commit would be lost. */
    public boolean isStateSaved() {
        return mPlatform.isStateSaved();
    }

    public Fragment findFragmentById(int id) {
        return Fragment.from(mPlatform.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.from(mPlatform.findFragmentByTag(tag));
    }

    /** Pops the top of the back stack (on the main looper, as commit does). */
    public void popBackStack() {
        mPlatform.popBackStack();
    }

    public int getBackStackEntryCount() {
        return mPlatform.getBackStackEntryCount();
    }

    public void addOnBackStackChangedListener(final OnBackStackChangedListener listener) {
        mPlatform.addOnBackStackChangedListener(new android.app.FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                listener.onBackStackChanged();
            }
        });
    }
}
