/*
 * JFace action whose run defers to the base Action and then prints a fixed line to standard
 * output.
 */
package com.evratia.client.cbf.action;

import org.eclipse.jface.action.Action;

public class ActionNewMenu extends Action {

	@Override
	public void run() {
		super.run();
		System.out.println("actionNewMenu");
		
	}
	
}
