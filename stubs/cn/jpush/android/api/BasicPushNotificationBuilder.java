/*
 * Stand-in for the JPush SDK (push server, not served here): a notification style; it only keeps
 * what it is given.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public String developerArg0;

    public BasicPushNotificationBuilder(Context context) {
    }
}
