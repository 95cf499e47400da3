/*
 * Carries one status record of thirty-seven properties, all Strings except the int recvday,
 * through getter and setter pairs that store and return values. The one setter with a side effect
 * is setStatpara, which also overwrites statparaKr, so the order of calls decides what
 * getStatparaKr returns. Some fields look alike but are stored apart, namely tmnlcode and
 * terminalCode, and remarks and remarksKr; nothing copies between them. The class implements
 * Serializable, and every field is a String or an int, so the whole instance serializes.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

public class EtcStatusDomain implements Serializable{
    private String vessel;
    private String voyage;
    /**
     * recvday is an int, so it reads 0 until set, and a 0 cannot be told apart from a value that
     * was never given.
     */
    private int recvday;

    private String edocid;
    private String edocno;
    private String filename;
    private String sendid;
    private String recvid;
    private String recvdate;
    private String recvtime;
    private String accedate;
    private String accetime;
    private String mssgfunc;
    private String prcsstat;
    private String statpara;
    private String recvcont;
    private String prcscont;
    private String vssloper;
    private String inout;
    private String contno;
    private String remarks;
    private String moveflag;
    private String rvflag;
    private String handyphone;
    private String tmnlcode;
	/**
	 * terminalCode and tmnlcode are two separate fields with their own accessors; setting one
	 * leaves the other null or as it was.
	 */
	private String terminalCode;
    
    /**
     * statparaKr is also written by setStatpara. remarksKr has no such tie to remarks and changes
     * only through setRemarksKr.
     */
    private String statparaKr;
    private String remarksKr;
    
    private String receiver;
    
    
    private String result;
    
    /**
     * fileData is a String, so any file content stored here must already be text; this class
     * performs no encoding or decoding.
     */
    private String fileData;
    private String fileType;
    private String fucName;
    /**
     * The field name XTML begins with two capitals. JavaBeans introspection keeps such a name as
     * is, so the property read through getXTML is named XTML, not xTML.
     */
    private String XTML;
    
    private String chkCopino;
    
    private String version;
    
    
    private String thCargo;
    
    
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getThCargo() {
		return thCargo;
	}
	public void setThCargo(String thCargo) {
		this.thCargo = thCargo;
	}
	public String getChkCopino() {
		return chkCopino;
	}
	public void setChkCopino(String chkCopino) {
		this.chkCopino = chkCopino;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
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
	
	
	public String getTerminalCode() {
		return terminalCode;
	}
	public void setTerminalCode(String terminalCode) {
		this.terminalCode = terminalCode;
	}
	
	public String getRemarksKr() {
		return remarksKr;
	}
	public String getStatparaKr() {
		return statparaKr;
	}
	public void setStatparaKr(String statparaKr) {
		this.statparaKr = statparaKr;
	}
	public void setRemarksKr(String remarksKr) {
		this.remarksKr = remarksKr;
	}
	public int getRecvday() {
		return recvday;
	}
	public void setRecvday(int recvday) {
		this.recvday = recvday;
	}
	public String getTmnlcode() {
		return tmnlcode;
	}
	public void setTmnlcode(String tmnlcode) {
		this.tmnlcode = tmnlcode;
	}
	public String getRecvid() {
		return recvid;
	}
	public void setRecvid(String recvid) {
		this.recvid = recvid;
	}
	public String getRecvdate() {
		return recvdate;
	}
	public void setRecvdate(String recvdate) {
		this.recvdate = recvdate;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getAccedate() {
		return accedate;
	}
	public void setAccedate(String accedate) {
		this.accedate = accedate;
	}
	public String getAccetime() {
		return accetime;
	}
	public void setAccetime(String accetime) {
		this.accetime = accetime;
	}
	public String getMssgfunc() {
		return mssgfunc;
	}
	public void setMssgfunc(String mssgfunc) {
		this.mssgfunc = mssgfunc;
	}
	public String getPrcsstat() {
		return prcsstat;
	}
	public void setPrcsstat(String prcsstat) {
		this.prcsstat = prcsstat;
	}
	public String getStatpara() {
		return statpara;
	}
	public void setStatpara(String statpara) {
		// Copies the value into statparaKr as well. Calling setStatparaKr("A") then
		// setStatpara("B") leaves both at "B". Calling setStatpara("B") then setStatparaKr("A")
		// leaves statpara at "B" and statparaKr at "A". A null argument clears both.
		this.statpara = statpara;
		this.statparaKr = statpara;
	}
	public String getRecvcont() {
		return recvcont;
	}
	public void setRecvcont(String recvcont) {
		this.recvcont = recvcont;
	}
	public String getPrcscont() {
		return prcscont;
	}
	public void setPrcscont(String prcscont) {
		this.prcscont = prcscont;
	}
	public String getVssloper() {
		return vssloper;
	}
	public void setVssloper(String vssloper) {
		this.vssloper = vssloper;
	}
	public String getInout() {
		return inout;
	}
	public void setInout(String inout) {
		this.inout = inout;
	}
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getMoveflag() {
		return moveflag;
	}
	public void setMoveflag(String moveflag) {
		this.moveflag = moveflag;
	}
	public String getRvflag() {
		return rvflag;
	}
	public void setRvflag(String rvflag) {
		this.rvflag = rvflag;
	}
	public String getHandyphone() {
		return handyphone;
	}
	public void setHandyphone(String handyphone) {
		this.handyphone = handyphone;
	}
	public String getEdocid() {
		return edocid;
	}
	public void setEdocid(String edocid) {
		this.edocid = edocid;
	}
	public String getEdocno() {
		return edocno;
	}
	public void setEdocno(String edocno) {
		this.edocno = edocno;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getSendid() {
		return sendid;
	}
	public void setSendid(String sendid) {
		this.sendid = sendid;
	}
	public String getFileData() {
		return fileData;
	}
	public void setFileData(String fileData) {
		this.fileData = fileData;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public String getFucName() {
		return fucName;
	}
	public void setFucName(String fucName) {
		this.fucName = fucName;
	}
	public String getXTML() {
		return XTML;
	}
	public void setXTML(String xTML) {
		// The parameter is spelled xTML, so the assignment targets the field XTML without needing
		// this.
		XTML = xTML;
	}
	
	
}
