/*
 * Edit part that shows a bridge as a BridgeFigure placed by the model's rectangle, with the same
 * layout policy as the bay layer. It registers no model listener, so it changes only when
 * refreshed.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.editpolicies.LayoutEditPolicy;
import com.evratia.client.plan.vessel.bay.figure.BridgeFigure;
import com.evratia.client.plan.vessel.bay.model.BridgeLayerModel;

import org.eclipse.draw2d.IFigure;

/**
 * This code is for BridgeLayer
 */

public class BridgeLayerEditPart extends AbstractMyEditPart {

	private BridgeLayerModel model;

	@Override
	protected IFigure createFigure() {
		model = (BridgeLayerModel) getModel();

		// Figure size and place come from the inherited refreshVisuals, not from here.
		BridgeFigure f = new BridgeFigure();
		f.repaint();
		return f;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("LayoutEditPolicy", new LayoutEditPolicy());
	}

	@Override
	public void activate() {
		super.activate();
	}

	@Override
	public void deactivate() {
		super.deactivate();
	}

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
	}

}
