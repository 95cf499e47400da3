/*
 * Extends the model BsaRelease with lane, vessel, voyage and direction strings that start empty
 * and have plain getters and setters.
 */
package com.evratia.server.code.domain;

public class BsaRelease extends clt.oasis.server.code.model.BsaRelease {

	private static final long serialVersionUID = 1L;

	private String lane = "";
	private String vessel = "";
	private String voyage = "";
	private String direction = "";

	// the release's own fields are the model's (a second copy here would travel over Hessian as well and
	// overwrite them with the model's empty ones); they start empty as the client expects
	public BsaRelease() {
		// The implicit super() call has already run by this point, so these empty values replace
		// whatever the model's constructor assigned to the same fields.
		setOperTo("");
		setSlot("");
		setWeight("");
		setOperator("");
		setAdjust("");
		setSeq("");
	}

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
}
