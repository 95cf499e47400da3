/*
 * Shows a text model through a text figure, with node requests sent to the tier edit policy; while
 * active it listens to the model and repaints on every property change.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.TierEditPolicy;
import com.evratia.client.define.vessel.figure.TextFigure;
import com.evratia.client.define.vessel.model.TextModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class TextEditPart extends AbstractMyEditPart {
	/**
	 * Set only in createFigure, so activate and deactivate depend on the figure having been
	 * created before they run.
	 */
	private TextModel model;

	protected IFigure createFigure() {
		model = (TextModel)getModel();
		
		TextFigure figure = new TextFigure();
		figure.setTextModel(model);

		return figure;
	}

	protected void createEditPolicies() {
		EditPolicy editPolicy = new TierEditPolicy();
		
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, editPolicy);
	}
	
	public void activate() {
		super.activate();
		model.addPropertyChangeListener(this);
	}

	public void deactivate() {
		super.deactivate();
		model.removePropertyChangeListener(this);
	}
	
	public void refreshVisuals() {
		super.refreshVisuals();
		getFigure().repaint();
	}
 
	public void propertyChange(PropertyChangeEvent event) {
		((TextFigure) getFigure()).repaint();
	}
}
