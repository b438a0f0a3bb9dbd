/*
 * Stand-in for the Android Support Library's LocalBroadcastManager (android.support.v4.content), which
 * is not served here. Broadcasts within the process: sendBroadcast hands the intent, on the main
 * looper, to each receiver registered here whose IntentFilter matches it.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {

    private static volatile LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final List<Record> mReceivers = new ArrayList<>();

    private static final class Record {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Record(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private LocalBroadcastManager(Context appContext) {
        mAppContext = appContext;
    }

    /** One per application (a new application, as in each test run, gets a new one). */
    public static LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != app) {
            synchronized (LocalBroadcastManager.class) {
                if (sInstance == null || sInstance.mAppContext != app) {
                    // Receivers registered with the instance being replaced are not carried over
                    // to the new one; the library instead makes its single instance once, from the
                    // first caller's application context, and keeps it for the life of the
                    // process.
                    sInstance = new LocalBroadcastManager(app);
                }
            }
        }
        return sInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            mReceivers.add(new Record(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            for (int i = mReceivers.size() - 1; i >= 0; i--) {
                if (mReceivers.get(i).receiver == receiver) {
                    mReceivers.remove(i);
                }
            }
        }
    }

    /** Returns whether any receiver matched. */
    public boolean sendBroadcast(final Intent intent) {
        final List<Record> matched = new ArrayList<>();
        synchronized (mReceivers) {
            for (Record entry : mReceivers) {
                if (entry.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(mAppContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(entry);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Record entry : matched) {
                    boolean registered;
                    synchronized (mReceivers) {
                        registered = mReceivers.contains(entry);
                    }
                    // 发送后才注销的接收者不再收到
                    if (registered) {
                        entry.receiver.onReceive(mAppContext, intent);
                    }
                }
            }
        });
        return true;
    }
}
