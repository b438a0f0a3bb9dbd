/*
 * Stand-in for the Android Support Library's AsyncTaskLoader (android.support.v4.content), which is
 * not served here. forceLoad runs loadInBackground on a worker thread and delivers the result on the
 * main looper; a load that was cancelled or superseded hands its result to onCanceled instead.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.os.OperationCanceledException;

public abstract class AsyncTaskLoader<D> extends Loader<D> {

    private volatile LoadTask mTask;
    private volatile LoadTask mCancellingTask;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        super.onForceLoad();
        cancelLoad();
        mTask = new LoadTask();
        // Starts at once, even while a cancelled load still runs; the library's loader waits for
        // that load to finish first.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(mTask);
    }

    /** Cancels the load that is running; its result goes to onCanceled. */
    private void cancelLoad() {
        LoadTask task = mTask;
        if (task == null) {
            return;
        }
        mTask = null;
        task.mCanceled = true;
        mCancellingTask = task;
        cancelLoadInBackground();
    }

    /** Called on the main thread when a running load is cancelled. */
    public void cancelLoadInBackground() {
    }

    /** Whether the load running now has been cancelled (for loadInBackground to ask). */
    public boolean isLoadInBackgroundCanceled() {
        return mCancellingTask != null;
    }

    /** Gets the result of a cancelled load, to free it. */
    public void onCanceled(D data) {
    }

    private void finish(LoadTask task, D data) {
        if (mCancellingTask == task) {
            mCancellingTask = null;
        }
        if (task.mCanceled || mTask != task || isReset()) {
            onCanceled(data);
        } else {
            mTask = null;
            deliverResult(data);
        }
    }

    private final class LoadTask implements Runnable {
        volatile boolean mCanceled;

        @Override
        public void run() {
            D data = null;
            try {
                data = loadInBackground();
            } catch (OperationCanceledException e) {
                if (!mCanceled) {
                    throw e;
                }
            }
            final D result = data;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    finish(LoadTask.this, result);
                }
            });
        }
    }
}
