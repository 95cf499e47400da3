/*
 * Turns context-menu requests on a cell into commands. The request type is compared with the ID of
 * each cell action, and the first match builds a command bound to the host's CellModel. The
 * command is then run by whatever executes GEF commands. Any other request, or a host that is not
 * a CellPart, yields null. GEF treats a null command as not executable, so the action stays
 * disabled.
 */
package com.evratia.client.plan.vessel.bay.editpolicies;

import com.evratia.client.plan.vessel.bay.commands.CodCommand;
import com.evratia.client.plan.vessel.bay.commands.CompleteMoveCommand;
import com.evratia.client.plan.vessel.bay.commands.CompleteShiftCommand;
import com.evratia.client.plan.vessel.bay.commands.CopyLICommand;
import com.evratia.client.plan.vessel.bay.commands.CreateLICommand;
import com.evratia.client.plan.vessel.bay.commands.ExchangeCommand;
import com.evratia.client.plan.vessel.bay.commands.MakeShiftCommand;
import com.evratia.client.plan.vessel.bay.commands.MoveCommand;
import com.evratia.client.plan.vessel.bay.commands.RemoveLICommand;
import com.evratia.client.plan.vessel.bay.editparts.CellPart;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteMoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CopyLIAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CreateLIAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.EmptyCodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ExchangeAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MakeShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.RemoveLIAction;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class CellEditPlicy extends ComponentEditPolicy {
	@Override
	public Command getCommand(Request request) {
		// The request type is expected to carry an action ID. A request with a null type throws
		// here.
		String ID = request.getType().toString();
		if (getHost() instanceof CellPart) {
			// The cast assumes a CellPart's model is always a CellModel. Any other model throws
			// ClassCastException.
			CellModel cell = (CellModel) getHost().getModel();

			// The checks run in order and the first equal ID wins. If two actions ever shared an
			// ID, the later branch could never be reached.
			if (ID.equals(CreateLIAction.ID)) {
				return new CreateLICommand(cell);
			}

			if (ID.equals(RemoveLIAction.ID)) {
				return new RemoveLICommand(cell);
			}

			if (ID.equals(MakeShiftingAction.ID)) {

				return new MakeShiftCommand(cell);
			}

			if (ID.equals(CompleteShiftingAction.ID)) {

				return new CompleteShiftCommand(cell);
			}

			if (ID.equals(CodAction.ID)) {
				return new CodCommand(cell);
			}

			// Both the empty variant and CodAction produce the same CodCommand. The two actions
			// differ only in their ID, not in the command built.
			if (ID.equals(EmptyCodAction.ID)) {
				return new CodCommand(cell);
			}

			if (ID.equals(MoveAction.ID)) {
				return new MoveCommand(cell);
			}

			if (ID.equals(CompleteMoveAction.ID)) {
				return new CompleteMoveCommand(cell);
			}

			if (ID.equals(ExchangeAction.ID)) {
				return new ExchangeCommand(cell);
			}

			if (ID.equals(CopyLIAction.ID)) {
				return new CopyLICommand(cell);
			}

		}

		// This is also reached when the host is a CellPart but the ID matches none of the ten
		// actions.
		return null;
	}

}
