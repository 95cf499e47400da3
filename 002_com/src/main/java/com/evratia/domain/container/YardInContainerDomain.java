/*
 * Holds one yard container record as plain mutable state: the members inherited from
 * YardInContainerDomainVO plus twenty-one private fields, each reached only through its own getter
 * and setter. No method reads or changes any field but its own, so setters can run in any order
 * and nothing is computed or checked. Java serializes the superclass's fields only if
 * YardInContainerDomainVO is itself Serializable.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * The container package's YardInContainerDomain: the same row as YardInContainerDomainVO, whose members it takes, plus the
 * properties that only its own callers read and set (written from them).
 */
public class YardInContainerDomain extends YardInContainerDomainVO implements Serializable {
	/**
	 * Every String field here starts as null and stays null until its setter runs. No setter
	 * trims, checks length or rejects null, so whatever a caller passes is exactly what the getter
	 * returns.
	 */
	private String lastSituation;
	private String cyyContRhlocation;
	private String cycContBookingno;
	private String cycContTmlid;
	private String cycContInvoice;
	private String prover;
	private String cycContLaneid;
	private String cycContMrn;
	/**
	 * One of the two numeric fields. As a primitive double it can never be null and reads 0.0 when
	 * never set, so a caller cannot tell an unset value from a real zero.
	 */
	private double cycContOutmoveseq;
	/**
	 * Same rule as the field above: 0.0 until set, and any double, including a negative value or
	 * NaN, is stored unchanged.
	 */
	private double cycContEweight;
	private String cycContContgrade;
	private String indexLocation;
	private String cycContXraychk;
	private String operBooking;
	private String cycContOutstowage;
	private String indexPlocation;
	private String cyyContUserid;
	private String cycContDamage;
	private String cycContDispatch;
	private String cycContCrchk;
	/**
	 * With no serialVersionUID declared, Java derives one from the class shape. Adding, removing
	 * or retyping any of these fields therefore makes instances serialized before the change
	 * unreadable.
	 */
	private String cycContContno;

	public String getLastSituation() {
		return lastSituation;
	}

	public void setLastSituation(String lastSituation) {
		this.lastSituation = lastSituation;
	}

	public String getCyyContRhlocation() {
		return cyyContRhlocation;
	}

	public void setCyyContRhlocation(String cyyContRhlocation) {
		this.cyyContRhlocation = cyyContRhlocation;
	}

	public String getCycContBookingno() {
		return cycContBookingno;
	}

	public void setCycContBookingno(String cycContBookingno) {
		this.cycContBookingno = cycContBookingno;
	}

	public String getCycContTmlid() {
		return cycContTmlid;
	}

	public void setCycContTmlid(String cycContTmlid) {
		this.cycContTmlid = cycContTmlid;
	}

	public String getCycContInvoice() {
		return cycContInvoice;
	}

	public void setCycContInvoice(String cycContInvoice) {
		this.cycContInvoice = cycContInvoice;
	}

	public String getProver() {
		return prover;
	}

	public void setProver(String prover) {
		this.prover = prover;
	}

	public String getCycContLaneid() {
		return cycContLaneid;
	}

	public void setCycContLaneid(String cycContLaneid) {
		this.cycContLaneid = cycContLaneid;
	}

	public String getCycContMrn() {
		return cycContMrn;
	}

	public void setCycContMrn(String cycContMrn) {
		this.cycContMrn = cycContMrn;
	}

	public double getCycContOutmoveseq() {
		return cycContOutmoveseq;
	}

	public void setCycContOutmoveseq(double cycContOutmoveseq) {
		this.cycContOutmoveseq = cycContOutmoveseq;
	}

	public double getCycContEweight() {
		return cycContEweight;
	}

	public void setCycContEweight(double cycContEweight) {
		this.cycContEweight = cycContEweight;
	}

	public String getCycContContgrade() {
		return cycContContgrade;
	}

	public void setCycContContgrade(String cycContContgrade) {
		this.cycContContgrade = cycContContgrade;
	}

	public String getIndexLocation() {
		return indexLocation;
	}

	public void setIndexLocation(String indexLocation) {
		this.indexLocation = indexLocation;
	}

	public String getCycContXraychk() {
		return cycContXraychk;
	}

	public void setCycContXraychk(String cycContXraychk) {
		this.cycContXraychk = cycContXraychk;
	}

	public String getOperBooking() {
		return operBooking;
	}

	public void setOperBooking(String operBooking) {
		this.operBooking = operBooking;
	}

	public String getCycContOutstowage() {
		return cycContOutstowage;
	}

	public void setCycContOutstowage(String cycContOutstowage) {
		this.cycContOutstowage = cycContOutstowage;
	}

	public String getIndexPlocation() {
		return indexPlocation;
	}

	public void setIndexPlocation(String indexPlocation) {
		this.indexPlocation = indexPlocation;
	}

	public String getCyyContUserid() {
		return cyyContUserid;
	}

	public void setCyyContUserid(String cyyContUserid) {
		this.cyyContUserid = cyyContUserid;
	}

	public String getCycContDamage() {
		return cycContDamage;
	}

	public void setCycContDamage(String cycContDamage) {
		this.cycContDamage = cycContDamage;
	}

	public String getCycContDispatch() {
		return cycContDispatch;
	}

	public void setCycContDispatch(String cycContDispatch) {
		this.cycContDispatch = cycContDispatch;
	}

	public String getCycContCrchk() {
		return cycContCrchk;
	}

	public void setCycContCrchk(String cycContCrchk) {
		this.cycContCrchk = cycContCrchk;
	}

	public String getCycContContno() {
		return cycContContno;
	}

	public void setCycContContno(String cycContContno) {
		this.cycContContno = cycContContno;
	}
}
