/*
 * Serializable bean of eight String fields, with all getters first and all setters after. Each
 * method touches only its own field, with no parsing or checks.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Truck Code
 *
 *
 */
public class TruckCodeDomain implements Serializable {

	/**
	 * All eight fields start as null. cdyTrckLastIndate and cdyTrckLastOutdate are plain Strings,
	 * so this class does no date parsing or comparison between them.
	 */
	private String cdyTrckCode,
			cdyTrckEdi,
			cdyTrckCamera,
			cdyTrckLastIndate,
			cdyTrckLastOutdate,
			cdyTrckCarrier,
			cdyTrckHold,
			cdyTrckRemark;

	public String getCdyTrckCode() {
		return cdyTrckCode;
	}

	public String getCdyTrckEdi() {
		return cdyTrckEdi;
	}

	public String getCdyTrckCamera() {
		return cdyTrckCamera;
	}

	public String getCdyTrckLastIndate() {
		return cdyTrckLastIndate;
	}

	public String getCdyTrckLastOutdate() {
		return cdyTrckLastOutdate;
	}

	public String getCdyTrckCarrier() {
		return cdyTrckCarrier;
	}

	/**
	 * cdyTrckHold is a String here and is returned as stored, with no link to any other field of
	 * this class.
	 */
	public String getCdyTrckHold() {
		return cdyTrckHold;
	}

	public String getCdyTrckRemark() {
		return cdyTrckRemark;
	}

	public void setCdyTrckCode(String cdyTrckCode) {
		this.cdyTrckCode = cdyTrckCode;
	}

	public void setCdyTrckEdi(String cdyTrckEdi) {
		this.cdyTrckEdi = cdyTrckEdi;
	}

	public void setCdyTrckCamera(String cdyTrckCamera) {
		this.cdyTrckCamera = cdyTrckCamera;
	}

	public void setCdyTrckLastIndate(String cdyTrckLastIndate) {
		this.cdyTrckLastIndate = cdyTrckLastIndate;
	}

	public void setCdyTrckLastOutdate(String cdyTrckLastOutdate) {
		this.cdyTrckLastOutdate = cdyTrckLastOutdate;
	}

	public void setCdyTrckCarrier(String cdyTrckCarrier) {
		this.cdyTrckCarrier = cdyTrckCarrier;
	}

	/**
	 * Like every setter here, this accepts null or an empty string without complaint.
	 */
	public void setCdyTrckHold(String cdyTrckHold) {
		this.cdyTrckHold = cdyTrckHold;
	}

	public void setCdyTrckRemark(String cdyTrckRemark) {
		this.cdyTrckRemark = cdyTrckRemark;
	}

}
