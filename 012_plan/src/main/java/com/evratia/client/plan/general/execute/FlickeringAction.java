/*
 * Wraps one filter id in a JFace Action. setCommandId must be called before run, otherwise
 * commandId is still 0 and 0 is passed to the filter.
 */
package com.evratia.client.plan.general.execute;

import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.tool.obj.FlickerManager;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;

/**
 * Makes the slots of one kind flicker in the bay views: the subclass sets the kind
 * (IFlickeringCommandIds) and runs; the slots are those ContainerManager's filter of that id
 * finds, and a running flicker is stopped first.
 */
public class FlickeringAction extends Action {

	private int commandId;

	public FlickeringAction() {
		super();
	}

	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	public void run() {
		// A null result leaves any running flicker untouched. Only a non-null list stops the old
		// flicker and starts the new one.
		ArrayList[] list = ContainerManager.getOasisSlotWithFilter(commandId);
		if (list == null) return;
		FlickerManager.stopFlickering();
		FlickerManager.startFlickering(list);
	}
}
