/*
 * Shows one row. It builds a RowFigure from the RowModel with the model's zoom and display
 * settings and installs RowEditPolicy in the graphical node role. While active, any model property
 * change repaints the figure.
 */
package com.evratia.client.define.vessel.editpart;

import com.evratia.client.define.vessel.editpolicies.RowEditPolicy;
import com.evratia.client.define.vessel.figure.RowFigure;
import com.evratia.client.define.vessel.model.RowModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;

public class RowEditPart extends AbstractMyEditPart 
{
  private RowModel model;

  @Override
  protected IFigure createFigure() 
  {
    model = (RowModel) getModel();
    
    final RowFigure figure = new RowFigure(model);
    // Display options are read once, at creation; a later change to zoom or display is not
    // reapplied here.
    figure.setDisplayOptions(model.getZoom(), model.getDisplay());
    figure.setRowModel(model);
    
    return figure;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createEditPolicies() 
  {
    EditPolicy policy = new RowEditPolicy();
    installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, policy);
  }
  
  @Override
  public void activate() 
  {
    super.activate();
    // Relies on the model field set in createFigure; removed again in deactivate to keep the pair
    // balanced.
    model.addPropertyChangeListener(this);
    
  }

  @Override
  public void deactivate() 
  {
    super.deactivate();
    model.removePropertyChangeListener(this);
  }

  @Override
  public void refreshVisuals() {
    // The superclass step repositions the figure through the parent's layout constraint before the
    // repaint.
    super.refreshVisuals();
    ((RowFigure)getFigure()).repaint();
  }

  /**
   * Repaints for every property change; position changes still need refreshVisuals.
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt)
  {
    ((RowFigure)getFigure()).repaint();
  }

}
