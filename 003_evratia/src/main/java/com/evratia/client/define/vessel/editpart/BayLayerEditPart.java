/*
 * Acts as the container for one bay. It builds a BayFigure from the bay model's bay, design and
 * lashing pattern, applies zoom and display mode, and lets GEF create child parts from the model's
 * children. Those parts are placed through the LayoutEditPolicy.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.LayoutEditPolicy;
import com.evratia.client.define.vessel.figure.BayFigure;
import com.evratia.client.define.vessel.model.BayModel;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;

public class BayLayerEditPart extends AbstractMyEditPart
{
	private BayModel model;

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


	/** {@inheritDoc} Creates the bay figure. */
	@Override
	protected IFigure createFigure() {
		// Caches the model in a field; this is the only place it is assigned.
		model = (BayModel) getModel();
	  
		
	  final BayFigure figure = new BayFigure(model.getObay(), model.getOdesign(), model.getLashingPattern());
	  figure.setZoom(model.getZoom(), model.getSize());
	  figure.setDisplayBay(model.getMode());

		return figure;
	}


	/** {@inheritDoc} */
	@Override
	protected void createEditPolicies() {
      installEditPolicy(EditPolicy.LAYOUT_ROLE, new LayoutEditPolicy());
	}
	
  @SuppressWarnings("unchecked")
	@Override
	protected List getModelChildren(){
		// This list decides which child edit parts the factory creates, and in what order.
		return ((BayModel)getModel()).getChildren();
	}
  
	/** Refreshes the visual aspects of this part based on the model. */
  @Override
	protected void refreshVisuals() {
		// The inherited step sets this figure's layout constraint on the parent from the model
		// rectangle.
		super.refreshVisuals();
		
	}


}
