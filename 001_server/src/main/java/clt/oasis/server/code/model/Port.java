/*
 * Extends OasisCode with a port's region, UN port code, group list, group membership flag and a
 * WgtGroup.
 */
package clt.oasis.server.code.model;

import java.util.ArrayList;

public class Port extends OasisCode {
	private String region;
	/**
	 * This field is null until setGroup runs, and the list passed in is kept as is, not copied.
	 */
	private ArrayList group = null;
	private String unPortCode;
	/**
	 * Set independently of group, so it does not reflect whether the list is null or empty.
	 */
	private boolean inGroup = false;
	private WgtGroup wgtType;
	
	public Port() {
	}
	
	public String getRegion() {
		return region;
	}
	
	public void setRegion(String region) {
		this.region = region;			
	}
	
	public ArrayList getGroup() {	
		return this.group;			
	}	
	
	public void setGroup(ArrayList group) {	
		 this.group = group;			
	}	
	
	public WgtGroup getWgtType() {
		return wgtType;
	}
	
	public void setWgtType(WgtGroup wgtType) {
		this.wgtType = wgtType;
	}
	
	public String getUnPortCode() {
		return unPortCode;
	}
	
	public void setUnPortCode(String unPortCode) {
		this.unPortCode = unPortCode;
	}
	
	public boolean isInGroup() {
		return inGroup;
	}
	
	public void setInGroup(boolean inGroup) {
		this.inGroup = inGroup;
	}
}
