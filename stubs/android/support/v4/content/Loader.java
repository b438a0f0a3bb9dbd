/*
 * Stand-in for the Android Support Library's Loader (android.support.v4.content), which is not served
 * here. Keeps the started / reset / content-changed state of a loader and hands results to its
 * registered listener; a subclass does the loading.
 */
package android.support.v4.content;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public class Loader<D> {

    /** Receives each result that the loader delivers. */
    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    /** A content observer that makes the loader load again when the content changes. */
    public final class ForceLoadContentObserver extends ContentObserver {
        public ForceLoadContentObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    private final Context mContext;
    private OnLoadCompleteListener<D> mListener;
    private boolean mStarted;
    private boolean mReset = true;
    private boolean mContentChanged;

    public Loader(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The id is dropped and an earlier listener is replaced; the library throws
     * IllegalStateException in that case.
     */
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        mListener = listener;
    }

    public void unregisterListener(OnLoadCompleteListener<D> listener) {
        // Any other listener is ignored here; the library throws for it.
        if (mListener == listener) {
            mListener = null;
        }
    }

    /** Gives a result to the listener (main thread). */
    public void deliverResult(D data) {
        if (mListener != null) {
            mListener.onLoadComplete(this, data);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean isReset() {
        return mReset;
    }

    public final void startLoading() {
        mStarted = true;
        mReset = false;
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public void stopLoading() {
        mStarted = false;
        onStopLoading();
    }

    protected void onStopLoading() {
    }

    public void reset() {
        onReset();
        mReset = true;
        mStarted = false;
        mContentChanged = false;
    }

    protected void onReset() {
    }

    /** Whether the content changed since the last call (and clears the flag). */
    public boolean takeContentChanged() {
        boolean changed = mContentChanged;
        mContentChanged = false;
        return changed;
    }

    /** Loads again at once when started, or remembers the change for the next start. */
    public void onContentChanged() {
        if (mStarted) {
            forceLoad();
        } else {
            mContentChanged = true;
        }
    }
}
