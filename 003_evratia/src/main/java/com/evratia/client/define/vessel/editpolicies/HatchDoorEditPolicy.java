/*
 * Answers only the create hatch door request on a hatch door part, with a command for the part's
 * model; any other request gets null.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.CreateHatchDoorAction;
import com.evratia.client.define.vessel.command.CreateHatchDoorCommand;
import com.evratia.client.define.vessel.editpart.HatchDoorEditPart;
import com.evratia.client.define.vessel.model.HatchDoorModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class HatchDoorEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		// The request type is compared as text against the action ID, not by identity.
		String ID = request.getType().toString();

		if(getHost() instanceof HatchDoorEditPart) {
			HatchDoorModel model = (HatchDoorModel)getHost().getModel();
			
			if(ID.equals(CreateHatchDoorAction.ID)) {
				return new CreateHatchDoorCommand(model);
			}
		}
		
		return null;
	}
}
