package com.evratia.client.define.vessel.model;

import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.vessel.Hatch;

/**
 * <pre>
 * Hatch의 Crane( Ship Crane / Jib Crane ) 정보를 가지고 있는 모델
 * </pre>
 * 
 */
public class HatchCraneModel extends AbstractModelElement {

	/**
	 * Hatch 정보
	 */
	private Hatch hatch;

	/**
	 * Hatch Index
	 */
	private int hatchIndex;

	/**
	 * Ship Crane 유무
	 */
	private boolean shipCrane;

	/**
	 * Ship Crane의 위치
	 */
	private String cranePostion;

	/**
	 * Front / Rear
	 */
	private boolean rear;

	/**
	 * Hatch Crane Model 생성자
	 */
	public HatchCraneModel() {
	}

	/**
	 * @param hatch
	 * @param rear
	 */
	public HatchCraneModel(Hatch hatch, boolean rear) {
		this.hatch = hatch;
		this.rear = rear;
		// hatch must not be null, because its index is read here.
		this.hatchIndex = hatch.getIndex();
		// shipCrane is true when either the front or the after crane value is present.
		if (NullChecker.isNullOrEmpty(hatch.getShipCrane())
				&& NullChecker.isNullOrEmpty(hatch.getShipCraneAfter())) {
			this.shipCrane = false;
		} else {
			this.shipCrane = true;
			// Takes only this side's own value. If a crane is set on the other side alone,
			// cranePostion stays empty or null; for example, the after value is set and rear is
			// false.
			if (rear) {
				this.cranePostion = hatch.getShipCraneAfter();
			} else {
				this.cranePostion = hatch.getShipCrane();
			}
		}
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
	 * cranePostion
	 * 
	 * @return
	 */
	public String getCranePostion() {
		return cranePostion;
	}

	/**
	 * setCranePostion
	 * 
	 * @param cranePostion
	 */
	public void setCranePostion(String cranePostion) {
		this.cranePostion = cranePostion;
	}

	/**
	 * Change HATCH Crane Information
	 */
	public void occureHatchCraneChangeEvent() {

		{
			this.PropertyChange(IModelPropertyIds.CHAGE_HATCH_CRANE, null, this);
		}
	}

	/**
	 * shipCrane
	 * 
	 * @return
	 */
	public boolean isShipCrane() {
		return shipCrane;
	}

	/**
	 * setShipCrane
	 * 
	 * @param shipCrane
	 */
	public void setShipCrane(boolean shipCrane) {
		// These setters do not recompute shipCrane or cranePostion from the hatch.
		this.shipCrane = shipCrane;
	}

	/**
	 * rear
	 * 
	 * @return
	 */
	public boolean isRear() {
		return rear;
	}

	/**
	 * setRear
	 * 
	 * @param rear
	 */
	public void setRear(boolean rear) {
		this.rear = rear;
	}
}
