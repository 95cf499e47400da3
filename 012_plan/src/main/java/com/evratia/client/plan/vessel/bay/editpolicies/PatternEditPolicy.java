/*
 * Component policy for pattern parts. It reads the request type and checks the host type, then
 * returns null, so every request is refused.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import com.evratia.client.plan.vessel.bay.editparts.PatternEditPart;

import org.apache.log4j.Logger;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class PatternEditPolicy extends ComponentEditPolicy {
	/**
	 * Logger for this class. The code shown never calls it.
	 */
	private static final Logger log = Logger.getLogger(PatternEditPolicy.class);

	@Override
	public Command getCommand(Request request) {
		String ID = request.getType().toString();
		boolean isPatternPart = getHost() instanceof PatternEditPart;

		return null;
	}

}
