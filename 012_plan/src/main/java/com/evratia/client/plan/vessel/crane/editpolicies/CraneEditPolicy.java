/*
 * Turns crane action requests on a bay quantity cell into commands: the request type becomes a
 * string and is matched against the action IDs, and a match yields a CraneAssignCommand on the
 * host's BayQtyModel. Hatch tier hosts and unmatched requests get null.
 */
package com.evratia.client.plan.vessel.crane.editpolicies;

import com.evratia.client.plan.vessel.crane.actions.AssignClearAction;
import com.evratia.client.plan.vessel.crane.actions.CraneAssignAction;
import com.evratia.client.plan.vessel.crane.commands.CraneAssignCommand;
import com.evratia.client.plan.vessel.crane.editparts.BayQtyEditPart;
import com.evratia.client.plan.vessel.crane.editparts.HatchTierEditPart;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;

public class CraneEditPolicy extends ComponentEditPolicy {

	public CraneEditPolicy() {

	}

	public Command getCommand(Request request) {
		String ID = request.getType().toString();
		if (getHost() instanceof BayQtyEditPart) {
			BayQtyModel model = (BayQtyModel) getHost().getModel();
			// The assign ID and the clear ID both yield the same command type on the same model.
			if (ID.equals(CraneAssignAction.ID)) {
				return new CraneAssignCommand(model);
			} else if (ID.equals(AssignClearAction.ID)) {
				return new CraneAssignCommand(model);
			}
		} else if (getHost() instanceof HatchTierEditPart) {
			return null;
		}

		return null;
	}
}
