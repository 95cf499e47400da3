/*
 * String keys naming two kinds of change: children and tank children.
 */
package com.evratia.client.plan.stability.old.data;

public interface IStabilityIds {

	public static final String CHANGE_CHILDREN = "Change Children";
	public static final String TANK_CHANGE_CHILDREN = "Tank Change Children";

}
