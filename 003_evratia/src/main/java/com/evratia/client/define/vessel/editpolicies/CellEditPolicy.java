/*
 * Turns requests on a cell into commands by matching the request type against action IDs,
 * producing a create or remove command for the host's cell model.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.CreateCellAction;
import com.evratia.client.define.vessel.action.RemoveCellAction;
import com.evratia.client.define.vessel.command.CreateCellCommand;
import com.evratia.client.define.vessel.command.RemoveCellCommand;
import com.evratia.client.define.vessel.editpart.CellEditPart;
import com.evratia.client.define.vessel.model.CellModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class CellEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		if(getHost() instanceof CellEditPart) {
			CellModel model = (CellModel)getHost().getModel();
			
			if(ID.equals(CreateCellAction.ID)) {
				return new CreateCellCommand(model);
			} else if(ID.equals(RemoveCellAction.ID)) {
				return new RemoveCellCommand(model);
			}
		}
		
		// Null comes back for a host that is not a cell part or for any other request type, so
		// this policy adds no command.
		return null;
	}
}
