package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Tier;

/**
 * <pre>
 * Tier의 정보를 보유한다.
 * </pre>
 * 
 */
public class TierModel extends AbstractModelElement {

	/**
	 * Tier Object
	 */
	private Tier tier;

	/**
	 * Zoom
	 */
	private int zoom;

	/**
	 * 아이템 디스플레이
	 */
	private int display;

	/**
	 * Tier Select Flag
	 */
	private boolean selection;

	/**
	 * Tier Model 생성자
	 * 
	 * @param tier
	 */
	public TierModel(Tier tier) {
		// zoom and display start at 0 and selection starts false.
		this.tier = tier;
	}

	/**
	 * tier
	 * 
	 * @return
	 */
	public Tier getTier() {
		return tier;
	}

	/**
	 * tier
	 * 
	 * @param tier
	 */
	public void setTier(Tier tier) {
		this.tier = tier;
	}

	/**
	 * zoom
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
	 * Tier Select Flag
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
			// Fires SELECT_TIER without changing the selection flag. Call setSelection first if
			// listeners read it.
			this.PropertyChange(IModelPropertyIds.SELECT_TIER, null, this);
		}
	}

}
