/*
 * Holds a reply with RecordCount, Code, Msg and a Result list whose entries each describe one
 * package: number and name, a date range, daily and money bounds, counts of products, required and
 * selected items, totals and an image address. Every member is a plain field with a getter and
 * setter, and nothing is validated, defaulted or computed. A value read back is the one stored, or
 * the Java default of 0, 0.0 or null when it was never set. The envelope has the same shape as
 * PackageBaoHuoDetailReturnBean's, but the two types share no supertype, so code reading Code and
 * Msg must be written for each.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class PackageBaohuoReleaseBean {

    private int RecordCount;
    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * QiHao and PackageNo have the same names and String type as in
         * PackageBaoHuoDetailReturnBean.ResultBean, so values from the two beans can be compared
         * directly with equals.
         */
        private String QiHao;
        private String PackageNo;
        private String PackageName;
        /**
         * BeginDate, EndDate and ArrivalDate are raw Strings with no enforced format; callers
         * parse or compare them on their own, and string comparison orders them correctly only if
         * their format sorts lexically.
         */
        private String BeginDate;
        private String EndDate;
        private int MinDaily;
        private int MaxDaily;
        /**
         * MinMoney is a double, but MaxMoney is an Object. An unset MinMoney therefore reads back
         * as 0.0, while an unset MaxMoney reads back as null, and MaxMoney's runtime type must be
         * checked before it is used as a number.
         */
        private double MinMoney;
        private Object MaxMoney;
        private int PickingUnits;
        private double PackageAmount;
        private int PackageNumber;
        private String PackageRemark;
        /**
         * These counts are ints that default to 0, and nothing checks that RequiredCount or
         * SelectedCount stays within ProdCount.
         */
        private int ProdCount;
        private int RequiredCount;
        private int CartNumber;
        private int SelectedCount;
        private String ArrivalDate;
        /**
         * These totals are Strings here but numbers in PackageCountBaseBean.ResultBean, so moving
         * a total between the two beans needs a parse or format step.
         */
        private String PackageNumberSum;
        private String PackageAmountSum;
        /**
         * OfferAmount is an int here but a double in PackageCountBaseBean.ResultBean; copying that
         * value in needs a cast that drops the fraction, so 12.5 becomes 12.
         */
        private int OfferAmount;
        private int SurplusStock;
        /**
         * ImageUrl is stored as given, with no check that it is well formed.
         */
        private String ImageUrl;

        public String getQiHao() {
            return QiHao;
        }

        public void setQiHao(String QiHao) {
            this.QiHao = QiHao;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getMinDaily() {
            return MinDaily;
        }

        public void setMinDaily(int MinDaily) {
            this.MinDaily = MinDaily;
        }

        public int getMaxDaily() {
            return MaxDaily;
        }

        public void setMaxDaily(int MaxDaily) {
            this.MaxDaily = MaxDaily;
        }

        public double getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(double MinMoney) {
            this.MinMoney = MinMoney;
        }

        public Object getMaxMoney() {
            return MaxMoney;
        }

        public void setMaxMoney(Object MaxMoney) {
            this.MaxMoney = MaxMoney;
        }

        public int getPickingUnits() {
            return PickingUnits;
        }

        public void setPickingUnits(int PickingUnits) {
            this.PickingUnits = PickingUnits;
        }

        public double getPackageAmount() {
            return PackageAmount;
        }

        public void setPackageAmount(double PackageAmount) {
            this.PackageAmount = PackageAmount;
        }

        public int getPackageNumber() {
            return PackageNumber;
        }

        public void setPackageNumber(int PackageNumber) {
            this.PackageNumber = PackageNumber;
        }

        public String getPackageRemark() {
            return PackageRemark;
        }

        public void setPackageRemark(String PackageRemark) {
            this.PackageRemark = PackageRemark;
        }

        public int getProdCount() {
            return ProdCount;
        }

        public void setProdCount(int ProdCount) {
            this.ProdCount = ProdCount;
        }

        public int getRequiredCount() {
            return RequiredCount;
        }

        public void setRequiredCount(int RequiredCount) {
            this.RequiredCount = RequiredCount;
        }

        public int getCartNumber() {
            return CartNumber;
        }

        public void setCartNumber(int CartNumber) {
            this.CartNumber = CartNumber;
        }

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int SelectedCount) {
            this.SelectedCount = SelectedCount;
        }

        public String getArrivalDate() {
            return ArrivalDate;
        }

        public void setArrivalDate(String ArrivalDate) {
            this.ArrivalDate = ArrivalDate;
        }

        public String getPackageNumberSum() {
            return PackageNumberSum;
        }

        public void setPackageNumberSum(String PackageNumberSum) {
            this.PackageNumberSum = PackageNumberSum;
        }

        public String getPackageAmountSum() {
            return PackageAmountSum;
        }

        public void setPackageAmountSum(String PackageAmountSum) {
            this.PackageAmountSum = PackageAmountSum;
        }

        public int getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(int OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public int getSurplusStock() {
            return SurplusStock;
        }

        public void setSurplusStock(int SurplusStock) {
            this.SurplusStock = SurplusStock;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
