/*
 * Holds one record as seventeen String properties, each read and written only through a plain
 * getter and setter pair with no checks, conversion or side effects. The fields fall into two
 * prefix groups, etv_cor_ and etv_ccor_. The class keeps the two groups side by side but never
 * links or copies values between them. It implements Serializable, and since every field is a
 * String, a filled instance can pass whole through Java object serialization. Fields stay null
 * until set, so callers must treat null as "not given".
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Each accessor is "get" or "set" plus the field name with its first letter raised. JavaBeans
 * introspection lowers that letter again, so it reports property names identical to the field
 * names, such as etv_cor_billno. Renaming a field without renaming its accessors breaks that
 * match.
 */
public class DeliverOrderDomain implements Serializable{
	private String etv_cor_billno;
	private String etv_cor_dono;
	private String etv_cor_vessel;
	private String etv_cor_vslsail;
	/**
	 * Date-like fields such as this one are plain Strings: no format or range is checked, and
	 * whatever text the caller sets comes back unchanged from the getter.
	 */
	private String etv_cor_dodate;
	private String etv_cor_demfrdate;
	private String etv_cor_demtodate;
	private String etv_cor_shpcode;
	private String etv_cor_concode;
	private String etv_cor_dochk;
	private String etv_cor_recvdt;
	private String etv_cor_docsend;
	private String etv_cor_refno;
	
	/**
	 * The second group starts here. etv_ccor_dono and etv_ccor_demtodate are separate from
	 * etv_cor_dono and etv_cor_demtodate, so setting one of these leaves its counterpart in the
	 * other group as it was.
	 */
	private String etv_ccor_dono;
	private String etv_ccor_contno;
	private String etv_ccor_sizetype;
	private String etv_ccor_demtodate;
	
	
	
	public String getEtv_cor_billno() {
		return etv_cor_billno;
	}
	public void setEtv_cor_billno(String etv_cor_billno) {
		this.etv_cor_billno = etv_cor_billno;
	}
	public String getEtv_cor_dono() {
		return etv_cor_dono;
	}
	public void setEtv_cor_dono(String etv_cor_dono) {
		this.etv_cor_dono = etv_cor_dono;
	}
	public String getEtv_cor_vessel() {
		return etv_cor_vessel;
	}
	public void setEtv_cor_vessel(String etv_cor_vessel) {
		this.etv_cor_vessel = etv_cor_vessel;
	}
	public String getEtv_cor_vslsail() {
		return etv_cor_vslsail;
	}
	public void setEtv_cor_vslsail(String etv_cor_vslsail) {
		this.etv_cor_vslsail = etv_cor_vslsail;
	}
	public String getEtv_cor_dodate() {
		return etv_cor_dodate;
	}
	public void setEtv_cor_dodate(String etv_cor_dodate) {
		this.etv_cor_dodate = etv_cor_dodate;
	}
	public String getEtv_cor_demfrdate() {
		return etv_cor_demfrdate;
	}
	public void setEtv_cor_demfrdate(String etv_cor_demfrdate) {
		this.etv_cor_demfrdate = etv_cor_demfrdate;
	}
	public String getEtv_cor_demtodate() {
		return etv_cor_demtodate;
	}
	public void setEtv_cor_demtodate(String etv_cor_demtodate) {
		this.etv_cor_demtodate = etv_cor_demtodate;
	}
	public String getEtv_cor_shpcode() {
		return etv_cor_shpcode;
	}
	public void setEtv_cor_shpcode(String etv_cor_shpcode) {
		this.etv_cor_shpcode = etv_cor_shpcode;
	}
	public String getEtv_cor_concode() {
		return etv_cor_concode;
	}
	public void setEtv_cor_concode(String etv_cor_concode) {
		this.etv_cor_concode = etv_cor_concode;
	}
	public String getEtv_cor_dochk() {
		return etv_cor_dochk;
	}
	public void setEtv_cor_dochk(String etv_cor_dochk) {
		this.etv_cor_dochk = etv_cor_dochk;
	}
	public String getEtv_cor_recvdt() {
		return etv_cor_recvdt;
	}
	public void setEtv_cor_recvdt(String etv_cor_recvdt) {
		this.etv_cor_recvdt = etv_cor_recvdt;
	}
	public String getEtv_cor_docsend() {
		return etv_cor_docsend;
	}
	public void setEtv_cor_docsend(String etv_cor_docsend) {
		this.etv_cor_docsend = etv_cor_docsend;
	}
	public String getEtv_cor_refno() {
		return etv_cor_refno;
	}
	public void setEtv_cor_refno(String etv_cor_refno) {
		this.etv_cor_refno = etv_cor_refno;
	}
	public String getEtv_ccor_dono() {
		return etv_ccor_dono;
	}
	public void setEtv_ccor_dono(String etv_ccor_dono) {
		this.etv_ccor_dono = etv_ccor_dono;
	}
	public String getEtv_ccor_contno() {
		return etv_ccor_contno;
	}
	public void setEtv_ccor_contno(String etv_ccor_contno) {
		this.etv_ccor_contno = etv_ccor_contno;
	}
	public String getEtv_ccor_sizetype() {
		return etv_ccor_sizetype;
	}
	public void setEtv_ccor_sizetype(String etv_ccor_sizetype) {
		this.etv_ccor_sizetype = etv_ccor_sizetype;
	}
	public String getEtv_ccor_demtodate() {
		return etv_ccor_demtodate;
	}
	public void setEtv_ccor_demtodate(String etv_ccor_demtodate) {
		this.etv_ccor_demtodate = etv_ccor_demtodate;
	}
}
