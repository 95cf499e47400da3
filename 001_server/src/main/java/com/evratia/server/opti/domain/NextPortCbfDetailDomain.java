/*
 * Read-only serializable record of two code fields and thirty-two s-prefixed String values, all
 * empty by default. No setters exist, so its contents come only from the initializers or from
 * mechanisms that write fields directly, such as Java deserialization.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class NextPortCbfDetailDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oprCd = "";
	private String podCd = "";
	/**
	 * Each value is stored as text, so a numeric consumer must parse it and treat the empty
	 * default specially.
	 */
	private String sVf2 = "";
	private String sVe2 = "";
	private String sVf4 = "";
	private String sVe4 = "";
	private String sVfh = "";
	private String sVeh = "";
	private String sVfl = "";
	private String sVel = "";
	/**
	 * sVsum is held on its own; nothing here computes it from the other s values, so it can
	 * disagree with their total.
	 */
	private String sVsum = "";
	private String sR2 = "";
	private String sR4 = "";
	private String sRh = "";
	private String sDgn2 = "";
	private String sDgn4 = "";
	private String sDgnh = "";
	private String sDgn5 = "";
	private String sDgt2 = "";
	private String sDgt4 = "";
	private String sAko2 = "";
	private String sAko4 = "";
	private String sAko5 = "";
	private String sAks4 = "";
	private String sAkf2 = "";
	private String sAkf4 = "";
	private String sAkfh = "";
	private String sAka2 = "";
	private String sAka4 = "";
	private String sBb = "";
	private String sBn = "";
	private String sDm = "";
	private String sHg = "";
	private String sHi = "";

	public String getOprCd() {
		return oprCd;
	}

	public String getPodCd() {
		return podCd;
	}

	/**
	 * The getter names keep a lower-case s after get. java.beans.Introspector decapitalizes sVf2
	 * to sVf2, which matches the field. A getSVf2 name would instead yield the property SVf2,
	 * because its first two letters are upper case.
	 */
	public String getsVf2() {
		return sVf2;
	}

	public String getsVe2() {
		return sVe2;
	}

	public String getsVf4() {
		return sVf4;
	}

	public String getsVe4() {
		return sVe4;
	}

	public String getsVfh() {
		return sVfh;
	}

	public String getsVeh() {
		return sVeh;
	}

	public String getsVfl() {
		return sVfl;
	}

	public String getsVel() {
		return sVel;
	}

	public String getsVsum() {
		return sVsum;
	}

	public String getsR2() {
		return sR2;
	}

	public String getsR4() {
		return sR4;
	}

	public String getsRh() {
		return sRh;
	}

	public String getsDgn2() {
		return sDgn2;
	}

	public String getsDgn4() {
		return sDgn4;
	}

	public String getsDgnh() {
		return sDgnh;
	}

	public String getsDgn5() {
		return sDgn5;
	}

	public String getsDgt2() {
		return sDgt2;
	}

	public String getsDgt4() {
		return sDgt4;
	}

	public String getsAko2() {
		return sAko2;
	}

	public String getsAko4() {
		return sAko4;
	}

	public String getsAko5() {
		return sAko5;
	}

	public String getsAks4() {
		return sAks4;
	}

	public String getsAkf2() {
		return sAkf2;
	}

	public String getsAkf4() {
		return sAkf4;
	}

	public String getsAkfh() {
		return sAkfh;
	}

	public String getsAka2() {
		return sAka2;
	}

	public String getsAka4() {
		return sAka4;
	}

	public String getsBb() {
		return sBb;
	}

	public String getsBn() {
		return sBn;
	}

	public String getsDm() {
		return sDm;
	}

	public String getsHg() {
		return sHg;
	}

	public String getsHi() {
		return sHi;
	}
}
