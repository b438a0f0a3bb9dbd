/*
 * Mutable holder for one return line: the constructor fills every field in one call, and each
 * getter or setter reads or writes one field with no checks. No field is kept in step with
 * another, so a caller that changes Number or Price must also set SumPrice itself.
 */
package com.quavitia.frame.dept.bean;

/**
 * 退货单上的一行商品（页面自己组的数据，不是接口返回）。
 * 新加的行 ID 为空或全零的 GUID；Number 是退货数量，SumPrice 是 Price × Number 的金额。
 */
public class ReturnProductBean {

    private String ID;
    private String ProductCode;
    private String Code2;
    private String ProductName;
    private int Alcqty; // 配货单位
    /**
     * Being an int, the quantity can only be whole; a value like 1.5 cannot be held here.
     */
    private int Number;
    private double Price;
    /**
     * Stored, never derived: with Price 2.5 and Number 4 the caller passes 10.0, and a later
     * setNumber(5) leaves it at 10.0 until setSumPrice(12.5) is called.
     */
    private double SumPrice;
    private String SORT;
    private String Note;
    private String Spec;

    /**
     * Arguments are taken in field order without validation, so null strings and zero or negative
     * numbers are kept exactly as given.
     */
    public ReturnProductBean(String ID, String productCode, String code2, String productName, int alcqty,
                             int number, double price, double sumPrice, String SORT, String note, String spec) {
        this.ID = ID;
        this.ProductCode = productCode;
        this.Code2 = code2;
        this.ProductName = productName;
        this.Alcqty = alcqty;
        this.Number = number;
        this.Price = price;
        this.SumPrice = sumPrice;
        this.SORT = SORT;
        this.Note = note;
        this.Spec = spec;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getCode2() {
        return Code2;
    }

    public void setCode2(String Code2) {
        this.Code2 = Code2;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getAlcqty() {
        return Alcqty;
    }

    public void setAlcqty(int Alcqty) {
        this.Alcqty = Alcqty;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getSumPrice() {
        return SumPrice;
    }

    public void setSumPrice(double SumPrice) {
        this.SumPrice = SumPrice;
    }

    public String getSORT() {
        return SORT;
    }

    public void setSORT(String SORT) {
        this.SORT = SORT;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }
}
