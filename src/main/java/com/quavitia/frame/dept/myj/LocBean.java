/*
 * Plain mutable holder for a source and a destination coordinate pair, with one getter and one
 * setter per field and no range checks.
 */
package com.quavitia.frame.dept.myj;

/**
 * 地图选点的结果（MapActivity 转成 JSON 交回 H5）：src_* 是打开地图时的位置，dest_* 是选定的位置，
 * 都是 bd09ll 经纬度。
 */
public class LocBean {

    /**
     * Primitive doubles default to 0.0, so a pair that was never set reads as 0, 0 rather than as
     * missing.
     */
    private double src_latitude;
    private double src_longitude;
    /**
     * The setters accept any double, so a value outside the latitude range is stored without
     * complaint.
     */
    private double dest_latitude;
    private double dest_longitude;

    public double getSrc_latitude() {
        return src_latitude;
    }

    public void setSrc_latitude(double src_latitude) {
        this.src_latitude = src_latitude;
    }

    public double getSrc_longitude() {
        return src_longitude;
    }

    public void setSrc_longitude(double src_longitude) {
        this.src_longitude = src_longitude;
    }

    public double getDest_latitude() {
        return dest_latitude;
    }

    public void setDest_latitude(double dest_latitude) {
        this.dest_latitude = dest_latitude;
    }

    public double getDest_longitude() {
        return dest_longitude;
    }

    public void setDest_longitude(double dest_longitude) {
        this.dest_longitude = dest_longitude;
    }
}
