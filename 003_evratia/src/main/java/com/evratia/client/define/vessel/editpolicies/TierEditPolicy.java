/*
 * Answers the tier selection request with a selection command for the host's tier model, and
 * returns null for any other request.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.SelectionTierAction;
import com.evratia.client.define.vessel.command.SelectionTierCommand;
import com.evratia.client.define.vessel.editpart.TierEditPart;
import com.evratia.client.define.vessel.model.TierModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class TierEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		// The host must be a tier part. For any other host, such as a text part that installs this
		// policy, the method returns null.
		if(getHost() instanceof TierEditPart) {
			TierModel model = (TierModel)getHost().getModel();
			
			if(ID.equals(SelectionTierAction.ID)) {
				return new SelectionTierCommand(model);
			}
		}
		
		return null;
	}
}
