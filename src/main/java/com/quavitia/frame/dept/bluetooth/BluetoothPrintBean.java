/*
 * Extends BluePrintBean without adding fields; its only addition is the nested DateJsonBean, one
 * printed row holding a product code, product name, peiNum and tuiNum. Every row field is a string
 * and stays null until set, so a row missing a count carries null rather than 0.
 */
package com.quavitia.frame.dept.bluetooth;

/**
 * H5 bluetooth2Print 的 Info：表头合计即 BluePrintBean 的字段，明细是 DateJsonBean。金额、数量按字符串收，原样打印。
 */
public class BluetoothPrintBean extends BluePrintBean {

    public static class DateJsonBean {

        private String productCode;
        private String productName;
        private String peiNum;
        private String tuiNum;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPeiNum() {
            return peiNum;
        }

        public void setPeiNum(String peiNum) {
            this.peiNum = peiNum;
        }

        public String getTuiNum() {
            return tuiNum;
        }

        public void setTuiNum(String tuiNum) {
            this.tuiNum = tuiNum;
        }
    }
}
