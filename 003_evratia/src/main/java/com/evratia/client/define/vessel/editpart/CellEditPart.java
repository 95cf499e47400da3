/*
 * Shows one cell. It wraps the CellModel in a CellFigure and installs CellEditPolicy in the
 * graphical node role. While active, it listens to the model, and any property change repaints the
 * figure.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.CellEditPolicy;
import com.evratia.client.define.vessel.figure.CellFigure;
import com.evratia.client.define.vessel.model.CellModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class CellEditPart extends AbstractMyEditPart 
{
  private CellModel model;

  /**
   * {@inheritDoc}
   */
  @Override
  protected IFigure createFigure() 
  {
    // The model field is set only here, so activate and deactivate depend on createFigure having
    // run first.
    model = (CellModel) getModel();
    
    final CellFigure figure = new CellFigure();
    figure.setCellModel(model);
    
    return figure;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createEditPolicies() 
  {
    EditPolicy policy = new CellEditPolicy();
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
    // Registration must stay paired with removal in deactivate, or the model keeps calling this
    // part after it is gone.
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
    // The superclass step moves the figure to the model rectangle through the parent's layout
    // constraint; the repaint follows.
    super.refreshVisuals();
    ((CellFigure)getFigure()).repaint();
  }

  /**
   * Repaints for every property name; it does not relayout, so a changed rectangle takes effect
   * only through refreshVisuals.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    ((CellFigure)getFigure()).repaint();
  }
}
