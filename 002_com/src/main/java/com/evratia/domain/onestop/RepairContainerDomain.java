/*
 * Holds a container's number, point and ISO code as a plain mutable bean with getters and setters.
 */
package com.evratia.domain.onestop;

/**
 * This class does not implement Serializable, so an instance cannot be written with Java
 * serialization, including inside a serialized list.
 */
public class RepairContainerDomain {
	
	private String cyyContContNo; //Container Number
	private String cyyContPoint;  //Container POINT
	private String cyyContIso;    //Container ISO
	
	public String getCyyContContNo() {
		return cyyContContNo;
	}
	public void setCyyContContNo(String cyyContContNo) {
		this.cyyContContNo = cyyContContNo;
	}
	public String getCyyContPoint() {
		return cyyContPoint;
	}
	public void setCyyContPoint(String cyyContPoint) {
		this.cyyContPoint = cyyContPoint;
	}
	public String getCyyContIso() {
		return cyyContIso;
	}
	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}

}
