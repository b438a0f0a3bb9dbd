/*
 * Stand-in for the WeCom SDK (host program WeCom, absent here): the API to WeCom.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean sendMessage(BaseMessage message);
}
