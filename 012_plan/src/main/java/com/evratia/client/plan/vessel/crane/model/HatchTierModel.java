/*
 * Models one hatch for the crane view: the constructor looks up the hatch on the vessel held by
 * OasisDataManager and collects its bays. Tier children, display mode, crane type and the
 * merged-bar flag are filled in later through setters. dispMode and craneType start at 0 and
 * isMergedBar at false.
 */
package com.evratia.client.plan.vessel.crane.model;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;
import com.evratia.client.plan.vessel.side.ui.part.TierModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

public class HatchTierModel extends AbstractModelElement 
{
	private int 			ihatch;		// hatch number of this model
	/**
	 * Starts as an empty list; addChild only accepts TierModel, while setChildren can replace the
	 * whole list.
	 */
	private ArrayList 		children = new ArrayList();
	private ArrayList 		bays;
	private int				dispMode;
	private int				craneType; //0:single, 1:quay side single 2:shore side single 
	private boolean			isMergedBar;
	
	public static int DIS_VOLUME	= 0;
	public static int DISP_JOB 		= 1;
	
	public static int DISP_SINGLE 	= 0;
	public static int DISP_TWIN		= 1;

	public HatchTierModel(int ihatch)
	{
		super();
		this.ihatch = ihatch;
		
		bays = new ArrayList();
		
		Hatch hatch = OasisDataManager.getMyVessel().getHatch(ihatch);
		// Both bounds are inclusive, so a hatch spanning bays 1 to 3 yields three entries in bays,
		// in ascending bay order.
		for(int bay = hatch.getStartBay(); bay <= hatch.getEndBay(); bay ++)
		{
			OasisBay obay = OasisDataManager.getObay(bay);
			bays.add(obay);
		}
	}
	
	public int getDispMode() {
		return dispMode;
	}
	public void setDispMode(int dispMode) {
		this.dispMode = dispMode;
	}
	
	public int getIhatch() {
		return ihatch;
	}
	public void setIhatch(int ihatch) {
		this.ihatch = ihatch;
	}
	public ArrayList getChildren() {
		return children;
	}
	public void setChildren(ArrayList children) {
		this.children = children;
	}
	public void addChild(TierModel child) {
		children.add(child);
	}
	
	public ArrayList getBays() {
		return bays;
	}
	public void setBays(ArrayList bays) {
		this.bays = bays;
	}
	public void setCraneType(int craneType) {
		this.craneType = craneType;
	}
	public int getCraneType() {
		return craneType;
	}
	/**
	 * dispMode가 Twin에서 ~P,~Q,~L,~R을 한개의 바로 보여줄 것인지 정의
	 */
	public boolean isMergedBar() {
		return isMergedBar;
	}
	public void setMergedBar(boolean isMergedBar) {
		this.isMergedBar = isMergedBar;
	}
}
