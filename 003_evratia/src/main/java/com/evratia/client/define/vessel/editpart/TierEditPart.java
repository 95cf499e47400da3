/*
 * Shows a tier model through a tier figure set up from the model's zoom and display values. While
 * active it listens to the model and repaints the figure on every property change.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.TierEditPolicy;
import com.evratia.client.define.vessel.figure.TierFigure;
import com.evratia.client.define.vessel.model.TierModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class TierEditPart extends AbstractMyEditPart {
	private TierModel model;
	
	protected IFigure createFigure() {
		model = (TierModel)getModel();
		
		TierFigure figure = new TierFigure(model);
		// The figure receives both the model's zoom and display values and the model itself before
		// it is handed back.
		figure.setDisplayOptions(model.getZoom(), model.getDisplay());
		figure.setTierModel(model);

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
		((TierFigure) getFigure()).repaint();
	}
}
