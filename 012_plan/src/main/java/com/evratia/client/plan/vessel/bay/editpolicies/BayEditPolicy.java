/*
 * Keeps GEF's non-resizable selection handles and feedback but turns dragging off in the
 * constructor, so every instance starts with drag disabled.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * Selection of a child of a bay or crane layer: shown, never dragged, as the layer's layout
 * policy gives no move command (cells move through the plan actions, not by dragging).
 */
public class BayEditPolicy extends NonResizableEditPolicy {

	public BayEditPolicy() {
		setDragAllowed(false);
	}
}
