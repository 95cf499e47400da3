/*
 * Menu action labelled Edi Application that launches oasis_edi.exe from one directory above the
 * platform location, printing any exception instead of rethrowing it.
 */
package com.evratia.client.plan.action;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;

public class EdiAppOpenAction extends Action {
	public EdiAppOpenAction() {
		setText("Edi Application");
		setToolTipText("Run Edi Application...");
	}


	public void run() {
		try {
			Runtime.getRuntime().exec(new String[] { Platform.getLocation()+"/../oasis_edi.exe" });
		} catch (Exception e){
			System.out.println(e);
		}
	}
	
}
