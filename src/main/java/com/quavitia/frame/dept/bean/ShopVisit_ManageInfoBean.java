/*
 * A two-level tree of label and value pairs: Data is a list of items, and each item may carry a
 * Children list of the same label and value shape. ChildrenBean has no list of its own, so the
 * tree never goes deeper than two levels. Data and each Children list stay null until set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 门店经营项目（StoreBusiness.Service.ShopVisit_ManageInfo）：每项可带子项
 */
public class ShopVisit_ManageInfoBean {

    private boolean IsError;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Label;
        private String Val;
        /**
         * An int rather than a boolean, so the expanded and collapsed values are whatever the page
         * writes; it starts at 0.
         */
        private int Visible;//子项是否展开（本地状态）
        /**
         * Null or empty when an item has no sub-items; a reader must allow for both before
         * iterating.
         */
        private List<ChildrenBean> Children;

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getVal() {
            return Val;
        }

        public void setVal(String Val) {
            this.Val = Val;
        }

        public int getVisible() {
            return Visible;
        }

        public void setVisible(int Visible) {
            this.Visible = Visible;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        public static class ChildrenBean {

            private String Label;
            private String Val;

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getVal() {
                return Val;
            }

            public void setVal(String Val) {
                this.Val = Val;
            }
        }
    }
}
