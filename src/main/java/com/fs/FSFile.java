/*
 * Wraps a java.io.File as one entry of a file list: name and type checks come straight from the
 * File, while the hidden flag, extension and formatted size are worked out by FileUtils from the
 * same File on each call.
 */
package com.fs;

import com.fs.utils.FileUtils;

import java.io.File;

/**
 * 文件列表中的一项：包装一个 File，取扩展名、大小等交给 FileUtils。
 */
public class FSFile {
    private final File file;

    /**
     * Only wrap creates instances, and the wrapped File is never replaced afterwards.
     */
    private FSFile(File file) {
        this.file = file;
    }

    public static FSFile wrap(File file) {
        return new FSFile(file);
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean isHideFile() {
        return FileUtils.isHideFile(file);
    }

    public String getFileExtension() {
        return FileUtils.getFileExtension(file);
    }

    public String getFormatFileSizeString() {
        return FileUtils.getFormatFileSizeString(file);
    }
}
