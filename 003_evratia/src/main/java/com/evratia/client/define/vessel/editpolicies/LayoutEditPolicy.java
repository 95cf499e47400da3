/*
 * Gives each child of an XY-layout container a bay edit policy. It returns null for move, resize
 * and create requests, so GEF treats those as not executable.
 */
package com.evratia.client.define.vessel.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class LayoutEditPolicy extends XYLayoutEditPolicy {
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new BayEditPolicy();
	}

	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
