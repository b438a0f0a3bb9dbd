/*
 * Stand-in for the Weibo SDK (host program Weibo, absent here). With no Weibo to log in through, a
 * login fails: the listener hears onWeiboException on the main looper.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("Weibo is not installed"));
            }
        });
    }

    /**
     * 没有进行中的登录，结果无须处理。
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
