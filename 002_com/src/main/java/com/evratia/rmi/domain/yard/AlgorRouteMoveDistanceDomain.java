/*
 * Describes one route between two yard nodes as a serializable bean: the start and end node, the
 * virtual yard at each end, the path taken and the distance. All six values are plain strings with
 * unchecked accessors.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class AlgorRouteMoveDistanceDomain implements Serializable {

	// 출발지점
	private String fromNode;
	// 출발지 가상장치장
	private String fromVirtual;
	// 도착지점
	private String toNode;
	// 도착지 가상장치장
	private String toVirtual;
	// 이동경로
	private String travelPath;
	// 이동거리
	private String travelDistance;

	public String getFromNode() {
		return fromNode;
	}

	public void setFromNode(String fromNode) {
		this.fromNode = fromNode;
	}

	public String getFromVirtual() {
		return fromVirtual;
	}

	public void setFromVirtual(String fromVirtual) {
		this.fromVirtual = fromVirtual;
	}

	public String getToNode() {
		return toNode;
	}

	public void setToNode(String toNode) {
		this.toNode = toNode;
	}

	public String getToVirtual() {
		return toVirtual;
	}

	public void setToVirtual(String toVirtual) {
		this.toVirtual = toVirtual;
	}

	public String getTravelPath() {
		return travelPath;
	}

	public void setTravelPath(String travelPath) {
		this.travelPath = travelPath;
	}

	public String getTravelDistance() {
		return travelDistance;
	}

	/**
	 * Kept unparsed; a non-numeric value is accepted here and only fails where a caller converts
	 * it.
	 */
	public void setTravelDistance(String travelDistance) {
		this.travelDistance = travelDistance;
	}

	
}
