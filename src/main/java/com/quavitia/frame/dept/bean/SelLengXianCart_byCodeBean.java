/*
 * Holds one cart response as plain fields: a top-level error flag and message, and a DataBean with
 * a Total count and a list of RowsBean line items. Every getter and setter stores or returns its
 * field unchanged, except getCarateTime, which trims the stored time string and supplies a default
 * when it reads it. Nothing here checks that Total equals the size of Rows. Nothing here checks
 * that the numbers in a row agree with one another either.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

//selLengXianCart_byCode 获取冷鲜购物车，结算
public class SelLengXianCart_byCodeBean {
    /**
     * Null until setData is called, and getData hands that null straight back, so callers must
     * check it before reading Total or Rows.
     */
    private DataBean Data;
    /**
     * A primitive boolean, so it reads false when never set. Because the getter is named
     * isIsError, JavaBeans introspection names the property isError, not IsError.
     */
    private boolean IsError;
    private String Message;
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
     * Total is a primitive int that reads 0 when unset. Nothing recomputes it from Rows, so it
     * stays whatever was last set even after rows are added or removed.
     */
    public static class DataBean {
        private int Total;
        private List<RowsBean> Rows;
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
         * Keeps the very list passed, with no copy and no check. Null or an empty list is
         * accepted, and getRows returns exactly that, so a caller that changes the returned list
         * changes this bean's rows, and loops over rows need a null check.
         */
        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
        /**
         * One cart line. Numeric fields are primitives that read 0 when unset. ProductDescription
         * and OperateDate are typed Object, so whatever value is assigned is held as is, and
         * callers must check its runtime type before casting.
         */
        public static class RowsBean {
            private int ROWID;
            private double Price;
            private int Number;
            private int PickingUnits;
            private Object ProductDescription;
            private String ProductCode;
            private String UserID;
            private String ShopCode;
            private int OperateId;
            private Object OperateDate;
            private String IP;
            private String EnlargeAddress;
            private String ID;
            private String CarateTime;
            /**
             * Price, Number, xiaoji, NowGrantPrice and YHJE are independent fields. No code here
             * derives any of them from the others, so each must be set on its own, and changing
             * Number leaves xiaoji as it was.
             */
            private double xiaoji;
            private String ProductSpecifications;
            private String ProductName;
            private double NowGrantPrice;
            private String BaoHuoModule;
            private String BaoHuoType;
            private String BaoHuoTypeName;
            private String SORTNAME;
            private int SPBTL;
            private double YHJE;
            private String ProductNameS;
            private String CompanyCode;
            private int SourceSystem;



            public int getROWID() {
                return ROWID;
            }
            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }
            public double getPrice() {
                return Price;
            }
            public void setPrice(double Price) {
                this.Price = Price;
            }
            public int getNumber() {
                return Number;
            }
            public void setNumber(int Number) {
                this.Number = Number;
            }
            public int getPickingUnits() {
                return PickingUnits;
            }
            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }
            public Object getProductDescription() {
                return ProductDescription;
            }
            public void setProductDescription(Object ProductDescription) {
                this.ProductDescription = ProductDescription;
            }
            public String getProductCode() {
                return ProductCode;
            }
            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }
            public String getUserID() {
                return UserID;
            }
            public void setUserID(String UserID) {
                this.UserID = UserID;
            }
            public String getShopCode() {
                return ShopCode;
            }
            public void setShopCode(String ShopCode) {
                this.ShopCode = ShopCode;
            }
            public int getOperateId() {
                return OperateId;
            }
            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }
            public Object getOperateDate() {
                return OperateDate;
            }
            public void setOperateDate(Object OperateDate) {
                this.OperateDate = OperateDate;
            }
            public String getIP() {
                return IP;
            }
            public void setIP(String IP) {
                this.IP = IP;
            }
            public String getEnlargeAddress() {
                return EnlargeAddress;
            }
            public void setEnlargeAddress(String EnlargeAddress) {
                this.EnlargeAddress = EnlargeAddress;
            }
            public String getID() {
                return ID;
            }
            public void setID(String ID) {
                this.ID = ID;
            }

            // 去掉时间中的毫秒部分
            public String getCarateTime() {
                // Cuts at the first dot and writes the result back into the field, so the trimmed
                // value persists for later reads and for anything that reads the field directly.
                // For example, 10:15:30.250 becomes 10:15:30, and a.b.c becomes a. A value with no
                // dot is left as is, and a value that starts with a dot becomes empty.
                if(CarateTime != null && CarateTime.contains(".")){
                    CarateTime = CarateTime.substring(0,CarateTime.indexOf("."));
                }
                // A null field stays null but is reported as an empty string, so callers of this
                // getter never see null even though the field itself may still hold it.
                return CarateTime == null? "" : CarateTime;
            }
            public void setCarateTime(String CarateTime) {
                // Stores the value untrimmed; trimming happens only when getCarateTime next runs.
                this.CarateTime = CarateTime;
            }
            public double getXiaoji() {
                return xiaoji;
            }
            public void setXiaoji(double xiaoji) {
                this.xiaoji = xiaoji;
            }
            public String getProductSpecifications() {
                return ProductSpecifications;
            }
            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
            }
            public String getProductName() {
                return ProductName;
            }
            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
            public double getNowGrantPrice() {
                return NowGrantPrice;
            }
            public void setNowGrantPrice(double NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }
            public String getBaoHuoModule() {
                return BaoHuoModule;
            }
            public void setBaoHuoModule(String BaoHuoModule) {
                this.BaoHuoModule = BaoHuoModule;
            }
            public String getBaoHuoType() {
                return BaoHuoType;
            }
            public void setBaoHuoType(String BaoHuoType) {
                this.BaoHuoType = BaoHuoType;
            }
            public String getBaoHuoTypeName() {
                return BaoHuoTypeName;
            }
            public void setBaoHuoTypeName(String BaoHuoTypeName) {
                this.BaoHuoTypeName = BaoHuoTypeName;
            }
            public String getSORTNAME() {
                return SORTNAME;
            }
            public void setSORTNAME(String SORTNAME) {
                this.SORTNAME = SORTNAME;
            }
            public int getSPBTL() {
                return SPBTL;
            }
            public void setSPBTL(int SPBTL) {
                this.SPBTL = SPBTL;
            }
            public double getYHJE() {
                return YHJE;
            }
            public void setYHJE(double YHJE) {
                this.YHJE = YHJE;
            }
            public String getProductNameS() {
                return ProductNameS;
            }
            public void setProductNameS(String ProductNameS) {
                this.ProductNameS = ProductNameS;
            }
            public String getCompanyCode() {
                return CompanyCode;
            }
            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }
            public int getSourceSystem() {
                return SourceSystem;
            }
            public void setSourceSystem(int SourceSystem) {
                this.SourceSystem = SourceSystem;
            }
        }
    }
}
