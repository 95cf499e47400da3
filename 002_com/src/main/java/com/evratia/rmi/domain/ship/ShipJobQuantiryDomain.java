/*
 * Holds four job counts keyed by jobBayKey, each stored exactly as passed to its setter. Nothing
 * links them: with totalQuantity 10 and completeQuantity 4, remainQuantity stays 0 until a caller
 * sets it to 6.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class ShipJobQuantiryDomain implements Serializable{
	
	private String jobBayKey;
	/**
	 * The int counts accept negative values and read 0 until set.
	 */
	private int 	  totalQuantity;
	private int	  otQuantity;
	private int	  completeQuantity;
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
