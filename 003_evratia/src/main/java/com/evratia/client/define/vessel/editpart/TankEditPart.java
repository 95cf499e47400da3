/*
 * Connects a tank model to the figure that draws it. The figure is built from the model, and a
 * tank edit policy handles requests on the node. While the part is active it listens to the model
 * and repaints the figure on any property change.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.TankEditPolicy;
import com.evratia.client.define.vessel.figure.TankFigure;
import com.evratia.client.define.vessel.model.TankModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class TankEditPart extends AbstractMyEditPart {
	private TankModel model;
	
	public TankEditPart(TankModel model) {
		this.model = model;
	}
	
	protected IFigure createFigure() {
		// Replaces the model passed to the constructor with the one set on the part, so the figure
		// and the listener work on the same object.
		model = (TankModel)getModel();
		
		return new TankFigure(model);
	}

	protected void createEditPolicies() {
		EditPolicy editPolicy = new TankEditPolicy();
		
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
 
	/**
	 * Every change triggers a full repaint, whatever property it names.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		((TankFigure) getFigure()).repaint();
	}
}
