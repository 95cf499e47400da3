/*
 * Forms the top of the bay diagram: a plain draw2d Layer with an XYLayout, so each child is placed
 * at the absolute rectangle that AbstractMyEditPart.refreshVisuals sets as its constraint. It
 * extends AbstractGraphicalEditPart directly, so it sets no constraint on a parent of its own.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.model.RootLayerModel;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class RootLayerEditPart extends AbstractGraphicalEditPart
{
	/*
   * {@inheritDoc} Creates a layer with an XY layout.
   */
	@Override
	protected IFigure createFigure() {
		
    final Layer layer = new Layer();
    layer.setLayoutManager(new XYLayout());

    return layer;
	}


	/** {@inheritDoc} */
	@Override
	protected void createEditPolicies() {
  }

	
  @SuppressWarnings("unchecked")
	@Override
	protected List getModelChildren(){
		// GEF builds child parts only from this list.
		return ((RootLayerModel)getModel()).getChildren();
	}
  
  public List getTextModelChildren(){
    // A separate text list, which GEF's child refresh does not read; callers must fetch it
    // themselves.
    return ((RootLayerModel)getModel()).getTextChildren();
  }
}
