package com.evratia.client.plan.stability.obj;

public interface IStabilityIds {
	/** 변화차가 없을때의 값을 자식-Panel로 전달하는 신호 */
	
	public static String CHANGE_CHILDREN = "Change Children";

	
	
	/**
	 * Tank-level counterpart of CHANGE_CHILDREN; keep the two strings distinct.
	 */
	public static String TANK_CHANGE_CHILDREN = "Tank Change Children";
}
