/*
 * Stand-in for the WeChat open SDK (host program WeChat, absent here): a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
