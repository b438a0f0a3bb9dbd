/*
 * Holds a result with the same IsError, Message and Data shape as DeviceInfoBean, but its Data
 * list carries DataBean entries of eleven String fields: eight URL strings plus sChannelId,
 * sChannelName and sId. All eleven share their names and String type with fields of
 * DeviceReturnDetailBean.ContentBean.ChannelInfoBean, though no code here converts between the
 * two. Every accessor reads or writes its field directly, and no toString is overridden.
 */
package com.quavitia.frame.dept.activity.myjplayer;

import java.util.List;

public class DeviceUrlBean {
	private boolean IsError;
	private Object Message;
	private List<DataBean> Data;
	public boolean isIsError() {
		return IsError;
	}
	/**
	 * The parameter is spelled isError, so the bare IsError assignment reaches the field without
	 * this; setMessage and setData rely on the same case difference.
	 */
	public void setIsError(boolean isError) {
		IsError = isError;
	}
	public Object getMessage() {
		return Message;
	}
	public void setMessage(Object message) {
		Message = message;
	}
	/**
	 * Returns the stored list reference, which stays null until setData runs.
	 */
	public List<DataBean> getData() {
		return Data;
	}
	public void setData(List<DataBean> data) {
		Data = data;
	}
	/**
	 * All fields are Strings, so each one left unset reads as null; callers choosing a URL should
	 * check for that.
	 */
	public static class DataBean {
		private String hlsLiveIntranetUrl;
		private String hlsLiveOutUrl;
		private String hlsOnDemandIntranetUrl;
		private String hlsOnDemandOutUrl;
		private String rtmpLiveIntranetUrl;
		private String rtmpLiveOutUrl;
		private String rtmpOnDemandIntranetUrl;
		private String rtmpOnDemandOutUrl;
		private String sChannelId;
		private String sChannelName;
		private String sId;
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
		public String getSId() {
			return sId;
		}
		public void setSId(String sId) {
			this.sId = sId;
		}
		
	}
}
