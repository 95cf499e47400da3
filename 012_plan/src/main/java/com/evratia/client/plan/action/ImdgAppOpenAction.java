/*
 * Menu action labelled Imdg Application that launches oasis_imdg.exe one directory above the
 * platform location; an exception from the launch is only printed.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;

public class ImdgAppOpenAction extends Action {
	public ImdgAppOpenAction() {
		setText("Imdg Application");
		setToolTipText("Run Imdg Application...");
	}


	public void run() {
		try {
			Runtime.getRuntime().exec(new String[] { Platform.getLocation()+"/../oasis_imdg.exe" });
		} catch (Exception e){
			System.out.println(e);
		}
	}
}
