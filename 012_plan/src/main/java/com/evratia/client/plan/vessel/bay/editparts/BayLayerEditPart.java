/*
 * Edit part for one bay drawing. It builds a BayFigure from the bay behind the model and lays out
 * the model's children as child parts. While active it listens on that bay object, so a "Pol
 * change" event refreshes the cell children.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.editpolicies.LayoutEditPolicy;
import com.evratia.client.plan.vessel.bay.figure.BayFigure;
import com.evratia.client.plan.vessel.bay.model.BayLayerModel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.util.PropertyChangeEvent;

public class BayLayerEditPart extends AbstractMyEditPart {

	// 모델을 캐쉬
	private BayLayerModel model;

	@Override
	protected IFigure createFigure() {
		// Caches the model for activate and deactivate, which therefore rely on the figure having
		// been created before the part is activated.
		model = getModel();
		Bay bay = (model.getObay()).getBay();
		BayFigure f = new BayFigure(bay);
		f.setZoom(model.getZoom(), model.getSize());
		f.setDisplayBay(model.getMode());
		f.setCombined(model.isCombined());
		f.setHoldStart(model.isHoldStart());
		f.setHoldEnd(model.isHoldEnd());
		return f;
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy("LayoutEditPolicy", new LayoutEditPolicy());
	}

	@Override
	public void activate() {
		super.activate();
		(model.getObay()).addPropertyChangeListener(this);
	}

	@Override
	public void deactivate() {
		super.deactivate();
		(model.getObay()).removePropertyChangeListener(this);
	}

	/**
	 * 자식 Model 들을 돌려준다.
	 */
	@Override
	protected List getModelChildren() {
		return getModel().getChildren();
	}

	/**
	 * Switches the bay figure's display mode and repaints at once; a failed repaint is only
	 * printed to standard output.
	 */
	public void setDisplayMode(int mode) {
		getFigure().setDisplayBay(mode);
		try {
			getFigure().repaint();
		} catch (Exception e) {
			System.out.println("bay layer edit part " + e.getMessage());
		}
	}

	@Override
	public BayLayerModel getModel() {

		return (BayLayerModel) super.getModel();
	}

	@Override
	public BayFigure getFigure() {
		return (BayFigure) super.getFigure();
	}

	@Override
	protected void refreshVisuals() {
		super.refreshVisuals();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String prop = event.getProperty();
		if ("Bay Children Change".equals(prop)) {
		} else if ("Pol change".equals(prop)) {
			// pol 만 바뀌면 레이블이 움직여야 한다.
			List list = this.getChildren();
			// Only CellPart children are refreshed, each re-applying its model rectangle as layout
			// constraint and repainting.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) instanceof CellPart) {
					((CellPart) list.get(i)).refreshVisuals();
				}
			}
		}

	}

}
