/*
 * Carries one container record together with filter, vessel-plan and display values, as a flat
 * serializable bean. Every getter returns its field unchanged and every setter stores its argument
 * as is, with no validation, defaulting or computed values. Whatever layer fills the bean decides
 * what each field holds. Fields with similar names, such as the several class, operator, discharge
 * port, damage, status and location values, are stored independently and are never kept in step by
 * this class.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form's identifier is computed from the class
 * shape. It changes whenever a field is added, removed or retyped, and that breaks reading
 * instances serialized before the change.
 */
public class YardContainerFilterListDomain implements Serializable {

	private String cyyContClocation;
	private String cyyContContno;
	/**
	 * Unset int fields read as 0, so an unset point cannot be told apart from a real 0.
	 */
	private int cyyContPoint;
	private String cyyContClass;
	private String isosize;
	private String hicubic;
	private String fm;
	private String cycContImdg;
	/**
	 * This int also defaults to 0, so a weight that was never set looks the same as a weight of 0.
	 */
	private int pweight;
	private String cyyContOutvessel;
	private String cyyContOutvoyage;
	private String outvvd;
	private String cyyContDischport;
	private String vspShpPlanGcno;
	/**
	 * The plan number and the two sequence numbers are separate fields. Setting one does not fill
	 * the others, and both sequences default to 0 when unset.
	 */
	private int vspShpPlanGcseq;
	private int vspShpPlanseq;
	/**
	 * The estimated job date and time are split into two Strings with no format check. Combining
	 * or comparing them is left to callers, and sorting them as text only matches time order if
	 * every value uses the same fixed-width format.
	 */
	private String vspShpEstjobdate;
	private String vspShpEstjobtime;
	private String cyyContConttype;
	private String cyyContOperator;
	private String cyyContPsituation;
	private String cyyContCsituation;
	private String cyyContCommodity;
	private String cycContCrchk;
	private String vsbVoyOutservice;
	private String cdyContFiltername;
	private String cdyContOperator;
	private String cdyContConttype;
	private String cdyContCommodity;
	private String cdyContStatus;
	/**
	 * This class value is independent of cyyContClass and of cdyClassArr: setting it to "F" leaves
	 * both of those as they were.
	 */
	private String cdyContClass;
	private String cdyContInvvd;
	/**
	 * This single outbound value is stored apart from outvvd and cdyOutvvdArr, and nothing here
	 * copies or splits values between them.
	 */
	private String cdyContOutvvd;
	private String cdyContServicelane;
	private String cdyContDischport;
	private String cdyContGcno;
	private String cdyContHandle;
	private String cdyContContgrade;
	private String cdyContHicue;
	private String cdyContOog;
	private String cdyContDamage;
	private String cdyContNestchk;
	private String cdyContPlanned;
	/**
	 * Array fields are stored and returned by reference, with no copy. A caller that changes an
	 * element after setCdyClassArr or getCdyClassArr also changes this bean's content.
	 */
	private String[] cdyClassArr;
	/**
	 * A null array is stored as null, so code iterating the result of getCdyOutvvdArr needs its
	 * own null check.
	 */
	private String[] cdyOutvvdArr;
	/**
	 * The location fields mappClocation, clocation, cyyContClocation, cyyContPlocation,
	 * blockLocation and bayLocation are plain Strings with no link between them. Setting one never
	 * derives the others.
	 */
	private String mappClocation;
	private String clocation;
	private String cdyContCancel;
	private String blockLocation;
	private String bayLocation;
	/**
	 * Another sequence int, defaulting to 0 and kept separate from vspShpPlanseq.
	 */
	private int miyPlanseq;
	/**
	 * blockBayRow and blockBay are set separately. Storing a value in blockBayRow leaves blockBay
	 * unchanged, and neither is checked against blockLocation or bayLocation.
	 */
	private String blockBayRow;
	private String blockBay;
	private String cyyContPlocation;
	private String status;
	private String cyyContIso;
	private String assignedEq;
	private String bookingNo;
	private String ytNo;
	private String cycContOriginport;
	private String reefStatus;
	private String specialStow;
	/**
	 * Held as text, so a numeric sort or sum needs a parse first, and a non-numeric string is
	 * accepted.
	 */
	private String stackingDays;
	private String invvd;
	/**
	 * Stored apart from cdyContDamage, so the two may hold different values.
	 */
	private String cycContDamage;
	/**
	 * Like the other arrays, this one is kept by reference and may be null.
	 */
	private String[] locPodArr;
	private String fireCode;
	/**
	 * Both times are free text, with no format check and no ordering check between them.
	 */
	private String completeTime;
	private String etwTime;
	private String mode;
	private String cdyContSystemflag;
	/**
	 * vessel and voyage are distinct from cyyContOutvessel and cyyContOutvoyage, and each pair is
	 * set and read on its own.
	 */
	private String vessel;
	private String voyage;
	private String disload;
	
	/**
	 * The vessel, voyage, time and mode accessors come first, ahead of the field order. This
	 * ordering carries no meaning, since each accessor touches only its own field.
	 */
	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getEtwTime() {
		return etwTime;
	}

	public void setEtwTime(String etwTime) {
		this.etwTime = etwTime;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getCyyContClocation() {
		return cyyContClocation;
	}

	public void setCyyContClocation(String cyyContClocation) {
		this.cyyContClocation = cyyContClocation;
	}

	public String getCyyContContno() {
		return cyyContContno;
	}

	public void setCyyContContno(String cyyContContno) {
		this.cyyContContno = cyyContContno;
	}

	public int getCyyContPoint() {
		return cyyContPoint;
	}

	public void setCyyContPoint(int cyyContPoint) {
		this.cyyContPoint = cyyContPoint;
	}

	/**
	 * Returns null when never set and does not fall back to cdyContClass or cdyClassArr.
	 */
	public String getCyyContClass() {
		return cyyContClass;
	}

	public void setCyyContClass(String cyyContClass) {
		this.cyyContClass = cyyContClass;
	}

	public String getIsosize() {
		return isosize;
	}

	public void setIsosize(String isosize) {
		this.isosize = isosize;
	}

	public String getHicubic() {
		return hicubic;
	}

	public void setHicubic(String hicubic) {
		this.hicubic = hicubic;
	}

	public String getFm() {
		return fm;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public String getCycContImdg() {
		return cycContImdg;
	}

	public void setCycContImdg(String cycContImdg) {
		this.cycContImdg = cycContImdg;
	}

	public int getPweight() {
		return pweight;
	}

	public void setPweight(int pweight) {
		this.pweight = pweight;
	}

	public String getCyyContOutvessel() {
		return cyyContOutvessel;
	}

	public void setCyyContOutvessel(String cyyContOutvessel) {
		this.cyyContOutvessel = cyyContOutvessel;
	}

	public String getCyyContOutvoyage() {
		return cyyContOutvoyage;
	}

	public void setCyyContOutvoyage(String cyyContOutvoyage) {
		this.cyyContOutvoyage = cyyContOutvoyage;
	}

	public String getOutvvd() {
		return outvvd;
	}

	public void setOutvvd(String outvvd) {
		this.outvvd = outvvd;
	}

	public String getCyyContDischport() {
		return cyyContDischport;
	}

	public void setCyyContDischport(String cyyContDischport) {
		this.cyyContDischport = cyyContDischport;
	}

	public String getVspShpPlanGcno() {
		return vspShpPlanGcno;
	}

	public void setVspShpPlanGcno(String vspShpPlanGcno) {
		this.vspShpPlanGcno = vspShpPlanGcno;
	}

	public int getVspShpPlanGcseq() {
		return vspShpPlanGcseq;
	}

	public void setVspShpPlanGcseq(int vspShpPlanGcseq) {
		this.vspShpPlanGcseq = vspShpPlanGcseq;
	}

	public int getVspShpPlanseq() {
		return vspShpPlanseq;
	}

	public void setVspShpPlanseq(int vspShpPlanseq) {
		this.vspShpPlanseq = vspShpPlanseq;
	}

	public String getVspShpEstjobdate() {
		return vspShpEstjobdate;
	}

	public void setVspShpEstjobdate(String vspShpEstjobdate) {
		this.vspShpEstjobdate = vspShpEstjobdate;
	}

	public String getVspShpEstjobtime() {
		return vspShpEstjobtime;
	}

	public void setVspShpEstjobtime(String vspShpEstjobtime) {
		this.vspShpEstjobtime = vspShpEstjobtime;
	}

	public String getCyyContConttype() {
		return cyyContConttype;
	}

	public void setCyyContConttype(String cyyContConttype) {
		this.cyyContConttype = cyyContConttype;
	}

	/**
	 * Returns only cyyContOperator; cdyContOperator is a separate field with its own accessor
	 * pair.
	 */
	public String getCyyContOperator() {
		return cyyContOperator;
	}

	public void setCyyContOperator(String cyyContOperator) {
		this.cyyContOperator = cyyContOperator;
	}

	public String getCyyContPsituation() {
		return cyyContPsituation;
	}

	public void setCyyContPsituation(String cyyContPsituation) {
		this.cyyContPsituation = cyyContPsituation;
	}

	public String getCyyContCommodity() {
		return cyyContCommodity;
	}

	public void setCyyContCommodity(String cyyContCommodity) {
		this.cyyContCommodity = cyyContCommodity;
	}

	public String getCycContCrchk() {
		return cycContCrchk;
	}

	public void setCycContCrchk(String cycContCrchk) {
		this.cycContCrchk = cycContCrchk;
	}

	public String getVsbVoyOutservice() {
		return vsbVoyOutservice;
	}

	public void setVsbVoyOutservice(String vsbVoyOutservice) {
		this.vsbVoyOutservice = vsbVoyOutservice;
	}

	public String getCdyContFiltername() {
		return cdyContFiltername;
	}

	public void setCdyContFiltername(String cdyContFiltername) {
		this.cdyContFiltername = cdyContFiltername;
	}

	public String getCdyContOperator() {
		return cdyContOperator;
	}

	public void setCdyContOperator(String cdyContOperator) {
		this.cdyContOperator = cdyContOperator;
	}

	public String getCdyContConttype() {
		return cdyContConttype;
	}

	public void setCdyContConttype(String cdyContConttype) {
		this.cdyContConttype = cdyContConttype;
	}

	public String getCdyContCommodity() {
		return cdyContCommodity;
	}

	public void setCdyContCommodity(String cdyContCommodity) {
		this.cdyContCommodity = cdyContCommodity;
	}

	public String getCdyContStatus() {
		return cdyContStatus;
	}

	public void setCdyContStatus(String cdyContStatus) {
		this.cdyContStatus = cdyContStatus;
	}

	public String getCdyContClass() {
		return cdyContClass;
	}

	public void setCdyContClass(String cdyContClass) {
		this.cdyContClass = cdyContClass;
	}

	public String getCdyContInvvd() {
		return cdyContInvvd;
	}

	public void setCdyContInvvd(String cdyContInvvd) {
		this.cdyContInvvd = cdyContInvvd;
	}

	public String getCdyContOutvvd() {
		return cdyContOutvvd;
	}

	public void setCdyContOutvvd(String cdyContOutvvd) {
		this.cdyContOutvvd = cdyContOutvvd;
	}

	public String getCdyContServicelane() {
		return cdyContServicelane;
	}

	public void setCdyContServicelane(String cdyContServicelane) {
		this.cdyContServicelane = cdyContServicelane;
	}

	/**
	 * No fallback to cyyContDischport when this value is null.
	 */
	public String getCdyContDischport() {
		return cdyContDischport;
	}

	public void setCdyContDischport(String cdyContDischport) {
		this.cdyContDischport = cdyContDischport;
	}

	public String getCdyContGcno() {
		return cdyContGcno;
	}

	public void setCdyContGcno(String cdyContGcno) {
		this.cdyContGcno = cdyContGcno;
	}

	public String getCdyContHandle() {
		return cdyContHandle;
	}

	public void setCdyContHandle(String cdyContHandle) {
		this.cdyContHandle = cdyContHandle;
	}

	public String getCdyContContgrade() {
		return cdyContContgrade;
	}

	public void setCdyContContgrade(String cdyContContgrade) {
		this.cdyContContgrade = cdyContContgrade;
	}

	public String getCdyContHicue() {
		return cdyContHicue;
	}

	public void setCdyContHicue(String cdyContHicue) {
		this.cdyContHicue = cdyContHicue;
	}

	public String getCdyContOog() {
		return cdyContOog;
	}

	public void setCdyContOog(String cdyContOog) {
		this.cdyContOog = cdyContOog;
	}

	public String getCdyContDamage() {
		return cdyContDamage;
	}

	public void setCdyContDamage(String cdyContDamage) {
		this.cdyContDamage = cdyContDamage;
	}

	public String getCdyContNestchk() {
		return cdyContNestchk;
	}

	public void setCdyContNestchk(String cdyContNestchk) {
		this.cdyContNestchk = cdyContNestchk;
	}

	public String getCdyContPlanned() {
		return cdyContPlanned;
	}

	public void setCdyContPlanned(String cdyContPlanned) {
		this.cdyContPlanned = cdyContPlanned;
	}

	public String[] getCdyClassArr() {
		return cdyClassArr;
	}

	/**
	 * Setting null clears the array, while an empty array is stored as empty and stays
	 * distinguishable from null.
	 */
	public void setCdyClassArr(String[] cdyClassArr) {
		this.cdyClassArr = cdyClassArr;
	}

	public String[] getCdyOutvvdArr() {
		return cdyOutvvdArr;
	}

	public void setCdyOutvvdArr(String[] cdyOutvvdArr) {
		this.cdyOutvvdArr = cdyOutvvdArr;
	}

	public String getMappClocation() {
		return mappClocation;
	}

	public void setMappClocation(String mappClocation) {
		this.mappClocation = mappClocation;
	}

	public String getClocation() {
		return clocation;
	}

	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

	public String getCdyContCancel() {
		return cdyContCancel;
	}

	public void setCdyContCancel(String cdyContCancel) {
		this.cdyContCancel = cdyContCancel;
	}

	public String getBlockLocation() {
		return blockLocation;
	}

	public void setBlockLocation(String blockLocation) {
		this.blockLocation = blockLocation;
	}

	public String getBayLocation() {
		return bayLocation;
	}

	public void setBayLocation(String bayLocation) {
		this.bayLocation = bayLocation;
	}

	public int getMiyPlanseq() {
		return miyPlanseq;
	}

	public void setMiyPlanseq(int miyPlanseq) {
		this.miyPlanseq = miyPlanseq;
	}

	public String getCyyContPlocation() {
		return cyyContPlocation;
	}

	public void setCyyContPlocation(String cyyContPlocation) {
		this.cyyContPlocation = cyyContPlocation;
	}

	/**
	 * status is separate from cdyContStatus, so updating one leaves the other unchanged.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCyyContIso() {
		return cyyContIso;
	}

	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}

	public String getAssignedEq() {
		return assignedEq;
	}

	public void setAssignedEq(String assignedEq) {
		this.assignedEq = assignedEq;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getYtNo() {
		return ytNo;
	}

	public void setYtNo(String ytNo) {
		this.ytNo = ytNo;
	}

	public String getCycContOriginport() {
		return cycContOriginport;
	}

	public void setCycContOriginport(String cycContOriginport) {
		this.cycContOriginport = cycContOriginport;
	}

	public String getReefStatus() {
		return reefStatus;
	}

	public void setReefStatus(String reefStatus) {
		this.reefStatus = reefStatus;
	}

	public String getSpecialStow() {
		return specialStow;
	}

	public void setSpecialStow(String specialStow) {
		this.specialStow = specialStow;
	}

	public String getStackingDays() {
		return stackingDays;
	}

	public void setStackingDays(String stackingDays) {
		this.stackingDays = stackingDays;
	}

	public String getInvvd() {
		return invvd;
	}

	public void setInvvd(String invvd) {
		this.invvd = invvd;
	}

	public String getCycContDamage() {
		return cycContDamage;
	}

	public void setCycContDamage(String cycContDamage) {
		this.cycContDamage = cycContDamage;
	}

	/**
	 * Returns the stored array itself, so writes into it show up in every later call.
	 */
	public String[] getLocPodArr() {
		return locPodArr;
	}

	public void setLocPodArr(String[] locPodArr) {
		this.locPodArr = locPodArr;
	}

	public String getBlockBayRow() {
		return blockBayRow;
	}

	public void setBlockBayRow(String blockBayRow) {
		this.blockBayRow = blockBayRow;
	}

	public String getCyyContCsituation() {
		return cyyContCsituation;
	}

	public void setCyyContCsituation(String cyyContCsituation) {
		this.cyyContCsituation = cyyContCsituation;
	}

	public String getBlockBay() {
		return blockBay;
	}

	public void setBlockBay(String blockBay) {
		this.blockBay = blockBay;
	}

	public String getFireCode() {
		return fireCode;
	}

	public void setFireCode(String fireCode) {
		this.fireCode = fireCode;
	}

	public String getCdyContSystemflag() {
		return cdyContSystemflag;
	}

	public void setCdyContSystemflag(String cdyContSystemflag) {
		this.cdyContSystemflag = cdyContSystemflag;
	}

	/**
	 * Last accessor pair; disload is stored on its own, with no link to mode or status.
	 */
	public String getDisload() {
		return disload;
	}

	public void setDisload(String disload) {
		this.disload = disload;
	}
	
	
}
