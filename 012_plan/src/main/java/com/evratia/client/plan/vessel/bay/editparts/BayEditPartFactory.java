/*
 * Turns each bay-view model object into a new edit part by checking its runtime type in a fixed
 * order, then binds the model to that part. GEF calls it for the root contents and for every entry
 * of a part's model children, so every child model type needs a branch here.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.client.plan.vessel.bay.model.BridgeLayerModel;
import com.evratia.client.plan.vessel.bay.model.CargoModel;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.model.HCoverModel;
import com.evratia.client.plan.vessel.bay.model.PatternModel;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.client.plan.vessel.bay.model.WeightModel;
import com.evratia.client.plan.vessel.crane.editparts.BayQtyEditPart;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class BayEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		EditPart editPart = null;
		// The first matching instanceof wins, so a model that is an instance of two listed classes
		// gets the part of the earlier branch.
		if (model instanceof BayLayerModel) {
			editPart = new BayLayerEditPart();
		} else if (model instanceof CellModel) {
			editPart = new CellPart();
		} else if (model instanceof RootLayerModel) {
			editPart = new RootLayerEditPart();
		} else if (model instanceof HCoverModel) {
			editPart = new HCoverEditPart();
		} else if (model instanceof WeightModel) {
			editPart = new WeightEditPart();
		} else if (model instanceof BayQtyModel) {
			editPart = new BayQtyEditPart();
		} else if (model instanceof BridgeLayerModel) {
			editPart = new BridgeLayerEditPart();
		} else if (model instanceof PatternModel) {
			editPart = new PatternEditPart();
		} else if (model instanceof CargoModel) {
			editPart = new CargoEditPart();	
		}

		// Binding the model here is what lets each part's getModel, and so its createFigure, see
		// it.
		editPart.setModel(model);
		return editPart;
	}
}
