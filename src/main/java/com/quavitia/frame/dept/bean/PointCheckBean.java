/*
 * Describes one store entry as a flat set of fields: identifiers, name and address, a numeric
 * Distance, map coordinates and a map distance held as text, three boolean flags and a release
 * time. Every member is a plain getter or setter and nothing is computed, so the distance and
 * coordinates are stored as received and never checked against each other.
 */
package com.quavitia.frame.dept.bean;

public class PointCheckBean {

    private int ROWID;
    private String ID;
    private int GID;
    private String ShopCode;
    private String StoreName;
    /**
     * storepszt and companycode start in lower case, unlike their neighbours, and their accessors
     * follow that spelling as getStorepszt and getCompanycode.
     */
    private String storepszt;
    /**
     * Distance is a double but MapDistance is a String, so code that needs a number from
     * MapDistance has to parse it. MapLongitude and MapLatitude are Strings as well and are not
     * range-checked.
     */
    private double Distance;
    private String MapLongitude;
    private String MapLatitude;
    private String MapDistance;
    private String StoreAddress;
    /**
     * Because these fields already begin with Is, their getters are named isIsLocation, isIsScan
     * and isIsPointCheck, which under the JavaBeans naming rule expose the properties isLocation,
     * isScan and isPointCheck; each defaults to false.
     */
    private boolean IsLocation;
    private boolean IsScan;
    private String companycode;
    /**
     * ReleaseTime is kept as text with no format enforced.
     */
    private String ReleaseTime;
    private boolean IsPointCheck;

    public int getROWID() {
        return ROWID;
    }

    public void setROWID(int ROWID) {
        this.ROWID = ROWID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getGID() {
        return GID;
    }

    public void setGID(int GID) {
        this.GID = GID;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String ShopCode) {
        this.ShopCode = ShopCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getStorepszt() {
        return storepszt;
    }

    public void setStorepszt(String storepszt) {
        this.storepszt = storepszt;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    public String getMapLongitude() {
        return MapLongitude;
    }

    public void setMapLongitude(String MapLongitude) {
        this.MapLongitude = MapLongitude;
    }

    public String getMapLatitude() {
        return MapLatitude;
    }

    public void setMapLatitude(String MapLatitude) {
        this.MapLatitude = MapLatitude;
    }

    public String getMapDistance() {
        return MapDistance;
    }

    public void setMapDistance(String MapDistance) {
        this.MapDistance = MapDistance;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }

    public boolean isIsLocation() {
        return IsLocation;
    }

    public void setIsLocation(boolean IsLocation) {
        this.IsLocation = IsLocation;
    }

    public boolean isIsScan() {
        return IsScan;
    }

    public void setIsScan(boolean IsScan) {
        this.IsScan = IsScan;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String ReleaseTime) {
        this.ReleaseTime = ReleaseTime;
    }

    public boolean isIsPointCheck() {
        return IsPointCheck;
    }

    public void setIsPointCheck(boolean IsPointCheck) {
        this.IsPointCheck = IsPointCheck;
    }
}
