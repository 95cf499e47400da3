/*
 * Holds one CBF entry as a bean extending BaseObject: mostly string codes, plus a float weight, an
 * int quantity, a boolean flag and a list of containers. It computes nothing. Every field has a
 * getter and setter with no checks, so any value, null included, is stored as given. A new
 * instance reads back "" for most strings, "N" for cargo and cntrtype, "F" for fe, zero for the
 * numbers, false for mp and an empty cntrs list.
 */
package clt.oasis.server.cbf.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.ArrayList;

public class Cbf extends BaseObject {
	/**
	 * Serialization version of the class; Java uses it to match serialized instances with this
	 * class, so keep it unless the serialized form is meant to change.
	 */
	private static final long serialVersionUID = -111266759384022528L;

	private String pol = "";
	private String pod = "";
	private String pod2 = "";
	private String sztp = "";
	private String sztp_iso = "";
	/**
	 * cargo, cntrtype and fe start with a code ("N", "N", "F") rather than "", so an entry whose
	 * setters are never called still carries one.
	 */
	private String cargo = "N"; 
	private String cntrtype = "N";
	private String height = "";
	private String length = "";
	private String fe = "F";
	private String operator = "";
	private String wgtgroup = "";
	/**
	 * Public, unlike the other fields, so callers may read or write it directly as well as through
	 * getWeight/setWeight. As a float it keeps only about seven significant digits, so large
	 * totals lose precision.
	 */
	public float weight = 0.0F;

	private String dgclass = "";
	private String unno = "";
	/**
	 * A boolean, so its bean getter is isMp rather than getMp.
	 */
	private boolean mp = false;

	private String hi1 = "";
	private String hi2 = "";

	private String ovh = "";
	private String ovf = "";
	private String ova = "";
	private String ovp = "";
	private String ovs = "";

	private String over_sloth = "";
	private String over_slotp = "";
	private String over_slots = "";
	private String over_slotf = "";
	private String over_slota = "";

	private String temp = "";

	private String remark = "";
    /**
     * Starts at zero, and setIqty stores any int, negative ones included.
     */
    private int iqty = 0;
    private String cntr_no = "";
    private String booking_no = "";

    /**
     * Protected, so subclasses reach it directly. It starts as an empty list and is null only if
     * setCntrs stores null.
     */
    protected ArrayList cntrs = new ArrayList();
    
	/**
	 * Leaves every field at its declared default.
	 */
	public Cbf() {
	}

	/*****************************
	 * Getter/Setter
	 *****************************/
	public String getPol() {
		return pol;
	}

	public void setPol(String pol) {
		this.pol = pol;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getPod2() {
		return pod2;
	}

	public void setPod2(String pod2) {
		this.pod2 = pod2;
	}

	public String getSztp() {
		return sztp;
	}

	public void setSztp(String sztp) {
		this.sztp = sztp;
	}

	public String getSztp_iso() {
		return sztp_iso;
	}

	public void setSztp_iso(String sztp_iso) {
		this.sztp_iso = sztp_iso;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getCntrtype() {
		return cntrtype;
	}

	public void setCntrtype(String cntrtype) {
		this.cntrtype = cntrtype;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getFe() {
		return fe;
	}

	public void setFe(String fe) {
		this.fe = fe;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getWgtgroup() {
		return wgtgroup;
	}

	public void setWgtgroup(String wgtgroup) {
		this.wgtgroup = wgtgroup;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public String getDgclass() {
		return dgclass;
	}

	public void setDgclass(String dgclass) {
		this.dgclass = dgclass;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public boolean isMp() {
		return mp;
	}

	public void setMp(boolean mp) {
		this.mp = mp;
	}

	public String getHi1() {
		return hi1;
	}

	public void setHi1(String hi1) {
		this.hi1 = hi1;
	}

	public String getHi2() {
		return hi2;
	}

	public void setHi2(String hi2) {
		this.hi2 = hi2;
	}

	public String getOvh() {
		return ovh;
	}

	public void setOvh(String ovh) {
		this.ovh = ovh;
	}

	public String getOvf() {
		return ovf;
	}

	public void setOvf(String ovf) {
		this.ovf = ovf;
	}

	public String getOva() {
		return ova;
	}

	public void setOva(String ova) {
		this.ova = ova;
	}

	public String getOvp() {
		return ovp;
	}

	public void setOvp(String ovp) {
		this.ovp = ovp;
	}

	public String getOvs() {
		return ovs;
	}

	public void setOvs(String ovs) {
		this.ovs = ovs;
	}

	public String getOver_sloth() {
		return over_sloth;
	}

	public void setOver_sloth(String over_sloth) {
		this.over_sloth = over_sloth;
	}

	public String getOver_slotp() {
		return over_slotp;
	}

	public void setOver_slotp(String over_slotp) {
		this.over_slotp = over_slotp;
	}

	public String getOver_slots() {
		return over_slots;
	}

	public void setOver_slots(String over_slots) {
		this.over_slots = over_slots;
	}

	public String getOver_slotf() {
		return over_slotf;
	}

	public void setOver_slotf(String over_slotf) {
		this.over_slotf = over_slotf;
	}

	public String getOver_slota() {
		return over_slota;
	}

	public void setOver_slota(String over_slota) {
		this.over_slota = over_slota;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIqty() {
		return iqty;
	}

	public void setIqty(int iqty) {
		this.iqty = iqty;
	}

	public String getCntr_no() {
		return cntr_no;
	}

	public void setCntr_no(String cntr_no) {
		this.cntr_no = cntr_no;
	}

	public String getBooking_no() {
		return booking_no;
	}

	public void setBooking_no(String booking_no) {
		this.booking_no = booking_no;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this Cbf's containers.
	 */
	public ArrayList getCntrs() {
		return cntrs;
	}

	/**
	 * Replaces the list reference; the caller's list is kept and shared, not copied.
	 */
	public void setCntrs(ArrayList cntrs) {
		this.cntrs = cntrs;
	}

}
