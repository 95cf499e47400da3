/*
 * The constructor switches dragging off, so this non-resizable policy gives selection feedback
 * only, with neither resizing nor dragging.
 */
package com.evratia.client.define.vessel.editpolicies;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * Selection of a part of the profile drawings: shown, but never dragged, as the drawing's layout
 * gives no move command.
 */
public class BayEditPolicy extends NonResizableEditPolicy {

	public BayEditPolicy() {
		setDragAllowed(false);
	}
}
