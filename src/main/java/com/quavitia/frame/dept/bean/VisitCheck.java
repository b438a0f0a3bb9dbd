package com.quavitia.frame.dept.bean;

/**
 * This class has fields but no accessors or constructors. A mapper that goes through bean
 * properties sees nothing, and only field-level mapping can fill it.
 */
public class VisitCheck {
    private String data;//任务内容
    private String reason;//原因
    private String chufa;//推送处罚
    private int starnum;//评定星星数量
    private double sum;//分数
    private String picture;//图片地址
    private String note;//签到信息
    private boolean change;//是否有整改内容
    private boolean isgrade;//是否已考核
}
