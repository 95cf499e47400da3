/*
 * Shows a hatch door. It re-reads the vessel's hatch, using the index of the Hatch the model
 * holds, and builds a HatchDoorFigure bounded by the model rectangle. Its edit policy sits in the
 * layout role, and the figure is repainted on every model property change while the part is
 * active.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.editpolicies.HatchDoorEditPolicy;
import com.evratia.client.define.vessel.figure.HatchDoorFigure;
import com.evratia.client.define.vessel.model.HatchDoorModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class HatchDoorEditPart extends AbstractMyEditPart
{ 
  private HatchDoorModel model;
  private Hatch hatch;
  
	@Override
	protected IFigure createFigure(){
		model = (HatchDoorModel) getModel();
		// Looks the hatch up again in the vessel that DataManager holds now, by the index of the
		// model's own Hatch; that vessel must already be present.
		hatch = DataManager.getMyVessel().getHatch(model.getHatch().getIndex());
    
    final HatchDoorFigure figure = new HatchDoorFigure(model);
    
    // Initial bounds come straight from the model; the inherited refreshVisuals also applies the
    // rectangle as a layout constraint.
    figure.setBounds(model.getRectangle());
    
    return figure;
	}
	
  /**
   * Activates listening for model changes.
   * 
   * createFigure 후에 실행된다.
   */
	@Override
  public void activate() 
  {
    super.activate();
    // Paired with the removal in deactivate; both use the model cached in createFigure.
    model.addPropertyChangeListener(this);
  }

  /**
   * De-activates this edit part.
   */
  @Override
  public void deactivate() 
  {
    super.deactivate();
    model.removePropertyChangeListener(this);
  }
  
	@Override
	protected void createEditPolicies(){
      EditPolicy editPolicy = new HatchDoorEditPolicy();
      installEditPolicy(EditPolicy.LAYOUT_ROLE, editPolicy);
	}

  /**
   * Refreshes the visual aspects of this part based on the model.
   */
  @Override
  public void refreshVisuals() {
    super.refreshVisuals();
    
  }

  /**
   * Any property change, whatever its name, triggers only a repaint.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    ((HatchDoorFigure)getFigure()).repaint();
  }
}
