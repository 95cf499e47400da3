/*
 * Carries one record of text values: an oper and type pair plus eight slot/weight pairs. Every
 * field is a plain String with no initializer, so each stays null until its setter runs. The
 * accessors only store and return references; nothing here parses, totals or validates the values,
 * and there is no required call order.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * SlotUtilDb Model Class
 */
public class SlotUtilDb extends BaseObject {

	/**
	 * These two fields are the only ones not paired as slot and weight.
	 */
	private String oper;
	private String type;

	/**
	 * Each slot field is followed by the weight field with the same three-letter prefix. This
	 * block holds the four prefixes starting with p.
	 */
	private String pmfSlot;
	private String pmfWgt;
	private String pmmSlot;
	private String pmmWgt;
	private String pifSlot;
	private String pifWgt;
	private String pimSlot;
	private String pimWgt;

	/**
	 * Mirrors the block above with prefixes starting with d. Adding a pair means one field here,
	 * its p-block counterpart and four accessors.
	 */
	private String dmfSlot;
	private String dmfWgt;
	private String dmmSlot;
	private String dmmWgt;
	private String difSlot;
	private String difWgt;
	private String dimSlot;
	private String dimWgt;

	/**
	 * Numeric-looking values pass through unchecked, so a caller that parses them must handle null
	 * and non-numeric text itself.
	 */
	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPmfSlot() {
		return pmfSlot;
	}

	public void setPmfSlot(String pmfSlot) {
		this.pmfSlot = pmfSlot;
	}

	public String getPmfWgt() {
		return pmfWgt;
	}

	public void setPmfWgt(String pmfWgt) {
		this.pmfWgt = pmfWgt;
	}

	public String getPmmSlot() {
		return pmmSlot;
	}

	public void setPmmSlot(String pmmSlot) {
		this.pmmSlot = pmmSlot;
	}

	public String getPmmWgt() {
		return pmmWgt;
	}

	public void setPmmWgt(String pmmWgt) {
		this.pmmWgt = pmmWgt;
	}

	public String getPifSlot() {
		return pifSlot;
	}

	public void setPifSlot(String pifSlot) {
		this.pifSlot = pifSlot;
	}

	public String getPifWgt() {
		return pifWgt;
	}

	public void setPifWgt(String pifWgt) {
		this.pifWgt = pifWgt;
	}

	public String getPimSlot() {
		return pimSlot;
	}

	public void setPimSlot(String pimSlot) {
		this.pimSlot = pimSlot;
	}

	public String getPimWgt() {
		return pimWgt;
	}

	public void setPimWgt(String pimWgt) {
		this.pimWgt = pimWgt;
	}

	public String getDmfSlot() {
		return dmfSlot;
	}

	public void setDmfSlot(String dmfSlot) {
		this.dmfSlot = dmfSlot;
	}

	public String getDmfWgt() {
		return dmfWgt;
	}

	public void setDmfWgt(String dmfWgt) {
		this.dmfWgt = dmfWgt;
	}

	public String getDmmSlot() {
		return dmmSlot;
	}

	public void setDmmSlot(String dmmSlot) {
		this.dmmSlot = dmmSlot;
	}

	public String getDmmWgt() {
		return dmmWgt;
	}

	public void setDmmWgt(String dmmWgt) {
		this.dmmWgt = dmmWgt;
	}

	public String getDifSlot() {
		return difSlot;
	}

	public void setDifSlot(String difSlot) {
		this.difSlot = difSlot;
	}

	public String getDifWgt() {
		return difWgt;
	}

	public void setDifWgt(String difWgt) {
		this.difWgt = difWgt;
	}

	public String getDimSlot() {
		return dimSlot;
	}

	public void setDimSlot(String dimSlot) {
		this.dimSlot = dimSlot;
	}

	public String getDimWgt() {
		return dimWgt;
	}

	public void setDimWgt(String dimWgt) {
		this.dimWgt = dimWgt;
	}
}
