/*
 * Collects shared String constants: result codes, plus key names held as plain text.
 */
package com.quavitia.frame.dept.bean;

public class Constant {
    /**
     * The codes are Strings, so compare them with equals; a numeric result such as 101 must be
     * turned into text before it can match.
     */
    public static final String NETERROR = "101";
    /**
     * 操作成功
     */
    public static final String SUCCESS = "0";
    /**
     * 没有更多
     */
    public static final String NOMORE = "402";
    /**
     * 没有数据
     */
    public static final String EMPTY = "30012";
    //传入的订单id
    public static final String CY_ORDER_ID = "orderId";
    //收货确认公司code
    public static final String SH_COMPANY_CODE = "ShouHuo_CompanyCode";
    //收货确认门店号
    public static final String SH_DIANHAO = "ShouHuo_DianHao";
    //收货确认单号
    public static final String SH_DANHAO = "ShouHuo_DanHao";
    //收货确认物流id
    public static final String SH_WULIU_ID = "ShouHuo_WuLiu";
    /**
     * 服务器错误
     */
    public static final String UNKONWERROR = "40002";

}
