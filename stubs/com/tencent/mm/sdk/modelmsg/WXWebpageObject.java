/*
 * Stand-in for the WeChat open SDK (host program WeChat, absent here): a web page to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
