/*
 * Stand-in for the Android Support Library's FragmentActivity (android.support.v4.app), which is not
 * served here. An android.app.Activity whose support FragmentManager hands on to the platform's own
 * fragment machinery (see FragmentManager and Fragment): activity results reach the fragment that
 * asked, as the platform routes them; a back press pops the fragment back stack first (itself, as
 * the library does: under Robolectric the platform Activity's onBackPressed only finishes). It also
 * runs the loaders of getSupportLoaderManager() with its start, stop and destroy.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private FragmentManager mSupportFragmentManager;
    private LoaderManager mLoaderManager;
    private boolean mStarted;

    /** The support FragmentManager of this activity, a wrapper of the platform's getFragmentManager(). */
    public FragmentManager getSupportFragmentManager() {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return mSupportFragmentManager;
    }

    public LoaderManager getSupportLoaderManager() {
        if (mLoaderManager == null) {
            mLoaderManager = new LoaderManager();
            if (mStarted) {
                mLoaderManager.doStart();
            }
        }
        return mLoaderManager;
    }

    @Override
    public void onBackPressed() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        if (!fragmentManager.isStateSaved() && fragmentManager.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        if (mLoaderManager != null) {
            mLoaderManager.doStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStarted = false;
        if (mLoaderManager != null) {
            mLoaderManager.doStop();
        }
    }

    /**
     * Loaders are destroyed on every destroy here, a configuration change included; the library
     * keeps them for the new activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoaderManager != null) {
            mLoaderManager.doDestroy();
        }
    }
}
