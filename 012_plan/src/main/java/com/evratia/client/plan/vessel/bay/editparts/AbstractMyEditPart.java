/*
 * Shared base for the bay-view edit parts. Each one is also a JFace property listener. On refresh,
 * the model's rectangle becomes the figure's layout constraint in its parent.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.model.AbstractModelElement;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public abstract class AbstractMyEditPart extends AbstractGraphicalEditPart
		implements IPropertyChangeListener {

	@Override
	public void activate() {
		super.activate();
	}

	@Override
	public void deactivate() {
		super.deactivate();
	}

	@Override
	protected IFigure createFigure() {
		return null;
	}

	@Override
	protected void createEditPolicies() {

	}

	// subclasses override this method and add listeners at activation
	// time.
	@Override
	public void propertyChange(PropertyChangeEvent event) {

	}

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		// The model must be an AbstractModelElement and the parent a GraphicalEditPart, or these
		// casts throw ClassCastException.
		AbstractModelElement model = ((AbstractModelElement) getModel());
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				model.getRectangle());
	}

}
