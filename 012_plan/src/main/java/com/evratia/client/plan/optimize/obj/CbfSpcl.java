/*
 * Plain text holder with a getter and setter per field and no checks; every field starts null.
 */
package com.evratia.client.plan.optimize.obj;

/**
 * One special-cargo CBF row of the optimization lists (POD, operator, size-type, special kind AK/BB/RF/DG with its IMDG class and UN number, quantity).
 */
public class CbfSpcl {
	private String pod;
	private String oper;
	private String sztp;
	private String fe;
	/**
	 * Stored as given. Nothing here limits it to the kinds named above or ties imdg and unno to
	 * it.
	 */
	private String spcl;
	private String imdg;
	private String unno;
	/**
	 * Text, so callers parse it before adding quantities together.
	 */
	private String qty;

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getSztp() {
		return sztp;
	}

	public void setSztp(String sztp) {
		this.sztp = sztp;
	}

	public String getFe() {
		return fe;
	}

	public void setFe(String fe) {
		this.fe = fe;
	}

	public String getSpcl() {
		return spcl;
	}

	public void setSpcl(String spcl) {
		this.spcl = spcl;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
}
