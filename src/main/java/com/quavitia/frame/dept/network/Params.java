/*
 * Collects form fields and file fields in two insertion-ordered maps, which callers read back
 * through the getters. The getters hand out the live maps, so changes made through them show up in
 * this Params.
 */
package com.quavitia.frame.dept.network;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：普通字段和文件字段，按加入的先后保存。
 */
public class Params {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<FileWrapper>> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A repeated key replaces the earlier value but keeps its first position in iteration
        // order.
        params.put(key, value);
    }

    /**
     * 同一个 key 可以放多个文件，OkHttpUtil 上传时以 key[] 发送。
     */
    public void put(String key, File file, String mediaType) {
        // The list for a key is created on its first file, and files added under the same key keep
        // their order.
        List<FileWrapper> list = fileParams.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParams.put(key, list);
        }
        // The file name is taken from the File when it is added. The file is not opened or checked
        // here, and a null file throws NullPointerException.
        list.add(new FileWrapper(file, file.getName(), mediaType));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, List<FileWrapper>> getFileParams() {
        return fileParams;
    }

    /**
     * Holds a file together with the name and media type to send it under; it has no setters.
     */
    public static class FileWrapper {
        private File file;
        private String fileName;
        private String mediaType;

        public FileWrapper(File file, String fileName, String mediaType) {
            this.file = file;
            this.fileName = fileName;
            this.mediaType = mediaType;
        }

        public File getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMediaType() {
            return mediaType;
        }
    }
}
