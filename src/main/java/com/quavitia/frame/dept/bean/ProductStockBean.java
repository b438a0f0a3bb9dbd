/*
 * Wraps a ResultBean whose Items list holds entries with a single string quantity; no level has an
 * error flag or a message.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 商品库存（ShopApp.Service.QueryStock）：Items 按请求的商品顺序，Qty 为空表示没有库存数据。
 */
public class ProductStockBean {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {

            /**
             * The quantity is a String, not a number, so it can be null; callers must check it and
             * parse it, for example "12" into 12.
             */
            private String Qty;

            public String getQty() {
                return Qty;
            }

            public void setQty(String Qty) {
                this.Qty = Qty;
            }
        }
    }
}
