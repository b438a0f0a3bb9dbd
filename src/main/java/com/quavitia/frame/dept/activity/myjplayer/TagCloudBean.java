/*
 * Holds a name, a boolean state, a deviceSid, an int ptzParam and an sId. No constructor is
 * declared, so Java's default one leaves state false, ptzParam 0 and the strings null.
 */
package com.quavitia.frame.dept.activity.myjplayer;

public class TagCloudBean {
	private String name;
	private boolean state;
	private String deviceSid;
	private int ptzParam;
	private String sId;
	
	public String getsId() {
		return sId;
	}
	public void setsId(String sId) {
		this.sId = sId;
	}
	public int getPtzParam() {
		return ptzParam;
	}
	public void setPtzParam(int ptzParam) {
		this.ptzParam = ptzParam;
	}
	public String getDeviceSid() {
		return deviceSid;
	}
	public void setDeviceSid(String deviceSid) {
		this.deviceSid = deviceSid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isState() {
		return state;
	}
	public void setState(boolean state) {
		this.state = state;
	} 
	
}
