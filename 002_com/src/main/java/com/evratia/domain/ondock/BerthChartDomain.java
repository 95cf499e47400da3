/*
 * Holds one row of berth chart data as mutable fields with getters and setters and no other logic.
 * Three constructors fill separate groups of fields: a berth row (group, number, name, start,
 * end), a bitt row (number and X position), and a full berth assignment row of vessel, voyage,
 * time, machine and berth-layout strings. Most string fields start as empty strings, so their
 * getters return "" rather than null until set. berthNo, berthName, bittNo, bittPositionX, rnum,
 * otherTml and estwksTime start as null, and the int fields start at 0.
 */
package com.evratia.domain.ondock;

/**
 * Every field is an int or a String, so instances can go through Java serialization without custom
 * handling.
 */
public class BerthChartDomain implements java.io.Serializable {

	/**
	 * The int berth fields are filled by the five-argument constructor or by setters; the other
	 * constructors leave them at 0.
	 */
	private int berthGroup;
    /**
     * berthNo is a separate field from berthno and brthNo below. Each has its own getter and
     * setter, so a value set through one name is not visible through the others.
     */
    private String berthNo;
    private String berthName;
    private int berthStart;
    private int berthEnd;
    /**
     * No constructor sets berthWidth; it reads 0 until setBerthWidth is called, even on rows built
     * by the berth constructor.
     */
    private int berthWidth;
    // gantt의 막대 배치에 필요한 항목
    private String bittNo;
    /**
     * bittPositionX and bittPositionx below differ only by the case of one letter. They are two
     * fields, read through getBittPositionX and getBittPositionx, and only the two-argument
     * constructor fills this one.
     */
    private String bittPositionX;

    /**
     * Fields from vessel through etdTime start as empty strings, so rows built by the no-argument,
     * berth or bitt constructor return "" from their getters. Passing null to the full constructor
     * or a setter replaces that default with null.
     */
    private String vessel = "";		
    private String voyage = "";		
    /**
     * evoyage is declared after voyage but comes before it in the full constructor's parameters,
     * so callers must pass evoyage third and voyage fourth.
     */
    private String evoyage = "";		
    private String voyageOrder =  "";		
    /**
     * berthno, filled by the full constructor, is distinct from berthNo, which only the berth
     * constructor and setBerthNo fill.
     */
    private String berthno =  "";		
    private String berthside =  "";		
    private String status =  "";		
    private String statusDesc =  "";		
    private String berthTime =  "";		
    private String depatureTime =  "";		
    private String disvan =  ""; 		
    private String loadvan =  ""; 		
    private String shiftvan =  ""; 		
    private String gc =  ""; 		
    private String startpos =  ""; 		
    /**
     * Vessel length, width, bridge and stern values are held as strings. Nothing here parses them,
     * so any arithmetic on them is left to callers.
     */
    private String vslName =  ""; 		
    private String vslOperator =  ""; 		
    private String vslLength =  ""; 		
    private String vslWidth =  ""; 		
    private String vslBridge =  "";  	
    private String vslStern =  "";  	
    private String vslCallsign =  "";  
    private String berthTimeV =  "";  
    private String depatureTimeV =  "";  
    private String berthTimeS =  ""; 
    private String depatureTimeS =  "";  
    private String inservice =  ""; 
    private String outservice =  "";  
    private String brdgPos =  ""; 
    /**
     * brthGroup, brthStart and brthEnd are strings separate from the int berthGroup, berthStart
     * and berthEnd. The full constructor fills these and the berth constructor fills the ints;
     * neither copies one set into the other.
     */
    private String brthGroup =  "";  
    private String brthNo =  ""; 
    private String brthName =  "";  
    private String brthStart =  "";
    private String brthEnd =  ""; 
    private String bittPositionx =  ""; 
    /**
     * nextBittPositionx is stored as given; the class does not derive it from bittPositionx or
     * bittWidth.
     */
    private String nextBittPositionx =  ""; 
    private String bittWidth =  ""; 
    /**
     * brthWidth is a string separate from the int berthWidth; setting one leaves the other
     * unchanged.
     */
    private String brthWidth =  "";  
    private String bittPositionxV =  "";    
    private String mchnCode =  "";    
    private String mchnBcolor =  "";    
    private String mchnFcolor =  ""; 
    /**
     * The two coverage bounds and cvrgWidth are stored independently; nothing here derives one
     * from the others.
     */
    private String mchnFromcvrg =  ""; 
    private String mchnTocvrg =  "";  
    private String cvrgWidth =  "";   
    private String brthLength =  "";
    /**
     * etb, etbDate and etbTime are independent fields, so setting etb does not split it into the
     * date and time parts. etd, etdDate and etdTime behave the same way.
     */
    private String etb =  "";
    private String etbDate =  "";
    private String etbTime =  "";
    private String etd =  "";
    private String etdDate =  "";
    private String etdTime =  "";
    /**
     * rnum has no initializer, so it reads as null unless the full constructor or setRnum supplies
     * it.
     */
    private String rnum;
    
    /**
     * otherTml and estwksTime are filled by no constructor; they start as null and only their
     * setters change them.
     */
    private String otherTml;
    private String estwksTime;
    
    /**
     * Leaves every field at its declared default: empty strings where initialized, null for the
     * other strings, and 0 for the ints.
     */
    public BerthChartDomain(){}
    
	/**
	 * Builds a berth row from five values; bitt and assignment fields keep their defaults, and
	 * berthWidth stays 0.
	 */
	public BerthChartDomain(int berthGroup,String berthNo,String berthName,int berthStart,int berthEnd){
		this.berthGroup = berthGroup;
		this.berthNo = berthNo;
		this.berthName = berthName;
		this.berthStart = berthStart;
		this.berthEnd = berthEnd;
	}
	
	/**
	 * Builds a bitt row; the int berth fields stay 0, and berthNo, berthName and rnum stay null.
	 */
	public BerthChartDomain(String bittNo,String bittPositionX){
		this.bittNo = bittNo;
		this.bittPositionX = bittPositionX;
	}
	
	
	
	// 선석 배정 항목 전체를 받는 생성자
	public BerthChartDomain(String bittNo, String vessel, String evoyage, String voyage, 
			String voyageOrder, String berthno, String berthside, String status, String statusDesc,
			String berthTime, String depatureTime, String disvan, String loadvan, String shiftvan, 
			String gc, String startpos, String vslName, String vslOperator, String vslLength,
			String vslWidth, String vslBridge, String vslStern, String vslCallsign, String berthTimeV,
			String depatureTimeV, String berthTimeS, String depatureTimeS, String inservice, String outservice,
			String brdgPos, String brthGroup, String brthNo, String brthName, String brthStart, String brthEnd,
			String bittPositionx, String nextBittPositionx, String bittWidth, String brthWidth, String bittPositionxV, 
			String mchnCode, String mchnBcolor, String mchnFcolor, String mchnFromcvrg, String mchnTocvrg, String cvrgWidth,
			String brthLength, String etb, String etbDate, String etbTime, String etd, String etdDate, String etdTime, String rnum){
		// Each argument is copied into the field of the same name without checks. This constructor
		// leaves bittPositionX, the int berth fields, berthNo, berthName, otherTml and estwksTime
		// at their defaults.
		this.bittNo = bittNo;
		this.vessel = vessel;
		this.evoyage = evoyage;
		this.voyage = voyage;
		this.voyageOrder = voyageOrder;
		this.berthno = berthno;
		this.berthside = berthside;
		this.status = status;
		this.statusDesc = statusDesc;
		this.berthTime = berthTime;
		this.depatureTime = depatureTime;
		this.disvan = disvan;
		this.loadvan = loadvan;
		this.shiftvan = shiftvan;
		this.gc = gc;
		this.startpos = startpos;
		this.vslName = vslName;
		this.vslOperator = vslOperator;
		this.vslLength = vslLength;
		this.vslWidth = vslWidth;
		this.vslBridge = vslBridge;
		this.vslStern = vslStern;
		this.vslCallsign = vslCallsign;
		this.berthTimeV = berthTimeV;
		this.depatureTimeV = depatureTimeV;
		this.berthTimeS = berthTimeS ;
		this.depatureTimeS = depatureTimeS;
		this.inservice = inservice;
		this.outservice = outservice;
		this.brdgPos = brdgPos;
		this.brthGroup = brthGroup;
		this.brthNo = brthNo;
		this.brthName = brthName;
		this.brthStart = brthStart;
		this.brthEnd = brthEnd;
		this.bittPositionx = bittPositionx;
		this.nextBittPositionx = nextBittPositionx;
		this.bittWidth = bittWidth;
		this.brthWidth =  brthWidth;
		this.bittPositionxV = bittPositionxV;
		this.mchnCode = mchnCode;
		this.mchnBcolor = mchnBcolor;
		this.mchnFcolor = mchnFcolor;
		this.mchnFromcvrg = mchnFromcvrg;
		this.mchnTocvrg = mchnTocvrg;
		this.cvrgWidth = cvrgWidth;
		this.brthLength = brthLength;
		this.etb = etb;
		this.etbDate = etbDate;
		this.etbTime = etbTime;
		this.etd = etd;
		this.etdDate = etdDate;
		this.etdTime = etdTime;
		this.rnum = rnum;
	}

    

    /**
     * Getters return fields as stored, with no null replacement, so berthNo, bittNo, rnum and
     * other fields without an initializer can come back null.
     */
    public int getBerthWidth() {
		return berthWidth;
	}
	
	
	public void setBerthWidth(int berthWidth) {
		this.berthWidth = berthWidth;
	}

	public int getBerthGroup() {
		return berthGroup;
	}

	public String getBerthNo() {
		return berthNo;
	}

	public String getBerthName() {
		return berthName;
	}

	public int getBerthStart() {
		return berthStart;
	}

	public int getBerthEnd() {
		return berthEnd;
	}
	
	public String getBittNo() {
		return bittNo;
	}
	
	/**
	 * Returns the field filled by the two-argument constructor; rows from the full constructor get
	 * null here.
	 */
	public String getBittPositionX() {
		return bittPositionX;
	}

	public String getVessel() {
		return vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public String getEvoyage() {
		return evoyage;
	}

	public String getVoyageOrder() {
		return voyageOrder;
	}

	/**
	 * Returns berthno from the full constructor, not berthNo from the berth constructor.
	 */
	public String getBerthno() {
		return berthno;
	}

	public String getBerthside() {
		return berthside;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public String getBerthTime() {
		return berthTime;
	}

	public String getDepatureTime() {
		return depatureTime;
	}

	public String getDisvan() {
		return disvan;
	}

	public String getLoadvan() {
		return loadvan;
	}

	public String getShiftvan() {
		return shiftvan;
	}

	public String getGc() {
		return gc;
	}

	public String getStartpos() {
		return startpos;
	}

	public String getVslName() {
		return vslName;
	}

	public String getVslOperator() {
		return vslOperator;
	}

	public String getVslLength() {
		return vslLength;
	}

	public String getVslWidth() {
		return vslWidth;
	}

	public String getVslBridge() {
		return vslBridge;
	}

	public String getVslStern() {
		return vslStern;
	}

	public String getVslCallsign() {
		return vslCallsign;
	}

	public String getBerthTimeV() {
		return berthTimeV;
	}

	public String getDepatureTimeV() {
		return depatureTimeV;
	}

	public String getBerthTimeS() {
		return berthTimeS;
	}

	public String getDepatureTimeS() {
		return depatureTimeS;
	}

	public String getInservice() {
		return inservice;
	}

	public String getOutservice() {
		return outservice;
	}

	public String getBrdgPos() {
		return brdgPos;
	}

	public String getBrthGroup() {
		return brthGroup;
	}

	public String getBrthNo() {
		return brthNo;
	}

	public String getBrthName() {
		return brthName;
	}

	public String getBrthStart() {
		return brthStart;
	}

	public String getBrthEnd() {
		return brthEnd;
	}

	/**
	 * Returns the lower-case field filled by the full constructor; getBittPositionX reads a
	 * different field.
	 */
	public String getBittPositionx() {
		return bittPositionx;
	}

	public String getNextBittPositionx() {
		return nextBittPositionx;
	}

	public String getBittWidth() {
		return bittWidth;
	}

	public String getBrthWidth() {
		return brthWidth;
	}

	public String getBittPositionxV() {
		return bittPositionxV;
	}

	public String getMchnCode() {
		return mchnCode;
	}

	public String getMchnBcolor() {
		return mchnBcolor;
	}

	public String getMchnFcolor() {
		return mchnFcolor;
	}

	public String getMchnFromcvrg() {
		return mchnFromcvrg;
	}

	public String getMchnTocvrg() {
		return mchnTocvrg;
	}

	public String getCvrgWidth() {
		return cvrgWidth;
	}

	public String getBrthLength() {
		return brthLength;
	}

	public String getEtb() {
		return etb;
	}

	public String getEtbDate() {
		return etbDate;
	}

	public String getEtbTime() {
		return etbTime;
	}

	public String getEtd() {
		return etd;
	}

	public String getEtdDate() {
		return etdDate;
	}

	public String getEtdTime() {
		return etdTime;
	}

	/**
	 * Returns null on rows built by any constructor other than the full one, unless setRnum was
	 * called.
	 */
	public String getRnum() {
		return rnum;
	}

	/**
	 * Setters assign without checks or conversion; null is stored as null, even in fields that
	 * start as empty strings.
	 */
	public void setBerthGroup(int berthGroup) {
		this.berthGroup = berthGroup;
	}

	public void setBerthNo(String berthNo) {
		this.berthNo = berthNo;
	}

	public void setBerthName(String berthName) {
		this.berthName = berthName;
	}

	/**
	 * No rule ties berthStart to berthEnd; a start above the end is stored as given.
	 */
	public void setBerthStart(int berthStart) {
		this.berthStart = berthStart;
	}

	public void setBerthEnd(int berthEnd) {
		this.berthEnd = berthEnd;
	}

	public void setBittNo(String bittNo) {
		this.bittNo = bittNo;
	}

	public void setBittPositionX(String bittPositionX) {
		this.bittPositionX = bittPositionX;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public void setEvoyage(String evoyage) {
		this.evoyage = evoyage;
	}

	public void setVoyageOrder(String voyageOrder) {
		this.voyageOrder = voyageOrder;
	}

	/**
	 * Changes only berthno; berthNo and brthNo keep their values.
	 */
	public void setBerthno(String berthno) {
		this.berthno = berthno;
	}

	public void setBerthside(String berthside) {
		this.berthside = berthside;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setBerthTime(String berthTime) {
		this.berthTime = berthTime;
	}

	public void setDepatureTime(String depatureTime) {
		this.depatureTime = depatureTime;
	}

	public void setDisvan(String disvan) {
		this.disvan = disvan;
	}

	public void setLoadvan(String loadvan) {
		this.loadvan = loadvan;
	}

	public void setShiftvan(String shiftvan) {
		this.shiftvan = shiftvan;
	}

	public void setGc(String gc) {
		this.gc = gc;
	}

	public void setStartpos(String startpos) {
		this.startpos = startpos;
	}

	public void setVslName(String vslName) {
		this.vslName = vslName;
	}

	public void setVslOperator(String vslOperator) {
		this.vslOperator = vslOperator;
	}

	public void setVslLength(String vslLength) {
		this.vslLength = vslLength;
	}

	public void setVslWidth(String vslWidth) {
		this.vslWidth = vslWidth;
	}

	public void setVslBridge(String vslBridge) {
		this.vslBridge = vslBridge;
	}

	public void setVslStern(String vslStern) {
		this.vslStern = vslStern;
	}

	public void setVslCallsign(String vslCallsign) {
		this.vslCallsign = vslCallsign;
	}

	public void setBerthTimeV(String berthTimeV) {
		this.berthTimeV = berthTimeV;
	}

	public void setDepatureTimeV(String depatureTimeV) {
		this.depatureTimeV = depatureTimeV;
	}

	public void setBerthTimeS(String berthTimeS) {
		this.berthTimeS = berthTimeS;
	}

	public void setDepatureTimeS(String depatureTimeS) {
		this.depatureTimeS = depatureTimeS;
	}

	public void setInservice(String inservice) {
		this.inservice = inservice;
	}

	public void setOutservice(String outservice) {
		this.outservice = outservice;
	}

	public void setBrdgPos(String brdgPos) {
		this.brdgPos = brdgPos;
	}

	public void setBrthGroup(String brthGroup) {
		this.brthGroup = brthGroup;
	}

	public void setBrthNo(String brthNo) {
		this.brthNo = brthNo;
	}

	public void setBrthName(String brthName) {
		this.brthName = brthName;
	}

	public void setBrthStart(String brthStart) {
		this.brthStart = brthStart;
	}

	public void setBrthEnd(String brthEnd) {
		this.brthEnd = brthEnd;
	}

	/**
	 * Changes only the lower-case bittPositionx; getBittPositionX still returns its own field.
	 */
	public void setBittPositionx(String bittPositionx) {
		this.bittPositionx = bittPositionx;
	}

	public void setNextBittPositionx(String nextBittPositionx) {
		this.nextBittPositionx = nextBittPositionx;
	}

	public void setBittWidth(String bittWidth) {
		this.bittWidth = bittWidth;
	}

	public void setBrthWidth(String brthWidth) {
		this.brthWidth = brthWidth;
	}

	public void setBittPositionxV(String bittPositionxV) {
		this.bittPositionxV = bittPositionxV;
	}

	public void setMchnCode(String mchnCode) {
		this.mchnCode = mchnCode;
	}

	public void setMchnBcolor(String mchnBcolor) {
		this.mchnBcolor = mchnBcolor;
	}

	public void setMchnFcolor(String mchnFcolor) {
		this.mchnFcolor = mchnFcolor;
	}

	public void setMchnFromcvrg(String mchnFromcvrg) {
		this.mchnFromcvrg = mchnFromcvrg;
	}

	public void setMchnTocvrg(String mchnTocvrg) {
		this.mchnTocvrg = mchnTocvrg;
	}

	public void setCvrgWidth(String cvrgWidth) {
		this.cvrgWidth = cvrgWidth;
	}

	public void setBrthLength(String brthLength) {
		this.brthLength = brthLength;
	}

	public void setEtb(String etb) {
		this.etb = etb;
	}

	public void setEtbDate(String etbDate) {
		this.etbDate = etbDate;
	}

	public void setEtbTime(String etbTime) {
		this.etbTime = etbTime;
	}

	public void setEtd(String etd) {
		this.etd = etd;
	}

	public void setEtdDate(String etdDate) {
		this.etdDate = etdDate;
	}

	public void setEtdTime(String etdTime) {
		this.etdTime = etdTime;
	}

	public void setRnum(String rnum) {
		this.rnum = rnum;
	}


	public String getOtherTml() {
		return otherTml;
	}
	public void setOtherTml(String otherTml) {
		this.otherTml = otherTml;
	}
	public String getEstwksTime() {
		return estwksTime;
	}
	/**
	 * These two fields appear in no constructor, so code that builds rows through the full
	 * constructor must call both setters to fill them.
	 */
	public void setEstwksTime(String estwksTime) {
		this.estwksTime = estwksTime;
	}
	
	
}
