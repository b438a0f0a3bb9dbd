package com.quavitia.frame.dept.bean;

/**
 * 个人处理记录保存（StoreBusiness.Service.SavePersonalHandle）的返回。调用方不读返回内容，所以没有字段。
 */
public class SavePersonBean {
}
