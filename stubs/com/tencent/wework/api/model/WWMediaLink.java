/*
 * Stand-in for the WeCom SDK (host program WeCom, absent here): a link to share.
 */
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

public class WWMediaLink extends BaseMessage {

    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
    Bitmap thumbImage;

    public void setThumbImage(Bitmap thumbImage) {
        this.thumbImage = thumbImage;
    }
}
