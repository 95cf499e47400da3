/*
 * Edit part that draws a PatternModel through a PatternFigure built from the model, with a
 * PatternEditPolicy under the "GraphicalNodeEditPolicy" role key. It listens to no model changes.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.editpolicies.PatternEditPolicy;
import com.evratia.client.plan.vessel.bay.figure.PatternFigure;
import com.evratia.client.plan.vessel.bay.model.PatternModel;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;

public class PatternEditPart extends AbstractMyEditPart {

	private static final Logger log = Logger
			.getLogger(PatternEditPart.class);

	@Override
	protected IFigure createFigure() {
		return new PatternFigure(getModel());
	}

	@Override
	protected void createEditPolicies() {
		EditPolicy selectPolicy = new PatternEditPolicy();
		installEditPolicy("GraphicalNodeEditPolicy", selectPolicy);
	}

	@Override
	public PatternModel getModel() {
		// Typed getter; the cast assumes the factory bound a PatternModel.
		return (PatternModel) super.getModel();
	}
}
