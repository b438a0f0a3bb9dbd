/*
 * An error flag and message wrap a DataBean that adds its own string code and message, plus a
 * Result list of entries holding a name, release time, end time, role name and content, all
 * strings. This gives two status layers, the outer boolean IsError and the inner String Code, and
 * the class never reconciles them. Reaching one entry takes getData, getResult and an index, and
 * each step may be null or empty.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

/**
 * 一条任务消息的内容（StoreBusiness.Service.MessageReadSubject）：Data.Code 为 "0" 时
 * Data.Result 的第一条是这条消息，MsgContent 是 HTML。
 */
public class MessageReadSubjectBean {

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

        /**
         * This code is separate from the outer IsError flag; it is a String, so compare it with
         * equals.
         */
        private String Code;
        private String Msg;
        /**
         * Getting one entry needs the list to be non-null and non-empty, because get(0) on an
         * empty list throws IndexOutOfBoundsException.
         */
        private List<ResultBean> Result;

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

        public List<ResultBean> getResult() {
            return Result;
        }

        public void setResult(List<ResultBean> Result) {
            this.Result = Result;
        }

        public static class ResultBean {

            private String Name;
            /**
             * Times are raw Strings, so parsing them for comparison is up to the caller.
             */
            private String ReleaseTime;
            private String EndTime;
            private String RoleName;
            /**
             * The content is held as raw text; this class neither escapes nor renders it.
             */
            private String MsgContent;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getReleaseTime() {
                return ReleaseTime;
            }

            public void setReleaseTime(String ReleaseTime) {
                this.ReleaseTime = ReleaseTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public String getMsgContent() {
                return MsgContent;
            }

            public void setMsgContent(String MsgContent) {
                this.MsgContent = MsgContent;
            }
        }
    }
}
