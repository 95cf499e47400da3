package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Serializable record of one seal in or out entry. The numeric fields use wrapper types, so each
 * may be null when unset. CdySealSummaryDomain instead uses a primitive that defaults to 0.
 */
public class CdySealInoutDomain implements Serializable{
    /**
     * cdySealId and cdyReferenceId are Long, so null is a separate state from 0. Unboxing a null
     * into a long throws NullPointerException.
     */
    private Long cdySealId;
    private String cdySealIo;
    private String cdySealOperator;
    private String cdySealInplace;
    /**
     * A single string holds the date for the entry. Its format is not checked here.
     */
    private String cdySealInoutdate;
    private String cdySealInuser;
    private String cdySealOutplace;
    private String cdySealOutuser;
    /**
     * The from and to numbers are strings, and cdySealQty is stored on its own. Nothing here keeps
     * the quantity in step with that range.
     */
    private String cdySealFromno;
    private String cdySealTono;
    /**
     * Integer, so a missing quantity is null rather than 0. Reading it into an int without a null
     * check throws.
     */
    private Integer cdySealQty;
    private String cdySealIoreason;
    private String cdySealContno;
    private String cdySealCorp;
    private String cdySealContact;
    private String cdySealRemarks;
    private String cdySealReceipt;
    private Long cdyReferenceId;


    /**
	 * @return the cdySealId
	 */
	public Long getCdySealId() {
		return cdySealId;
	}

	/**
	 * @param cdySealId the cdySealId to set
	 */
	public void setCdySealId(Long cdySealId) {
		this.cdySealId = cdySealId;
	}

	/**
	 * @return the cdySealIo
	 */
	public String getCdySealIo() {
		return cdySealIo;
	}

	/**
	 * @param cdySealIo the cdySealIo to set
	 */
	public void setCdySealIo(String cdySealIo) {
		this.cdySealIo = cdySealIo;
	}

	/**
	 * @return the cdySealOperator
	 */
	public String getCdySealOperator() {
		return cdySealOperator;
	}

	/**
	 * @param cdySealOperator the cdySealOperator to set
	 */
	public void setCdySealOperator(String cdySealOperator) {
		this.cdySealOperator = cdySealOperator;
	}

	/**
	 * @return the cdySealInplace
	 */
	public String getCdySealInplace() {
		return cdySealInplace;
	}

	/**
	 * @param cdySealInplace the cdySealInplace to set
	 */
	public void setCdySealInplace(String cdySealInplace) {
		this.cdySealInplace = cdySealInplace;
	}

	/**
	 * @return the cdySealInoutdate
	 */
	public String getCdySealInoutdate() {
		return cdySealInoutdate;
	}

	/**
	 * @param cdySealInoutdate the cdySealInoutdate to set
	 */
	public void setCdySealInoutdate(String cdySealInoutdate) {
		this.cdySealInoutdate = cdySealInoutdate;
	}

	/**
	 * @return the cdySealInuser
	 */
	public String getCdySealInuser() {
		return cdySealInuser;
	}

	/**
	 * @param cdySealInuser the cdySealInuser to set
	 */
	public void setCdySealInuser(String cdySealInuser) {
		this.cdySealInuser = cdySealInuser;
	}

	/**
	 * @return the cdySealOutplace
	 */
	public String getCdySealOutplace() {
		return cdySealOutplace;
	}

	/**
	 * @param cdySealOutplace the cdySealOutplace to set
	 */
	public void setCdySealOutplace(String cdySealOutplace) {
		this.cdySealOutplace = cdySealOutplace;
	}

	/**
	 * @return the cdySealOutuser
	 */
	public String getCdySealOutuser() {
		return cdySealOutuser;
	}

	/**
	 * @param cdySealOutuser the cdySealOutuser to set
	 */
	public void setCdySealOutuser(String cdySealOutuser) {
		this.cdySealOutuser = cdySealOutuser;
	}

	/**
	 * @return the cdySealFromno
	 */
	public String getCdySealFromno() {
		return cdySealFromno;
	}

	/**
	 * @param cdySealFromno the cdySealFromno to set
	 */
	public void setCdySealFromno(String cdySealFromno) {
		this.cdySealFromno = cdySealFromno;
	}

	/**
	 * @return the cdySealTono
	 */
	public String getCdySealTono() {
		return cdySealTono;
	}

	/**
	 * @param cdySealTono the cdySealTono to set
	 */
	public void setCdySealTono(String cdySealTono) {
		this.cdySealTono = cdySealTono;
	}

	/**
	 * @return the cdySealQty
	 */
	public Integer getCdySealQty() {
		return cdySealQty;
	}

	/**
	 * @param cdySealQty the cdySealQty to set
	 */
	public void setCdySealQty(Integer cdySealQty) {
		this.cdySealQty = cdySealQty;
	}

	/**
	 * @return the cdySealIoreason
	 */
	public String getCdySealIoreason() {
		return cdySealIoreason;
	}

	/**
	 * @param cdySealIoreason the cdySealIoreason to set
	 */
	public void setCdySealIoreason(String cdySealIoreason) {
		this.cdySealIoreason = cdySealIoreason;
	}

	/**
	 * @return the cdySealContno
	 */
	public String getCdySealContno() {
		return cdySealContno;
	}

	/**
	 * @param cdySealContno the cdySealContno to set
	 */
	public void setCdySealContno(String cdySealContno) {
		this.cdySealContno = cdySealContno;
	}

	/**
	 * @return the cdySealCorp
	 */
	public String getCdySealCorp() {
		return cdySealCorp;
	}

	/**
	 * @param cdySealCorp the cdySealCorp to set
	 */
	public void setCdySealCorp(String cdySealCorp) {
		this.cdySealCorp = cdySealCorp;
	}

	/**
	 * @return the cdySealContact
	 */
	public String getCdySealContact() {
		return cdySealContact;
	}

	/**
	 * @param cdySealContact the cdySealContact to set
	 */
	public void setCdySealContact(String cdySealContact) {
		this.cdySealContact = cdySealContact;
	}

	/**
	 * @return the cdySealRemarks
	 */
	public String getCdySealRemarks() {
		return cdySealRemarks;
	}

	/**
	 * @param cdySealRemarks the cdySealRemarks to set
	 */
	public void setCdySealRemarks(String cdySealRemarks) {
		this.cdySealRemarks = cdySealRemarks;
	}

	/**
	 * @return the cdySealReceipt
	 */
	public String getCdySealReceipt() {
		return cdySealReceipt;
	}

	/**
	 * @param cdySealReceipt the cdySealReceipt to set
	 */
	public void setCdySealReceipt(String cdySealReceipt) {
		this.cdySealReceipt = cdySealReceipt;
	}

	/**
	 * @return the cdyReferenceId
	 */
	public Long getCdyReferenceId() {
		return cdyReferenceId;
	}

	/**
	 * @param cdyReferenceId the cdyReferenceId to set
	 */
	public void setCdyReferenceId(Long cdyReferenceId) {
		this.cdyReferenceId = cdyReferenceId;
	}
}
