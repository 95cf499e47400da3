/*
 * Holds one container's situation change: the container number, a numeric point, an allocated
 * location and equipment number, the user id, and last and completed situation values as text.
 * Fields are read and written only through plain getters and setters.
 */
package com.evratia.domain.container;

import java.io.Serializable;

public class SituationChangeDomain  implements Serializable {
	private String contNo;
	/**
	 * point is an int here, unlike the String point in the other container beans. An unset
	 * instance reports 0, and a text value must be converted before setPoint is called.
	 */
	private int point;
	private String allocateLocation;
	private String allocateEqno;
	/**
	 * The field and its accessors spell userID with a capital ID, so bean introspection names the
	 * property userID, not userId as in the sibling beans.
	 */
	private String userID;
	private String lastSitu;
	private String completeSitu;
	
	
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public int getPoint() {
		return point;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public String getAllocateLocation() {
		return allocateLocation;
	}
	public void setAllocateLocation(String allocateLocation) {
		this.allocateLocation = allocateLocation;
	}
	public String getAllocateEqno() {
		return allocateEqno;
	}
	public void setAllocateEqno(String allocateEqno) {
		this.allocateEqno = allocateEqno;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getLastSitu() {
		return lastSitu;
	}
	public void setLastSitu(String lastSitu) {
		this.lastSitu = lastSitu;
	}
	public String getCompleteSitu() {
		return completeSitu;
	}
	public void setCompleteSitu(String completeSitu) {
		this.completeSitu = completeSitu;
	}
	
	
	
}
