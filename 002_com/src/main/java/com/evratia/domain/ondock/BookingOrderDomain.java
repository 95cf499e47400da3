package com.evratia.domain.ondock;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>부킹 조회를 위한 Domain 객체</p>
 */
public class BookingOrderDomain implements Serializable,Cloneable {
    /**
     * All fields start as null except three. nominate starts as "N". The int fields bookingseq and
     * stackday start at 0. Every field is a String, an int or an ArrayList, so the whole object
     * serializes.
     */
    private String operator ;
    private String bookingno ;
    /**
     * Because bookingseq is a primitive int it can never be null. An unset sequence reads as 0,
     * the same as a real 0.
     */
    private int bookingseq ;
    private String dischport ;
    private String sizetype ;
    private String status ;
    private String fullempt ;
    /**
     * quantity and allocqty are kept as text. Callers must parse them before doing arithmetic, and
     * nothing here checks for empty or non-numeric values.
     */
    private String quantity ;
    private String size ;
    private String type ;
    /**
     * The three temperatures are plain strings. Nothing checks their range, or that hightemp is
     * not below lowtemp.
     */
    private String reqtemp ;
    private String hightemp ;
    private String lowtemp ;
    private String olength ;
    private String owidth ;
    private String oheight ;
    private String imdg ;
    private String unno ;
    private String loadport ;
    private String reefchk ;
    private String overchk ;
    /**
     * The receive date and time are two separate strings. Nothing here joins them or checks their
     * format.
     */
    private String recvdate ;
    private String recvtime ;
    private String allocqty;
    private String onoffcharge;
    private String tsport;
    private String onoffchk;
    private String eachpickup;
    private String leaseown;
    private String newoldvan;
    private String gateinout;
    private String laststatus;
    private String offchk;
    private String onlyNominate;

    private String iso ;
    private String isHicubic ;
    private String smallSize ;
    private String commodity ;
    private String prePlanLoc;
    private String rowDirect;

    private String bookCheckYN;
    private String hold;
    private String grade;
    /**
     * Like bookingseq, stackday is a primitive, so an unset value reads as 0.
     */
    private int stackday;
    /**
     * nominate is the only field given a starting value. It reads "N" until setNominate is called,
     * and setNominate(null) is accepted.
     */
    private String nominate = "N";
    /**
     * Both lists are stored and handed out by reference, with no copy on set or get. A change made
     * through either side shows up in this object.
     */
    private ArrayList<Integer> aryBookingSeq;	
    private ArrayList<String> lineOperator;

    /**
	 * @return the lineOperator
	 */
	public ArrayList<String> getLineOperator() {
		// Returns the stored list itself, or null if none was ever set.
		return lineOperator;
	}
	/**
	 * @param lineOperator the lineOperator to set
	 */
	public void setLineOperator(ArrayList<String> lineOperator) {
		this.lineOperator = lineOperator;
	}
	/**
	 * @return the aryBookingSeq
	 */
	public ArrayList<Integer> getAryBookingSeq() {
		return aryBookingSeq;
	}
	/**
	 * @param aryBookingSeq the aryBookingSeq to set
	 */
	public void setAryBookingSeq(ArrayList<Integer> aryBookingSeq) {
		// Keeps the caller's list as is. Adding to or clearing it later changes this object too.
		this.aryBookingSeq = aryBookingSeq;
	}
	public String getOnlyNominate() {
		return onlyNominate;
	}
	public void setOnlyNominate(String onlyNominate) {
		this.onlyNominate = onlyNominate;
	}
	/**
	 * @return the nominate
	 */
	public String getNominate() {
		return nominate;
	}
	/**
	 * @param nominate the nominate to set
	 */
	public void setNominate(String nominate) {
		this.nominate = nominate;
	}
	/**
	 * @return the bookCheckYN
	 */
	public String getBookCheckYN() {
		return bookCheckYN;
	}
	/**
	 * @param bookCheckYN the bookCheckYN to set
	 */
	public void setBookCheckYN(String bookCheckYN) {
		this.bookCheckYN = bookCheckYN;
	}
	/**
	 * @return the prePlanLoc
	 */
	public String getPrePlanLoc() {
		return prePlanLoc;
	}
	/**
	 * @param prePlanLoc the prePlanLoc to set
	 */
	public void setPrePlanLoc(String prePlanLoc) {
		this.prePlanLoc = prePlanLoc;
	}
	/**
	 * @return the commodity
	 */
	public String getCommodity() {
		return commodity;
	}
	/**
	 * @param commodity the commodity to set
	 */
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	/**
	 * @return the operator
	 */
	public String getOperator() {
		return operator;
	}
	/**
	 * @param operator the operator to set
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
	/**
	 * @return the bookingno
	 */
	public String getBookingno() {
		return bookingno;
	}
	/**
	 * @param bookingno the bookingno to set
	 */
	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}
	/**
	 * @return the bookingseq
	 */
	public int getBookingseq() {
		return bookingseq;
	}
	/**
	 * @param bookingseq the bookingseq to set
	 */
	public void setBookingseq(int bookingseq) {
		this.bookingseq = bookingseq;
	}
	/**
	 * @return the dischport
	 */
	public String getDischport() {
		return dischport;
	}
	/**
	 * @param dischport the dischport to set
	 */
	public void setDischport(String dischport) {
		this.dischport = dischport;
	}
	/**
	 * @return the sizetype
	 */
	public String getSizetype() {
		return sizetype;
	}
	/**
	 * @param sizetype the sizetype to set
	 */
	public void setSizetype(String sizetype) {
		this.sizetype = sizetype;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the fullempt
	 */
	public String getFullempt() {
		return fullempt;
	}
	/**
	 * @param fullempt the fullempt to set
	 */
	public void setFullempt(String fullempt) {
		this.fullempt = fullempt;
	}
	/**
	 * @return the quantity
	 */
	public String getQuantity() {
		return quantity;
	}
	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}
	/**
	 * @param size the size to set
	 */
	public void setSize(String size) {
		this.size = size;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the reqtemp
	 */
	public String getReqtemp() {
		return reqtemp;
	}
	/**
	 * @param reqtemp the reqtemp to set
	 */
	public void setReqtemp(String reqtemp) {
		this.reqtemp = reqtemp;
	}
	/**
	 * @return the hightemp
	 */
	public String getHightemp() {
		return hightemp;
	}
	/**
	 * @param hightemp the hightemp to set
	 */
	public void setHightemp(String hightemp) {
		this.hightemp = hightemp;
	}
	/**
	 * @return the lowtemp
	 */
	public String getLowtemp() {
		return lowtemp;
	}
	/**
	 * @param lowtemp the lowtemp to set
	 */
	public void setLowtemp(String lowtemp) {
		this.lowtemp = lowtemp;
	}
	/**
	 * @return the olength
	 */
	public String getOlength() {
		return olength;
	}
	/**
	 * @param olength the olength to set
	 */
	public void setOlength(String olength) {
		this.olength = olength;
	}
	/**
	 * @return the owidth
	 */
	public String getOwidth() {
		return owidth;
	}
	/**
	 * @param owidth the owidth to set
	 */
	public void setOwidth(String owidth) {
		this.owidth = owidth;
	}
	/**
	 * @return the oheight
	 */
	public String getOheight() {
		return oheight;
	}
	/**
	 * @param oheight the oheight to set
	 */
	public void setOheight(String oheight) {
		this.oheight = oheight;
	}
	/**
	 * @return the imdg
	 */
	public String getImdg() {
		return imdg;
	}
	/**
	 * @param imdg the imdg to set
	 */
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	/**
	 * @return the unno
	 */
	public String getUnno() {
		return unno;
	}
	/**
	 * @param unno the unno to set
	 */
	public void setUnno(String unno) {
		this.unno = unno;
	}
	/**
	 * @return the loadport
	 */
	public String getLoadport() {
		return loadport;
	}
	/**
	 * @param loadport the loadport to set
	 */
	public void setLoadport(String loadport) {
		this.loadport = loadport;
	}
	/**
	 * @return the reefchk
	 */
	public String getReefchk() {
		return reefchk;
	}
	/**
	 * @param reefchk the reefchk to set
	 */
	public void setReefchk(String reefchk) {
		this.reefchk = reefchk;
	}
	/**
	 * @return the overchk
	 */
	public String getOverchk() {
		return overchk;
	}
	/**
	 * @param overchk the overchk to set
	 */
	public void setOverchk(String overchk) {
		this.overchk = overchk;
	}
	/**
	 * @return the recvdate
	 */
	public String getRecvdate() {
		return recvdate;
	}
	/**
	 * @param recvdate the recvdate to set
	 */
	public void setRecvdate(String recvdate) {
		this.recvdate = recvdate;
	}
	/**
	 * @return the recvtime
	 */
	public String getRecvtime() {
		return recvtime;
	}
	/**
	 * @param recvtime the recvtime to set
	 */
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	/**
	 * @return the allocqty
	 */
	public String getAllocqty() {
		return allocqty;
	}
	/**
	 * @param allocqty the allocqty to set
	 */
	public void setAllocqty(String allocqty) {
		this.allocqty = allocqty;
	}
	/**
	 * @return the onoffcharge
	 */
	public String getOnoffcharge() {
		return onoffcharge;
	}
	/**
	 * @param onoffcharge the onoffcharge to set
	 */
	public void setOnoffcharge(String onoffcharge) {
		this.onoffcharge = onoffcharge;
	}
	/**
	 * @return the tsport
	 */
	public String getTsport() {
		return tsport;
	}
	/**
	 * @param tsport the tsport to set
	 */
	public void setTsport(String tsport) {
		this.tsport = tsport;
	}
	/**
	 * @return the onoffchk
	 */
	public String getOnoffchk() {
		return onoffchk;
	}
	/**
	 * @param onoffchk the onoffchk to set
	 */
	public void setOnoffchk(String onoffchk) {
		this.onoffchk = onoffchk;
	}
	/**
	 * @return the eachpickup
	 */
	public String getEachpickup() {
		return eachpickup;
	}
	/**
	 * @param eachpickup the eachpickup to set
	 */
	public void setEachpickup(String eachpickup) {
		this.eachpickup = eachpickup;
	}
	/**
	 * @return the leaseown
	 */
	public String getLeaseown() {
		return leaseown;
	}
	/**
	 * @param leaseown the leaseown to set
	 */
	public void setLeaseown(String leaseown) {
		this.leaseown = leaseown;
	}
	/**
	 * @return the newoldvan
	 */
	public String getNewoldvan() {
		return newoldvan;
	}
	/**
	 * @param newoldvan the newoldvan to set
	 */
	public void setNewoldvan(String newoldvan) {
		this.newoldvan = newoldvan;
	}

	/**
	 * @return the gateinout
	 */
	public String getGateinout() {
		return gateinout;
	}
	/**
	 * @param gateinout the gateinout to set
	 */
	public void setGateinout(String gateinout) {
		this.gateinout = gateinout;
	}
	/**
	 * @return the laststatus
	 */
	public String getLaststatus() {
		return laststatus;
	}
	/**
	 * @param laststatus the laststatus to set
	 */
	public void setLaststatus(String laststatus) {
		this.laststatus = laststatus;
	}
	/**
	 * @return the offchk
	 */
	public String getOffchk() {
		return offchk;
	}
	/**
	 * @param offchk the offchk to set
	 */
	public void setOffchk(String offchk) {
		this.offchk = offchk;
	}
	/**
	 * @return the isHicubic
	 */
	public String getIsHicubic() {
		return isHicubic;
	}
	/**
	 * @param isHicubic the isHicubic to set
	 */
	public void setIsHicubic(String isHicubic) {
		this.isHicubic = isHicubic;
	}
	/**
	 * @return the iso
	 */
	public String getIso() {
		return iso;
	}
	/**
	 * @param iso the iso to set
	 */
	public void setIso(String iso) {
		this.iso = iso;
	}
	/**
	 * @return the smallSize
	 */
	public String getSmallSize() {
		return smallSize;
	}
	/**
	 * @param smallSize the smallSize to set
	 */
	public void setSmallSize(String smallSize) {
		this.smallSize = smallSize;
	}
	/**
	 * @return the rowDirect
	 */
	public String getRowDirect() {
		return rowDirect;
	}
	/**
	 * @param rowDirect the rowDirect to set
	 */
	public void setRowDirect(String rowDirect) {
		this.rowDirect = rowDirect;
	}
	/**
	 * @return the hold
	 */
	public String getHold() {
		return hold;
	}
	/**
	 * @param hold the hold to set
	 */
	public void setHold(String hold) {
		this.hold = hold;
	}
	/**
	 * @return the grade
	 */
	public String getGrade() {
		return grade;
	}
	/**
	 * @param grade the grade to set
	 */
	public void setGrade(String grade) {
		this.grade = grade;
	}
	/**
	 * @return the stackday
	 */
	public int getStackday() {
		return stackday;
	}
	/**
	 * @param stackday the stackday to set
	 */
	public void setStackday(int stackday) {
		this.stackday = stackday;
	}
	
	/**
	 * Field-by-field copy through Object.clone. Strings and ints behave as independent values.
	 * aryBookingSeq and lineOperator still point to the same ArrayList in both copies, so adding
	 * to one list changes the other.
	 */
	@Override
	public BookingOrderDomain clone() {
		try {
			return (BookingOrderDomain)super.clone();
		} catch (CloneNotSupportedException e) {
			// Not reached in practice: the class implements Cloneable, so Object.clone does not
			// throw here.
			return null;
		}
	}
}
