/*
 * Four levels of holders run from the outer bean's error flag and DataBean, through ResultBean, to
 * a Main list of entries that each hold an ID, a title and a creation date, all strings. Reaching
 * an entry takes getData, getResult and getMain in that order, and any of them returns null if its
 * level was never set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 门店的看板列表（StoreBusiness.Service.LookPlateList）
 */
public class LookPlateListBean {

    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            public static class MainBean {

                /**
                 * The ID is a String, so matching IDs needs equals.
                 */
                private String ID;
                private String Title;
                /**
                 * The date is kept as a raw String, so any date arithmetic or sorting needs the
                 * caller to parse it first.
                 */
                private String CreateDate;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }
            }
        }
    }
}
