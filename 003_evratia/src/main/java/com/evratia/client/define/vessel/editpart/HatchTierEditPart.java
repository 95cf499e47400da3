/*
 * Shows a hatch tier. It resolves the vessel's hatch from the model's hatch index, builds a
 * HatchTierFigure bounded by the model rectangle, and installs a LayoutEditPolicy in the layout
 * role. Unlike the other hatch parts, it never registers itself on its model, so model events do
 * not reach propertyChange through this part.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.editpolicies.LayoutEditPolicy;
import com.evratia.client.define.vessel.figure.HatchTierFigure;
import com.evratia.client.define.vessel.model.HatchTierModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

public class HatchTierEditPart extends AbstractMyEditPart
{ 
  private HatchTierModel model;
  private Hatch hatch;
  
	@Override
	protected IFigure createFigure(){
	    model = (HatchTierModel) getModel();
	    // The vessel in DataManager must be loaded when the figure is created, or this throws
	    // NullPointerException.
	    hatch = DataManager.getMyVessel().getHatch(model.getIhatch());
        
    final HatchTierFigure figure = new HatchTierFigure(model);
    
    // Bounds come from the model rectangle, the same one the inherited refreshVisuals uses as the
    // layout constraint.
    figure.setBounds(model.getRectangle());
    
    return figure;
	}
	
  /**
   * Activates this edit part.
   * 
   * createFigure 후에 실행된다.
   */
	@Override
  public void activate() 
  {
    // Adds no model listener, so deactivate has nothing to remove.
    super.activate();
    
  }

  /**
   * De-activates this edit part.
   */
  @Override
  public void deactivate() 
  {
    super.deactivate();
  }
  
	@Override
	protected void createEditPolicies(){
      // A fresh LayoutEditPolicy per part, the same type the bay layer uses.
      installEditPolicy(EditPolicy.LAYOUT_ROLE, new LayoutEditPolicy());
	}

  /**
   * Refreshes the visual aspects of this part based on the model.
   */
  @Override
  public void refreshVisuals() {
    super.refreshVisuals();
  }
  
  final Display display = Display.getDefault();
  final int time_run = 500;
  final int time_stop = -1;
  private Runnable runnable = null;

  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    evt.getProperty();
  }

}
