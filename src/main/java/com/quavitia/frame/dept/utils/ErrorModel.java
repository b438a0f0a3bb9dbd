/*
 * Holds four-digit string error codes per module; 0000 covers unknown modules.
 */
package com.quavitia.frame.dept.utils;

/**
 * 错误码定义
 */

public interface ErrorModel {
    String othermodel = "0000";//未知模块或其它错误
    String kucun = "1111";//库存模块
    String sxxian = "2222";
    String jiage = "3333";//价格模块
    String brji = "4444";
    String bdxiao = "5555";
    String yswgou = "6666";
}
