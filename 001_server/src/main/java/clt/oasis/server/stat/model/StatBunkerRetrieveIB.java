/*
 * Getter-only row bean: with no setters, its private fields are set directly by whatever fills it,
 * and readers parse the numeric Strings themselves.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * The bunker coefficients of a lane leg as the query returns them, all as Strings: record count
 * (recode), minimum and maximum tolerance, kc and slip.
 */
public class StatBunkerRetrieveIB extends BaseObject {
	private String recode;
	private String minT;
	private String maxT;
	private String kc;
	private String slip;

	public String getRecode() {
		return recode;
	}

	public String getMinT() {
		return minT;
	}

	public String getMaxT() {
		return maxT;
	}

	public String getKc() {
		return kc;
	}

	public String getSlip() {
		return slip;
	}
}
