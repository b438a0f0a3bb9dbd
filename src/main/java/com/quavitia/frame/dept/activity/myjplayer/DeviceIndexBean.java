/*
 * Pairs a posName with an sId string; both stay null unless the two-argument constructor or the
 * setters fill them.
 */
package com.quavitia.frame.dept.activity.myjplayer;

public class DeviceIndexBean {
	private String posName;
	private String sId;
	
	/**
	 * Declared explicitly because the two-argument constructor stops Java from supplying the
	 * implicit no-argument one.
	 */
	public DeviceIndexBean() {
		
	}
	
	public DeviceIndexBean(String posName, String sId) {
		super();
		this.posName = posName;
		this.sId = sId;
	}
	
	public String getPosName() {
		return posName;
	}
	public void setPosName(String posName) {
		this.posName = posName;
	}
	public String getsId() {
		return sId;
	}
	public void setsId(String sId) {
		this.sId = sId;
	}
	 
	
	
}
