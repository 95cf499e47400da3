/*
 * Extends the base Cbf with nine strings that start empty. Only co_loaded and packingGrp can be
 * changed through setters. The other seven have getters only, so in code they keep their empty
 * start value unless their fields are written directly.
 */
package com.evratia.server.cbf.domain;

/**
 * Shares the simple name Cbf with com.evratia.server.cbf.model.Cbf, which extends the same base,
 * so code that uses both must name the package.
 */
public class Cbf extends clt.oasis.server.cbf.model.Cbf {

	private static final long serialVersionUID = 1L;

	private String co_loaded = "";
	private String packingGrp = "";
	private String segGrp = "";
	private String category = "";
	private String clearLiving = "";
	private String nos = "";
	private String fp = "";
	private String co_fp = "";
	private String over_acutal = "";

	public String getCo_loaded() {
		return co_loaded;
	}

	public void setCo_loaded(String co_loaded) {
		this.co_loaded = co_loaded;
	}

	public String getPackingGrp() {
		return packingGrp;
	}

	public void setPackingGrp(String packingGrp) {
		this.packingGrp = packingGrp;
	}

	public String getSegGrp() {
		return segGrp;
	}

	public String getCategory() {
		return category;
	}

	public String getClearLiving() {
		return clearLiving;
	}

	public String getNos() {
		return nos;
	}

	public String getFp() {
		return fp;
	}

	public String getCo_fp() {
		return co_fp;
	}

	public String getOver_acutal() {
		return over_acutal;
	}
}
