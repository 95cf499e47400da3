/*
 * Edit policy for cargo parts. It reads the request type and checks whether the host is a
 * CargoEditPart, but it returns null for every request, so no command is ever offered.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import com.evratia.client.plan.vessel.bay.editparts.CargoEditPart;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class CargoEditPolicy extends ComponentEditPolicy {
	@Override
	public Command getCommand(Request request) {
		String ID = request.getType().toString();
		boolean isCargoPart = getHost() instanceof CargoEditPart;

		return null;
	}

}
