/*
 * Carries one allocation row as independent String properties: identifying values such as lane,
 * vessel, voyNo, direction, port and operator, with quantities, rates, weights and flags beside
 * them. Each setter stores its argument as given and each getter returns it. There is no derived
 * field, no default and no validation, so an unset property reads back as null.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class BsaAllocation extends BaseObject {
	private String lane;
	private String vessel;
	private String operator;
	/**
	 * Quantities, rates and totals are kept as text, so callers must parse them before doing
	 * arithmetic and format them again before storing.
	 */
	private String qtyTotal;
	private String weightTotal;
	private String qtyHc;
	private String rateHc;
	private String qty45;
	private String rateUnder45;
	private String rateOver45;
	private String direction;
	private String totalRate;
	/**
	 * qtyHc20 and rateHc20 are separate from hc20_qty and hc20_rat; setting one pair leaves the
	 * other untouched.
	 */
	private String qtyHc20;
	private String rateHc20;
	private String teuPerWgt;
	private String voyNo;
	private String port;
	private String indicator;
	/**
	 * adjust has no default here, unlike GeneralCode, so it reads null until it is set.
	 */
	private String adjust;
	private String hc20_qty;
	private String hc20_rat;
	
	public String getLane() {
		return lane;
	}
	public void setLane(String lane) {
		this.lane = lane;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getQtyTotal() {
		return qtyTotal;
	}
	public void setQtyTotal(String qtyTotal) {
		this.qtyTotal = qtyTotal;
	}
	public String getWeightTotal() {
		return weightTotal;
	}
	public void setWeightTotal(String weightTotal) {
		this.weightTotal = weightTotal;
	}
	public String getQtyHc() {
		return qtyHc;
	}
	public void setQtyHc(String qtyHc) {
		this.qtyHc = qtyHc;
	}
	public String getRateHc() {
		return rateHc;
	}
	public void setRateHc(String rateHc) {
		this.rateHc = rateHc;
	}
	public String getQty45() {
		return qty45;
	}
	public void setQty45(String qty45) {
		this.qty45 = qty45;
	}
	public String getRateUnder45() {
		return rateUnder45;
	}
	public void setRateUnder45(String rateUnder45) {
		this.rateUnder45 = rateUnder45;
	}
	public String getRateOver45() {
		return rateOver45;
	}
	public void setRateOver45(String rateOver45) {
		this.rateOver45 = rateOver45;
	}
	public String getAdjust() {
		return adjust;
	}
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
	public String getDirection() {
		return direction;
	}
	public void setDirection(String dir) {
		this.direction = dir;
	}
	public String getTotalRate() {
		return totalRate;
	}
	public void setTotalRate(String totalRate) {
		this.totalRate = totalRate;
	}
	public String getQtyHc20() {
		return qtyHc20;
	}
	public void setQtyHc20(String qtyHc20) {
		this.qtyHc20 = qtyHc20;
	}
	public String getRateHc20() {
		return rateHc20;
	}
	public void setRateHc20(String rateHc20) {
		this.rateHc20 = rateHc20;
	}
	public String getTeuPerWgt() {
		return teuPerWgt;
	}
	public void setTeuPerWgt(String teuPerWgt) {
		this.teuPerWgt = teuPerWgt;
	}
	public String getVoyNo() {
		return voyNo;
	}
	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getIndicator() {
		return indicator;
	}
	public void setIndicator(String indicator) {
		this.indicator = indicator;
	}
	public String getHc20_qty() {
		return hc20_qty;
	}
	public void setHc20_qty(String hc20Qty) {
		hc20_qty = hc20Qty;
	}
	public String getHc20_rat() {
		return hc20_rat;
	}
	public void setHc20_rat(String hc20Rat) {
		hc20_rat = hc20Rat;
	}
}
