/*
 * Extends GEF's marquee tool to record which mouse button pressed to start each drag, before the
 * base class handles the press. It exposes that button and the current viewer to the code that
 * runs afterwards. releaseMarqueeSelect deselects everything in the given viewer and does nothing
 * when the viewer is null.
 */
package com.evratia.client.define.vessel.ui.tools;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.swt.events.MouseEvent;

/**
 * Marquee selection of the profile drawings that remembers which mouse button started it (1 left,
 * 3 right), so the actions run on the selection can add or remove.
 */
public class BayMarqueeSelectionTool extends MarqueeSelectionTool {

	private int planbutton;

	@Override
	public void mouseDown(MouseEvent me, EditPartViewer viewer) {
		// This is stored before super.mouseDown, so the button is already known when the base tool
		// starts its drag handling.
		planbutton = me.button;
		super.mouseDown(me, viewer);
	}

	public int getPlanbutton() {
		return planbutton;
	}

	/** The viewer the tool works on. */
	public EditPartViewer getViewer() {
		return getCurrentViewer();
	}

	/** Clears the selection the marquee made. */
	public void releaseMarqueeSelect(EditPartViewer viewer) {
		if (viewer != null) {
			viewer.deselectAll();
		}
	}
}
