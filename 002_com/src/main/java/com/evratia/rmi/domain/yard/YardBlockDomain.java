/*
 * Holds one yard block's settings together with per-user map placement and display values, as a
 * serializable bean passed between layers. Every setter stores its argument as given, with no
 * range or format check. Every getter returns its stored value unchanged, except the inblock
 * getter: it falls back to the block value when its own value is null or empty, and writes that
 * fallback into the field.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes it, and streams written before the change then fail
 * to deserialize.
 */
public class YardBlockDomain implements Serializable {
	// ==== CDY_YBLK ====
	private String cdyYblkBlock;
	private String cdyYblkDescription;
	private String cdyYblkMclass;
	private String cdyYblkMcommodity;
	private String cdyYblkAclass;
	private String cdyYblkAcommodity;
	private String cdyYblkMachine;
	/**
	 * The int fields start at 0 when never set, so an unset bay, row, tier, angle or number cannot
	 * be told apart from an explicit 0.
	 */
	private int cdyYblkBaystart;
	/**
	 * Nothing ties bay end to bay start: a pair such as start 10 and end 4 is stored as given.
	 */
	private int cdyYblkBayend;
	private String cdyYblkBaydirect;
	private int cdyYblkRowmax;
	private String cdyYblkRowdirect;
	private int cdyYblkTiermax;
	private int cdyYblkTierdefault;
	private int cdyYblkAngle;
	private String cdyYblkVirtual;
	private int cdyYblkBnumber;
	private String cdyYblkBlane;
	private String cdyYblkBrowad;
	private String cdyYblkStackvan;
	private String cdyYblkTmlid;
	private String cdyYblkRemark;
	private String cdyYblkUsage;
	private String cdyYblkInblock;
	// ==== CDY_YMAP ====
	private String cdyYmapUserid;
	private String cdyYmapFiltername;
	private String cdyYmapBlock;
	/**
	 * Map coordinates are kept as text rather than numbers. Any arithmetic on them needs a
	 * conversion first, and a non-numeric value is accepted here without error.
	 */
	private String cdyYmapPositionx;
	private String cdyYmapPositiony;
	private String filterRealName;
	/**
	 * Also text, with no scale or range enforced by this class.
	 */
	private String zoomRate;
	//yard機具
	private String yardEquipment;
	private String assignedHeapZone;

	public String getCdyYblkBlock() {
		return cdyYblkBlock;
	}

	public void setCdyYblkBlock(String cdyYblkBlock) {
		this.cdyYblkBlock = cdyYblkBlock;
	}

	public String getCdyYblkDescription() {
		return cdyYblkDescription;
	}

	public void setCdyYblkDescription(String cdyYblkDescription) {
		this.cdyYblkDescription = cdyYblkDescription;
	}

	public String getCdyYblkMclass() {
		return cdyYblkMclass;
	}

	public void setCdyYblkMclass(String cdyYblkMclass) {
		this.cdyYblkMclass = cdyYblkMclass;
	}

	public String getCdyYblkMcommodity() {
		return cdyYblkMcommodity;
	}

	public void setCdyYblkMcommodity(String cdyYblkMcommodity) {
		this.cdyYblkMcommodity = cdyYblkMcommodity;
	}

	public String getCdyYblkAclass() {
		return cdyYblkAclass;
	}

	public void setCdyYblkAclass(String cdyYblkAclass) {
		this.cdyYblkAclass = cdyYblkAclass;
	}

	public String getCdyYblkAcommodity() {
		return cdyYblkAcommodity;
	}

	public void setCdyYblkAcommodity(String cdyYblkAcommodity) {
		this.cdyYblkAcommodity = cdyYblkAcommodity;
	}

	public String getCdyYblkMachine() {
		return cdyYblkMachine;
	}

	public void setCdyYblkMachine(String cdyYblkMachine) {
		this.cdyYblkMachine = cdyYblkMachine;
	}

	public int getCdyYblkBaystart() {
		return cdyYblkBaystart;
	}

	public void setCdyYblkBaystart(int cdyYblkBaystart) {
		this.cdyYblkBaystart = cdyYblkBaystart;
	}

	public int getCdyYblkBayend() {
		return cdyYblkBayend;
	}

	public void setCdyYblkBayend(int cdyYblkBayend) {
		this.cdyYblkBayend = cdyYblkBayend;
	}

	public String getCdyYblkBaydirect() {
		return cdyYblkBaydirect;
	}

	public void setCdyYblkBaydirect(String cdyYblkBaydirect) {
		this.cdyYblkBaydirect = cdyYblkBaydirect;
	}

	public int getCdyYblkRowmax() {
		return cdyYblkRowmax;
	}

	public void setCdyYblkRowmax(int cdyYblkRowmax) {
		this.cdyYblkRowmax = cdyYblkRowmax;
	}

	public String getCdyYblkRowdirect() {
		return cdyYblkRowdirect;
	}

	public void setCdyYblkRowdirect(String cdyYblkRowdirect) {
		this.cdyYblkRowdirect = cdyYblkRowdirect;
	}

	public int getCdyYblkTiermax() {
		return cdyYblkTiermax;
	}

	public void setCdyYblkTiermax(int cdyYblkTiermax) {
		this.cdyYblkTiermax = cdyYblkTiermax;
	}

	public int getCdyYblkTierdefault() {
		return cdyYblkTierdefault;
	}

	public void setCdyYblkTierdefault(int cdyYblkTierdefault) {
		this.cdyYblkTierdefault = cdyYblkTierdefault;
	}

	public int getCdyYblkAngle() {
		return cdyYblkAngle;
	}

	public void setCdyYblkAngle(int cdyYblkAngle) {
		this.cdyYblkAngle = cdyYblkAngle;
	}

	public String getCdyYblkVirtual() {
		return cdyYblkVirtual;
	}

	public void setCdyYblkVirtual(String cdyYblkVirtual) {
		this.cdyYblkVirtual = cdyYblkVirtual;
	}

	public int getCdyYblkBnumber() {
		return cdyYblkBnumber;
	}

	public void setCdyYblkBnumber(int cdyYblkBnumber) {
		this.cdyYblkBnumber = cdyYblkBnumber;
	}

	public String getCdyYblkBlane() {
		return cdyYblkBlane;
	}

	public void setCdyYblkBlane(String cdyYblkBlane) {
		this.cdyYblkBlane = cdyYblkBlane;
	}

	public String getCdyYblkBrowad() {
		return cdyYblkBrowad;
	}

	public void setCdyYblkBrowad(String cdyYblkBrowad) {
		this.cdyYblkBrowad = cdyYblkBrowad;
	}

	public String getCdyYblkStackvan() {
		return cdyYblkStackvan;
	}

	public void setCdyYblkStackvan(String cdyYblkStackvan) {
		this.cdyYblkStackvan = cdyYblkStackvan;
	}

	public String getCdyYblkTmlid() {
		return cdyYblkTmlid;
	}

	public void setCdyYblkTmlid(String cdyYblkTmlid) {
		this.cdyYblkTmlid = cdyYblkTmlid;
	}

	public String getCdyYblkRemark() {
		return cdyYblkRemark;
	}

	public void setCdyYblkRemark(String cdyYblkRemark) {
		this.cdyYblkRemark = cdyYblkRemark;
	}

	public String getCdyYblkUsage() {
		return cdyYblkUsage;
	}

	public void setCdyYblkUsage(String cdyYblkUsage) {
		this.cdyYblkUsage = cdyYblkUsage;
	}

	/**
	 * Returns the inblock value, or the block value when inblock is null or empty, and caches that
	 * fallback in the field. Example: block "A1" with inblock null returns "A1" and leaves inblock
	 * as "A1". A later setCdyYblkBlock("B2") does not update it, so this getter keeps returning
	 * "A1" until setCdyYblkInblock is called.
	 */
	public String getCdyYblkInblock() {
		// The null test runs first, so equals is never called on null. A whitespace-only value
		// such as " " is not treated as empty and is returned unchanged.
		if (cdyYblkInblock == null || cdyYblkInblock.equals(""))
			cdyYblkInblock = cdyYblkBlock;
		return cdyYblkInblock;
	}

	/**
	 * Passing null or an empty string here turns the fallback to the block value back on for the
	 * next get.
	 */
	public void setCdyYblkInblock(String cdyYblkInblock) {
		this.cdyYblkInblock = cdyYblkInblock;
	}

	public String getCdyYmapUserid() {
		return cdyYmapUserid;
	}

	public void setCdyYmapUserid(String cdyYmapUserid) {
		this.cdyYmapUserid = cdyYmapUserid;
	}

	public String getCdyYmapFiltername() {
		return cdyYmapFiltername;
	}

	public void setCdyYmapFiltername(String cdyYmapFiltername) {
		this.cdyYmapFiltername = cdyYmapFiltername;
	}

	public String getCdyYmapBlock() {
		return cdyYmapBlock;
	}

	public void setCdyYmapBlock(String cdyYmapBlock) {
		this.cdyYmapBlock = cdyYmapBlock;
	}

	public String getCdyYmapPositionx() {
		return cdyYmapPositionx;
	}

	public void setCdyYmapPositionx(String cdyYmapPositionx) {
		this.cdyYmapPositionx = cdyYmapPositionx;
	}

	public String getCdyYmapPositiony() {
		return cdyYmapPositiony;
	}

	public void setCdyYmapPositiony(String cdyYmapPositiony) {
		this.cdyYmapPositiony = cdyYmapPositiony;
	}

	public String getFilterRealName() {
		return filterRealName;
	}

	public void setFilterRealName(String filterRealName) {
		this.filterRealName = filterRealName;
	}

	public String getZoomRate() {
		return zoomRate;
	}

	public void setZoomRate(String zoomRate) {
		this.zoomRate = zoomRate;
	}

	public String getYardEquipment() {
		return yardEquipment;
	}

	public void setYardEquipment(String yardEquipment) {
		this.yardEquipment = yardEquipment;
	}

	public String getAssignedHeapZone() {
		return assignedHeapZone;
	}

	public void setAssignedHeapZone(String assignedHeapZone) {
		this.assignedHeapZone = assignedHeapZone;
	}
	
}
