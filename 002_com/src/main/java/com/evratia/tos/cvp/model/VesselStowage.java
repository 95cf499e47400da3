/*
 * Extends the ship utility's stowage row with two more strings, so one object can carry the
 * stowage text split over two columns plus a terminal code.
 */
package com.evratia.tos.cvp.model;

import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

/**
 * A stowage row as the CVP planner takes it (table VSP_STOWAGE): the ship utility's members, the cells
 * that did not fit the first 4000 characters (vspStowStowage2) and the terminal code.
 */
public class VesselStowage extends VspStowageDomain {
	private String vspStowStowage2;
	private String tmlCd;

	public String getVspStowStowage2() {
		return vspStowStowage2;
	}

	public void setVspStowStowage2(String vspStowStowage2) {
		this.vspStowStowage2 = vspStowStowage2;
	}

	public String getTmlCd() {
		return tmlCd;
	}

	public void setTmlCd(String tmlCd) {
		this.tmlCd = tmlCd;
	}
}
