/*
 * Holds one link from fromnode to tonode, with its distance, travel and turn values kept as
 * strings, so a path cost needs each value parsed before adding.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardRouteNodeDomain implements Serializable {
	/**
	 * distance and travel are text, and adding them as strings would concatenate them, so parse
	 * them first.
	 */
	private String distance;
	private String travel;
	private String tonode;
	private String turn;
	private String fromnode;

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getTravel() {
		return travel;
	}

	public void setTravel(String travel) {
		this.travel = travel;
	}

	public String getTonode() {
		return tonode;
	}

	public void setTonode(String tonode) {
		this.tonode = tonode;
	}

	public String getTurn() {
		return turn;
	}

	public void setTurn(String turn) {
		this.turn = turn;
	}

	public String getFromnode() {
		return fromnode;
	}

	public void setFromnode(String fromnode) {
		this.fromnode = fromnode;
	}
}
