/*
 * Top edit part of the bay view: a plain layer with an XY layout. Each child figure is placed by
 * the rectangle its part sets as constraint in AbstractMyEditPart.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.model.RootLayerModel;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * This code is RootLayerEditPart
 */

public class RootLayerEditPart extends AbstractGraphicalEditPart {

	@Override
	protected IFigure createFigure() {
		Layer f = new Layer();
		f.setLayoutManager(new XYLayout());
		return f;
	}

	@Override
	protected void createEditPolicies() {

	}

	@Override
	protected List getModelChildren() {
		return ((RootLayerModel) getModel()).getChildren();
	}

	/**
	 * Gives the root model's text children, a list kept apart from getModelChildren and so not
	 * turned into child parts by it.
	 */
	public List getTextModelChildren() {
		return ((RootLayerModel) getModel()).getTextChildren();
	}
}
