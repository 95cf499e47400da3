/*
 * Records the mouse button of each press, so code that runs when the marquee ends can tell which
 * button drew it, and lets the right button start a marquee the way the left one does.
 */
package com.evratia.client.plan.vessel.bay.ui.tools;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.swt.events.MouseEvent;

/**
 * Marquee selection of the bay cells that remembers which mouse button started it (1 left,
 * 3 right): the cell actions read it to tell a plan from a removal.
 */
public class BayMarqueeSelectionTool extends MarqueeSelectionTool {

	private int planbutton;

	@Override
	public void mouseDown(MouseEvent me, EditPartViewer viewer) {
		// Stored before super.mouseDown, so the value is in place before the press is handled; it
		// stays until the next press, so it still holds after mouse-up, when the actions read it.
		planbutton = me.button;
		super.mouseDown(me, viewer);
	}

	/**
	 * GEF's marquee starts on the left button only; here the right button draws one too (the
	 * removal actions run on a right-button selection).
	 */
	@Override
	protected boolean handleButtonDown(int button) {
		// Only button 3 is changed, to 1; button 2 and any other button pass through unchanged.
		return super.handleButtonDown(button == 3 ? 1 : button);
	}

	public int getPlanbutton() {
		return planbutton;
	}

	/** The viewer the tool works on. */
	public EditPartViewer getViewer() {
		return getCurrentViewer();
	}

	/** Clears the selection the marquee made, once its action has run. */
	public void releaseMarqueeSelect(EditPartViewer viewer) {
		if (viewer != null) {
			viewer.deselectAll();
		}
	}
}
