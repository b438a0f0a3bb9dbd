/*
 * Callback for a cancelled progress dialog; ProgressSubscriber implements it by unsubscribing.
 */
package com.quavitia.frame.dept.internet;

public interface ProgressCancelListener {
    void onCancelProgress();
}
