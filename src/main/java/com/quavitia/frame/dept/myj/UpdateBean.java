/*
 * Carries one upgrade description: the js and Android version numbers, the target range with its
 * user and store lists, the download URL and the prompt level. It has no logic beyond accessors
 * and toString, and it is Serializable, so it can be written with Java serialization.
 */
package com.quavitia.frame.dept.myj;

import java.io.Serializable;
import java.util.List;

/**
 * 升级信息实体类
 */
public class UpdateBean implements Serializable {
    /**
     * Plain string constants for update_range; nothing in this class checks the field against
     * them.
     */
    public static final String RANGE_ALL = "all";
    public static final String RANGE_STORE = "store";
    public static final String RANGE_USER = "user";

    //不用显示升级提示
    public static final int UPGRADE_NO_TIP = 0;
    //显示升级提示
    public static final int UPGRADE_TIP = 1;
    //强制升级，升级后才能正常使用APP
    public static final int UPGRADE_MANDATORY = 2;

    private int js_version;//js版本
    private String update_range;//指定升级范围
    /**
     * Both lists stay null until set. The getters return the stored list object itself, so changes
     * made through it alter this bean.
     */
    private List<String> user_list;//指定升级用户列表
    private List<String> store_list;//指定升级机构列表
    private int android_version;//支持android版本
    private String android_update_url;//升级后的下载地址
    /**
     * The UPGRADE_* constants above cover the same 0, 1 and 2 values, but the setter accepts any
     * int.
     */
    private int mandatory_upgrade;//升级类型，0：不用显示升级提示、1：显示升级提示、2：强制升级

    public int getJs_version() {
        return js_version;
    }

    public void setJs_version(int js_version) {
        this.js_version = js_version;
    }

    public String getUpdate_range() {
        return update_range;
    }

    public void setUpdate_range(String update_range) {
        this.update_range = update_range;
    }

    public List<String> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<String> user_list) {
        this.user_list = user_list;
    }

    public List<String> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<String> store_list) {
        this.store_list = store_list;
    }

    public int getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(int android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_update_url() {
        return android_update_url;
    }

    public void setAndroid_update_url(String android_update_url) {
        this.android_update_url = android_update_url;
    }

    public int getMandatory_upgrade() {
        return mandatory_upgrade;
    }

    public void setMandatory_upgrade(int mandatory_upgrade) {
        this.mandatory_upgrade = mandatory_upgrade;
    }

    /**
     * js_version is not included in this text, even though it is a field.
     */
    @Override
    public String toString() {
        return "UpdateBean{" +
                "update_range='" + update_range + '\'' +
                ", user_list=" + user_list +
                ", store_list=" + store_list +
                ", android_version=" + android_version +
                ", android_update_url='" + android_update_url + '\'' +
                ", mandatory_upgrade=" + mandatory_upgrade +
                '}';
    }
}
