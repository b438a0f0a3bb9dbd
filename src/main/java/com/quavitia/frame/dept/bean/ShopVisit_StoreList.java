/*
 * Holds a store list result as plain mutable objects. The outer class carries an error flag, a
 * message and one DataBean; the DataBean carries two int counters and a list of RowsBean; each
 * RowsBean describes one store with its ids, name, address, coordinates, distance and several
 * counters. No method does more than read or write one field, so nothing is validated or derived.
 * A reader walks getData(), then getRows(), then each row's getters, and must handle null at each
 * step, because every reference field stays null until its setter runs.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopVisit_StoreList {

    /**
     * Defaults to false, so an instance that was never filled reads as no error even though Data
     * is still null; check Data as well rather than trusting this flag alone.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData runs; the getter hands back the same DataBean object, so changes made
     * through it show in this envelope.
     */
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without an outer instance and set onto any
     * envelope.
     */
    public static class DataBean {

        /**
         * Total is never checked against Rows: nothing here keeps it equal to Rows.size(), so a
         * Total of 50 next to 10 rows is accepted as is. Both int fields default to 0.
         */
        private int Total;
        private int NOOPCNT2;
        private List<RowsBean> Rows;

        public int getNOOPCNT2() {
            return NOOPCNT2;
        }

        public void setNOOPCNT2(int NOOPCNT2) {
            this.NOOPCNT2 = NOOPCNT2;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so adding to that list later also
         * changes what getRows returns. Null and an empty list stay distinct, and only the empty
         * one can be iterated safely.
         */
        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One store entry; its fields are independent of each other and none is validated on set.
         */
        public static class RowsBean {

            private String CompanyCode;
            private int GID;
            private String StoreId;
            private String StoreName;
            private String StoreAddress;
            /**
             * An int rather than a boolean, so any value fits; it reads 0 when never set.
             */
            private int IsQRCode;
            /**
             * OPCNT, OPDayCNT, SpotCheckCount and InvalidWarnCount are kept as strings, unlike the
             * int fields, so any arithmetic on them needs the caller to parse the text and to
             * handle null or non-numeric values.
             */
            private String OPCNT;
            private String OPDayCNT;
            /**
             * Distance is a double defaulting to 0.0, while MapDistance below is a String; the
             * class derives neither from the other, so each has to be filled on its own.
             */
            private double Distance;
            private String LastUpdateDate;
            /**
             * Coordinates are strings, so turning them into numbers for any calculation is left to
             * the caller.
             */
            private String MapLongitude;
            private String MapLatitude;
            private String MapDistance;
            /**
             * The only field of this class whose name starts in lower case; its accessors are
             * still getStorepszt and setStorepszt.
             */
            private String storepszt;
            private String LASTID;
            private String SpotCheckCount;
            private String InvalidWarnCount;

            public String getSpotCheckCount() {
                return SpotCheckCount;
            }

            public void setSpotCheckCount(String spotCheckCount) {
                SpotCheckCount = spotCheckCount;
            }

            public String getInvalidWarnCount() {
                return InvalidWarnCount;
            }

            public void setInvalidWarnCount(String invalidWarnCount) {
                InvalidWarnCount = invalidWarnCount;
            }

            public String getLASTID() {
                return LASTID;
            }

            public void setLASTID(String LASTID) {
                this.LASTID = LASTID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getStoreId() {
                return StoreId;
            }

            public void setStoreId(String StoreId) {
                this.StoreId = StoreId;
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

            public String getLastUpdateDate() {
                return LastUpdateDate;
            }

            public void setLastUpdateDate(String LastUpdateDate) {
                this.LastUpdateDate = LastUpdateDate;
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

            public int getIsQRCode() {
                return IsQRCode;
            }

            public void setIsQRCode(int IsQRCode) {
                this.IsQRCode = IsQRCode;
            }

            public String getOPDayCNT() {
                return OPDayCNT;
            }

            public void setOPDayCNT(String OPDayCNT) {
                this.OPDayCNT = OPDayCNT;
            }

            public String getOPCNT() {
                return OPCNT;
            }

            public void setOPCNT(String OPCNT) {
                this.OPCNT = OPCNT;
            }
        }
    }
}
