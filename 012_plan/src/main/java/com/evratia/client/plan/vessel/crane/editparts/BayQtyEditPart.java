/*
 * Shows the quantity for one bay and type and keeps that text in step with the bay. createFigure
 * sets the model field and the initial text from the bay's quantity for the model's type. activate
 * and deactivate then register this part as a listener on that bay, so they rely on the model
 * field already set by createFigure. Changes to bay children or POL, and crane assignments,
 * refresh the text through the same quantity lookup.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.editparts.AbstractMyEditPart;
import com.evratia.client.plan.vessel.crane.editpolicies.CraneEditPolicy;
import com.evratia.client.plan.vessel.crane.figure.BayQtyFigure;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class BayQtyEditPart extends AbstractMyEditPart{

	private BayQtyModel model;
	
	protected IFigure createFigure() {

		model = (BayQtyModel)getModel();
		BayQtyFigure figure = new BayQtyFigure(this.model);
		String str = String.valueOf(model.getObay().getQty(model.getType()));
		figure.setText(str);
		return figure;
	}

	
	
	public void activate(){
		super.activate();
		model.getObay().addPropertyChangeListener(this);
	}
	
	public void deactivate(){
		super.deactivate();
		model.getObay().removePropertyChangeListener(this);
	}
	

	
	protected void createEditPolicies() {
		// Installed under the role GraphicalNodeEditPolicy; the actions' getCommand(request) calls
		// on this part are answered through the policies installed here.
		EditPolicy policy = new CraneEditPolicy();
		installEditPolicy("GraphicalNodeEditPolicy",policy);
	}
	


	public void refreshVisuals() {
		super.refreshVisuals();
		
		Rectangle r = model.getRectangle();
		// Repaints only the model's rectangle rather than the whole figure.
		getFigure().repaint(r);
	}



	public void propertyChange(PropertyChangeEvent evt) {
		
		String prop = evt.getProperty();
		
		if("Bay Children Change".equals(prop) || "Pol change".equals(prop)){
			BayQtyFigure figure = (BayQtyFigure)getFigure();
			OasisBay bay = (OasisBay)evt.getNewValue();
			String str = String.valueOf(model.getObay().getQty(model.getType()));
			figure.setText(str);
			
			Rectangle r = model.getRectangle();
			((BayQtyFigure)getFigure()).repaint(r);
			
			// After the bay's own rectangle, the parent layer's figure is repainted as well.
			QtyLayerEditPart part = (QtyLayerEditPart)getParent();
			part.getFigure().repaint();
			
		} else if("Assign Crane".equals(prop)){
			// A crane assignment recomputes the same quantity text and then repaints the whole
			// figure.
			BayQtyFigure figure = (BayQtyFigure)getFigure();
			String str = String.valueOf(model.getObay().getQty(model.getType()));
			figure.setText(str);
			figure.repaint();
		}
	}

}
