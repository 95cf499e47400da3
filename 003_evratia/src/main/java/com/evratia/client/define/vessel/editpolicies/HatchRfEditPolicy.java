/*
 * Returns a create command for the host part's HatchRf model when the request type equals the
 * create action ID, and null otherwise.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.CreateHatchRfAction;
import com.evratia.client.define.vessel.command.CreateHatchRfCommand;
import com.evratia.client.define.vessel.editpart.HatchRfEditPart;
import com.evratia.client.define.vessel.model.HatchRfModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class HatchRfEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		// The instanceof test makes the cast safe to perform; a policy installed on another part
		// type offers no command.
		if(getHost() instanceof HatchRfEditPart) {
			HatchRfModel model = (HatchRfModel)getHost().getModel();
			
			if(ID.equals(CreateHatchRfAction.ID)) {
				return new CreateHatchRfCommand(model);
			}
		}
		
		return null;
	}
}
