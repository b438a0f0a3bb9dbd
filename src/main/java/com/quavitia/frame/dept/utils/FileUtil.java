/*
 * Recursive delete: children are removed before their parent, because File.delete cannot remove a
 * non-empty directory; each delete result is ignored.
 */
package com.quavitia.frame.dept.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除文件或目录（目录连同其中的内容一起删除）
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            // listFiles returns null on an I/O error, and then only the final delete is tried.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteDir(f);
                }
            }
        }
        dir.delete();
    }
}
