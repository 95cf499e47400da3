/*
 * Carries lifting figures as eleven String properties: a move and a weight value for each of the
 * 20, 40, Hc, 45 and 2h suffixes, plus one addSlot value. Each has only a plain getter and setter,
 * so values stay null until set and are never parsed or checked against each other.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: TDR
//****************************************************************
public class TdrLifting {
	private String move20;
	
	private String move40;

	private String moveHc;
	
	private String move45;
	
	private String weight20;
	
	private String weight40;

	private String weightHc;
	
	private String weight45;

	/**
	 * Unlike the other fields, addSlot is a single value not split by suffix.
	 */
	private String addSlot;
	
	/**
	 * The 2h pair is declared after addSlot, yet its accessors come first in the class, so match
	 * fields to methods by name rather than position.
	 */
	private String move2h;
	
	private String weight2h;
	
	public String getMove2h() {
		return move2h;
	}

	public void setMove2h(String move2h) {

		this.move2h = move2h;
	}
	public String getWeight2h() {

		return weight2h;
	}
	public void setWeight2h(String weight2h) {

		this.weight2h = weight2h;
	}
	public String getMove20() {
		return move20;
	}

	public void setMove20(String move20) {
		this.move20 = move20;
	}

	public String getMove40() {
		return move40;
	}

	public void setMove40(String move40) {
		this.move40 = move40;
	}

	public String getMoveHc() {
		return moveHc;
	}

	public void setMoveHc(String moveHc) {
		this.moveHc = moveHc;
	}

	public String getMove45() {
		return move45;
	}

	public void setMove45(String move45) {
		this.move45 = move45;
	}

	public String getWeight20() {
		return weight20;
	}

	public void setWeight20(String weight20) {
		this.weight20 = weight20;
	}

	public String getWeight40() {
		return weight40;
	}

	public void setWeight40(String weight40) {
		this.weight40 = weight40;
	}

	public String getWeightHc() {
		return weightHc;
	}

	public void setWeightHc(String weightHc) {
		this.weightHc = weightHc;
	}

	public String getWeight45() {
		return weight45;
	}

	public void setWeight45(String weight45) {
		this.weight45 = weight45;
	}

	public String getAddSlot() {
		return addSlot;
	}

	public void setAddSlot(String addSlot) {
		this.addSlot = addSlot;
	}
}
