/*
 * Holds one Cbf record together with a container number, booking number, position and planned
 * flag. The no-argument constructor leaves every field null or false, and the other constructor
 * sets only the Cbf.
 */
package com.evratia.client.common.plan.xml;

import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.common.model.BaseObject;

public class CbfContainer extends BaseObject {

	private Cbf cbf;
	private String cntrNo;
	/**
	 * Stays false until setPlanned is called, because neither constructor sets it.
	 */
	private boolean planned;
	private String bookingNo;
	private String position;
	
	public CbfContainer() {};
	
	public CbfContainer(Cbf cbf) {
		this.cbf = cbf;
	}

	public Cbf getCbf() {
		return cbf;
	}

	public void setCbf(Cbf cbf) {
		this.cbf = cbf;
	}

	public String getCntrNo() {
		return cntrNo;
	}

	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}

	public boolean isPlanned() {
		return planned;
	}

	public void setPlanned(boolean planned) {
		this.planned = planned;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
	
}
