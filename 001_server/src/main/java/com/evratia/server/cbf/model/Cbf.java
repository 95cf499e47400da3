/*
 * Extends the base Cbf with a slot count, three strings that start empty, an operator-keyed map
 * and a limit flag, all with plain getters and setters.
 */
package com.evratia.server.cbf.model;

import java.util.HashMap;

public class Cbf extends clt.oasis.server.cbf.model.Cbf {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0 until setSpQty is called.
	 */
	private int spQty;
	private String co_loaed = "";
	private String fp = "";
	private String co_fp = "";
	/**
	 * Has no initializer, so getOperMap returns null until setOperMap runs. The setter and getter
	 * pass the same map reference through, so changes a caller makes to the returned map show in
	 * this object.
	 */
	private HashMap<String,Integer> operMap;
	/**
	 * Defaults to false; isLimitQty reports it unchanged.
	 */
	private boolean limitQty;

	public int getSpQty() {
		return spQty;
	}

	public void setSpQty(int spQty) {
		this.spQty = spQty;
	}

	public String getCo_loaed() {
		return co_loaed;
	}

	public void setCo_loaed(String co_loaed) {
		this.co_loaed = co_loaed;
	}

	public String getFp() {
		return fp;
	}

	public void setFp(String fp) {
		this.fp = fp;
	}

	public String getCo_fp() {
		return co_fp;
	}

	public void setCo_fp(String co_fp) {
		this.co_fp = co_fp;
	}

	public HashMap<String,Integer> getOperMap() {
		return operMap;
	}

	public void setOperMap(HashMap<String,Integer> operMap) {
		this.operMap = operMap;
	}

	public boolean isLimitQty() {
		return limitQty;
	}

	public void setLimitQty(boolean limitQty) {
		this.limitQty = limitQty;
	}
}
