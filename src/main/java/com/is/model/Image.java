/*
 * Holds one image's local path and a time value; only the path has a getter.
 */
package com.is.model;

/**
 * 一张图片：本地路径与加入媒体库的时间（秒）。
 */
public class Image {
    private String path;
    private long time;

    public Image(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }
}
