/*
 * Stand-in for the Weibo SDK (host program Weibo, absent here): the parameters of a request; kept
 * as given.
 */
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {

    final String appKey;
    final Map<String, String> params = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }
}
