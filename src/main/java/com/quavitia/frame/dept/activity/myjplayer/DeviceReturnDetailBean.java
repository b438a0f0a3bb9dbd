/*
 * Holds a response with an int count, a statusCode and statusMessage, and a list of ContentBean
 * entries. Each entry pairs one ChannelInfoBean with filename, start_time, end_time and file_type
 * values. ChannelInfoBean is a flat record of URL, id, name, host and token strings plus a few int
 * fields. No code here parses, validates or links these values: count is stored apart from
 * content, and the times stay raw strings. No class in the file overrides toString, equals or
 * hashCode, so instances print and compare by identity.
 */
package com.quavitia.frame.dept.activity.myjplayer;

import java.util.List;

public class DeviceReturnDetailBean {
	/**
	 * Stored independently of content, and nothing keeps it equal to content.size(), so a list of
	 * 3 entries can sit beside a count of 0.
	 */
	private int count;
	/**
	 * Kept as a String, so code comparing status codes must use equals rather than ==.
	 */
	private String statusCode;
	private String statusMessage;
	/**
	 * Null until setContent is called, so callers that iterate it need a null check.
	 */
	private List<ContentBean> content;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public String getStatusMessage() {
		return statusMessage;
	}
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
	/**
	 * Hands back the stored list reference, so edits made by the caller change this bean's
	 * contents.
	 */
	public List<ContentBean> getContent() {
		return content;
	}
	public void setContent(List<ContentBean> content) {
		this.content = content;
	}
	/**
	 * Describes one entry of content; channelInfo is a separate object and may be null while the
	 * other fields are set.
	 */
	public static class ContentBean {
		private ChannelInfoBean channelInfo;
        /**
         * start_time and end_time are plain strings with no parsing or ordering check, so an
         * end_time earlier than start_time is accepted as is.
         */
        private String end_time;
        /**
         * An int field, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int file_type;
        private String filename;
        private String start_time;

        /**
         * Returns the nested object itself, so setting fields on the result changes this entry.
         */
        public ChannelInfoBean getChannelInfo() {
			return channelInfo;
		}

		public void setChannelInfo(ChannelInfoBean channelInfo) {
			this.channelInfo = channelInfo;
		}

		/**
		 * Underscored getter names follow the field names, and introspection turns getEnd_time
		 * into the property end_time because the second letter, n, is lower case.
		 */
		public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Thirty-one fields, twenty-five String and six int, each with one getter and one setter
         * that read or write it directly with no checks.
         */
        public static class ChannelInfoBean {
            /**
             * Of the URL strings only flvLiveIntranetUrl has no same-named field in
             * DeviceUrlBean.DataBean; the other eight exist there with the same String type.
             */
            private String flvLiveIntranetUrl;
            private String hlsLiveIntranetUrl;
            private String hlsLiveOutUrl;
            private String hlsOnDemandIntranetUrl;
            private String hlsOnDemandOutUrl;
            /**
             * iNum, iSysPort and iUrlType are int, so each defaults to 0 rather than null when
             * never set.
             */
            private int iNum;
            private int iSysPort;
            private int iUrlType;
            private String rtmpLiveIntranetUrl;
            private String rtmpLiveOutUrl;
            private String rtmpOnDemandIntranetUrl;
            private String rtmpOnDemandOutUrl;
            private String sChannelDeviceId;
            private String sChannelId;
            private String sChannelName;
            private String sDomain;
            private String sHostDeviceId;
            private String sHostIp;
            private String sHostName;
            /**
             * sHostPort and sMsPort are int despite the s prefix, so they default to 0 and their
             * getters return int, not String.
             */
            private int sHostPort;
            private String sId;
            private String sMsDeviceId;
            private String sMsIp;
            private String sMsName;
            private int sMsPort;
            /**
             * Kept as one String; this class does no splitting of it into separate values.
             */
            private String sPlayTypeSet;
            /**
             * Treated as an opaque String here; no code in this file splits or interprets it.
             */
            private String sSysExtendInfo;
            private String sSysIp;
            private String sSysName;
            private String sToken;
            /**
             * An int like the i-prefixed fields, so an unset storageType reads as 0.
             */
            private int storageType;

            public String getFlvLiveIntranetUrl() {
                return flvLiveIntranetUrl;
            }

            public void setFlvLiveIntranetUrl(String flvLiveIntranetUrl) {
                this.flvLiveIntranetUrl = flvLiveIntranetUrl;
            }

            public String getHlsLiveIntranetUrl() {
                return hlsLiveIntranetUrl;
            }

            public void setHlsLiveIntranetUrl(String hlsLiveIntranetUrl) {
                this.hlsLiveIntranetUrl = hlsLiveIntranetUrl;
            }

            public String getHlsLiveOutUrl() {
                return hlsLiveOutUrl;
            }

            public void setHlsLiveOutUrl(String hlsLiveOutUrl) {
                this.hlsLiveOutUrl = hlsLiveOutUrl;
            }

            public String getHlsOnDemandIntranetUrl() {
                return hlsOnDemandIntranetUrl;
            }

            public void setHlsOnDemandIntranetUrl(String hlsOnDemandIntranetUrl) {
                this.hlsOnDemandIntranetUrl = hlsOnDemandIntranetUrl;
            }

            public String getHlsOnDemandOutUrl() {
                return hlsOnDemandOutUrl;
            }

            public void setHlsOnDemandOutUrl(String hlsOnDemandOutUrl) {
                this.hlsOnDemandOutUrl = hlsOnDemandOutUrl;
            }

            /**
             * Introspection keeps INum capitalized because its first two letters are upper case,
             * so a property-based mapper sees INum rather than iNum; the same holds for ISysPort,
             * IUrlType and the S-prefixed getters.
             */
            public int getINum() {
                return iNum;
            }

            public void setINum(int iNum) {
                this.iNum = iNum;
            }

            public int getISysPort() {
                return iSysPort;
            }

            public void setISysPort(int iSysPort) {
                this.iSysPort = iSysPort;
            }

            public int getIUrlType() {
                return iUrlType;
            }

            public void setIUrlType(int iUrlType) {
                this.iUrlType = iUrlType;
            }

            public String getRtmpLiveIntranetUrl() {
                return rtmpLiveIntranetUrl;
            }

            public void setRtmpLiveIntranetUrl(String rtmpLiveIntranetUrl) {
                this.rtmpLiveIntranetUrl = rtmpLiveIntranetUrl;
            }

            public String getRtmpLiveOutUrl() {
                return rtmpLiveOutUrl;
            }

            public void setRtmpLiveOutUrl(String rtmpLiveOutUrl) {
                this.rtmpLiveOutUrl = rtmpLiveOutUrl;
            }

            public String getRtmpOnDemandIntranetUrl() {
                return rtmpOnDemandIntranetUrl;
            }

            public void setRtmpOnDemandIntranetUrl(String rtmpOnDemandIntranetUrl) {
                this.rtmpOnDemandIntranetUrl = rtmpOnDemandIntranetUrl;
            }

            public String getRtmpOnDemandOutUrl() {
                return rtmpOnDemandOutUrl;
            }

            public void setRtmpOnDemandOutUrl(String rtmpOnDemandOutUrl) {
                this.rtmpOnDemandOutUrl = rtmpOnDemandOutUrl;
            }

            public String getSChannelDeviceId() {
                return sChannelDeviceId;
            }

            public void setSChannelDeviceId(String sChannelDeviceId) {
                this.sChannelDeviceId = sChannelDeviceId;
            }

            public String getSChannelId() {
                return sChannelId;
            }

            public void setSChannelId(String sChannelId) {
                this.sChannelId = sChannelId;
            }

            public String getSChannelName() {
                return sChannelName;
            }

            public void setSChannelName(String sChannelName) {
                this.sChannelName = sChannelName;
            }

            public String getSDomain() {
                return sDomain;
            }

            public void setSDomain(String sDomain) {
                this.sDomain = sDomain;
            }

            public String getSHostDeviceId() {
                return sHostDeviceId;
            }

            public void setSHostDeviceId(String sHostDeviceId) {
                this.sHostDeviceId = sHostDeviceId;
            }

            public String getSHostIp() {
                return sHostIp;
            }

            public void setSHostIp(String sHostIp) {
                this.sHostIp = sHostIp;
            }

            public String getSHostName() {
                return sHostName;
            }

            public void setSHostName(String sHostName) {
                this.sHostName = sHostName;
            }

            public int getSHostPort() {
                return sHostPort;
            }

            public void setSHostPort(int sHostPort) {
                this.sHostPort = sHostPort;
            }

            public String getSId() {
                return sId;
            }

            public void setSId(String sId) {
                this.sId = sId;
            }

            public String getSMsDeviceId() {
                return sMsDeviceId;
            }

            public void setSMsDeviceId(String sMsDeviceId) {
                this.sMsDeviceId = sMsDeviceId;
            }

            public String getSMsIp() {
                return sMsIp;
            }

            public void setSMsIp(String sMsIp) {
                this.sMsIp = sMsIp;
            }

            public String getSMsName() {
                return sMsName;
            }

            public void setSMsName(String sMsName) {
                this.sMsName = sMsName;
            }

            public int getSMsPort() {
                return sMsPort;
            }

            public void setSMsPort(int sMsPort) {
                this.sMsPort = sMsPort;
            }

            public String getSPlayTypeSet() {
                return sPlayTypeSet;
            }

            public void setSPlayTypeSet(String sPlayTypeSet) {
                this.sPlayTypeSet = sPlayTypeSet;
            }

            public String getSSysExtendInfo() {
                return sSysExtendInfo;
            }

            public void setSSysExtendInfo(String sSysExtendInfo) {
                this.sSysExtendInfo = sSysExtendInfo;
            }

            public String getSSysIp() {
                return sSysIp;
            }

            public void setSSysIp(String sSysIp) {
                this.sSysIp = sSysIp;
            }

            public String getSSysName() {
                return sSysName;
            }

            public void setSSysName(String sSysName) {
                this.sSysName = sSysName;
            }

            public String getSToken() {
                return sToken;
            }

            public void setSToken(String sToken) {
                this.sToken = sToken;
            }

            public int getStorageType() {
                return storageType;
            }

            public void setStorageType(int storageType) {
                this.storageType = storageType;
            }
        }
    }
}
