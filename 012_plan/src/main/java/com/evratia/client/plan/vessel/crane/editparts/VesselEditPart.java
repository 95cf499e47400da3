/*
 * Edit part that draws a VesselFigure built from its VesselModel and installs no edit policies.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.vessel.bay.editparts.AbstractMyEditPart;
import com.evratia.client.plan.vessel.crane.figure.VesselFigure;
import com.evratia.client.plan.vessel.crane.model.VesselModel;

import org.eclipse.draw2d.IFigure;

public class VesselEditPart extends AbstractMyEditPart{

	private VesselModel model;

	protected IFigure createFigure() {
		
		model = (VesselModel)getModel();
		VesselFigure figure = new VesselFigure(model);

		return figure;
	}
	
	/**
	 * Left empty, so requests sent to this part produce no command.
	 */
	protected void createEditPolicies() {
		
	}

	public void refreshVisuals(){
		super.refreshVisuals();
		
	}

}
