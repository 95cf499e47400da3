/*
 * Plain bean with a getter and a setter for each field and no checks, so slot and weight stay
 * Strings, and any numeric parsing is left to the code that reads them.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One BSA slot release of a voyage: operator releases slot and weight to operTo, seq numbers the
 * rows, adjust carries the edit state ("N", "U", "D"). slot and weight are numeric Strings.
 */
public class BsaRelease extends BaseObject {
	private String operator;	// Operator Code
	/**
	 * Held as a String, so it compares as text: "10" sorts before "9".
	 */
	private String seq;			// 일련번호
	private String operTo;		// Operator Code
	private String slot;		// Slot
	private String weight;		// Slot의 wgt
	private String adjust;		// Adjust

	public String getOperator() {
		return operator;
	}
	public String getSeq() {
		return seq;
	}
	public String getOperTo() {
		return operTo;
	}
	public String getSlot() {
		return slot;
	}
	public String getWeight() {
		return weight;
	}
	public String getAdjust() {
		return adjust;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public void setOperTo(String operTo) {
		this.operTo = operTo;
	}
	/**
	 * Accepts any text, including null or a value that is not a number.
	 */
	public void setSlot(String slot) {
		this.slot = slot;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
}
