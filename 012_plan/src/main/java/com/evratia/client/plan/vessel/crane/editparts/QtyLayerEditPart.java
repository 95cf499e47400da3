/*
 * Container layer whose children come straight from the model's child list, which the edit part
 * factory turns into quantity, hatch and text parts.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.vessel.bay.editparts.AbstractMyEditPart;
import com.evratia.client.plan.vessel.bay.editpolicies.LayoutEditPolicy;
import com.evratia.client.plan.vessel.crane.figure.QtyLayerFigure;
import com.evratia.client.plan.vessel.crane.model.QtyLayerModel;

import java.util.List;

import org.eclipse.draw2d.IFigure;

public class QtyLayerEditPart extends AbstractMyEditPart{

	private QtyLayerModel model;
	
	protected IFigure createFigure() {
		
		model = (QtyLayerModel)getModel();
		QtyLayerFigure figure = new QtyLayerFigure();

		return figure;
	}

	protected void createEditPolicies() {
		installEditPolicy("LayoutEditPolicy", new LayoutEditPolicy());
	}

	public void activate(){
		super.activate();
	}
	
	public void deactivate(){
		super.deactivate();
	}
	
	/**
	 * Returns the model's own list, so the child edit parts follow its order and contents each
	 * time GEF refreshes the children.
	 */
	protected List getModelChildren(){
		QtyLayerModel model = (QtyLayerModel)getModel();
		return model.getChildren();
	}
	
	protected void refreshVisuals(){
		super.refreshVisuals();
	}

}
