/*
 * Holds one response as plain data: a top-level IsError flag and Message, and a DataBean with
 * three int counters and a list of RowsBean rows, each row a flat record of many fields. Values go
 * in through setters and come out through getters. The only logic is in a few getters, which turn
 * null strings into "" and cut CLBegin and CLEnd at the first "T". All three levels implement
 * Serializable, so a filled tree can go through Java serialization when every stored list and
 * value is serializable too.
 */
package com.quavitia.frame.dept.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here checks that Data is set when IsError is false, or that Message is set when it is
 * true, so callers must test each one for null.
 */
public class BaoHuoBean implements Serializable {


    /**
     * This is a primitive boolean, so it reads false when never set. Its getter is named
     * isIsError, which bean introspection maps to the property "isError", not "IsError". Renaming
     * either the field or the accessor changes what reflection-based tools see.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null until setData is called. getData hands back this same instance, so changes made
     * through it show up for every holder of this bean.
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
     * Total is kept apart from Rows, and nothing here keeps it equal to Rows.size(), so the two
     * can differ.
     */
    public static class DataBean implements Serializable {

        private int HadExceptionTotal;
        private int IsView;
        private int Total;
        /**
         * Stays null until setRows runs. getRows returns the stored list itself rather than a
         * copy, so adding or removing through it changes this bean.
         */
        private List<RowsBean> Rows;

        public int getHadExceptionTotal() {
            return HadExceptionTotal;
        }

        public void setHadExceptionTotal(int HadExceptionTotal) {
            this.HadExceptionTotal = HadExceptionTotal;
        }

        public int getIsView() {
            return IsView;
        }

        public void setIsView(int IsView) {
            this.IsView = IsView;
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

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Primitive fields read 0, 0.0 or false when never set. The boxed Integer and Double
         * fields stay null, and unboxing a null into an int or double throws NullPointerException.
         * Fields with the _td suffix sit beside same-named plain ones with separate storage, so
         * setting one never changes the other.
         */
        public static class RowsBean implements Serializable {

            private int ROWID;
            private String ID;
            private int CurrentItem;
            private int CLS;
            private int GDGID;
            private String GDCODE;
            private String GDNAME;
            private int ALCQTY;
            private double WHSPRC;
            private String CuXiaoCLS;
            private String CLEnd;
            private String CLTime;
            private String BcPrice;
            private int ProposeNum;
            private String ThumbnailAddress;
            private double Nowprice;
            /**
             * Boxed, so "no value" stays null and is distinct from 0. Assign getInventory() to an
             * int only after a null check.
             */
            private Integer Inventory;
            private boolean Checked;
            private double Srcprice;
            private String GPRatio;

            private double MonthlySales;


            /**
             * Boxed Integer, so it can be null, while ResetStatus, an int, always has a value.
             */
            private Integer ResetNumber;
            private int ResetStatus;
            /**
             * A nullable Integer, separate from the int BaoHuoNum below. Setting one leaves the
             * other unchanged, and nothing here copies between them.
             */
            private Integer BaoHuoNumber;


            private int BaoHuoNum;
            private String CLBegin;
            private int Status;
            private String SortOrder;
            private String Totalqty;
            private String Storeqty;

            private double RTLPRC;
            private double Sysale;

            /**
             * The _td fields keep their own values: ALCQTY_td and ALCQTY are distinct, for
             * instance. MonthlySales_td is a String while MonthlySales is a double, so any
             * conversion between them is the caller's job.
             */
            private int ALCQTY_td;
            private int GDGID_td;
            private String GDCODE_td;
            private String GDNAME_td;
            private String ThumbnailAddress_td;
            private String MonthlySales_td;
            private double WHSPRC_td;
            /**
             * The only Double among the _td fields, so unlike WHSPRC_td it can be null and must be
             * checked before use as a double.
             */
            private Double RTLPRC_td;

            public double getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(double monthlySales) {
                MonthlySales = monthlySales;
            }

            public double getNowprice() {
                return Nowprice;
            }

            public void setNowprice(double nowprice) {
                Nowprice = nowprice;
            }

            public double getSrcprice() {
                return Srcprice;
            }

            public void setSrcprice(double srcprice) {
                Srcprice = srcprice;
            }

            public String getGPRatio() {
                // Never returns null, because an unset value comes back as "". Callers can call
                // String methods on it directly, but they can't tell an unset value from a real
                // empty one.
                return GPRatio==null?"":GPRatio;
            }

            public void setGPRatio(String GPRatio) {
                this.GPRatio = GPRatio;
            }

            public int getResetStatus() {
                return ResetStatus;
            }

            public void setResetStatus(int resetStatus) {
                ResetStatus = resetStatus;
            }

            public Integer getResetNumber() {
                return ResetNumber;
            }

            public void setResetNumber(Integer resetNumber) {
                ResetNumber = resetNumber;
            }


            public String getCLBegin() {
                // There are three cases. Null gives "". A value containing "T" gives everything
                // before the first "T", so "12T34" gives "12" and "T5" gives "". Any other value
                // is returned unchanged. The setter stores the raw string, so the full text stays
                // in the field.
                return CLBegin!=null&&CLBegin.contains("T")?CLBegin.substring(0, CLBegin.indexOf("T")):CLBegin==null?"":CLBegin;
            }

            public void setCLBegin(String CLBegin) {
                this.CLBegin = CLBegin;
            }

            public Integer getBaoHuoNumber() {
                return BaoHuoNumber;
            }

            public void setBaoHuoNumber(Integer baoHuoNumber) {
                BaoHuoNumber = baoHuoNumber;
            }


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

            public int getCLS() {
                return CLS;
            }

            public void setCLS(int CLS) {
                this.CLS = CLS;
            }

            public int getGDGID() {
                return GDGID;
            }

            public void setGDGID(int GDGID) {
                this.GDGID = GDGID;
            }

            public String getGDCODE() {
                return GDCODE;
            }

            public void setGDCODE(String GDCODE) {
                this.GDCODE = GDCODE;
            }

            public String getGDNAME() {
                return GDNAME;
            }

            public void setGDNAME(String GDNAME) {
                this.GDNAME = GDNAME;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public int getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(int ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public double getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(double WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public String getCuXiaoCLS() {
                return CuXiaoCLS;
            }

            public void setCuXiaoCLS(String CuXiaoCLS) {
                this.CuXiaoCLS = CuXiaoCLS;
            }

            public String getCLEnd() {
                // Follows the same rules as getCLBegin: null becomes "", and otherwise the text is
                // cut before the first "T" when one is present.
                return CLEnd!=null&&CLEnd.contains("T")?CLEnd.substring(0, CLEnd.indexOf("T")):CLEnd==null?"":CLEnd;
            }

            public void setCLEnd(String CLEnd) {
                this.CLEnd = CLEnd;
            }

            public String getCLTime() {
                // Unlike CLBegin and CLEnd, CLTime is returned as stored, including null and any
                // "T" part.
                return CLTime;
            }

            public void setCLTime(String CLTime) {
                this.CLTime = CLTime;
            }

            public String getBcPrice() {
                return BcPrice;
            }

            public void setBcPrice(String BcPrice) {
                this.BcPrice = BcPrice;
            }

            public int getProposeNum() {
                return ProposeNum;
            }

            public void setProposeNum(int ProposeNum) {
                this.ProposeNum = ProposeNum;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            public boolean isChecked() {
                return Checked;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }

            public Integer getInventory() {
                return Inventory;
            }

            public void setInventory(Integer inventory) {
                Inventory = inventory;
            }


            public String getSortOrder() {
                return SortOrder==null?"":SortOrder;
            }

            public void setSortOrder(String sortOrder) {
                SortOrder = sortOrder;
            }

            public String getTotalqty() {
                // Kept as a String, and null comes back as "". Turning it into a number is left to
                // the caller, who must expect "" as well as non-numeric text; getStoreqty behaves
                // the same way.
                return Totalqty==null?"":Totalqty;
            }

            public void setTotalqty(String totalqty) {
                Totalqty = totalqty;
            }

            public String getStoreqty() {
                return Storeqty==null?"":Storeqty;
            }

            public void setStoreqty(String storeqty) {
                Storeqty = storeqty;
            }

            public double getRTLPRC() {
                return RTLPRC;
            }

            public void setRTLPRC(double RTLPRC) {
                this.RTLPRC = RTLPRC;
            }

            public double getSysale() {
                return Sysale;
            }

            public void setSysale(double sysale) {
                Sysale = sysale;
            }

            public int getCurrentItem() {
                return CurrentItem;
            }

            public void setCurrentItem(int currentItem) {
                CurrentItem = currentItem;
            }

            public int getALCQTY_td() {
                return ALCQTY_td;
            }

            public void setALCQTY_td(int ALCQTY_td) {
                this.ALCQTY_td = ALCQTY_td;
            }

            public int getGDGID_td() {
                return GDGID_td;
            }

            public void setGDGID_td(int GDGID_td) {
                this.GDGID_td = GDGID_td;
            }

            public String getGDCODE_td() {
                return GDCODE_td;
            }

            public void setGDCODE_td(String GDCODE_td) {
                this.GDCODE_td = GDCODE_td;
            }

            public String getGDNAME_td() {
                return GDNAME_td;
            }

            public void setGDNAME_td(String GDNAME_td) {
                this.GDNAME_td = GDNAME_td;
            }

            public String getThumbnailAddress_td() {
                return ThumbnailAddress_td;
            }

            public void setThumbnailAddress_td(String thumbnailAddress_td) {
                ThumbnailAddress_td = thumbnailAddress_td;
            }

            public String getMonthlySales_td() {
                // Null becomes "" here, while the other _td String getters (GDCODE_td, GDNAME_td,
                // ThumbnailAddress_td) return null as stored.
                return MonthlySales_td==null?"":MonthlySales_td;
            }

            public void setMonthlySales_td(String monthlySales_td) {
                MonthlySales_td = monthlySales_td;
            }

            public double getWHSPRC_td() {
                return WHSPRC_td;
            }

            public void setWHSPRC_td(double WHSPRC_td) {
                this.WHSPRC_td = WHSPRC_td;
            }

            public Double getRTLPRC_td() {
                return RTLPRC_td;
            }

            public void setRTLPRC_td(Double RTLPRC_td) {
                this.RTLPRC_td = RTLPRC_td;
            }
        }



    }
}
