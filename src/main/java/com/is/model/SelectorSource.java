/*
 * Groups images into folders as they are added. Each image goes into an "all images" folder, which
 * the constructor puts first in the list, and also into one folder per parent directory.
 * sortFolder then reorders the whole list by image total, largest first. The query cursor is
 * parked here so that the loader that built the result can close it later.
 */
package com.is.model;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectorSource {
    private ImageFolder allImage = new ImageFolder();
    private ArrayList<ImageFolder> allFolders = new ArrayList<>();
    private Cursor cursor;

    public SelectorSource() {
        allImage.setName("所有图片");//默认
        allFolders.add(allImage);
    }

    public ImageFolder getAllImage() {
        return allImage;
    }

    public ArrayList<ImageFolder> getAllFolders() {
        return allFolders;
    }

    public void addImage(Image image) {
        // The first image added becomes the cover path of the all-images folder.
        if (allImage.getImages().isEmpty()) {
            allImage.setFirstImagePath(image.getPath());
        }
        allImage.getImages().add(image);
        File file = new File(image.getPath());
        File folder = file.getParentFile();
        if (null != folder) {
            for (ImageFolder f : allFolders) {
                try {
                    // Folders match by directory name alone, so images in /a/x and /b/x share one
                    // folder entry, which keeps the path of the first directory seen.
                    if (folder.getName().equals(f.getName())) {
                        f.getImages().add(image);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // folder 不存在 所以创建一个
            ImageFolder f = new ImageFolder();
            f.setName(folder.getName());
            f.setPath(folder.getPath());
            f.getImages().add(image);
            f.setFirstImagePath(f.getImages().get(0).getPath());
            allFolders.add(f);
        }
    }

    public void sortFolder() {
        //文件夹排序 所有图片中图片数量最多的排在最前面 其余也是按文件夹内图片数量顺序排列
        Collections.sort(allFolders, new Comparator<ImageFolder>() {
            @Override
            public int compare(ImageFolder lhs, ImageFolder rhs) {
                if (lhs.getImages() == null || rhs.getImages() == null) {
                    return 0;
                }
                int lsize = lhs.getTotal();
                int rsize = rhs.getTotal();
                return lsize == rsize ? 0 : (lsize < rsize ? 1 : -1);
            }
        });
    }


    public Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }
}
