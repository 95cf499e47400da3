package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.model.AbstractModelElement;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Base for the vessel edit parts. Its refreshVisuals places each part using its model rectangle.
 */
public abstract class AbstractMyEditPart
	extends AbstractGraphicalEditPart
	implements IPropertyChangeListener
{
	/** {@inheritDoc} */
  @Override
	public void activate() {
		super.activate();
	}


	/** Deactivates this edit part. */
  @Override
	public void deactivate() {
		super.deactivate();
	}


	/** {@inheritDoc} Subclasses provide the figure; none here. */
	@Override
	protected IFigure createFigure() {
		// Subclasses must override this. Otherwise getFigure() is null and refreshVisuals fails.
		return null;
	}


	/** {@inheritDoc} */
	@Override
	protected void createEditPolicies() {
	}


	/** This is an observer method that is called when the model changes. */
	@Override
	public void propertyChange(final PropertyChangeEvent evt){
	}



	/** Refreshes the visual aspects of this part based on the model. This
	 * overridden method sets the model rectangle as layout constraint. */
	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		
		// The model must be an AbstractModelElement and the parent a GraphicalEditPart, or these
		// casts throw.
		final AbstractModelElement model = (AbstractModelElement)getModel();
		final GraphicalEditPart parent = (GraphicalEditPart)getParent();
		parent.setLayoutConstraint(this, getFigure(), model.getRectangle());
		
	}
}
