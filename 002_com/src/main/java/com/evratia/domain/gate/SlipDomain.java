/*
 * Groups, for one slip, a vehicle number, barcode, lane and date-time text, the list of EirDomain
 * records, and error state with a count and a list of ErrorSaveDomain entries. Accessors read and
 * write fields directly, and lists are held by reference, so a caller changing a returned list
 * changes this object's contents.
 */
package com.evratia.domain.gate;

import java.io.Serializable;
import java.util.ArrayList;

public class SlipDomain implements Serializable{
	private String regoNo;
	private String barcode;
	private String laneId;
	private String dateTime;
	private ArrayList<EirDomain> eirList;
	
	/**
	 * boolError, errorDesc and errorCode are set independently, so a true flag can coexist with
	 * null text. Likewise, regoErrorCnt is not tied to the size of regoErrorSaveList.
	 */
	private boolean boolError;
	private String errorDesc;								//오류정보 요약.
	private String errorCode;								//에러 코드.
	private int regoErrorCnt;
	private ArrayList<ErrorSaveDomain> regoErrorSaveList;
	
	public String getRegoNo() {
		return regoNo;
	}
	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}
	public String getBarcode() {
		return barcode;
	}
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	public String getLaneId() {
		return laneId;
	}
	public void setLaneId(String laneId) {
		this.laneId = laneId;
	}
	public String getDateTime() {
		return dateTime;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public ArrayList<EirDomain> getEirList() {
		return eirList;
	}
	public void setEirList(ArrayList<EirDomain> eirList) {
		this.eirList = eirList;
	}
	public boolean isBoolError() {
		return boolError;
	}
	public void setBoolError(boolean boolError) {
		this.boolError = boolError;
	}
	public String getErrorDesc() {
		return errorDesc;
	}
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public int getRegoErrorCnt() {
		return regoErrorCnt;
	}
	public void setRegoErrorCnt(int regoErrorCnt) {
		this.regoErrorCnt = regoErrorCnt;
	}
	public ArrayList<ErrorSaveDomain> getRegoErrorSaveList() {
		return regoErrorSaveList;
	}
	public void setRegoErrorSaveList(ArrayList<ErrorSaveDomain> regoErrorSaveList) {
		this.regoErrorSaveList = regoErrorSaveList;
	}
	
}
