/*
 * Describes one EDI error entry: the vessel call it concerns (vessel, voyage, direction, port,
 * call indicator), a message text, a transaction number and a sequence number. Each is a public
 * field and also has a plain getter and setter.
 */
package clt.oasis.server.edi.model;

public class EDIErrDetail extends AbstractDTO{
	
	public String getVslCd() {
		return vslCd;
	}
	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}
	public String getVoyNo() {
		return voyNo;
	}
	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}
	public String getDirCd() {
		return dirCd;
	}
	public void setDirCd(String dirCd) {
		this.dirCd = dirCd;
	}
	public String getPortCd() {
		return portCd;
	}
	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}
	public String getCallInd() {
		return callInd;
	}
	public void setCallInd(String callInd) {
		this.callInd = callInd;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getTrxNo() {
		return trxNo;
	}
	public void setTrxNo(String trxNo) {
		this.trxNo = trxNo;
	}
	public int getSeq() {
		return seq;
	}
	public void setSeq(int seq) {
		this.seq = seq;
	}
	
	public String vslCd;
	public String voyNo;
	public String dirCd;
	public String portCd;
	public String callInd;
	public String message;
	public String trxNo;
	/**
	 * A primitive, so it defaults to 0, while the string fields default to null.
	 */
	public int seq;
	
	public EDIErrDetail(){
		
	}
}
