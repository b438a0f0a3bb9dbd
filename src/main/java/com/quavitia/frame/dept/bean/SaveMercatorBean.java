package com.quavitia.frame.dept.bean;

/**
 * 上传签到位置（HDStoreApp.Service.SaveMercator）的回答：调用方不读其中任何字段
 */
public class SaveMercatorBean {
}
