/*
 * Holds four job counts keyed by jobBayKey, stored as given with no derivation between them. It
 * has the same fields as ShipJobQuantiryDomain in this package, yet the two are separate types, so
 * one cannot be cast or assigned to the other.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class ShipJobQuantityDomain implements Serializable{
	
	private String jobBayKey;
	private int 	  totalQuantity;
	private int	  otQuantity;
	private int	  completeQuantity;
	/**
	 * remainQuantity is never computed from the other counts here.
	 */
	private int	  remainQuantity;
	
	public String getJobBayKey() {
		return jobBayKey;
	}
	public int getTotalQuantity() {
		return totalQuantity;
	}
	public int getOtQuantity() {
		return otQuantity;
	}
	public int getCompleteQuantity() {
		return completeQuantity;
	}
	public int getRemainQuantity() {
		return remainQuantity;
	}
	public void setJobBayKey(String jobBayKey) {
		this.jobBayKey = jobBayKey;
	}
	public void setTotalQuantity(int totalQuantity) {
		this.totalQuantity = totalQuantity;
	}
	public void setOtQuantity(int otQuantity) {
		this.otQuantity = otQuantity;
	}
	public void setCompleteQuantity(int completeQuantity) {
		this.completeQuantity = completeQuantity;
	}
	public void setRemainQuantity(int remainQuantity) {
		this.remainQuantity = remainQuantity;
	}
	
}
