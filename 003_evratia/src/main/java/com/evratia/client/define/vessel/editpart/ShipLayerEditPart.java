package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.LayoutEditPolicy;
import com.evratia.client.define.vessel.figure.ShipFigure;
import com.evratia.client.define.vessel.model.ShipModel;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;

/**
 * Root figure for the ship view. Its children come from ShipModel.getChildren().
 */
public class ShipLayerEditPart extends AbstractMyEditPart
{
	private ShipModel model;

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


	/** {@inheritDoc} Creates the ship figure. */
	@Override
	protected IFigure createFigure() {
		model = (ShipModel) getModel();
	  
	    // The figure receives the whole model at creation. refreshVisuals does not rebuild it.
	    return new ShipFigure(model);
	}


	/** {@inheritDoc} */
	@Override
	protected void createEditPolicies() {
      installEditPolicy(EditPolicy.LAYOUT_ROLE, new LayoutEditPolicy());
	}
	
  @SuppressWarnings("unchecked")
	@Override
	protected List getModelChildren(){
		// GEF creates one child edit part per element of this list.
		return ((ShipModel)getModel()).getChildren();
	}
  
	/** Refreshes the visual aspects of this part based on the model. */
  @Override
	protected void refreshVisuals() {
		super.refreshVisuals();
		
	}


}
