/*
 * Stand-in for the Android Support Library's LoaderManager (android.support.v4.app), which is not
 * served here. Keeps an activity's loaders by id: a loader starts when the activity is started (at
 * once when it already is), stops with it and is reset when it is destroyed; each result goes to
 * the callbacks' onLoadFinished.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

public class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final SparseArray<Entry<?>> mEntries = new SparseArray<>();
    private boolean mStarted;

    LoaderManager() {
    }

    /** Makes the loader of this id (or takes the one there, with its last result) and starts it if started. */
    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback) {
        Entry<D> entry = (Entry<D>) mEntries.get(id);
        if (entry == null) {
            entry = new Entry<>(id, callback, callback.onCreateLoader(id, args));
            mEntries.put(id, entry);
            if (mStarted) {
                entry.mLoader.startLoading();
            }
        } else {
            entry.mCallbacks = callback;
            if (mStarted && entry.mHasData) {
                callback.onLoadFinished(entry.mLoader, entry.mData);
            }
        }
        return entry.mLoader;
    }

    void doStart() {
        mStarted = true;
        for (int i = 0; i < mEntries.size(); i++) {
            mEntries.valueAt(i).mLoader.startLoading();
        }
    }

    void doStop() {
        mStarted = false;
        for (int i = 0; i < mEntries.size(); i++) {
            mEntries.valueAt(i).mLoader.stopLoading();
        }
    }

    void doDestroy() {
        for (int i = 0; i < mEntries.size(); i++) {
            mEntries.valueAt(i).destroy();
        }
        mEntries.clear();
    }

    private static final class Entry<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> mLoader;
        LoaderCallbacks<D> mCallbacks;
        boolean mHasData;
        D mData;

        Entry(int id, LoaderCallbacks<D> callbacks, Loader<D> loader) {
            mCallbacks = callbacks;
            mLoader = loader;
            loader.registerListener(id, this);
        }

        @Override
        public void onLoadComplete(Loader<D> loader, D data) {
            // Every result is passed on here, the same object again included; the library skips a
            // result that is the very data it last delivered.
            mData = data;
            mHasData = true;
            mCallbacks.onLoadFinished(loader, data);
        }

        void destroy() {
            if (mHasData) {
                mCallbacks.onLoaderReset(mLoader);
            }
            mLoader.unregisterListener(this);
            mLoader.reset();
        }
    }
}
