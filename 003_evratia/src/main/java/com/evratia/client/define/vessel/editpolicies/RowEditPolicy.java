/*
 * Returns a row selection command for the host's row model when the request type equals the row
 * selection action ID. Any other request or host gets null.
 */
package com.evratia.client.define.vessel.editpolicies;

import com.evratia.client.define.vessel.action.SelectionRowAction;
import com.evratia.client.define.vessel.command.SelectionRowCommand;
import com.evratia.client.define.vessel.editpart.RowEditPart;
import com.evratia.client.define.vessel.model.RowModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class RowEditPolicy extends ComponentEditPolicy {
	public Command getCommand(Request request) {
		String ID = request.getType().toString();

		if(getHost() instanceof RowEditPart) {
			RowModel model = (RowModel)getHost().getModel();
			
			if(ID.equals(SelectionRowAction.ID)) {
				// The command receives only the model, so the selection work is done in the
				// command.
				return new SelectionRowCommand(model);
			}
		}
		
		return null;
	}
}
