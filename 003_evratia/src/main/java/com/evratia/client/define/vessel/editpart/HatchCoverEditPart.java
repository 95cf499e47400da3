/*
 * Shows a hatch cover. It builds a HatchCoverFigure from the model, scaled by the model's zoom and
 * size, and installs HatchCoverEditPolicy in the graphical node role. While active, the part
 * repaints the figure on every model property change.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.HatchCoverEditPolicy;
import com.evratia.client.define.vessel.figure.HatchCoverFigure;
import com.evratia.client.define.vessel.model.HatchCoverModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class HatchCoverEditPart extends AbstractMyEditPart 
{
  private HatchCoverModel model;

  /**
   * {@inheritDoc}
   */
  @Override
  protected IFigure createFigure() 
  {
    model = (HatchCoverModel) getModel();
    
    final HatchCoverFigure figure = new HatchCoverFigure(model);
    // Zoom and size are read once, when the figure is created; later model changes to them are not
    // reapplied here.
    figure.setZoom(model.getZoom(), model.getSize());

    return figure;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createEditPolicies() 
  {
    EditPolicy policy = new HatchCoverEditPolicy();
    installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, policy);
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
    // Relies on the model field set in createFigure; removed again in deactivate so the two stay
    // paired.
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

  /**
   * Refreshes the visual aspects of this part based on the model.
   */
  @Override
  public void refreshVisuals() {
    // The superclass step sets the parent layout constraint from the model rectangle before the
    // repaint.
    super.refreshVisuals();
    
    model.getRectangle();
    ((HatchCoverFigure)getFigure()).repaint();
  }

  /**
   * Reacts to every property change the same way, with a repaint only.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    ((HatchCoverFigure)getFigure()).repaint();
  }
}
