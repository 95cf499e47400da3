package com.evratia.client.define.vessel.model;

/**
 * <pre>
 * 모델적용(Slot, Row, Bay .. etc)시 Part별
 * Command Execute 이후 Refresh No 정의(Listener에서 검출 용도)
 * </pre>
 * 
 */
public interface IModelPropertyIds {

	/**
	 * Refresh No(Description 참조)
	 */
	public static String CREATE_CELL = "CREATE CELL";

	/**
	 * These values serve as event property names, so each must stay distinct.
	 */
	public static String REMOVE_CELL = "REMOVE CELL";

	public static String CREATE_HATCH_COVER = "CREATE HATCH COVER";

	public static String REMOVE_HATCH_COVER = "REMOVE HATCH COVER";

	public static String SELECT_ROW = "SELECT ROW";

	public static String SELECT_TIER = "SELECT TIER";

	public static String CHANGE_BAY = "CHANGE BAY";

	public static String SELECT_TANK = "SELECT TANK";

	public static String CHAGE_HATCH_REEFER = "CHANGE HATCH REEFER";

	public static String CHAGE_HATCH_CRANE = "CHANGE HATCH CRANE";

	/**
	 * Its text uses underscores, unlike the other values. Listeners should compare against the
	 * constant, not a literal string.
	 */
	public static String CHAGE_HATCH_DOOR = "CHAGE_HATCH_DOOR";

}
