/*
 * Extends OasisCode with a long list of string fields, each reachable only through its own getter
 * and setter. No method reads another field, parses a value or checks its range, so every value
 * passes through exactly as text. Every field starts as "", so a fresh object returns empty
 * strings rather than null until a setter overwrites them. No field depends on another and the
 * setters can be called in any order. A caller that needs numbers or dates must convert the
 * strings itself and deal with the empty default.
 */
package clt.oasis.server.code.model;

public class VesselCode extends OasisCode {
	/**
	 * newInd, owned and oper are free-form text; nothing here limits them to a fixed set of codes.
	 */
	private String newInd = "";
	private String owned = "";
	private String oper = "";
	/**
	 * svcSpd, maxSpd and ecoSpd are separate strings, and no comparison among them is made here.
	 */
	private String svcSpd = "";
	private String maxSpd = "";
	private String ecoSpd = "";
	/**
	 * The three cntrCapa fields stay independent and no total is kept, so a caller summing them
	 * must parse each one and treat "" as absent.
	 */
	private String cntrCapaD = "";
	private String cntrCapaO = "";
	private String cntrCapaP = "";
	private String vslType = "";
	private String teuCd = "";
	private String rfQty = "";
	private String rfMax = "";
	/**
	 * closeDate is plain text with no parsing, so its format is whatever the caller stores, and
	 * string order may differ from date order.
	 */
	private String closeDate = "";
	/**
	 * Fields from loa to freeboard keep the exact text given, including leading zeros and decimal
	 * places, since nothing converts them.
	 */
	private String loa = "";
	private String lbp = "";
	private String breadth = "";
	private String depth = "";
	private String draft = "";
	private String freeboard = "";
	private String displace = "";
	private String deadWgt = "";
	private String lightShip = "";
	private String grt = "";
	private String nrt = "";
	/**
	 * panamaGrt, panamaNrt, suezGrt and suezNrt sit beside grt and nrt as four more independent
	 * strings; setting one never updates another.
	 */
	private String panamaGrt = "";
	private String panamaNrt = "";
	private String suezGrt = "";
	private String suezNrt = "";
	/**
	 * Double.parseDouble on the "" default of foCapa, doCapa, fwCapa, balastCapa or the three
	 * Consumpt fields throws NumberFormatException, so check for empty text before converting.
	 */
	private String foCapa = "";
	private String doCapa = "";
	private String fwCapa = "";
	private String balastCapa = "";
	private String foConsumpt = "";
	private String doConsumpt = "";
	private String fwConsumpt = "";
	/**
	 * fdrInd, compInd and newInd are strings, not booleans, so tests on them must compare text.
	 */
	private String fdrInd = "";
	/**
	 * lane is a plain string here, not a Rotation, so assigning it triggers no lookup or
	 * consistency check.
	 */
	private String lane = "";
	private String convDiv = "";
	private String holdNo = "";
	private String hatchNo = "";
	private String cgoGear = "";
	private String ediNm = "";
	private String compInd = "";
	private String height = "";
	/**
	 * callSign and lloyd are kept as text, so leading zeros and spacing survive unchanged.
	 */
	private String callSign = "";
	private String lloyd = "";
	private String clssArea = "";
	private String clssNo = "";
	/**
	 * fpDeck and fpHold each have A, B and C fields, and cgDeck and cgHold each have L, S, U and G
	 * fields; all fourteen are set and read independently.
	 */
	private String fpDeckA = "";
	private String fpDeckB = "";
	private String fpDeckC = "";
	private String fpHoldA = "";
	private String fpHoldB = "";
	private String fpHoldC = "";
	private String cgDeckL = "";
	private String cgDeckS = "";
	private String cgDeckU = "";
	private String cgDeckG = "";
	private String cgHoldL = "";
	private String cgHoldS = "";
	private String cgHoldU = "";
	private String cgHoldG = "";
	
	/**
	 * The fpHoldB, fwConsumpt, depth and freeboard accessors come first, setter before getter, so
	 * they are absent from their places in the field-order block below.
	 */
	public void setFpHoldB(String fpHoldB) {
		this.fpHoldB = fpHoldB;
	}
	public String getFpHoldB() {
		return fpHoldB;
	}
	public void setFwConsumpt(String fwConsumpt) {
		this.fwConsumpt = fwConsumpt;
	}
	public String getFwConsumpt() {
		return fwConsumpt;
	}
	public void setDepth(String depth) {
		this.depth = depth;
	}
	public String getDepth() {
		return depth;
	}
	public void setFreeboard(String freeboard) {
		this.freeboard = freeboard;
	}
	public String getFreeboard() {
		return freeboard;
	}

	/**
	 * From here each field has its getter then its setter, in field order, skipping the four
	 * handled above.
	 */
	public String getNewInd() {
		return newInd;
	}

	/**
	 * Setters store the argument as is, so passing null replaces the "" default and the getter
	 * then returns null.
	 */
	public void setNewInd(String newInd) {
		this.newInd = newInd;
	}

	public String getOwned() {
		return owned;
	}

	public void setOwned(String owned) {
		this.owned = owned;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getSvcSpd() {
		return svcSpd;
	}

	public void setSvcSpd(String svcSpd) {
		this.svcSpd = svcSpd;
	}

	public String getMaxSpd() {
		return maxSpd;
	}

	public void setMaxSpd(String maxSpd) {
		this.maxSpd = maxSpd;
	}

	public String getEcoSpd() {
		return ecoSpd;
	}

	public void setEcoSpd(String ecoSpd) {
		this.ecoSpd = ecoSpd;
	}

	public String getCntrCapaD() {
		return cntrCapaD;
	}

	public void setCntrCapaD(String cntrCapaD) {
		this.cntrCapaD = cntrCapaD;
	}

	public String getCntrCapaO() {
		return cntrCapaO;
	}

	public void setCntrCapaO(String cntrCapaO) {
		this.cntrCapaO = cntrCapaO;
	}

	public String getCntrCapaP() {
		return cntrCapaP;
	}

	public void setCntrCapaP(String cntrCapaP) {
		this.cntrCapaP = cntrCapaP;
	}

	public String getVslType() {
		return vslType;
	}

	public void setVslType(String vslType) {
		this.vslType = vslType;
	}

	public String getTeuCd() {
		return teuCd;
	}

	public void setTeuCd(String teuCd) {
		this.teuCd = teuCd;
	}

	public String getRfQty() {
		return rfQty;
	}

	public void setRfQty(String rfQty) {
		this.rfQty = rfQty;
	}

	public String getRfMax() {
		return rfMax;
	}

	public void setRfMax(String rfMax) {
		this.rfMax = rfMax;
	}

	public String getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(String closeDate) {
		this.closeDate = closeDate;
	}

	public String getLoa() {
		return loa;
	}

	public void setLoa(String loa) {
		this.loa = loa;
	}

	public String getLbp() {
		return lbp;
	}

	public void setLbp(String lbp) {
		this.lbp = lbp;
	}

	public String getBreadth() {
		return breadth;
	}

	public void setBreadth(String breadth) {
		this.breadth = breadth;
	}

	public String getDraft() {
		return draft;
	}

	public void setDraft(String draft) {
		this.draft = draft;
	}

	public String getDisplace() {
		return displace;
	}

	public void setDisplace(String displace) {
		this.displace = displace;
	}

	public String getDeadWgt() {
		return deadWgt;
	}

	public void setDeadWgt(String deadWgt) {
		this.deadWgt = deadWgt;
	}

	public String getLightShip() {
		return lightShip;
	}

	public void setLightShip(String lightShip) {
		this.lightShip = lightShip;
	}

	public String getGrt() {
		return grt;
	}

	public void setGrt(String grt) {
		this.grt = grt;
	}

	public String getNrt() {
		return nrt;
	}

	public void setNrt(String nrt) {
		this.nrt = nrt;
	}

	public String getPanamaGrt() {
		return panamaGrt;
	}

	public void setPanamaGrt(String panamaGrt) {
		this.panamaGrt = panamaGrt;
	}

	public String getPanamaNrt() {
		return panamaNrt;
	}

	public void setPanamaNrt(String panamaNrt) {
		this.panamaNrt = panamaNrt;
	}

	public String getSuezGrt() {
		return suezGrt;
	}

	public void setSuezGrt(String suezGrt) {
		this.suezGrt = suezGrt;
	}

	public String getSuezNrt() {
		return suezNrt;
	}

	public void setSuezNrt(String suezNrt) {
		this.suezNrt = suezNrt;
	}

	public String getFoCapa() {
		return foCapa;
	}

	public void setFoCapa(String foCapa) {
		this.foCapa = foCapa;
	}

	public String getDoCapa() {
		return doCapa;
	}

	public void setDoCapa(String doCapa) {
		this.doCapa = doCapa;
	}

	public String getFwCapa() {
		return fwCapa;
	}

	public void setFwCapa(String fwCapa) {
		this.fwCapa = fwCapa;
	}

	public String getBalastCapa() {
		return balastCapa;
	}

	public void setBalastCapa(String balastCapa) {
		this.balastCapa = balastCapa;
	}

	public String getFoConsumpt() {
		return foConsumpt;
	}

	public void setFoConsumpt(String foConsumpt) {
		this.foConsumpt = foConsumpt;
	}

	public String getDoConsumpt() {
		return doConsumpt;
	}

	public void setDoConsumpt(String doConsumpt) {
		this.doConsumpt = doConsumpt;
	}

	public String getFdrInd() {
		return fdrInd;
	}

	public void setFdrInd(String fdrInd) {
		this.fdrInd = fdrInd;
	}

	public String getLane() {
		return lane;
	}

	public void setLane(String lane) {
		this.lane = lane;
	}

	public String getConvDiv() {
		return convDiv;
	}

	public void setConvDiv(String convDiv) {
		this.convDiv = convDiv;
	}

	public String getHoldNo() {
		return holdNo;
	}

	public void setHoldNo(String holdNo) {
		this.holdNo = holdNo;
	}

	public String getHatchNo() {
		return hatchNo;
	}

	public void setHatchNo(String hatchNo) {
		this.hatchNo = hatchNo;
	}

	public String getCgoGear() {
		return cgoGear;
	}

	public void setCgoGear(String cgoGear) {
		this.cgoGear = cgoGear;
	}

	public String getEdiNm() {
		return ediNm;
	}

	public void setEdiNm(String ediNm) {
		this.ediNm = ediNm;
	}

	public String getCompInd() {
		return compInd;
	}

	public void setCompInd(String compInd) {
		this.compInd = compInd;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getLloyd() {
		return lloyd;
	}

	public void setLloyd(String lloyd) {
		this.lloyd = lloyd;
	}

	public String getClssArea() {
		return clssArea;
	}

	public void setClssArea(String clssArea) {
		this.clssArea = clssArea;
	}

	public String getClssNo() {
		return clssNo;
	}

	public void setClssNo(String clssNo) {
		this.clssNo = clssNo;
	}

	public String getFpDeckA() {
		return fpDeckA;
	}

	public void setFpDeckA(String fpDeckA) {
		this.fpDeckA = fpDeckA;
	}

	public String getFpDeckB() {
		return fpDeckB;
	}

	public void setFpDeckB(String fpDeckB) {
		this.fpDeckB = fpDeckB;
	}

	public String getFpDeckC() {
		return fpDeckC;
	}

	public void setFpDeckC(String fpDeckC) {
		this.fpDeckC = fpDeckC;
	}

	public String getFpHoldA() {
		return fpHoldA;
	}

	public void setFpHoldA(String fpHoldA) {
		this.fpHoldA = fpHoldA;
	}

	/**
	 * getFpHoldC follows the fpHoldA accessors directly because the fpHoldB pair sits at the top
	 * of the class.
	 */
	public String getFpHoldC() {
		return fpHoldC;
	}

	public void setFpHoldC(String fpHoldC) {
		this.fpHoldC = fpHoldC;
	}

	public String getCgDeckL() {
		return cgDeckL;
	}

	public void setCgDeckL(String cgDeckL) {
		this.cgDeckL = cgDeckL;
	}

	public String getCgDeckS() {
		return cgDeckS;
	}

	public void setCgDeckS(String cgDeckS) {
		this.cgDeckS = cgDeckS;
	}

	public String getCgDeckU() {
		return cgDeckU;
	}

	public void setCgDeckU(String cgDeckU) {
		this.cgDeckU = cgDeckU;
	}

	public String getCgDeckG() {
		return cgDeckG;
	}

	public void setCgDeckG(String cgDeckG) {
		this.cgDeckG = cgDeckG;
	}

	public String getCgHoldL() {
		return cgHoldL;
	}

	public void setCgHoldL(String cgHoldL) {
		this.cgHoldL = cgHoldL;
	}

	public String getCgHoldS() {
		return cgHoldS;
	}

	public void setCgHoldS(String cgHoldS) {
		this.cgHoldS = cgHoldS;
	}

	public String getCgHoldU() {
		return cgHoldU;
	}

	public void setCgHoldU(String cgHoldU) {
		this.cgHoldU = cgHoldU;
	}

	/**
	 * Adding a field needs only a declaration with its "" default plus a getter and setter, since
	 * no method in the class walks or lists the fields.
	 */
	public String getCgHoldG() {
		return cgHoldG;
	}

	public void setCgHoldG(String cgHoldG) {
		this.cgHoldG = cgHoldG;
	}
}
