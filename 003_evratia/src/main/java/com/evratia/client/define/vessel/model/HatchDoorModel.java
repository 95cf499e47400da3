package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.vessel.Hatch;

/**
 * <pre>
 * Hatch의 Hatch Door 정보를 가지고 있는 모델
 * </pre>
 * 
 */
public class HatchDoorModel extends AbstractModelElement {

	/**
	 * Hatch 정보
	 */
	private Hatch hatch;

	/**
	 * hatchIndex
	 */
	private int hatchIndex;

	/**
	 * Hold / Deck
	 */
	private String holdDeck;

	/**
	 * Door Direction
	 */
	private String doorDirection;

	/**
	 * Hatch Door Model 생성자
	 */
	public HatchDoorModel() {
	}

	/**
	 * @param hatch
	 * @param holdDeck
	 * @param doorDirection
	 */
	public HatchDoorModel(Hatch hatch, String holdDeck, String doorDirection) {
		this.hatch = hatch;
		// hatch must not be null. hatchIndex is copied from it once, here.
		this.hatchIndex = hatch.getIndex();
		this.holdDeck = holdDeck;
		this.doorDirection = doorDirection;
	}

	/**
	 * getHatch
	 * 
	 * @return
	 */
	public Hatch getHatch() {
		return hatch;
	}

	/**
	 * setHatch
	 * 
	 * @param hatch
	 */
	public void setHatch(Hatch hatch) {
		// Does not update hatchIndex, so the two can disagree after this call.
		this.hatch = hatch;
	}

	/**
	 * hatchIndex
	 * 
	 * @return
	 */
	public int getHatchIndex() {
		return hatchIndex;
	}

	/**
	 * setHatchIndex
	 * 
	 * @param hatchIndex
	 */
	public void setHatchIndex(int hatchIndex) {
		this.hatchIndex = hatchIndex;
	}

	/**
	 * HoldDeck
	 * 
	 * @return
	 */
	public String getHoldDeck() {
		return holdDeck;
	}

	/**
	 * setHoldDeck
	 * 
	 * @param holdDeck
	 */
	public void setHoldDeck(String holdDeck) {
		this.holdDeck = holdDeck;
	}

	/**
	 * doorDirection
	 * 
	 * @return
	 */
	public String getDoorDirection() {
		return doorDirection;
	}

	/**
	 * setDoorDirection
	 * 
	 * @param doorDirection
	 */
	public void setDoorDirection(String doorDirection) {
		this.doorDirection = doorDirection;
	}

	/**
	 * occureHatchDoorChangeEvent
	 */
	public void occureHatchDoorChangeEvent() {

		{
			// Fires CHAGE_HATCH_DOOR with a null old value and this model as the new value.
			this.PropertyChange(IModelPropertyIds.CHAGE_HATCH_DOOR, null, this);
		}
	}
}
