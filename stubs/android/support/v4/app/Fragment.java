/*
 * Stand-in for the Android Support Library's Fragment (android.support.v4.app), which is not served
 * here. The platform's own fragment machinery does the work: each support Fragment owns a hidden
 * platform android.app.Fragment (Fragment.Host) that the support FragmentManager adds, replaces and
 * removes, and that hands every lifecycle call on to its support Fragment.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private static final String KEY_CLASS = "support:fragment:class";
    private static final String KEY_ARGS = "support:fragment:args";

    private Host mHost;
    private Bundle mArguments;
    private boolean mUserVisibleHint = true;
    private FragmentManager mChildFragmentManager;

    public Fragment() {
    }

    /** The platform fragment behind this one, made on first use. */
    Host host() {
        if (mHost == null) {
            Bundle args = new Bundle();
            args.putString(KEY_CLASS, getClass().getName());
            args.putBundle(KEY_ARGS, mArguments);
            Host host = new Host();
            host.setArguments(args);
            host.mOwner = this;
            mHost = host;
        }
        return mHost;
    }

    /** The support Fragment behind a platform fragment, or null when it is not one of ours. */
    static Fragment from(android.app.Fragment platform) {
        return platform instanceof Host ? ((Host) platform).owner() : null;
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    public final Resources getResources() {
        return host().getResources();
    }

    /**
     * New arguments are taken at any time here; the library can throw IllegalStateException when
     * the fragment is already active.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
        if (mHost != null) {
            mHost.getArguments().putBundle(KEY_ARGS, args);
        }
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    /** The view made by onCreateView, or null. */
    public View getView() {
        return mHost == null ? null : mHost.getView();
    }

    /** The manager this fragment was added to, or null while it is not added. */
    public final FragmentManager getFragmentManager() {
        if (mHost == null || mHost.getFragmentManager() == null) {
            return null;
        }
        Fragment parent = getParentFragment();
        return parent != null ? parent.getChildFragmentManager() : getActivity().getSupportFragmentManager();
    }

    /** The manager of the fragments placed inside this one (the platform fragment's child manager). */
    public final FragmentManager getChildFragmentManager() {
        android.app.FragmentManager platform = host().getChildFragmentManager();
        if (mChildFragmentManager == null || mChildFragmentManager.mPlatform != platform) {
            mChildFragmentManager = new FragmentManager(platform);
        }
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mHost == null ? null : from(mHost.getParentFragment());
    }

    /**
     * The hint is only stored here; in the library a false hint before start also defers the
     * fragment's start.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }

    /** The result comes back to onActivityResult of this fragment (the platform routes it). */
    public void startActivityForResult(Intent intent, int requestCode) {
        host().startActivityForResult(intent, requestCode);
    }

    // ---- lifecycle, called by the platform fragment ----

    public void onAttach(Context context) {
        Activity activity = mHost.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The platform fragment that a support Fragment stands behind. Public and static with a public
     * no-argument constructor, as the platform requires; when the platform re-creates it from saved
     * state it makes its support Fragment again from the class name kept in its arguments.
     */
    public static class Host extends android.app.Fragment {
        Fragment mOwner;

        public Host() {
        }

        Fragment owner() {
            if (mOwner == null) {
                Bundle args = getArguments();
                try {
                    mOwner = (Fragment) Class.forName(args.getString(KEY_CLASS)).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // The library throws Fragment.InstantiationException when it cannot make the
                    // fragment again; here it is IllegalStateException.
                    throw new IllegalStateException("Unable to re-create fragment " + args.getString(KEY_CLASS), e);
                }
                mOwner.mArguments = args.getBundle(KEY_ARGS);
                mOwner.mHost = this;
            }
            return mOwner;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner().onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner().onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner().onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner().onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner().onResume();
        }

        @Override
        public void onStop() {
            super.onStop();
            owner().onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            owner().onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner().onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner().onDetach();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            owner().onLowMemory();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner().onActivityResult(requestCode, resultCode, data);
        }
    }
}
