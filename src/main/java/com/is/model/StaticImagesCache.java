/*
 * Keeps one shared instance that holds the image list, the selected images and the folder list for
 * the process. Each update method clears and refills the existing list, so a list obtained earlier
 * from a getter sees the new contents.
 */
package com.is.model;

import java.util.ArrayList;

public class StaticImagesCache {
    private ArrayList<Image> images;
    private ArrayList<Image> selectImages;
    private ArrayList<ImageFolder> localMediaFolder;

    private static StaticImagesCache instance;

    private StaticImagesCache() {
        images = new ArrayList<>();
        selectImages = new ArrayList<>();
        localMediaFolder = new ArrayList<>();
    }

    /**
     * Created lazily on the first call. The second null check inside the lock stops a thread that
     * waited on the lock from creating another instance.
     */
    public static StaticImagesCache getInstance() {
        if (instance == null) {
            synchronized (StaticImagesCache.class) {
                if (instance == null) {
                    instance = new StaticImagesCache();
                }
            }
        }
        return instance;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Passing the list returned by getImages leaves it empty, because clear runs before addAll
     * copies from it; the other two update methods behave the same way.
     */
    public void updateImages(ArrayList<Image> imgs) {
        images.clear();
        images.addAll(imgs);
    }

    public ArrayList<Image> getSelectImages() {
        return selectImages;
    }

    public void updateSelectImage(ArrayList<Image> selectImages) {
        this.selectImages.clear();
        this.selectImages.addAll(selectImages);
    }

    public ArrayList<ImageFolder> getLocalMediaFolder() {
        return localMediaFolder;
    }

    public void updateLocalMediaFolder(ArrayList<ImageFolder> iFolder) {
        this.localMediaFolder.clear();
        this.localMediaFolder.addAll(iFolder);
    }
}
