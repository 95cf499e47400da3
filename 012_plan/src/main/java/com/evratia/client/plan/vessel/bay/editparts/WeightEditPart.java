/*
 * Edit part that shows the model's weight text in a WeightFigure at the model's zoom. While active
 * it listens on the weight object, so a "Bay Children Change" event reloads and repaints the text.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.vessel.bay.figure.WeightFigure;
import com.evratia.client.plan.vessel.bay.model.WeightModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This code is WeightEditPart
 */

public class WeightEditPart extends AbstractMyEditPart {

	private WeightModel model;

	@Override
	protected IFigure createFigure() {
		// The cached model is read by activate, deactivate and propertyChange, so the figure must
		// exist before the part is activated.
		model = (WeightModel) getModel();

		WeightFigure f = new WeightFigure(1);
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
			WeightFigure wf = (WeightFigure) getFigure();

			// The text is reread from the model's weight object each time, not taken from the
			// event's value.
			String w = (model.getOasisWeight()).getWeight();
			wf.setText(w);
			wf.repaint();
		}
	}

}
