/*
 * Describes one swap row: vessel, voyage, direction and operator codes with their lane, a seq
 * value, a second set of codes in vslTo, voyTo, dirTo and operTo, and the slot, weight and adjust
 * values. Every property is a String that is stored and returned unchanged, so an unset value
 * reads back as null.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

public class BsaSwap extends BaseObject {
	private String lane;		// Code
	private String vessel;		// Code
	private String voyage;		// Code
	private String direction;	// Code
	private String operator;	// Code
	private String seq;			// 일련번호
	private String vslTo;		// 선박 Code
	private String voyTo;		// 항차 Code
	private String dirTo;		// 방향 Code
	private String operTo;		// Operator Code
	private String slot;		// Slot
	/**
	 * The weight is kept as text like slot, so any arithmetic needs parsing by the caller.
	 */
	private String weight;		// Slot의 wgt
	private String adjust;		// Adjust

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
	public String getVoyage() {
		return voyage;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getVoyTo() {
		return voyTo;
	}
	public void setVoyTo(String voyTo) {
		this.voyTo = voyTo;
	}
	public String getDirTo() {
		return dirTo;
	}
	public void setDirTo(String dirTo) {
		this.dirTo = dirTo;
	}
	public String getOperTo() {
		return operTo;
	}
	public void setOperTo(String operTo) {
		this.operTo = operTo;
	}
	public String getSlot() {
		return slot;
	}
	public void setSlot(String slot) {
		this.slot = slot;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getAdjust() {
		return adjust;
	}
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
	/**
	 * The vslTo accessors sit apart from the other To fields but work the same way.
	 */
	public String getVslTo() {
		return vslTo;
	}
	public void setVslTo(String vslTo) {
		this.vslTo = vslTo;
	}
	
}
