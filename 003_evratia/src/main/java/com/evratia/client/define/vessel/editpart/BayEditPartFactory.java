/*
 * Chooses an edit part class from the runtime type of each bay view model object and attaches the
 * model to it. GEF calls it for the root and for every object returned by a part's
 * getModelChildren.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.client.define.vessel.model.HatchCoverModel;
import com.evratia.client.define.vessel.model.RootLayerModel;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TierModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class BayEditPartFactory implements EditPartFactory {
  public EditPart createEditPart(EditPart context, Object model) {
    // The first matching instanceof test wins.
    EditPart part = null;
    if (model instanceof BayModel) {
      part = new BayLayerEditPart();
    }
    
    else if (model instanceof CellModel) {
      part = new CellEditPart();
    }
    
    else if (model instanceof HatchCoverModel) {
      part = new HatchCoverEditPart();
    }

    else if (model instanceof RowModel) {
      part = new RowEditPart();
    }
    
    else if (model instanceof TierModel) {
      part = new TierEditPart();
    }
    
    else if (model instanceof RootLayerModel) {
      part = new RootLayerEditPart();
    }
    
    // Callers must pass one of the listed model types; for any other type, part stays null and
    // this call throws NullPointerException.
    part.setModel(model);

    return part;
 }
}
