/*
 * Describes a bay and row range of a block and adds numeric views of the bay bounds. The bays are
 * kept as strings, and intFromBay and intToBay parse them on every call; leftToRight then compares
 * the results. Rows and border are already ints, so they default to 0 when unset.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardCypBayDomain implements Serializable {
	private int cypBayTorow;
	private String cypBayBlock;
	private String cypBayRowdirection;
	private String cypInBlock;
	private int cypBayBorder;
	private String cypBayBaydirection;
	private String cypBayTobay;
	private int cypBayFromrow;
	private String cypBayFrombay;

	public int getCypBayTorow() {
		return cypBayTorow;
	}

	public void setCypBayTorow(int cypBayTorow) {
		this.cypBayTorow = cypBayTorow;
	}

	public String getCypBayBlock() {
		return cypBayBlock;
	}

	public void setCypBayBlock(String cypBayBlock) {
		this.cypBayBlock = cypBayBlock;
	}

	public String getCypBayRowdirection() {
		return cypBayRowdirection;
	}

	public void setCypBayRowdirection(String cypBayRowdirection) {
		this.cypBayRowdirection = cypBayRowdirection;
	}

	public String getCypInBlock() {
		return cypInBlock;
	}

	public void setCypInBlock(String cypInBlock) {
		this.cypInBlock = cypInBlock;
	}

	public int getCypBayBorder() {
		return cypBayBorder;
	}

	public void setCypBayBorder(int cypBayBorder) {
		this.cypBayBorder = cypBayBorder;
	}

	public String getCypBayBaydirection() {
		return cypBayBaydirection;
	}

	public void setCypBayBaydirection(String cypBayBaydirection) {
		this.cypBayBaydirection = cypBayBaydirection;
	}

	public String getCypBayTobay() {
		return cypBayTobay;
	}

	public void setCypBayTobay(String cypBayTobay) {
		this.cypBayTobay = cypBayTobay;
	}

	public int getCypBayFromrow() {
		return cypBayFromrow;
	}

	public void setCypBayFromrow(int cypBayFromrow) {
		this.cypBayFromrow = cypBayFromrow;
	}

	public String getCypBayFrombay() {
		return cypBayFrombay;
	}

	public void setCypBayFrombay(String cypBayFrombay) {
		this.cypBayFrombay = cypBayFrombay;
	}

	/**
	 * Integer.parseInt accepts leading zeros and a sign, so "07" gives 7, but it throws
	 * NumberFormatException on null or any non-digit text, including spaces.
	 */
	public int intFromBay() {
		return Integer.parseInt(cypBayFrombay);
	}

	public int intToBay() {
		return Integer.parseInt(cypBayTobay);
	}

	/** True when the bay range runs upwards, from the lower bay to the higher. */
	public boolean leftToRight() {
		// Comparing parsed ints rather than strings matters here: from "9" to "10" gives 9 <= 10,
		// which is true, whereas a string compare would put "9" after "10". Equal bays also count
		// as true, and either bound failing to parse throws.
		return intFromBay() <= intToBay();
	}
}
