/*
 * Holds the state of one stowage cell. Each flag and each container number is kept twice, once for
 * discharge and once for load, so the two plans can differ for the same cell. Bytes default to 0
 * and Strings to null until set.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_CELL_TYPE {
	/**
	 * The trailing width numbers are not enforced; StowageNO, ContDis and ContLoad accept strings
	 * of any length, or null.
	 */
	private String StowageNO;	// 3					
	private byte  SlotType;		// 1
	private byte  SlotSize;		// 1
	/**
	 * The six Dis and Load flag bytes are signed, with a range of -128 to 127, and are stored
	 * without any check against the types named beside them.
	 */
	private byte  SelFlagDis;	// 1	STOWAGE_CELL_SEL_TYPE
	private byte  SelFlagLoad;	// 1	STOWAGE_CELL_SEL_TYPE
	private byte  X_FlagDis;	// 1	STOWAGE_CELL_X_TYPE
	private byte  X_FlagLoad;	// 1	STOWAGE_CELL_X_TYPE
	private byte  OverFlagDis;	// 1	STOWAGE_OVER_TYPE
	private byte  OverFlagLoad;	// 1	STOWAGE_OVER_TYPE
	private String  ContDis;	// CONT 번호 DISCHARGE
	private String  ContLoad;	// CONT 번호 LOAD
	public String getStowageNO() {
		return StowageNO;
	}
	public void setStowageNO(String stowageNO) {
		StowageNO = stowageNO;
	}
	public byte getSlotType() {
		return SlotType;
	}
	public void setSlotType(byte slotType) {
		SlotType = slotType;
	}
	public byte getSlotSize() {
		return SlotSize;
	}
	public void setSlotSize(byte slotSize) {
		SlotSize = slotSize;
	}
	public byte getSelFlagDis() {
		return SelFlagDis;
	}
	public void setSelFlagDis(byte selFlagDis) {
		SelFlagDis = selFlagDis;
	}
	public byte getSelFlagLoad() {
		return SelFlagLoad;
	}
	public void setSelFlagLoad(byte selFlagLoad) {
		SelFlagLoad = selFlagLoad;
	}
	public byte getX_FlagDis() {
		return X_FlagDis;
	}
	public void setX_FlagDis(byte x_FlagDis) {
		X_FlagDis = x_FlagDis;
	}
	public byte getX_FlagLoad() {
		return X_FlagLoad;
	}
	public void setX_FlagLoad(byte x_FlagLoad) {
		X_FlagLoad = x_FlagLoad;
	}
	public byte getOverFlagDis() {
		return OverFlagDis;
	}
	public void setOverFlagDis(byte overFlagDis) {
		OverFlagDis = overFlagDis;
	}
	public byte getOverFlagLoad() {
		return OverFlagLoad;
	}
	public void setOverFlagLoad(byte overFlagLoad) {
		OverFlagLoad = overFlagLoad;
	}
	public String getContDis() {
		return ContDis;
	}
	public void setContDis(String contDis) {
		ContDis = contDis;
	}
	public String getContLoad() {
		return ContLoad;
	}
	public void setContLoad(String contLoad) {
		ContLoad = contLoad;
	}
	
}
