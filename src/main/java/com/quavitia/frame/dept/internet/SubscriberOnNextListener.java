/*
 * Receives items and errors from ProgressSubscriber; an error arrives as a code such as 101 or
 * 40002 plus a message.
 */
package com.quavitia.frame.dept.internet;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String code, String msg);
}
