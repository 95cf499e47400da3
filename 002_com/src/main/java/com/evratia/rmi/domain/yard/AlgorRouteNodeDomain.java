/*
 * A named route-map point with a group code, a start/finish tag and x/y coordinates. distanceTo
 * measures rectilinear distance, and the direction predicates test the group code, plus the berth
 * direction for left and right. Equality, hashing and ordering use only the name, so same-named
 * nodes at different coordinates are equal and replace each other in sets and maps.
 */
package com.evratia.rmi.domain.yard;

import java.util.Objects;

public class AlgorRouteNodeDomain implements Comparable<AlgorRouteNodeDomain> {

	/**
	 * These are final instance fields, not static, so they are read through an instance; group is
	 * compared against them.
	 */
	public final int GROUP_QUAY1 = 1;
	public final int GROUP_QUAY3 = 2;
	public final int GROUP_BLOCK = 3;
	public final int GROUP_MTY3 = 4;
	public final int GROUP_MTY1 = 5;
	public final int GROUP_MTY2 = 6;
	public final int GROUP_GATE = 7;
	public final int GROUP_BLOCK1 = 8;
	public final int GROUP_BLOCK2 = 9;

	String name;
	int group;
	
	String startFinish;
	float xpos;
	float ypos;

	public AlgorRouteNodeDomain() {
	}

	public AlgorRouteNodeDomain(String name, int group, String startFinish, float xpos, float ypos) {
		this.name = name;
		this.group = group;
		this.startFinish = startFinish;
		this.xpos = xpos;
		this.ypos = ypos;
	}
	
	/**
	 * True when the name is null or empty, as for a node made with the no-argument constructor.
	 */
	public boolean IsNull() {
		return (name == null || name.equals(""));
	}
	
	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int value) {
		this.group = value;
	}

	public String getStartFinish() {
		return startFinish;
	}

	public void setStartFinish(String value) {
		this.startFinish = value;
	}

	public float getXpos() {
		return xpos;
	}

	public void setXpos(float xpos) {
		this.xpos = xpos;
	}

	public float getYpos() {
		return ypos;
	}

	public void setYpos(float ypos) {
		this.ypos = ypos;
	}
	
	// 거리계산
	public float distanceTo(AlgorRouteNodeDomain to) {
		// Sums the x and y gaps instead of taking a straight line: from (0,0) to (3,4) gives 3 + 4
		// = 7, not 5.
		return Math.abs(to.getXpos() - this.getXpos()) + Math.abs(to.getYpos() - this.getYpos());
	}  
	
	/**
	 * With "RL" the quay groups and MTY3 are right; any other value, even null, makes the block
	 * groups and MTY1/MTY2 right. leftDir mirrors this, and GATE is on neither side.
	 */
	public boolean rightDir(String berthDir) {
		if ("RL".equals(berthDir)) {
			return ((group == GROUP_QUAY1) || (group == GROUP_QUAY3) || (group == GROUP_MTY3));
		} else {
			return ((group == GROUP_BLOCK) || (group == GROUP_BLOCK1) || (group == GROUP_BLOCK2) || (group == GROUP_MTY1) || (group == GROUP_MTY2));
		}
	}

	public boolean leftDir(String berthDir) {
		if ("RL".equals(berthDir)) {
			return ((group == GROUP_BLOCK) || (group == GROUP_BLOCK1) || (group == GROUP_BLOCK2) || (group == GROUP_MTY1) || (group == GROUP_MTY2));
		} else {
			return ((group == GROUP_QUAY1) || (group == GROUP_QUAY3) || (group == GROUP_MTY3));
		}
	}
	
	/**
	 * Ignores berth direction; every group except QUAY1 and GATE counts as up.
	 */
	public boolean upDir() {
		return ((group == GROUP_QUAY3) || (group == GROUP_BLOCK) || (group == GROUP_BLOCK1) || (group == GROUP_BLOCK2) || (group == GROUP_MTY3) || (group == GROUP_MTY1) || (group == GROUP_MTY2));
	}
	
	/**
	 * Every group except MTY2 and GATE counts as down, so six of the nine groups count as both up
	 * and down.
	 */
	public boolean downDir() {
		return ((group == GROUP_QUAY1) || (group == GROUP_QUAY3) || (group == GROUP_BLOCK) || (group == GROUP_BLOCK1) || (group == GROUP_BLOCK2) || (group == GROUP_MTY3) || (group == GROUP_MTY1));
	}

	@Override
	public String toString() {
		return (this.getName() + "(" + this.getXpos() + ", " + getYpos() + ")");
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof AlgorRouteNodeDomain && equals((AlgorRouteNodeDomain) o));
	}

	private boolean equals(AlgorRouteNodeDomain c) {
		return Objects.equals(this.name, c.name);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(name);
	}

	public int compareTo(final AlgorRouteNodeDomain c) {
		// Orders by name; a null name on either node throws NullPointerException.
		return this.name.compareTo(c.name);
	}

}
