/*
 * Holds the criteria for an empty-container out plan as strings, along with a list of locations to
 * search and a block's row-direction and machine settings. Two getters derive their results
 * instead of returning a field: getIsAutoBlock reads blockMachine, and getRowDirect reads
 * blockRowDirect to decide whether to flip rowDirect. Set the block fields before calling either
 * getter.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingEmptyOutPlanDomain implements Serializable{
	private String operator;
	private String iso;
	private String comm;
	private String contType;
	private String hicue;
	private String location;
	private String qty;
	private String priority;
	private String bookingno;
	private String rowDirect;
	private String state;
	private String svDate;
	private String svTime;
	
	/**
	 * The setter keeps the caller's list and the getter returns that same list, so changes made by
	 * either side show through to the other.
	 */
	private ArrayList<String> searchLoc;
	private String searchBookNo;
	
	private String blockRowDirect;
	private String blockMachine;
	
	public String getBlockRowDirect() {
		return blockRowDirect;
	}
	public void setBlockRowDirect(String blockRowDirect) {
		this.blockRowDirect = blockRowDirect;
	}
	public String getBlockMachine() {
		return blockMachine;
	}
	public void setBlockMachine(String blockMachine) {
		this.blockMachine = blockMachine;
	}
	
	/**
	 * 자동 블록 여부 리턴함. (장비 미지정 또는 TC 이면 자동)
	 */
	public boolean getIsAutoBlock() {
		// Null, "" and "TC" all fall through to true; any other value, such as "X", returns false.
		// The null check must come first so that equals is never called on null.
		if(blockMachine != null && !blockMachine.equals("") && !blockMachine.equals("TC") ) {
			return false;
		}
		return true;
	}
	
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getComm() {
		return comm;
	}
	public void setComm(String comm) {
		this.comm = comm;
	}
	public String getContType() {
		return contType;
	}
	public void setContType(String contType) {
		this.contType = contType;
	}
	public String getHicue() {
		return hicue;
	}
	public void setHicue(String hicue) {
		this.hicue = hicue;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getQty() {
		return qty;
	}
	public void setQty(String qty) {
		this.qty = qty;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getBookingno() {
		return bookingno;
	}
	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getRowDirect() {
		// TB 블록은 row 방향을 반대로 돌려줌
		if("TB".equals(blockRowDirect)) {
			// The flip maps "Y" to "", and maps every other value, including null, "" or "N", to
			// "Y".
			if("Y".equals(rowDirect)) {
				return "";
			}else {
				return "Y";
			}
		}
		return rowDirect;
	}
	/**
	 * The raw value is stored unchanged, so under a "TB" block, passing getRowDirect's result back
	 * in here inverts the stored direction.
	 */
	public void setRowDirect(String rowDirect) {
		this.rowDirect = rowDirect;
	}
	public String getSvDate() {
		return svDate;
	}
	public void setSvDate(String svDate) {
		this.svDate = svDate;
	}
	public String getSvTime() {
		return svTime;
	}
	public void setSvTime(String svTime) {
		this.svTime = svTime;
	}
	public ArrayList<String> getSearchLoc() {
		return searchLoc;
	}
	public void setSearchLoc(ArrayList<String> searchLoc) {
		this.searchLoc = searchLoc;
	}
	public String getSearchBookNo() {
		return searchBookNo;
	}
	public void setSearchBookNo(String searchBookNo) {
		this.searchBookNo = searchBookNo;
	}
	
}
