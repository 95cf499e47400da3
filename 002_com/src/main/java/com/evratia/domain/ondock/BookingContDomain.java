package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Serializable holder for one container's position. stackLoc and oldStackLoc are independent
 * fields: setStackLoc does not move the previous value into oldStackLoc, so a caller that needs
 * the earlier location must set it explicitly.
 */
public class BookingContDomain implements Serializable {

	private String contNo;

	private String point;

	private String location;

	private String row;

	private String tier;

	private String stackLoc;

	private String oldStackLoc;
	
	private String locRow;

	/**
	 * An int, so it reads 0 until set, and an unset sequence cannot be told apart from a real 0.
	 * The String fields in this class start as null instead.
	 */
	private int bookingseq;

	/**
	 * @return the bookingseq
	 */
	public int getBookingseq() {
		return bookingseq;
	}

	/**
	 * @param bookingseq the bookingseq to set
	 */
	public void setBookingseq(int bookingseq) {
		this.bookingseq = bookingseq;
	}

	/**
	 * @return the locRow
	 */
	public String getLocRow() {
		return locRow;
	}

	/**
	 * @param locRow the locRow to set
	 */
	public void setLocRow(String locRow) {
		this.locRow = locRow;
	}

	/**
	 * @return the oldStackLoc
	 */
	public String getOldStackLoc() {
		return oldStackLoc;
	}

	/**
	 * @param oldStackLoc the oldStackLoc to set
	 */
	public void setOldStackLoc(String oldStackLoc) {
		this.oldStackLoc = oldStackLoc;
	}

	/**
	 * @return the contNo
	 */
	public String getContNo() {
		return contNo;
	}

	/**
	 * @param contNo the contNo to set
	 */
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @return the row
	 */
	public String getRow() {
		return row;
	}

	/**
	 * @param row the row to set
	 */
	public void setRow(String row) {
		this.row = row;
	}

	/**
	 * @return the tier
	 */
	public String getTier() {
		return tier;
	}

	/**
	 * @param tier the tier to set
	 */
	public void setTier(String tier) {
		this.tier = tier;
	}

	/**
	 * @return the stackLoc
	 */
	public String getStackLoc() {
		return stackLoc;
	}

	/**
	 * @param stackLoc the stackLoc to set
	 */
	public void setStackLoc(String stackLoc) {
		this.stackLoc = stackLoc;
	}

	/**
	 * @return the point
	 */
	public String getPoint() {
		return point;
	}

	/**
	 * @param point the point to set
	 */
	public void setPoint(String point) {
		this.point = point;
	}
}
