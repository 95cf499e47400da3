/*
 * Serializable bean holding one CDV_VESSEL row: identity (code, name, operator, call sign, Lloyd
 * and satellite numbers, country, active flag), two colours, particulars such as capacity,
 * tonnages, draft and dimensions, remarks, and the bay, row and tier counts on deck and in the
 * hold. Every field is a String that defaults to null. The setters store values as given, so
 * formatting, units and validation are left to the callers and the database.
 * ShipUtilityCommonControl.updateCdvVesselStowage takes this type.
 */
package com.evratia.tos.dto.berth.model;

import java.io.Serializable;

/**
 * A vessel code with its particulars and stowage dimensions (table CDV_VESSEL) as the define program
 * reads and writes it.
 */
public class VesselCodeDomain implements Serializable {
	private String cdvVslCode;
	private String cdvVslName;
	private String cdvVslOperator;
	private String cdvVslCallsign;
	/**
	 * Spelled Llyod in the field and its accessors, so bean mapping by name must use cdvVslLlyod
	 * as it stands.
	 */
	private String cdvVslLlyod;
	private String cdvVslSatellite;
	private String cdvVslCountry;
	/**
	 * Active flag held as text; its values are not checked here.
	 */
	private String cdvVslActive;
	/**
	 * Bcolor and Fcolor are two colour values held as text, in whatever notation the callers
	 * store.
	 */
	private String cdvVslBcolor;
	private String cdvVslFcolor;
	/**
	 * Capacity and the following measures through speed are numbers kept as strings. An empty or
	 * missing value stays null instead of zero, and no unit is fixed here.
	 */
	private String cdvVslCapacity;
	private String cdvVslDeadwgt;
	private String cdvVslDepth;
	private String cdvVslDraft;
	private String cdvVslGrosston;
	private String cdvVslNetton;
	private String cdvVslLength;
	private String cdvVslWidth;
	private String cdvVslSpeed;
	/**
	 * Free text; this class applies no length limit.
	 */
	private String cdvVslRemark;
	/**
	 * Held as text like the measures; the callers set its meaning and units.
	 */
	private String cdvVslBridge;
	/**
	 * Total bay count and, below it, the largest row and tier numbers on deck and in the hold, all
	 * as strings. Any arithmetic on them needs parsing by the caller.
	 */
	private String cdvVslTotalbay;
	private String cdvVslDeckmaxrow;
	private String cdvVslDeckmaxtier;
	private String cdvVslHoldmaxrow;
	private String cdvVslHoldmaxtier;
	/**
	 * Light draft, kept apart from cdvVslDraft and also held as a string.
	 */
	private String lightDraft;
	/**
	 * A second vessel name beside cdvVslName.
	 */
	private String vslLoclNm;
	/**
	 * Vessel type code as text, not checked here.
	 */
	private String vslTp;
	/**
	 * Only the creating user is held. Unlike the VSP_CVP and VSP_STOWAGE beans, there is no
	 * update-user field.
	 */
	private String createUserId;

	public String getCdvVslCode() {
		return cdvVslCode;
	}

	public void setCdvVslCode(String cdvVslCode) {
		this.cdvVslCode = cdvVslCode;
	}

	public String getCdvVslName() {
		return cdvVslName;
	}

	public void setCdvVslName(String cdvVslName) {
		this.cdvVslName = cdvVslName;
	}

	public String getCdvVslOperator() {
		return cdvVslOperator;
	}

	public void setCdvVslOperator(String cdvVslOperator) {
		this.cdvVslOperator = cdvVslOperator;
	}

	public String getCdvVslCallsign() {
		return cdvVslCallsign;
	}

	public void setCdvVslCallsign(String cdvVslCallsign) {
		this.cdvVslCallsign = cdvVslCallsign;
	}

	public String getCdvVslLlyod() {
		return cdvVslLlyod;
	}

	public void setCdvVslLlyod(String cdvVslLlyod) {
		this.cdvVslLlyod = cdvVslLlyod;
	}

	public String getCdvVslSatellite() {
		return cdvVslSatellite;
	}

	public void setCdvVslSatellite(String cdvVslSatellite) {
		this.cdvVslSatellite = cdvVslSatellite;
	}

	public String getCdvVslCountry() {
		return cdvVslCountry;
	}

	public void setCdvVslCountry(String cdvVslCountry) {
		this.cdvVslCountry = cdvVslCountry;
	}

	public String getCdvVslActive() {
		return cdvVslActive;
	}

	public void setCdvVslActive(String cdvVslActive) {
		this.cdvVslActive = cdvVslActive;
	}

	public String getCdvVslBcolor() {
		return cdvVslBcolor;
	}

	public void setCdvVslBcolor(String cdvVslBcolor) {
		this.cdvVslBcolor = cdvVslBcolor;
	}

	public String getCdvVslFcolor() {
		return cdvVslFcolor;
	}

	public void setCdvVslFcolor(String cdvVslFcolor) {
		this.cdvVslFcolor = cdvVslFcolor;
	}

	public String getCdvVslCapacity() {
		return cdvVslCapacity;
	}

	public void setCdvVslCapacity(String cdvVslCapacity) {
		this.cdvVslCapacity = cdvVslCapacity;
	}

	public String getCdvVslDeadwgt() {
		return cdvVslDeadwgt;
	}

	public void setCdvVslDeadwgt(String cdvVslDeadwgt) {
		this.cdvVslDeadwgt = cdvVslDeadwgt;
	}

	public String getCdvVslDepth() {
		return cdvVslDepth;
	}

	public void setCdvVslDepth(String cdvVslDepth) {
		this.cdvVslDepth = cdvVslDepth;
	}

	public String getCdvVslDraft() {
		return cdvVslDraft;
	}

	public void setCdvVslDraft(String cdvVslDraft) {
		this.cdvVslDraft = cdvVslDraft;
	}

	public String getCdvVslGrosston() {
		return cdvVslGrosston;
	}

	public void setCdvVslGrosston(String cdvVslGrosston) {
		this.cdvVslGrosston = cdvVslGrosston;
	}

	public String getCdvVslNetton() {
		return cdvVslNetton;
	}

	public void setCdvVslNetton(String cdvVslNetton) {
		this.cdvVslNetton = cdvVslNetton;
	}

	public String getCdvVslLength() {
		return cdvVslLength;
	}

	public void setCdvVslLength(String cdvVslLength) {
		this.cdvVslLength = cdvVslLength;
	}

	public String getCdvVslWidth() {
		return cdvVslWidth;
	}

	public void setCdvVslWidth(String cdvVslWidth) {
		this.cdvVslWidth = cdvVslWidth;
	}

	public String getCdvVslSpeed() {
		return cdvVslSpeed;
	}

	public void setCdvVslSpeed(String cdvVslSpeed) {
		this.cdvVslSpeed = cdvVslSpeed;
	}

	public String getCdvVslRemark() {
		return cdvVslRemark;
	}

	public void setCdvVslRemark(String cdvVslRemark) {
		this.cdvVslRemark = cdvVslRemark;
	}

	public String getCdvVslBridge() {
		return cdvVslBridge;
	}

	public void setCdvVslBridge(String cdvVslBridge) {
		this.cdvVslBridge = cdvVslBridge;
	}

	public String getCdvVslTotalbay() {
		return cdvVslTotalbay;
	}

	public void setCdvVslTotalbay(String cdvVslTotalbay) {
		this.cdvVslTotalbay = cdvVslTotalbay;
	}

	public String getCdvVslDeckmaxrow() {
		return cdvVslDeckmaxrow;
	}

	public void setCdvVslDeckmaxrow(String cdvVslDeckmaxrow) {
		this.cdvVslDeckmaxrow = cdvVslDeckmaxrow;
	}

	public String getCdvVslDeckmaxtier() {
		return cdvVslDeckmaxtier;
	}

	public void setCdvVslDeckmaxtier(String cdvVslDeckmaxtier) {
		this.cdvVslDeckmaxtier = cdvVslDeckmaxtier;
	}

	public String getCdvVslHoldmaxrow() {
		return cdvVslHoldmaxrow;
	}

	public void setCdvVslHoldmaxrow(String cdvVslHoldmaxrow) {
		this.cdvVslHoldmaxrow = cdvVslHoldmaxrow;
	}

	public String getCdvVslHoldmaxtier() {
		return cdvVslHoldmaxtier;
	}

	public void setCdvVslHoldmaxtier(String cdvVslHoldmaxtier) {
		this.cdvVslHoldmaxtier = cdvVslHoldmaxtier;
	}

	public String getLightDraft() {
		return lightDraft;
	}

	public void setLightDraft(String lightDraft) {
		this.lightDraft = lightDraft;
	}

	public String getVslLoclNm() {
		return vslLoclNm;
	}

	public void setVslLoclNm(String vslLoclNm) {
		this.vslLoclNm = vslLoclNm;
	}

	public String getVslTp() {
		return vslTp;
	}

	public void setVslTp(String vslTp) {
		this.vslTp = vslTp;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
}
