/*
 * Holds one row of a block at a bay, with the bay and cdyYrowTiernw as ints and the row and block
 * as strings.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardNWRowDomain implements Serializable {
	private int cdyYrowBay;
	/**
	 * cdyYrowTiernw defaults to 0 when unset, which can't be told apart from a stored zero.
	 */
	private int cdyYrowTiernw;
	/**
	 * The row is text while YardNWBayDomain keeps its row bounds as ints, so matching the two
	 * needs a parse.
	 */
	private String cdyYrowRow;
	private String cdyYrowBlock;

	public int getCdyYrowBay() {
		return cdyYrowBay;
	}

	public void setCdyYrowBay(int cdyYrowBay) {
		this.cdyYrowBay = cdyYrowBay;
	}

	public int getCdyYrowTiernw() {
		return cdyYrowTiernw;
	}

	public void setCdyYrowTiernw(int cdyYrowTiernw) {
		this.cdyYrowTiernw = cdyYrowTiernw;
	}

	public String getCdyYrowRow() {
		return cdyYrowRow;
	}

	public void setCdyYrowRow(String cdyYrowRow) {
		this.cdyYrowRow = cdyYrowRow;
	}

	public String getCdyYrowBlock() {
		return cdyYrowBlock;
	}

	public void setCdyYrowBlock(String cdyYrowBlock) {
		this.cdyYrowBlock = cdyYrowBlock;
	}
}
