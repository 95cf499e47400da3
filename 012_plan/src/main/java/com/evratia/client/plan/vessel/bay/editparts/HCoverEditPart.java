/*
 * Edit part that shows the model's weight text in an HCoverFigure at the model's zoom. While
 * active it listens on the weight object, so a "Bay Children Change" event rewrites and repaints
 * that text.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.figure.HCoverFigure;
import com.evratia.client.plan.vessel.bay.model.HCoverModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This code is HCoverEditPart
 */

public class HCoverEditPart extends AbstractMyEditPart {

	private HCoverModel model;

	@Override
	protected IFigure createFigure() {
		// The cached model is read by activate, deactivate and propertyChange, so the figure must
		// exist before the part is activated.
		model = (HCoverModel) getModel();

		HCoverFigure f = new HCoverFigure();
		f.setZoom(model.getZoom());
		f.setText((model.getOasisWeight()).getWeight());
		return f;
	}

	@Override
	public void activate() {
		super.activate();
		(model.getOasisWeight()).addPropertyChangeListener(this);
	}

	@Override
	public void deactivate() {
		super.deactivate();
		(model.getOasisWeight()).removePropertyChangeListener(this);
	}

	@Override
	public void refreshVisuals() {
		super.refreshVisuals();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {

		String prop = event.getProperty();
		if ("Bay Children Change".equals(prop)) {
			HCoverFigure wf = (HCoverFigure) getFigure();

			String w = (model.getOasisWeight()).getWeight();
			wf.setText(w);
			wf.repaint();
		}
	}
}
