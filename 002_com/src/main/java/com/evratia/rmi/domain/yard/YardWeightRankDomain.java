/*
 * Holds one weight rank row in which every member is a string, including the two weight bounds and
 * cnt, so range tests and counting need parsing first.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * A weight rank of a weight filter (CYP_WEIGHT_RANK): for a size, the weight range of a rank type;
 * the lane and port its statements list, and a count.
 */
public class YardWeightRankDomain implements Serializable {
	private String cypRankFilter;
	private String cypRankSize;
	private String cypRankRanktype;
	/**
	 * Compared as text, "900" sorts after "10000", so parse both bounds before testing whether a
	 * weight falls between them. Nothing here checks that from is below to.
	 */
	private String cypRankFromwgt;
	private String cypRankTowgt;
	/**
	 * laneCode and portCode sit apart from the rank key fields, and setting them changes nothing
	 * else.
	 */
	private String laneCode;
	private String portCode;
	/**
	 * cnt is text; a caller adding counts must parse it, since adding strings concatenates them.
	 */
	private String cnt;

	public String getCypRankFilter() {
		return cypRankFilter;
	}

	public void setCypRankFilter(String cypRankFilter) {
		this.cypRankFilter = cypRankFilter;
	}

	public String getCypRankSize() {
		return cypRankSize;
	}

	public void setCypRankSize(String cypRankSize) {
		this.cypRankSize = cypRankSize;
	}

	public String getCypRankRanktype() {
		return cypRankRanktype;
	}

	public void setCypRankRanktype(String cypRankRanktype) {
		this.cypRankRanktype = cypRankRanktype;
	}

	public String getCypRankFromwgt() {
		return cypRankFromwgt;
	}

	public void setCypRankFromwgt(String cypRankFromwgt) {
		this.cypRankFromwgt = cypRankFromwgt;
	}

	public String getCypRankTowgt() {
		return cypRankTowgt;
	}

	public void setCypRankTowgt(String cypRankTowgt) {
		this.cypRankTowgt = cypRankTowgt;
	}

	public String getLaneCode() {
		return laneCode;
	}

	public void setLaneCode(String laneCode) {
		this.laneCode = laneCode;
	}

	public String getPortCode() {
		return portCode;
	}

	public void setPortCode(String portCode) {
		this.portCode = portCode;
	}

	public String getCnt() {
		return cnt;
	}

	public void setCnt(String cnt) {
		this.cnt = cnt;
	}
}
