/*
 * Carries the values for one printed distribution slip: store, order, time, distribution and
 * return totals, and a list of item rows. Every scalar is kept as a String exactly as supplied,
 * and nothing here formats, parses or validates it. The fields line up with the parameters of
 * PrintModeUtil.getPrintString in the same package.
 */
package com.quavitia.frame.dept.bluetooth;

import java.util.List;

public class BluePrintBean {
    /**
     * All totals and counts are Strings, so a value such as 12.50 passes through as text and is
     * never rounded or summed here.
     */
    private String storeCode;
    private String orderCode;
    private String orderTime;
    private String disSumPrice;
    private String disSumValue;
    private String returnSumPrice;
    private String returnSumValue;

    /**
     * Returns the stored list itself, with no copy made here. After the no-argument constructor it
     * stays null until setDateJson is called.
     */
    public List<BluetoothPrintBean.DateJsonBean> getDateJson() {
        return dateJson;
    }

    public void setDateJson(List<BluetoothPrintBean.DateJsonBean> dateJson) {
        this.dateJson = dateJson;
    }

    private List<BluetoothPrintBean.DateJsonBean> dateJson;

    public BluePrintBean() {
    }

    /**
     * Every parameter except the list is a String, so swapped arguments still compile. Keep the
     * order storeCode, orderCode, orderTime, disSumPrice, disSumValue, returnSumPrice,
     * returnSumValue, dateJson.
     */
    public BluePrintBean(String storeCode, String orderCode, String orderTime, String disSumPrice,
                         String disSumValue, String returnSumPrice, String returnSumValue, List<BluetoothPrintBean.DateJsonBean> dateJson) {
        this.storeCode = storeCode;
        this.orderCode = orderCode;
        this.orderTime = orderTime;
        this.disSumPrice = disSumPrice;
        this.disSumValue = disSumValue;
        this.returnSumPrice = returnSumPrice;
        this.returnSumValue = returnSumValue;
        this.dateJson = dateJson;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDisSumPrice() {
        return disSumPrice;
    }

    public void setDisSumPrice(String disSumPrice) {
        this.disSumPrice = disSumPrice;
    }

    public String getDisSumValue() {
        return disSumValue;
    }

    public void setDisSumValue(String disSumValue) {
        this.disSumValue = disSumValue;
    }

    public String getReturnSumPrice() {
        return returnSumPrice;
    }

    public void setReturnSumPrice(String returnSumPrice) {
        this.returnSumPrice = returnSumPrice;
    }

    public String getReturnSumValue() {
        return returnSumValue;
    }

    public void setReturnSumValue(String returnSumValue) {
        this.returnSumValue = returnSumValue;
    }
}
