package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Row;

/**
 * <pre>
 * EDI 정보를 가지고 있을 수 있고 편의형성에 용이하도록 모델을 클래스 형태로 정의해 놓는다.
 * </pre>
 * 
 */
public class RowModel extends AbstractModelElement {

	/**
	 * Row Object
	 */
	private Row row;

	/**
	 * Zoom
	 */
	private int zoom;

	/**
	 * 아이템 디스플레이
	 */
	private int display;

	/**
	 * Row Select Flag
	 */
	private boolean selection;

	/**
	 * Row Model 생성자
	 * 
	 * @param row
	 */
	public RowModel(Row row) {
		// zoom and display start at 0 and selection starts false.
		this.row = row;
	}

	/**
	 * row
	 * 
	 * @return
	 */
	public Row getRow() {
		return row;
	}

	/**
	 * row
	 * 
	 * @param row
	 */
	public void setRow(Row row) {
		this.row = row;
	}

	/**
	 * ZOOM
	 * 
	 * @return
	 */
	public int getZoom() {
		return zoom;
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
	 * 화물정보
	 * 
	 * @return
	 */
	public int getDisplay() {
		return display;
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
	 * Row Select Flag
	 * 
	 * @return
	 */
	public boolean isSelection() {
		return selection;
	}

	/**
	 * setSelection
	 * 
	 * @param selection
	 */
	public void setSelection(boolean selection) {
		// Setting the flag on its own fires no event.
		this.selection = selection;
	}

	/**
	 * occureChangeEvent
	 * 
	 * @param columnIdStr
	 */
	public void occureChangeEvent(String columnIdStr) {

		{
			// Fires SELECT_ROW without changing the selection flag. Call setSelection first if
			// listeners read it.
			this.PropertyChange(IModelPropertyIds.SELECT_ROW, null, this);
		}
	}
}
