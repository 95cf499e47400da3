/*
 * Bean of a part's stock record in a storeroom location, with quantity, cost and rate figures held
 * as BigDecimal so amounts keep their exact decimal scale. Every property is null until set, and
 * no figure is derived from another here: both average costs, the unit cost and the rate are
 * stored just as given.
 */
package com.evratia.mr.domain;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class MnrPartRec implements Serializable {
	private BigDecimal aveUnitCostAft;
	private String loc;
	private BigDecimal qtyOnhand;
	private String storeroom;
	private String partid;
	/**
	 * A BigDecimal like the cost fields; nothing in this class applies it to them.
	 */
	private BigDecimal xrate;
	/**
	 * Stored separately from aveUnitCostAft; nothing here computes one from the other.
	 */
	private BigDecimal aveUnitCostBef;
	private BigDecimal unitCost;

	public BigDecimal getAveUnitCostAft() {
		return aveUnitCostAft;
	}

	public void setAveUnitCostAft(BigDecimal aveUnitCostAft) {
		this.aveUnitCostAft = aveUnitCostAft;
	}

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public BigDecimal getQtyOnhand() {
		return qtyOnhand;
	}

	public void setQtyOnhand(BigDecimal qtyOnhand) {
		this.qtyOnhand = qtyOnhand;
	}

	public String getStoreroom() {
		return storeroom;
	}

	public void setStoreroom(String storeroom) {
		this.storeroom = storeroom;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public BigDecimal getXrate() {
		return xrate;
	}

	public void setXrate(BigDecimal xrate) {
		this.xrate = xrate;
	}

	public BigDecimal getAveUnitCostBef() {
		return aveUnitCostBef;
	}

	public void setAveUnitCostBef(BigDecimal aveUnitCostBef) {
		this.aveUnitCostBef = aveUnitCostBef;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}
}
