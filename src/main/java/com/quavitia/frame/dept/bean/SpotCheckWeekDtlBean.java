/*
 * Four nested levels lead to the store rows: Data, its single Result object, the Main list, and
 * one MainBean per store. There is no IsError field here, only Message, so a failure has to be
 * judged from Message or from a missing Data. Each level stays null until set.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 周点检明细（StoreBusiness.Service.SpotCheckWeekDtl）：一次点检下每个门店的完成状态，Status 0 未完成 1 已完成。
 */
public class SpotCheckWeekDtlBean {

    private String Message;
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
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

            /**
             * One entry per store in the spot check; null until set.
             */
            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            public static class MainBean {

                /**
                 * Codes and names are kept as received; nothing here checks that a store appears
                 * only once.
                 */
                private String StoreCode;
                private String StoreName;
                private String SpotCheckName;
                private String InstructorUserName;//督导
                /**
                 * A primitive int, so a row whose Status was never set reads 0, the same as not
                 * finished.
                 */
                private int Status;

                public String getStoreCode() {
                    return StoreCode;
                }

                public void setStoreCode(String StoreCode) {
                    this.StoreCode = StoreCode;
                }

                public String getStoreName() {
                    return StoreName;
                }

                public void setStoreName(String StoreName) {
                    this.StoreName = StoreName;
                }

                public String getSpotCheckName() {
                    return SpotCheckName;
                }

                public void setSpotCheckName(String SpotCheckName) {
                    this.SpotCheckName = SpotCheckName;
                }

                public String getInstructorUserName() {
                    return InstructorUserName;
                }

                public void setInstructorUserName(String InstructorUserName) {
                    this.InstructorUserName = InstructorUserName;
                }

                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }
            }
        }
    }
}
