/*
 * Stand-in for the Weibo SDK (host program Weibo, absent here): the listener a Weibo request
 * reports to.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
