/*
 * Shows a vessel model through a vessel figure; it installs no edit policies and adds no model
 * listener, so model changes do not repaint it from here.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.figure.VesselFigure;
import com.evratia.client.define.vessel.model.VesselModel;

import org.eclipse.draw2d.IFigure;

public class VesselEditPart extends AbstractMyEditPart {
	private VesselModel model;

	protected IFigure createFigure() {
		model = (VesselModel)getModel();
		
		return new VesselFigure(model);
	}

	protected void createEditPolicies() {
	}

	public void refreshVisuals() {
		super.refreshVisuals();
	}
}
