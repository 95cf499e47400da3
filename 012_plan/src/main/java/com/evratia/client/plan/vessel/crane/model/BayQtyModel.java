/*
 * Holds one bay for a crane quantity display with a type code fixed at construction. The crane
 * stays null and the crane-type code stays 0 until their setters run.
 */
package com.evratia.client.plan.vessel.crane.model;

import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;
import com.evratia.client.plan.vessel.side.ui.part.Crane;

public class BayQtyModel extends AbstractModelElement 
{
	private OasisBay obay;
	private Crane crane;
	
	private int type;
	private int craneType; //0:single, 1:quay side single 2:shore side single 
	
	/**
	 * The constructor leaves crane unset, so setCrane must be called before getCrane returns
	 * anything.
	 */
	public BayQtyModel(OasisBay obay,int type)
	{
		this.obay = obay;
		this.type = type;
	}
	public Crane getCrane() {
		return crane;
	}
	public void setCrane(Crane crane) {
		this.crane = crane;
	}
	
	public OasisBay getObay() {
		return obay;
	}
	public void setObay(OasisBay obay) {
		this.obay = obay;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public int getCraneType() {
		return craneType;
	}
	public void setCraneType(int craneType) {
		this.craneType = craneType;
	}
	
	
}
