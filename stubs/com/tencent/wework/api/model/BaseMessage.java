/*
 * Stand-in for the WeCom SDK (host program WeCom, absent here): what every message carries.
 */
package com.tencent.wework.api.model;

public abstract class BaseMessage {

    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
