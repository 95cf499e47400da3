/*
 * Edit part for one bay cell. It draws the model's slot, or for a combined cell the slot pair, in
 * a CellFigure and listens on those slots while active. It can blink the cell on a display timer
 * to mark a found position. Slot content changes repaint the figure and, in a combined cell, move
 * the filled slot into first place.
 */
package com.evratia.client.plan.vessel.bay.editparts;

import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.editpolicies.CellEditPlicy;
import com.evratia.client.plan.vessel.bay.figure.CellFigure;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class CellPart extends AbstractMyEditPart {

	private CellModel model;

	final Display display = Display.getDefault();
	/**
	 * Timer delays in milliseconds; SWT's timerExec cancels a queued runnable when given a
	 * negative delay, which is how time_stop is used.
	 */
	final int time_run = 600;
	final int time_stop = -1;
	/**
	 * The one blink task now queued, kept so it can be cancelled on stop, restart or deactivation.
	 */
	private Runnable runnable = null;
	private final Color yellow = ResourceManager.getColor(255, 255, 0); // Yellow
	private final Color lightBlue = ResourceManager.getColor(127, 127, 255); // light Blue

	@Override
	protected IFigure createFigure() {
		model = (CellModel) getModel();
		CellFigure cf = new CellFigure();
		cf.setDisplayOptions(model.getZoom(), model.getDisplay(), model.getDisplayLi());
		cf.setBcombined(model.getCombined());
		PlanSlot oslot = model.getOasisSlot();
		// A "U" slot type in the first slot, or else in the second slot when present, sets the
		// figure's size from that slot's cell size.
		if ("U".equals(oslot.getSlot().getSlotType())) {
			cf.setIbadSize(oslot.getSlot().getCellSize());
		} else if (model.getOasisSlotB() != null && model.getOasisSlotB().getSlot().getSlotType().matches("U")) {
			cf.setIbadSize(model.getOasisSlotB().getSlot().getCellSize());
		}
		
		// Without changing the model, a combined cell whose first slot is empty but whose second
		// holds a container shows the second slot.
		if(model.getCombined() && oslot.getContainer() == null && model.getOasisSlotB().getContainer() != null) {
			oslot = model.getOasisSlotB();
		}
		cf.setOasisSlot(oslot);
		return cf;
	}

	@Override
	protected void createEditPolicies() {
		EditPolicy policy = new CellEditPlicy();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, policy);
	}

	@Override
	public void activate() {
		super.activate();
		(model.getOasisSlot()).addPropertyChangeListener(this);
		// In a combined cell both slots feed the figure, so both are listened to; deactivate
		// removes the same two.
		if (model.getCombined()) {
			(model.getOasisSlotB()).addPropertyChangeListener(this);
		}
	}

	@Override
	public void deactivate() {
		super.deactivate();
		if (runnable != null) {
			// Stops any pending blink so the timer no longer changes the figure after the part is
			// gone.
			display.timerExec(time_stop, runnable);
		}
		(model.getOasisSlot()).removePropertyChangeListener(this);
		if (model.getCombined()) {
			(model.getOasisSlotB()).removePropertyChangeListener(this);
		}

	}

	@Override
	public void refreshVisuals() {
		super.refreshVisuals();
		model.getRectangle();
		((CellFigure) getFigure()).repaint();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String prop = event.getProperty();
		if (prop.equals("Change Children")) {
			// Blink 를 멈춘다.
			if (runnable != null) {
				display.timerExec(time_stop, runnable);
			}
			CellFigure cf = (CellFigure) getFigure();

			if (model.getCombined()
					&& model.getOasisSlot().getContainer() == null
					&& model.getOasisSlotB().getContainer() != null) {
				// swap 해야된다.
				PlanSlot oslot = model.getOasisSlot();
				PlanSlot oslotB = model.getOasisSlotB();
				model.setOasisSlot(oslotB);
				model.setOasisSlotB(oslot);
			}
			cf.setOasisSlot(model.getOasisSlot());
			((CellFigure) getFigure()).repaint();
		} else if (prop.equals("Find Postion") || prop.equals("Find Visibility")) {
			// A non-null new value starts blinking; a null value stops it.
			if (event.getNewValue() != null) {
				((CellFigure) getFigure()).setBlinking(true);
				if (runnable != null) {
					display.timerExec(time_stop, runnable);
				}
				// Blink the cell between yellow and light blue
				runnable = new Runnable() {
					@Override
					public void run() {
						CellFigure cf = (CellFigure) getFigure();
						if (cf == null) {
							return;
						}
						// Turns yellow from any other colour, then alternates: white becomes
						// yellow at 600 ms, light blue at 1200 ms and yellow again at 1800 ms,
						// until cancelled.
						Color color = (cf.getBackgroundColor().equals(yellow) ? lightBlue : yellow);
						cf.setBackgroundColor(color);
						display.timerExec(time_run, this);
					}
				};
				// Each start builds a new runnable and stores it in the field. Any earlier
				// runnable is cancelled before it is replaced.
				display.timerExec(time_run, runnable);

			} else if (runnable != null) {
				// Blink 를 멈춘다.
				((CellFigure) getFigure()).setBlinking(false);
				display.timerExec(time_stop, runnable);
				// Only an empty slot's background is reset to white here.
				if (model.getOasisSlot().getContainer() == null) {
					getFigure().setBackgroundColor(ColorConstants.white);
				}
				((CellFigure) getFigure()).repaint();
			}
		}
	}
}
