/*
 * Four levels of holders: an error flag and message sit around a DataBean, whose ResultBean holds
 * the Main list of message entries. Each entry carries an ID, a name, platform IDs, a time span, a
 * creator and an int read flag, and every field except the read flag is a String. Reaching the
 * entries takes getData, getResult and getMain in order, and each may return null. The chain has
 * the same Data.Result.Main shape as LookPlateListBean, with different entry fields.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 任务消息列表（StoreBusiness.Service.MessageByTask）：分页返回的消息，IsRead 0 未读 1 已读。
 */
public class MessageByTaskBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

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
             * The returned list is the stored reference, so changing entries through it changes
             * this bean.
             */
            private List<MainBean> Main;

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            public static class MainBean {

                private String ID;
                private String Name;
                /**
                 * This is held as a single String; this class does no splitting or parsing of it.
                 */
                private String PlatformIds;
                /**
                 * The span is stored as one raw String, so its start and end are not separated
                 * here.
                 */
                private String DuringTime;//起止时间
                private String CreateUser;
                /**
                 * This is a primitive int, so an entry whose flag was never set reads 0; the class
                 * does not limit it to particular values.
                 */
                private int IsRead;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getPlatformIds() {
                    return PlatformIds;
                }

                public void setPlatformIds(String PlatformIds) {
                    this.PlatformIds = PlatformIds;
                }

                public String getDuringTime() {
                    return DuringTime;
                }

                public void setDuringTime(String DuringTime) {
                    this.DuringTime = DuringTime;
                }

                public String getCreateUser() {
                    return CreateUser;
                }

                public void setCreateUser(String CreateUser) {
                    this.CreateUser = CreateUser;
                }

                public int getIsRead() {
                    return IsRead;
                }

                public void setIsRead(int IsRead) {
                    this.IsRead = IsRead;
                }
            }
        }
    }
}
