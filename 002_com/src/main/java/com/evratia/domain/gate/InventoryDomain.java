/*
 * Holds twenty-seven text properties describing one container's state, each behind a getter/setter
 * pair that stores or returns the reference as given and never derives one value from another.
 * Properties that are never set read null. Because no serialVersionUID is declared, Java computes
 * one from the fields, so adding, removing or retyping one changes the version of the serialized
 * form.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class InventoryDomain implements Serializable {
	private String conttype;
	private String imdg;
	private String commodity;
	/**
	 * Same property name as contClass in OthrBondDomain, so name-based copying between the two
	 * types carries it across.
	 */
	private String contClass;
	private String status;
	/**
	 * invessel/invoyage and outvessel/outvoyage are two independent pairs; nothing here keeps a
	 * pair consistent, so callers set both halves themselves.
	 */
	private String invessel;
	private String invoyage;
	private String outvessel;
	private String point;
	private String iso;
	private String bookingno;
	private String billno;
	/**
	 * Stored as free text; no method limits it to a set of allowed values.
	 */
	private String xraychk;
	/**
	 * cllweight and eweight are text and nothing here checks that they are numeric, so arithmetic
	 * on them needs a parse that can fail on non-numeric text.
	 */
	private String cllweight;
	private String retsell;
	/**
	 * csituation and psituation are separate fields that no method compares or copies between;
	 * each changes only through its own setter.
	 */
	private String csituation;
	/**
	 * Same property name as mrn in OthrBondDomain, so name-based copying pairs the two.
	 */
	private String mrn;
	private String outvoyage;
	private String miyOrderNo;
	private String operator;
	private String contNo;
	private String eweight;
	private String clocation;
	private String psituation;
	/**
	 * overValue and specialType use the same property names as in VisitNoDomain, so name-based
	 * copying between the two types carries them across.
	 */
	private String overValue;
	private String dischport;
	private String specialType;

	public String getConttype() {
		return conttype;
	}

	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getCommodity() {
		return commodity;
	}

	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getInvessel() {
		return invessel;
	}

	public void setInvessel(String invessel) {
		this.invessel = invessel;
	}

	public String getInvoyage() {
		return invoyage;
	}

	public void setInvoyage(String invoyage) {
		this.invoyage = invoyage;
	}

	public String getOutvessel() {
		return outvessel;
	}

	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getBookingno() {
		return bookingno;
	}

	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getXraychk() {
		return xraychk;
	}

	public void setXraychk(String xraychk) {
		this.xraychk = xraychk;
	}

	public String getCllweight() {
		return cllweight;
	}

	public void setCllweight(String cllweight) {
		this.cllweight = cllweight;
	}

	public String getRetsell() {
		return retsell;
	}

	public void setRetsell(String retsell) {
		this.retsell = retsell;
	}

	public String getCsituation() {
		return csituation;
	}

	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getOutvoyage() {
		return outvoyage;
	}

	public void setOutvoyage(String outvoyage) {
		this.outvoyage = outvoyage;
	}

	public String getMiyOrderNo() {
		return miyOrderNo;
	}

	public void setMiyOrderNo(String miyOrderNo) {
		this.miyOrderNo = miyOrderNo;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getEweight() {
		return eweight;
	}

	public void setEweight(String eweight) {
		this.eweight = eweight;
	}

	public String getClocation() {
		return clocation;
	}

	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

	public String getPsituation() {
		return psituation;
	}

	public void setPsituation(String psituation) {
		this.psituation = psituation;
	}

	public String getOverValue() {
		return overValue;
	}

	public void setOverValue(String overValue) {
		this.overValue = overValue;
	}

	public String getDischport() {
		return dischport;
	}

	public void setDischport(String dischport) {
		this.dischport = dischport;
	}

	public String getSpecialType() {
		return specialType;
	}

	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}
}
