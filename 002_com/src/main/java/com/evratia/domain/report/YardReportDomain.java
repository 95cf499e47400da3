package com.evratia.domain.report;

/**
 * YardReportDomain<br>
 * - YardReport에서 사용하는 Domain<br>
 *
 */
public class YardReportDomain implements java.io.Serializable {

    /** 컨테이너번호 */
    private String contno;
    
    /** op */     
    private String operator;
    
    /** iso */
    private String iso;
    
    /** class */
    private String cclass;
    
    /** class */
    private String dclass;
    
    /** status */
    private String status;
    
    /** weight */
    private String pweight;
    
    /** commodity */
    private String commodity;
    
    /** cont type */
    private String conttype;
    
    /** origin */
    private String orginport;
    
    /** disch */
    private String dischport;
    
    /** in vvd */
    private String invessel;
    
    /** out vvd */
    private String outvessel;
    
    /** situation */
    private String csituation;
    
    /** in date */
    private String indatetime;
    
    /** in rego */
    private String inrego;
    
    /** out rego */
    private String outrego;
    
    /** in sender */
    private String insender;
	
    /** 손상유무 */ 
    private String damage;
    
    /** booking no */ 
    private String bookingno;
    
    /** msn */ 
    private String msn;
    
    /** bill no */ 
    private String billno;
    
    /** hold code */ 
    private String holdcode;
    
    /** in date */ 
    private String indate;
    
    /** 생성자 */
    public YardReportDomain(){
	}
    
    /** 생성자 */
    public YardReportDomain(String contno, String operator, String iso, String cclass, String dclass, String status, 
    		String pweight, String commodity, String conttype, String orginport, String dischport, String invessel, 
    		String outvessel, String csituation, String clocation, String indatetime, String inrego, String outrego, String insender,
    		String damage, String bookingno, String msn, String billno, String holdcode, String indate){
    		// This constructor takes clocation fifteenth, between csituation and indatetime. It
    		// leaves vvd, plocation, lastworkdatetime, machineid and regono null.
    		this.contno = contno;
    		this.operator = operator;
    		this.iso = iso;
    		this.cclass = cclass;
    		// cclass and dclass are independent values, and only this constructor sets dclass.
    		this.dclass = dclass;
    		this.status = status;
    		this.pweight = pweight;
    		this.commodity = commodity;
    		this.conttype = conttype;
    		this.orginport = orginport;
    		this.dischport = dischport;
    		this.invessel = invessel;
    		this.outvessel = outvessel;
    		this.csituation = csituation;
    		this.clocation = clocation;
    		this.indatetime = indatetime;
    		this.inrego = inrego;
    		this.outrego = outrego;
    		this.insender = insender; 
    		this.damage = damage;
    		this.bookingno = bookingno;
    		this.msn = msn;
    		this.billno = billno;
    		this.holdcode = holdcode;
    		// indate and indatetime are separate arguments, and nothing derives one from the
    		// other, so they can disagree.
    		this.indate = indate; 
    }

    /** 생성자 */
    public YardReportDomain(String contno, String cclass, String iso, String commodity, String status, String operator, String vvd, 
    		String dischport, String plocation, String lastworkdatetime, String machineid, String regono, String csituation){
		// Only the thirteen fields passed here are set. dclass, pweight, conttype, orginport, both
		// vessels, the rego fields, insender, damage, bookingno, msn, billno, holdcode, clocation,
		// indatetime and indate stay null.
		this.contno = contno;
		this.cclass = cclass;
		this.iso = iso;
		this.commodity = commodity;
		this.status = status;
		this.operator = operator;
		this.vvd = vvd;
		this.dischport = dischport;
		// Here the ninth argument becomes plocation. In the fourteen-argument constructor the
		// ninth becomes clocation and plocation moves to thirteenth. Both overloads take only
		// Strings, so the argument count alone picks one, and a wrong order still compiles.
		this.plocation = plocation;
		this.lastworkdatetime = lastworkdatetime;
		this.machineid = machineid;
		this.regono = regono;
		this.csituation= csituation;
	}     
    
    /** 생성자 */
    public YardReportDomain(String contno, String cclass, String iso, String commodity, String status, String operator, String vvd, 
    		String dischport, String clocation, String lastworkdatetime, String machineid, String regono, String plocation, String csituation){
		// This matches the thirteen-argument form plus clocation. Every other field stays null
		// until its setter is called.
		this.contno = contno;
		this.cclass = cclass;
		this.iso = iso;
		this.commodity = commodity;
		this.status = status;
		this.operator = operator;
		this.vvd = vvd;
		this.dischport = dischport;
		this.clocation = clocation;
		this.lastworkdatetime = lastworkdatetime;
		this.machineid = machineid;
		this.regono = regono;
		this.plocation = plocation;
		this.csituation = csituation;
	}  
    
	/** VVD */
	private String vvd;
	
	/** POINT(Booking구분) */
	private String plocation;
	
	/** 반입구분 */
	private String clocation;
	
	/** 작업일자 */
	private String lastworkdatetime; 
	
	/** 장비번호 */
	private String machineid; 
	
	/** Visit Registration. Number */
	private String regono; 

	/** 
	 * @return the dclass
	 */
	public String getDclass() {
		return dclass;
	}

	/** 
	 * @param dclass the dclass to set
	 */
	public void setDclass(String dclass) {
		this.dclass = dclass;
	}

	/**
	 * @return the pweight
	 */
	public String getPweight() {
		return pweight;
	}

	/** 
	 * @param pweight the pweight to set
	 */
	public void setPweight(String pweight) {
		this.pweight = pweight;
	}

	/**
	 * @return the conttype
	 */
	public String getConttype() {
		return conttype;
	}

	/** 
	 * @param conttype the conttype to set
	 */
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	/**
	 * @return the orginport
	 */
	public String getOrginport() {
		return orginport;
	}

	/** 
	 * @param orginport the orginport to set
	 */
	public void setOrginport(String orginport) {
		this.orginport = orginport;
	}

	/**
	 * @return the invessel
	 */
	public String getInvessel() {
		return invessel;
	}

	/** 
	 * @param invessel the invessel to set
	 */
	public void setInvessel(String invessel) {
		this.invessel = invessel;
	}

	/**
	 * @return the outvessel
	 */
	public String getOutvessel() {
		return outvessel;
	}

	/** 
	 * @param outvessel the outvessel to set
	 */
	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}

	/**
	 * @return the indatetime
	 */
	public String getIndatetime() {
		return indatetime;
	}

	/** 
	 * @param indatetime the indatetime to set
	 */
	public void setIndatetime(String indatetime) {
		this.indatetime = indatetime;
	}

	/**
	 * @return the inrego
	 */
	public String getInrego() {
		return inrego;
	}

	/** 
	 * @param inrego the inrego to set
	 */
	public void setInrego(String inrego) {
		this.inrego = inrego;
	}

	/**
	 * @return the outrego
	 */
	public String getOutrego() {
		return outrego;
	}

	/** 
	 * @param outrego the outrego to set
	 */
	public void setOutrego(String outrego) {
		this.outrego = outrego;
	}

	/**
	 * @return the insender
	 */
	public String getInsender() {
		return insender;
	}

	/** 
	 * @param insender the insender to set
	 */
	public void setInsender(String insender) {
		this.insender = insender;
	}

	/**
	 * @return the damage
	 */
	public String getDamage() {
		return damage;
	}

	/** 
	 * @param damage the damage to set
	 */
	public void setDamage(String damage) {
		this.damage = damage;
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
	 * @return the msn
	 */
	public String getMsn() {
		return msn;
	}

	/** 
	 * @param msn the msn to set
	 */
	public void setMsn(String msn) {
		this.msn = msn;
	}

	/**
	 * @return the billno
	 */
	public String getBillno() {
		return billno;
	}

	/** 
	 * @param billno the billno to set
	 */
	public void setBillno(String billno) {
		this.billno = billno;
	}

	/**
	 * @return the holdcode
	 */
	public String getHoldcode() {
		return holdcode;
	}

	/** 
	 * @param holdcode the holdcode to set
	 */
	public void setHoldcode(String holdcode) {
		this.holdcode = holdcode;
	}

	/**
	 * @return the indate
	 */
	public String getIndate() {
		return indate;
	}

	/** 
	 * @param indate the indate to set
	 */
	public void setIndate(String indate) {
		this.indate = indate;
	}

	/** 컨테이너번호 */
	public String getContno() {
		return contno;
	}

	/** 컨테이너번호  */    
	public void setContno(String contno) {
		this.contno = contno;
	}

	/** class */
	public String getCclass() {
		return cclass;
	}

	/** class  */    
	public void setCclass(String cclass) {
		this.cclass = cclass;
	}
    
	/** iso */
	public String getIso() {
		return iso;
	}

	/** Iso  */    
	public void setIso(String iso) {
		this.iso = iso;
	}

	/** commodity */
	public String getCommodity() {
		return commodity;
	}

	/** commodity  */    
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	/** status */
	public String getStatus() {
		return status;
	}

	/** status  */    
	public void setStatus(String status) {
		this.status = status;
	}
	
	/** Operator */
	public String getOperator() {
		return operator;
	}

	/** Operator   */    
	public void setOperator(String operator) {
		this.operator = operator;
	}
	
	/** VVD */
	public String getVvd() {
		return vvd;
	}

	/** VVD  */    
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}

	/** disch. port */
	public String getDischport() {
		return dischport;
	}

	/** disch. port   */    
	public void setDischport(String dischport) {
		this.dischport = dischport;
	}

	/** POINT(Booking구분) */
	public String getPlocation() {
		return plocation;
	}

	/** POINT(Booking구분)   */    
	public void setPlocation(String plocation) {
		this.plocation = plocation;
	}
	
	/** 작업일자 */
	public String getLastworkdatetime() {
		return lastworkdatetime;
	}

	/** 작업일자   */    
	public void setLastworkdatetime(String lastworkdatetime) {
		this.lastworkdatetime = lastworkdatetime;
	}
	
	/** 장비번호 */
	public String getMachineid() {
		return machineid;
	}

	/** 장비번호   */    
	public void setMachineid(String machineid) {
		this.machineid = machineid;
	}
	
	/** Visit Registration. Number */
	public String getRegono() {
		return regono;
	}

	/** Visit Registration. Number   */    
	public void setRegono(String regono) {
		this.regono = regono;
	}

	/** situation */
	public String getCsituation() {
		return csituation;
	}

	/** situation   */    
	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}

	
	/** 반입구분 */
	public String getClocation() {
		return clocation;
	}
	
	/**
	 * The first and fourteen-argument constructors also set this value; the thirteen-argument one
	 * leaves it null.
	 */
	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

}
