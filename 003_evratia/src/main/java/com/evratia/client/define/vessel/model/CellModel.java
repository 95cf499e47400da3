package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Cell;

/**
 * <pre>
 * 적재 Position별 Slot정보 보유
 * </pre>
 * 
 */
public class CellModel extends AbstractModelElement {

	/**
	 * Cell Object(EDI Slot 정보)
	 */
	private Cell slot;

	/**
	 * ZOOM
	 */
	private int zoom;

	/**
	 * Character Display(Bay,Row,Tier 선택시 적용)
	 */
	private int display;

	/**
	 * Character Display(Tier 선택시 별도 처리)
	 */
	private int displayLi;

	/**
	 * Slot Combined(Slot 2,4,6,8, 10 ...)
	 */
	private boolean bcombine;

	/**
	 * false: Hatch Cover 설치구간
	 */
	private boolean bunuable;

	/**
	 * Empty Generator
	 */
	public CellModel() {
	}

	/**
	 * @param slot
	 */
	public CellModel(Cell slot) {
		// The no-argument constructor leaves slot null. This one binds the Cell and leaves zoom,
		// display and displayLi at 0 and both flags false.
		this.slot = slot;
	}

	/**
	 * 적용 Slot
	 * 
	 * @return
	 */
	public Cell getSlot() {
		return slot;
	}

	/**
	 * setZoom
	 * 
	 * @param zoom
	 */
	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	/**
	 * getZoom
	 * 
	 * @return
	 */
	public int getZoom() {
		return zoom;
	}

	/**
	 * setDisplay
	 * 
	 * @param display
	 */
	public void setDisplay(int display) {
		this.display = display;
	}

	/**
	 * getDisplay
	 * 
	 * @return
	 */
	public int getDisplay() {

		return display;
	}

	/**
	 * getDisplayLi(for Tier)
	 * 
	 * @return
	 */
	public int getDisplayLi() {
		return displayLi;
	}

	/**
	 * setDisplayLi
	 * 
	 * @param dpLi
	 */
	public void setDisplayLi(int dpLi) {
		this.displayLi = dpLi;
	}

	/**
	 * setCombined
	 * 
	 * @param combine
	 */
	public void setCombined(boolean combine) {
		this.bcombine = combine;
	}

	/**
	 * getCombined
	 * 
	 * @return
	 */
	public boolean getCombined() {
		return bcombine;
	}

	/**
	 * Hatch Cover설치 여부 Flag
	 * 
	 * @return
	 */
	public boolean isBunuable() {
		// Reads false until setBunuable is called.
		return bunuable;
	}

	/**
	 * setBunuable
	 * 
	 * @param bunuable
	 */
	public void setBunuable(boolean bunuable) {
		this.bunuable = bunuable;
	}

	/**
	 * Define 단계에서는 항시 True
	 * 
	 * @return
	 */
	public boolean isAvailable() {
		// Returns true whatever the slot, flags or hatch cover state.
		return true;
	}

	/**
	 * Change BAY Information
	 * 
	 * @param slot
	 * @param columnIdStr
	 */
	public void occurePlanChangeEvent(Cell slot, String columnIdStr) {
		// Bay 정보 반영(Excution종료)
		{
			// Fires CREATE_CELL with a null old value and this model as the new value.
			this.PropertyChange(IModelPropertyIds.CREATE_CELL, null, this);
		}
	}
}
