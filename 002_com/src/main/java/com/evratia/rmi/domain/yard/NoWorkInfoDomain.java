/*
 * Describes a block area as a serializable bean with a plain getter and setter for each field: a
 * block code, a sequence number, bay and row bounds, and four cdyYbay values (two Strings and two
 * ints).
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class NoWorkInfoDomain implements Serializable{
	/**
	 * blockCode starts as "" and the five int fields start at 0, so a fresh object reads as block
	 * "" with a 0..0 range rather than null. The cdyYbay fields have no initializer, so their two
	 * Strings start null.
	 */
	private String blockCode = "";
	private int seq = 0;
	private int fromBay = 0;
	private int toBay = 0;
	private int fromRow = 0;
	private int toRow = 0;
	
	private String cdyYbayHeight;
	private int cdyYbayTravelover;
	private int cdyYbayHiddencrane;
	private String cdyYbaySendstatus;
	
	public String getCdyYbayHeight() {
		return cdyYbayHeight;
	}
	public void setCdyYbayHeight(String cdyYbayHeight) {
		this.cdyYbayHeight = cdyYbayHeight;
	}
	public int getCdyYbayTravelover() {
		return cdyYbayTravelover;
	}
	public void setCdyYbayTravelover(int cdyYbayTravelover) {
		this.cdyYbayTravelover = cdyYbayTravelover;
	}
	public int getCdyYbayHiddencrane() {
		return cdyYbayHiddencrane;
	}
	public void setCdyYbayHiddencrane(int cdyYbayHiddencrane) {
		this.cdyYbayHiddencrane = cdyYbayHiddencrane;
	}
	public String getCdyYbaySendstatus() {
		return cdyYbaySendstatus;
	}
	public void setCdyYbaySendstatus(String cdyYbaySendstatus) {
		this.cdyYbaySendstatus = cdyYbaySendstatus;
	}
	public String getBlockCode() {
		return blockCode;
	}
	public void setBlockCode(String blockCode) {
		this.blockCode = blockCode;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getFromBay() {
		return fromBay;
	}
	/**
	 * No check keeps fromBay at or below toBay, or fromRow at or below toRow; values are stored
	 * exactly as passed.
	 */
	public void setFromBay(int fromBay) {
		this.fromBay = fromBay;
	}
	public int getToBay() {
		return toBay;
	}
	public void setToBay(int toBay) {
		this.toBay = toBay;
	}
	public int getFromRow() {
		return fromRow;
	}
	public void setFromRow(int fromRow) {
		this.fromRow = fromRow;
	}
	public int getToRow() {
		return toRow;
	}
	public void setToRow(int toRow) {
		this.toRow = toRow;
	}
}
