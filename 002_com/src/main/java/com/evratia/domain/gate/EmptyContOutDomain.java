/*
 * Carries one candidate for an empty-container release: identity and booking data, plan fields,
 * flags recording whether a search matched and whether processing succeeded, and the booking
 * containers on the same vehicle. It can be built empty and filled by setters, or filled from a
 * YardInContainerDomain. That constructor copies the identity fields, parses a booking sequence
 * and derives size from the ISO code. clone gives a shallow copy, so a copy can take its own flags
 * while still sharing list objects with its source.
 */
package com.evratia.domain.gate;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.container.ContainerUtilImpl;
import com.evratia.domain.ondock.BookingContDomain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description : EmptyContOut Domain.<br>
 * 
 */
public class EmptyContOutDomain implements Serializable, Cloneable {

	/**
	 * MTY 출고 컨테이너 정보
	 */
	private String regoNo;
	private String contNo;
	private String operator;
	private String bookingNo;
	private String iso;
	private String contChk;
	private String conttype;
	private String commodity;
	private String location;
	private String size;
	private String isHicubic;
	/**
	 * Primitive int, so it is 0 both when never set and when the yard record had no invoice value.
	 */
	private int bookingSeq;
	private String machno;
	/**
	 * Starts true, so a new object reports success until setSuccess(false) is called; errMsg is
	 * set separately and is not tied to this flag.
	 */
	private boolean isSuccess = true;
	private String errMsg;
	/**
	 * Written by both setAutoBlock and setIsAutoBlock and read only through getIsAutoBlock;
	 * defaults to false.
	 */
	private boolean isAutoBlock;
	
	private String planRegoNo;
	private String planContNo;
	private String planPoint;
	/**
	 * 후보리스트에서 검색해서 찾았는지에 대한 필드값 
	 */
	private boolean isFind = false;
	/**
	 * Nominate 여부 플래그 
	 */
	private boolean nominate = false;
	
	/**
	 * Starts as an empty string rather than null, so getJobType returns non-null unless
	 * setJobType(null) is called.
	 */
	private String jobType = "";
	
	/** Forwarding Line의 Operator List  */
	private ArrayList<String> lineOperator;
	
	/**
	 * Same non-null default as jobType; only setGrade(null) makes getGrade return null.
	 */
	private String grade = "";
	
	/** 할당 Qty*/
	private int allocQty;
	
	/** PAD에서 선택한 Booking Seq*/
	private int padEmptySeq;
	
	/** 동일 Vehicle에 속해 있는 Booking Container List */
	private ArrayList<BookingContDomain> aryUnderBookingCont;
	
	/** 특정고객사만 적용되는 기능 대상 컨테이너 로케이션 정보 */
	private String inlocation;
	
	/**
	 * Leaves every field at its declared default, for callers that fill the object through
	 * setters.
	 */
	public EmptyContOutDomain() {}
	
	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	/**
	 * Fields this constructor does not touch, such as location, conttype, the plan fields and the
	 * flags, keep their declared defaults.
	 */
	public EmptyContOutDomain(YardInContainerDomain yardContDomain) {
		setContNo(yardContDomain.getCyyContContno());
		setOperator(yardContDomain.getCyyContOperator());
		setBookingNo(yardContDomain.getCycContBookingno());

		// Null or empty text is skipped, leaving bookingSeq at 0. Any other text goes through
		// Integer.valueOf, so "3" gives 3, while non-numeric text throws NumberFormatException out
		// of the constructor.
		if(yardContDomain.getCycContInvoice() != null && !"".equals(yardContDomain.getCycContInvoice())){
			setBookingSeq(Integer.valueOf(yardContDomain.getCycContInvoice()));
		}
		setIso(yardContDomain.getCyyContIso());
		setCommodity(yardContDomain.getCyyContCommodity());
		// Must follow setIso, because the size is derived from the ISO just stored; moving this
		// line earlier would pass null to getSizeFromISOSt.
		setSize(ContainerUtilImpl.getSizeFromISOSt(getIso()));
		setRegoNo(yardContDomain.getCyyContRegono());
	}
	
	/**
	 * Returns the stored list itself, null until set; changes through the result affect this
	 * object.
	 */
	public ArrayList<String> getLineOperator() {
		return lineOperator;
	}

	public void setLineOperator(ArrayList<String> lineOperator) {
		this.lineOperator = lineOperator;
	}

	public String getConttype() {
		return conttype;
	}

	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	/**
	 * Defaults to false; a clone copies whatever value the source holds at that moment.
	 */
	public boolean getNominate() {
		return nominate;
	}

	public void setNominate(boolean nominate) {
		this.nominate = nominate;
	}

	public boolean isFind() {
		return isFind;
	}

	public void setFind(boolean isFind) {
		this.isFind = isFind;
	}

	/**
	 * Returns the stored list itself, null until set; a clone shares this same list with its
	 * source.
	 */
	public ArrayList<BookingContDomain> getAryUnderBookingCont() {
		return aryUnderBookingCont;
	}

	public void setAryUnderBookingCont(ArrayList<BookingContDomain> aryUnderBookingCont) {
		this.aryUnderBookingCont = aryUnderBookingCont;
	}

	/**
	 * Writes the same field as setIsAutoBlock; there is no isAutoBlock getter, only
	 * getIsAutoBlock.
	 */
	public void setAutoBlock(boolean isAutoBlock) {
		this.isAutoBlock = isAutoBlock;
	}

	public String getCommodity() {
		return commodity;
	}

	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}
	
	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getPlanRegoNo() {
		return planRegoNo;
	}

	public void setPlanRegoNo(String planRegoNo) {
		this.planRegoNo = planRegoNo;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getContChk() {
		return contChk;
	}

	public void setContChk(String contChk) {
		this.contChk = contChk;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getIsHicubic() {
		return isHicubic;
	}

	public void setIsHicubic(String isHicubic) {
		this.isHicubic = isHicubic;
	}

	public int getBookingSeq() {
		return bookingSeq;
	}

	public void setBookingSeq(int bookingSeq) {
		this.bookingSeq = bookingSeq;
	}

	public String getMachno() {
		return machno;
	}

	public void setMachno(String machno) {
		this.machno = machno;
	}
	
	public String getPlanContNo() {
		return planContNo;
	}

	public void setPlanContNo(String planContNo) {
		this.planContNo = planContNo;
	}

	public boolean getIsAutoBlock() {
		return isAutoBlock;
	}

	public void setIsAutoBlock(boolean isAutoBlock) {
		this.isAutoBlock = isAutoBlock;
	}

	public String getPlanPoint() {
		return planPoint;
	}

	public void setPlanPoint(String planPoint) {
		this.planPoint = planPoint;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	/**
	 * super.clone copies every field value. Primitives and Strings are then independent, but
	 * lineOperator and aryUnderBookingCont refer to the same lists as in the source.
	 */
	@Override
	public EmptyContOutDomain clone() {
		EmptyContOutDomain obj = null;
		try {
			// The class implements Cloneable, so Object.clone does not throw here and the null
			// return below is not reached in normal use.
			obj = (EmptyContOutDomain)super.clone();
		}catch(CloneNotSupportedException e){
			return null;
		}
		return obj;
	}


	public int getAllocQty() {
		return allocQty;
	}

	public void setAllocQty(int allocQty) {
		this.allocQty = allocQty;
	}

	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	public int getPadEmptySeq() {
		return padEmptySeq;
	}

	public void setPadEmptySeq(int padEmptySeq) {
		this.padEmptySeq = padEmptySeq;
	}

	public String getInlocation() {
		return inlocation;
	}

	public void setInlocation(String inlocation) {
		this.inlocation = inlocation;
	}
	
	
	
}
