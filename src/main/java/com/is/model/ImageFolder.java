/*
 * Mutable album record with a name, a path, a cover image path and a list of images; its total is
 * the list's size.
 */
package com.is.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册（图片所在的文件夹），由 SelectorSource 填充。
 */
public class ImageFolder {
    private String name;
    private String path;
    private String firstImagePath;
    /**
     * Starts empty and has no setter. getImages returns this same list, so callers fill it
     * directly.
     */
    private List<Image> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 封面图片的路径
     */
    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getTotal() {
        return images.size();
    }
}
