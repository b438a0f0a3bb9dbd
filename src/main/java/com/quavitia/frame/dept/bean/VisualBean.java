/*
 * Groups three String codes with plain accessors; the setters take lower-camel parameters and
 * assign to the capitalised fields, so no this. prefix is needed, and nothing is validated.
 */
package com.quavitia.frame.dept.bean;

public class VisualBean {
    private String ShopCode;
    private String CompanyCode;
    private String GoodsCode;

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        GoodsCode = goodsCode;
    }
}
