/*
 * Loads PNG and JPEG entries from the external image store on a background thread, newest first,
 * and turns them into a SelectorSource with per-folder groups. The query cursor stays open inside
 * the result and has mObserver registered, so a change in the store forces a fresh load.
 * deliverResult, onCanceled or onReset close each cursor, and mCursor tracks the one currently
 * shown. A cancellation signal, shared with cancelLoadInBackground under the loader's own lock,
 * lets a pending query be aborted.
 */
package com.is.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.content.Loader;
import android.support.v4.os.CancellationSignal;
import android.support.v4.os.OperationCanceledException;
import android.text.TextUtils;

import com.is.model.Image;
import com.is.model.SelectorSource;

public final class ImageLoader extends AsyncTaskLoader<SelectorSource> {
    // Columns retrieved for each image.
    Uri mUri;
    String[] mProjection;
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DISPLAY_NAME,
    };
    String mSelection;
    String[] mSelectionArgs;
    String mSortOrder;

    SelectorSource mSelectorSource;
    Cursor mCursor;
    CancellationSignal mCancellationSignal;

    /**
     * Registered on every result cursor. When the underlying data changes, it calls
     * onContentChanged, which reloads at once if the loader is started and otherwise flags the
     * change for onStartLoading.
     */
    final Loader<SelectorSource>.ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

    public ImageLoader(Context context) {
        super(context);
        mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        mProjection = IMAGE_PROJECTION;
        // The two placeholders are filled in order from mSelectionArgs, so only rows whose MIME
        // type is exactly image/png or image/jpeg match.
        mSelection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        mSelectionArgs = new String[]{"image/png", "image/jpeg"};
        // Newest first, so the first image added to each folder, which becomes its cover, is the
        // one with the latest DATE_ADDED.
        mSortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
    }

    @Override
    public SelectorSource loadInBackground() {
        // The cancel check and the creation of the signal share a lock with
        // cancelLoadInBackground, so a cancel either throws here or reaches the signal handed to
        // the query.
        synchronized (this) {

            if (isLoadInBackgroundCanceled()) {
                throw new OperationCanceledException();
            }

            mCancellationSignal = new CancellationSignal();
        }
        SelectorSource selectorSource = null;
        try {
            Cursor cursor = ContentResolverCompat.query(getContext().getContentResolver(),
                    mUri, mProjection, mSelection, mSelectionArgs, mSortOrder,
                    mCancellationSignal);
            if (cursor != null) {
                try {
                    // Ensure the cursor window is filled.
                    int count = cursor.getCount();
                    cursor.registerContentObserver(mObserver);
                    selectorSource = new SelectorSource();
                    if (count > 0) {
                        cursor.moveToFirst();
                        // Counts rows down instead of testing moveToNext. A row with an empty DATA
                        // path is skipped, but it still moves the cursor and uses up one count.
                        int count2 = count;
                        while (count2 > 0) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            if (TextUtils.isEmpty(path)) {
                                cursor.moveToNext();
                                count2--;
                                continue;
                            }
                            long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                            Image mImage = new Image(path, time);
                            selectorSource.addImage(mImage);
                            cursor.moveToNext();
                            count2--;
                        }
                        // With no rows, the source still comes back, holding only the empty
                        // all-images folder.
                        selectorSource.sortFolder();
                    }
                    // The cursor stays open and travels with the result, an empty one too;
                    // deliverResult, onCanceled or onReset must close it.
                    selectorSource.setCursor(cursor);
                } catch (RuntimeException ex) {
                    // On this path the cursor never reaches a result, so it is closed here before
                    // the exception goes up.
                    cursor.close();
                    throw ex;
                }
            }
            return selectorSource;
        } finally {
            synchronized (this) {
                mCancellationSignal = null;
            }
        }
    }

    @Override
    public void cancelLoadInBackground() {
        super.cancelLoadInBackground();

        synchronized (this) {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
        }
    }

    /* Runs on the UI thread */
    @Override
    public void deliverResult(SelectorSource selectorSource) {
        Cursor cursor = null;
        if (null != selectorSource) {
            cursor = selectorSource.getCursor();
        }
        // After a reset the result is not wanted, so its cursor is closed and nothing is stored.
        if (isReset()) {
            // An async query came in while the loader is stopped
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        Cursor oldCursor = mCursor;
        mCursor = cursor;
        mSelectorSource = selectorSource;
        if (isStarted()) {
            super.deliverResult(selectorSource);
        }

        // The previous cursor is closed only after the new result has gone out, and only when it
        // is a different object that is still open.
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    /**
     * Starts an asynchronous load of the image data. When the result is ready the callbacks
     * will be called on the UI thread. If a previous load has been completed and is still valid
     * the result may be passed to the callbacks immediately.
     * <p>
     * Must be called from the UI thread
     */
    @Override
    protected void onStartLoading() {
        // A cached result is handed out at once. A new query runs only if a content change was
        // flagged or nothing is cached yet.
        if (mSelectorSource != null) {
            deliverResult(mSelectorSource);
        }
        if (takeContentChanged() || mSelectorSource == null) {
            forceLoad();
        }
    }

    /**
     * Must be called from the UI thread
     */
    @Override
    public void onCanceled(SelectorSource selectorSource) {

        // The result of a canceled load comes here instead of going to deliverResult, so its
        // cursor is closed here.
        if (selectorSource != null) {
            Cursor cursor = selectorSource.getCursor();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;

        // The kept source drops its reference to the closed cursor, so a later redelivery from
        // onStartLoading passes a source whose getCursor is null.
        if (mSelectorSource != null) {
            Cursor cursor = mSelectorSource.getCursor();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            mSelectorSource.setCursor(null);
        }

    }
}
