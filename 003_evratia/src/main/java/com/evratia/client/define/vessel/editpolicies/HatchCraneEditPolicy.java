/*
 * Answers only the create hatch crane request on a hatch crane part, returning a command bound to
 * that part's model.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.CreateHatchCraneAction;
import com.evratia.client.define.vessel.command.CreateHatchCraneCommand;
import com.evratia.client.define.vessel.editpart.HatchCraneEditPart;
import com.evratia.client.define.vessel.model.HatchCraneModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class HatchCraneEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		if(getHost() instanceof HatchCraneEditPart) {
			HatchCraneModel model = (HatchCraneModel)getHost().getModel();
			
			// Any other request type, removal included, gets null here.
			if(ID.equals(CreateHatchCraneAction.ID)) {
				return new CreateHatchCraneCommand(model);
			}
		}
		
		return null;
	}
}
