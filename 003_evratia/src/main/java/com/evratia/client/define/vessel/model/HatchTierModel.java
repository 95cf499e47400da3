package com.evratia.client.define.vessel.model;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

/**
 * <pre>
 * 해치별 Tier정보(화물적재 구간별 Tier)
 * </pre>
 * 
 */
public class HatchTierModel extends AbstractModelElement {

	/**
	 * 해치Index
	 */
	private int ihatch;

	/**
	 * Hatch Tier Cell들
	 */
	private ArrayList children = new ArrayList();

	/**
	 * 해치내 적용 BAY
	 */
	private ArrayList bays;

	/**
	 * Display 정보(DIS_VOLUME : Volume,DISP_JOB : Load / Discharge,...)
	 */
	private int dispMode;

	/**
	 * dispMode starts at 0, which matches DIS_VOLUME.
	 */
	public static int DIS_VOLUME = 0;

	public static int DISP_JOB = 1;

	/**
	 * @param ihatch
	 */
	public HatchTierModel(int ihatch) {
		this.ihatch = ihatch;
		// bays starts as an empty list.
		this.bays = new ArrayList();
		// Reads the hatch from the vessel held by DataManager, so that vessel must be loaded
		// before construction.
		Hatch hatchobj = DataManager.getMyVessel().getHatch(ihatch);
		for (int i = hatchobj.getStartBay(); i <= hatchobj.getEndBay(); i++) {
		}
	}

	/**
	 * getDispMode
	 * 
	 * @return
	 */
	public int getDispMode() {
		return dispMode;
	}

	/**
	 * setDispMode
	 * 
	 * @param dispMode
	 */
	public void setDispMode(int dispMode) {
		this.dispMode = dispMode;
	}

	/**
	 * ihatch
	 * 
	 * @return
	 */
	public int getIhatch() {
		return ihatch;
	}

	/**
	 * setIhatch
	 * 
	 * @param ihatch
	 */
	public void setIhatch(int ihatch) {
		// Does not refresh bays for the new hatch index.
		this.ihatch = ihatch;
	}

	/**
	 * children
	 * 
	 * @return
	 */
	public ArrayList getChildren() {
		return children;
	}

	/**
	 * setChildren
	 * 
	 * @param children
	 */
	public void setChildren(ArrayList children) {
		this.children = children;
	}

	/**
	 * addChild
	 * 
	 * @param child
	 */
	public void addChild(TierCellModel child) {
		// Only a TierCellModel is accepted here, but setChildren can install a list holding
		// anything.
		children.add(child);
	}

	/**
	 * getBays
	 * 
	 * @return
	 */
	public ArrayList getBays() {
		return bays;
	}

	/**
	 * setBays
	 * 
	 * @param bays
	 */
	public void setBays(ArrayList bays) {
		this.bays = bays;
	}
}
