/*
 * Builds, shows and dismisses one ProgressDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so senders on any thread get the dialog work done on this
 * Handler's looper thread. The default Handler constructor binds it to the looper of the thread
 * that creates it. A show builds a dialog only when none exists, and a dismiss clears the
 * reference. Cancelling the dialog, when allowed, is forwarded to the ProgressCancelListener.
 */
package com.quavitia.frame.dept.internet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    /**
     * When false, a SHOW message still builds the dialog but never displays it, and a DISMISS
     * still clears it.
     */
    private boolean show;
    private ProgressCancelListener mProgressCancelListener;
    /**
     * Null selects the default loading text in initProgressDialog().
     */
    private String message;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable, boolean show) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.show = show;
    }

    /**
     * @param context                     上下文
     * @param mProgressCancelListener     Listener
     * @param cancelable                  是否可以取消
     * @param show                        是否显示
     * @param message                     提示文字
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean cancelable, boolean show, String message) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.show = show;
        this.message = message;
    }

    /**
     * Repeated SHOW messages while pd is set do nothing, so dialogs never stack; exceptions from
     * building or showing are printed and swallowed.
     */
    private void initProgressDialog() {
        try {
            if (pd == null) {
                pd = new ProgressDialog(context);
                pd.setTitle("提示");
                if (message == null) {
                    pd.setMessage("正在努力加载中...");
                } else {
                    pd.setMessage(message);
                }
                pd.setCancelable(cancelable);
                // ProgressSubscriber always passes false here, so no cancel listener is set for
                // its dialogs.
                if (cancelable) {
                    pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    });
                }
                if (!pd.isShowing() && show) {
                    pd.show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProgressDialog(String msg) {
        try {
            if (pd == null) {
                pd = new ProgressDialog(context);
                pd.setTitle("提示");
                pd.setMessage(message);
                pd.setCancelable(cancelable);
                if (cancelable) {
                    pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    });
                }
                if (!pd.isShowing() && show) {
                    pd.show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing pd lets the next SHOW build a fresh dialog.
     */
    private void dismissProgressDialog() {
        try {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Messages with any other what value are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
