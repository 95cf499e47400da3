/*
 * Maps each model type of the crane view to a new edit part, reusing the bay package's root layer
 * part, and attaches the model before returning it.
 */
package com.evratia.client.plan.vessel.crane.editparts;

import com.evratia.client.plan.vessel.bay.editparts.RootLayerEditPart;
import com.evratia.client.plan.vessel.bay.model.RootLayerModel;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.crane.model.QtyLayerModel;
import com.evratia.client.plan.vessel.crane.model.TextModel;
import com.evratia.client.plan.vessel.crane.model.VesselModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class VesselEditPartFactory implements EditPartFactory{

	public EditPart createEditPart(EditPart context, Object model) {
		
		EditPart part = null;
		
		// The first matching instanceof test decides the part, and a fresh part is created on
		// every call with nothing cached.
		if(model instanceof RootLayerModel){
			part = new RootLayerEditPart();
		}else if(model instanceof VesselModel){
			part = new VesselEditPart();
		}else if(model instanceof QtyLayerModel){
			part = new QtyLayerEditPart();
		}else if(model instanceof BayQtyModel){
			part = new BayQtyEditPart();
		}else if(model instanceof HatchTierModel) {
			part = new HatchTierEditPart();
		} else if(model instanceof TextModel){
			part = new TextEditPart();
		}
		
		// The model is attached here because the edit parts' createFigure methods read it through
		// getModel.
		part.setModel(model);
		
		return part;
	}

}
