/*
 * Shows the hatch part named Rf. It resolves the vessel's hatch at the model's hatch index through
 * DataManager and builds a HatchRfFigure bounded by the model rectangle. Unlike the crane and door
 * parts, its policy sits in the graphical node role. The figure repaints on every model property
 * change while active.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.editpolicies.HatchRfEditPolicy;
import com.evratia.client.define.vessel.figure.HatchRfFigure;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

public class HatchRfEditPart extends AbstractMyEditPart
{ 
  private HatchRfModel model;
  private Hatch hatch;
  
	@Override
	protected IFigure createFigure(){
		model = (HatchRfModel) getModel();
		// Needs DataManager.getMyVessel() to return a vessel at figure creation, or it throws
		// NullPointerException.
		hatch = DataManager.getMyVessel().getHatch(model.getHatchIndex());
    final HatchRfFigure figure = new HatchRfFigure(model);
    
    // Sets bounds once from the model; the parent layout constraint from the inherited
    // refreshVisuals uses the same rectangle.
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
    // Uses the model field from createFigure; the matching removal is in deactivate.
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
      EditPolicy editPolicy = new HatchRfEditPolicy();
      // GRAPHICAL_NODE_ROLE here, while the crane and door parts use LAYOUT_ROLE.
      installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, editPolicy);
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

  /**
   * Repaints for every change without reading the event.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    ((HatchRfFigure)getFigure()).repaint();
  }

}
