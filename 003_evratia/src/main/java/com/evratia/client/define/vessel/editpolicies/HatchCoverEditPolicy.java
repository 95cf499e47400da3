/*
 * Turns requests on a hatch cover into commands by matching the request type against the create
 * and remove hatch cover action IDs. Each command is built on the host's model.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.CreateHatchCoverAction;
import com.evratia.client.define.vessel.action.RemoveHatchCoverAction;
import com.evratia.client.define.vessel.command.CreateHatchCoverCommand;
import com.evratia.client.define.vessel.command.RemoveHatchCoverCommand;
import com.evratia.client.define.vessel.editpart.HatchCoverEditPart;
import com.evratia.client.define.vessel.model.HatchCoverModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class HatchCoverEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		// This check guards the cast below. If it fails, or no ID matches, the method falls
		// through and returns null.
		if(getHost() instanceof HatchCoverEditPart) {
			HatchCoverModel model = (HatchCoverModel)getHost().getModel();
			
			if(ID.equals(CreateHatchCoverAction.ID)) {
				return new CreateHatchCoverCommand(model);
			} else if(ID.equals(RemoveHatchCoverAction.ID)) {
				return new RemoveHatchCoverCommand(model);
			}
		}
		
		return null;
	}
}
