/*
 * Maps each vessel-diagram model object to a new edit part chosen by its runtime type, then binds
 * the model to that part. GEF calls this factory whenever a viewer needs a part for a model
 * object.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.client.define.vessel.model.HatchCoverModel;
import com.evratia.client.define.vessel.model.HatchCraneModel;
import com.evratia.client.define.vessel.model.HatchDoorModel;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.client.define.vessel.model.HatchTierModel;
import com.evratia.client.define.vessel.model.RootLayerModel;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TextModel;
import com.evratia.client.define.vessel.model.TierModel;
import com.evratia.client.define.vessel.model.VesselModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class VesselEditPartFactory implements EditPartFactory {
	public EditPart createEditPart(EditPart context, Object model) {
		EditPart editPart = null;

		// The tests run top to bottom and the first instanceof match wins. A model class that
		// extends another listed class therefore gets the part for whichever type is tested first.
		if(model instanceof RootLayerModel) {
			editPart = new RootLayerEditPart();
		} else if(model instanceof VesselModel) {
			editPart = new VesselEditPart();
		} else if(model instanceof HatchTierModel) {
			editPart = new HatchTierEditPart();
		} else if(model instanceof HatchRfModel) {
			editPart = new HatchRfEditPart();
		} else if(model instanceof HatchCraneModel) {
			editPart = new HatchCraneEditPart();
		} else if(model instanceof BayModel) {
			editPart = new BayLayerEditPart();
		} else if(model instanceof CellModel) {
			editPart = new CellEditPart();
		} else if(model instanceof HatchCoverModel) {
			editPart = new HatchCoverEditPart();
		} else if(model instanceof RowModel) {
			editPart = new RowEditPart();
		} else if(model instanceof TierModel) {
			editPart = new TierEditPart();
		} else if(model instanceof RootLayerModel) {
			editPart = new RootLayerEditPart();
		} else if(model instanceof HatchDoorModel) {
			editPart = new HatchDoorEditPart();
		} else if(model instanceof TextModel) {
			editPart = new TextEditPart();
		}

		// Each part is built with a no-argument constructor, so the model is attached here. The
		// part classes read it back through getModel when they create their figures.
		editPart.setModel(model);
		return editPart;
	}
}
