/*
 * Names the plan and bay change events. CellModel passes these string values to
 * occurePlanChangeEvent to say what changed.
 */
package com.evratia.client.plan.vessel.bay.model;

public interface IModelPropertyIds 
{
	public static final String UPDATE_CHILDREN = "Change Children";

	public static final String ADD_LI = "Plan Container";
	public static final String REMOVE_LI = "Remove Container";
	public static final String CHANGE_POD = "Chnage Pod";
	public static final String CHANGE_PROPERTY = "Change Property";
	public static final String CLEAR_OVER_SLOT = "Clear Over Slot";

	public static final String CHANGE_OCCUPY = "Change Occupy";
	public static final String CHANGE_BOVER = "Change Over";

	public static final String CHANGE_DISAPPEAR = "Change Disappera";

	public static final String FIND_POSITION = "Find Postion";
	public static final String FIND_VISIBILITY = "Find Visibility";
	
	public static final String BAY_UPDATE_CHILDREN = "Bay Children Change";
	public static final String CRANE_CHANGE = "Assign Crane";

	public static final String BAY_FIND_CHILDREN = "Bay Find Change";
	public static final String BAY_BLINK_CHILDREN = "Bay Blink Children";

	public static final String BAY_POL_CHANGE = "Pol change";

	/**
	 * This has the same value as BAY_UPDATE_CHILDREN, so code that matches on the string cannot
	 * tell the two apart.
	 */
	public static final String WGT_UPDATE_CHILDREN = "Bay Children Change";
}
