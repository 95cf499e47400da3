package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Serializable bean for one voyage. It holds berth placement, berth geometry, bitt, machine
 * coverage and schedule values. Every field is a String, so sizes, positions and times must be
 * parsed by whoever compares or computes with them.
 */
public class BerthVoyageDomain implements Serializable {
	private String vessel;
	private String voyage;
	private String voyageOrder;
	private String berthno;
	private String berthside;
	private String status;
	private String statusDesc;
	private String berthTime;
	/**
	 * The property name is depatureTime exactly. Renaming the field or its accessors changes the
	 * name that bean-style binding uses.
	 */
	private String depatureTime;
	private String disvan;
	private String loadvan;
	private String shiftvan;
	private String gc;
	private String startpos;
	/**
	 * Vessel length, width, bridge and stern are strings with no unit or numeric check here.
	 */
	private String vslLength;
	private String vslWidth;
	private String vslBridge;
	private String vslStern;
	/**
	 * The V and S suffixed times are separate fields. Nothing here derives them from berthTime or
	 * depatureTime, so each one must be set by itself.
	 */
	private String berthTimeV;
	private String depatureTimeV;
	private String berthTimeS;
	private String depatureTimeS;
	/**
	 * inservice and outservice are free strings, and no code here ties them to the berth or
	 * departure times.
	 */
	private String inservice;
	private String outservice;
	private String brdgPos;
	/**
	 * These five have the names used in BerthCodeDomain without the cdv prefix. This class keeps
	 * its own values and has no link to that bean, so changes there do not reach here.
	 */
	private String brthGroup;
	private String brthNo;
	private String brthName;
	private String brthStart;
	private String brthEnd;
	/**
	 * bittNo and bittPositionx likewise match BerthBittCodeDomain names but are independent
	 * copies.
	 */
	private String bittNo;
	private String bittPositionx;
	/**
	 * nextBittPositionx is stored apart from bittPositionx, and no code here works it out from the
	 * next bitt.
	 */
	private String nextBittPositionx;
	/**
	 * bittWidth is not computed from the two bitt positions, so the caller keeps the three
	 * consistent.
	 */
	private String bittWidth;
	private String brthWidth;	/** 안벽폭 */
	/**
	 * bittPositionxV is a separate value from bittPositionx, and neither setter updates the other.
	 */
	private String bittPositionxV;
	/**
	 * The machine code and its two colour values are stored exactly as given, without format
	 * checks.
	 */
	private String mchnCode;
	private String mchnBcolor;
	private String mchnFcolor;
	/**
	 * The coverage from and to values are independent strings. cvrgWidth is not computed from
	 * them, so all three must be set consistently by the caller.
	 */
	private String mchnFromcvrg;
	private String mchnTocvrg;
	private String cvrgWidth;
	/**
	 * brthLength stands alone, and nothing compares it with vslLength or with the berth start and
	 * end.
	 */
	private String brthLength;
	/**
	 * The combined etb and its date and time parts are kept separately. Setting one never updates
	 * the others.
	 */
	private String etb;		/** ETB */
	private String etbDate;		/** ETB date */
	private String etbTime;		/** ETB time */
	/**
	 * The same applies to etd and its date and time parts, which can disagree if only one is set.
	 */
	private String etd;		/** ETD */
	private String etdDate;		/** ETD date*/
	private String etdTime;		/** ETD time*/
	
	/**
	 * Every field starts as "" rather than null, so a new instance can be read or concatenated
	 * without null checks. A setter given null still stores null, so that guarantee holds only
	 * until the first such call.
	 */
	public BerthVoyageDomain(){
		this.vessel = "";		
		this.voyage = "";			
		this.voyageOrder = "";			
		this.berthno = "";		
		this.berthside = "";		
		this.status = "";		
		this.statusDesc = "";		
		this.berthTime = "";		
		this.depatureTime = "";		
		this.disvan = "";		
		this.loadvan = "";		
		this.shiftvan = "";		
		this.gc = "";		
		this.startpos = "";		
		this.vslLength = "";		
		this.vslWidth = "";		
		this.vslBridge = "";		
		this.vslStern = "";		
		this.berthTimeV = "";		
		this.depatureTimeV = "";		
		this.berthTimeS = "";		
		this.depatureTimeS = "";		
		this.inservice = "";		
		this.outservice = "";		
		this.brdgPos = "";		
		this.brthGroup = "";		
		this.brthNo = "";		
		this.brthName = "";		
		this.brthStart = "";		
		this.brthEnd = "";		
		this.bittNo = "";		
		this.bittPositionx = "";		
		this.nextBittPositionx = "";		
		this.bittWidth = "";		
		this.brthWidth = "";	
		this.bittPositionxV = "";
		this.mchnCode = "";		
		this.mchnBcolor = "";		
		this.mchnFcolor = "";
		this.mchnFromcvrg = "";		
		this.mchnTocvrg = "";		
		this.cvrgWidth = "";		
		this.brthLength = "";
		this.etb = "";	
		this.etbDate = "";	
		this.etbTime = "";	
		this.etd = "";	
		this.etdDate = "";	
		this.etdTime = "";	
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
		// Setters store values as given, with no trimming, length limit or validation, and this
		// holds for every field in the class.
		this.vessel = vessel;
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
	 * @return the voyageOrder
	 */
	public String getVoyageOrder() {
		return voyageOrder;
	}

	/**
	 * @param voyageOrder the voyageOrder to set
	 */
	public void setVoyageOrder(String voyageOrder) {
		this.voyageOrder = voyageOrder;
	}

	/**
	 * @return the berthno
	 */
	public String getBerthno() {
		return berthno;
	}

	/**
	 * @param berthno the berthno to set
	 */
	public void setBerthno(String berthno) {
		this.berthno = berthno;
	}

	/**
	 * @return the berthside
	 */
	public String getBerthside() {
		return berthside;
	}

	/**
	 * @param berthside the berthside to set
	 */
	public void setBerthside(String berthside) {
		this.berthside = berthside;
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
	 * @return the statusDesc
	 */
	public String getStatusDesc() {
		return statusDesc;
	}

	/**
	 * @param statusDesc the statusDesc to set
	 */
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	/**
	 * @return the berthTime
	 */
	public String getBerthTime() {
		return berthTime;
	}

	/**
	 * @param berthTime the berthTime to set
	 */
	public void setBerthTime(String berthTime) {
		this.berthTime = berthTime;
	}

	/**
	 * @return the depatureTime
	 */
	public String getDepatureTime() {
		return depatureTime;
	}

	/**
	 * @param depatureTime the depatureTime to set
	 */
	public void setDepatureTime(String depatureTime) {
		this.depatureTime = depatureTime;
	}

	/**
	 * @return the disvan
	 */
	public String getDisvan() {
		return disvan;
	}

	/**
	 * @param disvan the disvan to set
	 */
	public void setDisvan(String disvan) {
		this.disvan = disvan;
	}

	/**
	 * @return the loadvan
	 */
	public String getLoadvan() {
		return loadvan;
	}

	/**
	 * @param loadvan the loadvan to set
	 */
	public void setLoadvan(String loadvan) {
		this.loadvan = loadvan;
	}

	/**
	 * @return the shiftvan
	 */
	public String getShiftvan() {
		return shiftvan;
	}

	/**
	 * @param shiftvan the shiftvan to set
	 */
	public void setShiftvan(String shiftvan) {
		this.shiftvan = shiftvan;
	}

	/**
	 * @return the gc
	 */
	public String getGc() {
		return gc;
	}

	/**
	 * @param gc the gc to set
	 */
	public void setGc(String gc) {
		this.gc = gc;
	}

	/**
	 * @return the startpos
	 */
	public String getStartpos() {
		return startpos;
	}

	/**
	 * @param startpos the startpos to set
	 */
	public void setStartpos(String startpos) {
		this.startpos = startpos;
	}

	/**
	 * @return the vslLength
	 */
	public String getVslLength() {
		return vslLength;
	}

	/**
	 * @param vslLength the vslLength to set
	 */
	public void setVslLength(String vslLength) {
		this.vslLength = vslLength;
	}

	/**
	 * @return the vslWidth
	 */
	public String getVslWidth() {
		return vslWidth;
	}

	/**
	 * @param vslWidth the vslWidth to set
	 */
	public void setVslWidth(String vslWidth) {
		this.vslWidth = vslWidth;
	}

	/**
	 * @return the vslBridge
	 */
	public String getVslBridge() {
		return vslBridge;
	}

	/**
	 * @param vslBridge the vslBridge to set
	 */
	public void setVslBridge(String vslBridge) {
		this.vslBridge = vslBridge;
	}

	/**
	 * @return the vslStern
	 */
	public String getVslStern() {
		return vslStern;
	}

	/**
	 * @param vslStern the vslStern to set
	 */
	public void setVslStern(String vslStern) {
		this.vslStern = vslStern;
	}

	/**
	 * @return the berthTimeV
	 */
	public String getBerthTimeV() {
		return berthTimeV;
	}

	/**
	 * @param berthTimeV the berthTimeV to set
	 */
	public void setBerthTimeV(String berthTimeV) {
		this.berthTimeV = berthTimeV;
	}

	/**
	 * @return the depatureTimeV
	 */
	public String getDepatureTimeV() {
		return depatureTimeV;
	}

	/**
	 * @param depatureTimeV the depatureTimeV to set
	 */
	public void setDepatureTimeV(String depatureTimeV) {
		this.depatureTimeV = depatureTimeV;
	}

	/**
	 * @return the berthTimeS
	 */
	public String getBerthTimeS() {
		return berthTimeS;
	}

	/**
	 * @param berthTimeS the berthTimeS to set
	 */
	public void setBerthTimeS(String berthTimeS) {
		this.berthTimeS = berthTimeS;
	}

	/**
	 * @return the depatureTimeS
	 */
	public String getDepatureTimeS() {
		return depatureTimeS;
	}

	/**
	 * @param depatureTimeS the depatureTimeS to set
	 */
	public void setDepatureTimeS(String depatureTimeS) {
		this.depatureTimeS = depatureTimeS;
	}

	/**
	 * @return the inservice
	 */
	public String getInservice() {
		return inservice;
	}

	/**
	 * @param inservice the inservice to set
	 */
	public void setInservice(String inservice) {
		this.inservice = inservice;
	}

	/**
	 * @return the outservice
	 */
	public String getOutservice() {
		return outservice;
	}

	/**
	 * @param outservice the outservice to set
	 */
	public void setOutservice(String outservice) {
		this.outservice = outservice;
	}

	/**
	 * @return the brdgPos
	 */
	public String getBrdgPos() {
		return brdgPos;
	}

	/**
	 * @param brdgPos the brdgPos to set
	 */
	public void setBrdgPos(String brdgPos) {
		this.brdgPos = brdgPos;
	}

	/**
	 * @return the brthGroup
	 */
	public String getBrthGroup() {
		return brthGroup;
	}

	/**
	 * @param brthGroup the brthGroup to set
	 */
	public void setBrthGroup(String brthGroup) {
		this.brthGroup = brthGroup;
	}

	/**
	 * @return the brthNo
	 */
	public String getBrthNo() {
		return brthNo;
	}

	/**
	 * @param brthNo the brthNo to set
	 */
	public void setBrthNo(String brthNo) {
		this.brthNo = brthNo;
	}

	/**
	 * @return the brthName
	 */
	public String getBrthName() {
		return brthName;
	}

	/**
	 * @param brthName the brthName to set
	 */
	public void setBrthName(String brthName) {
		this.brthName = brthName;
	}

	/**
	 * @return the brthStart
	 */
	public String getBrthStart() {
		return brthStart;
	}

	/**
	 * @param brthStart the brthStart to set
	 */
	public void setBrthStart(String brthStart) {
		this.brthStart = brthStart;
	}

	/**
	 * @return the brthEnd
	 */
	public String getBrthEnd() {
		return brthEnd;
	}

	/**
	 * @param brthEnd the brthEnd to set
	 */
	public void setBrthEnd(String brthEnd) {
		this.brthEnd = brthEnd;
	}

	/**
	 * @return the bittNo
	 */
	public String getBittNo() {
		return bittNo;
	}

	/**
	 * @param bittNo the bittNo to set
	 */
	public void setBittNo(String bittNo) {
		this.bittNo = bittNo;
	}

	/**
	 * @return the bittPositionx
	 */
	public String getBittPositionx() {
		return bittPositionx;
	}

	/**
	 * @param bittPositionx the bittPositionx to set
	 */
	public void setBittPositionx(String bittPositionx) {
		this.bittPositionx = bittPositionx;
	}

	/**
	 * @return the nextBittPositionx
	 */
	public String getNextBittPositionx() {
		return nextBittPositionx;
	}

	/**
	 * @param nextBittPositionx the nextBittPositionx to set
	 */
	public void setNextBittPositionx(String nextBittPositionx) {
		this.nextBittPositionx = nextBittPositionx;
	}

	/**
	 * @return the bittWidth
	 */
	public String getBittWidth() {
		return bittWidth;
	}

	/**
	 * @param bittWidth the bittWidth to set
	 */
	public void setBittWidth(String bittWidth) {
		this.bittWidth = bittWidth;
	}

	/**
	 * @return the bittPositionxV
	 */
	public String getBittPositionxV() {
		return bittPositionxV;
	}

	/**
	 * @param bittPositionxV the bittPositionxV to set
	 */
	public void setBittPositionxV(String bittPositionxV) {
		this.bittPositionxV = bittPositionxV;
	}

	/**
	 * @return the brthWidth
	 */
	public String getBrthWidth() {
		return brthWidth;
	}

	/**
	 * @param brthWidth the brthWidth to set
	 */
	public void setBrthWidth(String brthWidth) {
		this.brthWidth = brthWidth;
	}

	/**
	 * @return the mchnCode
	 */
	public String getMchnCode() {
		return mchnCode;
	}

	/**
	 * @param mchnCode the mchnCode to set
	 */
	public void setMchnCode(String mchnCode) {
		this.mchnCode = mchnCode;
	}

	/**
	 * @return the mchnBcolor
	 */
	public String getMchnBcolor() {
		return mchnBcolor;
	}

	/**
	 * @param mchnBcolor the mchnBcolor to set
	 */
	public void setMchnBcolor(String mchnBcolor) {
		this.mchnBcolor = mchnBcolor;
	}

	/**
	 * @return the mchnFcolor
	 */
	public String getMchnFcolor() {
		return mchnFcolor;
	}

	/**
	 * @param mchnFcolor the mchnFcolor to set
	 */
	public void setMchnFcolor(String mchnFcolor) {
		this.mchnFcolor = mchnFcolor;
	}

	/**
	 * @return the mchnFromcvrg
	 */
	public String getMchnFromcvrg() {
		return mchnFromcvrg;
	}

	/**
	 * @param mchnFromcvrg the mchnFromcvrg to set
	 */
	public void setMchnFromcvrg(String mchnFromcvrg) {
		this.mchnFromcvrg = mchnFromcvrg;
	}

	/**
	 * @return the mchnTocvrg
	 */
	public String getMchnTocvrg() {
		return mchnTocvrg;
	}

	/**
	 * @param mchnTocvrg the mchnTocvrg to set
	 */
	public void setMchnTocvrg(String mchnTocvrg) {
		this.mchnTocvrg = mchnTocvrg;
	}

	/**
	 * @return the cvrgWidth
	 */
	public String getCvrgWidth() {
		return cvrgWidth;
	}

	/**
	 * @param cvrgWidth the cvrgWidth to set
	 */
	public void setCvrgWidth(String cvrgWidth) {
		this.cvrgWidth = cvrgWidth;
	}

	/**
	 * @return the brthLength
	 */
	public String getBrthLength() {
		return brthLength;
	}

	/**
	 * @param brthLength the brthLength to set
	 */
	public void setBrthLength(String brthLength) {
		this.brthLength = brthLength;
	}

	/**
	 * @return the etb
	 */
	public String getEtb() {
		return etb;
	}

	/**
	 * @param etb the etb to set
	 */
	public void setEtb(String etb) {
		this.etb = etb;
	}

	/**
	 * @return the etbDate
	 */
	public String getEtbDate() {
		return etbDate;
	}

	/**
	 * @param etbDate the etbDate to set
	 */
	public void setEtbDate(String etbDate) {
		this.etbDate = etbDate;
	}

	/**
	 * @return the etbTime
	 */
	public String getEtbTime() {
		return etbTime;
	}

	/**
	 * @param etbTime the etbTime to set
	 */
	public void setEtbTime(String etbTime) {
		this.etbTime = etbTime;
	}

	/**
	 * @return the etd
	 */
	public String getEtd() {
		return etd;
	}

	/**
	 * @param etd the etd to set
	 */
	public void setEtd(String etd) {
		this.etd = etd;
	}

	/**
	 * @return the etdDate
	 */
	public String getEtdDate() {
		return etdDate;
	}

	/**
	 * @param etdDate the etdDate to set
	 */
	public void setEtdDate(String etdDate) {
		this.etdDate = etdDate;
	}

	/**
	 * @return the etdTime
	 */
	public String getEtdTime() {
		return etdTime;
	}

	/**
	 * @param etdTime the etdTime to set
	 */
	public void setEtdTime(String etdTime) {
		this.etdTime = etdTime;
	}
}
