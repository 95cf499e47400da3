/*
 * Runs the inherited action behaviour, then prints a trace line.
 */
package com.evratia.client.plan.action;

import org.eclipse.jface.action.Action;

public class ActionNewMenu extends Action {

	@Override
	public void run() {
		super.run();
		System.out.println("actionNewMenu");
	}

}
