/*
 * Carries one summary object rather than a list: Code and Msg beside a single ResultBean of counts
 * and money totals. All members are plain getters and setters with no checks, so an unset Result
 * reads back as null and each unset total inside it reads as 0 or 0.0.
 */
package com.quavitia.frame.dept.bean;

public class PackageCountBaseBean {

    /**
     * Result is a single object, unlike the Result lists in the package beans, so callers read it
     * without indexing but must still handle null.
     */
    private ResultBean Result;
    private String Code;
    private String Msg;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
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

    /**
     * Here PackageNumberSum is an int and PackageAmountSum and OfferAmount are doubles, whereas
     * PackageBaohuoReleaseBean.ResultBean holds the first two as Strings and OfferAmount as an
     * int.
     */
    public static class ResultBean {

        private int ProdCount;
        private int RequiredCount;
        private int SelectedCount;
        private int PackageNumberSum;
        private double PackageAmount;
        private double OfferAmount;
        private double PackageAmountSum;
        /**
         * PeiHuoJinE has no same-named field in the other package beans shown; it is stored and
         * returned unchanged.
         */
        private double PeiHuoJinE;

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

        public int getSelectedCount() {
            return SelectedCount;
        }

        public void setSelectedCount(int SelectedCount) {
            this.SelectedCount = SelectedCount;
        }

        public int getPackageNumberSum() {
            return PackageNumberSum;
        }

        public void setPackageNumberSum(int PackageNumberSum) {
            this.PackageNumberSum = PackageNumberSum;
        }

        public double getPackageAmount() {
            return PackageAmount;
        }

        public void setPackageAmount(double PackageAmount) {
            this.PackageAmount = PackageAmount;
        }

        public double getOfferAmount() {
            return OfferAmount;
        }

        public void setOfferAmount(double OfferAmount) {
            this.OfferAmount = OfferAmount;
        }

        public double getPackageAmountSum() {
            return PackageAmountSum;
        }

        public void setPackageAmountSum(double PackageAmountSum) {
            this.PackageAmountSum = PackageAmountSum;
        }

        public double getPeiHuoJinE() {
            return PeiHuoJinE;
        }

        public void setPeiHuoJinE(double PeiHuoJinE) {
            this.PeiHuoJinE = PeiHuoJinE;
        }
    }
}
