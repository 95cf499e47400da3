/*
 * Edit part for a text model that shows a SumTextFigure created without model data and installs no
 * edit policies.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.vessel.bay.editparts.AbstractMyEditPart;
import com.evratia.client.plan.vessel.crane.figure.SumTextFigure;
import com.evratia.client.plan.vessel.crane.model.TextModel;

import org.eclipse.draw2d.IFigure;

public class TextEditPart extends AbstractMyEditPart{

	private TextModel model;

	protected IFigure createFigure() {
		
		model = (TextModel)getModel();
		SumTextFigure figure = new SumTextFigure();
		
		return figure;
	}

	/**
	 * With no policies installed, GEF's getCommand on this part has no policy to ask and so yields
	 * no command.
	 */
	protected void createEditPolicies() {

	}
	
	public void refreshVisuals(){
		super.refreshVisuals();

	}

}
