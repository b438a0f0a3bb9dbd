/*
 * Subscriber that shows a progress dialog when subscribed and passes each item to a
 * SubscriberOnNextListener. It turns errors into a code and message for that listener and
 * dismisses the dialog on completion or error. Dialog work goes through ProgressDialogHandler
 * messages. The handler reference is dropped after the first dismissal, so later show or dismiss
 * calls on the same instance do nothing.
 */
package com.quavitia.frame.dept.internet;

import android.content.Context;

import com.quavitia.frame.dept.utils.APIException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean show) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // Cancelable is false in both constructors, so the dialog gets no cancel listener.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false, show);
    }

    /**
     *
     * @param mSubscriberOnNextListener mSubscriberOnNextListener
     * @param context 上下文
     * @param show 是否显示
     * @param message msg
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean show, String message) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false, show, message);
    }


    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
                    .sendToTarget();
        }
    }

    /**
     * Nulling after the first send means a later terminal call cannot post a second dismiss.
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                    .sendToTarget();
            mProgressDialogHandler = null;
        }
    }


    @Override
    public void onStart() {
        showProgressDialog();
    }


    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }


    /**
     * Timeouts and refused connections become code 101 with a network-down message, an
     * APIException keeps its own code, and anything else becomes 40002. In the last two cases a
     * message containing No address is swapped for a host-unreachable text.
     */
    @Override
    public void onError(Throwable e) {

        if (e instanceof SocketTimeoutException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("101", "网络中断，请检查您的网络状态");
            }
        } else if (e instanceof ConnectException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError("101", "网络中断，请检查您的网络状态");
            }
        } else if (e instanceof APIException) {
            if (mSubscriberOnNextListener != null) {
                if (((APIException) e).getMessage().contains("No address")){
                    mSubscriberOnNextListener.onError(((APIException) e).getCode(), "主机地址访问失败,请检查网络后重试");
                }else{
                    mSubscriberOnNextListener.onError(((APIException) e).getCode(), ((APIException) e).getMessage());
                }
            }
        } else {
            if (mSubscriberOnNextListener != null) {
                if (e.getMessage() != null && e.getMessage().contains("No address")){
                    mSubscriberOnNextListener.onError("40002", "主机地址访问失败,请检查网络后重试");
                }else{
                    mSubscriberOnNextListener.onError("40002", e.getMessage());
                }
            }
        }
        // Runs after the listener, so the dialog is still up while onError is handled.
        dismissProgressDialog();
    }


    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }


    /**
     * Guarded so that a repeat cancel does nothing once unsubscribed.
     */
    @Override
    public void onCancelProgress() {
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
