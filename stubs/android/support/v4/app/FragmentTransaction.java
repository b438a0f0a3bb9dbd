/*
 * Stand-in for the Android Support Library's FragmentTransaction (android.support.v4.app), which is
 * not served here. Each operation goes to a platform android.app.FragmentTransaction with the
 * platform fragment behind the support Fragment.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction mPlatform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        mPlatform = platform;
    }

    /** Adds a fragment without a view (as Glide does), found again by its tag. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        mPlatform.add(fragment.host(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mPlatform.add(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mPlatform.add(containerViewId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mPlatform.replace(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mPlatform.remove(fragment.host());
        return this;
    }

    /**
     * Package-private here, as are detach and commitNowAllowingStateLoss; in the library all three
     * are public.
     */
    FragmentTransaction attach(Fragment fragment) {
        mPlatform.attach(fragment.host());
        return this;
    }

    FragmentTransaction detach(Fragment fragment) {
        mPlatform.detach(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mPlatform.addToBackStack(name);
        return this;
    }

    /** Runs on the main looper; FragmentManager.executePendingTransactions runs it at once. */
    public int commit() {
        return mPlatform.commit();
    }

    public int commitAllowingStateLoss() {
        return mPlatform.commitAllowingStateLoss();
    }

    void commitNowAllowingStateLoss() {
        mPlatform.commitNowAllowingStateLoss();
    }
}
