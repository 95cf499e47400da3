package com.evratia.client.define.vessel.model;

import com.evratia.opus.cvp.model.stability.TankInfo;

/**
 * <pre>
 * Tank 정보를 보유한다.
 * </pre>
 * 
 */
public class TankModel extends AbstractModelElement {

	/**
	 * Tank 정보
	 */
	private TankInfo tankInfo;

	/**
	 * TankModel 생성자
	 * 
	 * @param tankInfo
	 */
	public TankModel(TankInfo tankInfo) {
		this.tankInfo = tankInfo;
	}

	/**
	 * tankInfo
	 * 
	 * @return
	 */
	public TankInfo getTankInfo() {
		return tankInfo;
	}

	/**
	 * setTankInfo
	 * 
	 * @param tankInfo
	 */
	public void setTankInfo(TankInfo tankInfo) {
		// Replacing tankInfo fires no event; call occureChangeEvent to notify listeners.
		this.tankInfo = tankInfo;
	}

	/**
	 * occureChangeEvent
	 * 
	 * @param columnIdStr
	 */
	public void occureChangeEvent(String columnIdStr) {

		{
			// Fires SELECT_TANK with a null old value and this model as the new value.
			this.PropertyChange(IModelPropertyIds.SELECT_TANK, null, this);
		}
	}
}
