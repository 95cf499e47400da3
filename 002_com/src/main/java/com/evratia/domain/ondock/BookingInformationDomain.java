package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Serializable booking record. Every value is a String, including quantities, sequence numbers and
 * dates, with no parsing, trimming or checks, and each stays null until set. No serialVersionUID
 * is declared, so changing the field set changes the computed ID and breaks deserialization of
 * instances written before the change.
 */
public class BookingInformationDomain implements Serializable {
	
	private String bookingno;//BOOKING_NO
	/**
	 * bookingseq and bookQty are text. Compared or sorted as strings, "10" comes before "9".
	 * Converting them with Integer.parseInt throws NumberFormatException on null, empty or
	 * non-numeric text. The int bookingseq in BookingContDomain never holds null and defaults to 0
	 * instead.
	 */
	private String bookingseq;//BOOKING_SEQ
	private String bookQty;//	BOOKING_QTY
	/**
	 * contType, sz and iso are independent fields. Setting one does not fill, derive or check the
	 * others, so the three can disagree if a caller sets them from different sources.
	 */
	private String contType;//	CONT_SIZE_TYPE
	private String docname;//	BKGDOCNAME
	private String imdg;//	IMDG_FLAG
	private String iso;//	ISO
	private String leasown;//	LSEOWNER
	private String loadport;//	LOADPORT
	private String ltstatus;//	LS_STATUS
	private String newoldvan;//	NEWOLD_VAN
	private String offChk;//	OFFDOCK_CHK
	private String onCharge;//	ONDOCK_CHARGE
	private String onChk;//	ONDOCK_CHK
	private String oog;//	OOG_FLAG
	private String operator;//	USOWNER
	/**
	 * pickupDT is a single string, while the save date and time are split into svDate and svTime.
	 * Code that compares a pickup moment with a save moment must join the latter two first and
	 * match formats itself.
	 */
	private String pickupDT;//	PICKUPDT
	private String pod;//	POD
	private String dest;//dest
	private String reefer;//	REEFER
	private String remark;//	REMARK
	private String shipper;//	SHIPPER
	private String sz;//	CONT_SIZE
	private String trucker;//	TRUCKER
	private String vessel;//	VESSEL
	private String vesselname;//	VESSEL_NAME
	private String voyage;//	VOYAGE
	private String hisremark;
	private String nominate;//	nominate
	private String emptdoor;
	private String freforwarder;
	private String emtppickup;
	private String receiptplace;
	private String callsign;
	private String unno;//	UNNo
	/**
	 * svDate, svTime and userId are set independently. Nothing here keeps them from the same
	 * source row, so update all three together when any one changes.
	 */
	private String svDate;//ACC_RST.DATAROW.0.SAVE_DATE
	private String svTime;//ACC_RST.DATAROW.0.SAVE_TIME
	private String userId;//ACC_RST.DATAROW.0.USER_ID
	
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
	public String getBookingseq() {
		return bookingseq;
	}
	/**
	 * @param bookingseq the bookingseq to set
	 */
	public void setBookingseq(String bookingseq) {
		this.bookingseq = bookingseq;
	}
	/**
	 * @return the bookQty
	 */
	public String getBookQty() {
		return bookQty;
	}
	/**
	 * @param bookQty the bookQty to set
	 */
	public void setBookQty(String bookQty) {
		this.bookQty = bookQty;
	}
	/**
	 * @return the contType
	 */
	public String getContType() {
		return contType;
	}
	/**
	 * @param contType the contType to set
	 */
	public void setContType(String contType) {
		this.contType = contType;
	}
	/**
	 * @return the docname
	 */
	public String getDocname() {
		return docname;
	}
	/**
	 * @param docname the docname to set
	 */
	public void setDocname(String docname) {
		this.docname = docname;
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
	 * @return the leasown
	 */
	public String getLeasown() {
		return leasown;
	}
	/**
	 * @param leasown the leasown to set
	 */
	public void setLeasown(String leasown) {
		this.leasown = leasown;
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
	 * @return the ltstatus
	 */
	public String getLtstatus() {
		return ltstatus;
	}
	/**
	 * @param ltstatus the ltstatus to set
	 */
	public void setLtstatus(String ltstatus) {
		this.ltstatus = ltstatus;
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
	 * @return the offChk
	 */
	public String getOffChk() {
		return offChk;
	}
	/**
	 * @param offChk the offChk to set
	 */
	public void setOffChk(String offChk) {
		this.offChk = offChk;
	}
	/**
	 * @return the onCharge
	 */
	public String getOnCharge() {
		return onCharge;
	}
	/**
	 * @param onCharge the onCharge to set
	 */
	public void setOnCharge(String onCharge) {
		this.onCharge = onCharge;
	}
	/**
	 * @return the onChk
	 */
	public String getOnChk() {
		return onChk;
	}
	/**
	 * @param onChk the onChk to set
	 */
	public void setOnChk(String onChk) {
		this.onChk = onChk;
	}
	/**
	 * @return the oog
	 */
	public String getOog() {
		return oog;
	}
	/**
	 * @param oog the oog to set
	 */
	public void setOog(String oog) {
		this.oog = oog;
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
	 * @return the pickupDT
	 */
	public String getPickupDT() {
		return pickupDT;
	}
	/**
	 * @param pickupDT the pickupDT to set
	 */
	public void setPickupDT(String pickupDT) {
		this.pickupDT = pickupDT;
	}
	/**
	 * @return the pod
	 */
	public String getPod() {
		return pod;
	}
	/**
	 * @param pod the pod to set
	 */
	public void setPod(String pod) {
		this.pod = pod;
	}
	/**
	 * @return the reefer
	 */
	public String getReefer() {
		return reefer;
	}
	/**
	 * @param reefer the reefer to set
	 */
	public void setReefer(String reefer) {
		this.reefer = reefer;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return the shipper
	 */
	public String getShipper() {
		return shipper;
	}
	/**
	 * @param shipper the shipper to set
	 */
	public void setShipper(String shipper) {
		this.shipper = shipper;
	}
	/**
	 * @return the sz
	 */
	public String getSz() {
		return sz;
	}
	/**
	 * @param sz the sz to set
	 */
	public void setSz(String sz) {
		this.sz = sz;
	}
	/**
	 * @return the trucker
	 */
	public String getTrucker() {
		return trucker;
	}
	/**
	 * @param trucker the trucker to set
	 */
	public void setTrucker(String trucker) {
		this.trucker = trucker;
	}
	/**
	 * @return the vessel
	 */
	public String getVessel() {
		return vessel;
	}
	/**
	 * @param vessel the vessel to set
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	/**
	 * @return the vesselname
	 */
	public String getVesselname() {
		return vesselname;
	}
	/**
	 * @param vesselname the vesselname to set
	 */
	public void setVesselname(String vesselname) {
		this.vesselname = vesselname;
	}
	/**
	 * @return the voyage
	 */
	public String getVoyage() {
		return voyage;
	}
	/**
	 * @param voyage the voyage to set
	 */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the hisremark
	 */
	public String getHisremark() {
		return hisremark;
	}
	/**
	 * @param hisremark the hisremark to set
	 */
	public void setHisremark(String hisremark) {
		this.hisremark = hisremark;
	}
	/**
	 * @return the svDate
	 */
	public String getSvDate() {
		return svDate;
	}
	/**
	 * @param svDate the svDate to set
	 */
	public void setSvDate(String svDate) {
		this.svDate = svDate;
	}
	/**
	 * @return the svTime
	 */
	public String getSvTime() {
		return svTime;
	}
	/**
	 * @param svTime the svTime to set
	 */
	public void setSvTime(String svTime) {
		this.svTime = svTime;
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
	 * @return the dest
	 */
	public String getDest() {
		return dest;
	}
	/**
	 * @param dest the dest to set
	 */
	public void setDest(String dest) {
		this.dest = dest;
	}
	/**
	 * @return the emptdoor
	 */
	public String getEmptdoor() {
		return emptdoor;
	}
	/**
	 * @param emptdoor the emptdoor to set
	 */
	public void setEmptdoor(String emptdoor) {
		this.emptdoor = emptdoor;
	}
	/**
	 * @return the freforwarder
	 */
	public String getFreforwarder() {
		return freforwarder;
	}
	/**
	 * @param freforwarder the freforwarder to set
	 */
	public void setFreforwarder(String freforwarder) {
		this.freforwarder = freforwarder;
	}
	/**
	 * @return the emtppickup
	 */
	public String getEmtppickup() {
		return emtppickup;
	}
	/**
	 * @param emtppickup the emtppickup to set
	 */
	public void setEmtppickup(String emtppickup) {
		this.emtppickup = emtppickup;
	}
	/**
	 * @return the receiptplace
	 */
	public String getReceiptplace() {
		return receiptplace;
	}
	/**
	 * @param receiptplace the receiptplace to set
	 */
	public void setReceiptplace(String receiptplace) {
		this.receiptplace = receiptplace;
	}
	/**
	 * @return the callsign
	 */
	public String getCallsign() {
		return callsign;
	}
	/**
	 * @param callsign the callsign to set
	 */
	public void setCallsign(String callsign) {
		this.callsign = callsign;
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
	
}
