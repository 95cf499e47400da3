/*
 * Holds a bay and row range of one block with all four bounds as ints, so no parsing is needed,
 * but each bound reads 0 when never set.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardNWBayDomain implements Serializable {
	/**
	 * No check keeps from below to: a range set from 8 down to 3 is stored as is, so a reader must
	 * allow for either order.
	 */
	private int cdyYbayFromrow;
	private int cdyYbayTorow;
	private int cdyYbayFrombay;
	private int cdyYbayTobay;
	private String cdyYbayBlock;

	public int getCdyYbayFromrow() {
		return cdyYbayFromrow;
	}

	public void setCdyYbayFromrow(int cdyYbayFromrow) {
		this.cdyYbayFromrow = cdyYbayFromrow;
	}

	public int getCdyYbayTorow() {
		return cdyYbayTorow;
	}

	public void setCdyYbayTorow(int cdyYbayTorow) {
		this.cdyYbayTorow = cdyYbayTorow;
	}

	public int getCdyYbayFrombay() {
		return cdyYbayFrombay;
	}

	public void setCdyYbayFrombay(int cdyYbayFrombay) {
		this.cdyYbayFrombay = cdyYbayFrombay;
	}

	public int getCdyYbayTobay() {
		return cdyYbayTobay;
	}

	public void setCdyYbayTobay(int cdyYbayTobay) {
		this.cdyYbayTobay = cdyYbayTobay;
	}

	public String getCdyYbayBlock() {
		return cdyYbayBlock;
	}

	public void setCdyYbayBlock(String cdyYbayBlock) {
		this.cdyYbayBlock = cdyYbayBlock;
	}
}
