/*
 * Records one route as it grows: start node, current end, the "->"-joined node names, summed
 * distance and a turn count. travel extends it and clone gives an independent copy. Equality and
 * hashing use the path string; ordering goes by start, end, then path string, which decides
 * TreeSet duplicates.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorRouteNodeDomain;

public class AlgorRoutePath implements Comparable<AlgorRoutePath>, Cloneable {

	AlgorRouteNodeDomain from;
	AlgorRouteNodeDomain to;

	StringBuilder path;
	String pathString;
	float distance;
	int turns;
	/**
	 * Node before to, used with to and the next node to detect a change of direction.
	 */
	AlgorRouteNodeDomain ftnod;


	public AlgorRoutePath(AlgorRouteNodeDomain from) {
		this.from = from;
		to = null;
		ftnod = null;
		path = new StringBuilder();
		distance = 0;
		travel(from, 0);
	}

	/**
	 * Copies the text into a new builder so the copy can be extended without changing c.
	 */
	public AlgorRoutePath(AlgorRoutePath c) {
		from = c.from;
		to = c.to;
		path = new StringBuilder();
		path.append(c.getPathString());		
		distance = c.distance;
		ftnod = c.ftnod;
		turns = c.turns;
	}

	public AlgorRouteNodeDomain getFrom() {
		return from;
	}

	public AlgorRouteNodeDomain getTo() {
		return to;
	}

	public int getTurns() {
		return turns;
	}

	public String getPathString() {
		if (pathString == null)
			pathString = path.toString();
		return pathString;
	}

	public float getDistance() {
		return distance;
	}

	public void travel(AlgorRouteNodeDomain node, float dist) {
		if (to != null) path.append("->");

		path.append(node.getName());
		distance += dist;

		// Counts a turn when the new step keeps to's x or y but the previous step did not: A(0,0),
		// B(10,0), C(10,5) add one turn at C. The first step never counts, as ftnod and to are
		// both the start.
		if (ftnod != null) {
			if ((to.getXpos() == node.getXpos() && ftnod.getXpos() != node.getXpos()) || (to.getYpos() == node.getYpos() && ftnod.getYpos() != node.getYpos()))
				turns++;
			ftnod = to;
		} else
			ftnod = from;
		to = node;
		// Clears the cache so getPathString rebuilds it.
		pathString = null;
	}

	public String toString() {
		return getPathString() + " : " + distance + " (" + turns + ")";
	}

	public boolean equals(Object o) {
		return (this == o || equals((AlgorRoutePath) o));
	}

	private boolean equals(AlgorRoutePath c) {
		return (getPathString().equals(c.getPathString()));
	}

	public int hashCode() {
		return getPathString().hashCode();
	}

	public int compareTo(AlgorRoutePath c) {
		if (from == null || to == null || c.from == null || c.to == null) return getPathString().compareTo(c.getPathString());

		int cmp = from.compareTo(c.from);
		if (cmp == 0) cmp = to.compareTo(c.to);

		if (cmp == 0) cmp = getPathString().compareTo(c.getPathString());
		return cmp;
	}

	@Override
	public Object clone() {
		return new AlgorRoutePath(this);
	}
}
