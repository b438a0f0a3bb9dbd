/*
 * Holds a result made of a boolean IsError, an untyped Message and a list of DataBean entries.
 * Each DataBean carries sId, sParentId, sName and sOrgName strings plus its own list of
 * SceneListBean entries. The three levels nest through plain list references with no validation,
 * so any reference may be null until set. Each level overrides toString, and the calls pass
 * downward, so printing the outer object prints every entry and every scene inside it.
 */
package com.quavitia.frame.dept.activity.myjplayer;

import java.util.List;

public class DeviceInfoBean {

    /**
     * Field names keep their capitals, so a mapper that binds by field name would have to match
     * keys spelled exactly IsError, Message and Data.
     */
    private boolean IsError;
    /**
     * Typed as Object, so callers must check the runtime type before using it for anything beyond
     * toString.
     */
    private Object Message;
    private List<DataBean> Data;

    /**
     * Under JavaBeans introspection this getter yields the property isError, because IsError is
     * decapitalized when its second letter is lower case.
     */
    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and Data prints through List.toString, which calls
        // DataBean.toString on each entry.
        return "DeviceInfoBean{" +
                "IsError=" + IsError +
                ", Message=" + Message +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean {

        private String sId;
        private String sParentId;
        private String sName;
        private String sOrgName;
        private List<SceneListBean> SceneList;

        /**
         * Introspection leaves SId capitalized because its first two letters are upper case, so
         * the bean property here is SId rather than sId.
         */
        public String getSId() {
            return sId;
        }

        public void setSId(String sId) {
            this.sId = sId;
        }

        public String getSParentId() {
            return sParentId;
        }

        public void setSParentId(String sParentId) {
            this.sParentId = sParentId;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getSOrgName() {
            return sOrgName;
        }

        public void setSOrgName(String sOrgName) {
            this.sOrgName = sOrgName;
        }

        public List<SceneListBean> getSceneList() {
            return SceneList;
        }

        public void setSceneList(List<SceneListBean> SceneList) {
            this.SceneList = SceneList;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes even when null, so an unset sName prints
            // as sName='null'.
            return "DataBean{" +
                    "sId='" + sId + '\'' +
                    ", sParentId='" + sParentId + '\'' +
                    ", sName='" + sName + '\'' +
                    ", sOrgName='" + sOrgName + '\'' +
                    ", SceneList=" + SceneList +
                    '}';
        }

        public static class SceneListBean {

            private String SceneNo;
            private String SceneName;
            /**
             * An int rather than a String, so an unset PresetNo reads as 0, not null.
             */
            private int PresetNo;
            private String sParentId;

            public String getSceneNo() {
                return SceneNo;
            }

            public void setSceneNo(String SceneNo) {
                this.SceneNo = SceneNo;
            }

            public String getSceneName() {
                return SceneName;
            }

            public void setSceneName(String SceneName) {
                this.SceneName = SceneName;
            }

            public int getPresetNo() {
                return PresetNo;
            }

            public void setPresetNo(int PresetNo) {
                this.PresetNo = PresetNo;
            }

            public String getSParentId() {
                return sParentId;
            }

            public void setSParentId(String sParentId) {
                this.sParentId = sParentId;
            }

            @Override
            public String toString() {
                // With only SceneNo set to A, this yields SceneListBean{SceneNo='A',
                // SceneName='null', PresetNo=0, sParentId='null'}.
                return "SceneListBean{" +
                        "SceneNo='" + SceneNo + '\'' +
                        ", SceneName='" + SceneName + '\'' +
                        ", PresetNo=" + PresetNo +
                        ", sParentId='" + sParentId + '\'' +
                        '}';
            }
        }
    }
}
