/*
 * Answers the tank selection request on a tank part with a selection command for the part's tank
 * model, and returns null for every other request.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.SelectionTankAction;
import com.evratia.client.define.vessel.command.SelectionTankCommand;
import com.evratia.client.define.vessel.editpart.TankEditPart;
import com.evratia.client.define.vessel.model.TankModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class TankEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		// Guards the cast to TankModel, so a host of another type yields null rather than a cast
		// failure.
		if(getHost() instanceof TankEditPart) {
			TankModel model = (TankModel)getHost().getModel();
			
			if(ID.equals(SelectionTankAction.ID)) {
				return new SelectionTankCommand(model);
			}
		}
		
		return null;
	}
}
