/*
 * Holds read-only values with no setters, so every field is filled only by writing it directly.
 * Eleven fields are strings that start empty. indicator is an int.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class VVDListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vsl_cd = "";
	private String voy_no = "";
	private String dir_cd = "";
	private String port_cd = "";
	private String lane_cd = "";
	private String usr_id = "";
	private String gbn = "";
	/**
	 * An int with no initializer, so getIndicator returns 0 until the field is written; unlike the
	 * string fields, it can never be empty or null.
	 */
	private int indicator;
	private String fcast_seq = "";
	private String eta = "";
	private String etd = "";
	private String bkg_fcast_no = "";

	public String getVsl_cd() {
		return vsl_cd;
	}

	public String getVoy_no() {
		return voy_no;
	}

	public String getDir_cd() {
		return dir_cd;
	}

	public String getPort_cd() {
		return port_cd;
	}

	public String getLane_cd() {
		return lane_cd;
	}

	public String getUsr_id() {
		return usr_id;
	}

	public String getGbn() {
		return gbn;
	}

	public int getIndicator() {
		return indicator;
	}

	public String getFcast_seq() {
		return fcast_seq;
	}

	public String getEta() {
		return eta;
	}

	public String getEtd() {
		return etd;
	}

	public String getBkg_fcast_no() {
		return bkg_fcast_no;
	}
}
