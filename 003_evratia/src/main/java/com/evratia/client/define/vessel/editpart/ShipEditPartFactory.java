/*
 * Maps ship view models to edit parts: a ShipModel gets a ShipLayerEditPart and a TankModel gets a
 * TankEditPart.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.model.ShipModel;
import com.evratia.client.define.vessel.model.TankModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class ShipEditPartFactory implements EditPartFactory {
  public EditPart createEditPart(EditPart context, Object model) {
    EditPart part = null;
    if (model instanceof ShipModel) {
      part = new ShipLayerEditPart();
    }
    
    else if (model instanceof TankModel) {
      // The tank part receives its model in the constructor and again through setModel below.
      part = new TankEditPart((TankModel)model);
    }
    
    // Any other model type leaves part null, so callers must pass only these two types.
    part.setModel(model);

    return part;
 }
}
