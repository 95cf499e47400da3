/*
 * XY layout policy that gives each child part its own BayEditPolicy. It offers no command for
 * changing a child's constraint or for creating a child.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class LayoutEditPolicy extends XYLayoutEditPolicy {
	/**
	 * 每进入一个editorpart里面,会再去getEditPolicy
	 */
	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		// A new instance per child, so no state is shared between children.
		return new BayEditPolicy();
	}

	@Override
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		// A null command makes GEF treat move and resize requests on children as not executable.
		return null;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

}
