package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Serializable data holder with two independent field groups, the etvBkg fields and the cyc_
 * fields. Every accessor touches exactly one field. Nothing is parsed, trimmed or checked, so
 * dates, times, quantities and flags keep the exact text that was set, and each field stays null
 * until its setter runs. No serialVersionUID is declared, so Java computes one from the class
 * shape. Adding, removing or retyping a field changes that ID, and instances serialized before the
 * change then fail to deserialize.
 */
public class BookingAssignmentDomain implements Serializable {

	/**
	 * All etvBkg values are plain strings, even where they mean a date, time, quantity or flag.
	 * Comparing or sorting them gives text order, so an allocation quantity of "10" sorts before
	 * "9", and a sail date only orders correctly if every value uses the same fixed-width format.
	 */
	private String	etvBkgDocname;		// 	Document Name
	private String	etvBkgMsgno;		// 	Message No
	private String	etvBkgDocsend;
	private String	etvBkgDocrecv;
	private String	etvBkgMsgcode;		//	Message Code
	private String	etvBkgMsgfun;		//	Message Function
	private String	etvBkgBookingno;	// 	Booking No
	private String	etvBkgVessel;		// 	Vessel
	private String	etvBkgVoyage;		// 	Voyage
	private String	etvBkgVslsail;		//	Sail Date
	private String	etvBkgVslname;		// 	Vessel Name
	private String	etvBkgOperator;		// 	Operator
	private String	etvBkgDoorno;		// 	DirectLoad Door
	private String	etvBkgShipper;		// 	Shipper
	private String	etvBkgEmptretn;		//	Return
	private String	etvBkgEmptdoor;		//	Empty Door
	private String	etvBkgEmptarrv;		//	Arrival Date
	private String	etvBkgRecvdate;		//	Receive Date
	private String	etvBkgRecvtime;		//	Receive Time
	private String	etvBkgRemark;		// 	Remark
	private String	etvBkgPickup;		// 	Pick
	/**
	 * This sequence is a String, while BookingContDomain keeps its bookingseq as an int. Moving a
	 * value between them needs Integer.parseInt, which throws NumberFormatException on null, empty
	 * or non-numeric text.
	 */
	private String	etvBkgBookingseq;	// 	Sequence Booking No
	private String	etvBkgDischport;	//	Discharging Port
	/**
	 * etvBkgSizetype and etvBkgSize_type are separate fields with separate accessors. Setting one
	 * leaves the other untouched, so code that fills one and reads the other gets null.
	 */
	private String	etvBkgSizetype;
	private String	etvBkgSize_type;	//	Cont Size
	/**
	 * The flag fields accept any string. No set of values such as "Y" or "N" is enforced here, and
	 * null stays distinct from an empty string, so checks must handle both.
	 */
	private String	etvBkgReefchk;		//	Reef Flag
	private String	etvBkgOverchk;		//	OOG Flag
	private String	etvBkgImdg;			//	DG Flag
	private String	etvBkgLoadport;		//	Load Port
	private String	etvBkgAllocqty;		// 	Alloc Qty
	private String	etvBkgOnoffcharge;	//	On/Off Charge
	private String	etvBkgOnoffchk;		//	On/Off Flag
	private String	etvBkgDate;			//	Setting Date
 	private String	etvBkgTrucker;		// Pick Trucker

 	/**
 	 * The cyc_ accessors keep the underscore, and JavaBeans introspection keeps it too:
 	 * getCyc_operator maps to the property cyc_operator, and getEtvBkgSize_type maps to
 	 * etvBkgSize_type. Anything that binds by property name must use those exact spellings.
 	 */
 	private String cyc_operator;
 	private String cyc_bookingno;
 	private String cyc_contno;
 	private String cyc_point;
 	private String cyc_iso;
 	private String cyc_status;
 	private String cyc_class;
 	private String cyc_name;
 	private String cyc_type;
 	private String cyc_clocation;
 	private String cyc_dischport;
 	/**
 	 * cyc_outdt and cyc_outdate are stored separately. Setting one neither derives nor clears the
 	 * other, so the two can disagree unless the caller sets both from the same value.
 	 */
 	private String cyc_outdt;				//Container Out Date Time
 	private String cyc_outdate;			//Container Out Day
 	private String cyc_insender;			//Container In Sender
 	private String cyc_indt;				//Container In Date Time

	public String getCyc_operator() {
		return cyc_operator;
	}

	public void setCyc_operator(String cyc_operator) {
		this.cyc_operator = cyc_operator;
	}

	public String getCyc_bookingno() {
		return cyc_bookingno;
	}

	public void setCyc_bookingno(String cyc_bookingno) {
		this.cyc_bookingno = cyc_bookingno;
	}

	public String getCyc_contno() {
		return cyc_contno;
	}

	public void setCyc_contno(String cyc_contno) {
		this.cyc_contno = cyc_contno;
	}

	public String getCyc_point() {
		return cyc_point;
	}

	public void setCyc_point(String cyc_point) {
		this.cyc_point = cyc_point;
	}

	public String getCyc_iso() {
		return cyc_iso;
	}

	public void setCyc_iso(String cyc_iso) {
		this.cyc_iso = cyc_iso;
	}

	public String getCyc_status() {
		return cyc_status;
	}

	public void setCyc_status(String cyc_status) {
		this.cyc_status = cyc_status;
	}

	public String getCyc_class() {
		return cyc_class;
	}

	public void setCyc_class(String cyc_class) {
		this.cyc_class = cyc_class;
	}

	public String getCyc_name() {
		return cyc_name;
	}

	public void setCyc_name(String cyc_name) {
		this.cyc_name = cyc_name;
	}

	public String getCyc_type() {
		return cyc_type;
	}

	public void setCyc_type(String cyc_type) {
		this.cyc_type = cyc_type;
	}

	public String getCyc_clocation() {
		return cyc_clocation;
	}

	public void setCyc_clocation(String cyc_clocation) {
		this.cyc_clocation = cyc_clocation;
	}

	public String getCyc_dischport() {
		return cyc_dischport;
	}

	public void setCyc_dischport(String cyc_dischport) {
		this.cyc_dischport = cyc_dischport;
	}

	public String getCyc_outdt() {
		return cyc_outdt;
	}

	public void setCyc_outdt(String cyc_outdt) {
		this.cyc_outdt = cyc_outdt;
	}
	
	public String getCyc_outdate() {
		return cyc_outdate;
	}

	public void setCyc_outdate(String cyc_outdate) {
		this.cyc_outdate = cyc_outdate;
	}

	public String getCyc_insender() {
		return cyc_insender;
	}

	public void setCyc_insender(String cyc_insender) {
		this.cyc_insender = cyc_insender;
	}
	
	public String getCyc_indt() {
		return cyc_indt;
	}

	public void setCyc_indt(String cyc_indt) {
		this.cyc_indt = cyc_indt;
	}

	/**
	 * @return the etvBkgDocname
	 */
	public String getEtvBkgDocname() {
		return etvBkgDocname;
	}

	/**
	 * @return the etvBkgMsgno
	 */
	public String getEtvBkgMsgno() {
		return etvBkgMsgno;
	}

	/**
	 * @return the etvBkgDocsend
	 */
	public String getEtvBkgDocsend() {
		return etvBkgDocsend;
	}

	/**
	 * @return the etvBkgDocrecv
	 */
	public String getEtvBkgDocrecv() {
		return etvBkgDocrecv;
	}

	/**
	 * @return the etvBkgMsgcode
	 */
	public String getEtvBkgMsgcode() {
		return etvBkgMsgcode;
	}

	/**
	 * @return the etvBkgMsgfun
	 */
	public String getEtvBkgMsgfun() {
		return etvBkgMsgfun;
	}

	/**
	 * @return the etvBkgBookingno
	 */
	public String getEtvBkgBookingno() {
		return etvBkgBookingno;
	}

	/**
	 * @return the etvBkgVessel
	 */
	public String getEtvBkgVessel() {
		return etvBkgVessel;
	}

	/**
	 * @return the etvBkgVoyage
	 */
	public String getEtvBkgVoyage() {
		return etvBkgVoyage;
	}

	/**
	 * @return the etvBkgVslsail
	 */
	public String getEtvBkgVslsail() {
		return etvBkgVslsail;
	}

	/**
	 * @return the etvBkgVslname
	 */
	public String getEtvBkgVslname() {
		return etvBkgVslname;
	}

	/**
	 * @return the etvBkgOperator
	 */
	public String getEtvBkgOperator() {
		return etvBkgOperator;
	}

	/**
	 * @return the etvBkgDoorno
	 */
	public String getEtvBkgDoorno() {
		return etvBkgDoorno;
	}

	/**
	 * @return the etvBkgShipper
	 */
	public String getEtvBkgShipper() {
		return etvBkgShipper;
	}

	/**
	 * @return the etvBkgEmptretn
	 */
	public String getEtvBkgEmptretn() {
		return etvBkgEmptretn;
	}

	/**
	 * @return the etvBkgEmptdoor
	 */
	public String getEtvBkgEmptdoor() {
		return etvBkgEmptdoor;
	}

	/**
	 * @return the etvBkgEmptarrv
	 */
	public String getEtvBkgEmptarrv() {
		return etvBkgEmptarrv;
	}

	/**
	 * @return the etvBkgRecvdate
	 */
	public String getEtvBkgRecvdate() {
		return etvBkgRecvdate;
	}

	/**
	 * @return the etvBkgRecvtime
	 */
	public String getEtvBkgRecvtime() {
		return etvBkgRecvtime;
	}

	/**
	 * @return the etvBkgRemark
	 */
	public String getEtvBkgRemark() {
		return etvBkgRemark;
	}

	/**
	 * @return the etvBkgPickup
	 */
	public String getEtvBkgPickup() {
		return etvBkgPickup;
	}

	/**
	 * @param etvBkgDocname the etvBkgDocname to set
	 */
	public void setEtvBkgDocname(String etvBkgDocname) {
		this.etvBkgDocname = etvBkgDocname;
	}

	/**
	 * @param etvBkgMsgno the etvBkgMsgno to set
	 */
	public void setEtvBkgMsgno(String etvBkgMsgno) {
		this.etvBkgMsgno = etvBkgMsgno;
	}

	/**
	 * @param etvBkgDocsend the etvBkgDocsend to set
	 */
	public void setEtvBkgDocsend(String etvBkgDocsend) {
		this.etvBkgDocsend = etvBkgDocsend;
	}

	/**
	 * @param etvBkgDocrecv the etvBkgDocrecv to set
	 */
	public void setEtvBkgDocrecv(String etvBkgDocrecv) {
		this.etvBkgDocrecv = etvBkgDocrecv;
	}

	/**
	 * @param etvBkgMsgcode the etvBkgMsgcode to set
	 */
	public void setEtvBkgMsgcode(String etvBkgMsgcode) {
		this.etvBkgMsgcode = etvBkgMsgcode;
	}

	/**
	 * @param etvBkgMsgfun the etvBkgMsgfun to set
	 */
	public void setEtvBkgMsgfun(String etvBkgMsgfun) {
		this.etvBkgMsgfun = etvBkgMsgfun;
	}

	/**
	 * @param etvBkgBookingno the etvBkgBookingno to set
	 */
	public void setEtvBkgBookingno(String etvBkgBookingno) {
		this.etvBkgBookingno = etvBkgBookingno;
	}

	/**
	 * @param etvBkgVessel the etvBkgVessel to set
	 */
	public void setEtvBkgVessel(String etvBkgVessel) {
		this.etvBkgVessel = etvBkgVessel;
	}

	/**
	 * @param etvBkgVoyage the etvBkgVoyage to set
	 */
	public void setEtvBkgVoyage(String etvBkgVoyage) {
		this.etvBkgVoyage = etvBkgVoyage;
	}

	/**
	 * @param etvBkgVslsail the etvBkgVslsail to set
	 */
	public void setEtvBkgVslsail(String etvBkgVslsail) {
		this.etvBkgVslsail = etvBkgVslsail;
	}

	/**
	 * @param etvBkgVslname the etvBkgVslname to set
	 */
	public void setEtvBkgVslname(String etvBkgVslname) {
		this.etvBkgVslname = etvBkgVslname;
	}

	/**
	 * @param etvBkgOperator the etvBkgOperator to set
	 */
	public void setEtvBkgOperator(String etvBkgOperator) {
		this.etvBkgOperator = etvBkgOperator;
	}

	/**
	 * @param etvBkgDoorno the etvBkgDoorno to set
	 */
	public void setEtvBkgDoorno(String etvBkgDoorno) {
		this.etvBkgDoorno = etvBkgDoorno;
	}

	/**
	 * @param etvBkgShipper the etvBkgShipper to set
	 */
	public void setEtvBkgShipper(String etvBkgShipper) {
		this.etvBkgShipper = etvBkgShipper;
	}

	/**
	 * @param etvBkgEmptretn the etvBkgEmptretn to set
	 */
	public void setEtvBkgEmptretn(String etvBkgEmptretn) {
		this.etvBkgEmptretn = etvBkgEmptretn;
	}

	/**
	 * @param etvBkgEmptdoor the etvBkgEmptdoor to set
	 */
	public void setEtvBkgEmptdoor(String etvBkgEmptdoor) {
		this.etvBkgEmptdoor = etvBkgEmptdoor;
	}

	/**
	 * @param etvBkgEmptarrv the etvBkgEmptarrv to set
	 */
	public void setEtvBkgEmptarrv(String etvBkgEmptarrv) {
		this.etvBkgEmptarrv = etvBkgEmptarrv;
	}

	/**
	 * @param etvBkgRecvdate the etvBkgRecvdate to set
	 */
	public void setEtvBkgRecvdate(String etvBkgRecvdate) {
		this.etvBkgRecvdate = etvBkgRecvdate;
	}

	/**
	 * @param etvBkgRecvtime the etvBkgRecvtime to set
	 */
	public void setEtvBkgRecvtime(String etvBkgRecvtime) {
		this.etvBkgRecvtime = etvBkgRecvtime;
	}

	/**
	 * @param etvBkgRemark the etvBkgRemark to set
	 */
	public void setEtvBkgRemark(String etvBkgRemark) {
		this.etvBkgRemark = etvBkgRemark;
	}

	/**
	 * @param etvBkgPickup the etvBkgPickup to set
	 */
	public void setEtvBkgPickup(String etvBkgPickup) {
		this.etvBkgPickup = etvBkgPickup;
	}

	/**
	 * @return the etvBkgBookingseq
	 */
	public String getEtvBkgBookingseq() {
		return etvBkgBookingseq;
	}

	/**
	 * @param etvBkgBookingseq the etvBkgBookingseq to set
	 */
	public void setEtvBkgBookingseq(String etvBkgBookingseq) {
		this.etvBkgBookingseq = etvBkgBookingseq;
	}

	/**
	 * @return the etvBkgDischport
	 */
	public String getEtvBkgDischport() {
		return etvBkgDischport;
	}

	/**
	 * @param etvBkgDischport the etvBkgDischport to set
	 */
	public void setEtvBkgDischport(String etvBkgDischport) {
		this.etvBkgDischport = etvBkgDischport;
	}

	/**
	 * @return the etvBkgSizetype
	 */
	public String getEtvBkgSizetype() {
		return etvBkgSizetype;
	}

	/**
	 * @param etvBkgSizetype the etvBkgSizetype to set
	 */
	public void setEtvBkgSizetype(String etvBkgSizetype) {
		this.etvBkgSizetype = etvBkgSizetype;
	}

	/**
	 * @return the etvBkgSize_type
	 */
	public String getEtvBkgSize_type() {
		return etvBkgSize_type;
	}

	/**
	 * @param etvBkgSize_type the etvBkgSize_type to set
	 */
	public void setEtvBkgSize_type(String etvBkgSize_type) {
		this.etvBkgSize_type = etvBkgSize_type;
	}

	/**
	 * @return the etvBkgReefchk
	 */
	public String getEtvBkgReefchk() {
		return etvBkgReefchk;
	}

	/**
	 * @param etvBkgReefchk the etvBkgReefchk to set
	 */
	public void setEtvBkgReefchk(String etvBkgReefchk) {
		this.etvBkgReefchk = etvBkgReefchk;
	}

	/**
	 * @return the etvBkgOverchk
	 */
	public String getEtvBkgOverchk() {
		return etvBkgOverchk;
	}

	/**
	 * @param etvBkgOverchk the etvBkgOverchk to set
	 */
	public void setEtvBkgOverchk(String etvBkgOverchk) {
		this.etvBkgOverchk = etvBkgOverchk;
	}

	/**
	 * @return the etvBkgImdg
	 */
	public String getEtvBkgImdg() {
		return etvBkgImdg;
	}

	/**
	 * @param etvBkgImdg the etvBkgImdg to set
	 */
	public void setEtvBkgImdg(String etvBkgImdg) {
		this.etvBkgImdg = etvBkgImdg;
	}

	/**
	 * @return the etvBkgLoadport
	 */
	public String getEtvBkgLoadport() {
		return etvBkgLoadport;
	}

	/**
	 * @param etvBkgLoadport the etvBkgLoadport to set
	 */
	public void setEtvBkgLoadport(String etvBkgLoadport) {
		this.etvBkgLoadport = etvBkgLoadport;
	}

	/**
	 * @return the etvBkgAllocqty
	 */
	public String getEtvBkgAllocqty() {
		return etvBkgAllocqty;
	}

	/**
	 * @param etvBkgAllocqty the etvBkgAllocqty to set
	 */
	public void setEtvBkgAllocqty(String etvBkgAllocqty) {
		this.etvBkgAllocqty = etvBkgAllocqty;
	}

	/**
	 * @return the etvBkgOnoffcharge
	 */
	public String getEtvBkgOnoffcharge() {
		return etvBkgOnoffcharge;
	}

	/**
	 * @param etvBkgOnoffcharge the etvBkgOnoffcharge to set
	 */
	public void setEtvBkgOnoffcharge(String etvBkgOnoffcharge) {
		this.etvBkgOnoffcharge = etvBkgOnoffcharge;
	}

	/**
	 * @return the etvBkgOnoffchk
	 */
	public String getEtvBkgOnoffchk() {
		return etvBkgOnoffchk;
	}

	/**
	 * @param etvBkgOnoffchk the etvBkgOnoffchk to set
	 */
	public void setEtvBkgOnoffchk(String etvBkgOnoffchk) {
		this.etvBkgOnoffchk = etvBkgOnoffchk;
	}

	/**
	 * @return the etvBkgDate
	 */
	public String getEtvBkgDate() {
		return etvBkgDate;
	}

	/**
	 * @param etvBkgDate the etvBkgDate to set
	 */
	public void setEtvBkgDate(String etvBkgDate) {
		this.etvBkgDate = etvBkgDate;
	}

	public String getEtvBkgTrucker() {
		return etvBkgTrucker;
	}

	public void setEtvBkgTrucker(String etvBkgTrucker) {
		this.etvBkgTrucker = etvBkgTrucker;
	}

}
