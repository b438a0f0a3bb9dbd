/*
 * Carries a three-level result: an error flag and message at the top, a DataBean holding one
 * ProEntityBean plus a return message, and in that ProEntityBean a flat set of item fields. No
 * method computes anything: every getter returns its field as stored and every setter overwrites
 * it, so the object holds whatever was last set and checks nothing. Fields never set keep Java
 * defaults: false for IsError, 0 or 0.0 for the numeric fields, and null for strings, the Object
 * field and the nested beans. A reader must therefore null-check Data and then ProEntity before
 * reading any item field.
 */
package com.quavitia.frame.dept.bean;

public class HDAddVipShoppingCart {

    /**
     * The getter for this flag is isIsError, the is prefix followed by the field name unchanged,
     * and a freshly built instance reports false.
     */
    private boolean IsError;
    private String Message;
    /**
     * Stays null until setData is called, because nothing here builds a DataBean, so getData can
     * return null.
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
     * Pairs the item record with a text message; the two are set independently, so ReturnMsg may
     * be present while ProEntity stays null, or the reverse.
     */
    public static class DataBean {
        private ProEntityBean ProEntity;
        private String ReturnMsg;

        public ProEntityBean getProEntity() {
            return ProEntity;
        }

        public void setProEntity(ProEntityBean ProEntity) {
            this.ProEntity = ProEntity;
        }

        public String getReturnMsg() {
            return ReturnMsg;
        }

        public void setReturnMsg(String ReturnMsg) {
            this.ReturnMsg = ReturnMsg;
        }

        /**
         * Flat record of one item with no derived values; most fields, including RTLPRC, WHSPRC
         * and QPC, are plain strings, so any arithmetic on them needs parsing first and must
         * handle null or non-numeric text.
         */
        public static class ProEntityBean {

            /**
             * Stored as int, so an unset GID reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            private int GID;
            private String CODE;
            private String NAME;
            private String SPEC;
            private String SORT;
            private String RTLPRC;
            private String WHSPRC;
            private String MUNIT;
            private String QPC;
            /**
             * An int like GID and ISLTD, reading 0 when never set.
             */
            private int VALIDPERIOD;
            private String CODE2;
            /**
             * The only floating-point field of the record; as a double it keeps fractions, but not
             * every decimal value is held exactly.
             */
            private double ALCQTY;
            private String BRAND;
            /**
             * ISLTD is an int while the neighbouring ISPKG is a String, so they are tested
             * differently, e.g. getISLTD() == 1 but "1".equals(getISPKG()).
             */
            private int ISLTD;
            private String ISPKG;
            private String BCKSTORE;
            private String BOOK;
            /**
             * The only lower-case field name here, so its accessors are getCompany and setCompany,
             * unlike the upper-case pattern of the rest.
             */
            private String company;
            /**
             * Typed Object, so the stored value can be of any class or null, and callers must
             * check its runtime type before casting.
             */
            private Object F2;
            private String COLDCHAINTYPE;
            /**
             * The WMS_ fields keep their underscore in accessor names, e.g. getWMS_IsOtherCompany;
             * this one is an int defaulting to 0, and the other three are strings defaulting to
             * null.
             */
            private int WMS_IsOtherCompany;
            private String WMS_CompanyCode;
            private String WMS_WRH;
            private String WMS_BckWRH;

            public int getGID() {
                return GID;
            }

            public void setGID(int GID) {
                this.GID = GID;
            }

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSPEC() {
                return SPEC;
            }

            public void setSPEC(String SPEC) {
                this.SPEC = SPEC;
            }

            public String getSORT() {
                return SORT;
            }

            public void setSORT(String SORT) {
                this.SORT = SORT;
            }

            public String getRTLPRC() {
                return RTLPRC;
            }

            public void setRTLPRC(String RTLPRC) {
                this.RTLPRC = RTLPRC;
            }

            public String getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(String WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public String getMUNIT() {
                return MUNIT;
            }

            public void setMUNIT(String MUNIT) {
                this.MUNIT = MUNIT;
            }

            public String getQPC() {
                return QPC;
            }

            public void setQPC(String QPC) {
                this.QPC = QPC;
            }

            public int getVALIDPERIOD() {
                return VALIDPERIOD;
            }

            public void setVALIDPERIOD(int VALIDPERIOD) {
                this.VALIDPERIOD = VALIDPERIOD;
            }

            public String getCODE2() {
                return CODE2;
            }

            public void setCODE2(String CODE2) {
                this.CODE2 = CODE2;
            }

            public double getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(double ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public String getBRAND() {
                return BRAND;
            }

            public void setBRAND(String BRAND) {
                this.BRAND = BRAND;
            }

            public int getISLTD() {
                return ISLTD;
            }

            public void setISLTD(int ISLTD) {
                this.ISLTD = ISLTD;
            }

            public String getISPKG() {
                return ISPKG;
            }

            public void setISPKG(String ISPKG) {
                this.ISPKG = ISPKG;
            }

            public String getBCKSTORE() {
                return BCKSTORE;
            }

            public void setBCKSTORE(String BCKSTORE) {
                this.BCKSTORE = BCKSTORE;
            }

            public String getBOOK() {
                return BOOK;
            }

            public void setBOOK(String BOOK) {
                this.BOOK = BOOK;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public Object getF2() {
                return F2;
            }

            public void setF2(Object F2) {
                this.F2 = F2;
            }

            public String getCOLDCHAINTYPE() {
                return COLDCHAINTYPE;
            }

            public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                this.COLDCHAINTYPE = COLDCHAINTYPE;
            }

            public int getWMS_IsOtherCompany() {
                return WMS_IsOtherCompany;
            }

            public void setWMS_IsOtherCompany(int WMS_IsOtherCompany) {
                this.WMS_IsOtherCompany = WMS_IsOtherCompany;
            }

            public String getWMS_CompanyCode() {
                return WMS_CompanyCode;
            }

            public void setWMS_CompanyCode(String WMS_CompanyCode) {
                this.WMS_CompanyCode = WMS_CompanyCode;
            }

            public String getWMS_WRH() {
                return WMS_WRH;
            }

            public void setWMS_WRH(String WMS_WRH) {
                this.WMS_WRH = WMS_WRH;
            }

            public String getWMS_BckWRH() {
                return WMS_BckWRH;
            }

            public void setWMS_BckWRH(String WMS_BckWRH) {
                this.WMS_BckWRH = WMS_BckWRH;
            }
        }
    }
}
