/*
 * Edit part that draws a CargoModel through a CargoFigure built from the model, and installs a
 * CargoEditPolicy under the "GraphicalNodeEditPolicy" role key.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.editpolicies.CargoEditPolicy;
import com.evratia.client.plan.vessel.bay.figure.CargoFigure;
import com.evratia.client.plan.vessel.bay.model.CargoModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;

public class CargoEditPart extends AbstractMyEditPart {

	@Override
	protected IFigure createFigure() {
		return new CargoFigure(getModel());
	}

	@Override
	protected void createEditPolicies() {
		EditPolicy selectPolicy = new CargoEditPolicy();
		installEditPolicy("GraphicalNodeEditPolicy", selectPolicy);

	}

	@Override
	public CargoModel getModel() {
		// Typed getter; the cast assumes the factory bound a CargoModel.
		return (CargoModel) super.getModel();
	}
}
