package com.quavitia.frame.dept.bean;

/**
 * 是否老手的返回的旧名字，只在 AbnormalStockFragment 的一个未用的监听字段上出现，没有成员被读取；
 * 实际请求用的是 IfOldBean2。
 */
public class IfOldBean {
}
