/*
 * Menu action labelled Code Application that launches oasis_code.exe two directories above the
 * platform location and prints any launch exception with a CodeAppOpen prefix.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;

public class CodeAppOpenAction extends Action {
	public CodeAppOpenAction() {
		setText("Code Application");
		setToolTipText("Run Code Application...");
	}
	
	
	public void run() {
		try {
			Runtime.getRuntime().exec(new String[] {Platform.getLocation()+"/../../oasis_code.exe"});
		} catch (Exception e){
			System.out.println("CodeAppOpen -"+e);
		}
	}
	
	
}
