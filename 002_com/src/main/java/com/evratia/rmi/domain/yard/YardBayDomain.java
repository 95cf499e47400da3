package com.evratia.rmi.domain.yard;

import com.evratia.util.NullChecker;

import java.io.Serializable;

/**
 * Serializable holder for one yard bay. Most String getters return the field through
 * NullChecker.fixNullString rather than as is, while the setters store whatever they are given.
 * The int fields read 0 until set.
 */
public class YardBayDomain implements Serializable{
	
	private String cdyYbayBlock;
	/**
	 * The bay as a number. cdyYbayBayname holds its text form separately, and nothing here keeps
	 * the two in step.
	 */
	private int cdyYbayBay;
	private String cdyYbayBayname;
	private String cdyYbayMclass;
	private String cdyYbayMcommodity;
	private String cdyYbayAclass;
	private String cdyYbayAcommodity;
	/**
	 * Nothing here keeps the start row at or below the end row, so callers must not rely on that
	 * order.
	 */
	private int cdyYbayRowstart;
	private int cdyYbayRowend;
	/**
	 * Nothing here keeps the default tier at or below the maximum tier, so callers must not rely
	 * on that order.
	 */
	private int cdyYbayTiermax;
	private int cdyYbayTierdefault;
	private String cdyYbayPrivate;
	private String cdyYbayPbayhold;
	private String cdyYbayPbaymanual;
	private String cdyYbayPbayrf;
	private String cdyYbayRemark;
	private int cdyYbayReefplug;
	private String laneCode;
	/**
	 * Nothing here keeps bayStart at or below bayEnd. Both read 0 until set.
	 */
	private int bayStart;
	private int bayEnd;
	
	/**
	 * Passes through NullChecker.fixNullString like the other String getters, so the value
	 * returned may differ from the value stored by the setter.
	 */
	public String getLaneCode() {
		return NullChecker.fixNullString(laneCode);
	}

	public void setLaneCode(String laneCode) {
		this.laneCode = laneCode;
	}

    public int getCdyYbayReefplug() {
        return cdyYbayReefplug;
    }

    public void setCdyYbayReefplug(int cdyYbayReefplug) {
        this.cdyYbayReefplug = cdyYbayReefplug;
    }

	/**
	 * @return the cdyYbayBlock
	 */
	public String getCdyYbayBlock() {
		return NullChecker.fixNullString(cdyYbayBlock);
	}
	/**
	 * @param cdyYbayBlock the cdyYbayBlock to set
	 */
	public void setCdyYbayBlock(String cdyYbayBlock) {
		this.cdyYbayBlock = cdyYbayBlock;
	}
	/**
	 * @return the cdyYbayBay
	 */
	public int getCdyYbayBay() {
		return cdyYbayBay;
	}
	/**
	 * @param cdyYbayBay the cdyYbayBay to set
	 */
	public void setCdyYbayBay(int cdyYbayBay) {
		this.cdyYbayBay = cdyYbayBay;
	}
	/**
	 * @return the cdyYbayBayname
	 */
	public String getCdyYbayBayname() {
		return NullChecker.fixNullString(cdyYbayBayname);
	}
	/**
	 * @param cdyYbayBayname the cdyYbayBayname to set
	 */
	public void setCdyYbayBayname(String cdyYbayBayname) {
		this.cdyYbayBayname = cdyYbayBayname;
	}
	/**
	 * @return the cdyYbayMclass
	 */
	public String getCdyYbayMclass() {
		return NullChecker.fixNullString(cdyYbayMclass);
	}
	/**
	 * @param cdyYbayMclass the cdyYbayMclass to set
	 */
	public void setCdyYbayMclass(String cdyYbayMclass) {
		this.cdyYbayMclass = cdyYbayMclass;
	}
	/**
	 * @return the cdyYbayMcommodity
	 */
	public String getCdyYbayMcommodity() {
		return NullChecker.fixNullString(cdyYbayMcommodity);
	}
	/**
	 * @param cdyYbayMcommodity the cdyYbayMcommodity to set
	 */
	public void setCdyYbayMcommodity(String cdyYbayMcommodity) {
		this.cdyYbayMcommodity = cdyYbayMcommodity;
	}
	/**
	 * @return the cdyYbayAclass
	 */
	public String getCdyYbayAclass() {
		return NullChecker.fixNullString(cdyYbayAclass);
	}
	/**
	 * @param cdyYbayAclass the cdyYbayAclass to set
	 */
	public void setCdyYbayAclass(String cdyYbayAclass) {
		this.cdyYbayAclass = cdyYbayAclass;
	}
	/**
	 * @return the cdyYbayAcommodity
	 */
	public String getCdyYbayAcommodity() {
		return NullChecker.fixNullString(cdyYbayAcommodity);
	}
	/**
	 * @param cdyYbayAcommodity the cdyYbayAcommodity to set
	 */
	public void setCdyYbayAcommodity(String cdyYbayAcommodity) {
		this.cdyYbayAcommodity = cdyYbayAcommodity;
	}
	/**
	 * @return the cdyYbayRowstart
	 */
	public int getCdyYbayRowstart() {
		return cdyYbayRowstart;
	}
	/**
	 * @param cdyYbayRowstart the cdyYbayRowstart to set
	 */
	public void setCdyYbayRowstart(int cdyYbayRowstart) {
		this.cdyYbayRowstart = cdyYbayRowstart;
	}
	/**
	 * @return the cdyYbayRowend
	 */
	public int getCdyYbayRowend() {
		return cdyYbayRowend;
	}
	/**
	 * @param cdyYbayRowend the cdyYbayRowend to set
	 */
	public void setCdyYbayRowend(int cdyYbayRowend) {
		this.cdyYbayRowend = cdyYbayRowend;
	}
	/**
	 * @return the cdyYbayTiermax
	 */
	public int getCdyYbayTiermax() {
		return cdyYbayTiermax;
	}
	/**
	 * @param cdyYbayTiermax the cdyYbayTiermax to set
	 */
	public void setCdyYbayTiermax(int cdyYbayTiermax) {
		this.cdyYbayTiermax = cdyYbayTiermax;
	}
	/**
	 * @return the cdyYbayTierdefault
	 */
	public int getCdyYbayTierdefault() {
		return cdyYbayTierdefault;
	}
	/**
	 * @param cdyYbayTierdefault the cdyYbayTierdefault to set
	 */
	public void setCdyYbayTierdefault(int cdyYbayTierdefault) {
		this.cdyYbayTierdefault = cdyYbayTierdefault;
	}
	/**
	 * @return the cdyYbayPrivate
	 */
	public String getCdyYbayPrivate() {
		return NullChecker.fixNullString(cdyYbayPrivate);
	}
	/**
	 * @param cdyYbayPrivate the cdyYbayPrivate to set
	 */
	public void setCdyYbayPrivate(String cdyYbayPrivate) {
		this.cdyYbayPrivate = cdyYbayPrivate;
	}
	/**
	 * @return the cdyYbayPbayhold
	 */
	public String getCdyYbayPbayhold() {
		return NullChecker.fixNullString(cdyYbayPbayhold);
	}
	/**
	 * @param cdyYbayPbayhold the cdyYbayPbayhold to set
	 */
	public void setCdyYbayPbayhold(String cdyYbayPbayhold) {
		this.cdyYbayPbayhold = cdyYbayPbayhold;
	}
	/**
	 * @return the cdyYbayPbaymanual
	 */
	public String getCdyYbayPbaymanual() {
		return NullChecker.fixNullString(cdyYbayPbaymanual);
	}
	/**
	 * @param cdyYbayPbaymanual the cdyYbayPbaymanual to set
	 */
	public void setCdyYbayPbaymanual(String cdyYbayPbaymanual) {
		this.cdyYbayPbaymanual = cdyYbayPbaymanual;
	}
	/**
	 * @return the cdyYbayPbayrf
	 */
	public String getCdyYbayPbayrf() {
		return NullChecker.fixNullString(cdyYbayPbayrf);
	}
	/**
	 * @param cdyYbayPbayrf the cdyYbayPbayrf to set
	 */
	public void setCdyYbayPbayrf(String cdyYbayPbayrf) {
		this.cdyYbayPbayrf = cdyYbayPbayrf;
	}
	/**
	 * @return the cdyYbayRemark
	 */
	public String getCdyYbayRemark() {
		return NullChecker.fixNullString(cdyYbayRemark);
	}
	/**
	 * @param cdyYbayRemark the cdyYbayRemark to set
	 */
	public void setCdyYbayRemark(String cdyYbayRemark) {
		this.cdyYbayRemark = cdyYbayRemark;
	}
	
	/**
	 * Joins block and bay name with a hyphen, e.g. block "A1" and bay name "03" give "A1-03". It
	 * reads both through their getters, so they pass through NullChecker.fixNullString, not the
	 * raw fields.
	 */
	public String getYardBlockBayName() {
		// StringBuffer is local to this call, so its synchronization has no effect.
		StringBuffer sb = new StringBuffer();
		sb.append(this.getCdyYbayBlock());
		sb.append("-");
		sb.append(this.getCdyYbayBayname());
		return sb.toString();
	}

	public int getBayStart() {
		return bayStart;
	}

	public void setBayStart(int bayStart) {
		this.bayStart = bayStart;
	}

	public int getBayEnd() {
		return bayEnd;
	}

	public void setBayEnd(int bayEnd) {
		this.bayEnd = bayEnd;
	}
}
