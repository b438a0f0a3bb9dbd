/*
 * Holds one response made of Code, Msg and a single Result. That Result has a RecommendName and a
 * DataList of entries, each with code, name and thumbnail strings, three float prices, spec and
 * description strings, and PickingUnits. It is filled through setters and read through getters. No
 * getter changes what it returns, so every String may come back null.
 */
package com.quavitia.frame.dept.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommendation response wrapper. Result is a single object, not a list, so one response carries
 * one recommendation group. It is Serializable, and so are its nested classes, so Java
 * serialization of a populated Result works.
 */
public class BaoHuoTuiJianBean implements Serializable {


    /**
     * Stays null until setResult runs, so a Code or Msg may be set with no Result.
     */
    private ResultBaohuoBean Result;
    private String Code;
    private String Msg;

    public ResultBaohuoBean getResult() {
        return Result;
    }

    public void setResult(ResultBaohuoBean Result) {
        this.Result = Result;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class ResultBaohuoBean implements Serializable {

        private String RecommendName;
        /**
         * Stays null until setDataList runs, so it needs a null check before iteration.
         * getDataList returns the stored list itself, so adding to it changes this bean.
         */
        private List<DataListBaohuoBean> DataList;

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String RecommendName) {
            this.RecommendName = RecommendName;
        }

        public List<DataListBaohuoBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBaohuoBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * The three float prices, ProductPrice, RecommendPrice and NowGrantPrice, are each set on
         * their own, and none is computed from another. Floats round past about seven significant
         * digits. PickingUnits is a primitive int, so it reads 0 when never set.
         */
        public static class DataListBaohuoBean implements Serializable {

            private String ProductCode;
            private String ProductName;
            private String ThumbnailAddress;
            private float ProductPrice;
            private float RecommendPrice;
            private float NowGrantPrice;
            private String ProductSpecifications;
            private String ProductDescription;
            private int PickingUnits;

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public float getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(float ProductPrice) {
                this.ProductPrice = ProductPrice;
            }

            public float getRecommendPrice() {
                return RecommendPrice;
            }

            public void setRecommendPrice(float RecommendPrice) {
                this.RecommendPrice = RecommendPrice;
            }

            public float getNowGrantPrice() {
                return NowGrantPrice;
            }

            public void setNowGrantPrice(float NowGrantPrice) {
                this.NowGrantPrice = NowGrantPrice;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public void setProductDescription(String ProductDescription) {
                this.ProductDescription = ProductDescription;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int pickingUnits) {
                PickingUnits = pickingUnits;
            }
        }
    }
}
