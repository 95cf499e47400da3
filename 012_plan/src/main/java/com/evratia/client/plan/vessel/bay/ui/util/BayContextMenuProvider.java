/*
 * Fills the bay view's right-click menu from a shared action registry, choosing a group of cell
 * actions by the current plan mode. GEF calls buildContextMenu each time the menu is about to
 * show, so the registry must already hold every action a mode can ask for. Each handled mode adds
 * one named separator and appends its actions to it, and a Detail group with the inquiry action
 * always ends the menu.
 */
package com.evratia.client.plan.vessel.bay.ui.util;

import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteMoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CompleteShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CreateLIAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.EmptyCodAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ExchangeAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.InquiryDetailAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MakeShiftingAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.MoveAction;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.RemoveLIAction;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IViewPart;

public class BayContextMenuProvider extends ContextMenuProvider {

	private ActionRegistry actionRegistry;
	private EditPartViewer viewer;

	/**
	 * Passes the viewer to GEF so the menu is bound to it, then keeps the registry that every menu
	 * action is looked up in.
	 */
	public BayContextMenuProvider(EditPartViewer viewer, ActionRegistry registry) {
		super(viewer);
		this.viewer = viewer;
		this.setActionRegistry(registry);
	}

	public void setActiveView(IViewPart view) {

	}

	private ActionRegistry getActionRegistry() {
		return actionRegistry;
	}

	public void setActionRegistry(ActionRegistry registry) {
		this.actionRegistry = registry;
	}
	
	@SuppressWarnings("restriction")
	public void buildContextMenu(IMenuManager menu) {
		// Adds GEF's standard groups first, so they sit above the mode groups added below.
		GEFActionConstants.addStandardActionGroups(menu);

		IAction action;
		// menu groups depend on the current plan mode
		switch (PlanOption.getIPlanMode()) {
		case 0:
			// The separator must be added before appendToGroup, which finds the group by this same
			// name and fails if no such group exists.
			menu.add(new Separator("Plan"));
			action = getActionRegistry().getAction(CreateLIAction.ID);
			menu.appendToGroup("Plan", action);
			action = getActionRegistry().getAction(RemoveLIAction.ID);
			menu.appendToGroup("Plan", action);
			break;
		case 1:
			menu.add(new Separator("Shfting"));
			action = getActionRegistry().getAction(MakeShiftingAction.ID);
			menu.appendToGroup("Shfting", action);
			action = getActionRegistry().getAction(CompleteShiftingAction.ID);
			menu.appendToGroup("Shfting", action);
			break;
		case 2:
			menu.add(new Separator("COD"));
			action = getActionRegistry().getAction(CodAction.ID);
			menu.appendToGroup("COD", action);
			action = getActionRegistry().getAction(EmptyCodAction.ID);
			menu.appendToGroup("COD", action);
			break;
		case 4:
			menu.add(new Separator("MOVE"));
			action = getActionRegistry().getAction(MoveAction.ID);
			menu.appendToGroup("MOVE", action);
			action = getActionRegistry().getAction(CompleteMoveAction.ID);
			menu.appendToGroup("MOVE", action);
			action = getActionRegistry().getAction(ExchangeAction.ID);
			menu.appendToGroup("MOVE", action);
			break;
		default:
			break;

		}

		// Added after the switch, so the inquiry action appears in every mode as the last group.
		menu.add(new Separator("Detail"));
		action = getActionRegistry().getAction(InquiryDetailAction.ID);
		menu.appendToGroup("Detail", action);
	}

}
