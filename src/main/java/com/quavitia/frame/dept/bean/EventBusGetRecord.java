/*
 * Holds a record of a type string, a product name, a module, and either a number plus product code
 * or an ID. It is built through one of five argument-taking constructors, or through the
 * no-argument one plus setters. The String-only constructors fill Number and ProductCode, while
 * the constructors ending in int fill ID instead. Which getters return null therefore depends on
 * the constructor chosen.
 */
package com.quavitia.frame.dept.bean;

public class EventBusGetRecord {
    private String type;
    private String Number;
    private String ProductNameS;
    private String ProductCode;
    private String ID;
    private String BaoHuoModule;

    /**
     * Stays 0 unless the constructor taking SourceSystem and i, or setSourceSystem, supplies it.
     */
    private int SourceSystem;

    private String BaoHuoType; //0 普通型报货，1 订货型报货

    public int getSourceSystem() {
        return SourceSystem;
    }

    public void setSourceSystem(int sourceSystem) {
        SourceSystem = sourceSystem;
    }

    /**
     * WRH and Label are set only through their setters; no constructor touches them.
     */
    private String WRH;

    public String getWRH() {
        return WRH;
    }

    public void setWRH(String WRH) {
        this.WRH = WRH;
    }

    private String Label;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getBaoHuoType() {
        return BaoHuoType;
    }

    public void setBaoHuoType(String baoHuoType) {
        BaoHuoType = baoHuoType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBaoHuoModule() {
        return BaoHuoModule;
    }

    public void setBaoHuoModule(String baoHuoModule) {
        BaoHuoModule = baoHuoModule;
    }

    public String getProductNameS() {
        return ProductNameS;
    }

    public void setProductNameS(String productNameS) {
        ProductNameS = productNameS;
    }

    /**
     * The third argument goes to ID rather than Number. The trailing int keeps this signature
     * apart from the four-String constructor, and its value is not stored.
     */
    public EventBusGetRecord(String type, String productNameS,String ID,String BaoHuoModule,int i) {
        this.type = type;
        this.ID=ID;
        ProductNameS = productNameS;
        this.BaoHuoModule=BaoHuoModule;
    }

    /**
     * Same as the five-argument form, but also stores SourceSystem; the final int again only
     * distinguishes the overload.
     */
    public EventBusGetRecord(String type, String productNameS,String ID,String BaoHuoModule,int SourceSystem,int i) {
        this.type = type;
        this.ID=ID;
        ProductNameS = productNameS;
        this.BaoHuoModule=BaoHuoModule;
        this.SourceSystem=SourceSystem;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    /**
     * Leaves ID, BaoHuoModule and BaoHuoType at null and SourceSystem at 0.
     */
    public EventBusGetRecord(String type, String productNameS,String number,String productCode) {
        this.type = type;
        this.Number=number;
        ProductNameS = productNameS;
        ProductCode=productCode;
    }
    public EventBusGetRecord(String type, String productNameS,String number,String productCode,String BaoHuoModule) {
        this.type = type;
        this.Number=number;
        ProductNameS = productNameS;
        ProductCode=productCode;
        this.BaoHuoModule=BaoHuoModule;
    }

    /**
     * The only constructor that sets BaoHuoType.
     */
    public EventBusGetRecord(String type, String productNameS,String number,String productCode,String BaoHuoModule,String BaoHuoType) {
        this.type = type;
        this.Number=number;
        ProductNameS = productNameS;
        ProductCode=productCode;
        this.BaoHuoModule=BaoHuoModule;
        this.BaoHuoType=BaoHuoType;
    }


    public EventBusGetRecord() {
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
