/*
 * Holds one navigation entry as plain fields with getters and setters. Its only logic is in two
 * getters that turn the stored image strings into Bitmaps through Utils.convertToBitmap.
 */
package com.quavitia.frame.dept.myj;

import android.graphics.Bitmap;

import com.quavitia.frame.dept.utils.Utils;

public class NavBean {

    /**
     * $id and Id are separate int fields; both default to 0 when never set.
     */
    private int $id;
    private int Id;
    private String NavName;
    private String NavUrl;
    private String ImgUrl;
    private String DisImgUrl;
    private int Status;
    /**
     * Rows is a boolean, so its getter is isRows rather than getRows.
     */
    private boolean Rows;
    private int Sort;
    private String FontColor;
    private String BackGroundColor;
    private String Creater;
    private String CreateDate;
    private String ChangeTracker;
    private String Updater;
    private String UpdateDate;

    public int get$id() {
        return $id;
    }

    public void set$id(int $id) {
        this.$id = $id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String NavName) {
        this.NavName = NavName;
    }

    public String getNavUrl() {
        return NavUrl;
    }

    public void setNavUrl(String NavUrl) {
        this.NavUrl = NavUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    /**
     * Converts ImgUrl again on every call, since nothing is cached. Callers that draw an entry
     * repeatedly should keep the returned Bitmap rather than call this each time.
     */
    public Bitmap getImg(){
        return Utils.convertToBitmap(ImgUrl);
    }

    public String getDisImgUrl() {
        return DisImgUrl;
    }

    public void setDisImgUrl(String DisImgUrl) {
        this.DisImgUrl = DisImgUrl;
    }

    /**
     * Same conversion as getImg, but for DisImgUrl; it is likewise recomputed on each call.
     */
    public Bitmap getDisImg(){
        return Utils.convertToBitmap(DisImgUrl);
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isRows() {
        return Rows;
    }

    public void setRows(boolean Rows) {
        this.Rows = Rows;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String FontColor) {
        this.FontColor = FontColor;
    }

    public String getBackGroundColor() {
        return BackGroundColor;
    }

    public void setBackGroundColor(String BackGroundColor) {
        this.BackGroundColor = BackGroundColor;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String Creater) {
        this.Creater = Creater;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getChangeTracker() {
        return ChangeTracker;
    }

    public void setChangeTracker(String ChangeTracker) {
        this.ChangeTracker = ChangeTracker;
    }

    public String getUpdater() {
        return Updater;
    }

    public void setUpdater(String Updater) {
        this.Updater = Updater;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }
}
