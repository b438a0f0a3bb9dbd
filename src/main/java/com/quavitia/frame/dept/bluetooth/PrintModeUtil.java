/*
 * Turns an order header and its item rows into one CRLF-separated text block. The block is a blank
 * line, five header lines, a dashed rule, two lines per item and a closing blank line. Items are
 * read only through their getters, and an empty list gives an empty string.
 */
package com.quavitia.frame.dept.bluetooth;

import java.util.List;

/*
    配送单打印
 */
public class PrintModeUtil {

    public static String getPrintString(String storeCode, String orderCode, String orderTime,
                                        String disSumPrice, String disSumValue, String returnSumPrice, String returnSumValue,
                                        List<BluetoothPrintBean.DateJsonBean> destrBeen) {
        StringBuilder stringBuilder = new StringBuilder();
        String string = "";
        // An empty list yields an empty string rather than a header-only slip. A null list throws
        // NullPointerException at isEmpty.
        if (destrBeen.isEmpty() || destrBeen.size() <= 0){
            return "";
        }

        stringBuilder.append("\r\n")
        .append("门店号:"+storeCode + "\r\n")
        .append("订单号:"+orderCode + "\r\n")
        .append("订单时间:"+orderTime + "\r\n")
        .append("配货总金额:"+disSumPrice + " 配货总数:"+disSumValue + "\r\n")
        .append("退货总金额:"+returnSumPrice+" 退货总数:"+returnSumValue+"\r\n")
        .append("----------------------------------------\r\n");

        // Each item adds a name line and then a code line with its two counts, so two items give
        // four lines after the rule.
        for (int i = 0; i < destrBeen.size(); i++) {
            // trim strips surrounding spaces before printing. A null code or name throws here.
            String goodsCode = destrBeen.get(i).getProductCode().trim();
            String goodsName = destrBeen.get(i).getProductName().trim();
            String needValue = String.valueOf(destrBeen.get(i).getPeiNum());
            String returnValue = String.valueOf(destrBeen.get(i).getTuiNum());
            stringBuilder.append(goodsName+ "\r\n")
                    .append(goodsCode+"  配货: "+  needValue + "  退货: " + returnValue + "\r\n");
        }
        stringBuilder.append("\r\n");
        string = stringBuilder.toString();
        return string;
    }
}
