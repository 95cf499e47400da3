/*
 * A JFace action that runs the base behaviour, then prints a marker line to standard output.
 */
package com.evratia.client.opti.action;

import org.eclipse.jface.action.Action;

public class ActionNewMenu extends Action {

	@Override
	public void run() {
		super.run();
		System.out.println("actionNewMenu");
	}

}
